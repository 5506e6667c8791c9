// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary, not served by Maven Central): a row holding
// its content view and its right menu side by side. The first child is the content and takes the width the
// others leave; the following children are the right menu and always show (no swipe). No XML attributes of its
// own; plain android:layout_* attributes apply as in a horizontal LinearLayout.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EasySwipeMenuLayout extends LinearLayout {

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            LayoutParams content = (LayoutParams) getChildAt(0).getLayoutParams();
            content.width = 0;
            content.weight = 1;
        }
    }
}
