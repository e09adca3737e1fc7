/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

/** Returned by FluentQuery.findAsync. */
public class FindMultiExecutor extends AsyncExecutor {
    public FindMultiExecutor(Callable<? extends List<?>> work) {
        super(work);
    }

    public void listen(final FindMultiCallback callback) {
        start(result -> {
            if (callback != null) callback.onFinish((List<?>) result);
        });
    }
}
