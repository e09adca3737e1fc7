package com.vallavik.seedboxs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vallavik.seedboxs.resource.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stub.server.AppServer;
import torrentsites.TorrentSitesServer;

/**
 * The start (README, "Start the app"): the app under Robolectric as Android would run it, from the
 * manifest's launcher screen, after the stand-in servers; a picture of each screen it reaches goes
 * to target/screens/. Run by {@code mvn -B -Pstart test}, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {
    private final File dir = new File(System.getProperty("user.dir"), "target/screens");
    private final List<String> reached = new ArrayList<>();
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    private Application app;
    private int shot;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dir.mkdirs();
        String sites = TorrentSitesServer.start(0);
        try {
            AppServer.start(18080, sites);
        } catch (java.io.IOException busy) {
            AppConfig.setBaseUrl(AppServer.start(0, sites));
        }
        try {
            // the first launch, as the launcher starts the app
            MainActivity main = (MainActivity) follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            Dialog policy = ShadowDialog.getLatestDialog();
            policy.findViewById(R.id.dialog_positive).performClick();
            save(main, "home");

            main.searchView.setSearchFocused(true);
            main.searchView.setSearchText("ubuntu");
            main.findViewById(R.id.search_bar_text).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            Activity search = followStarted();
            // the first result row opens the detail screen, loaded from the stand-in site
            ((ViewGroup) search.findViewById(R.id.rv_home_search)).getChildAt(0).performClick();
            followStarted();
            controllers.get(search).pause().stop().restart().start().resume();
            // the site manager
            search.findViewById(R.id.iv_magnetic_navigation).performClick();
            followStarted();
            controllers.get(search).pause().stop().restart().start().resume();
            // back from the search screen: the home screen comes to the front again
            controllers.get(main).pause().stop().restart().start().resume();
            // a hot word searches too
            ((ViewGroup) main.findViewById(R.id.hot_words)).getChildAt(2).performClick();
            followStarted();
            controllers.get(main).pause().stop().restart().start().resume();
            // the empty, focused search box lists the keyword history, newest first
            main.searchView.setSearchFocused(true);
            settle();
            main.searchView.clearQuery();
            settle();
            save(main, "search-history");
            main.searchView.clearSearchFocus();

            int[] grid = {R.id.item_lock, R.id.item_collection, R.id.item_history, R.id.item_settings,
                    R.id.item_policy, R.id.item_about_us};
            for (int button : grid) {
                main.findViewById(button).performClick();
                followStarted();
            }
            main.findViewById(R.id.item_red_packet).performClick();
            settle();
            save(main, "red-packet");
            ShadowDialog.getLatestDialog().dismiss();

            // the second launch: the home screen asks for a rating
            main.finish();
            follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } finally {
            AppServer.stop();
            TorrentSitesServer.stop();
        }
        System.out.println("Screens reached (pictures in " + dir + "):");
        for (String screen : reached) {
            System.out.println("  " + screen);
        }
    }

    /** Starts the screen the intent names, takes its picture, and follows what it starts. */
    private Activity follow(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException notInBuild) {
            reached.add(name + ": started, not in the build yet");
            return null;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        settle();
        save(activity, "");
        reached.add(screen.getSimpleName() + (activity.isFinishing() ? " (closed itself)" : ""));
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            // the system's permission dialog: the user allows
            String[] perms = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            int[] granted = new int[perms.length];
            shadowOf(app).grantPermissions(perms);
            for (int i = 0; i < perms.length; i++) {
                granted[i] = PackageManager.PERMISSION_GRANTED;
            }
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, perms, granted);
            settle();
        }
        Activity next = followStarted();
        return next != null ? next : activity;
    }

    /** Follows the screens of this app started since the last look; returns the last one. */
    private Activity followStarted() throws Exception {
        settle();
        Activity last = null;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                last = follow(next);
            }
        }
        return last;
    }

    /** Lets the main looper run the answers of the servers and the database. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static boolean ownedBy(android.content.Context context, Activity activity) {
        while (context instanceof android.content.ContextWrapper && context != activity) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    /** Draws the screen, and the dialog showing over it, into target/screens/NN-Screen[-what].png. */
    private void save(Activity activity, String what) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && ownedBy(dialog.getContext(), activity)) {
            canvas.drawColor(0x99000000);
            View window = dialog.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height * 9 / 10, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.translate((width - window.getMeasuredWidth()) / 2f, (height - window.getMeasuredHeight()) / 2f);
            window.draw(canvas);
        }
        String name = String.format("%02d-%s%s.png", ++shot, activity.getClass().getSimpleName(), what.isEmpty() ? "" : "-" + what);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
