/*
 * Exercises HistoryStoreImpl directly on LitePal tables: history rows with add times, and
 * BrowserHistoryDate rows marking the days that have history. The setup stores four rows over two
 * consecutive days, three on the first, plus one date row per day. Each test builds the store
 * around a recording view for one view interface, calls store methods and waits with await before
 * reading the view's recorded result, loading count or error code. countByDate returns its count
 * directly, so it checks the tables between asynchronous calls.
 */
package com.vallavik.seedboxs.history.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.model.BrowserHistoryDate;
import com.android.model.MagneticFavHashinfoModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticPageModel;
import com.vallavik.seedboxs.RecordingView;
import com.vallavik.seedboxs.app.feature.history.view.HashinfoView;
import com.vallavik.seedboxs.module.mvp.magnetic.view.DeleteView;
import com.vallavik.seedboxs.module.mvp.magnetic.view.PageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryStoreTest {

    /**
     * Each nested class only ties RecordingView to one view interface, so the store can be built
     * with it.
     */
    static class Pages extends RecordingView<MagneticPageModel> implements PageView {
    }

    static class Deletes extends RecordingView<String> implements DeleteView {
    }

    static class Hashinfos extends RecordingView<MagneticHashinfoModel> implements HashinfoView {
    }

    @Before
    public void rows() {
        // 5 March 2024: a, b, c at 10, 11 and 12 o'clock; 6 March: d
        row("a", 5, 10);
        row("b", 5, 11);
        row("c", 5, 12);
        row("d", 6, 9);
        // BrowserHistoryDate takes the same 0-based month as GregorianCalendar, while countByDate
        // and loadPage take the month one higher.
        new BrowserHistoryDate(2024, 2, 5).save();
        new BrowserHistoryDate(2024, 2, 6).save();
    }

    private static void row(String hash, int day, int hour) {
        MagneticHashinfoModel m = new MagneticHashinfoModel();
        m.setInfo_hash(hash);
        m.setTitle("title " + hash);
        m.setAdd_time(new GregorianCalendar(2024, 2, day, hour, 0).getTime());
        // save() returns false when the row was not written, so the setup fails at once.
        assertTrue(m.save());
    }

    private static List<String> hashes(MagneticPageModel page) {
        List<String> out = new ArrayList<>();
        for (MagneticHashinfoModel m : page.getResults()) out.add(m.getInfo_hash());
        return out;
    }

    private static int dates() {
        // The always-true where clause matches every row, so this counts all stored dates.
        return LitePal.where("1=1").find(BrowserHistoryDate.class).size();
    }

    @Test
    public void pagesOneDayNewestFirst() throws Exception {
        Pages view = new Pages();
        HistoryStoreImpl store = new HistoryStoreImpl(view);
        assertEquals(3, store.countByDate("2024", "3", "5"));
        assertEquals(1, store.countByDate("2024", "3", "6"));
        // Page 1 of size 2 on the first day holds its two latest rows; a next link is set because
        // a third row remains.
        store.loadPage(1, 2, "2024", "3", "5");
        view.await(1);
        assertEquals(1, view.loading);
        assertEquals(Arrays.asList("c", "b"), hashes(view.result));
        assertNotNull(view.result.getNext());
        store.loadPage(2, 2, "2024", "3", "5");
        view.await(2);
        assertEquals(Arrays.asList("a"), hashes(view.result));
        assertNull(view.result.getNext());
        // A page past the end and a day without rows both end in an error code instead of a
        // result; the test pins the two codes.
        store.loadPage(3, 2, "2024", "3", "5");
        view.await(3);
        assertEquals(520, view.code);
        store.loadPage(1, 2, "2024", "3", "7");
        view.await(4);
        assertEquals(510, view.code);
    }

    @Test
    public void deletesRowsAndTheirDays() throws Exception {
        Deletes view = new Deletes();
        HistoryStoreImpl store = new HistoryStoreImpl(view);
        // one row of several: the day stays highlighted (the month here is 0-based)
        store.deleteHashinfo("a", "2024", "2", "5");
        view.await(1);
        assertEquals(2, store.countByDate("2024", "3", "5"));
        // The two rows left on that day keep its date row.
        assertEquals(2, dates());
        // the day's last row: its date goes too
        store.deleteHashinfo("d", "2024", "2", "6");
        view.await(2);
        assertEquals(0, store.countByDate("2024", "3", "6"));
        assertEquals(1, dates());
        // The one date left is the earlier day.
        assertEquals(5, LitePal.where("1=1").findFirst(BrowserHistoryDate.class).getDay());
        // the whole day, rows and date; both deletes report
        store.deleteByDate("2024", "3", "5");
        // The count goes on from the two earlier deletes, so 4 means two more reports from the day
        // delete.
        view.await(4);
        assertEquals(0, store.countByDate("2024", "3", "5"));
        assertEquals(0, dates());
        assertEquals(1, view.loading);
    }

    @Test
    public void loadsOneRecordOrFails() throws Exception {
        MagneticFavHashinfoModel fav = new MagneticFavHashinfoModel();
        fav.setInfo_hash("f");
        fav.setTitle("favourite f");
        assertTrue(fav.save());
        Hashinfos view = new Hashinfos();
        HistoryStoreImpl store = new HistoryStoreImpl(view);

        // loadHashinfo reads only the history table, so a hash stored only as a favourite fails
        // with 333; loadFavHashinfo fails the same way on a history-only hash.
        store.loadHashinfo("b");
        view.await(1);
        assertEquals("title b", view.result.getTitle());
        store.loadHashinfo("f");
        view.await(2);
        assertEquals(333, view.code);

        // result and code are reset between calls, so each assertion shows the new call set them.
        view.result = null;
        store.loadFavHashinfo("f");
        view.await(3);
        assertEquals("favourite f", view.result.getTitle());
        assertEquals("f", view.result.getInfo_hash());
        view.code = 0;
        store.loadFavHashinfo("b");
        view.await(4);
        assertEquals(333, view.code);
    }
}
