/*
 * Base Epoxy holder that keeps the bound root view and binds ButterKnife fields on it, then runs
 * the init and setListener hooks in that order so that both hooks can already use the bound views.
 */
package com.alveren.stcore.epoxy;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class BaseEpoxyHolder extends EpoxyHolder {
    public View itemView;

    @CallSuper
    @Override
    protected void bindView(View itemView) {
        // getContext reads this field, so calling it before bindView has run throws a
        // NullPointerException.
        this.itemView = itemView;
        ButterKnife.bind(this, this.itemView);
        init();
        setListener();
    }


    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * 初始化数据
     */
    protected void init() {

    }

    /**
     * 设置监听
     */
    protected void setListener() {

    }
}
