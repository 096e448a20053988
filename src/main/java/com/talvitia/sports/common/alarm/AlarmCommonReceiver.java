/*
 * Reschedules itself: each received alarm whose intent carries a nonzero intervalMillis extra
 * schedules the same intent again, that many milliseconds from now.
 */
package com.talvitia.sports.common.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.AlarmScheduler;

/**
 * 使用 Alarm 有规律地执行相关操作
 */
public class AlarmCommonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long interval = intent.getLongExtra("intervalMillis", 0);
        // A zero or missing extra ends the chain.
        if (interval != 0) {
            long triggerTime = System.currentTimeMillis() + interval;
            AlarmScheduler.scheduleAlarm(context, triggerTime, intent); // 再发
        }
    }
}
