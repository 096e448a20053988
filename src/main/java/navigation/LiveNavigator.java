package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talvitia.sports.common.baseapp.BaseApplication;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.launcher.entity.MatchLiveParams;

import app.context.AppConfig;

/**
 * Opens the live room and the match pages that carry a live picture. The screens are named by
 * the application's AppConfig, so this class needs no import of them. The live room gets its
 * LiveParams under "params"; the params' flag is added to the intent and a requestCode above 0
 * starts the room for a result. Callers use several names for opening the live room; they all do
 * the same.
 */
public class LiveNavigator {

    public static void openLive(Context context, LiveParams params) {
        startLiveRoom(context, params);
    }

    public static void openLive(Fragment fragment, LiveParams params) {
        startLiveRoom(fragment, params);
    }

    public static void openLiveRoom(Context context, LiveParams params) {
        startLiveRoom(context, params);
    }

    public static void openLiveDetail(Context context, LiveParams params) {
        startLiveRoom(context, params);
    }

    public static void toLiveDetails(Context context, LiveParams params) {
        startLiveRoom(context, params);
    }

    public static void navigate(Context context, LiveParams params) {
        startLiveRoom(context, params);
    }

    public static void navigateToLive(Context context, LiveParams params) {
        startLiveRoom(context, params);
    }

    public static void startLive(Context context, LiveParams params) {
        startLiveRoom(context, params);
    }

    public static void startLive(Fragment fragment, LiveParams params) {
        startLiveRoom(fragment, params);
    }

    public static void startLiveRoom(Context context, LiveParams params) {
        if (context == null || params == null) return;
        Intent intent = liveRoomIntent(context, params);
        if (context instanceof Activity) {
            if (params.getRequestCode() > 0) {
                ((Activity) context).startActivityForResult(intent, params.getRequestCode());
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startLiveRoom(Fragment fragment, LiveParams params) {
        if (fragment == null || fragment.getContext() == null || params == null) return;
        Intent intent = liveRoomIntent(fragment.getContext(), params);
        if (params.getRequestCode() > 0) {
            fragment.startActivityForResult(intent, params.getRequestCode());
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * Opens the match page of the params' sport with its live picture.
     */
    public static void openMatchLiveDetail(Context context, MatchLiveParams params) {
        if (context == null || params == null) return;
        AppConfig config = BaseApplication.getInstance().getAppConfig();
        String className;
        switch (params.getSportId()) {
            case 2:
                className = config.getUnRegClassName();
                break;
            case 3:
                className = config.getDataAnalyticsClassName();
                break;
            case 5:
                className = config.getShortVideoFeedClassName();
                break;
            default:
                className = config.getTSetClassName();
                break;
        }
        Intent intent = new Intent().setClassName(context, className);
        intent.putExtra("matchId", params.getMatchId());
        intent.putExtra("params", params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a new instance of the given match page with new params.
     */
    public static void open(Activity activity, MatchLiveParams params) {
        if (activity == null || params == null) return;
        Intent intent = new Intent(activity, activity.getClass());
        intent.putExtra("params", params);
        activity.startActivity(intent);
    }

    private static Intent liveRoomIntent(Context context, LiveParams params) {
        String className = BaseApplication.getInstance().getAppConfig().getWWebClassName();
        Intent intent = new Intent().setClassName(context, className);
        intent.putExtra("params", params);
        if (params.getFlag() != 0) {
            intent.addFlags(params.getFlag());
        }
        return intent;
    }
}
