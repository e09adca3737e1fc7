// Stand-in for the ad SDK (com.qq.e, GDT). No ad service is reached: every request is
// answered, on the main thread, with onNoAD, so the app goes on as it does without an ad.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** The SDK's "no ad to show" error code. */
    public static final int NO_AD = 5004;

    public SplashAD(Activity activity, ViewGroup adContainer, View skipView, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD, "no ad"));
            }
        });
    }
}
