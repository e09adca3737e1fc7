/*
 * Shows the app name, version and an HTML description, and connects the toolbar and three text
 * buttons to listener objects that each receive this activity. Views are looked up in initView,
 * filled in initData and wired in initListener. sendFeedbackEmail and showConfirmDialog are the
 * two actions reachable from outside the class: one builds a mail intent, the other shows a
 * two-button dialog.
 */
package com.vallavik.seedboxs;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import com.vallavik.seedboxs.device.PackageUtils;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.widget.dialog.AboutDialog;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;

public class AboutActivity extends BaseActivity {

    Toolbar toolbar;
    TextView descriptionView;
    TextView versionView;
    private TextView feedbackView;
    private TextView websiteView;
    private TextView rateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityUtils.initWindow(this);
        this.toolbar = findViewById(R.id.toolbar);
        this.descriptionView = findViewById(R.id.textView_desc);
        this.versionView = findViewById(R.id.textView_version);
        this.feedbackView = findViewById(R.id.fbFeedback);
        this.websiteView = findViewById(R.id.fbWebsite);
        this.rateView = findViewById(R.id.fbFeature);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The text is the app name, two spaces, "V" and the version name, then the version code in
        // parentheses.
        this.versionView.setText(PackageUtils.getAppName() + "  V" + PackageUtils.getVersionName() + "(" + PackageUtils.getVersionCode() + ")");
        // The description resource holds HTML markup, so it is parsed into styled text rather than
        // shown as raw tags.
        descriptionView.setText(Html.fromHtml(getString(R.string.about_description)));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new AboutBackClickListener(this));

        websiteView.setOnClickListener(new AboutWebsiteClickListener(this));

        feedbackView.setOnClickListener(new AboutFeedbackClickListener(this));

        rateView.setOnClickListener(new AboutActionClickListener(this));
    }

    /**
     * ACTION_SENDTO with a mailto URI lets only mail apps handle the intent. The subject joins the
     * app name, the Android release and the version code, and the body is left empty.
     */
    final void sendFeedbackEmail() {
        try {
            Uri uri = Uri.parse("mailto:feedback@mail.example");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    new StringBuffer().append(ResUtils.getString(R.string.app_name))
                            .append("  Android " + Build.VERSION.RELEASE + "  TorrSE " + PackageUtils.getVersionCode())
                            .toString());
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showConfirmDialog() {
        AboutDialog dialog = new AboutDialog(this);
        dialog.setTitle(ResUtils.getString(R.string.backup_title));
        dialog.setMessage(Html.fromHtml(ResUtils.getString(R.string.backup_confirm_msg)));
        // Both button listeners receive the dialog itself so they can dismiss it after acting.
        dialog.setNegativeButton(
                ResUtils.getString(android.R.string.cancel),
                new AboutDialogDismissListener(this, dialog));
        dialog.setPositiveButton(
                ResUtils.getString(R.string.rate_store),
                new AboutDialogRateListener(this, dialog));
        dialog.show();
    }
}
