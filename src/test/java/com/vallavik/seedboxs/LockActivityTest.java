/*
 * Drives the lock-pattern screen under Robolectric with real touch events: setting a pattern from
 * the home grid, changing and deleting it, unlocking at launch from the splash screen, and
 * retrying or turning away callers. PreferenceUtils keeps its store in a static field, so each
 * test snapshots every preference before it runs and writes the snapshot back afterwards;
 * otherwise a pattern saved in one test would still be there in the next. A saved pattern is
 * checked in its stored form: the dot ids joined into a string and passed through
 * AesUtils.encrypt. The tests expect operate type 1 when setting a pattern, 2 once one is stored,
 * and 3 from the splash.
 */
package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.andrognito.patternlockview.PatternLockView;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
    /**
     * Preference key that holds the encrypted pattern; tests compare its value with stored(...).
     */
    static final String KEY = "SAVE_LOCKPATTERN_PASSWORD_KEY";
    /** Dot ids (row * 3 + column): an L down the left column and along the bottom; a Z. */
    static final int[] L = {0, 3, 6, 7, 8};
    static final int[] Z = {0, 1, 2, 4, 6, 7, 8};
    /**
     * N runs up the left column, down the diagonal to the bottom right and up the right column; it
     * is the new pattern in the change test.
     */
    static final int[] N = {6, 3, 0, 4, 8, 5, 2};

    /**
     * Snapshot of every preference taken before each test and restored after it.
     */
    Map<String, ?> prefs;

    @Before
    public void savePrefs() throws Exception {
        // Copied into a new map so the snapshot does not depend on the store's own map.
        prefs = savedPrefs();
    }

    @After
    public void restorePrefs() throws Exception {
        restore(prefs);
    }

    /** PreferenceUtils keeps its preferences in a static field that outlives a test. */
    static SharedPreferences prefs() throws Exception {
        // Reads the private static field by name through reflection; renaming the field makes this
        // throw NoSuchFieldException.
        Field field = PreferenceUtils.class.getDeclaredField("prefs");
        field.setAccessible(true);
        return (SharedPreferences) field.get(null);
    }

    static Map<String, ?> savedPrefs() throws Exception {
        return new HashMap<>(prefs().getAll());
    }

    static void restore(Map<String, ?> saved) throws Exception {
        // clear() drops keys that were added during the test, and commit() writes synchronously,
        // so the next test starts from the snapshot.
        SharedPreferences.Editor editor = prefs().edit().clear();
        for (Map.Entry<String, ?> entry : saved.entrySet()) {
            Object value = entry.getValue();
            // Booleans and integers keep their type; every other value is written back with a
            // String cast.
            if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else editor.putString(entry.getKey(), (String) value);
        }
        editor.commit();
    }

    /**
     * Builds the encrypted form the screen saves, e.g. L gives "03678" before AesUtils.encrypt.
     */
    static String stored(int[] dots) {
        StringBuilder text = new StringBuilder();
        for (int dot : dots) text.append(dot);
        return AesUtils.encrypt(text.toString());
    }

    /** Drags a finger over the dots with real touch events. */
    static void draw(LockActivity activity, int... dots) {
        // Touch points sit at cell centres: dot d is column d % 3 and row d / 3, so with a
        // 900-pixel-wide view (cell 300), dot 7 is touched at x 450, y 750. A view of width zero
        // would put every point at the top-left corner, which is why the lock screens are built
        // with visible().
        PatternLockView view = activity.patternView;
        float cell = view.getWidth() / 3f;
        // All events share one down time and are spaced 10 ms apart, with the final UP at 500 ms.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, action,
                    cell * (dots[i] % 3 + 0.5f), cell * (dots[i] / 3 + 0.5f), 0));
        }
        // Lifting the finger over the last dot ends the gesture, and that is when the view reports
        // a finished pattern.
        int last = dots[dots.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP,
                cell * (last % 3 + 0.5f), cell * (last / 3 + 0.5f), 0));
    }

    /**
     * The screen shows its prompts and results in messageView.
     */
    static String tip(LockActivity activity) {
        return activity.messageView.getText().toString();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static MainActivity home() {
        PreferenceUtils.putBoolean("USE_POLICY_KEY", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the home grid's lock button and opens the lock screen it asks for. */
    static LockActivity openFromHome(MainActivity main) {
        main.findViewById(R.id.item_lock).performClick();
        // The lock screen is started for a result; its intent, with the operate-type extra, is
        // used to build LockActivity.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(LockActivity.class, intent).setup().visible().get();
    }

    /**
     * A first drawing is recorded, a different second drawing is refused and save stays hidden,
     * and a matching second drawing shows save. Saving stores L, shows a toast, sets result code
     * 20 and finishes; once that result reaches the home screen, the lock icon changes to
     * ic_unlock_open.
     */
    @Test
    public void setsAPatternFromTheHomeGrid() {
        MainActivity main = home();
        ImageView lockIcon = main.findViewById(R.id.lock_icon);
        Drawable unlocked = lockIcon.getDrawable();
        LockActivity lock = openFromHome(main);
        assertEquals(1, lock.getIntent().getIntExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 0));
        assertEquals(View.INVISIBLE, lock.saveView.getVisibility());

        draw(lock, L);
        assertEquals(str(R.string.lockpattern_recode_tip), tip(lock));
        draw(lock, Z);
        assertEquals(str(R.string.lockpattern_redraw_failed_tip), tip(lock));
        assertEquals(View.INVISIBLE, lock.saveView.getVisibility());
        draw(lock, L);
        assertEquals(str(R.string.lockpattern_redraw_success_tip), tip(lock));
        assertEquals(View.VISIBLE, lock.saveView.getVisibility());

        lock.saveView.performClick();
        assertEquals(stored(L), PreferenceUtils.getString(KEY, ""));
        assertEquals(str(R.string.lockpattern_saved_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(20, shadowOf(lock).getResultCode());
        assertTrue(lock.isFinishing());
        // Delivers result code 20 to MainActivity in the way the system returns an activity
        // result.
        shadowOf(main).receiveResult(lock.getIntent(), 20, null);
        assertNotEquals(unlocked.getConstantState(), lockIcon.getDrawable().getConstantState());
        assertEquals(main.getDrawable(R.drawable.ic_unlock_open).getConstantState(), lockIcon.getDrawable().getConstantState());
    }

    /**
     * With L already stored, the screen opens in type 2: the wrong pattern Z is refused, L is
     * accepted, and then N drawn twice and saved replaces it. Opening the screen again, the
     * toolbar's delete item empties the stored pattern.
     */
    @Test
    public void changesThePatternAndTheMenuDeletesIt() {
        PreferenceUtils.putString(KEY, stored(L));
        MainActivity main = home();
        LockActivity lock = openFromHome(main);
        assertEquals(2, lock.getIntent().getIntExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 0));
        assertEquals(str(R.string.lockpattern_setting_tip), tip(lock));

        draw(lock, Z);
        assertEquals(str(R.string.lockpattern_wrong_tip), tip(lock));
        draw(lock, L);
        assertEquals(str(R.string.lockpattern_save_succeed_tip), tip(lock));
        draw(lock, N);
        assertEquals(str(R.string.lockpattern_recode_tip), tip(lock));
        draw(lock, N);
        assertEquals(str(R.string.lockpattern_redraw_success_tip), tip(lock));
        lock.saveView.performClick();
        assertEquals(stored(N), PreferenceUtils.getString(KEY, ""));

        LockActivity again = openFromHome(main);
        assertTrue(again.toolbar.getMenu().performIdentifierAction(R.id.setting_menu_delete_area, 0));
        // The default is null, so getting "" shows that the key is kept with an empty value, not
        // removed.
        assertEquals("", PreferenceUtils.getString(KEY, null));
        assertEquals(str(R.string.lockpattern_delete_succeed_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(20, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    /**
     * Both permissions are granted up front so the splash moves on without asking. It must start
     * LockActivity with type 3 and a hidden toolbar; a wrong pattern keeps the screen open and
     * starts nothing, back only sends the task to the background, and L opens MainActivity.
     */
    @Test
    public void unlocksAtStartFromTheSplash() {
        PreferenceUtils.putString(KEY, stored(L));
        PreferenceUtils.putBoolean("USE_POLICY_KEY", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper's pending work so the splash has started its next screen before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 0));
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, intent).setup().visible().get();
        assertEquals(View.INVISIBLE, lock.toolbar.getVisibility());

        draw(lock, Z);
        assertEquals(str(R.string.lockpattern_login_failed_tip), tip(lock));
        assertFalse(lock.isFinishing());
        assertEquals(null, shadowOf(lock).getNextStartedActivity());

        // The back key is consumed by moving the task to the back, not by finishing the lock
        // screen.
        assertFalse(lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(lock).isTaskMovedToBack());
        assertFalse(lock.isFinishing());

        draw(lock, L);
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    /**
     * Retry after a first drawing resets the prompt and hides save, so Z is then taken as a new
     * first pattern, not compared with L. A lock screen whose EXTRA_FROM names HistoryActivity
     * sends the user to the launcher's home screen and closes itself.
     */
    @Test
    public void retryStartsOverAndOtherCallersAreSentBack() {
        LockActivity lock = openFromHome(home());
        draw(lock, L);
        lock.actionButton.performClick();
        assertEquals(str(R.string.lockpattern_input_tip), tip(lock));
        assertEquals(View.INVISIBLE, lock.saveView.getVisibility());
        draw(lock, Z);
        assertEquals(str(R.string.lockpattern_recode_tip), tip(lock));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockActivity.class)
                .putExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 1)
                .putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt(HistoryActivity.class.getSimpleName()));
        Activity stranger = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        Intent home = shadowOf(stranger).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(stranger.isFinishing());
    }
}
