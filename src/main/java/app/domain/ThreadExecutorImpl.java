/*
 * Runs background tasks on a pool of at most three threads fed by an unbounded queue. execute
 * rejects null before passing work to the pool, and JobThreadFactory gives every pool thread a
 * numbered name.
 */
package app.domain;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A small thread pool for background work. Idle threads end after the keep-alive time and are
 * created again when new work comes.
 */
@Singleton
public class ThreadExecutorImpl implements ThreadExecutor {
    private static final int CORE_POOL_SIZE = 3;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public ThreadExecutorImpl() {
        // Core and maximum are both three, and the LinkedBlockingQueue is unbounded, so the pool
        // never grows past three threads; a fourth concurrent task waits in the queue rather than
        // being rejected.
        this.threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new JobThreadFactory());
        // Lets core threads end after 10 idle seconds too, so an idle pool holds no threads at
        // all.
        this.threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable runnable) {
        // Checked here so the caller gets this IllegalArgumentException and its message instead of
        // the pool's own null handling.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // Names run android_0, android_1 and so on; the atomic counter keeps them unique
            // across concurrent creation, and threads created after a timeout continue the
            // sequence.
            return new Thread(runnable, "android_" + counter.getAndIncrement());
        }
    }
}
