/*
 * Finds the apps that can open a magnet link by asking the PackageManager which activities handle
 * a VIEW intent carrying a fixed probe magnet URI. getInstalledClients turns each matching
 * activity into a DefaultDownloadModel with its app label and package. getOtherClients drops the
 * models whose package appears in DefaultDownloadModel.DEFAULT_DOWNLOAD_LIST. getAppIcon returns a
 * bundled drawable for four known packages and otherwise asks loadIcon for the handling activity's
 * own icon. Every lookup uses the Context from ResUtils.getContext, and getQrCodeUrl builds an
 * android.resource URI pointing at a bundled picture.
 */
package com.vallavik.seedboxs.magnet;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.android.model.DefaultDownloadModel;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the magnet download clients installed on the device.
 */
public abstract class MagnetClients {
    /**
     * for magnet Test.
     */
    private static final String MAGNET_LINK =
            "magnet:?xt=urn:btih:03c59f61858d5afabcace5a16b051387ea42e20c";

    /**
     * Resolves the same probe intent, limited to packageName. The activity's icon is used only
     * when exactly one activity matches. Zero or several matches, or any exception, give the
     * generic other-download drawable instead.
     */
    private static Drawable loadIcon(final String packageName) {
        Context applicationContext = ResUtils.getContext();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(MAGNET_LINK));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage(packageName);
            PackageManager pm = applicationContext.getPackageManager();
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
            if (resolveInfos != null && resolveInfos.size() == 1) {
                return resolveInfos.get(0).activityInfo.loadIcon(applicationContext.getPackageManager());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResUtils.getDrawable(R.drawable.icon_vector_other_download);
    }

    public static List<DefaultDownloadModel> getOtherClients() {
        try {
            // Get all the clients on the device
            List<DefaultDownloadModel> clients = getInstalledClients();
            // Remove List
            List<DefaultDownloadModel> removeList = new ArrayList<>();
            // Write the list to be removed
            for (DefaultDownloadModel client :
                    clients) {
                // Only package names are compared, so two models with different labels still
                // match. The break stops at the first hit, so each client goes into removeList at
                // most once.
                for (DefaultDownloadModel item :
                        DefaultDownloadModel.DEFAULT_DOWNLOAD_LIST) {
                    if (client.getPackageName().equals(item.getPackageName())) {
                        removeList.add(client);
                        break;
                    }
                }
            }
            // Perform a remove operation
            clients.removeAll(removeList);
            // Return result
            return clients;
        } catch (Exception e) {
            // Null comes back when getInstalledClients returns null, because the loop above then
            // throws, and also on any other failure. Callers must handle null as well as an empty
            // list.
            return null;
        }
    }

    /**
     * get Installed magnetic client.
     *
     * @return Installed clients, or null if there are none
     */
    public static List<DefaultDownloadModel> getInstalledClients() {
        Context applicationContext = ResUtils.getContext();
        PackageManager packageManager = applicationContext.getPackageManager();
        List<DefaultDownloadModel> apps = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(MAGNET_LINK));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        // Null only when no activity resolves. If activities resolve but every entry has an empty
        // package name or fails, the loop below runs and an empty list is returned.
        if (resolveInfos == null || resolveInfos.size() == 0) {
            return null;
        } else {
            int num = resolveInfos.size();
            for (int i = 0; i < num; i++) {
                // The try is per entry, so an activity whose label cannot be loaded is skipped
                // without losing the rest.
                try {
                    ActivityInfo activityInfo = resolveInfos.get(i).activityInfo;
                    if (!TextUtils.isEmpty(activityInfo.packageName)) {
                        DefaultDownloadModel model = new DefaultDownloadModel();
                        // The name is the application label, not the activity label, so two
                        // activities of one app produce two models with the same name.
                        model.setName(activityInfo.applicationInfo.loadLabel(applicationContext.getPackageManager()).toString());
                        model.setPackageName(activityInfo.packageName);
                        apps.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return apps;

    }

    /**
     * The picture of the QR code that leads to the client's download page, as a URL that Glide
     * loads (a bundled placeholder picture); null for the system chooser, which has no package.
     */
    public static String getQrCodeUrl(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + ResUtils.getContext().getPackageName()
                + "/" + R.drawable.icon_qrcode_placeholder;
    }

    /**
     * @param packageName The name of the package to get the icon
     * @return The icon drawable
     */
    public static Drawable getAppIcon(String packageName) {
        // A switch on a String throws NullPointerException for null, so packageName must be
        // non-null. Any package not listed here goes to loadIcon.
        switch (packageName) {
            // 迅雷
            case "com.xunlei.downloadprovider":
                return ResUtils.getDrawable(R.drawable.icon_vector_magnetic_xunlei);
            // uTorrent
            case "com.utorrent.client":
                return ResUtils.getDrawable(R.drawable.icon_vector_magnetic_utorrent);
            // Flud
            case "com.delphicoder.flud":
                return ResUtils.getDrawable(R.drawable.icon_vector_magnetic_flud);

            case "com.ylmf.androidclient":
                return ResUtils.getDrawable(R.drawable.icon_vector_magnetic_115);
            default:
                return loadIcon(packageName);
        }
    }
}
