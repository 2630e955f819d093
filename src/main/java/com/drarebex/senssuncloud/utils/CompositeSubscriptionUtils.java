package com.drarebex.senssuncloud.utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Collects the app's request subscriptions in one place. A subscription that has finished leaves
 * the collection, so it only holds the running ones.
 */
public class CompositeSubscriptionUtils {
    private static final CompositeSubscriptionUtils INSTANCE = new CompositeSubscriptionUtils();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private CompositeSubscriptionUtils() {
    }

    public static CompositeSubscriptionUtils getInstance() {
        return INSTANCE;
    }

    public void addSubscription(final Subscription subscription) {
        if (subscription instanceof rx.Subscriber) {
            ((rx.Subscriber<?>) subscription).add(rx.subscriptions.Subscriptions.create(new rx.functions.Action0() {
                @Override
                public void call() {
                    subscriptions.remove(subscription);
                }
            }));
        }
        subscriptions.add(subscription);
    }
}
