package com.callelia.fitness.util.observer;

/**
 * 观察者：收到 ClassConcrete 分发的数据更新。
 */
public interface ClassObserver {

    /**
     * @param data 通常是 EventBean
     * @return 是否处理了这次更新
     */
    boolean onDataUpdate(Object data);

    void postDataUpdate(Object data);
}
