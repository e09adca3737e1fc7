/*
 * Shows a pattern lock screen in one of three modes taken from an intent extra: checking a drawn
 * pattern, changing the stored pattern, or guarding app startup. Each drawn pattern becomes a
 * string, is encrypted with AesUtils, and is compared as ciphertext with the value under
 * SAVE_LOCKPATTERN_PASSWORD_KEY or with earlier draws. The package-visible handle methods keep
 * their progress in firstPattern, secondPattern and thirdPattern across draws. They also drive the
 * message text, the view mode and whether the save view is visible.
 */
package com.vallavik.seedboxs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.vallavik.seedboxs.common.constant.PrefKeys;
import com.vallavik.seedboxs.util.AesUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;

import java.util.List;

public class LockActivity extends BaseActivity {

    Toolbar toolbar;
    ImageView logoView;
    private RelativeLayout containerLayout;
    TextView messageView;
    Button actionButton;
    TextView saveView;
    PatternLockView patternView;

    /**
     * Encrypted strings from successive draws. An empty string means that step has not been drawn
     * yet, which is what the StringUtils.isBlank checks test.
     */
    String firstPattern = "";
    String secondPattern = "";
    String thirdPattern = "";

    // 1 = login, 2 = setting, 3 = startup
    int operateType = 1;
    /**
     * Set by the draw that fills firstPattern in handleSavePattern, so only that draw reports the
     * verified match. Later draws fall through to collecting the new pattern.
     */
    private boolean patternJustSet = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbar = findViewById(R.id.toolbar);
        logoView = findViewById(R.id.icon_logo);
        containerLayout = findViewById(R.id.container_view);
        messageView = findViewById(R.id.pattern_lock_top_tip);
        actionButton = findViewById(R.id.pattern_lock_retry);
        saveView = findViewById(R.id.pattern_lock_forgot_btn);
        patternView = findViewById(R.id.pattern_lock_view);

        //Margin top
        ViewGroup.MarginLayoutParams toolbarParam = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // Moves the toolbar down by the status bar height. The cast needs the parent to supply
        // margin layout params, or it throws ClassCastException.
        toolbarParam.topMargin = ActivityUtils.getStatusBarHeight();
        toolbar.setLayoutParams(toolbarParam);

