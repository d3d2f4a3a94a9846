package app.domain;

import java.util.concurrent.Executor;

/**
 * The executor that background work is subscribed on. TransformerFactory turns it into an Rx
 * scheduler with Schedulers.from; AppModule2 binds it to ThreadExecutorImpl.
 */
public interface ThreadExecutor extends Executor {
}
