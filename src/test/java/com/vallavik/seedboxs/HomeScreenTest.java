/*
 * Tests the home screen using StartTest helpers. setUp clears preferences, sets the policy flag
 * and empties the search history table; each test then opens MainActivity through openMain. The
 * search-box tests seed HistorySearchModel rows with index times and read the suggestion list by
 * laying it out at a fixed size and ordering its rows by top edge. The grid tests tap a button,
 * idle the main looper and read the next started intent. The night-mode test changes both a
 * preference and the process-wide AppCompatDelegate default, and resets the default in finally.
 */
package com.vallavik.seedboxs;

import static com.vallavik.seedboxs.StartTest.caller;
import static com.vallavik.seedboxs.StartTest.openMain;
import static com.vallavik.seedboxs.StartTest.startedScreens;
import static com.vallavik.seedboxs.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatDelegate;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.model.HistorySearchModel;
import com.vallavik.seedboxs.resource.AppConfig;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import com.vallavik.seedboxs.home.mvp.magnetic.HomeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.AppServer;

/** The home screen: search box, hot words, the button grid and leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * One day is 86,400,000 ms; it spaces the seeded keyword times 10 and 30 days apart.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Compared as a string against the class name in the started intent's component.
     */
    private static final String SEARCH = "com.vallavik.seedboxs.home.mvp.magnetic.HomeSearchActivity";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartTest.clearPrefs();
        // clearPrefs wipes this flag along with everything else, so it is set to true again before
        // every test.
        PreferenceUtils.putBoolean("USE_POLICY_KEY", true);
        // The condition "1=1" matches every row, so each test starts with no search history.
        LitePal.deleteAll(HistorySearchModel.class, "1=1");
    }

    private static void keyword(String title, long time) {
        HistorySearchModel row = new HistorySearchModel();
        row.setTitle(title);
        row.setIndex_time(time);
        row.save();
    }

    /** The rows the search box shows: their texts, in order. */
    private static List<String> suggestions(MainActivity main) {
        RecyclerView list = main.searchView.findViewById(R.id.suggestions_list);
        // The list has child rows only after measure and layout, so it is laid out at exactly
        // 1080×1920. The rows are then sorted by top edge, because child order need not match
        // screen order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        rows.sort((a, b) -> a.getTop() - b.getTop());
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(((TextView) row.findViewById(R.id.body)).getText().toString());
        }
        return texts;
    }

    /** Waits until the search box shows these rows, its list laid out (it is see-through until then). */
    private static void waitForRows(MainActivity main, String rows) throws Exception {
        RecyclerView list = main.searchView.findViewById(R.id.suggestions_list);
        // Compares the list's toString form, e.g. "[ubuntu mate, debian]", and also requires full
        // alpha, because the list is see-through until its rows are laid out.
        waitFor(() -> list.getAlpha() == 1f && rows.equals(suggestions(main).toString()));
    }

    /** The row showing the text. */
    private static View row(MainActivity main, String text) {
        RecyclerView list = main.searchView.findViewById(R.id.suggestions_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.body)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails with the text that was sought.
        throw new AssertionError(text);
    }

    private static void searchOpened(Application app, String text) {
        // The search must be the first screen started, and it must carry the typed or tapped text.
        Intent search = startedScreens(app).get(0);
        assertEquals(SEARCH, search.getComponent().getClassName());
        assertEquals(text, search.getStringExtra("SEND_SEARCH_TEXT"));
        // HomeSearchActivity's caller check lets MainActivity through
        assertEquals("MainActivity", caller(search));
        // Building the search screen from this intent must not finish it, which shows the intent
        // passes that screen's caller check.
        assertFalse(Robolectric.buildActivity(HomeSearchActivity.class, search).setup().get().isFinishing());
    }

    @Test
    public void searchBoxShowsHistoryNewestFirstSuggestsDeletesAndSearches() throws Exception {
        long now = System.currentTimeMillis();
        // The keywords are 30 days old, 10 days old and new, and they must show newest first.
        keyword("ubuntu server", now - 30 * DAY);
        keyword("debian", now - 10 * DAY);
        keyword("ubuntu mate", now);
        MainActivity main = openMain(app);
        main.searchView.setSearchFocused(true);
        waitForRows(main, "[ubuntu mate, debian, ubuntu server]");
        ImageView delete = row(main, "debian").findViewById(R.id.right_icon);
        assertEquals(View.VISIBLE, delete.getVisibility());

        // entries a month apart stay newest first after one is removed
        delete.performClick();
        waitForRows(main, "[ubuntu mate, ubuntu server]");
        // Deleting the row also removes it from the database.
        assertEquals(0, LitePal.where("title = ?", "debian").find(HistorySearchModel.class).size());

        // Typing "ub" changes the rows. The "debian" row saved afterwards does not show up, the
        // two ubuntu entries stay, and lastQuery holds the typed text.
        main.searchView.setSearchText("ub");
        keyword("debian", now);
        waitForRows(main, "[ubuntu mate, ubuntu server]");
        assertEquals("ub", main.lastQuery);

        main.searchView.setSearchText("ubuntu");
        // A key-up of Enter on the search text starts the search, and the keyword is saved exactly
        // once.
        main.findViewById(R.id.search_bar_text).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        searchOpened(app, "ubuntu");
        assertEquals(1, LitePal.where("title = ?", "ubuntu").find(HistorySearchModel.class).size());
    }

    @Test
    @Config(qualifiers = "zh")
    public void inChineseTheServerSuggestsWords() throws Exception {
        // Port 0 lets the system pick a free port, and the returned URL becomes the base URL. With
        // the zh qualifier, the rows for "ub" come from the server's suggestions. The server is
        // stopped in finally even when the wait fails.
        AppConfig.setBaseUrl(AppServer.start(0, StartTest.SITES));
        try {
            MainActivity main = openMain(app);
            main.searchView.setSearchFocused(true);
            main.searchView.setSearchText("ub");
            waitForRows(main, "[ubuntu, ubuntu desktop, ubuntu server, ubuntu mate]");
        } finally {
            AppServer.stop();
        }
    }

    @Test
    public void tappingAHotWordSavesItAndSearchesIt() {
        MainActivity main = openMain(app);
        TagFlowLayout cloud = main.findViewById(R.id.hot_words);
        // The hot word cloud shows 41 words. The fourth one is tapped, and its text must be both
        // searched and saved.
        assertEquals(41, cloud.getChildCount());
        View word = cloud.getChildAt(3);
        String text = ((TextView) word.findViewById(R.id.hot_word)).getText().toString();
        word.performClick();
        searchOpened(app, text);
        assertEquals(1, LitePal.where("title = ?", text).find(HistorySearchModel.class).size());
    }

    /** Taps the grid button and returns the screen it started. */
    private Intent tap(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // Idling runs the work the click posted, so the started intent has been recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void gridButtonsOpenTheirScreens() {
        MainActivity main = openMain(app);
        Intent lock = tap(main, R.id.item_lock);
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // With no lock pattern saved, the lock screen opens with type 1 and request code 20. Once
        // a pattern is stored, the same tap opens it with type 2.
        assertEquals(1, lock.getIntExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 0));
        assertEquals(20, shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertFalse(Robolectric.buildActivity(LockActivity.class, lock).setup().get().isFinishing());
        PreferenceUtils.putString("SAVE_LOCKPATTERN_PASSWORD_KEY", "pattern");
        assertEquals(2, tap(main, R.id.item_lock).getIntExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 0));

        Intent history = tap(main, R.id.item_history);
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(HistoryActivity.class, history).setup().get().isFinishing());
        // UserFavActivity is matched by its class name as a string.
        assertEquals("com.vallavik.seedboxs.UserFavActivity", tap(main, R.id.item_collection).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(main, R.id.item_settings).getComponent().getClassName());
        assertEquals(PolicyActivity.class.getName(), tap(main, R.id.item_policy).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(main, R.id.item_about_us).getComponent().getClassName());
    }

    /** The background colour the screen's theme resolves to. */
    private static int background(MainActivity main) {
        TypedValue value = new TypedValue();
        // colorBackground is resolved through the activity's theme, so it reflects the night or
        // day configuration.
        main.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    @Test
    public void nightModeFlipsAndRestartsTheHomeScreen() {
        MainActivity main = openMain(app);
        // The night button saves the flag, sets the process default night mode, finishes this
        // screen and restarts MainActivity.
        Intent restart = tap(main, R.id.item_night);
        try {
            assertTrue(PreferenceUtils.getBoolean("SAVE_NIGHT_KEY", false));
            assertTrue(main.isFinishing());
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            MainActivity night = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
            int mode = night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            assertEquals(Configuration.UI_MODE_NIGHT_YES, mode);
            assertEquals(app.getString(R.string.prompt_light), ((TextView) night.findViewById(R.id.night_text)).getText().toString());
            // The restarted screen runs in night mode, with the dark background colour and the
            // light-mode prompt text. Tapping the button again clears the flag and gives the light
            // background.
            assertEquals(0xFF303030, background(night));
            MainActivity day = Robolectric.buildActivity(MainActivity.class, tap(night, R.id.item_night)).setup().get();
            assertFalse(PreferenceUtils.getBoolean("SAVE_NIGHT_KEY", true));
            assertEquals(0xFFFAFAFA, background(day));
        } finally {
            // The default night mode is process-wide, so it is reset here to keep later tests in
            // day mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Test
    public void clearCacheAsksThenExitsAndTheRedPacketShowsItsDialog() {
        MainActivity main = openMain(app);
        // The red packet button shows a dialog with its own title, and the negative button closes
        // it.
        main.findViewById(R.id.item_red_packet).performClick();
        Dialog packet = ShadowDialog.getLatestDialog();
        assertEquals("天天领红包", ((TextView) packet.findViewById(R.id.dialog_title)).getText().toString());
        packet.findViewById(R.id.dialog_negative).performClick();
        assertFalse(packet.isShowing());

        // Clear cache asks first: the screen is still open while the dialog shows, and only the
        // positive button finishes it.
        main.findViewById(R.id.item_clear_cache).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.prompt_sure_action), ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        assertFalse(main.isFinishing());
        ask.findViewById(R.id.dialog_positive).performClick();
        assertTrue(main.isFinishing());
    }

    private static void back(MainActivity main) {
        // Both key-down and key-up are dispatched, then the looper is idled so that toasts and
        // finishing take effect.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backTwiceWithinASecondLeaves() throws Exception {
        MainActivity main = openMain(app);
        back(main);
        assertEquals(app.getString(R.string.exit_app_action), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeping 1.1 s passes the one-second window, so the next press counts as a first press
        // again and only shows the toast. The immediate third press then falls inside the window
        // and finishes the screen.
        Thread.sleep(1100);
        ShadowToast.reset();
        back(main);
        assertEquals(app.getString(R.string.exit_app_action), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }
}
