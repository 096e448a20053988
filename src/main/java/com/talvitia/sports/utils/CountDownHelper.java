/*
 * Runs a countdown toward a deadline on the SystemClock.elapsedRealtime clock, which keeps
 * counting in deep sleep and ignores wall-clock changes. start() fixes the deadline and posts
 * message 1 to a Handler bound to the creating thread's Looper. Each handled message rounds the
 * time left to whole seconds. It then either calls onTick and schedules the next message one
 * interval later, or calls onFinish once the time is used up. Subclasses override onTick and
 * onFinish. The setters take effect only while the timer is not running.
 */
package com.talvitia.sports.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class CountDownHelper {
    /**
     * Holds the timer only weakly, so pending messages do not keep a discarded timer alive. Each
     * message returns early once the timer has been collected.
     */
    private static class TickHandler extends Handler {
        WeakReference<CountDownHelper> owner;

        private TickHandler(WeakReference<CountDownHelper> owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (this) {
                if (owner.get() == null) return;
                try {
                    //剩余时长
                    long millisLeft =
                            Long.parseLong(CountDownHelper.multiplyToString(
                                    CountDownHelper.divideToString((owner.get().stopTimeMillis - SystemClock.elapsedRealtime()), 1000, 0), "1000"));
                    // millisLeft is the time left, rounded half-up to whole seconds and given in
                    // ms: 2499 ms becomes 2000 and 2500 becomes 3000. A failed conversion yields
                    // 0, which ends the countdown in this branch.
                    if (millisLeft <= 0) {
                        owner.get().onFinish();
                        owner.get().state = 4;
                    } else if (millisLeft < owner.get().countDownInterval) {
                        // Less than one interval remains, so there is no onTick. The next message
                        // is timed for the rounded time left and normally lands at the deadline,
                        // where it finishes.
                        sendMessageDelayed(obtainMessage(1), millisLeft);
                    } else {
                        //记录当前时间
                        long lastTickStart = SystemClock.elapsedRealtime();
                        //回调等待callback耗时
                        owner.get().onTick(millisLeft);
                        //计算下一次回调的延时
                        long delay = lastTickStart + owner.get().countDownInterval - SystemClock.elapsedRealtime();
                        //当前耗时大于等于活跃耗时，则跳过，避免发送的回调时延小于0
                        while (delay < 0)
                            delay += owner.get().countDownInterval;
                        // onTick may call pause() or stop(), which change state. Checking here stops
                        // a pause or stop made inside the callback from being undone.
                        if (owner.get().state == 2)
                            sendMessageDelayed(obtainMessage(1), delay);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One handler per timer. All its messages use what 1, which start, pause and stop remove.
     */
    private final TickHandler tickHandler = new TickHandler(new WeakReference<>(this));

    private long minisInfuture; //总时长

    private long countDownInterval; //间隔时长

    /**
     * Deadline on the elapsedRealtime clock, set by start() from the total time.
     */
    private long stopTimeMillis;

    /**
     * Written by start, pause, stop and the handler on finish. The setters read it to refuse
     * changes while it is 2.
     */
    private int state = 0;

    //0为未开始，1为暂停，2为开始，4为正常完成

    private static String divideToString(Object value, Object divisor, int scale) {
        // Scale is the number of decimal places kept. Rounding mode 4 is BigDecimal.ROUND_HALF_UP.
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        // Returned unchanged when the division fails, for example on a zero divisor or non-numeric
        // text.
        String result = "0";
        try {
            result = (new BigDecimal(String.valueOf(value))).divide(new BigDecimal(String.valueOf(divisor)), scale, 4).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String multiplyToString(Object value, Object factor) {
        String result = "0";
        try {
            result = (new BigDecimal(String.valueOf(value))).multiply(new BigDecimal(String.valueOf(factor))).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each call starts again from the full total time, so calling it after pause() restarts rather
     * than resumes. A total of zero or less calls onFinish at once and leaves the state unchanged.
     */
    public final synchronized CountDownHelper start() {
        if (minisInfuture <= 0L) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + minisInfuture;
        // Drops a tick still pending from an earlier run so it does not join the new one.
        tickHandler.removeMessages(1);
        // The first tick is handled as soon as the Looper reaches it, not after one interval.
        tickHandler.sendMessage(tickHandler.obtainMessage(1));
        state = 2;
        return this;
    }

    /**
     * Only stops scheduling. The deadline is not kept, so a later start() begins again from the
     * total time.
     */
    public final void pause() {
        tickHandler.removeMessages(1);
        state = 1;
    }

    /**
     * Drops any pending tick and returns to "not started" (state 0).
     */
    public final void stop() {
        tickHandler.removeMessages(1);
        state = 0;
    }

    public int getState() {
        return state;
    }

    protected void onFinish() {
    }

    protected void onTick(long millisUntilFinished) {
    }

    public CountDownHelper setCountDownInterval(long countDownInterval) {
        // Ignored while running (state 2). Otherwise the value is read by the next ticks.
        if (state == 2) return this;
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownHelper setInterval(long countDownInterval) {
        return setCountDownInterval(countDownInterval);
    }

    public CountDownHelper setTotalTime(long millisInFuture) {
        return setMillisInFuture(millisInFuture);
    }

    public CountDownHelper setMillisInFuture(long millisInFuture) {
        // Ignored while running. The value is read only by start().
        if (state == 2) return this;
        minisInfuture = millisInFuture;
        return this;
    }
}
