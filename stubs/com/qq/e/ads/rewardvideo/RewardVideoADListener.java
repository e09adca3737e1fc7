// Stand-in for the ad SDK (com.qq.e, GDT): the reward video listener.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onError(AdError error);
}
