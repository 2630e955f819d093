// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by the registry): pull the
// content down past the header's height and let go to refresh; the listeners follow the pull and
// the release, the refresh runs until finishRefresh. With two children the first is the header,
// otherwise a plain text header is made.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Only the header side is built: SmartRefreshLayout can also pull up a footer to load more, but
 * this stub never calls the listener's footer or load-more methods.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private View headerView;
    private View contentView;
    private TextView defaultHeader;
    private final RefreshHeader header = new RefreshHeader() {
        @Override
        public View getView() {
            return headerView;
        }
    };
    private final int touchSlop;
    private boolean translateContent = true;
    private OnRefreshListener refreshListener;
    private OnMultiPurposeListener multiListener;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private float downY;
    private int downSpinner;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            headerView = getChildAt(0);
            contentView = getChildAt(1);
        } else {
            contentView = getChildCount() == 1 ? getChildAt(0) : null;
        }
    }

    private View header() {
        if (headerView == null) {
            defaultHeader = new TextView(getContext());
            defaultHeader.setGravity(Gravity.CENTER);
            defaultHeader.setText("下拉可以刷新");
            int h = (int) (60 * getResources().getDisplayMetrics().density);
            addView(defaultHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, h));
            headerView = defaultHeader;
            if (contentView == null && getChildCount() > 1) contentView = getChildAt(1);
        }
        return headerView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        header();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = contentView.getMeasuredHeight();
            }
        }
        measureChild(headerView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int hh = headerView.getMeasuredHeight();
        headerView.layout(0, spinner - hh, w, spinner);
        if (contentView != null) {
            int top = translateContent ? spinner : 0;
            contentView.layout(0, top, w, top + contentView.getMeasuredHeight());
        }
    }

    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        translateContent = enabled;
        requestLayout();
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }

    /** Slides the header in and refreshes, as if the user had pulled. */
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.ReleaseToRefresh);
                animateTo(header().getMeasuredHeight(), true);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased) {
            setState(RefreshState.RefreshFinish);
            if (multiListener != null) multiListener.onHeaderFinish(header, true);
            animateTo(0, false);
        }
        return this;
    }

    /**
     * A pull is seen only through the touch events this view receives: SmartRefreshLayout also
     * takes part in nested scrolling, which this stub does not implement.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downSpinner = spinner;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
        }
        return dragging;
    }

    /** Starts a drag once the finger has moved down far enough over content at its top. */
    private void startDragIfPulled(MotionEvent ev) {
        if (!dragging && state == RefreshState.None && ev.getY() - downY > touchSlop
                && (contentView == null || !contentView.canScrollVertically(-1))) {
            dragging = true;
            downY = ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downSpinner = spinner;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                if (dragging) {
                    int hh = header().getMeasuredHeight();
                    int offset = Math.max(0, Math.min(downSpinner + (int) ((ev.getY() - downY) * DRAG_RATE), hh * 3));
                    setState(offset >= hh ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    moveSpinner(offset, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        animateTo(header().getMeasuredHeight(), true);
                    } else {
                        setState(RefreshState.PullDownCanceled);
                        animateTo(0, false);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveSpinner(int offset, boolean pulling) {
        spinner = offset;
        requestLayout();
        if (multiListener != null) {
            int hh = header().getMeasuredHeight();
            float percent = hh == 0 ? 0 : offset * 1f / hh;
            if (pulling) {
                multiListener.onHeaderPulling(header, percent, offset, hh, hh * 2);
            } else {
                multiListener.onHeaderReleasing(header, percent, offset, hh, hh * 2);
            }
        }
    }

    /** Moves the header to the target; reaching the header's height starts the refresh. */
    private void animateTo(int target, final boolean refreshAtEnd) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != animator) return;
                animator = null;
                if (refreshAtEnd) {
                    setState(RefreshState.RefreshReleased);
                    if (multiListener != null) {
                        int hh = header().getMeasuredHeight();
                        multiListener.onHeaderStartAnimator(header, hh, hh * 2);
                    }
                    setState(RefreshState.Refreshing);
                    if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
                    if (multiListener != null) multiListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setState(RefreshState.None);
                }
            }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        if (defaultHeader != null) {
            defaultHeader.setText(newState == RefreshState.ReleaseToRefresh ? "释放立即刷新"
                    : newState == RefreshState.Refreshing ? "正在刷新..."
                    : newState == RefreshState.RefreshFinish ? "刷新完成" : "下拉可以刷新");
        }
        if (multiListener != null) multiListener.onStateChanged(this, old, newState);
    }
}
