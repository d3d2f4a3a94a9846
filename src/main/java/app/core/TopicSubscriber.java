/*
 * Contract for joining all push topics and leaving one user's topics.
 */
package app.core;

public interface TopicSubscriber {
    void subscribeAll();
    void unsubscribe(String userId);
}
