package com.zenlevik.pluginlib.bus;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * A user's handle on the app-wide RxBus: it keeps its own subscriptions, so unsubscribe() ends
 * only those.
 */
public class RxEventBus {
    private final RxBus rxBus;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public RxEventBus(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public <T> void subscribe(Class<T> eventType, Action1<T> action) {
        subscriptions.add(rxBus.toObservable(eventType).subscribe(action));
    }

    public void post(Object event) {
        rxBus.post(event);
    }

    public void unsubscribe() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }
}
