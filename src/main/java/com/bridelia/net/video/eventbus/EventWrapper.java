/*
 * Carries one queued delivery: the matched subscription, the event object and the invoker that
 * will receive it. The poster reads all three. The setters let a queued wrapper's subscription or
 * event be replaced, but the invoker is fixed at construction.
 */
package com.bridelia.net.video.eventbus;

public class EventWrapper<T> {


    private Subscription subscription;
    private T event;
    private EventInvoker invoker;

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public T getEvent() {
        return event;
    }

    public void setEvent(T event) {
        this.event = event;
    }

    public EventWrapper(Subscription subscription, T event, EventInvoker invoker) {
        this.subscription = subscription;
        this.event = event;
        this.invoker = invoker;
    }

    public EventInvoker getInvoker() {
        return invoker;
    }
}
