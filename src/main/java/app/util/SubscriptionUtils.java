/*
 * Null-tolerant helpers for rx Subscriptions: isActive is false for null or unsubscribed ones, and
 * unsubscribeAll skips null entries.
 */
package app.util;

import rx.Subscription;

public class SubscriptionUtils {
    public static boolean isActive(Subscription subscription) {
        return subscription != null && !subscription.isUnsubscribed();
    }

    public static void unsubscribeAll(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    }
}
