package com.alveren.stcore;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps a screen's running requests so they end with the screen.
 */
public class RxManager {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        // After clear() a new set takes the next requests.
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /** Ends every request added so far. */
    public void clear() {
        subscriptions.unsubscribe();
    }
}
