// Stand-in for AnyDialog (per.goweii.anydialog, not served by Maven Central): fills the dialog's views when it shows.
package per.goweii.anydialog;

public interface IDataBinder {
    void bind(AnyDialog anyDialog);
}
