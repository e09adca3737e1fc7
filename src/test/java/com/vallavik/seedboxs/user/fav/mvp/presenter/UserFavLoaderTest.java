/*
 * Runs UserFavLoader's detail, add, list and delete paths against the LitePal favourites table,
 * reading the callbacks through RecordingView subclasses. Each await count matches the running
 * number of callbacks on that view. For the detail view that is 1 for the first load, 2 to 4 for
 * the three addFavorite calls (which report before returning), and then 5 and 6 for the later
 * loads. The short sleeps give each add a distinct time, so re-adding "a" makes it the newest and
 * page 1 lists a before b. After deletion, both loading and deleting "a" again report 333.
 */
package com.vallavik.seedboxs.user.fav.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.model.MagneticFavHashinfoModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.UserFavModel;
import com.android.model.UserFavPageModel;
import com.vallavik.seedboxs.RecordingView;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavDeleteListener;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavDetailView;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavListListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFavLoaderTest {

    static class Details extends RecordingView<UserFavModel> implements UserFavDetailView {
    }

    static class Lists extends RecordingView<UserFavPageModel> implements UserFavListListener {
    }

    static class Deletes extends RecordingView<String> implements UserFavDeleteListener {
    }

    /**
     * Builds an unsaved record with the given hash, the title "title <hash>" and seeders "7"; the
     * seeders value is later read back from the favourites table.
     */
    private static MagneticHashinfoModel record(String hash) {
        MagneticHashinfoModel m = new MagneticHashinfoModel();
        m.setInfo_hash(hash);
        m.setTitle("title " + hash);
        m.setSeeders("7");
        return m;
    }

    @Test
    public void addListAndRemove() throws Exception {
        Details detail = new Details();
        UserFavLoader detailLoader = new UserFavLoader(detail);
        detailLoader.loadDetail("a");
        detail.await(1);
        // Loading a hash that is not a favourite reports 333.
        assertEquals(333, detail.code);

        detailLoader.addFavorite("a", record("a"));
        // calls is already 2 right after addFavorite, so the add reports to the view before
        // returning.
        assertEquals(2, detail.calls);
        Thread.sleep(5);
        detailLoader.addFavorite("b", record("b"));
        // adding again updates the favourite (now the newest) instead of failing on the unique hash
        Thread.sleep(5);
        // Re-adding "a" after "b" makes "a" the newest favourite instead of failing on the
        // existing hash.
        detailLoader.addFavorite("a", record("a"));
        assertEquals("title a", detail.result.getTitle());
        detailLoader.loadDetail("a");
        detail.await(5);
        assertEquals("a", detail.result.getInfo_hash());
        // The seeders value is copied from the MagneticHashinfoModel into the stored
        // MagneticFavHashinfoModel.
        assertEquals("7", LitePal.where("info_hash=?", "a").findFirst(MagneticFavHashinfoModel.class).getSeeders());

        Lists list = new Lists();
        new UserFavLoader(list).loadPage(1);
        list.await(1);
        // Two favourites, newest first: "a" (re-added last), then "b". A null next means page 1 is
        // the last page.
        assertEquals(2, list.result.getResults().size());
        assertEquals("a", list.result.getResults().get(0).getInfo_hash());
        assertEquals("b", list.result.getResults().get(1).getInfo_hash());
        assertNull(list.result.getNext());
        new UserFavLoader(list).loadPage(2);
        list.await(2);
        // Asking for page 2 when everything fits on page 1 reports 520.
        assertEquals(520, list.code);

        Deletes delete = new Deletes();
        UserFavLoader deleteLoader = new UserFavLoader(delete);
        deleteLoader.deleteFavorite("a");
        delete.await(1);
        // A successful delete leaves code at 0, and the row is gone from the table.
        assertEquals(0, delete.code);
        assertNull(LitePal.where("info_hash=?", "a").findFirst(MagneticFavHashinfoModel.class));
        detailLoader.loadDetail("a");
        detail.await(6);
        assertEquals(333, detail.code);
        // Deleting a favourite that no longer exists reports 333, the same code as loading one.
        deleteLoader.deleteFavorite("a");
        delete.await(2);
        assertEquals(333, delete.code);
    }
}
