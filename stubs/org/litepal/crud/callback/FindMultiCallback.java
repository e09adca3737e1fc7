/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.crud.callback;

import java.util.List;

/** Result of findAsync, delivered on the main thread (an empty list when no row matched). */
public interface FindMultiCallback {
    <T> void onFinish(List<T> list);
}
