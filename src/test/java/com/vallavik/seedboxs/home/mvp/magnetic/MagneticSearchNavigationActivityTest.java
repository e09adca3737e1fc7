/*
 * Tests the site manager screen against SiteType.SITES. Each test gets a new activity from the
 * field initializer, forces a tall layout before reading rows, and leaves through back, which
 * checks result code 20 and returns the MagneticTagModel list the screen hands back. restore then
 * rebuilds the list, ids, enabled flags and the first site's name and URL for the next test.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.android.model.MagneticTagModel;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.magnet.model.SiteType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The site manager: list, switch, edit dialog and the result it returns (reordering: HomeSearchActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class MagneticSearchNavigationActivityTest {

    // The screen edits the shared site list in place; it is put back after each test.
    private final List<SiteType> sites = new ArrayList<>(SiteType.SITES);
    /**
     * The first site and its name and URL are captured before the activity is built, so restore
     * can undo the edit-dialog test.
     */
    private final SiteType first = sites.get(0);
    private final String firstName = first.getTabName(), firstUrl = first.getBaseUrl();

    /**
     * JUnit makes a new instance per test, so each test gets its own activity, built after the
     * snapshot fields above.
     */
    private final MagneticSearchNavigationActivity activity =
            Robolectric.buildActivity(MagneticSearchNavigationActivity.class).setup().get();
    private final RecyclerView list = activity.findViewById(R.id.rv_my_search_source);

    @After
    public void restore() {
        // Clearing and re-adding brings back the original order, and ids are reset to list
        // positions with every site re-enabled, so a test that disabled or moved a site leaves no
        // trace.
        SiteType.SITES.clear();
        SiteType.SITES.addAll(sites);
        for (int i = 0; i < sites.size(); i++) {
            sites.get(i).setId(i);
            sites.get(i).setEnabled(true);
        }
        first.setTabName(firstName);
        first.setBaseUrl(firstUrl);
    }

    /** Lays the list out tall enough for every row, so each one is bound. */
    private View row(int position) {
        // Idling first runs pending adapter updates, so a row changed by a click or the dialog is
        // rebound with its new state.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<MagneticTagModel> back() {
        activity.findViewById(R.id.iv_back).performClick();
        // Back finishes the screen with result code 20, and the changed list travels as a
        // parcelable list under SEND_TAB_CHANGE_KEY.
        assertEquals(20, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent().getParcelableArrayListExtra("SEND_TAB_CHANGE_KEY");
    }

    @Test
    public void listsEverySiteWithNameAndSwitch() {
        assertEquals(sites.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < sites.size(); i++) {
            View row = row(i);
            assertEquals(sites.get(i).getTabName(), ((TextView) row.findViewById(R.id.tv_tab_name)).getText().toString());
            assertTrue(((Switch) row.findViewById(R.id.switch_site_enabled)).isChecked());
        }
    }

    @Test
    public void switchOffThenBackReturnsSiteDisabled() {
        // Clicking the third site's switch turns it off; the returned list keeps every site in
        // place, with name holding the site key.
        row(2).findViewById(R.id.switch_site_enabled).performClick();
        List<MagneticTagModel> result = back();
        assertEquals(sites.size(), result.size());
        assertFalse(result.get(2).isEnabled());
        assertTrue(result.get(1).isEnabled());
        assertEquals(sites.get(2).getKey(), result.get(2).getName());
    }

    @Test
    public void editDialogSavesNameAndUrl() {
        // A known base URL is set first so the dialog's prefilled URL can be checked; restore
        // resets it afterwards.
        first.setBaseUrl("http://127.0.0.1:18090/btso/");
        row(0).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.input_name), url = dialog.findViewById(R.id.input_url);
        assertEquals(firstName, name.getText().toString());
        assertEquals("http://127.0.0.1:18090/btso/", url.getText().toString());
        name.setText("Demo");
        url.setText("http://127.0.0.1:18090/demo/");
        // Confirming closes the dialog and renames row 0 at once, and the returned tag carries the
        // new name and the new URL as its root URL.
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Demo", ((TextView) row(0).findViewById(R.id.tv_tab_name)).getText().toString());
        MagneticTagModel result = back().get(0);
        assertEquals("Demo", result.getTabName());
        assertEquals("http://127.0.0.1:18090/demo/", result.getRootUrl());
    }
}
