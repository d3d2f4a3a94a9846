/*
 * DefaultSchedulers implements this; getScheduler returns its main-thread scheduler.
 */
package app.domain;

import rx.Scheduler;

/**
 * The thread results are delivered on: the Android main thread.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
