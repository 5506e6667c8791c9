// Stand-in for the jsc wheel library's ColumnWheelDialog (jsc.kit.wheel, not served by Maven Central): a platform
// Dialog with a title, one platform NumberPicker showing the first column's items, and cancel and OK buttons.
// Only the first column is shown (the app fills no other); the OK callback gets the picked item of it and null for
// the others. A callback that returns false, or no callback, dismisses the dialog. Items are typed IWheel[] and
// the callback's parameters carry no nullability annotation, as the app's call sites need.
package jsc.kit.wheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import jsc.kit.wheel.base.IWheel;

public class ColumnWheelDialog<T0 extends IWheel, T1 extends IWheel, T2 extends IWheel, T3 extends IWheel,
        T4 extends IWheel> extends Dialog {

    public interface OnClickCallBack<D0, D1, D2, D3, D4> {
        boolean callBack(View v, D0 item0, D1 item1, D2 item2, D3 item3, D4 item4);
    }

    private final TextView title;
    private final NumberPicker picker;
    private final Button cancelButton, okButton;
    private IWheel[] items = new IWheel[0];

    public ColumnWheelDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        okButton = new Button(context);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(title);
        root.addView(picker);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTextSize(float textSize) {
        picker.setTextSize(textSize);
    }

    public void setItemVerticalSpace(int space) {
        picker.setPadding(0, space, 0, space);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setCancelButton(CharSequence text, OnClickCallBack<T0, T1, T2, T3, T4> callBack) {
        setButton(cancelButton, text, callBack);
    }

    public void setOKButton(CharSequence text, OnClickCallBack<T0, T1, T2, T3, T4> callBack) {
        setButton(okButton, text, callBack);
    }

    @SuppressWarnings("unchecked")
    private void setButton(Button button, CharSequence text, OnClickCallBack<T0, T1, T2, T3, T4> callBack) {
        button.setText(text);
        button.setOnClickListener(v -> {
            T0 picked = items.length == 0 ? null : (T0) items[picker.getValue()];
            if (callBack == null || !callBack.callBack(v, picked, null, null, null, null)) dismiss();
        });
    }

    public void setItems(IWheel[] items0, IWheel[] items1, IWheel[] items2, IWheel[] items3, IWheel[] items4) {
        items = items0 == null ? new IWheel[0] : items0;
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) texts[i] = items[i].getShowText();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.length - 1));
        if (items.length > 0) picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(false);
    }

    public void setSelected(int selected0, int selected1, int selected2, int selected3, int selected4) {
        picker.setValue(Math.max(0, Math.min(selected0, items.length - 1)));
    }
}
