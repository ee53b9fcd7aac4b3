/*
 * A FrameLayout whose second child is a drawer that slides in from the left edge over the first
 * child, moved by finger drags or by openDrawer and closeDrawer. A ViewDragHelper captures only
 * the drawer and clamps it between fully hidden and fully shown. On release it settles the drawer
 * to the open or closed position, and computeScroll keeps those settle animations running frame by
 * frame. The state field decides where onLayout places the drawer, which screen edge starts a drag
 * and which listener callback fires.
 */
package com.jaldanix.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import me.goldze.mvvmhabit.utils.KLog;

public class DrawerDragLayout extends FrameLayout {
    private static String TAG = DrawerDragLayout.class.getSimpleName();

    private ViewDragHelper mDragHelper;
    private DrawerListener drawerListener;

    /**
     * Measured width of the drawer, refreshed on every measure pass; it bounds the clamp and the
     * release targets.
     */
    private int leftViewWidth;
    private View drawerView;

    private boolean dragEnable = true;    //是否允许拖动侧滑
    private boolean dragCloseEnable = true; //划出时，是否允许划回去关闭
    private State state = State.OPEN;


    public enum State {
        OPEN,       //侧边布局开启状态
        CLOSE,      //侧边布局关闭状态
    }


    public DrawerDragLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DrawerDragLayout(@NonNull Context context) {
        this(context, null);
    }

