/*
 * Static helpers built on the application context from BaseApplication. They cover resource
 * lookups that log and return 0 or an empty string on failure, package and version details,
 * intents for sharing, opening links and installing files, and a chain of device identifiers. The
 * chain runs from getDeviceUuid to getDeviceId32 to getDeviceId, which falls back on getAndroidId
 * and getImei. Each step caches its value in a static field, and the id steps also persist it in
 * SpUtils or MmkvStore, so later calls and later launches return the same id. These static caches
 * are plain fields with no locking.
 */
package com.talvitia.sports.baselib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.baseapp.BaseApplication;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.SpUtils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import app.config.AppConstants;
import app.context.AppHolder;
import app.log.Logger;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 项目安装包 工具类
 */
public class AppUtils {
    /**
     * Bound to the main looper, so runnables given to postDelayed run on the UI thread whichever
     * thread posts them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A random UUID string has 36 characters with four dashes. Removing the dashes leaves 32, e.g.
     * 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000, which is not
     * over 32, so nothing is cut.
     */
    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        if (TextUtils.isEmpty(uuid)) {
            return "";
        } else {
            try {
                if (uuid.length() > 32) {
                    if (uuid.contains("-")) {
                        uuid = uuid.replace("-", "");
                    }

                    if (uuid.length() > 32) {
                        uuid = uuid.substring(0, 31);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return uuid;
        }
    }

    /**
     * Not cached. Returns 0 when getPackageInfo gives null, because reading the field then throws.
     */
    public static int getVersionCode() {
        try {
            return getPackageInfo().versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static String versionName = "";

    /**
     * Cached after the first non-empty read. An empty result is read again on the next call, and a
     * failure returns an empty string.
     */
    public static String getVersionName() {
        try {
            if (TextUtils.isEmpty(versionName)) {
                versionName = getPackageInfo().versionName;
            }

            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a new factory on each call, but the provider is scoped to the activity's store.
     * Repeated calls for the same class return the same instance while that activity lives.
     */
    public static <T extends ViewModel> T getViewModel(FragmentActivity context, Class<T> viewModel) {
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(context.getApplication());
        return new ViewModelProvider(context, factory).get(viewModel);
    }

    /**
     * Does nothing for a null or missing file. The intent is started from the application context.
     */
    public static void installApk(File file, String authority) {
        if (!isFileValid(file)) {
            return;
        }

        Intent installIntent = FileIntents.INSTANCE.getInstallIntent(file, authority, true);
        getContext().startActivity(installIntent);
    }

    public static boolean isNotNeedActiveUser() {
        // True only when this app's package name equals one of the five exempt package constants.
        List packageNames = Arrays.asList(AppConstants.FIRST_EXEMPT_PACKAGE, AppConstants.SECOND_EXEMPT_PACKAGE, AppConstants.THIRD_EXEMPT_PACKAGE, AppConstants.FOURTH_EXEMPT_PACKAGE, AppConstants.FIFTH_EXEMPT_PACKAGE);
        rxhttp.wrapper.utils.LogUtil.c("==isNotNeedActiveUser=packageNames=" + packageNames.toString());
        return packageNames.contains(getPackageName());
    }

    /**
     * Null or whitespace-only input counts as blank. toFile relies on this.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        } else {
            int strLen = str.length();

            for (int i = 0; i < strLen; ++i) {
                if (!Character.isWhitespace(str.getBytes()[i])) {
                    return false;
                }
            }

            return true;
        }
    }

    public static void postDelayed(Runnable runnable, long delay) {
        mainHandler.removeCallbacks((Runnable) null);
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Null or empty text does nothing. The chooser is launched from the application context, so it
     * carries FLAG_ACTIVITY_NEW_TASK too. A launch failure shows a toast instead of throwing.
     */
    public static void share(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            getContext().startActivity(Intent.createChooser(intent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception exc) {
            exc.printStackTrace();
            ToastUtils.show(getString(R.string.share_failed));
        }

    }

    /**
     * A null context falls back to the application context.
     */
    public static void startActivityIntent(Context context, Intent intent) {
        if (context == null) {
            context = getContext();
        }

        context.startActivity(intent);
    }

    public static void startActivityClass(Context context, Class classz) {
        Intent intent = new Intent(context == null ? getContext() : context, classz);
        startActivityIntent(context, intent);
    }

    public static void openUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // 去掉链接中的 * 号
                Uri uri = Uri.parse(url.contains("*") ? url.replace("*", "") : url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearActivities() {
        ActivityStack.finishAll();
    }

    public static AppInfo getCurrentAppInfo() {
        return getAppInfo(getContext().getPackageName());
    }

    /**
     * Returns null when no package with this name is installed.
     */
    public static AppInfo getAppInfo(String packageName) {
        try {
            PackageManager pm = getContext().getPackageManager();
            return buildAppInfo(pm, pm.getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Application getApplication() {
        return BaseApplication.getInstance();
    }

    public static Context getContext() {
        return getApplication().getApplicationContext();
    }

    /**
     * The label is resolved as a resource id through getString. A label with no resource id
     * (labelRes 0) makes getString fail and yields an empty string, as does a null package info.
     */
    public static String getAppName() {
        PackageInfo pi = getPackageInfo();
        return pi != null ? getString(pi.applicationInfo.labelRes) : "";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getPackageName2() {
        return getPackageName();
    }

    public static String getAppPackageName() {
        return getPackageName();
    }

    /**
     * Returns null on any failure, which getVersionCode and getVersionName handle by catching the
     * resulting exception.
     */
    public static PackageInfo getPackageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String channel = "";

    /**
     * Cached after the first non-empty result. The value read by ChannelReaderUtil is trimmed, and
     * a missing, blank or unreadable channel falls back to GSB01.
     */
    public static String getChannel() {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        } else {
            try {
                channel = ChannelReaderUtil.getChannel(AppHolder.getContext());
            } catch (Exception ignore) {
            }

            if (channel != null) {
                channel = channel.trim();
            }

            if (TextUtils.isEmpty(channel)) {
                channel = "GSB01";
            }

            if (TextUtils.isEmpty(channel)) {
                channel = "F0";
            }

            return channel;
        }
    }

    /**
     * Returns null when either argument is null. isSystem tests the lowest bit of the application
     * flags.
     */
    private static AppInfo buildAppInfo(PackageManager pm, PackageInfo pi) {
        if (pm != null && pi != null) {
            ApplicationInfo ai = pi.applicationInfo;
            String packageName = pi.packageName;
            String name = ai.loadLabel(pm).toString();
            Drawable icon = ai.loadIcon(pm);
            String packagePath = ai.sourceDir;
            String versionName = pi.versionName;
            int versionCode = pi.versionCode;
            boolean isSystem = (ai.flags & 1) != 0;
            return new AppInfo(packageName, name, icon, packagePath, versionName, versionCode, isSystem);
        } else {
            return null;
        }
    }

    /**
     * The key string's UTF-8 bytes are used directly as the AES key, so their length must be a
     * valid AES key size or init throws. The content is Base64, decoded with java.util.Base64 from
     * API 26 and with android.util.Base64 below that. Any error propagates to the caller.
     */
    public static String decryptAes(String content, String key) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(2, skeySpec);
        byte[] raw = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getDecoder().decode(content) : android.util.Base64.decode(content, android.util.Base64.DEFAULT);
        return new String(cipher.doFinal(raw), "UTF-8");
    }

    /**
     * On any decryption failure it returns the encoded literal unchanged, so callers always get a
     * non-null string.
     */
    public static String getDecryptedConfig() {
        String encrypted = "o+c5W19Unt3xu1PA9lM34g==";

        try {
            return decryptAes(encrypted, "WeZAWvqSx3ubvQyx/Uv73w==");
        } catch (Exception ignore) {
            return encrypted;
        }
    }

    /**
     * Returns 0 when the resource cannot be read.
     */
    public static int getColor(@ColorRes int color) {
        try {
            return getContext().getResources().getColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * No catch here, so an unknown id throws to the caller.
     */
    public static float getDimension(@DimenRes int dimens) {
        return getContext().getResources().getDimension(dimens);
    }

    public static int getDimensionPixelOffset(@DimenRes int dimens) {
        return getContext().getResources().getDimensionPixelOffset(dimens);
    }

    public static int getColor2(@ColorRes int color) {
        return getColor(color);
    }

    /**
     * Skinned colours are swapped at the resource level by the skin engine, so this is the plain
     * resource lookup.
     */
    public static int getSkinColor(@ColorRes int color) {
        return getColor(color);
    }

    public static float getDimension2(@DimenRes int dimens) {
        return getDimension(dimens);
    }

    public static float getDimensionPx(@DimenRes int dimens) {
        return getDimension(dimens);
    }

    public static int getDimensionPixelOffset2(@DimenRes int dimens) {
        return getDimensionPixelOffset(dimens);
    }

    public static int getDimen(@DimenRes int dimens) {
        return getDimensionPixelOffset(dimens);
    }

    public static Drawable getDrawable(@DrawableRes int drawable) {
        return ContextCompat.getDrawable(getContext(), drawable);
    }

    /**
     * Dev, test and beta flavors append "build", the separator and the version code; other builds
     * give only V plus the version name. For example, version 1.2.0, code 45 and separator "-"
     * give V1.2.0build-45 against V1.2.0.
     */
    public static String getVersionTag(boolean includePkgName, String separator) {
        String build = "build" + separator + getVersionCode();
        String tag;
        if (BuildFlavor.isDevOrTest()) {
            tag = "V" + getVersionName() + build;
        } else if (BuildFlavor.isTest()) {
            tag = "V" + getVersionName() + build;
        } else if (BuildFlavor.isBeta()) {
            tag = "V" + getVersionName() + build;
        } else {
            tag = "V" + getVersionName();
        }

        return tag;
    }


    /**
     * Returns an empty string for an unknown id.
     */
    public static String getString(@StringRes int text) {
        try {
            return getContext().getResources().getString(text);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getString2(@StringRes int text) {
        return getString(text);
    }

    public static String getVersionInfo(boolean includePkgName, String separator) {
        return getVersionTag(includePkgName, separator);
    }

    /**
     * Fills the format string with the given arguments. Failures such as a missing id give an
     * empty string.
     */
    public static String getFormattedString(@StringRes int formatString, @Nullable Object... agrs) {
        try {
            return getContext().getResources().getString(formatString, agrs);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null for null or whitespace-only paths.
     */
    public static File toFile(String filePath) {
        return isBlank(filePath) ? null : new File(filePath);
    }

    private static boolean isFileValid(File file) {
        return file != null && file.exists();
    }

    private static LinkedList<Activity> activityList = new LinkedList();
    private static HashMap<Long, Boolean> userActiveFlags = new HashMap();

    /**
     * Resolves one attribute from the context's theme and falls back to a fixed default colour
     * when it does not resolve. The TypedArray is recycled before returning.
     */
    public static int getThemeColor(Context context, int styleableId) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{styleableId});
        int themeColor = array.getColor(0, -3355444);
        array.recycle();
        return themeColor;
    }

    public static void installApkByPath(String apkPath, String authorities) {
        installApk(toFile(apkPath), authorities);
    }

    /**
     * Snapshot of one package's details, filled by buildAppInfo.
     */
    public static class AppInfo {
        public String packageName;
        public String appName;
        public Drawable appIcon;
        public String sourcePath;
        public String versionName;
        public int versionCode;
        public boolean isSystemApp;
        /**
         * The id of the app's MMKV store: one store per package.
         */
        public String mmkvId;

        public AppInfo(String packageName, String name, Drawable icon, String packagePath, String versionName, int versionCode, boolean isSystemApp) {
            this.packageName = packageName;
            this.appName = name;
            this.appIcon = icon;
            this.sourcePath = packagePath;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.isSystemApp = isSystemApp;
            this.mmkvId = packageName;
        }

        @Override
        @NonNull
        public String toString() {
            return "pkg name: " + this.packageName + "\napp icon: " + this.appIcon + "\napp name: " + this.appName + "\napp path: " + this.sourcePath + "\napp v name: " + this.versionName + "\napp v code: " + this.versionCode + "\nis system: " + this.isSystemApp;
        }
    }

    private static String androidId = "";
    private static String deviceId = "";
    private static String deviceId32 = "";

    private static String imei = "";
    private static int imeiRetryCount = 0;

    /**
     * Reads the IMEI for a SIM slot through reflection on TelephonyManager's getImei(int). It
     * makes at most two attempts per process while the cached value is empty or null. After that,
     * or after a failure, it returns whatever is cached. Once a value is cached, a call with
     * another slot still gets the first value.
     */
    public static String getImei(int slot) {
        try {
            if (TextUtils.isEmpty(imei) && imeiRetryCount < 2) {
                imeiRetryCount++;
                TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                Method getImeiMethod = telephonyManager.getClass().getDeclaredMethod("getImei", int.class);
                getImeiMethod.setAccessible(true);
                imei = (String) getImeiMethod.invoke(telephonyManager, slot);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e);
        }

        return imei;
    }

    /**
     * Looks first in memory, then in SpUtils under ANDROID_ID, then in the system setting. After
     * the setting read, or after an exception, the value is written back to SpUtils even if it is
     * null or empty.
     */
    public static String getAndroidId() {
        try {
            if (!TextUtils.isEmpty(androidId)) {
                return androidId;
            }
            if (!TextUtils.isEmpty(androidId = SpUtils.getString("ANDROID_ID", ""))) {
                return androidId;
            }
            androidId = Settings.System.getString(AppHolder.getContext().getContentResolver(), "android_id");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        SpUtils.putValue("ANDROID_ID", androidId);
        return androidId;
    }

    /**
     * Looks first in memory, then in MMKV under DEVICE_ID, then derives an id. The derived id is
     * cached and stored in MMKV.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getDeviceId() {
        if (deviceId != null && !TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = MmkvStore.getStringOrDefault("DEVICE_ID", "");
        if (deviceId != null && !TextUtils.isEmpty(deviceId)) {
            return deviceId;
        } else {
            // The default is a random UUID, so an id that cannot be derived changes on each
            // derivation until it has been persisted.
            String id = UUID.randomUUID().toString();
            String androidId = getAndroidId();
            // Unless the Android id equals this fixed value, a name-based UUID from its bytes is
            // used, so the same Android id always gives the same id. If this throws, for example
            // on a null id, the random UUID stays.
            if (!"9774d56d682e549c".equals(androidId)) {
                try {
                    id = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.defaultCharset())).toString();
                } catch (Exception ignore) {
                }
            } else if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // With READ_PHONE_STATE granted and API 26 or later, the IMEI of slot 0 is hashed
                // instead. A null IMEI keeps the random UUID.
                String dev = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        dev = getImei(0);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }

                if (dev != null) {
                    id = UUID.nameUUIDFromBytes(dev.getBytes(Charset.defaultCharset())).toString();
                }
            }

            deviceId = id;
            MmkvStore.putString("DEVICE_ID", deviceId);
            return deviceId;
        }
    }

    /**
     * The stable per-device id, the same as {@link #getDeviceId32()}.
     */
    public static String getDeviceUuid() {
        return getDeviceId32();
    }

    /**
     * Looks first in memory, then in SpUtils under DEVICE_ID_32, then shortens getDeviceId. A
     * 36-character UUID loses its dashes and becomes exactly 32 characters, so the substring step
     * is not reached for UUID input.
     */
    public static String getDeviceId32() {
        if (deviceId32 != null && !TextUtils.isEmpty(deviceId32)) {
            return deviceId32;
        }

        deviceId32 = SpUtils.getString("DEVICE_ID_32", "");
        if (deviceId32 != null && !TextUtils.isEmpty(deviceId32)) {
            return deviceId32;
        }

        String target = AppUtils.getDeviceId();
        if (target.length() > 32) {
            target = target.replace("-", "");
            if (target.length() > 32) {
                target = target.substring(0, 31).toString();
            }
        }

        deviceId32 = target;
        SpUtils.putValue("DEVICE_ID_32", deviceId32);
        return deviceId32;
    }

}
