/*
 * Launch screen that updates stored counters and defaults, refreshes remote site settings once a
 * day, then either shows a splash ad or goes straight on to the main or lock screen. initData runs
 * the setup steps in order and ends in startSplashFlow, which requests an ad unless one was
 * clicked today. On API 23 and up, the ad path may first ask for phone-state and storage
 * permissions. The ad listener, onPause and onResume share canEnter, so a dismissed ad enters the
 * app only while this screen is in front. enterApp sets night mode, starts the next screen and
 * closes this one.
 */
package com.vallavik.seedboxs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatDelegate;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.model.DefaultDownloadModel;
import com.android.model.MagneticTagModel;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.date.DateUtils;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.device.TimeUtils;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;
import com.vallavik.seedboxs.tag.presenter.TagPresenter;
import com.vallavik.seedboxs.tag.view.TagView;
import com.vallavik.seedboxs.magnet.model.SiteType;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动入口页
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Read in initData before the flow starts; startNextScreen uses it to choose between the main
     * and lock screens.
     */
    private String lockPassword;
    private FrameLayout adContainer;
    private TextView skipView;
    private ImageView logoView;
    /**
     * onResume sets it and onPause clears it. onSplashFinished enters only when it is already
     * true; otherwise it marks the finish for onResume to act on.
     */
    public boolean canEnter = false;
    /**
     * Built once at class load from a string resource; %d takes the remaining whole seconds.
     */
    private static final String countdownFormat = ResUtils.getString(R.string.jump_ad) + " %d";

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityUtils.initWindow(this);

        adContainer = findViewById(R.id.splashAdView);
        skipView = findViewById(R.id.skip_view);
        logoView = findViewById(R.id.logo);
    }

    private void initDefaults() {
        // -1 marks a count that was never stored, so an existing count, even 0, is kept.
        if (PreferenceUtils.getInt("SAVE_SEARCH_KEYWORDS_COUNT", -1) == -1) {
            PreferenceUtils.putInt("SAVE_SEARCH_KEYWORDS_COUNT", 100);
        }
        saveDefaultDownload(DefaultDownloadModel.MAGNETIC_DOWNLOAD);
    }

    /**
     * Stores downloadModel as the default app only when none is stored, so a choice made in
     * settings is never overwritten.
     */
    public static void saveDefaultDownload(DefaultDownloadModel downloadModel) {
        DefaultDownloadModel defaultDownload = PreferenceUtils.getObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", DefaultDownloadModel.class);
        if (defaultDownload == null) {
            PreferenceUtils.putObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", downloadModel);
        }
    }

    private void saveAppIdentity() {
        // Writes the encrypted package name once; a blank or missing value counts as unset.
        String appIdentity = PreferenceUtils.getString(PrefKeys.APP_IDENTITY_KEY, "");
        if (StringUtils.isBlank(appIdentity)) {
            PreferenceUtils.putString(PrefKeys.APP_IDENTITY_KEY, AesUtils.encrypt("com.vallavik.seedboxs"));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Resets MainActivity's static counter on each pass through this screen.
        MainActivity.launchCount = 0;
        lockPassword = PreferenceUtils.getString("SAVE_LOCKPATTERN_PASSWORD_KEY", "");
        // The lock password is read first because startSplashFlow may call startNextScreen right
        // away when no ad is due.
        countOpenApp();
        initDefaults();
        saveAppIdentity();
        loadMagneticConfig();
        startSplashFlow();
    }

    /**
     * 记录打开次数
     */
    private void countOpenApp() {
        // Counts launches through this screen; a stored 4 becomes 5.
        int count = PreferenceUtils.getInt("OPEN_APP_COUNT", 0);
        count += 1;
        PreferenceUtils.putInt("OPEN_APP_COUNT", count);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are reported as handled and go no further; every other key gets
        // the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void startNextScreen() {
        // A blank stored password means no lock is set, so the main screen opens directly;
        // otherwise the lock screen opens with operation type 3.
        if (StringUtils.isBlank(lockPassword)) {
            Intent intent = new Intent(this, MainActivity.class);
            // Both target screens receive this class's simple name, encrypted, under EXTRA_FROM.
            intent.putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt(getClass().getSimpleName()));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LockActivity.class);
            intent.putExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 3);
            intent.putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt(getClass().getSimpleName()));
            startActivity(intent);
        }
    }

    /**
     * 设置夜间模式
     */
    private void applyNightMode() {
        // Applied app-wide just before the next screen starts; defaults to day mode.
        boolean isNight = PreferenceUtils.getBoolean("SAVE_NIGHT_KEY", false);
        if (isNight) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * 判断是否今天第一次进入
     */
    private boolean isFirstEntryToday() {
        try {
            // Holds the encrypted time of the last recorded first entry of a day; it is decrypted
            // and its day compared with today.
            String tempDateTime = PreferenceUtils.getString("SEND_TODAY_ENTER_TIME", "");
            if (!StringUtils.isBlank(tempDateTime)) {
                if (!DateUtils.isDifferentDay(AesUtils.decrypt(tempDateTime))) {
                    // On the same day as the stored time, the answer is false and the stored time
                    // stays.
                    return false;
                }
            }
            String nowTime = "" + TimeUtils.now();
            PreferenceUtils.putString("SEND_TODAY_ENTER_TIME", AesUtils.encrypt(nowTime));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            String nowTime = "" + TimeUtils.now();
            PreferenceUtils.putString("SEND_TODAY_ENTER_TIME", AesUtils.encrypt(nowTime));
            return true;
        }
    }

    private void enterApp() {
        // Entered once: after a partial grant an ad loads while the denial enters at once, and
        // the ad's answer comes here too.
        if (!ActivityNavigator.hasExited() && !isFinishing()) {
            // Night mode is set before startNextScreen, so the next screen is created in that
            // mode.
            applyNightMode();
            startNextScreen();
            // Closes the splash once the next screen has been started.
            onBackPressed();
        }
    }

    private void loadMagneticConfig() {
        // The remote site list is fetched at most once per day, as judged by isFirstEntryToday,
        // which also records the time.
        if (isFirstEntryToday()) {
            new TagPresenter(new MyMagneticConfigListView()).load();
        }
    }

    class MyMagneticConfigListView implements TagView {

        @Override
        public void onLoading() {

        }

        @Override
        public void error(int errorCode, String message) {
            // Clearing the stored time makes isFirstEntryToday true on the next launch, so the
            // fetch is tried again.
            PreferenceUtils.putString("SEND_TODAY_ENTER_TIME", "");
        }

        @Override
        public void onSuccess(List<MagneticTagModel> magneticTagList) {
            applyMagneticTags(magneticTagList);
        }
    }

    private void onSplashFinished() {
        // Trace: onResume sets canEnter to true. An ad click opens another screen, so onPause
        // clears it. A dismiss while away only sets it back to true. On return, onResume finds it
        // true and calls this method again, which now enters the app.
        if (canEnter) {
            enterApp();
        } else {
            canEnter = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any finish reported while this screen is hidden is held until onResume.
        canEnter = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is true only if a finish arrived while paused, because onPause always clears the
        // flag; the first resume just arms it.
        if (canEnter) {
            onSplashFinished();
        }
        canEnter = true;
    }

    private void startSplashFlow() {
        // When an ad was clicked today, no ad is shown and enterApp runs right away.
        if (shouldShowAd()) {
            requestAd();
        } else {
            enterApp();
        }
    }

    /**
     * 是否应该显示广告
     */
    private boolean shouldShowAd() {
        try {
            // Holds the encrypted time of the last ad click; a blank value or a decrypt failure
            // means an ad is shown.
            String tempDateTime = PreferenceUtils.getString(PrefKeys.AD_CLICK_TIME_KEY, "");
            if (!StringUtils.isBlank(tempDateTime)) {
                // An ad is shown again only when that click was on an earlier day.
                return DateUtils.isDifferentDay(AesUtils.decrypt(tempDateTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void requestAd() {
        // From API 23, permissions are granted at run time, so the ad waits for the permission
        // check; below that it loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            loadSplashAd(this, adContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", new MySplashADListener(), 0);
        }
    }

    /**
     * 应用远程磁铁搜索配置
     *
     * @param magneticTagList 远程磁铁配置列表
     */
    private void applyMagneticTags(List<MagneticTagModel> magneticTagList) {
        List<SiteType> types = SiteType.SITES;
        // Each site takes the root URL of the first remote entry whose name equals its key once
        // spaces are removed, so key "Ab Cd" matches name "AbCd". Sites with no match keep their
        // current URL.
        for (int i = 0; i < types.size(); i++) {
            SiteType siteType = types.get(i);
            for (int j = 0; j < magneticTagList.size(); j++) {
                MagneticTagModel magneticTagModel = magneticTagList.get(j);
                if (siteType.getKey().replace(" ", "").trim().equals(magneticTagModel.getName().replace(" ", "").trim())) {
                    siteType.setBaseUrl(magneticTagModel.getRootUrl());
                    break;
                }
            }
        }
    }

    class MySplashADListener implements SplashADListener {
        @Override
        public void onADDismissed() {
            onSplashFinished();
        }

        @Override
        public void onNoAD(AdError error) {
            // When no ad is available, the app is entered directly, without the canEnter check.
            enterApp();
        }

        @Override
        public void onADPresent() {
            logoView.setVisibility(View.GONE);
        }

        @Override
        public void onADClicked() {
            // Recording the click time makes shouldShowAd skip ads for the rest of the day.
            String nowTime = "" + TimeUtils.now();
            PreferenceUtils.putString(PrefKeys.AD_CLICK_TIME_KEY, AesUtils.encrypt(nowTime));
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            // Rounds to the nearest second: 2600 ms shows 3 and 2400 ms shows 2.
            skipView.setText(String.format(countdownFormat, Math.round(millisUntilFinished / 1000f)));
        }

        @Override
        public void onADExposure() {

        }
    }

    /**
     * 启动权限请求
     */
    @AfterPermissionGranted(30)
    private void checkAndRequestPermission() {
        // The ad loads from here only when both permissions are held. Request code 30 ties the
        // answer to the two callbacks below and to the @AfterPermissionGranted rerun of this
        // method.
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadSplashAd(this, adContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", new MySplashADListener(), 0);
        } else {
            // EasyPermissions shows the rationale text when needed and then asks the system; the
            // outcome arrives through the callbacks below.
            EasyPermissions.requestPermissions(this, ResUtils.getString(R.string.ask_ad_permissions), 30, perms);
        }
    }

    /**
     * 对应{@link pub.devrel.easypermissions.EasyPermissions }
     *
     * @param requestCode requestCode
     * @param perms       perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After a full grant the @AfterPermissionGranted method loads the ad, so only a partial
        // grant loads it here.
        if (requestCode == 30 && !EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadSplashAd(this, adContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", new MySplashADListener(), 0);
        }
    }

    /**
     * 对应{@link pub.devrel.easypermissions.EasyPermissions }
     *
     * @param requestCode requestCode
     * @param perms       perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Reached when any of the requested permissions is denied.
        if (requestCode == 30) {
            Toast.makeText(this, ResUtils.getString(R.string.give_permission_for_ad), Toast.LENGTH_LONG).show();
            // The app is entered without the ad first, so the settings page opens above it and
            // back from there lands in the app.
            enterApp();
            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Opens this app's details page in system settings, where the permissions can be
            // granted by hand.
            settingsIntent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(settingsIntent);
        }
    }

    /**
     * 打开闪屏广告
     *
     * @param activity        应用Activity
     * @param adContainer     广告容器
     * @param skipView        跳过按钮控件
     * @param appId           应用ID
     * @param splashPosId     广告位ID
     * @param adListener      广告监听事件
     * @param fetchDelay      拉取和渲染广告的超时时长
     */
    private void loadSplashAd(Activity activity,
                              ViewGroup adContainer, View skipView,
                              String appId, String splashPosId,
                              SplashADListener adListener, int fetchDelay) {
        // The new SplashAD object is not kept, so everything it reports comes back through
        // adListener.
        new SplashAD(activity, adContainer, skipView, appId, splashPosId, adListener, fetchDelay);
    }
}
