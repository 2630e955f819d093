package com.callelia.fitness.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull to refresh: pulled down at its top past the header's height and let go,
 * it shows "正在刷新..." and calls onRefresh until refreshComplete. With pull load on, a footer
 * at the end loads the next page (onLoadMore) when it is tapped or scrolled into view.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView header;
    private final TextView footer;
    private final int refreshHeight;
    private IXListViewListener listener;
    private boolean refreshing;
    private boolean pullLoadEnable;
    private boolean loading;
    private float lastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        header = text(context);
        addHeaderView(header, null, false);
        setHeaderHeight(0);
        footer = text(context);
        footer.setText("加载更多");
        footer.setHeight(refreshHeight);
        footer.setOnClickListener(v -> loadMore());
        setOnScrollListener(this);
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable && getFooterViewsCount() == 0) {
            addFooterView(footer, null, false);
        } else if (!enable) {
            removeFooterView(footer);
        }
    }

    /** Shows the refreshing header and calls onRefresh, as a pull would. */
    public void autoRefresh() {
        startRefresh();
    }

    /** Ends a refresh or a page load: the header closes and the footer reads "加载更多" again. */
    public void refreshComplete() {
        refreshing = false;
        loading = false;
        setHeaderHeight(0);
        footer.setText("加载更多");
    }

    private void startRefresh() {
        refreshing = true;
        setHeaderHeight(refreshHeight);
        header.setText("正在刷新...");
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void loadMore() {
        if (!pullLoadEnable || loading || refreshing) {
            return;
        }
        loading = true;
        footer.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // A closed header keeps 1 px, so that the list still measures it.
        header.setHeight(Math.max(height, 1));
        header.setVisibility(height > 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getFirstVisiblePosition() != 0) {
                    // Not at the top yet: a pull counts only from where the top is reached.
                    lastY = ev.getRawY();
                }
                float pull = ev.getRawY() - lastY;
                if (!refreshing && getFirstVisiblePosition() == 0 && pull > 0) {
                    int height = (int) (pull / 2);
                    setHeaderHeight(height);
                    header.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
                    return true;
                }
                break;
            default:
                if (!refreshing) {
                    if (header.getHeight() >= refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (pullLoadEnable && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
            loadMore();
        }
    }
}
