/*
 * Opens PolicyActivity against a local AppServer and checks three things: the protocol text
 * appears and the loading view goes away, the terms menu item opens the terms page with
 * ACTION_VIEW, and an unreachable server shows the error view until retry loads the text. The
 * server is stopped after each test.
 */
package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.vallavik.seedboxs.resource.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stub.server.AppServer;

/** The usage-protocol screen: text from the app's server, error and retry, the terms item. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @After
    public void stopServer() {
        AppServer.stop();
    }

    /**
     * Polls up to 200 times at 20 ms (about 4 s), running the main looper each time, then asserts
     * the condition so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsProtocolAndOpensTerms() throws Exception {
        AppConfig.setBaseUrl(AppServer.start(0, "http://127.0.0.1:18090/"));
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.contentView);
        await(() -> content.getText().toString().contains("Terms of use"));
        assertFalse(activity.findViewById(R.id.status_loading).isShown());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The terms page URL is the base URL from AppConfig followed by clhz_cn_protocol.html.
        toolbar.getMenu().performIdentifierAction(R.id.policy_terms_action, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AppConfig.getBaseUrl() + "clhz_cn_protocol.html", intent.getDataString());
    }

    @Test
    public void serverDownShowsErrorAndRetryLoads() throws Exception {
        // Starting and then stopping the server gives a URL whose port has no listener, so the
        // first load fails.
        String url = AppServer.start(0, "http://127.0.0.1:18090/");
        AppServer.stop();
        AppConfig.setBaseUrl(url);
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        View error = activity.findViewById(R.id.status_error);
        await(() -> error.isShown());

        // Restarts on the same port, so retry reaches a server at the base URL that AppConfig
        // still holds.
        AppServer.start(java.net.URI.create(url).getPort(), "http://127.0.0.1:18090/");
        activity.findViewById(R.id.status_retry).performClick();
        TextView content = activity.findViewById(R.id.contentView);
        await(() -> content.getText().toString().contains("Terms of use"));
        assertFalse(error.isShown());
    }
}
