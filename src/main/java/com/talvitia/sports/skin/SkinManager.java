/*
 * Keeps track of one downloadable skin package described by a SkinInfo, stores it as JSON in
 * MmkvStore, downloads its file into app-specific external storage and hands it to
 * skin3.SkinManager to apply. useSkin makes a skin current and calls loadSkin, which either
 * applies an existing file through updateIconType or starts downloadSkin; a successful download
 * saves the file length and URL that isSkinDownloaded later checks. The in-memory skinInfo field
 * drives every path, tag and name helper, and each returns an empty or false result while it is
 * null, so it must be set by useSkin or restoreCurrentSkin first. Separately, a day, night or
 * system mode code is kept in SpUtils, and updateSkinMode uses it to choose between default
 * resources and a fixed night skin file.
 */
package com.talvitia.sports.skin;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.SpUtils;

import app.log.Logger;

import callback.DownloadCallback;
import http.HttpCallback;

import download.DownloadProgress;

import skin2.SkinInfo;


import theme.ThemeHolder;

import com.talvitia.sports.baselib.utils.ToastUtils;

import app.update.AppUpgradeApi;

import java.io.File;

public class SkinManager {
    /**
     * Key for the persisted JSON copy of the current SkinInfo, read by loadSkinInfo and written by
     * setSkinEnabled, useSkin and resetSkin.
     */
    public final String skinInfoKey = "SKININFO";
    private final String skinUrlKey = "KEY_SKIN_URL";
    private final AppUpgradeApi downloader = new AppUpgradeApi();
    public static String skinModeKey = "KEY_SKIN_MODE_TYPE";
    /**
     * Current skin in memory; it can differ from the persisted copy, and every file path, tag and
     * package name is derived from it.
     */
    private SkinInfo skinInfo;
    private static SkinManager instance;

    /**
     * Blocks a second download while one is running; it is set before the fetch starts and cleared
     * in both the success and failure callbacks.
     */
    private boolean downloading;

    public SkinManager() {
        skinFileName = "SkinDark-debug.apk";
    }

    /**
     * Changes only the open flag of the persisted copy and does nothing when none is stored; the
     * in-memory skinInfo is left as it is.
     */
    public void setSkinEnabled(boolean enabled) {
        SkinInfo loadSkinInfo = loadSkinInfo();
        if (loadSkinInfo == null) {
            return;
        }
        loadSkinInfo.open = enabled;
        MmkvStore.putString(skinInfoKey, JsonUtils2.toJson(loadSkinInfo));
    }

    /**
     * The skin becomes current at once, but it is persisted and loaded only when no stored skin
     * exists, the stored id differs, or the stored skin was closed.
     */
    public void useSkin(SkinInfo skinInfo) {
        skinInfo.open = true;
        this.skinInfo = skinInfo;
        SkinInfo loadSkinInfo = loadSkinInfo();
        if ((loadSkinInfo == null || loadSkinInfo.id != skinInfo.id) || !loadSkinInfo.open) {
            MmkvStore.putString(skinInfoKey, JsonUtils2.toJson(skinInfo));
            loadSkin(false);
        }
    }

    /**
     * Sets the icon type to 0, closes both the in-memory and stored copies, and rewrites storage
     * only if the stored copy was open, then asks skin3 to load its default.
     */
    public void resetSkin() {
        MmkvStore.putInt("switchIconType", 0);
        SkinInfo loadSkinInfo = loadSkinInfo();
        if (skinInfo != null) {
            skinInfo.open = false;
        }
        if (loadSkinInfo != null && loadSkinInfo.open) {
            loadSkinInfo.open = false;
            MmkvStore.putString(skinInfoKey, JsonUtils2.toJson(loadSkinInfo));
        }
        skin3.SkinManager.getInstance().loadDefaultIfEmpty();
    }

    /**
     * showToast matters only on the download path, where a request made during a running download
     * shows a toast.
     */
    public void loadSkin(boolean showToast) {
        if (isSkinDownloaded()) {
            updateIconType();
        } else {
            downloadSkin(showToast);
        }
    }

