package subscription;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * Holds one replaceable Subscription. EmptySubscription.INSTANCE marks it as permanently
 * unsubscribed, while null means empty but still live.
 */
public final class ReplaceableSubscription extends AtomicReference<Subscription> implements Subscription {
    /**
     * Sets the Subscription atomically or cancels it if
     * the container contains a cancelled instance.
     *
     * @param next the new Subscription, may be null
     * @return true if the operation succeeded, false if the container has been cancelled
     */
    public boolean replace(Subscription next) {

        for (; ; ) {
            Subscription current = get();
            // Once terminated, every incoming subscription is unsubscribed at once so that none
            // keeps running.
            if (current == EmptySubscription.INSTANCE) {
                if (next != null) {
                    next.unsubscribe();
                }
                return false;
            }
            // On a lost race, loop and read again. The replaced subscription is left running.
            if (compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /**
     * Unsubscribes the previous and sets the Subscription atomically or
     * cancels this and the new Subscription if the container contains a cancelled instance.
     *
     * @param next the new Subscription, may be null
     * @return true if the operation succeeded, false if the container has been cancelled
     */
    public boolean replaceAndUnsubscribe(Subscription next) {
        for (; ; ) {
            Subscription current = get();
            if (current == EmptySubscription.INSTANCE) {
                if (next != null) {
                    next.unsubscribe();
                }
                return false;
            }
            if (compareAndSet(current, next)) {
                // Only the caller that won the swap unsubscribes the old value, so it is cancelled
                // exactly once.
                if (current != null) {
                    current.unsubscribe();
                }
                return true;
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return get() == EmptySubscription.INSTANCE;
    }

    @Override
    public void unsubscribe() {
        Subscription current = get();
        EmptySubscription d = EmptySubscription.INSTANCE;
        if (current != d) {
            // getAndSet lets only one concurrent caller receive the live subscription and
            // unsubscribe it.
            current = getAndSet(d);
            if (current != d) {
                if (current != null) {
                    current.unsubscribe();
                }
            }
        }
    }
}
