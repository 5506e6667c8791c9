// Stand-in for AnyDialog 2.x/3.x (per.goweii.anydialog, not served by Maven Central): a full-screen platform Dialog
// with a coloured background and the given content layout centred on it. The data binder runs when the dialog
// shows; onClick/onClickToDismiss wire clicks on content views; a tap on the background dismisses it when
// cancelableOnTouchOutside(true). backgroundBlurPercent is accepted but draws no blur.
package per.goweii.anydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class AnyDialog extends Dialog {
    private final FrameLayout background;
    private View content;
    private IDataBinder dataBinder;
    private boolean cancelableOnTouchOutside = true;

    private AnyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        background = new FrameLayout(context);
        background.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        setContentView(background);
    }

    public static AnyDialog with(Context context) {
        return new AnyDialog(context);
    }

    public AnyDialog contentView(int layoutRes) {
        content = LayoutInflater.from(getContext()).inflate(layoutRes, background, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
        content.setClickable(true);
        background.removeAllViews();
        background.addView(content);
        return this;
    }

    public AnyDialog cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AnyDialog backgroundColorRes(int colorRes) {
        return backgroundColorInt(getContext().getResources().getColor(colorRes));
    }

    public AnyDialog backgroundColorInt(int color) {
        background.setBackgroundColor(color);
        return this;
    }

    public AnyDialog backgroundBlurPercent(float percent) {
        return this;
    }

    public AnyDialog bindData(IDataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public AnyDialog onClick(int viewId, OnDialogClickListener listener) {
        getView(viewId).setOnClickListener(v -> listener.onClick(this, v));
        return this;
    }

    public AnyDialog onClickToDismiss(int... viewIds) {
        for (int id : viewIds) {
            getView(id).setOnClickListener(v -> dismiss());
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (dataBinder != null) dataBinder.bind(this);
    }
}
