/*
 * Drives the app's launch path under Robolectric against a local HTTP server that AppConfig points
 * at. It covers SplashActivity's permission handling, the screen it routes to, the preferences it
 * seeds and the once-a-day site-address refresh, then MainActivity's usage-policy and rating
 * dialogs. setUp empties PreferenceUtils' shared preferences and starts the server before each
 * test, and tearDown stops it, so each test starts with no stored flags, counters or times. The
 * static helpers pump the main looper, collect the screens started within this package and decrypt
 * the caller extra those screens carry.
 */
package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.android.model.DefaultDownloadModel;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.device.TimeUtils;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.resource.AppConfig;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stub.server.AppServer;

/** The start (SplashActivity), the usage policy and the rate prompt on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Root handed to AppServer.start; the site-config test expects each site's base URL to become
     * this root plus a per-site segment, e.g. BTSO becomes SITES + "btso/".
     */
    static final String SITES = "http://127.0.0.1:18090/";
    /**
     * The two runtime permissions answered together; each result array passed to
     * onRequestPermissionsResult holds one entry per element, in this order.
     */
    private static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        clearPrefs();
        // The returned base URL goes into AppConfig, and the policy test reads its port back to
        // restart the server at the same place.
        AppConfig.setBaseUrl(AppServer.start(0, SITES));
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** PreferenceUtils keeps the preferences it opened first; each test starts them empty. */
    static void clearPrefs() throws Exception {
        // The static field is read with get(null), and commit writes the empty state
        // synchronously, before the test body runs.
        Field field = PreferenceUtils.class.getDeclaredField("prefs");
        field.setAccessible(true);
        ((SharedPreferences) field.get(null)).edit().clear().commit();
    }

    /** Runs the main looper until the condition holds (background answers post to it). */
    static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Polls at most 300 times with a 10 ms sleep, about 3 seconds plus looper work, so
        // background answers can post; the final assert turns a timeout into a failure instead of
        // a hang.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    /** The screens of this app started since the last call. */
    static List<Intent> startedScreens(Application app) {
        List<Intent> screens = new ArrayList<>();
        Intent next;
        // getNextStartedActivity removes each intent it returns, so a later call sees only screens
        // started after this one.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Keeps only intents aimed at a component of this package, so implicit intents such as
            // the settings page are dropped.
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                screens.add(next);
            }
        }
        return screens;
    }

    static String caller(Intent intent) {
        // The caller extra is stored AES-encrypted, as openMain writes it, so it is decrypted
        // before being compared with a plain screen name.
        return AesUtils.decrypt(intent.getStringExtra(PrefKeys.EXTRA_FROM));
    }

    /** Launches the app from its launcher screen; the user allows the two permissions it asks for. */
    private List<Intent> launch() {
        // setup() runs create, start and resume; the idle lets posted work run before the test
        // checks for a permission request.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // If no request was recorded, the grant step is skipped and the splash is expected to have
        // routed already.
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            shadowOf(app).grantPermissions(PERMS);
            // Robolectric shows no permission dialog, so the callback is invoked directly, after
            // grantPermissions has made later permission checks agree with the result array.
            splash.onRequestPermissionsResult(30, PERMS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The splash must have finished itself after routing, or the returned list would not
        // describe a completed launch.
        assertTrue(splash.isFinishing());
        return startedScreens(app);
    }

    @Test
    public void firstLaunchSeedsDefaultsAppliesTheSiteConfigOnceADayAndOpensMain() throws Exception {
        // Both base URLs are blanked so the later checks show the values came from the server's
        // site config.
        SiteType.BTSO.setBaseUrl("");
        SiteType.PIRATE_BAY.setBaseUrl("");
        List<Intent> screens = launch();
        // the ad stand-in has no ad, so the home screen opens at once, and only once
        assertEquals(1, screens.size());
        assertEquals(MainActivity.class.getName(), screens.get(0).getComponent().getClassName());
        assertEquals("SplashActivity", caller(screens.get(0)));
        // One launch counts one open and seeds a limit of 100 saved keywords and the default
        // magnet download client.
        assertEquals(1, PreferenceUtils.getInt("OPEN_APP_COUNT", 0));
        assertEquals(100, PreferenceUtils.getInt("SAVE_SEARCH_KEYWORDS_COUNT", -1));
        DefaultDownloadModel client = PreferenceUtils.getObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", DefaultDownloadModel.class);
        assertEquals(DefaultDownloadModel.MAGNETIC_DOWNLOAD.getName(), client.getName());
        // the server's "Pirate Bay" is the site PirateBay
        waitFor(() -> (SITES + "piratebay/").equals(SiteType.PIRATE_BAY.getBaseUrl()));
        assertEquals(SITES + "btso/", SiteType.BTSO.getBaseUrl());

        // BTSO is blanked again; the config was fetched today already, so the second launch must
        // leave it empty.
        SiteType.BTSO.setBaseUrl("");
        screens = launch();
        assertEquals(MainActivity.class.getName(), screens.get(0).getComponent().getClassName());
        assertEquals(2, PreferenceUtils.getInt("OPEN_APP_COUNT", 0));
        // A fixed 30 rounds of idling and 10 ms sleeps give a stray fetch time to land; waitFor
        // does not fit because the expected outcome is that nothing changes.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("", SiteType.BTSO.getBaseUrl());
    }

    @Test
    public void aDenialEntersTheAppBelowTheSettingsPageAndAGrantLoadsOneAd() {
        // the site config was fetched today already, so no answer of the server reaches the main looper
        PreferenceUtils.putString("SEND_TODAY_ENTER_TIME", AesUtils.encrypt("" + TimeUtils.now()));
        // The splash is driven by hand here because launch() always grants.
        SplashActivity denied = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No grantPermissions call, so permission checks still report denied while the denial is
        // delivered.
        denied.onRequestPermissionsResult(30, PERMS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        // newest first: the settings page, started above the home screen
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The second splash is built after the first finished; its started screens are not read,
        // only the tasks on the main looper are counted.
        SplashActivity granted = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).grantPermissions(PERMS);
        granted.onRequestPermissionsResult(30, PERMS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // the ad stand-in answers each ad request with one "no ad" message on the main looper
        int answers = 0;
        // runOneTask runs queued tasks one at a time, so answers ends as the number of tasks left
        // after the grant; 1 means a single ad load.
        for (; !shadowOf(Looper.getMainLooper()).isIdle(); answers++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, answers);
        assertTrue(granted.isFinishing());
    }

    @Test
    public void aStoredLockPatternOpensTheLockScreenFirst() {
        // A stored, encrypted pattern value makes the launch open LockActivity before the home
        // screen.
        PreferenceUtils.putString("SAVE_LOCKPATTERN_PASSWORD_KEY", AesUtils.encrypt("0124"));
        List<Intent> screens = launch();
        Intent lock = screens.get(0);
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // The test pins the exact operate-type extra the splash sets on the lock screen.
        assertEquals(3, lock.getIntExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 0));
        // its caller check lets the start through
        assertFalse(Robolectric.buildActivity(LockActivity.class, lock).setup().get().isFinishing());
    }

    static MainActivity openMain(Application app) {
        // Supplies the encrypted caller extra that the splash sends, so MainActivity's caller
        // check passes as on a real launch.
        Intent intent = new Intent(app, MainActivity.class).putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt("SplashActivity"));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        // Returns the text currently in the given view; callers poll it because the policy message
        // arrives asynchronously.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void policyDialogShowsTheServersTextUntilAcceptedAndRetriesAfterAnError() throws Exception {
        openMain(app);
        // getLatestDialog returns the last dialog shown in this test, here the one MainActivity
        // opened in onCreate.
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        waitFor(() -> text(policy, R.id.dialog_message).contains("Terms of use"));
        // Accepting stores USE_POLICY_KEY as true and dismisses the dialog.
        policy.findViewById(R.id.dialog_positive).performClick();
        assertTrue(PreferenceUtils.getBoolean("USE_POLICY_KEY", false));
        assertFalse(policy.isShowing());

        openMain(app);
        // The same latest dialog means the second MainActivity showed none, since the flag is now
        // set.
        assertSame(policy, ShadowDialog.getLatestDialog());

        PreferenceUtils.putBoolean("USE_POLICY_KEY", false);
        // The port is kept so the server can come back at the URL AppConfig still holds.
        int port = java.net.URI.create(AppConfig.getBaseUrl()).getPort();
        AppServer.stop();
        // With the server stopped, the policy fetch fails and the dialog shows its error view.
        openMain(app);
        Dialog again = ShadowDialog.getLatestDialog();
        waitFor(() -> again.findViewById(R.id.status_error).getVisibility() == View.VISIBLE);
        AppServer.start(port, SITES);
        // Retry fetches again; success must both fill in the message and hide the error view.
        again.findViewById(R.id.status_retry).performClick();
        waitFor(() -> text(again, R.id.dialog_message).contains("Terms of use"));
        assertEquals(View.GONE, again.findViewById(R.id.status_error).getVisibility());
    }

    @Test
    public void ratePromptShowsFromTheSecondLaunchOnceADayUntilRated() throws Exception {
        // The policy is accepted up front, so the only dialog MainActivity can show is the rate
        // prompt.
        PreferenceUtils.putBoolean("USE_POLICY_KEY", true);
        PreferenceUtils.putInt("OPEN_APP_COUNT", 1);
        openMain(app);
        // With one open counted, no dialog at all was shown in this test.
        assertEquals(null, ShadowDialog.getLatestDialog());

        PreferenceUtils.putInt("OPEN_APP_COUNT", 2);
        openMain(app);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.evaluate_project), text(rate, R.id.dialog_title));
        openMain(app);
        // A third open on the same day shows no new dialog, because the stored show time blocks
        // it.
        assertSame(rate, ShadowDialog.getLatestDialog());

        // 24 * 3600 * 1000L is 86,400,000 ms, one day; storing that earlier time, encrypted as the
        // app stores it, lifts the once-a-day block.
        String yesterday = AesUtils.encrypt((System.currentTimeMillis() - 24 * 3600 * 1000L) + "");
        PreferenceUtils.putString("SAVE_TODAY_SHOW_CLICK_EVALUATE", yesterday);
        openMain(app);
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotSame(rate, next);
        next.findViewById(R.id.dialog_positive).performClick();
        assertTrue(PreferenceUtils.getBoolean("IS_CLICK_EVALUATE", false));
        assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().startsWith("market://details?id="));

        // Even with the day reset, the rated flag stops any further prompt.
        PreferenceUtils.putString("SAVE_TODAY_SHOW_CLICK_EVALUATE", yesterday);
        openMain(app);
        assertSame(next, ShadowDialog.getLatestDialog());
    }
}
