/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.crud.async;

import org.litepal.crud.callback.FindCallback;

import java.util.concurrent.Callable;

/** Returned by FluentQuery.findFirstAsync. */
public class FindExecutor extends AsyncExecutor {
    public FindExecutor(Callable<?> work) {
        super(work);
    }

    public void listen(final FindCallback callback) {
        start(result -> {
            if (callback != null) callback.onFinish(result);
        });
    }
}
