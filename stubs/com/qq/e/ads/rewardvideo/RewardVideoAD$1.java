// Stand-in for the ad SDK (com.qq.e, GDT): the fields of the SDK's loader that
// RewardVideoAD$1$1 reads.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

class RewardVideoAD$1 {
    RewardVideoAD rewardVideoAD;
    Context context;
    String appId;
    String posId;
    RewardVideoADListener listener;
}
