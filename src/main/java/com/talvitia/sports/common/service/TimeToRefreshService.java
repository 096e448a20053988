/*
 * Service that, after a one-minute delay and then once a minute, posts a RefreshRateEvent on the
 * "KEY_TimeToRefreshScoreData" bus channel when AppHolder reports the app launched. The timer is
 * created in initService and cancelled in onDestroy.
 */
package com.talvitia.sports.common.service;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.NewsApi;

import app.context.AppHolder;

import event.RefreshRateEvent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时通知数据刷新
 */
public class TimeToRefreshService extends BaseService {

  private NewsApi refreshHelper = new NewsApi();
  private int tickCount     = 0;
  private Timer timer = null;

  /**
   * A single task instance: Timer.schedule throws IllegalStateException if the same TimerTask is
   * scheduled twice, so initService can schedule it only once per service instance.
   */
  private TimerTask refreshTask = new TimerTask() {
    @Override
    public void run() {

      try {
        int remainder = tickCount % 2;
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (AppHolder.isLaunched()) {
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).post(new RefreshRateEvent());
      }
      // Counts every tick, including those when nothing was posted.
      tickCount++;
    }
  };

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind; the service is only started.
    return null;
  }

  @Override
  public void initService() {
    if (null == timer) {
      timer = new Timer();
    }
    timer.schedule(refreshTask, 60000, 60000);
  }

  @Override
  public void onDestroy() {
    if (timer != null) {
      // Cancelling stops all later ticks; the field is nulled so a later initService would create
      // a new Timer.
      timer.cancel();
      timer = null;
    }
    super.onDestroy();
  }
}
