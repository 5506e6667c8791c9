package androidx.databinding;

/**
 * The app declares no instance binding adapters, so the component has no getters. The served
 * runtime refers to this type but does not ship it.
 */
public interface DataBindingComponent {
}
