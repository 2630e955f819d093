/*
 * Watches a RecyclerView's scrolling and asks IMugenCallbacks for the next page: each onScrolled
 * call runs checkLoadMore, which reads the callbacks' state and the last visible position. Besides
 * the callbacks, the loadMoreEnabled flag is the only state it keeps. The static helpers only read
 * or move the list through its LayoutManager, handling LinearLayoutManager (and so
 * GridLayoutManager) and StaggeredGridLayoutManager; the find helpers give NO_POSITION for any
 * other.
 */
package com.callelia.fitness.view.recyclerhelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Loads a list's next page when it is scrolled near its end: once the last visible item is
 * within getLoadMoreOffset() of the last one, and load more is on (the default), no load is
 * running and not all items have come, it calls onLoadMore. Also the scroll helpers the lists
 * share.
 */
public class MugenLoadUtil {

    private final IMugenCallbacks callbacks;
    private boolean loadMoreEnabled = true;

    private MugenLoadUtil(RecyclerView recyclerView, IMugenCallbacks callbacks) {
        this.callbacks = callbacks;
        // checkLoadMore is only reached through onScrolled; nothing here calls it when the data
        // changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkLoadMore(rv);
            }
        });
    }

    public static MugenLoadUtil newInstance(RecyclerView recyclerView, IMugenCallbacks callbacks) {
        return new MugenLoadUtil(recyclerView, callbacks);
    }

    public void setIsLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        // The callback checks come first, so a load in progress or a finished list ends the check
        // before the layout manager is asked.
        if (!loadMoreEnabled || callbacks.isLoading() || callbacks.hasLoadedAllItems()) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        int total = lm.getItemCount();
        int last = findLastVisibleItemPosition(recyclerView);
        // Example: a total of 20 and an offset of 3 give a threshold of 16, so a last visible
        // position from 16 to 19 starts a load; an empty list (total 0) never does. Each scroll
        // step that meets this while isLoading() is false calls onLoadMore again.
        if (total > 0 && last >= total - 1 - callbacks.getLoadMoreOffset()) {
            callbacks.onLoadMore();
        }
    }

    public static int findFirstCompletelyVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            // Each span reports its own first fully visible position, and a span with none gives
            // NO_POSITION; the loop keeps the smallest real one, so spans [NO_POSITION, 4, 3] give
            // 3.
            int[] p = ((StaggeredGridLayoutManager) lm).findFirstCompletelyVisibleItemPositions(null);
            int min = RecyclerView.NO_POSITION;
            for (int i : p) {
                if (i != RecyclerView.NO_POSITION && (min == RecyclerView.NO_POSITION || i < min)) {
                    min = i;
                }
            }
            return min;
        }
        return RecyclerView.NO_POSITION;
    }

    public static int findLastVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            // Starting from NO_POSITION (-1) lets Math.max pass over spans that report none; spans
            // [7, 9] give 9.
            int max = RecyclerView.NO_POSITION;
            for (int i : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                max = Math.max(max, i);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }

    /** The height of the item at position, 0 if it is not laid out. */
    public static int getItemHeight(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        View view = lm == null ? null : lm.findViewByPosition(position);
        return view == null ? 0 : view.getHeight();
    }

    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    public static void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    /** Scrolls so that the item's top sits offset px below the list's top. */
    public static void scrollToPositionWithOffset(RecyclerView recyclerView, int position, int offset) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and StaggeredGridLayoutManager can place the item at an offset;
        // any other layout manager just scrolls the item into view and drops the offset.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, offset);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) lm).scrollToPositionWithOffset(position, offset);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
