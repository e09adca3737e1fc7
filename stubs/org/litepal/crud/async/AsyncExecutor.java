/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the async executors. As in LitePal, the work starts when listen() is called. It runs on
 * one shared background thread (so async calls run in the order they were started), and the
 * result, or an exception thrown by the work, is posted to the main looper.
 */
public abstract class AsyncExecutor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });

    private final Callable<?> work;

    /** Receives the result on the main thread. */
    protected interface Delivery {
        void deliver(Object result);
    }

    protected AsyncExecutor(Callable<?> work) {
        this.work = work;
    }

    protected void start(final Delivery delivery) {
        WORKER.execute(() -> {
            Runnable done;
            try {
                final Object result = work.call();
                done = () -> delivery.deliver(result);
            } catch (final Exception e) {
                done = () -> {
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                };
            }
            new Handler(Looper.getMainLooper()).post(done);
        });
    }
}
