/*
 * Runnable that starts the lucky-package strip's slide after the relayout from expandLuckyView,
 * running it from the screen's right edge to 5 dp plus its width left of its layout position.
 */
package com.talvitia.sports.base.manager;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;

class MarqueeStartTask
  implements Runnable
{
  final GiftAnimationManager manager;
  final GiftAnimationManager.OnFinishedCallback callback;

  @Override
  public void run()
  {
    // Does nothing if release already cleared the banner layer or the lucky view.
    if ((this.manager.bannerContainer != null) && (this.manager.luckyView != null)) {
      float margin = AppUtils.getDimension2(R.dimen.dp_5);
      float startX = this.manager.screenWidth;
      float endX = (this.manager.getViewWidth(this.manager.luckyView) + margin) * -1.0F;
      this.manager.slideMarquee(this.manager.luckyView, startX, endX, this.callback);
    }
  }

  MarqueeStartTask(GiftAnimationManager manager, GiftAnimationManager.OnFinishedCallback callback)
  {
    this.manager = manager;
    this.callback = callback;
  }
}
