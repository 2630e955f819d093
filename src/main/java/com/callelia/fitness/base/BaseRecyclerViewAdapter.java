/*
 * Turns a shared list into RecyclerView rows: an optional header at position 0, one row per data
 * item, and an optional footer at the end. getItemCount and getItemViewType work out this layout
 * from headerView and hasFooter. onCreateViewHolder builds each row type through the
 * RecyclerViewHolderManager or FooterHolder, and onBindViewHolder shifts positions by one when a
 * header exists. In grid and staggered-grid layouts, header and footer rows span the full width.
 */
package com.callelia.fitness.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {

    /**
     * View type codes returned by getItemViewType and dispatched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_NORMAL = 2;
    public static final int VIEW_TYPE_FOOTER = 3;


    private boolean isShowAdapterAnimation = false;
    private int mDuration = 300;//动画时长
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();//差值器
    private boolean isFirstOnly = true;


    /** item数据集合 */
    protected List<T> data;
    /**
     * Layout resource inflated for every normal row.
     */
    protected int itemId;
    /** 头部view */
    protected View headerView;

    /** 是否显示底部view */
    protected boolean hasFooter;

    protected RecyclerViewHolderManager mRecyclerViewHolderManager;

    /**
     * Stores the caller's list itself rather than a copy, so changes made to it appear after a
     * notify call.
     */
    public BaseRecyclerViewAdapter(List<T> data, int itemId, RecyclerViewHolderManager mRecyclerViewHolderManager) {
        this.itemId = itemId;
        this.data = data;
        this.mRecyclerViewHolderManager = mRecyclerViewHolderManager;
    }

    public void setHeaderView(View headerView) {
        // A header set where there was none adds row 0, and one cleared removes it.
        boolean hadHeader = this.headerView != null;
        this.headerView = headerView;
        if (!hadHeader && headerView != null) {
            this.notifyItemInserted(0);
        } else if (hadHeader && headerView == null) {
            this.notifyItemRemoved(0);
        } else {
            // Otherwise row 0 is redrawn, including when neither the old nor the new header
            // exists.
            this.notifyItemChanged(0);
        }
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    /**
     * Only sets the flag; the row count changes at the next notify call.
     */
    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with a header, three items and a footer, position 0 is the header,
        // positions 1 to 3 are normal rows and position 4 is the footer.
        if(headerView != null && position == 0) {
            return VIEW_TYPE_HEADER;
        }else if(this.isHasFooter() && position == this.getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        if(viewType == VIEW_TYPE_NORMAL) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(this.itemId, parent, false);
            holder = mRecyclerViewHolderManager.createHolder(itemView);
        }else if(viewType == VIEW_TYPE_HEADER) {
            holder =  mRecyclerViewHolderManager.createHeader(headerView);
        }else if(viewType == VIEW_TYPE_FOOTER) {
            holder = FooterHolder.getFooterHolder(parent);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        if(holder == null) {
            return;
        }
        int type = this.getItemViewType(position);
        if(type == VIEW_TYPE_NORMAL) {
            if(headerView != null) {
                // When a header takes row 0, row 1 maps to data index 0.
                int curPosition = position - 1;
                holder.bindData(curPosition, getItem(curPosition));
            }else {
                holder.bindData(position, getItem(position));
            }
        }else if(type == VIEW_TYPE_HEADER) {
            // The header row is bound with no item.
            holder.bindData(0, null);
        }else if(type == VIEW_TYPE_FOOTER) {
            if(holder.itemView == null) {
                return;
            }
            // Footer rows need no data; in a staggered grid they are only made to span all
            // columns.
            ViewGroup.LayoutParams lps = holder.itemView.getLayoutParams();
            if(lps == null) {
                return;
            }
            if (lps instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams)lps).setFullSpan(true);
            }
        }
    }

    public Animator[] getAnimators(View view) {
        // Scales the view from half to full size on both axes.
        return new ObjectAnimator[] {
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
        };
    }
    public void setIsShowAdapterAnimation(boolean isShowAdapterAnimation) {
        this.isShowAdapterAnimation = isShowAdapterAnimation;
    }

    @Override
    public int getItemCount() {
        // The count is the data size plus one for a header and one for a footer; a null list
        // counts as zero items.
        int size = data == null ? 0 : data.size();
        if(headerView != null) {
            size += 1;
        }
        if(this.isHasFooter()) {
            size += 1;
        }
        return size;
    }


    public T getItem(int position) {
        // A position outside the data gives null instead of throwing.
        if(position > -1 && position < data.size()) {
            return data.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if(holder.itemView == null) {
            return;
        }
        ViewGroup.LayoutParams lps = holder.itemView.getLayoutParams();
        if(lps == null) {
            return;
        }

        // In a staggered grid the header is made full-span when it is attached, because
        // onBindViewHolder does not do this for the header.
        if(headerView != null) {
            int position = holder.getLayoutPosition();
            if (position == 0 && lps instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams)lps).setFullSpan(true);
            }
        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager == null) {
            return;
        }
        // Replaces the grid's span lookup so header and footer take every span and each data row
        // takes one; with 3 spans the header fills a whole line and items sit three to a line.
        if(layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return (type == VIEW_TYPE_HEADER || type == VIEW_TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public List<T> getData() {
        return data;
    }
}
