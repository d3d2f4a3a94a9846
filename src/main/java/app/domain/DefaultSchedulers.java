/*
 * Builds one Rx scheduler that runs work on the Android main thread, and returns it from both
 * interface methods.
 */
package app.domain;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Main-thread scheduler. AppModule2 binds this one instance both as PostExecutionThread and as
 * SubscribeScheduler.
 */
@Singleton
public class DefaultSchedulers implements PostExecutionThread, SubscribeScheduler {
    private final Scheduler mainThread;

    @Inject
    public DefaultSchedulers() {
        // Bound to the main Looper, so every posted Runnable runs on the UI thread whichever
        // thread schedules it.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Schedulers.from wraps the Executor; work is always queued through handler.post and never
        // runs inline on the caller.
        this.mainThread = Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        });
    }

    @Override
    public Scheduler getScheduler() {
        return mainThread;
    }

    /**
     * Same instance as getScheduler.
     */
    @Override
    public Scheduler get() {
        return mainThread;
    }
}
