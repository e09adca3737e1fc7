/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.crud.callback;

/** Result of findFirstAsync, delivered on the main thread (null when no row matched). */
public interface FindCallback {
    <T> void onFinish(T t);
}
