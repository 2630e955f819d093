package com.callelia.fitness.base;

/**
 * The three steps a view part (holder, popup window) sets itself up in.
 */
public interface BaseGUIInterface {

    void initView();

    void initData();

    void setListener();
}
