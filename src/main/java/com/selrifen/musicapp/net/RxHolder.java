/*
 * Gathers request subscriptions into a single static CompositeSubscription shared by every caller
 * in the process; this class only adds to it.
 */
package com.selrifen.musicapp.net;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps every request's subscription in one CompositeSubscription.
 */
public class RxHolder {

    private static final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
