// Stand-in for AnyDialog (per.goweii.anydialog, not served by Maven Central): a click on a view of the dialog.
package per.goweii.anydialog;

import android.view.View;

public interface OnDialogClickListener {
    void onClick(AnyDialog anyDialog, View view);
}
