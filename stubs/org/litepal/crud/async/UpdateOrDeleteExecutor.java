/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

/** Returned by LitePal.deleteAllAsync. */
public class UpdateOrDeleteExecutor extends AsyncExecutor {
    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        super(work);
    }

    public void listen(final UpdateOrDeleteCallback callback) {
        start(result -> {
            if (callback != null) callback.onFinish((Integer) result);
        });
    }
}
