/*
 * Checks a server for a newer package, decides which screen to show, downloads the APK into an
 * app-specific external folder, verifies it and hands it to the system installer.
 * checkUpdateWithCallback asks AppUpgradeApi and, depending on the returned status, starts
 * UpdateActivity or DepretedAlertActivity. download streams the file through fetchString and
 * records its verified length in MmkvStore under getKey, which isApkDownloaded later compares.
 * downloadWithNotification wraps download with an UpdateNotifier progress notification and calls
 * install on success. Per-version counters and the last prompt time are stored under getKey plus a
 * suffix, and shouldPopDialog reads them to throttle optional prompts.
 */
package app.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.activity.DepretedAlertActivity;
import com.talvitia.sports.common.activity.InstallPermissoinActivity;
import com.talvitia.sports.common.activity.UpdateActivity;
import com.talvitia.sports.common.utils.MmkvStore;

import download.DownloadProgress;
import callback.DownloadCallback;
import http.HttpCallback;
import callback.ResultCallback;
import app.constants.Constants;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用更新：检查更新、下载apk并安装
 */
public class AppUpdater {
    /**
     * Set by checkUpdateWithCallback: true for an "obsolete" result that has a path, false for the
     * optional case; UpdateNotifier copies it into the notification's tap intent.
     */
    private boolean forceUpdate;
    private static AppUpdater instance;
    private static AppUpgradeApi client = new AppUpgradeApi();
    /**
     * Package currently being downloaded; set by download, used by cancelDownload to delete its
     * file and by UpdateNotifier's tap intent.
     */
    private VersionInfo2 updateInfo;
    /**
     * True from the start of download until its onSuccess or onFailed, or until cancelDownload;
     * while true, download and downloadWithNotification return at once.
     */
    private boolean downloading;
    private Disposable downloadTask;
    private UpdateNotifier notifier;
    /**
     * Last percentage seen by downloadWithNotification, kept so resetNotification can redraw the
     * bar at the same point.
     */
    private int progress = 0;
    /**
     * Extra observers that receive every progress event of download but no success or failure;
     * getListeners exposes this live list for adding and removing.
     */
    private List<DownloadCallback> listeners = new ArrayList<>();

    public List<DownloadCallback> getListeners() {
        return listeners;
    }

