/*
 * Bridges an RxJava 2 ObservableSource to an RxJava 1 Observable. Each RxJava 1 subscriber
 * subscribes to the source anew, as a Flowable, and receives the Reactive Streams Subscription in
 * onSubscribe. From then on it pulls items through an RxJava 1 Producer and stops them through an
 * unsubscribe hook.
 */
package interop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;


import rx.Producer;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Hands an RxJava 2 stream to RxJava 1 code: the items, the error and the completion are passed on, the
 * requests of the RxJava 1 subscriber go upstream under the given backpressure strategy, and unsubscribing
 * cancels the RxJava 2 side.
 */
public final class RxAdapter {

    private RxAdapter() {
    }

    /**
     * Nothing runs until the returned Observable is subscribed. The strategy decides what the
     * Flowable does with items the RxJava 1 side has not yet requested.
     */
    public static <T> rx.Observable<T> toObservable(final ObservableSource<T> source, final BackpressureStrategy strategy) {
        return rx.Observable.unsafeCreate(new rx.Observable.OnSubscribe<T>() {
            @Override
            public void call(final rx.Subscriber<? super T> child) {
                Observable.wrap(source).toFlowable(strategy).subscribe(new Subscriber<T>() {
                    @Override
                    public void onSubscribe(final Subscription s) {
                        // Unsubscribing the RxJava 1 subscriber cancels the upstream Subscription,
                        // which ends the RxJava 2 source's work for that subscriber.
                        child.add(Subscriptions.create(new Action0() {
                            @Override
                            public void call() {
                                s.cancel();
                            }
                        }));
                        child.setProducer(new Producer() {
                            @Override
                            public void request(long n) {
                                // Only positive amounts go upstream; zero or negative requests
                                // from the RxJava 1 side are dropped.
                                if (n > 0) {
                                    s.request(n);
                                }
                            }
                        });
                    }

                    @Override
                    public void onNext(T t) {
                        child.onNext(t);
                    }

                    @Override
                    public void onError(Throwable t) {
                        child.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        child.onCompleted();
                    }
                });
            }
        });
    }
}
