package com.example.alexl.dvceicd.diyview.floatball;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * A floating button that can be dragged inside its parent while its registered buttons are
 * folded away. AnimationUtil.slideButtons unfolds the registered buttons around it when
 * isDraggable() is true and folds them back otherwise.
 */
public class DragFloatActionButton extends FloatingActionButton {

    private final ArrayList<FloatingActionButton> buttons = new ArrayList<>();
    private final int touchSlop;
    private int lastX;
    private int lastY;
    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The button starts folded (invisible) and then moves with this one.
     */
    public void registerButton(FloatingActionButton button) {
        button.setVisibility(View.INVISIBLE);
        buttons.add(button);
    }

    public int getButtonSize() {
        return buttons.size();
    }

    public ArrayList<FloatingActionButton> getButtons() {
        return buttons;
    }

    /**
     * True while every registered button is folded away: then this button may be dragged, and a
     * click unfolds them.
     */
    public boolean isDraggable() {
        for (FloatingActionButton button : buttons) {
            if (button.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                if (isDraggable() && (isDrag || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    isDrag = true;
                    View parent = (View) getParent();
                    // Keeps the button inside its parent.
                    dx = Math.max(-getLeft(), Math.min(dx, parent.getWidth() - getRight()));
                    dy = Math.max(-getTop(), Math.min(dy, parent.getHeight() - getBottom()));
                    offsetLeftAndRight(dx);
                    offsetTopAndBottom(dy);
                    for (FloatingActionButton button : buttons) {
                        button.offsetLeftAndRight(dx);
                        button.offsetTopAndBottom(dy);
                    }
                    lastX = rawX;
                    lastY = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    // A drag is not a click.
                    setPressed(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
