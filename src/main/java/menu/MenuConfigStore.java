/*
 * Singleton PreferenceStore whose prefs point to an MMKV instance chosen by file name. Until
 * setFileName runs, prefs is unset, so the inherited reads return "" and writes do nothing.
 */
package menu;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.Logger;

import com.tencent.mmkv.MMKV;

/**
 *
 * 专用于管理 {@link MenuConfigManager} 的 SP 数据存储。<br>
 * 通过 {@link #setFileName(String)} 可动态切换当前使用的配置文件。
 */
public class MenuConfigStore extends PreferenceStore {

    private MenuConfigStore() {
        super();
    }

    @NonNull
    public static MenuConfigStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setFileName(String fileName) {
        // An empty name or the current name keeps the existing instance, so calling this again
        // with FILE_NAME costs nothing.
        if (!TextUtils.isEmpty(fileName) && !fileName.equals(this.fileName)) {
            prefs = MMKV.mmkvWithID(fileName, 0);
            this.fileName = fileName;
            Logger.error("menuConfig", "NewConfigFile=" + fileName);
        }
    }

    private static final class InstanceHolder {
        static final MenuConfigStore INSTANCE = new MenuConfigStore();
    }
}
