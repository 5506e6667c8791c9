// Stand-in for SuperTextView 2.x (com.allen.library, not served by Maven Central): a settings row built in code with
// a left icon, a left text, a centre text with a smaller text under it, a right text, and on the right an optional
// CheckBox or Switch; a click on the row goes to its OnSuperTextViewClickListener.
//
// It declares no custom attributes. In XML layouts it reads only these framework attributes:
//   android:text      - left text                android:hint      - centre text
//   android:summary   - right text               android:icon      - left icon (drawable)
//   android:checkable="true" - shows the CheckBox on the right
//   android:showText="true"  - shows the Switch on the right
//   android:checked   - first state of that CheckBox or Switch
// Everything else is set from code.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private final ImageView leftIcon;
    private final TextView leftText, centerText, centerBottomText, rightText;
    private final CheckBox checkBox;
    private final Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        leftIcon = new ImageView(context);
        leftIcon.setPadding(0, 0, pad / 2, 0);
        leftText = new TextView(context);
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        centerText = new TextView(context);
        centerBottomText = new TextView(context);
        centerBottomText.setTextSize(12);
        centerBottomText.setVisibility(GONE);
        center.addView(centerText);
        center.addView(centerBottomText);
        rightText = new TextView(context);
        checkBox = new CheckBox(context);
        switchView = new Switch(context);

        addView(leftIcon);
        addView(leftText);
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightText);
        addView(checkBox);
        addView(switchView);

        leftText.setText(attr(attrs, android.R.attr.text));
        centerText.setText(attr(attrs, android.R.attr.hint));
        rightText.setText(attr(attrs, android.R.attr.summary));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.icon});
        setLeftIcon(a.getDrawable(0));
        a.recycle();
        boolean checked = flag(attrs, android.R.attr.checked);
        checkBox.setChecked(checked);
        checkBox.setVisibility(flag(attrs, android.R.attr.checkable) ? VISIBLE : GONE);
        switchView.setChecked(checked);
        switchView.setVisibility(flag(attrs, android.R.attr.showText) ? VISIBLE : GONE);
    }

    private CharSequence attr(AttributeSet attrs, int attr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    private boolean flag(AttributeSet attrs, int attr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        boolean value = a.getBoolean(0, false);
        a.recycle();
        return value;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClickListener(this));
        return this;
    }

    public String getLeftString() {
        return leftText.getText().toString();
    }

    public SuperTextView setLeftIcon(int resId) {
        return setLeftIcon(getContext().getDrawable(resId));
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        leftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public String getCenterString() {
        return centerText.getText().toString();
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerText.setText(text);
        return this;
    }

    public SuperTextView setCenterBottomString(String text) {
        centerBottomText.setText(text);
        centerBottomText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        centerText.setTextColor(color);
        return this;
    }

    public String getRightString() {
        return rightText.getText().toString();
    }

    /** Takes a String (not CharSequence) so that Kotlin's {@code rightString = ...} resolves. */
    public SuperTextView setRightString(String text) {
        rightText.setText(text);
        return this;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public boolean getCbisChecked() {
        return checkBox.isChecked();
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView.setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener::onCheckedChanged);
        return this;
    }
}
