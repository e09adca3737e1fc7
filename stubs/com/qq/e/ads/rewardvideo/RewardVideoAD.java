// Stand-in for the ad SDK (com.qq.e, GDT): only what RewardVideoAD$1$1
// needs. No ad service is reached: no delegate is made and loading reports an error.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    Object delegate;
    boolean pendingLoad;
    private boolean ready;
    private final RewardVideoADListener listener;

    public RewardVideoAD(RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (!ready || delegate == null) {
            pendingLoad = true;
            return;
        }
        pendingLoad = false;
    }

    static void access$4000(RewardVideoAD ad, boolean ready) {
        ad.ready = ready;
    }

    static void access$3300(RewardVideoAD ad, int code) {
        ad.listener.onError(new AdError(code, "no ad"));
    }

    public static class ADListenerAdapter {
        final RewardVideoADListener listener;

        public ADListenerAdapter(RewardVideoADListener listener) {
            this.listener = listener;
        }
    }
}
