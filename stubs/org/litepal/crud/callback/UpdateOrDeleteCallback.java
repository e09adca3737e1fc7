/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.crud.callback;

/** Result of deleteAllAsync, delivered on the main thread. */
public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
