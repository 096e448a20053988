/*
 * Shows one ongoing download progress notification through NotificationHelper, using the platform
 * Notification.Builder on Android 8.0 and later and NotificationCompat.Builder below. updateTitle
 * and updateProgress change the kept builder and post it again under the same ID, so each call
 * replaces the previous notification, and cancel removes it. Tapping it opens UpdateActivity with
 * the forced flag and package info that AppUpdater held when this notifier was built.
 */
package app.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.activity.UpdateActivity;

import i4.NotificationHelper;
import app.constants.Constants;

public class UpdateNotifier {

    // 同时用作通知ID
    private int maxProgress = 100;
    private NotificationHelper notificationHelper = new NotificationHelper(AppUtils.getApplication());
    private Notification.Builder notificationBuilder;
    private NotificationCompat.Builder compatBuilder;

    /**
     * Starts at 0/100 with the downloading title. The tap intent is built here, so it carries
     * AppUpdater's state at construction, not at tap time.
     */
    public UpdateNotifier() {
        // 设置ongoing标志
        notificationHelper.setOngoing(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = notificationHelper.createNotificationBuilder(Constants.downloadingText, "0/100", R.mipmap.ic_launcher);
            notificationBuilder.setProgress(100, 0, false);
            notificationBuilder.setContentIntent(createContentIntent(AppUtils.getApplication(), 123456));
        } else {
            compatBuilder = notificationHelper.createCompatBuilder(Constants.downloadingText, "0/100", R.mipmap.ic_launcher);
            compatBuilder.setProgress(100, 0, false);
            compatBuilder.setContentIntent(createContentIntent(AppUtils.getApplication(), 123456));
        }
    }

    private PendingIntent createContentIntent(Context context, int notificationId) {
        Intent profileIntent = new Intent();
        // 用当前时间作为action
        profileIntent.setAction(Long.toString(System.currentTimeMillis()));
        // A distinct action makes each intent differ, so PendingIntent.getActivity does not reuse
        // an earlier pending intent with old extras.
        profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        profileIntent.putExtra("isForceUpdate", AppUpdater.getInstance().isForceUpdate());
        profileIntent.putExtra("pkgInfo", AppUpdater.getInstance().getUpdateInfo());
        profileIntent.putExtra("from", 1);
        //指定具体跳转Activity
        ComponentName componentName = new ComponentName(context, UpdateActivity.class);
        profileIntent.setComponent(componentName);
        // FLAG_ONE_SHOT lets the pending intent fire once; FLAG_IMMUTABLE keeps its extras from
        // being changed by others.
        return PendingIntent.getActivity(context, notificationId, profileIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Removes the notification posted under maxProgress; errors are only logged.
     */
    public void cancel() {
        try {
            notificationHelper.getNotificationManager().cancel(maxProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null becomes empty; the title goes onto whichever builder the constructor made and is
     * reposted with the current progress.
     */
    public void updateTitle(String title) {
        try {
            if (title == null) {
                title = "";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setContentTitle(title);
                notificationHelper.getNotificationManager().notify(maxProgress, notificationBuilder.build());
            } else {
                compatBuilder.setContentTitle(title);
                notificationHelper.getNotificationManager().notify(maxProgress, compatBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The maximum is fixed at 100, so the value is a percentage: 37 shows the bar at 37 of 100 and
     * the text "37/100".
     */
    public void updateProgress(int progress) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setContentText(progress + "/100");
                notificationHelper.getNotificationManager().notify(maxProgress, notificationBuilder.build());
            } else {
                compatBuilder.setProgress(100, progress, false);
                compatBuilder.setContentText(progress + "/100");
                notificationHelper.getNotificationManager().notify(maxProgress, compatBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
