/*
 * An Rx operator that forwards every value and completion to the child while remembering the
 * latest value. It then passes that value to an action just before completion. Errors are
 * forwarded without calling the action.
 */
package app.repo;

import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.Observable;
import rx.Subscriber;

/**
 * Operator that remembers the last value from the source observable and hands it
 * to an action when the source completes.
 *
 * @param <T> value type
 */
public final class LastValueOperator<T> implements Observable.Operator<T, T> {
    final Action1<T> action;
    /**
     * One operator instance holds a single lastValue shared by every subscription it is lifted
     * into.
     */
    T lastValue;

    public LastValueOperator(final Action1<T> action) {
        this.action = action;
        this.lastValue = null;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        Subscriber<T> parent = new Subscriber<T>(child) {
            @Override
            public void onCompleted() {
                if (!child.isUnsubscribed()) {
                    try {
                        // The action is skipped when nothing was emitted or when the last value
                        // was null. It runs before the child completes.
                        if (lastValue != null) {
                            action.call(lastValue);
                        }
                        child.onCompleted();
                    } catch (Throwable t) {
                        // A failure in the action or in the child's completion is routed through
                        // throwOrReport, which rethrows fatal errors and reports others to the
                        // child.
                        Exceptions.throwOrReport(t, child);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!child.isUnsubscribed()) {
                    child.onError(e);
                }
            }

            @Override
            public void onNext(T t) {
                // Values arriving after the child unsubscribes are neither remembered nor
                // forwarded.
                if (!child.isUnsubscribed()) {
                    lastValue = t;
                    child.onNext(t);
                }
            }
        };
        return parent;
    }
}
