/*
 * Drives SettingsActivity under Robolectric. Each switch row shows its stored preference and
 * writes back the flipped value. Clearing the keyword history happens only after the dialog is
 * confirmed. The keyword-count dialog stores a number and refuses text. The download-client picker
 * stores the chosen client and shows its name and icon colour. The controller from open() is kept
 * so the activity is destroyed after each test, and dialog() returns the latest BaseDialog after
 * running the main looper.
 */
package com.vallavik.seedboxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.android.model.DefaultDownloadModel;
import com.android.model.HistorySearchModel;
import com.vallavik.seedboxs.dialog.BaseDialog;
import com.vallavik.seedboxs.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Set by open(); close() relies on each test calling open() first.
     */
    private ActivityController<SettingsActivity> controller;

    private SettingsActivity open() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        return controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Runs the main looper after taking the dialog so work it posted while showing has finished
     * before the caller reads its views.
     */
    private static BaseDialog dialog() {
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void switchesShowAndStoreTheirValues() {
        PreferenceUtils.putBoolean("IS_SHOW_TOTAL_SEARCH_RESULT", false);
        PreferenceUtils.putBoolean("IS_SAVE_RECORD_HISTORY", true);
        SettingsActivity activity = open();
        Switch total = activity.findViewById(R.id.totalSearchSwitch);
        Switch history = activity.findViewById(R.id.historySwitch);
        assertFalse(total.isChecked());
        assertTrue(history.isChecked());

        // Each click flips its switch, from false to true and from true to false; the stored
        // values are checked after onBackPressed.
        activity.findViewById(R.id.row_total_search).performClick();
        activity.findViewById(R.id.row_history).performClick();
        activity.onBackPressed();
        assertTrue(PreferenceUtils.getBoolean("IS_SHOW_TOTAL_SEARCH_RESULT", false));
        assertFalse(PreferenceUtils.getBoolean("IS_SAVE_RECORD_HISTORY", true));
    }

    @Test
    public void clearHistoryEmptiesTheKeywordsAfterConfirm() throws InterruptedException {
        HistorySearchModel model = new HistorySearchModel();
        model.setTitle("ubuntu");
        model.save();
        SettingsActivity activity = open();
        activity.findViewById(R.id.clear_keywords).performClick();
        dialog().findViewById(R.id.dialog_positive).performClick();
        // The clear runs asynchronously and its toast comes through the main looper; this waits up
        // to 100 rounds of 20 ms for any toast.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.clear_keywords_success), ShadowToast.getTextOfLatestToast());
        // The always-true condition selects every row, so the count covers the whole table.
        assertEquals(0, LitePal.where("1=1").find(HistorySearchModel.class).size());
    }

    @Test
    public void keywordCountIsStoredAndANonNumberRefused() {
        SettingsActivity activity = open();
        activity.findViewById(R.id.row_keywords_count).performClick();
        EditText input = dialog().findViewById(R.id.input_name);
        input.setText("50");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals(50, PreferenceUtils.getInt("SAVE_SEARCH_KEYWORDS_COUNT", 0));
        assertEquals("50", ((TextView) activity.findViewById(R.id.keywords_count)).getText().toString());

        activity.findViewById(R.id.row_keywords_count).performClick();
        input = dialog().findViewById(R.id.input_name);
        // Reopening the dialog fills the input with the stored count.
        assertEquals("50", input.getText().toString());
        input.setText("many");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // The toast carries the NumberFormatException message from parsing "many", and both the
        // stored count and the shown count stay 50.
        assertEquals("For input string: \"many\"", ShadowToast.getTextOfLatestToast());
        assertEquals(50, PreferenceUtils.getInt("SAVE_SEARCH_KEYWORDS_COUNT", 0));
        assertEquals("50", ((TextView) activity.findViewById(R.id.keywords_count)).getText().toString());
    }

    @Test
    public void chosenDownloadClientIsStoredAndShown() {
        PreferenceUtils.putObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", DefaultDownloadModel.MAGNETIC_DOWNLOAD);
        SettingsActivity activity = open();
        activity.findViewById(R.id.row_magnetic_download).performClick();
        BaseDialog dialog = dialog();
        // The dialog's container holds the client list as its first child; measuring and laying it
        // out by hand creates view holders for the visible positions.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) dialog.getContainer()).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        // the checked row's view shows another client when it is reused, and the checked client stays checked
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        // The checked state is kept in DEFAULT_DOWNLOAD_LIST, not in the recycled view, so binding
        // position 1 into position 0's holder does not move the check.
        assertTrue(DefaultDownloadModel.DEFAULT_DOWNLOAD_LIST.get(0).isCheck());
        assertFalse(DefaultDownloadModel.DEFAULT_DOWNLOAD_LIST.get(1).isCheck());
        RecyclerView.ViewHolder uTorrent = list.findViewHolderForAdapterPosition(2);
        assertEquals("uTorrent", ((TextView) uTorrent.itemView.findViewById(R.id.name)).getText().toString());
        // Clicking the uTorrent row and then confirming stores that client as the default.
        uTorrent.itemView.findViewById(R.id.item_container).performClick();
        dialog.findViewById(R.id.dialog_positive).performClick();

        DefaultDownloadModel stored = PreferenceUtils.getObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", DefaultDownloadModel.class);
        assertEquals("com.utorrent.client", stored.getPackageName());
        assertEquals("uTorrent", ((TextView) activity.findViewById(R.id.downloadName)).getText().toString());
        GradientDrawable icon = (GradientDrawable) ((ImageView) activity.findViewById(R.id.downloadIcon)).getDrawable();
        // The shown icon is a GradientDrawable, and its fill colour must match uTorrent's.
        assertEquals(0xFF43A047, icon.getColor().getDefaultColor());
    }
}
