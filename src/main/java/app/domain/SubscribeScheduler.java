/*
 * DefaultSchedulers implements this and returns the same main-thread scheduler.
 */
package app.domain;

import rx.Scheduler;

/**
 * The scheduler TransformerFactory observes on (it calls get() each time it is applied).
 */
public interface SubscribeScheduler {
    Scheduler get();
}
