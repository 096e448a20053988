/*
 * Samples download speed once per period on a Timer thread and delivers it on the main thread.
 * SpeedTask reads total received bytes from TrafficStats and turns the difference since its last
 * sample into KB per second. It sends the result as a Message to the main-looper handler, which
 * forwards it to the listener and logs it.
 */
package com.talvitia.sports.baselib.utils;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class NetSpeedMonitor {

  private SpeedTask speedTask;
  private Timer timer;
  private SpeedListener listener;
  private long initialDelay = 1000L;
  private long period = 1000L;
  /**
   * This value marks that no custom code was given: SpeedTask then tags messages 101010, the only
   * code handleMessage acts on.
   */
  private int messageWhat = -101011010;

  private Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 101010) {
        long speed = (long) msg.obj;
        if (null != listener) {
          listener.onSpeedChanged(speed);
        }
        Logger.info("0xSpeed/Timer=", speed);
      }
    }
  };

  public void start() {
    // Stopping first keeps a single timer running; a new Timer is built each time because a
    // cancelled one cannot schedule again.
    stop();
    timer = new Timer();
    speedTask = new SpeedTask(handler, messageWhat);
    timer.schedule(speedTask, initialDelay, period);
  }

  public void stop() {
    if (null != speedTask)
      speedTask.cancel();
    if (null != timer)
      timer.cancel();
    // Drops speed messages already queued, so none reach the listener after stop.
    if (null != handler)
      handler.removeCallbacksAndMessages(null);
  }

  public void setListener(SpeedListener listener) {
    this.listener = listener;
  }

  public interface SpeedListener {
    void onSpeedChanged(long speed);
  }

  private static class SpeedTask extends TimerTask {

    private WeakReference<Handler> handlerRef;
    private int what;
    private long lastTimeMillis = 0;
    private long lastRxBytes = 0;

    public SpeedTask(Handler handler, int what) {
      handlerRef = new WeakReference<>(handler);
      this.what = what;
    }

    public long computeSpeed() {
      long current = TrafficStats.getTotalRxBytes();
      long now = System.currentTimeMillis();
      long speed = 0;

      long diff = now - lastTimeMillis;
      if (diff > 0) {
        // Bytes per millisecond times 1000 is bytes per second, and dividing by 1024 gives
        // truncated KB/s: 512000 bytes in 1000 ms gives 500. The first sample starts from zero
        // time and zero bytes.
        speed = (current - lastRxBytes) * 1000 / diff / 1024;
      }
      lastTimeMillis = now;
      lastRxBytes = current;

      return speed;
    }


    @Override
    public void run() {
      try {
        if (null != handlerRef && null != handlerRef.get()) {
          long speed = 0;
          Message msg = handlerRef.get().obtainMessage();
          if (what != -101011010) {
            msg.what = what;
          } else {
            msg.what = 101010;
          }

          speed = computeSpeed();
          msg.obj = speed;
          handlerRef.get().sendMessage(msg);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
