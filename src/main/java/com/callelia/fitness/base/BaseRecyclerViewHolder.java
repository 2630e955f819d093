/*
 * Base row holder. The constructor binds annotated views with ButterKnife and then runs initView
 * and setListener once per holder. bindData stores the item and its data position before calling
 * initData on every bind, so initData can read both. Subclasses override the three empty hooks.
 */
package com.callelia.fitness.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder implements BaseGUIInterface {

    protected View convertView;

    protected T item;

    protected int position;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
        ButterKnife.bind(this, itemView);
        initView();
        setListener();
    }

    public void bindData(int position, T data) {
        this.item = data;
        this.position = position;
        initData();
    }

    public Context getContext() {
        return this.convertView != null ? this.convertView.getContext() : null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }


}