    /**
     * Makes an open persisted skin current and applies its package name directly, without checking
     * whether the file was downloaded.
     */
    public void restoreCurrentSkin() {
        SkinInfo loadSkinInfo = loadSkinInfo();
        if (loadSkinInfo != null && loadSkinInfo.open) {
            skinInfo = loadSkinInfo;
            skin3.SkinManager.getInstance().loadSkin(getSkinPackageName(), null, Integer.MAX_VALUE);
        }
    }

    /**
     * Nothing happens without a current skin, because the URL and target path both come from it.
     */
    private void downloadSkin(boolean showToast) {
        if (skinInfo == null) {
            return;
        }
        if (downloading) {
            if (showToast) {
                ToastUtils.show("皮肤包正在下载中");
            }
            return;
        }
        downloading = true;
        String skinFilePath = getSkinFilePath();
        // Final so the callbacks check this same file. Any old file is deleted first so leftover
        // bytes cannot match a new saved length.
        final File file = new File(skinFilePath);
        if (file.exists()) {
            file.delete();
        }
        downloader.fetchString(skinInfo.skinUrl, skinFilePath, new DownloadCallback<String>(null) {
            // Set only when progress reaches 100; if that never happens it stays 0, and the length
            // check in onSuccess fails.
            long downloadCount = 0;

            @Override
            public void onProgress(DownloadProgress downloadProgress) {
                if (downloadProgress != null && downloadProgress.getProgress() == 100) {
                    downloadCount = downloadProgress.getTotalSize();
                }
            }

            @Override
            public void onSuccess(String str) {
                downloading = false;
                if (!TextUtils.isEmpty(str) && file.exists()) {
                    long length = file.length();
                    // The file must be larger than 102400 bytes and exactly the reported total
                    // size. For example, a 2,000,000-byte file with a reported total of 2,000,000
                    // passes; on any mismatch nothing is recorded and the skin is not applied.
                    if (length > 102400 && length == downloadCount) {
                        // The saved length (keyed by getSkinFileTag) and the saved URL are the
                        // values isSkinDownloaded checks later.
                        MmkvStore.putLong(getSkinFileTag(), length);
                        MmkvStore.putString("KEY_SKIN_URL" + skinInfo.skinName, skinInfo.skinUrl);
                        updateIconType();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                downloading = false;
            }
        });
    }

    /**
     * Reloads only when the theme holder's current skin name differs from this package name, so
     * repeated calls do not reload; it then stores skinType, parsed as an int, as the icon type.
     */
    private void updateIconType() {
        if (!ThemeHolder.getInstance().getCurrentSkinName().equals(getSkinPackageName())) {
            skin3.SkinManager.getInstance().loadSkin(getSkinPackageName(), null, Integer.MAX_VALUE);
            MmkvStore.putInt("switchIconType", ParseUtils.parseInt(skinInfo.skinType));
        }
    }

    /**
     * Creates the shared instance on first use; synchronized so that concurrent first calls get
     * the same object.
     */
    public synchronized static SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    public String getSkinName() {
        SkinInfo info = skinInfo;
        if (info == null) {
            return "";
        }
        return info.skinName;
    }

    /**
     * With skinName "Blue" this gives the external files dir for "skin/Blue" plus "/Blue.skin";
     * with no current skin both parts are empty and the result is "/".
     */
    public String getSkinFilePath() {
        try {
            return getSkinDir() + "/" + getSkinPackageName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Storage key for the verified file length, made by joining name, id and type; name "Blue", id
     * 3 and type "1" give "Blue31".
     */
    public String getSkinFileTag() {
        try {
            if (skinInfo == null) {
                return "";
            }
            return skinInfo.skinName + skinInfo.id + skinInfo.skinType;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getSkinDir() {
        try {
            if (skinInfo == null) {
                return "";
            }
            // getExternalFilesDir can return null when storage is unavailable; the resulting
            // exception is caught and "" is returned.
            return AppUtils.getContext().getExternalFilesDir("skin/" + skinInfo.skinName).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public SkinInfo loadSkinInfo() {
        String string = MmkvStore.getString(skinInfoKey);
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return JsonUtils2.jsonToObject(string, SkinInfo.class);
    }

    public String getSkinPackageName() {
        if (skinInfo == null) {
            return "";
        }
        return skinInfo.skinName + ".skin";
    }

    //获取皮肤模式
    public SkinModeType getSkinMode() {
        return SkinModeType.Companion.fromCode(getSkinModeCode());
    }

    /**
     * Returns DAY's code when no mode has been saved.
     */
    public int getSkinModeCode() {
        return SpUtils.getInteger(skinModeKey, SkinModeType.DAY.getCode());
    }

    public void addDownloadListener(HttpCallback callback) {
        downloader.fetchSkinInfo(callback);
    }

    /**
     * Three checks in order: a stored URL must match the current URL (no stored URL passes), the
     * saved length must be positive, and the file must exist with exactly that length.
     */
    public boolean isSkinDownloaded() {
        try {
            boolean downloaded = false;
            if (skinInfo == null) {
                return false;
            }
            String stringOrDefault = MmkvStore.getStringOrDefault("KEY_SKIN_URL" + skinInfo.skinName, "");
            if (!TextUtils.isEmpty(stringOrDefault) && !stringOrDefault.equals(skinInfo.skinUrl)) {
                return false;
            }
            long savedLength = MmkvStore.getLongOrDefault(getSkinFileTag(), 0);
            if (savedLength <= 0) {
                return false;
            }
            File file = new File(getSkinFilePath());
            if (file.exists() && file.length() == savedLength) {
                downloaded = true;
            }
            return downloaded;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isTypeTwo() {
        SkinInfo info = skinInfo;
        if (info == null) {
            return false;
        }
        return "2".equals(info.skinType);
    }

    public boolean isTypeOne() {
        SkinInfo info = skinInfo;
        if (info == null) {
            return false;
        }
        return "1".equals(info.skinType);
    }

    public boolean isSkinValid() {
        SkinInfo info = skinInfo;
        if (info == null) {
            return false;
        }
        return info.showName.contains("") && skinInfo.open;
    }

   //黑夜模式皮肤包
    private String skinFileName;

    /**
     * Loads the night skin file only when it is not already the current skin; the callbacks just
     * log.
     */
    public void loadDefaultSkin() {
        if (!isCurrentSkinLoaded()) {
            skin3.SkinManager.getInstance().loadSkin(skinFileName, new skin3.SkinManager.LoadCallback() {
                @Override
                public void onError(String message) {
                    Logger.debug("" + message);
                }

                @Override
                public void onStart() {
                    Logger.debug("");
                }

                @Override
                public void onSuccess() {
                    Logger.debug("");
                }
            }, 0);
        }
    }

    //保存当前皮肤模式
    public void saveSkinMode(SkinModeType skinModeType) {
        SpUtils.putValue(skinModeKey, skinModeType.getCode());
    }

    //判断黑夜模式皮肤包是否已加载
    public boolean isCurrentSkinLoaded() {
        return skinFileName.equals(ThemeHolder.getInstance().getCurrentSkinName());
    }

    //黑夜模式：黑夜皮肤包已加载
    public boolean isNightMode() {
        return isCurrentSkinLoaded();
    }

    //判断系统是否为暗黑模式
    public boolean isSystemNightMode(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Masks uiMode with the night-mode bits (Configuration.UI_MODE_NIGHT_MASK, 0x30) and
        // compares the result with UI_MODE_NIGHT_YES (0x20).
        return (configuration.uiMode & 48) == 32;
    }

    //按皮肤模式切换日间或黑夜皮肤
    public void updateSkinMode(Context context) {
        // NIGHT, and SYSTEM while the system is dark, load the night file; DAY, and SYSTEM
        // otherwise, fall back to skin3's default. The switch has no default branch.
        SkinModeType skinMode = getSkinMode();
        switch (skinMode) {
            case DAY:
                skin3.SkinManager.getInstance().loadDefaultIfEmpty();
                break;
            case NIGHT:
                //设置为黑暗模式
                SkinManager.getInstance().loadDefaultSkin();
                break;
            case SYSTEM:
                if (isSystemNightMode(context)) {
                    SkinManager.getInstance().loadDefaultSkin();
                } else {
                    skin3.SkinManager.getInstance().loadDefaultIfEmpty();
                }
                break;
        }

    }
}
