/*
 * A process-wide registry of observers. It passes each posted update to every registered observer
 * and reports whether any of them handled it.
 */
package com.callelia.fitness.util.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 被观察者（单例）：登记观察者，把数据更新依次分发给它们。
 */
public class ClassConcrete {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ClassConcrete instance;

    /**
     * Copy-on-write, so observers may be added or removed during postDataUpdate while its loop
     * goes on over its snapshot.
     */
    private final List<ClassObserver> observers = new CopyOnWriteArrayList<>();

    private ClassConcrete() {
    }

    public static ClassConcrete getInstance() {
        if (instance == null) {
            synchronized (ClassConcrete.class) {
                if (instance == null) {
                    instance = new ClassConcrete();
                }
            }
        }
        return instance;
    }

    public void addObserver(ClassObserver observer) {
        // A null observer and one already present (compared by equals) are ignored.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(ClassObserver observer) {
        observers.remove(observer);
    }

    /**
     * 通知所有观察者；至少一个处理了就返回 true。
     */
    public boolean postDataUpdate(Object data) {
        boolean handled = false;
        for (ClassObserver observer : observers) {
            if (observer.onDataUpdate(data)) {
                handled = true;
            }
        }
        return handled;
    }
}