    private AppUpdater() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so
     * the download state held here is process-wide.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }

        return instance;
    }

    /**
     * Fallback install through AppUtils with the same ".fileProvider" authority as getAuthority;
     * failures are only logged.
     */
    private void installFromProvider(String apkPath) {
        try {
            AppUtils.installApkByPath(apkPath, AppUtils.getPackageName2() + ".fileProvider");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param info 内容相关，用于相关的持久化数据隔离
     */
    public void incrementAvailable(VersionInfo2 info) {
        // Counts how often an update was offered for this version; shouldPopDialog reads the
        // count.
        if (info == null) {
            return;
        }
        // 本次更新的key不存在直接从0开始计算
        String key = getKey(info);
        // A missing entry reads as 0, so the first call stores 1.
        int count = getAvailableCount(info);
        setAvailableCount(info, ++count);
    }

    public void incrementInstall(VersionInfo2 info) {
        int count = getInstallCount(info);
        setInstallCount(info, ++count);
    }

    /**
     * Negative counts are clamped to 0 before being stored under the key plus "available".
     */
    public void setAvailableCount(VersionInfo2 info, int count) {
        if (count < 0) {
            count = 0;
        }
        MmkvStore.putInt(getKey(info) + "available", count);
    }

    public void setInstallCount(VersionInfo2 info, int count) {
        if (count < 0) {
            count = 0;
        }
        MmkvStore.putInt(getKey(info) + "install", count);
    }

    /**
     * Stores the time at which shouldPopDialog last allowed a prompt; null info is ignored.
     */
    public void setPopDialogTime(VersionInfo2 info, long time) {
        if (info == null) {
            return;
        }
        MmkvStore.putLong(getKey(info) + "pop_dialog", time);
    }

    /**
     * Replaces the notifier with a new one, clears the shown notification, then reposts it at the
     * last recorded progress; after progress 40 the new notification shows 40/100.
     */
    public void resetNotification() {
        notifier = new UpdateNotifier();
        notifier.cancel();
        notifier.updateProgress(progress);
        notifier.updateTitle(Constants.downloadingText);
    }

    /**
     * Does nothing unless a download is running; disposes the task, removes the partial file and
     * its stored length through deleteApk, then clears the flag so a new download can start.
     */
    public void cancelDownload() {
        if (!downloading) {
            return;
        }
        try {
            if (downloadTask != null && !downloadTask.isDisposed()) {
                downloadTask.dispose();
                downloadTask = null;
            }
            VersionInfo2 info = updateInfo;
            if (info != null) {
                deleteApk(info);
            }
            downloading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads channel and version name; if either is missing, the caller gets code -1 and no request
     * is made. Otherwise the response is tied to the caller's lifecycle owner, and the caller
     * receives isLatest.
     */
    public void checkUpdateWithCallback(final int type, HttpCallback<Boolean> callback) {
        String channel = "";
        String version = "";
        try {
            channel = AppUtils.getChannel();
            version = AppUtils.getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(channel) ||
                TextUtils.isEmpty(version)) {
            if (callback != null) {
                callback.onFailed(-1, Constants.checkUpdateFailedText);
            }
            return;
        }
        LifecycleOwner owner = null;
        if (callback != null) {
            owner = callback.getLifecycleOwner();
        }
        final HttpCallback<Boolean> finalCallback = callback;
        client.checkUpgrade(channel, version, new HttpCallback<VersionInfo2>(owner) {
            @Override
            public void onSuccess(VersionInfo2 pkgInfo) {
                // 没有可用更新时为true
                boolean isLatest = true;
                // Status "obsolete" with a path opens a forced UpdateActivity; "obsolete_stop"
                // opens DepretedAlertActivity whatever the path; any other status with a path
                // opens an optional UpdateActivity. A null response or empty path leaves isLatest
                // true.
                if (pkgInfo != null) {
                    try {
                        String status = pkgInfo.getStatus();
                        if ("obsolete".equals(status)) {
                            // obsolete.强制提示
                            if (!TextUtils.isEmpty(pkgInfo.getPath())) {
                                isLatest = false;
                                forceUpdate = true;
                                UpdateActivity.startActivity(AppUtils.getContext(), pkgInfo, forceUpdate, type);
                            }
                        } else if ("obsolete_stop".equals(status)) {
                            String pkgName = pkgInfo.getPath();
                            isLatest = false;
                            // 停止使用apk
                            DepretedAlertActivity.startActivity(AppUtils.getContext(), pkgInfo);
                        } else {
                            if (!TextUtils.isEmpty(pkgInfo.getPath())) {
                                isLatest = false;
                                forceUpdate = false;
                                // With type 1 the optional dialog shows only when shouldPopDialog
                                // allows it, yet isLatest is false either way, so the caller still
                                // learns an update exists.
                                if (type == 1) {
                                    if (shouldPopDialog(pkgInfo)) {
                                        UpdateActivity.startActivity(AppUtils.getContext(), pkgInfo, forceUpdate, type);
                                    }
                                } else {
                                    UpdateActivity.startActivity(AppUtils.getContext(), pkgInfo, forceUpdate, type);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // An exception while launching a screen is logged, and the caller still gets the
                // isLatest value reached so far.
                if (finalCallback != null) {
                    finalCallback.onSuccess(isLatest);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (finalCallback != null) {
                    // The server message is replaced by a fixed text; only errorCode is passed
                    // through.
                    finalCallback.onFailed(errorCode, Constants.checkUpdateFailedText);
                }
            }
        });
    }

    /**
     * The stored verified length is reset to 0 first, so isApkDownloaded returns false even if
     * deleting the file fails.
     */
    public void deleteApk(VersionInfo2 info) {
        try {
            String key = getKey(info);
            MmkvStore.putLong(key, 0L);
            String apkPath = getApkPath(info);
            File file = new File(apkPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored while another download runs. Any old file at the target path is deleted so the size
     * check only sees freshly written bytes; info becomes updateInfo and the returned task is kept
     * for cancelDownload.
     */
    public void download(final VersionInfo2 info, DownloadCallback<String> callback) {
        if (downloading) {
            return;
        }
        downloading = true;
        String saveTo = getApkPath(info);

        final File file = new File(saveTo);
        if (file.exists()) {
            file.delete();
        }
        LifecycleOwner owner = null;
        if (callback != null) {
            owner = callback.getOwner();
        }
        updateInfo = info;
        final DownloadCallback finalCallback = callback;
        downloadTask = client.fetchString(info.getPath(), saveTo, new DownloadCallback<String>(owner) {
            // Total size reported by the 100 percent progress event; it stays 0 if no such event
            // arrives, and then the size check fails.
            long totalBytes = 0;

            @Override
            public void onProgress(DownloadProgress progress) {
                if (finalCallback != null) {
                    finalCallback.onProgress(progress);
                }
                if (progress != null && progress.getProgress() == 100) {
                    totalBytes = progress.getTotalSize();
                }
                // listener
                List<DownloadCallback> list = listeners;
                if (list != null) {
                    for (DownloadCallback cb : list) {
                        if (cb != null) {
                            cb.onProgress(progress);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                downloading = false;
                boolean isOk = false;
                // A file of 5,000,000 bytes with totalBytes 5,000,000 is recorded under getKey and
                // reported as success; an empty result, a file of 1,048,576 bytes or less, or a
                // size mismatch goes to onFailed with code -1.
                if (!TextUtils.isEmpty(data) && file.exists()) {
                    long len = file.length();
                    // 文件需大于1MB且与下载的总大小一致
                    if (len > 1 * 1024 * 1024) {
                        if (len == totalBytes) {
                            MmkvStore.putLong(getKey(info), len);
                            isOk = true;
                        }
                    }
                }
                if (isOk) {
                    // callback
                    if (finalCallback != null) {
                        finalCallback.onSuccess(data);
                    }
                } else {
                    onFailed(-1, Constants.fileCheckFailedText);
                }

            }

            @Override
            public void onFailed(int errorCode, String msg) {
                downloading = false;
                //返回错误码
                if (finalCallback != null) {
                    finalCallback.onFailed(errorCode, msg);
                }
            }
        });
    }

    /**
     * Returns at once while a download runs; otherwise resets the notification to 0 percent with
     * the downloading title and delegates to download with no lifecycle owner, relaying its events
     * to callbacks.
     */
    public void downloadWithNotification(final VersionInfo2 info, final List<DownloadCallback<String>> callbacks) {
        if (downloading) {
            return;
        }

        if (notifier == null) {
            notifier = new UpdateNotifier();
        }
        notifier.cancel();
        notifier.updateProgress(0);
        notifier.updateTitle(Constants.downloadingText);

        final VersionInfo2 finalInfo = info;
        download(finalInfo, new DownloadCallback<String>(null) {
            @Override
            public void onProgress(final DownloadProgress progress) {
                // Records the percentage in the shared progress field for resetNotification.
                if (progress != null && notifier != null) {
                    AppUpdater.this.progress = progress.getProgress();
                    notifier.updateProgress(progress.getProgress());
                }

                if (progress != null && callbacks != null) {
                    // listener
                    for (DownloadCallback callback : callbacks) {
                        if (callback != null) {
                            callback.onProgress(progress);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(final String apkPath) {
                if (notifier != null) {
                    notifier.updateProgress(100);
                    notifier.updateTitle(Constants.downloadCompleteText);
                }
                // apk file
                if (!TextUtils.isEmpty(apkPath)) {
                    install(apkPath);
                } else {
                    onFailed(-100, Constants.downloadFailedText);
                }
                if (callbacks != null) {
                    // a copy: UpdateActivity's callback finishes it, which takes that callback out of this list
                    for (DownloadCallback callback : new ArrayList<>(callbacks)) {
                        if (callback != null) {
                            callback.onSuccess(apkPath);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // The notification keeps its last progress and only its title changes to the
                // failure text.
                if (notifier != null) {
                    notifier.updateTitle(Constants.downloadFailedText);
                }
                if (callbacks != null) {
                    for (DownloadCallback callback : callbacks) {
                        if (callback != null) {
                            callback.onFailed(errorCode, msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * True for the first two offers (count 0 or 1). After that it is true only when more than 3
     * days, 24*3*60*60*1000 = 259,200,000 ms, have passed since the stored time, and it stores now
     * when it allows a prompt. With no stored time the default 0 makes the first such check pass.
     * The count itself is raised only by incrementAvailable.
     */
    public boolean shouldPopDialog(VersionInfo2 info) {
        if (info == null) {
            return false;
        }

        int times = getAvailableCount(info);
        if (times < 2) {
            return true;
        }

        //  超过3天
        long lastTime = MmkvStore.getLongOrDefault(getKey(info) + "pop_dialog", 0L);
        long time = System.currentTimeMillis();
        long diff = time - lastTime;
        if (diff > 24 * 3 * 60 * 60 * 1000) {
            setPopDialogTime(info, time);
            return true;
        }

        return false;
    }

    public int getAvailableCount(VersionInfo2 info) {
        return MmkvStore.getIntOrDefault(getKey(info) + "available", 0);
    }

    public int getInstallCount(VersionInfo2 info) {
        return MmkvStore.getIntOrDefault(getKey(info) + "install", 0);
    }

    /**
     * Joins path, channel and version without separators; the verified length is stored under this
     * key itself, and counters and prompt time under it plus a suffix. Exceptions are logged.
     */
    public String getKey(VersionInfo2 info) {
        String key = "";
        try {
            // 用path、渠道和版本作为标识
            key = info.getPath() + info.getChannel() + info.getVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Builds apk/<channel>/<version> under the app's external files directory; channel "main" and
     * version "2.1" give .../apk/main/2.1/update.apk, so each version has its own file. If the
     * directory cannot be obtained, the exception is logged.
     */
    public String getApkPath(VersionInfo2 info) {
        String apkPath = "";
        try {
            StringBuilder sb = new StringBuilder("apk/");
            sb.append(info.getChannel());
            sb.append("/");
            sb.append(info.getVersion());

            File file = AppUtils.getContext().getExternalFilesDir(sb.toString());
            apkPath = file.getAbsolutePath() + "/update.apk";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apkPath;
    }

    /**
     * True only when a verified download recorded a positive length and the file at the path still
     * has exactly that length.
     */
    public boolean isApkDownloaded(VersionInfo2 info) {
        try {
            long len = MmkvStore.getLongOrDefault(getKey(info), 0L);
            if (len > 0) {
                String apkPath = getApkPath(info);
                File file = new File(apkPath);
                if (file.exists()) {
                    return file.length() == len;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tries a direct view intent first. If that fails, on Android 8.0 and later it checks whether
     * this app may request package installs and either installs through AppUtils or opens
     * InstallPermissoinActivity to ask; below 8.0 it installs through AppUtils directly. A null
     * PackageManager counts as permission granted.
     */
    public void install(String apkPath) {
        // 尝试使用intent直接安装apk，路径
        if (!installApk(AppUtils.getContext(), AppUtils.toFile(apkPath))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    PackageManager pm = AppUtils.getApplication().getPackageManager();
                    if (pm == null || pm.canRequestPackageInstalls()) {
                        // provider
                        installFromProvider(apkPath);
                    } else {
                        // 进入界面进行权限请求
                        InstallPermissoinActivity.startActivity(AppUtils.getContext(), apkPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                installFromProvider(apkPath);
            }
        }
    }

    /**
     * Looks up a declared method by name and parameter types, makes it accessible and calls it on
     * target (null for static methods); any failure, including a missing class, returns null.
     */
    private static Object invokeMethod(String className, String methodName, Object target, Class<?>[] parameterTypes, Object[] args) {
        try {
            Class<?> targetClass = Class.forName(className);
            Method targetMethod = targetClass.getDeclaredMethod(methodName, parameterTypes);
            targetMethod.setAccessible(true);
            return targetMethod.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("WrongConstant")
    private static boolean installApk(Context context, File apkFile) {
        try {
            if (apkFile != null && apkFile.exists() && apkFile.getName().endsWith(".apk")) {
                // 修改 apkFile 的权限
                String cmd = "chmod 644 " + apkFile.getAbsolutePath();
                Runtime.getRuntime().exec(cmd);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Throws if the FileProvider class is absent, which ends in the catch and returns
                // false.
                Class.forName("androidx.core.content.FileProvider");

                Uri uri = (Uri) invokeMethod("androidx.core.content.FileProvider",
                        "getUriForFile",
                        null,
                        new Class<?>[]{Context.class, String.class, File.class},
                        new Object[]{context, getAuthority(), apkFile});
                if (uri == null) {
                    return false;
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String getAuthority() {
        return AppUtils.getPackageName2() + ".fileProvider";
    }

    /**
     * Same check with no caller callback, so the result shows only through the screens it
     * launches.
     */
    public void checkUpdate(int fromType) {
        checkUpdateWithCallback(fromType, null);
    }

    public VersionInfo2 getUpdateInfo() {
        return updateInfo;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
