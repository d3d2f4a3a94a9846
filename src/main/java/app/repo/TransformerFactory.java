/*
 * Builds one shared transformer when constructed and hands it out for every type. It subscribes on
 * a scheduler wrapping the given ThreadExecutor and observes on the scheduler from
 * SubscribeScheduler.get().
 */
package app.repo;

import app.domain.SubscribeScheduler;
import app.domain.ThreadExecutor;
import rx.Observable;
import rx.schedulers.Schedulers;

public class TransformerFactory {

    private final ThreadExecutor subscribeScheduler;
    private final SubscribeScheduler retryPolicy;

    /**
     * The raw transformer is returned as Transformer<T, T> for any T.
     */
    private final Observable.Transformer transformer;

    public TransformerFactory(ThreadExecutor subscribeScheduler, SubscribeScheduler retryPolicy) {
        this.subscribeScheduler = subscribeScheduler;
        this.retryPolicy = retryPolicy;
        this.transformer = createTransformer();
    }

    private <T> Observable.Transformer<T, T> createTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Passing true to observeOn delays errors until queued values are delivered.
                return observable
                        .subscribeOn(Schedulers.from(subscribeScheduler))
                        .observeOn(retryPolicy.get(), true);
            }
        };
    }

    public <T> Observable.Transformer<T, T> getTransformer() {
        return transformer;
    }
}
