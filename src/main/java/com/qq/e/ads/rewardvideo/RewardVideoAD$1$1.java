/*
 * Runnable that finishes setting up a RewardVideoAD from a POFactory: it asks the factory for a
 * reward video delegate, calls access$4000 with true, then replays any pending load; a null
 * factory instead sends code 2001 through access$3300.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.pi.POFactory;

class RewardVideoAD$1$1
  implements Runnable
{
  private RewardVideoAD$1 outer;
  private POFactory factory;
  
  RewardVideoAD$1$1(RewardVideoAD$1 outer, POFactory factory)
  {
    this.outer = outer;
    this.factory = factory;
  }
  
  @Override
  public void run()
  {
    if (this.factory != null)
    {
      // The outer listener is wrapped in an ADListenerAdapter before being handed to the factory.
      this.outer.rewardVideoAD.delegate = this.factory.getRewardVideoADDelegate(this.outer.context, this.outer.appId, this.outer.posId, new RewardVideoAD.ADListenerAdapter(this.outer.listener));
      RewardVideoAD.access$4000(this.outer.rewardVideoAD, true);
      // A load requested before the delegate was ready is carried out now
      if (this.outer.rewardVideoAD.pendingLoad)
      {
        this.outer.rewardVideoAD.loadAD();
        return;
      }
    }
    else
    {
      RewardVideoAD.access$3300(this.outer.rewardVideoAD, 2001);
    }
  }
}
