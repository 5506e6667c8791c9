/*
 * Lays out two children as a sideways drawer: the first child is a menu pinned at the left, and
 * the second is a content view stacked over it that the user drags with ViewDragHelper. Touches go
 * through onInterceptTouchEvent and onTouchEvent into the helper. The helper's callback limits the
 * content's left edge to between the bt1 button's width and the menu width, and adds each move to
 * mCurrentLeft so onLayout keeps the content where it was dragged. On release the content settles
 * at one of those two edges, animated by computeScroll, and isOpen is updated once the drag goes
 * idle.
 */
package com.example.alexl.dvceicd.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.Scroller;

import androidx.customview.widget.ViewDragHelper;

import com.example.alexl.dvceicd.R;

public class DeviceView extends ViewGroup {

    private View mContentView;
    private View mMenuView;
    public ViewDragHelper mViewDragHelper;
    private boolean isOpen =true;
    private int mCurrentLeft =0;
    private Button button;
    private Context mContext;
    private Scroller scroller;
    /**
     * Smallest left edge the content may be dragged to; replaced by the bt1 button's width in
     * onLayout and onViewReleased.
     */
    int paddingLeft =200;
    int finalLeft ;
    public DeviceView(Context context) {
        super(context);
        mContext = context;
        init();
    }



    public DeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public DeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }
    private void init(){
        scroller = new Scroller(getContext(),new BounceInterpolator(),false);
        // A sensitivity of 2.0 halves ViewDragHelper's touch slop, so a drag starts after a
        // shorter finger movement.
        mViewDragHelper = ViewDragHelper.create(this,2.0f,new ViewDragHelperCallBack());
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the settle started in onViewReleased and returns true while it
        // still runs; invalidate asks for another frame, so computeScroll is called again.
        if(mViewDragHelper.continueSettling(true)){
            invalidate();
        }
    }

    public boolean isDrawerOpened(){
        return isOpen;
    }
    //拦截 触点 事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }
    //处理 触点 事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //处理拖拽
        mViewDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.getSize(heightMeasureSpec));
        measureChildren(widthMeasureSpec,heightMeasureSpec);
    }

    //在整个布局的xml 布局文件加载完成后 执行
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //ViewGroup 拿到 Child 通过角标 ，后面的顺序是 重叠 的顶部
        mMenuView =getChildAt(0);
        mContentView=getChildAt(1);
        button = mMenuView.findViewById(R.id.bt1);
        // Before the first layout this width is still 0. onLayout reads it again once the
        // view is laid out.
        paddingLeft = button.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mMenuView.layout(0, 0, mMenuView.getMeasuredWidth(), mMenuView.getMeasuredHeight());
        paddingLeft = button.getMeasuredWidth();
        // Asks for the content to be the menu width minus the button width wide. For example, 600
        // minus 200 gives 400, so a content resting at left 200 ends at the menu's right edge at
        // 600. The new params take effect on the next measure.
        mContentView.setLayoutParams(new LayoutParams(mMenuView.getMeasuredWidth()-button.getMeasuredWidth(),mMenuView.getMeasuredHeight()));
        // Places the content at the menu width plus mCurrentLeft, so dragging 400 to the left on a
        // 600-wide menu puts it at 200.
        mContentView.layout(mCurrentLeft + mMenuView.getWidth()  ,
                0 ,
                mCurrentLeft + mContentView.getMeasuredWidth() + mMenuView.getWidth() ,
                mContentView.getMeasuredHeight());
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
    }


    private class ViewDragHelperCallBack extends ViewDragHelper.Callback{
        //只捕获内容视图的拖拽
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
                return child == mContentView ;

        }



        //限制 视图在 水平方向的移动， left 视图移动到的位置 ，dx 的变化的值
        //返回值 决定了 view 内容 应该实际放置的位置。
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx)
        {
            Log.e("left",String.valueOf(paddingLeft));
                if(isOpen==false){
                    Log.e("NOOpen-left",String.valueOf(left));
                    // Keeps the left edge between paddingLeft and the menu width. With 200 and
                    // 600, a drag to 150 stays at 200 and a drag to 700 stops at 600.
                    return Math.min(Math.max(left,paddingLeft),mMenuView.getWidth());
                }
                else{
                    Log.e("Open-left",String.valueOf(left));
                    // With paddingLeft above 0 this gives the same limits as the closed branch:
                    // anything below paddingLeft becomes paddingLeft, and anything past the menu
                    // width becomes the menu width.
                    return Math.max(Math.min(left,mMenuView.getWidth()),0)<paddingLeft?paddingLeft:Math.min(left,mMenuView.getWidth());
                }

        }

        //限制 视图在 垂直方向上的移动，top 视图移动到的位置，dy 滚动变化的值

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return super.clampViewPositionVertical(child, top, dy);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            paddingLeft = button.getWidth();
            finalLeft = mMenuView.getLeft();
            if (xvel<=0){
                // Snaps by which half of the menu width the content was released in. With a
                // 600-wide menu, a release at 250 goes to paddingLeft and one at 350 goes to 600.
                // At exactly 300, a leftward or still release goes to 600 and a rightward one goes
                // to paddingLeft.
                if (releasedChild.getLeft()<mMenuView.getWidth()/2){
                    finalLeft = paddingLeft;
                }else {
                    finalLeft = mMenuView.getWidth();
                }
            }else {
                if (releasedChild.getLeft()>mMenuView.getWidth()/2){
                    finalLeft=mMenuView.getWidth();
                }else {
                    finalLeft = paddingLeft;
                }
            }
            mViewDragHelper.settleCapturedViewAt(finalLeft,releasedChild.getTop());
            invalidate();
         }


        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Adds each step's dx to mCurrentLeft and requests a layout, so onLayout places the
            // content where the helper moved it rather than back at its old spot.
            mCurrentLeft +=dx;

            requestLayout();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            if (mMenuView==null){
                return 0;
            }
            // A nonzero range lets the helper's touch-slop check start a horizontal drag on the
            // content; any other child gets 0.
            return mContentView == child?mMenuView.getWidth():0;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
                // When idle, the drawer counts as open only when the content rests exactly
                // at the menu width.
                if (state == ViewDragHelper.STATE_IDLE){
                    isOpen = (mContentView.getLeft()==mMenuView.getWidth());
                }
        }
    }


}
