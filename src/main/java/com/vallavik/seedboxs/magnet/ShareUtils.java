package com.vallavik.seedboxs.magnet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.model.DefaultDownloadModel;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;

/**
 * Hands a magnet link to other apps: share it as text, open it in a download client, or open a
 * page in the browser.
 */
public abstract class ShareUtils {

    /**
     * Shares the title and the link as plain text.
     */
    public static void share(String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(ResUtils.getContext(), intent);
    }

    /**
     * Opens the magnet link in the chosen download client; without a client package (none chosen,
     * or "any magnet app") the system picks the app.
     */
    public static void downloadMagnet(Activity activity, String url, DefaultDownloadModel download) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (download != null && !TextUtils.isEmpty(download.getPackageName())) {
            intent.setPackage(download.getPackageName());
        }
        start(activity, intent);
    }

    /**
     * Opens the url in a browser.
     */
    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(ResUtils.getString(R.string.no_app_to_open));
        }
    }
}
