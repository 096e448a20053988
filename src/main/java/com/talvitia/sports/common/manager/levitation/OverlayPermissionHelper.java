/*
 * Answers whether the floating video window may be shown. canShowFloatWindow combines the stored
 * user switch, which defaults to on, with the system overlay permission, while canDrawOverlays
 * checks only the permission. The permission check goes through OverlayPermissionUtils when
 * BuildVersionHelper reports a new version and otherwise calls Settings.canDrawOverlays by
 * reflection.
 */
package com.talvitia.sports.common.manager.levitation;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import com.talvitia.sports.common.utils.MmkvStore;
import permission.BuildVersionHelper;
import permission.OverlayPermissionUtils;

import java.lang.reflect.Method;

/**
 * 悬浮窗权限检查
 */
public class OverlayPermissionHelper {

    /**
     * Lazily created singleton; the volatile field and the locked second null check make sure only
     * one instance is ever published.
     */
    private static volatile OverlayPermissionHelper instance;

    private boolean enabled = true;
    private boolean showing = false;
    private boolean skipRelease = false;
    private boolean paused = false;
    private boolean pausedByUser = false;
    private boolean restoring = false;
    private boolean savedMute = true;
    private boolean savedPaused = false;
    private Handler handler = new Handler();

    public static OverlayPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (OverlayPermissionHelper.class) {
                if (instance == null) {
                    instance = new OverlayPermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 检查悬浮窗功能是否可用（用户开关 + 系统权限）
     */
    public boolean canShowFloatWindow(Context context) {
        return MmkvStore.getBooleanOrDefault("SP_FLOAT_WINDOW_SWITCH", true)
                && canDrawOverlays(context);
    }

    /**
     * 检查系统是否允许绘制悬浮窗（忽略用户开关）
     */
    public boolean canDrawOverlays(Context context) {
        return canDrawOverlaysCompat(context);
    }

    private boolean canDrawOverlaysCompat(Context context) {
        if (BuildVersionHelper.isNewVersion()) {
            return canDrawOverlaysNew(context);
        } else {
            // Defaults to true, so any reflection failure below is treated as permission granted.
            Boolean result = true;
            try {
                Method method = Settings.class.getDeclaredMethod(
                        "canDrawOverlays", Context.class);
                result = (Boolean) method.invoke(null, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    private boolean canDrawOverlaysNew(Context context) {
        return OverlayPermissionUtils.hasPermission(context);
    }
}
