/*
 * Describes a registration by invoker hash, code, priority and event type. equals and hashCode use
 * all four, so it serves as a map key in EventManager and must not change while stored there. The
 * poster reads priority as one of the MODE constants to choose how to deliver.
 */
package com.bridelia.net.video.eventbus;

public class Subscription {

    /**
     * Default mode: the poster drops the event without delivering it.
     */
    public static final int MODE_DEFAULT = 1;
    /**
     * Direct mode: the poster thread calls the invoker itself.
     */
    public static final int MODE_DIRECT = 1 << 1;

    /**
     * Main mode: delivery is posted to the main thread.
     */
    public static final int MODE_MAIN = 3;

    private int invokerHash;
    private int priority;
    private int code;

    private Class<?> eventType;

    protected int getPriority() {
        return priority;
    }

    protected void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    @Override
    public boolean equals(Object obj) {

        boolean result = false;

        if (obj == null) return false;

        if (obj instanceof Subscription) {
            Subscription subscription = (Subscription) obj;
            result = subscription.invokerHash == invokerHash && subscription.code == code
                    && subscription.priority == priority
                    && subscription.getEventType().getName() == eventType.getName();
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 fold; a null event type adds 0, so a subscription can be
        // hashed before register sets its type.
        int result = invokerHash;
        result = 31 * result + code;
        result = 31 * result + priority;
        result = 31 * result + (eventType == null ? 0 : eventType.getName().hashCode());
        return result;
    }

    protected int getInvokerHash() {
        return invokerHash;
    }

    protected void setInvokerHash(int invokerHash) {
        this.invokerHash = invokerHash;
    }

    protected Class<?> getEventType() {
        return eventType;
    }

    protected void setEventType(Class<?> eventType) {
        this.eventType = eventType;
    }
}