    public DrawerDragLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The drawer must be the child at index 1; index 0 and any later children are laid out as
        // plain content.
        drawerView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        leftViewWidth = drawerView.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (child == drawerView) {
                boolean isOpen = state == State.OPEN;
                // An open drawer sits at its left margin, and a closed one spans -width to 0,
                // fully off the left side (width 300 gives left -300, right 0). The position comes
                // from state alone, not from where a drag left the view.
                child.layout(isOpen ? layoutParams.leftMargin : -childWidth, layoutParams.topMargin, isOpen ? layoutParams.leftMargin + childWidth : 0, layoutParams.topMargin + childHeight);
            } else {
                child.layout(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.leftMargin + childWidth, layoutParams.topMargin + childHeight);
            }

        }
    }

    private void init() {
        // Sensitivity 1f is the helper's normal touch-slop scale.
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the drawer can be grabbed, and only while dragging is enabled; an open
                // drawer can be grabbed only if dragCloseEnable allows dragging it closed.
                return dragEnable && drawerView == child && (state == State.CLOSE || dragCloseEnable);
            }

            @Override
            public void onEdgeTouched(int edgeFlags, int pointerId) {
                // Edge drags start from the edge chosen in changeState: the left edge while
                // closed, the right edge while open if closing by drag is allowed. The drawer is
                // then captured directly.
                super.onEdgeTouched(edgeFlags, pointerId);
                //根据边缘触动情况，捕获 相对应的ChildView
                mDragHelper.captureChildView(drawerView, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A positive range lets the helper treat the drawer as horizontally draggable when
                // checking touch slop.
                return child.getWidth() / 4;
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                KLog.d(TAG, "onViewPositionChanged changedView:" + changedView + " left:" + left);
                if (drawerListener == null) return;
                final int childWidth = changedView.getWidth() + left;
                // The offset is the visible fraction: width 300 at left -150 gives 150/300 = 0.5.
                // It is 0 when hidden and 1 when fully shown.
                drawerListener.onDrawerSlide(drawerView, (float) childWidth / changedView.getWidth());
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                KLog.d(TAG, "clampViewPositionHorizontal child:" + child + " left:" + left);
                // Keeps left between -leftViewWidth and 0: with width 300, a proposed -400 becomes
                // -300 and 50 becomes 0.
                return Math.min(Math.max(left, -leftViewWidth), 0);
            }

            /**
             * 当拖拽到某个位置并松手后，执行一下动画
             * @param releasedChild 拖拽起来的View
             * @param xv            水平方向上的速度
             * @param yv            竖直方向上的速度
             */
            @Override
            public void onViewReleased(@NonNull View releasedChild, float xv, float yv) {
                int left = releasedChild.getLeft();
                int startLeft, endLeft;
                State endState;
                // Start and target positions depend on the state held before this drag; the
                // default branch mirrors CLOSE.
                switch (state) {
                    case OPEN:
                        startLeft = 0;
                        endLeft = -leftViewWidth;
                        endState = State.CLOSE;
                        break;
                    case CLOSE:
                        startLeft = -leftViewWidth;
                        endLeft = 0;
                        endState = State.OPEN;
                        break;
                    default:
                        startLeft = -leftViewWidth;
                        endLeft = 0;
                        endState = State.OPEN;
                        break;
                }

                int dLeft = Math.abs(startLeft - left);
                KLog.d(TAG, "startLeft:" + startLeft + " endLeft:" + endLeft + " left:" + left + " endState:" + endState);
                // A drag of at least a third of the drawer width switches state, and velocity is
                // not considered. An open drawer of width 300 released at left -120 has moved 120
                // >= 100, so it closes; released at -90 it has moved 90 and snaps back to 0.
                if (dLeft >= leftViewWidth / 3) {
                    //滑动的距离超过了侧边视图的三分之一，则滑向目标位置并切换状态
                    final State changeState = endState;
                    mDragHelper.settleCapturedViewAt(endLeft, releasedChild.getTop());
                    // changeState runs on a later message, after this callback returns, so
                    // listeners and edge flags update once the settle has begun.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            changeState(changeState);
                        }
                    });

                } else {
                    //否则侧边视图回到原位置
                    mDragHelper.settleCapturedViewAt(startLeft, releasedChild.getTop());
                }
                //重绘
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                if (drawerListener == null) return;
                // Forwards the helper's raw drag state: idle, dragging or settling.
                drawerListener.onDrawerStateChanged(state);
            }
        });
        // Applies edge tracking for the initial OPEN state; no listener is set yet, so none is
        // called.
        changeState(state);
    }

    /**
     * 判断侧边布局是否展开
     */
    public boolean isDrawerOpen() {
        return state == State.OPEN;
    }

    /**
     * 关闭侧边布局
     */
    public void closeDrawer() {
        if (drawerView == null) {
            return;
        }
        // State and the listener switch at once, before the slide ends; computeScroll then drives
        // the slide.
        changeState(State.CLOSE);
        mDragHelper.smoothSlideViewTo(drawerView, -leftViewWidth, drawerView.getTop());
        invalidate();
    }

    /**
     * 开启侧边栏
     */
    public void openDrawer() {
        if (drawerView == null) {
            return;
        }
        changeState(State.OPEN);
        mDragHelper.smoothSlideViewTo(drawerView, 0, drawerView.getTop());
        invalidate();
    }

    /**
     * 更改侧边栏状态
     *
     * @param newState 新的状态
     */
    private void changeState(State newState) {
        if (mDragHelper == null) return;
        state = newState;
        // Edge flags are computed only here, so a later setDragCloseEnable affects edge drags only
        // at the next state change, while tryCaptureView reads the flag immediately.
        mDragHelper.setEdgeTrackingEnabled(newState == State.CLOSE ? ViewDragHelper.EDGE_LEFT : dragCloseEnable ? ViewDragHelper.EDGE_RIGHT : 0);
        if (drawerListener == null) return;
        switch (newState) {
            case OPEN:
                drawerListener.onDrawerOpened(drawerView);
                break;
            case CLOSE:
                drawerListener.onDrawerClosed(drawerView);
                break;
        }
    }


    /**
     * 控制侧滑是否有效
     */
    public boolean isDragEnable() {
        return dragEnable;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    /**
     * 控制划出时是否允许划回关闭
     */
    public boolean isDragCloseEnable() {
        return dragCloseEnable;
    }

    public void setDragCloseEnable(boolean dragCloseEnable) {
        this.dragCloseEnable = dragCloseEnable;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragEnable) {
            // With dragging on, the helper decides whether to take the gesture away from child
            // views.
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragEnable) {
            mDragHelper.processTouchEvent(event);
            // Returning true keeps the rest of the gesture coming here, so the helper sees every
            // move and the release.
            return true;
        } else {
            return super.onTouchEvent(event);
        }

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while the animation still has frames left. It runs with
        // dragging off too, so closeDrawer and openDrawer still slide the drawer.
        if (mDragHelper.continueSettling(true)) {
            //如果返回true，动画还需要继续，继续重绘
            invalidate();
        }
    }


    public DrawerListener getDrawerListener() {
        return drawerListener;
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    /**
     * Callbacks for drawer movement. Opened and closed come from changeState with the drawer view,
     * and slide offsets run from 0 when hidden to 1 when shown.
     */
    public interface DrawerListener {

        /**
         * 侧边布局的位置变化的时候调用
         *
         * @param drawerView  侧边布局
         * @param slideOffset 偏移的百分比
         */
        void onDrawerSlide(@NonNull View drawerView, float slideOffset);

        /**
         * 状态改变的时候调用
         *
         * @param newState {@link ViewDragHelper#STATE_IDLE},
         *                 {@link ViewDragHelper#STATE_DRAGGING},
         *                 {@link ViewDragHelper#STATE_SETTLING}之一
         */
        void onDrawerStateChanged(int newState);


        void onDrawerClosed(@NonNull View drawerView);

        void onDrawerOpened(@NonNull View drawerView);
    }

}
