/*
 * Ties the analytics events that follow to one user id and name.
 */
package analytics;

/**
 * Tells the analytics service which user the following events belong to.
 */
public interface Tracker {
    void identifyUser(String userId, String username);
}
