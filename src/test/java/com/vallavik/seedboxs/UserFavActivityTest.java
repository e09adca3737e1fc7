/*
 * Checks UserFavActivity's favourites list against LitePal rows that each test inserts:
 * newest-first paging of 20 rows, retrying a failed next page, the empty status, opening a detail
 * screen and reloading on its result, swipe-to-delete and pull-to-refresh. Each favourite is
 * written twice, once as a MagneticFavHashinfoModel holding the detail and once as a UserFavModel
 * index row whose add time orders the list, and both rows share one 40-digit hash. Rows reach the
 * screen asynchronously, so checks of loaded data go through await, which pumps the main looper
 * until the condition holds.
 */
package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import com.android.model.MagneticFavHashinfoModel;
import com.android.model.UserFavModel;
import com.vallavik.seedboxs.home.mvp.magnetic.MagneticDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UserFavActivityTest {

    static void await(Callable<Boolean> done) throws Exception {
        // Up to 400 rounds of idling plus a 10 ms sleep, about 4 seconds, before the final assert
        // fails the test.
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    /** Favourite number i, added i minutes after the first. */
    static void fav(int i) {
        // %040d zero-pads the number to 40 digits, e.g. 21 becomes 38 zeros followed by 21, so
        // each favourite has a distinct hash of the same length.
        String hash = String.format("%040d", i);
        MagneticFavHashinfoModel record = new MagneticFavHashinfoModel();
        record.setInfo_hash(hash);
        record.setTitle("Movie " + i);
        record.setMagneticUrl("magnet:?xt=urn:btih:" + hash);
        record.save();
        // The index row repeats the hash and title; deleting it, as the retry test does, removes
        // that favourite from the list's paging.
        UserFavModel index = new UserFavModel("magnetic");
        index.setInfo_hash(hash);
        index.setTitle("Movie " + i);
        index.setAdd_datetime(new Date(1700000000000L + i * 60000L));
        index.save();
    }

    static UserFavActivity open(int rows) throws Exception {
        UserFavActivity activity = Robolectric.buildActivity(UserFavActivity.class).setup().get();
        // Waits for the row count and also for row 0 to be bound, since view holders exist only
        // after layout.
        await(() -> activity.adapter.getData().size() == rows && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    static String title(UserFavActivity activity, int position) {
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listsNewestFirstAndLoadsTheNextPageOnScroll() throws Exception {
        for (int i = 1; i <= 23; i++) fav(i);
        // 23 favourites give a first page of 20 rows and a second page of 3.
        UserFavActivity activity = open(20);
        assertEquals("Movie 23", title(activity, 0));
        assertEquals("Movie 22", title(activity, 1));

        // Scrolling to position 20 brings the load-more footer into view, which asks for page 2.
        activity.recyclerView.scrollToPosition(20);
        await(() -> activity.adapter.getData().size() == 23);
        activity.recyclerView.scrollToPosition(22);
        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(22) != null);
        // Position 22 is the last of the 23 rows, the oldest favourite.
        assertEquals("Movie 1", title(activity, 22));
    }

    /** Brings the load-more footer into view and returns it once its text is this. */
    static TextView footer(RecyclerView list, int position, String text) throws Exception {
        // The footer follows the last data row, so its position equals the row count; the poll
        // also waits for its text to reach the expected state.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null
                && text.equals(((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString()));
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aFailedNextPageIsAskedForAgainOnRetry() throws Exception {
        for (int i = 1; i <= 21; i++) fav(i);
        UserFavActivity activity = open(20);
        // With row 21's index gone after page 1 has loaded, the next-page load ends with the
        // failed footer.
        LitePal.deleteAll(UserFavModel.class, "info_hash=?", String.format("%040d", 21));
        footer(activity.recyclerView, 20, "Loading failed, tap to retry");
        // A new favourite is added before the retry, so the repeated request finds one row and the
        // list grows to 21.
        fav(22);
        footer(activity.recyclerView, 20, "Loading failed, tap to retry").performClick();
        await(() -> activity.adapter.getData().size() == 21);
    }

    @Test
    public void showsTheEmptyStatusWithoutFavourites() throws Exception {
        UserFavActivity activity = Robolectric.buildActivity(UserFavActivity.class).setup().get();
        // isShown is true only when the status view and all its parents are visible.
        await(() -> activity.findViewById(R.id.status_empty).isShown());
        assertEquals(0, activity.adapter.getData().size());
    }

    @Test
    public void rowOpensTheDetailAndIsRefreshedOnReturn() throws Exception {
        fav(1);
        fav(2);
        UserFavActivity activity = open(2);
        // Position 1 holds fav(1), the older of the two, because the list is newest first.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MagneticDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("magnetic_yyp", intent.getStringExtra("SEND_SEARCH_TYPE"));
        assertEquals(String.format("%040d", 1), intent.getStringExtra("SEND_INFO_HASH"));
        assertFalse(intent.getBooleanExtra("SEND_IS_SHOW_FAV", true));

        // Renaming the stored detail row before the result is delivered shows that the list
        // rereads it on return.
        MagneticFavHashinfoModel record = LitePal.where("info_hash=?", String.format("%040d", 1)).findFirst(MagneticFavHashinfoModel.class);
        record.setTitle("Renamed");
        record.save();
        // Delivers the result for the started intent with code 120 and no data, which is what
        // triggers the reload here.
        shadowOf(activity).receiveResult(intent, 120, null);
        await(() -> "Renamed".equals(title(activity, 1)));
    }

    @Test
    public void swipeRemovesAFavouriteAndPullToRefreshReloads() throws Exception {
        fav(1);
        fav(2);
        UserFavActivity activity = open(2);
        // The ItemTouchHelper is attached as the list's first item decoration; its callback is
        // read by reflection so a swipe can be delivered without touch events.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(activity.recyclerView.getItemDecorationAt(0));
        // Position 0 is fav(2), the newest, so its index row is the one that must disappear.
        swipe.onSwiped(activity.recyclerView.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(1, activity.adapter.getData().size());
        await(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LitePal.where("info_hash=?", String.format("%040d", 2)).findFirst(UserFavModel.class));
        assertNotNull(LitePal.where("info_hash=?", String.format("%040d", 1)).findFirst(UserFavModel.class));

        fav(3);
        // The refresh listener is private as well; calling onRefresh directly acts like a pull
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.refreshLayout)).onRefresh();
        await(() -> activity.adapter.getData().size() == 2 && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // After the reload the list holds fav(3) and fav(1), newest first.
        assertEquals("Movie 3", title(activity, 0));
        assertEquals("Movie 1", title(activity, 1));
    }
}
