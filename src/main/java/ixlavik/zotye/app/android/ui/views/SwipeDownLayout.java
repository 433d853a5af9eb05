/*
 * Implements a pull-down panel: a handle view stays in this FrameLayout while a second panel sits
 * above it and is revealed by dragging down or by tapping an image. Touches reach onSwipe, which
 * feeds a gesture detector to flag fast downward flings, tracks the drag and, on release, opens or
 * closes through smoothOpenMenu or smoothCloseMenu. All movement goes through swipe, which lays
 * both children out by hand and resizes this view, so the parent must supply RelativeLayout
 * params. The shared state field records open or closed, and onLayout only places children until
 * the first swipe.
 */
package ixlavik.zotye.app.android.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.ui.fragment.MainFragment;

public class SwipeDownLayout extends FrameLayout {

    private static final int CONTENT_VIEW_ID = 1;
    private static final int MENU_VIEW_ID = 2;
    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;

    /**
     * Every drag distance in onSwipe is measured from this value, taken in this view's
     * coordinates.
     */
    private int mDownY;// 按下时的Y坐标
    private int mBaseY;// 基准点
    /**
     * Reset on each down, set by onFling and read on ACTION_UP.
     */
    private boolean isFling;// 是否是快速滑动
    /**
     * Field initializers run after the FrameLayout constructor returns, so getContext() is already
     * set when dp2px runs here.
     */
    private int MIN_FLING = dp2px(15);// 手指抬起时, 可以判定为滑动的值
    private int MAX_VELOCITYY = -dp2px(500);// 手指抬起时,可以判定为滑动的值
    private int state = STATE_CLOSE;// 状态
    private int position;
    private ScrollerCompat mCloseScroller;// 关闭的滚动器
    private ScrollerCompat mOpenScroller;// 开启的滚动器
    private GestureDetector.OnGestureListener mGestureListener;// 手势的监听
    private GestureDetectorCompat mGestureDetector;
    private View mContentView; // 前面板的View对象
    private View mDownView; // 下拉布局对象的引用
    private ImageView mImageView;
    /**
     * This is the open position and the upper clamp in swipe. onLayout derives it from the panel's
     * measured height less R.integer.delta and stops updating it after the first swipe.
     */
    private int mDownViewHeight =0;// 下拉布局对象的高度
    private int mContentHeight =0;// 前面板的高度
    /**
     * The first swipe turns this on and nothing turns it off, so from then on onLayout leaves the
     * children where swipe put them.
     */
    private boolean isSwipe = false;
    private Context mContext;
    private View mainDownTopView;

    public SwipeDownLayout(Context context) {
        super(context, null);
    }

    public SwipeDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mContentView = findViewById(R.id.panelHandle);
        mDownView = findViewById(R.id.panelContent);
        mainDownTopView = findViewById(R.id.main_to_control_height);

        // init removes and re-adds both panels, so they must be found first. The image looked up
        // after it must sit inside one of those two panels.
        init();

        mImageView = (ImageView) findViewById(R.id.anniu);

        mImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(MainFragment.dataStore!=null){
                    if (MainFragment.dataStore.getVehicleStatus()!=null) {
                    	MainFragment.rotateAnimation(MainFragment.dataStore.getVehicleStatus(),mContext);
                    }
                }
                // The toggle starts from 0, so opening steps through 0, 50, 100 and so on up to
                // mDownViewHeight, while closing from 0 goes straight to swipe(0).
                if (state == STATE_OPEN) {
                    smoothCloseMenu(0);
                } else {
                    smoothOpenMenu(0);
                }

            }
        });


    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @SuppressWarnings("deprecation")
    private void init() {
        // 创建手势监听器, 用来判定是否抬手时是否是快速滑动
        mGestureListener = new GestureDetector.SimpleOnGestureListener() {

            // 在按下时, 重置快速滑动的标记
            @Override
            public boolean onDown(MotionEvent e) {
                isFling = false;
                return true;
            }

            // e1是按下, e2是抬起, velocityY是y轴方向每秒移动的像素
            // 当e2.getY() - e1.getY()大于MIN_FLING且速度足够时, 就判定是向下快速滑动了
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                // Only a downward fling counts, faster than MAX_VELOCITYY's size (it is negative).
                // At density 2 that means over 30 px of travel and faster than 1000 px/s. Such a
                // fling opens on release even after a short drag.
                if ((e2.getY() - e1.getY() > MIN_FLING) && velocityY > -MAX_VELOCITYY) {
                    isFling = true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        };

        // 创建手势检测器
        mGestureDetector = new GestureDetectorCompat(getContext(),
                mGestureListener);

        // 创建打开和关闭的滚动器
        mCloseScroller = ScrollerCompat.create(getContext());
        mOpenScroller = ScrollerCompat.create(getContext());

        // 移除原有子View, 再重新添加前面板和下拉布局
        removeAllViews();
        // FrameLayout draws children in the order they were added, so the drop-down panel is drawn
        // over the handle where the two overlap.
        addView(mContentView);
        addView(mDownView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public boolean onSwipe(MotionEvent event) {
        
        // 把事件先交给手势检查器进行解析处理
        mGestureDetector.onTouchEvent(event);
        
        // The detector is fed first so that, on ACTION_UP, onFling has already set isFling before
        // it is read below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = (int) event.getY();
                isFling = false;
            	break;

            case MotionEvent.ACTION_MOVE:
                // 手指移动时, 根据Y方向的位移拖动下拉布局, 打开状态下以下拉布局高度为基准

                int moveY = (int) ((-mDownY + event.getY()));
                // When open, the drag is measured from mDownViewHeight, the open position. With
                // mDownViewHeight 200, dragging up 40 px gives 160.
                int dis = moveY;
                if (state == STATE_OPEN) {
                    dis += mDownViewHeight;
                }
                swipe(dis);
                break;
            case MotionEvent.ACTION_UP:
                // 当手指抬起的时候, 如果是快速滑动, 或者下拉的距离超过下拉布局高度的一半, 就打开,
                // 否则就关闭

                if (MainFragment.dataStore != null) {
                    MainFragment.dataStore.getVehicleStatus();
                }

                // Example: with a panel height of 300, a release 160 px below the down point gives
                // 160 > 150, so the panel opens. Dragging up from the open state gives a negative
                // distance, so without a fling the panel closes.
                boolean draggedPastHalf = (-mDownY + event.getY() > mDownView.getHeight() / 2);
                if (!isFling && !draggedPastHalf) {
                    // With a negative distance, smoothCloseMenu's loop does not run and only its
                    // final swipe(0) takes effect.
                    smoothCloseMenu(-mDownY + event.getY());
                    return false;
                } else {
                    smoothOpenMenu(-mDownY + event.getY());
                }
                break;
        }
        return true;
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 把事件交给onSwipe处理
        onSwipe(event);
        // Returning true, even for ACTION_DOWN, keeps the rest of the gesture coming to this view.
        return true;
    }

    private void swipe(int dis) {

        isSwipe = true;
        // Example: with mDownViewHeight 200 and mContentHeight 80, dis 250 is clamped to 200. The
        // handle then spans 200 to 280, the panel spans 0 to 200, and this view becomes 280 tall.
        if (dis > mDownViewHeight) {
            dis = mDownViewHeight;

        }
        if (dis < 0) {
            dis = 0;

        }
        mContentView.layout(mContentView.getLeft(), dis, mContentView.getWidth(),
                dis + mContentHeight);
        mDownView.layout(0, dis - mDownViewHeight, mContentView.getWidth(), dis);

        // The cast holds only inside a RelativeLayout. This view's height follows the drag: closed
        // it equals the handle height, and fully open it is the handle plus the panel.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        lp.height = dis + mContentHeight;
        setLayoutParams(lp);
    }

    /**
     * Left empty because movement comes from swipe's direct layout calls, not from scrolling.
     */
    @Override
    public void computeScroll() {
    }

    public void smoothCloseMenu(float dis) {
        mImageView.setImageResource(R.drawable.down);
        state = STATE_CLOSE;
        int i = 0;
        int result;

        // 每次收回50像素, 直到完全关闭
        while ((result = (int) (dis - i)) >= 0) {
            swipe(result);
            postInvalidate();
            i += 50;
        }
        swipe(0);
    }

    public void smoothOpenMenu(float dis) {
        state = STATE_OPEN;
        mImageView.setImageResource(R.drawable.up);
        int i = 0;
        int result;

        // 每次展开50像素, 直到完全打开
        while ((result = (int) (i + dis)) <= mDownViewHeight) {
            swipe(result);
            postInvalidate();
            i += 50;
        }
        swipe(mDownViewHeight);
    }

    public void closeMenu() {
        // Stops the close scroller if it is still running, then jumps straight to closed without
        // stepping and without changing the image.
        if (mCloseScroller.computeScrollOffset()) {
            mCloseScroller.abortAnimation();
        }

        if (state == STATE_OPEN) {
            state = STATE_CLOSE;
            swipe(0);
        }
    }

    public void openMenu() {
        // Jumps in one swipe with no stepping. The image is left unchanged, and swipe clamps the
        // value to mDownViewHeight.
        if (state == STATE_CLOSE) {
            state = STATE_OPEN;
            swipe(mDownView.getHeight());
        }
    }

    public View getContentView() {
        return mContentView;
    }

    public View getDownView() {
        return mDownView;
    }

    private int dp2px(int dp) {
        // The cast truncates: at density 1.5, 15 dp gives 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The panel is measured at this layout's full measured height with an unspecified width,
        // ignoring its own layout params.
        int downViewWidthSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);

        int downViewHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
                MeasureSpec.EXACTLY);

        mDownView.measure(downViewWidthSpec, downViewHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        /**
         * 修改在onLayout()中布局会有问题,
         * 因为当动画执行完,  调用requestLayout()又会重置*/
        if (!isSwipe) {

            // Closed layout: the handle sits at the top, and the panel ends at 0 with its height
            // taken from its layout params, so it lies outside this view's bounds.
            mContentView.layout(0, 0, getMeasuredWidth(), mContentView.getMeasuredHeight());

            mContentHeight = mContentView.getMeasuredHeight();

            mDownView.layout(0, -mDownView.getLayoutParams().height, mContentView.getWidth(), 0);

            // Set only on a change: setLayoutParams requests a layout, so setting it on every pass
            // would lay the screen out again in every frame.
            ViewGroup.LayoutParams params = mainDownTopView.getLayoutParams();
            if (params.width != getMeasuredWidth()) {
                params.width = getMeasuredWidth();
                mainDownTopView.setLayoutParams(params);
            }

            mDownViewHeight = mDownView.getMeasuredHeight() - mContext.getResources().getInteger(R.integer.delta);


        }

    }

    /**
     * Background variant of smoothCloseMenu. doInBackground publishes the same 50 px steps 200 ms
     * apart, and onProgressUpdate applies each one with swipe on the UI thread. It does not change
     * state or the image.
     */
    class MoveCloseAsyncTask extends AsyncTask<Float, Float, Float> {

        @Override
        protected Float doInBackground(Float... params) {

            int i = 0;
            int result;

            while ((result = (int) (params[0] - i)) >= 0) {
                publishProgress((float) result);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i += 50;
            }
            result = 0;
            publishProgress((float) result);
            return (float) result;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            swipe(values[0].intValue());
        }
    }

    /**
     * Opening counterpart that steps up by 50 px every 200 ms until mDownViewHeight, which it
     * reads from the background thread, and then publishes that height as the final position.
     */
    class MoveOpenAsyncTask extends AsyncTask<Float, Float, Float> {

        @Override
        protected Float doInBackground(Float... params) {
            int i = 0;
            int result;

            while ((result = (int) (i + params[0])) <= mDownViewHeight) {

                publishProgress((float) result);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i += 50;
            }
            result = mDownViewHeight;
            publishProgress((float) result);
            return (float) result;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            swipe(values[0].intValue());
        }
    }


}
