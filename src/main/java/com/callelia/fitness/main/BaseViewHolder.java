package com.callelia.fitness.main;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder of the list adapters: binds the row's views, keeps itself as the row's tag, and
 * fills the row for a position.
 */
public abstract class BaseViewHolder {

    protected View convertView;
    protected int position;

    public BaseViewHolder(View convertView) {
        this.convertView = convertView;
        ButterKnife.bind(this, convertView);
        convertView.setTag(this);
        initView();
        setListener();
    }

    public void initData(int position) {
        this.position = position;
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }
}