        //Margin bottom
        ViewGroup.MarginLayoutParams saveParams = (ViewGroup.MarginLayoutParams) saveView.getLayoutParams();
        saveParams.bottomMargin = ActivityUtils.getNavBarHeight();
        saveView.setLayoutParams(saveParams);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller check runs before any mode setup.
        checkCallerOrFinish();
        // A missing extra gives mode 1. Values other than 1 to 3 leave the message and toolbar
        // unchanged.
        operateType = getIntent().getIntExtra("SEND_OPERATE_LOCKPARRERN_TYPE", 1);
        switch (operateType) {
            case 1:
                messageView.setText(ResUtils.getString(R.string.lockpattern_input_tip));
                break;

            case 2:
                messageView.setText(ResUtils.getString(R.string.lockpattern_setting_tip));
                toolbar.inflateMenu(R.menu.activity_lock_reset_menu);
                break;

            case 3:
                messageView.setText(ResUtils.getString(R.string.lockpattern_input_tip));
                // In startup mode the toolbar and retry button are hidden, so the only way forward
                // is drawing the pattern.
                toolbar.setVisibility(View.INVISIBLE);
                actionButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Decrypts EXTRA_FROM and goes home unless it names SplashActivity or MainActivity. Any
     * exception from decrypting or comparing also goes home, so callers must pass the encrypted
     * simple name of one of those classes.
     */
    private void checkCallerOrFinish() {
        String encryptedCaller = getIntent().getStringExtra(PrefKeys.EXTRA_FROM);
        try {
            String caller = AesUtils.decrypt(encryptedCaller);
            if (!caller.equals(SplashActivity.class.getSimpleName())
                    && !caller.equals(MainActivity.class.getSimpleName())) {
                ActivityNavigator.backToHome(this);
            }
        } catch (Exception e) {
            ActivityNavigator.backToHome(this);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        toolbar.setOnMenuItemClickListener(new LockMenuClickListener(this));

        patternView.addPatternLockListener(new LockPatternListener(this));

        toolbar.setNavigationOnClickListener(new LockBackClickListener(this));

        actionButton.setOnClickListener(new LockResetClickListener(this));

        saveView.setOnClickListener(new LockSaveClickListener(this));
    }

    /**
     * Serialises the dots with PatternLockUtils using patternView's grid, then encrypts the
     * result. Draws only compare equal if AesUtils.encrypt gives the same output for the same
     * input.
     */
    private String encodePattern(List<PatternLockView.Dot> pattern) {
        return AesUtils.encrypt(PatternLockUtils.patternToString(patternView, pattern));
    }

    /**
     * Two-draw setup: the first call stores the draw and asks for a repeat. Each later call
     * overwrites secondPattern and compares it with the fixed firstPattern. Example: draw A, then
     * B shows the failed tip and hides save, then A again shows save.
     */
    void handleFirstPattern(List<PatternLockView.Dot> pattern) {
        if (StringUtils.isBlank(firstPattern)) {
            firstPattern = encodePattern(pattern);
            messageView.setText(ResUtils.getString(R.string.lockpattern_recode_tip));
            return;
        }

        if (!StringUtils.isBlank(firstPattern)) {
            secondPattern = encodePattern(pattern);
        }

        if (!StringUtils.isBlank(firstPattern) && !StringUtils.isBlank(secondPattern)) {
            if (firstPattern.equals(secondPattern)) {
                messageView.setText(ResUtils.getString(R.string.lockpattern_redraw_success_tip));
                patternView.setViewMode(0);
                saveView.setVisibility(View.VISIBLE);
            } else {
                messageView.setText(ResUtils.getString(R.string.lockpattern_redraw_failed_tip));
                saveView.setVisibility(View.INVISIBLE);
                patternView.setViewMode(2);
            }
        }
    }

    /**
     * Three-step change: the first draw must equal the stored pattern, the second is the new one,
     * and each later draw must repeat the second. Trace: old pattern O gives the save-succeed tip;
     * N is kept and a repeat is asked; N shows save, while M hides it and marks failure until N is
     * drawn again.
     */
    final void handleSavePattern(List<PatternLockView.Dot> pattern) {
        String savedPattern = PreferenceUtils.getString("SAVE_LOCKPATTERN_PASSWORD_KEY", "");
        if (StringUtils.isBlank(firstPattern)) {
            firstPattern = encodePattern(pattern);
            patternJustSet = true;
        }
        // After a wrong first draw firstPattern is cleared, so the checks below all fail and the
        // next draw counts as the first again.
        if (savedPattern.equals(firstPattern)) {
            if (patternJustSet) {
                messageView.setText(ResUtils.getString(R.string.lockpattern_save_succeed_tip));
                patternJustSet = false;
                return;
            }
        } else {
            patternView.setViewMode(2);
            messageView.setText(ResUtils.getString(R.string.lockpattern_wrong_tip));
            firstPattern = "";
        }

        if (!StringUtils.isBlank(firstPattern) && StringUtils.isBlank(secondPattern)) {
            secondPattern = encodePattern(pattern);
            messageView.setText(ResUtils.getString(R.string.lockpattern_recode_tip));
            return;
        }

        if (!StringUtils.isBlank(secondPattern)) {
            thirdPattern = encodePattern(pattern);
        }

        // The new pattern is confirmed when the third draw equals the second. Success shows
        // saveView, whose listener is set in initListeners.
        if (!StringUtils.isBlank(firstPattern) && !StringUtils.isBlank(secondPattern) && !StringUtils.isBlank(thirdPattern)) {
            if (thirdPattern.equals(secondPattern)) {
                messageView.setText(ResUtils.getString(R.string.lockpattern_redraw_success_tip));
                patternView.setViewMode(0);
                saveView.setVisibility(View.VISIBLE);
            } else {
                messageView.setText(ResUtils.getString(R.string.lockpattern_redraw_failed_tip));
                saveView.setVisibility(View.INVISIBLE);
                patternView.setViewMode(2);
            }
        }
    }

    /**
     * Checks one draw against the stored value and overwrites firstPattern on every call. On a
     * match it opens MainActivity with this class's encrypted name in EXTRA_FROM, then leaves
     * through onBackPressed. Otherwise it shows the failed tip and waits.
     */
    final void handleLoginPattern(List<PatternLockView.Dot> pattern) {
        String savedPattern = PreferenceUtils.getString("SAVE_LOCKPATTERN_PASSWORD_KEY", "");
        firstPattern = encodePattern(pattern);
        if (savedPattern.equals(firstPattern)) {
            messageView.setText(ResUtils.getString(R.string.lockpattern_succeeded_tip));
            patternView.setViewMode(0);
            startActivity(new Intent(LockActivity.this, MainActivity.class)
                    .putExtra(PrefKeys.EXTRA_FROM, AesUtils.encrypt(getClass().getSimpleName())));
            onBackPressed();
        } else {
            messageView.setText(ResUtils.getString(R.string.lockpattern_login_failed_tip));
            patternView.setViewMode(2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In startup mode Back sends the whole task to the background instead of closing this
        // screen. Returning false without calling super skips the default back handling.
        if (operateType == 3 && keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
