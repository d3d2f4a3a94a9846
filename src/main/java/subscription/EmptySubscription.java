package subscription;

import rx.Subscription;

/**
 * Terminal marker for ReplaceableSubscription. Unsubscribing it does nothing.
 */
public enum EmptySubscription implements Subscription {
    INSTANCE;

    /**
     * Always returns {@code true}.
     *
     * @return {@code true}
     */
    @Override
    public boolean isUnsubscribed() {
        return true;
    }

    @Override
    public void unsubscribe() {
        // empty
    }
}
