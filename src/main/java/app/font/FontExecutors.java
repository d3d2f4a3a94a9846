/*
 * Supplies the threading used by font loading. It builds single-thread pools whose threads set
 * their own priority. It runs tasks asynchronously and posts each result to the handler from
 * MainThreadHandler. It also offers a blocking submit with a time limit.
 */
package app.font;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.callback.ResultCallback;

/**
 * Helper class for creating a few Threads
 */
class FontExecutors {

    static ThreadPoolExecutor createExecutor(String name, int priority, int timeout) {
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(name, priority);
        // No core threads, at most one, and an unbounded queue: tasks run one at a time on a
        // thread started on demand that ends after timeout idle milliseconds.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(
                0, 1,
                timeout, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(),
                priorityThreadFactory
        );
        // Needs a positive timeout; ThreadPoolExecutor rejects zero or less here with
        // IllegalArgumentException.
        poolExecutor.allowCoreThreadTimeOut(true);
        return poolExecutor;
    }

    static <T> void executeAsync(Executor executor, final Callable<T> callable,
                                        final ResultCallback<T> resultCallback) {
        Handler handler = MainThreadHandler.get();

        executor.execute(new CallbackRunnable<T>(handler, callable, resultCallback));
    }

    static <T> T submitWithTimeout(ExecutorService service, Callable<T> task, int timeout) throws InterruptedException {
        Future<T> f = service.submit(task);
        try {
            // On timeout the task is not cancelled and keeps running on the pool.
            return f.get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // A failure inside the task surfaces as an unchecked RuntimeException wrapping the
            // ExecutionException.
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            // Callers catch only InterruptedException, which then covers both interruption and
            // timeout.
            throw new InterruptedException("timeout");
        }
    }

    private static class PriorityThreadFactory implements ThreadFactory {

        private String name;
        private int priority;

        PriorityThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, name, priority);
        }

        private static class PriorityThread extends Thread {

            private final int priority;

            PriorityThread(Runnable target, String name, int priority) {
                super(target, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // Process.setThreadPriority affects the calling thread, so it is called inside run
                // on the new thread itself.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    private static class CallbackRunnable<T> implements Runnable{
        private ResultCallback<T> callback;
        private Callable<T> callable;
        private Handler handler;

        CallbackRunnable(Handler handler, Callable<T> callable, ResultCallback<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T result;

            try {
                result = callable.call();
            } catch (Exception e) {
                result = null;
            }

            final T finalResult = result;
            // The callback runs on the handler's thread, not on the pool thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(finalResult);
                }
            });
        }
    }
}
