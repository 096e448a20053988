package menu;

import android.content.SharedPreferences;

/**
 * 基于 SharedPreferences 的通用存储封装类。<br>
 * 负责常用的字符串存取与清理功能。<br>
 * 仅作为数据落地层，不包含业务逻辑。
 */
public class PreferenceStore {

    /**
     * Null until a subclass sets it. Then clear returns false, getString returns "" and putString
     * does nothing.
     */
    protected SharedPreferences prefs;

    protected String fileName = "";

    /**
     * 清除所有缓存的配置项（同步提交）。
     *
     * @return 是否清理成功
     */
    public boolean clear() {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            // commit writes synchronously and reports the outcome. putString ignores that outcome.
            return editor.commit();
        }
        return false;
    }

    /**
     * 读取字符串值,默认为空
     *
     * @param key 配置键
     * @return 取得的值
     */
    public String getString(String key) {
        if (prefs != null) {
            return prefs.getString(key, "");
        }
        return "";
    }

    /**
     * 存入字符串值
     *
     * @param key   配置键
     * @param value 配置值
     */
    public void putString(String key, String value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }
}
