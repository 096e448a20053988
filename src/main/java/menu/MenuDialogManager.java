/*
 * Process-wide state for the menu dialog flow. init records the activity weakly, the target class
 * and a Handler, and reads the persisted menu-visible flag. Unless the channel is F0 or the menu
 * is already visible, it then requests the toast flag. A "1" answer may schedule
 * FullApkDialogActivity and sets configLoaded and the persisted switch flag; any other answer
 * clears that flag. reopenTarget persists menu-visible and restarts the target activity.
 */
package menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.activity.FullApkDialogActivity;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callback.ItemCallback2;

import java.lang.ref.WeakReference;

public class MenuDialogManager {
    private static MenuDialogManager instance;
    private boolean menuVisible;
    private boolean configLoaded;

    private WeakReference<Activity> activityRef;
    private Handler handler;
    private Class<? extends Activity> targetClass;

    private MenuDialogManager() {}

    public static MenuDialogManager getInstance() {
        if (instance == null) {
            synchronized (MenuDialogManager.class) {
                if (instance == null) {
                    instance = new MenuDialogManager();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity,Class<? extends Activity> clazz) {

        this.menuVisible = readMenuVisible();
        this.targetClass = clazz;
        this.activityRef = new WeakReference<>(activity);
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, such as the main thread.
        this.handler = new Handler();

        if ("F0".equals(AppUtils.getChannel())) {
            return;
        }

        // The activity, class and handler are stored before these early returns, so reopenTarget
        // still works for F0 or an already visible menu.
        if (menuVisible) return;

        MenuApi menuApi = new MenuApi();
        menuApi.fetchToastFlag(new ItemCallback2<String>() {
            @Override
            public void onResult(String menuConfigToast) {
                if ("1".equals(menuConfigToast)) {

                    // The first qualifying answer only marks isSecond, and the dialog appears from
                    // the next qualifying answer on. No day is saved here, so shouldShowToday
                    // keeps passing until saveDay stores today.
                    if (shouldShowToday()) {
                        if (isSecondShown()) {
                            showFullApkDialogDelayed();
                        }
                        markSecondShown();
                    }

                    configLoaded = true;
                    // The event is posted only when the stored flag was already true, meaning on
                    // the second and later "1" answers; the first one only sets the flag.
                    if (isSwitchOpenShow()){
                        LiveEventBus.get("KEY_SwitchOpenEvent").post(new SwitchOpenEvent());
                    }
                    setSwitchOpenShow(true);


                }else {
                    setSwitchOpenShow(false);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });

    }

    private void showFullApkDialogDelayed() {
        if (handler == null) return;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activityRef == null || activityRef.get() == null) return;
                FullApkDialogActivity.startActivity(activityRef.get());
            }
        }, 1000);
    }

    public void reopenTarget() {
        if (handler == null) return;
        // This persists the flag but leaves the menuVisible field unchanged; the field is reread
        // only in init.
        getInstance().markMenuVisible();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The target is started from the Application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is added after the existing activities are cleared.
                AppUtils.clearActivities();
                getInstance().startTargetActivity(targetClass);

            }
        }, 500);
    }

    private void startTargetActivity(Class<? extends Activity> clazz) {
        if (clazz == null) return;

        try {
            Intent intent = new Intent(AppUtils.getApplication(), clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.getApplication().startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private boolean shouldShowToday() {
        if (menuVisible) return false;
        if (!MenuConfigManager.getInstance().hasLoadedSuccess()) {
            return false;
        }
        String current = getToday();
        String stored = getStoredDay();
        // A yyyyMMdd value read as an integer grows with each later day, so this is true only when
        // today comes after the stored day.
        return ParseUtils.parseInt(current) > ParseUtils.parseInt(stored);
    }

    public void saveDay() {
        String today = getToday();
        MmkvStore.putString(buildKey("day"), today);
    }

    private String getToday() {
        return DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyyMMdd");
    }

    private String getStoredDay() {
        return MmkvStore.getStringOrDefault(buildKey("day"), "");
    }

    private String buildKey(String suffix) {
        // Keys include channel and version, so a new version resets the day and isSecond; the
        // menu-visible key is shared across versions.
        return "menu_config_dialog_" + AppUtils.getChannel() + "_" + AppUtils.getVersionName() + "_" + suffix;
    }

    private boolean isSecondShown() {
        return MmkvStore.getBooleanOrDefault(buildKey("isSecond"), false);
    }

    private void markSecondShown() {
        MmkvStore.putBoolean(buildKey("isSecond"), true);
    }

    private boolean readMenuVisible() {
        return MmkvStore.getBooleanOrDefault("menu_config_dialog_menu_is_visible", false);
    }

    private void markMenuVisible() {
        MmkvStore.putBoolean("menu_config_dialog_menu_is_visible", true);
    }

    private void setSwitchOpenShow(boolean show){
        MmkvStore.putBoolean("switch_open_show"+AppUtils.getChannel(), show);
    }

    public boolean isMenuVisible() {
        return menuVisible;
    }

    public boolean isSwitchOpenShow() {
        boolean show= MmkvStore.getBooleanOrDefault("switch_open_show"+AppUtils.getChannel(), false);
        return show;
    }

    public boolean canShowDialog() {
        if ("F0".equals(AppUtils.getChannel())) return false;
        if (menuVisible) return false;
        // configLoaded is set only by a "1" answer in this process, so this stays false until the
        // toast request succeeds.
        return configLoaded;
    }

}
