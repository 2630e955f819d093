/*
 * Rows come from one list that setData takes as given, without copying, so later changes the
 * caller makes to it show after the next notify, and getData hands out that same list. A null list
 * counts as zero rows.
 */
package com.drarebex.senssuncloud.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.base.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that keeps its items; each row's holder inflates its own layout.
 */
public abstract class MyRecyclerViewAdapter<T, VH extends MyRecyclerViewAdapter.ViewHolder>
        extends BaseRecyclerViewAdapter<VH> {

    private List<T> mDataSet = new ArrayList<>();

    public MyRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public List<T> getData() {
        return mDataSet;
    }

    /**
     * Null is accepted as well: the count becomes 0 and clearData then does nothing.
     */
    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mDataSet != null) {
            mDataSet.clear();
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    public abstract class ViewHolder extends BaseRecyclerViewAdapter<VH>.ViewHolder {

        public ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
