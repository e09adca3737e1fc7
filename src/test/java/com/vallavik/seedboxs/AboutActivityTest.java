/*
 * Drives the about screen under Robolectric. Each test gets a freshly set-up activity from the
 * field initialisers, and the After hook destroys it. A row click is checked by reading the next
 * intent that the application shadow recorded as started. That read comes straight after each
 * click, so every click is paired with its own intent.
 */
package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so its views can be found as
     * soon as a test begins. JUnit makes a new instance for each test, so every test gets its own
     * controller.
     */
    private final ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
    private final AboutActivity activity = controller.get();

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Takes the oldest recorded intent off the application's started list, so successive calls
     * return the intents of successive clicks.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsNameVersionAndDescription() {
        assertEquals("Seedboxs  V1.0(1)", ((TextView) activity.findViewById(R.id.textView_version)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.textView_desc)).getText().toString()
                .startsWith("Seedboxs searches public torrent index sites"));
    }

    @Test
    public void rowsOpenWebsiteMailAndStore() {
        activity.findViewById(R.id.fbWebsite).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://homepage.example", intent.getDataString());

        activity.findViewById(R.id.fbFeedback).performClick();
        intent = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:feedback@mail.example", intent.getDataString());

        activity.findViewById(R.id.fbFeature).performClick();
        // The feature row shows a dialog; idling the main looper runs the posted work so that the
        // dialog exists before ShadowDialog looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        // The store intent is checked only after the positive button is clicked and the dialog has
        // closed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.vallavik.seedboxs", intent.getDataString());
    }
}
