/*
 * Supplies a value of type T, which the repositories here use for their error actions.
 */
package app.injection;

public interface SchedulerProvider<T> {

    T get();

}
