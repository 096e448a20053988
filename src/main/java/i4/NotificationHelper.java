package i4;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds the notifications of one low-importance channel (the update download progress): a
 * platform builder on Android 8 and later, where the channel is created first, and a compat
 * builder before that. setOngoing applies to the builders made afterwards.
 */
public class NotificationHelper extends ContextWrapper {

    private static final String CHANNEL_ID = "app_update";
    private static final String CHANNEL_NAME = "应用更新";

    private NotificationManager manager;
    private boolean ongoing;

    public NotificationHelper(Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    public NotificationManager getNotificationManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public Notification.Builder createNotificationBuilder(String title, String content, int icon) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        return builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
    }

    public NotificationCompat.Builder createCompatBuilder(String title, String content, int icon) {
        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
    }
}
