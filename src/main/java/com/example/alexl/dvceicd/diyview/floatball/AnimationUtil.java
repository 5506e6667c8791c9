/*
 * Animates a floating menu. slideButtons fans the satellite buttons of a DragFloatActionButton out
 * from it or draws them back, while spinning the main button with showRotateAnimation. Each
 * satellite moves through slideview, which plays a translate and then lays the view out again at
 * the destination, so its real bounds match where it is drawn. The view tag serves as a shared
 * busy flag: slideview writes "-1" when an animation starts and "1" when it ends, and it skips any
 * view still tagged "-1". A second call during a slide therefore leaves the moving buttons alone.
 */
package com.example.alexl.dvceicd.diyview.floatball;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class AnimationUtil {

    public static void slideview(final View view,
                                 final float fromXDelta, final float toXDelta, final float fromYDelta, final float toYDelta, long duration, long startOffset, final boolean startVisible,
                                 final boolean endVisible) {
        //ANIMATION still running, do nothing
        if (view.getTag() != null && "-1".equals(view.getTag().toString())) {
            return;
        }
        // Deltas are in pixels, relative to the view's current layout position.
        TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta,
                fromYDelta, toYDelta);
        anim.setDuration(duration);
        anim.setStartOffset(startOffset);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (startVisible) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                view.setTag("-1");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation only shifts the drawing, so the view is cleared and laid
                // out at the moved bounds. Without this it would jump back and keep taking touches
                // at its old spot. Example: left 500 with fromXDelta 0 and toXDelta -200 gives a
                // new left of 300, with width and height kept.
                view.clearAnimation();
                int left = view.getLeft() + (int) (toXDelta - fromXDelta);
                int top = view.getTop() + (int) (toYDelta - fromYDelta);
                int width = view.getWidth();
                int height = view.getHeight();
                view.layout(left, top, left + width, top + height);
                if (endVisible) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                //ANIMATION AnimationEnd
                view.setTag("1");
            }
        });

        // A view that stays visible only slides. A view that ends hidden also fades from opaque to
        // transparent, with the duration and offset set on the AnimationSet so both children share
        // them.
        if (endVisible) {
            view.startAnimation(anim);
        } else {
            AnimationSet set = new AnimationSet(true);
            set.setDuration(duration);
            set.setStartOffset(startOffset);
            set.addAnimation(anim);
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            set.addAnimation(alpha);
            view.startAnimation(set);
        }

    }

    /**
     * Expands the satellite buttons around dragButton if isDraggable(), otherwise pulls them back.
     * l, r, t and b are the gaps from the button to each screen edge. s is the distance to the
     * first button, n the spacing between the rest. Example: width 160 gives s=280 and n=200.
     */
    public static void slideButtons(Context context, DragFloatActionButton dragButton) {
        int buttonsCount = dragButton.getButtonSize();
        //ANIMATION do nothing
        if (buttonsCount == 0) {
            return;
        }
        // Milliseconds for every satellite slide.
        int DURATION = 250;
        int l = dragButton.getLeft();
        int r = ScreenUtil.getScreenWidth(context) - dragButton.getRight();
        int t = dragButton.getTop();
        int b = ScreenUtil.getScreenHeight(context) - dragButton.getBottom();
        int s = dragButton.getWidth() * 7 / 4;
        int n = dragButton.getWidth() * 5 / 4;
        ArrayList<FloatingActionButton> buttons = dragButton.getButtons();

        // When isDraggable() is true the menu expands and the main button turns to 225 degrees;
        // when it is false the menu collapses and the button turns back to 0.
        if (dragButton.isDraggable()) {
            showRotateAnimation(dragButton, 0, 225);
            // A horizontal row is used when the whole row (buttonsCount * n) is narrower than the
            // screen and one vertical gap is more than three times the other. Otherwise the
            // buttons stack in a column beside the main button.
            if (buttonsCount * n < ScreenUtil.getScreenWidth(context) && (t > b * 3 || b > t * 3)) {
                // l_n and r_n count the slots that fit on each side. Buttons 1 through l_n go left
                // at -n*i, the rest go right at n*i counting again from 1, and button 0 sits
                // straight above or below. Example: n=200, l=450 and five buttons gives l_n=2, so
                // buttons 1 and 2 go to -200 and -400, and buttons 3 and 4 go to +200 and +400
                // when r_n is at least 2.
                int l_n = l / n;
                int r_n = r / n;
                // With room both above and below, the row goes toward the larger gap. With room on
                // one side only it goes there, and with room on neither side no satellite moves.
                if (t >= s && b >= s) {
                    if (t > b) {
                        slideview(buttons.get(0), 0, 0, 0, -s, DURATION, 0, true, true);
                        for (int i = 1; i <= l_n; i++) {
                            if (i >= buttonsCount) {
                                break;
                            }
                            slideview(buttons.get(i), 0, -n * i, 0, -s, DURATION, 0, true, true);
                        }
                        for (int i = 1; i <= r_n; i++) {
                            if (i >= buttonsCount - l_n) {
                                break;
                            }
                            slideview(buttons.get(i + l_n), 0, n * i, 0, -s, DURATION, 0, true, true);
                        }
                    } else {
                        slideview(buttons.get(0), 0, 0, 0, s, DURATION, 0, true, true);
                        for (int i = 1; i <= l_n; i++) {
                            if (i >= buttonsCount) {
                                break;
                            }
                            slideview(buttons.get(i), 0, -n * i, 0, s, DURATION, 0, true, true);
                        }
                        for (int i = 1; i <= r_n; i++) {
                            if (i >= buttonsCount - l_n) {
                                break;
                            }
                            slideview(buttons.get(i + l_n), 0, n * i, 0, s, DURATION, 0, true, true);
                        }
                    }
                } else if (t >= s) {
                    slideview(buttons.get(0), 0, 0, 0, -s, DURATION, 0, true, true);
                    for (int i = 1; i <= l_n; i++) {
                        if (i >= buttonsCount) {
                            break;
                        }
                        slideview(buttons.get(i), 0, -n * i, 0, -s, DURATION, 0, true, true);
                    }
                    for (int i = 1; i <= r_n; i++) {
                        if (i >= buttonsCount - l_n) {
                            break;
                        }
                        slideview(buttons.get(i + l_n), 0, n * i, 0, -s, DURATION, 0, true, true);
                    }
                } else if (b >= s) {
                    slideview(buttons.get(0), 0, 0, 0, s, DURATION, 0, true, true);
                    for (int i = 1; i <= l_n; i++) {
                        if (i >= buttonsCount) {
                            break;
                        }
                        slideview(buttons.get(i), 0, -n * i, 0, s, DURATION, 0, true, true);
                    }
                    for (int i = 1; i <= r_n; i++) {
                        if (i >= buttonsCount - l_n) {
                            break;
                        }
                        slideview(buttons.get(i + l_n), 0, n * i, 0, s, DURATION, 0, true, true);
                    }

                }
            } else {
                // t_n counts the slots above, and b_n starts as the total of slots above and
                // below. When there are enough slots, the buttons after the first are split
                // between up and down in proportion to the room above, rounding down. Example:
                // n=200, t=700, b=500 and four buttons gives t_n=3 and b_n=5, then t_n=3*3/5=1 and
                // b_n=2. One button goes up by 200 and two go down by 200 and 400.
                int t_n = t / n;
                int b_n = b / n + t_n;
                if (b_n + 1 >= buttonsCount) {
                    t_n = (buttonsCount - 1) * t_n / b_n;
                    b_n = buttonsCount - 1 - t_n;
                    // The column sits s to the left when that gap allows, otherwise s to the
                    // right; button 0 moves straight sideways.
                    if (l >= s) {
                        slideview(buttons.get(0), 0, -s, 0, 0, DURATION, 0, true, true);
                        for (int i = 1; i <= t_n; i++) {
                            if (i >= buttonsCount) {
                                break;
                            }
                            slideview(buttons.get(i), 0, -s, 0, -n * i, DURATION, 0, true, true);
                        }
                        for (int i = 1; i <= b_n; i++) {
                            if (i >= buttonsCount - t_n) {
                                break;
                            }
                            slideview(buttons.get(i + t_n), 0, -s, 0, n * i, DURATION, 0, true, true);
                        }
                    } else if (r >= s) {
                        slideview(buttons.get(0), 0, s, 0, 0, DURATION, 0, true, true);
                        for (int i = 1; i <= t_n; i++) {
                            if (i >= buttonsCount) {
                                break;
                            }
                            slideview(buttons.get(i), 0, s, 0, -n * i, DURATION, 0, true, true);
                        }
                        for (int i = 1; i <= b_n; i++) {
                            if (i >= buttonsCount - t_n) {
                                break;
                            }
                            slideview(buttons.get(i + t_n), 0, s, 0, n * i, DURATION, 0, true, true);
                        }
                    }
                }
            }
        } else {
            showRotateAnimation(dragButton, 225, 0);
            // Each satellite slides from where the last expand laid it out back to the main
            // button's top-left corner, fading and ending invisible. Example: a button at left 300
            // with l=500 moves by +200.
            for (FloatingActionButton button : buttons) {
                slideview(button, 0, l - button.getLeft(), 0, t - button.getTop(), DURATION, 0, true, false);
            }
        }

    }

    public static void showRotateAnimation(View view, int fromDegrees, int toDegrees) {

        // Clearing first drops any running rotation, so the new one starts from fromDegrees. The
        // pivot is the view's centre in its own coordinates.
        view.clearAnimation();
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        RotateAnimation ra = new RotateAnimation(fromDegrees, toDegrees,
                pivotX, pivotY);
        ra.setDuration(250);
        ra.setInterpolator(new AccelerateInterpolator());
        ra.setFillAfter(true);                   // 转完后停留在这个状态
        view.startAnimation(ra);
    }
}
