/*
 * Exercises the history screen against a LitePal database seeded the way the detail screen saves a
 * view: one MagneticHashinfoModel per record plus one BrowserHistoryDate per day, and those dates
 * drive the date picker's highlights. Shared preferences are saved before each test and restored
 * after it through LockActivityTest. The helpers open the screen from the home grid, read titles
 * from bound view holders and swipe through the ItemTouchHelper callback. The tests then compare
 * the adapter data, the records stored per day and the days the picker lights up.
 */
package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import com.android.model.BrowserHistoryDate;
import com.android.model.MagneticHashinfoModel;
import com.github.clans.fab.FloatingActionButton;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.home.mvp.magnetic.MagneticDetailActivity;
import com.vallavik.seedboxs.util.AesUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * Each day is midnight, computed once when the class loads. YESTERDAY never receives records,
     * so it is the day that must stay unlit.
     */
    static final Calendar TODAY = day(0);
    static final Calendar YESTERDAY = day(1);
    static final Calendar TWO_DAYS_AGO = day(2);

    Map<String, ?> prefs;

    @Before
    public void savePrefs() throws Exception {
        prefs = LockActivityTest.savedPrefs();
    }

    @After
    public void restorePrefs() throws Exception {
        LockActivityTest.restore(prefs);
    }

    /**
     * Moves back daysAgo days, then zeroes hour, minute, second and millisecond. For example,
     * day(2) taken at 15:40 on the 10th gives 00:00:00.000 on the 8th. MONTH is Calendar's
     * zero-based month, and viewed stores it in that same form.
     */
    static Calendar day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE), 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    static String hash(int i) {
        // Zero-pads i to 40 digits, so hash(7) is 39 zeros followed by 7. Every record gets a
        // distinct 40-character info hash.
        return String.format("%040d", i);
    }

    /** Record number i, viewed i minutes into the day, as the detail screen saves it. */
    static void viewed(int i, Calendar day) {
        MagneticHashinfoModel record = new MagneticHashinfoModel();
        record.setInfo_hash(hash(i));
        record.setTitle("Movie " + i);
        // Record i is stamped i minutes after midnight, so a higher i is newer: with 23 records,
        // Movie 23 sorts first.
        record.setAdd_time(new Date(day.getTimeInMillis() + i * 60000L));
        record.save();
        String y = "" + day.get(Calendar.YEAR), m = "" + day.get(Calendar.MONTH), d = "" + day.get(Calendar.DATE);
        // saveOrUpdate, keyed on year, month and day, keeps a single date row per day however many
        // records that day gets.
        new BrowserHistoryDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE))
                .saveOrUpdate("year=? and month=? and day=?", y, m, d);
    }

    static boolean lit(DatePickerDialog picker, Calendar day) {
        return picker.isHighlighted(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
    }

    /**
     * Counts records whose add_time lies in [midnight, midnight + 86,400,000 ms), which is one
     * calendar day. The bounds are passed as millisecond strings.
     */
    static int stored(Calendar day) {
        return LitePal.where("add_time >= ? and add_time < ?", "" + day.getTimeInMillis(),
                "" + (day.getTimeInMillis() + 86400000L)).find(MagneticHashinfoModel.class).size();
    }

    /** Opens the screen from the home grid's history button and waits for its first rows. */
    static HistoryActivity open(int rows) throws Exception {
        // Clicking the home grid's history button records a startActivityForResult intent. Reusing
        // that intent gives the screen MainActivity as its caller; another caller is sent away, as
        // the last test shows.
        MainActivity main = LockActivityTest.home();
        main.findViewById(R.id.item_history).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().visible().get();
        // The first page is waited for rather than assumed: the adapter must hold exactly rows
        // items and row 0 must be bound before titles are read.
        UserFavActivityTest.await(() -> activity.adapter.getData().size() == rows
                && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    static String title(HistoryActivity activity, int position) {
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
        // The position must be bound on screen, or the holder is null.
        return ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    static void swipe(HistoryActivity activity, int position) throws Exception {
        // ItemTouchHelper keeps its callback in the private field mCallback. The helper is read as
        // the list's first item decoration. Calling onSwiped directly skips the gesture itself but
        // runs the same delete path.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(activity.recyclerView.getItemDecorationAt(0));
        swipe.onSwiped(activity.recyclerView.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
    }

    @Test
    public void listsTodayNewestFirstAndPagesOnScroll() throws Exception {
        // 23 records are today and one is two days back. The first page holds 20, newest first,
        // and the older record never appears because only today is listed.
        for (int i = 1; i <= 23; i++) viewed(i, TODAY);
        viewed(24, TWO_DAYS_AGO);
        HistoryActivity activity = open(20);
        assertEquals("Movie 23", title(activity, 0));
        assertEquals("Movie 22", title(activity, 1));

        // Scrolling to position 20 asks for the next page, which brings the 3 remaining records
        // for a total of 23; the oldest, Movie 1, ends up at position 22.
        activity.recyclerView.scrollToPosition(20);
        UserFavActivityTest.await(() -> activity.adapter.getData().size() == 23);
        activity.recyclerView.scrollToPosition(22);
        UserFavActivityTest.await(() -> activity.recyclerView.findViewHolderForAdapterPosition(22) != null);
        assertEquals("Movie 1", title(activity, 22));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainOnRetry() throws Exception {
        for (int i = 1; i <= 21; i++) viewed(i, TODAY);
        HistoryActivity activity = open(20);
        // Removing the only record left for page two makes the next-page request fail, so the
        // footer at position 20 shows the retry text.
        LitePal.deleteAll(MagneticHashinfoModel.class, "info_hash=?", hash(21));
        UserFavActivityTest.footer(activity.recyclerView, 20, "Loading failed, tap to retry");
        // A new record is saved before tapping retry, so the retried page returns one row and the
        // data grows to 21.
        viewed(22, TODAY);
        UserFavActivityTest.footer(activity.recyclerView, 20, "Loading failed, tap to retry").performClick();
        UserFavActivityTest.await(() -> activity.adapter.getData().size() == 21);
    }

    @Test
    public void pickerHighlightsDaysWithHistoryAndListsThePickedDay() throws Exception {
        viewed(1, TODAY);
        viewed(2, TODAY);
        viewed(3, TWO_DAYS_AGO);
        HistoryActivity activity = open(2);
        // Clicks every floating action button inside the menu; the picker is then found by its
        // fragment tag.
        for (int i = 0; i < activity.menu.getChildCount(); i++) {
            if (activity.menu.getChildAt(i) instanceof FloatingActionButton) activity.menu.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        assertTrue(picker.getDialog().isShowing());
        // Only the days with a BrowserHistoryDate row are highlighted: today and two days ago, not
        // yesterday.
        assertTrue(lit(picker, TODAY));
        assertTrue(lit(picker, TWO_DAYS_AGO));
        assertFalse(lit(picker, YESTERDAY));

        // Choosing the day and pressing OK reloads the list with that day's single record, Movie
        // 3.
        picker.onDayOfMonthSelected(TWO_DAYS_AGO.get(Calendar.YEAR), TWO_DAYS_AGO.get(Calendar.MONTH), TWO_DAYS_AGO.get(Calendar.DATE));
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        UserFavActivityTest.await(() -> activity.adapter.getData().size() == 1
                && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Movie 3", title(activity, 0));
    }

    @Test
    public void menuDeletesTheDayAfterAskingWithItsCount() throws Exception {
        viewed(1, TODAY);
        viewed(2, TODAY);
        viewed(3, TWO_DAYS_AGO);
        HistoryActivity activity = open(2);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.history_menu_delete_area, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm message ends with today's count in brackets: 2 records.
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().endsWith("(2)"));

        dialog.findViewById(R.id.dialog_positive).performClick();
        // The list is empty as soon as the deletion is confirmed. Only today's rows leave the
        // database, and only today loses its highlight; the day two days back keeps both.
        assertEquals(0, activity.adapter.getData().size());
        // the adapter is told, so no stale row stays on the list
        assertNull(activity.recyclerView.findViewHolderForAdapterPosition(0));
        assertFalse(activity.recyclerView.isShown());
        assertTrue(activity.findViewById(R.id.status_empty).isShown());
        UserFavActivityTest.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(0, stored(TODAY));
        assertEquals(1, stored(TWO_DAYS_AGO));
        assertFalse(lit(activity.datePicker, TODAY));
        assertTrue(lit(activity.datePicker, TWO_DAYS_AGO));
    }

    @Test
    public void swipeDeletesARecordAndTheLastOneTheDay() throws Exception {
        viewed(1, TODAY);
        viewed(2, TODAY);
        viewed(3, TWO_DAYS_AGO);
        HistoryActivity activity = open(2);
        // Rows are newest first, so position 0 is Movie 2. Swiping it leaves one record, and today
        // stays lit because a record remains.
        swipe(activity, 0);
        assertEquals(1, activity.adapter.getData().size());
        UserFavActivityTest.await(() -> ShadowToast.shownToastCount() == 1
                && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, stored(TODAY));
        assertNull(LitePal.where("info_hash=?", hash(2)).findFirst(MagneticHashinfoModel.class));
        assertTrue(lit(activity.datePicker, TODAY));

        // Swiping the last row of the day empties the list, shows the empty view and removes
        // today's highlight.
        swipe(activity, 0);
        assertTrue(activity.findViewById(R.id.status_empty).isShown());
        UserFavActivityTest.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(0, stored(TODAY));
        assertFalse(lit(activity.datePicker, TODAY));
        assertTrue(lit(activity.datePicker, TWO_DAYS_AGO));
    }

    @Test
    public void rowOpensTheDetailAndIsRefreshedOnReturn() throws Exception {
        viewed(1, TODAY);
        viewed(2, TODAY);
        HistoryActivity activity = open(2);
        // Position 1 holds Movie 1, the older row, so the intent carries hash(1).
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MagneticDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("magnetic_history", intent.getStringExtra("SEND_SEARCH_TYPE"));
        assertEquals(hash(1), intent.getStringExtra("SEND_INFO_HASH"));

        List<Integer> changed = new ArrayList<>();
        activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed.add(positionStart);
            }
        });
        // Delivering result code 120 for that request makes the adapter report a change at exactly
        // one position, 1, which the observer registered just before records.
        shadowOf(activity).receiveResult(intent, 120, null);
        assertEquals(1, changed.size());
        assertEquals(1, (int) changed.get(0));
    }

    @Test
    public void aCallerOtherThanMainIsSentBack() {
        // EXTRA_FROM carries the caller's simple name, encrypted. With SettingsActivity as the
        // caller, the screen starts the launcher home intent and finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)
                .putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt(SettingsActivity.class.getSimpleName()));
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }
}
