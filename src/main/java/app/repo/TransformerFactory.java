package app.repo;

import executor.RetryPolicy;
import executor.ThreadExecutor;
import rx.Observable;
import schedulers.SchedulerFactory;

public class TransformerFactory {

    private final ThreadExecutor subscribeScheduler;
    private final RetryPolicy retryPolicy;

    /**
     * Built once in the constructor. The raw type lets this single instance be handed out for
     * every T.
     */
    private final Observable.Transformer transformer;

    public TransformerFactory(ThreadExecutor subscribeScheduler, RetryPolicy retryPolicy) {
        this.subscribeScheduler = subscribeScheduler;
        this.retryPolicy = retryPolicy;
        this.transformer = createTransformer();
    }

    private <T> Observable.Transformer<T, T> createTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Every stream gets the scheduler and retry policy given to the constructor.
                // retryPolicy.get() is called each time the transformer is applied.
                return observable
                        .I(SchedulerFactory.create(subscribeScheduler))
                        .z(retryPolicy.get(), true);
            }
        };
    }

    public <T> Observable.Transformer<T, T> getTransformer() {
        return transformer;
    }
}
