package com.callelia.fitness.base;

/**
 * A presenter bound to its view while the view lives.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();

    boolean isViewNull();
}
