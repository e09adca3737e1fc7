/*
 * Checks app-wide helpers against the Robolectric application: resource and theme lookup, AES
 * round trips, preference storage of numbers and objects, and DateUtils' same-day check on stored
 * time strings. The tests share no setup. The preference test relies on both of its keys being
 * unset when it starts.
 */
package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;

import com.android.model.DefaultDownloadModel;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.date.DateUtils;
import com.vallavik.seedboxs.device.TimeUtils;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {

    @Test
    public void appStartsWithItsContextStringsAndTheme() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("Seedboxs", ResUtils.getString(R.string.app_name));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TypedValue accent = new TypedValue();
        // Passing true resolves references, so accent.data holds the final colour int, which must
        // match the colour resource.
        assertTrue(activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorAccent, accent, true));
        assertEquals(ResUtils.getColor(R.color.colorAccent), accent.data);
    }

    @Test
    public void aesRoundTripAndBadInput() {
        String token = AesUtils.encrypt("com.vallavik.seedboxs.MainActivity");
        assertNotEquals("com.vallavik.seedboxs.MainActivity", token);
        assertEquals("com.vallavik.seedboxs.MainActivity", AesUtils.decrypt(token));
        // Input that does not decrypt to a valid token yields null instead of throwing.
        assertNull(AesUtils.decrypt("bm90IGEgYmxvY2s="));
    }

    @Test
    public void preferencesKeepObjectsAndGiveDefaults() {
        // An unset key returns the supplied default: -1 for the int here, and null for an object.
        assertEquals(-1, PreferenceUtils.getInt("SAVE_SEARCH_KEYWORDS_COUNT", -1));
        assertNull(PreferenceUtils.getObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", DefaultDownloadModel.class));
        // Entry 2 of the built-in client list is stored and then read back. The stored object is
        // compared field by field, by package name and name, rather than by identity.
        DefaultDownloadModel client = DefaultDownloadModel.DEFAULT_DOWNLOAD_LIST.get(2);
        PreferenceUtils.putObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", client);
        DefaultDownloadModel stored = PreferenceUtils.getObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", DefaultDownloadModel.class);
        assertEquals(client.getPackageName(), stored.getPackageName());
        assertEquals(client.getName(), stored.getName());
    }

    @Test
    public void differentDayReadsBothStoredTimeForms() {
        // SplashActivity stores "" + TimeUtils.now(), MainActivity TimeUtils.getCurrentTime() + "", both encrypted
        String splashNow = AesUtils.decrypt(AesUtils.encrypt("" + TimeUtils.now()));
        // Both stored forms go through encrypt and decrypt first, as the screens do, before the
        // same-day check reads them.
        String mainNow = AesUtils.decrypt(AesUtils.encrypt(TimeUtils.getCurrentTime() + ""));
        assertFalse(DateUtils.isDifferentDay(splashNow));
        assertFalse(DateUtils.isDifferentDay(mainNow));
        // Two days is 2 × 24 × 3600 × 1000 = 172,800,000 ms. The 1000L makes the product a long.
        // Two days back always falls on a different calendar day, whatever the time of the run.
        long twoDaysAgo = TimeUtils.getCurrentTime() - 2 * 24 * 3600 * 1000L;
        // The time is checked once in Date.toString form and once as plain milliseconds, the two
        // forms in the comment above.
        assertTrue(DateUtils.isDifferentDay("" + new Date(twoDaysAgo)));
        assertTrue(DateUtils.isDifferentDay(twoDaysAgo + ""));
    }
}
