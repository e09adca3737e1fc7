// Stand-in for the ad SDK (com.qq.e, GDT): the plug-in factory that makes ad delegates.
// No ad service is reached: it makes no delegate.
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class POFactory {
    public Object getRewardVideoADDelegate(Context context, String appId, String posId,
                                           RewardVideoAD.ADListenerAdapter listener) {
        return null;
    }
}
