/*
 * Fetches the menu configuration, writes each item as JSON into MenuConfigStore's
 * per-channel-and-version file, and keeps weak in-memory references for fast lookups. loadState
 * reports progress: -1 while requesting, 1 on success or for channel F0, 2 on failure.
 * isShowWithDefault checks the cache, then the store, and treats only isView "1" as shown. A
 * visible menu in MenuDialogManager makes every key shown. Until init sets the store's file,
 * lookups with no cached item return the default.
 */
package menu;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.SpUtils;

import app.ids.IdCodes;
import app.log.Logger;
import app.secure.WordCache;

import callback.ResultCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜单配置管理：拉取菜单配置，写入本地存储，并在内存中弱引用缓存各菜单项。
 * 外部通过 {@link #isShowWithDefault(String, boolean)} 判断菜单项是否显示。
 */
public class MenuConfigManager {

    /**
     * init uses setValue, which LiveData allows only on the main thread. The network callbacks and
     * the catch block use postValue, so they are safe from any thread.
     */
    public final MutableLiveData<Integer> loadState = new MutableLiveData<>();

    /**
     * Computed once when the class loads. For example, channel KQZB06 with version 1.2.0 gives
     * file_name_01_KQZB06_1.2.0, so a new version starts from an empty file.
     */
    private static final String FILE_NAME = "file_name_01_" + AppUtils.getChannel() + "_" + AppUtils.getVersionName();

    /**
     * Unlike FILE_NAME, there is no separator between the fixed prefix and the channel, but the
     * key still changes with channel and version.
     */
    private static final String SP_KEY_LOADED = "sp_key_new_has_load_success" + AppUtils.getChannel() + "_" + AppUtils.getVersionName();

    private final MenuApi menuApi;
    private final Gson gson;

    /**
     * Weak references let the collector drop items; a cleared or missing entry makes
     * isShowWithDefault reread the store and cache the result again.
     */
    private static Map<String, WeakReference<MenuItem2>> menuCache = new HashMap<>();

    public static MenuConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final MenuConfigManager INSTANCE = new MenuConfigManager();
    }

    private MenuConfigManager() {
        this.gson = new Gson();
        this.menuApi = new MenuApi();
    }

    public void init() {
        // Channel F0 is marked loaded at once without any request, so its lookups rely on defaults
        // or earlier stored data.
        if ("F0".equals(AppUtils.getChannel())) {
            loadState.setValue(1);
            return;
        }
        try {
            boolean init_thirdsdk_key = SpUtils.getBoolean("init_thirdsdk_key", false);
            // When the flag is false, init returns without posting any state, so loadState keeps
            // its previous value, which is null on the first run.
            if (!init_thirdsdk_key) return;
            loadState.setValue(-1);
            Logger.error("menuConfig", "init");
            // The file must be set before the request, because handleResponse writes to and clears
            // whichever file the store holds.
            MenuConfigStore.getInstance().setFileName(FILE_NAME);
            requestMenuConfig();
        } catch (Exception e) {
            Log.e("menuConfig", "init: ", e);
            loadState.postValue(2);
        }
    }

    private void requestMenuConfig() {
        menuApi.fetchMenuList(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                handleResponse(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                loadState.postValue(2);
            }
        });
    }

    public boolean hasLoadedSuccess() {
        return SpUtils.getBoolean(SP_KEY_LOADED, false);
    }


    private void handleResponse(String data) {
        try {
            PreferenceStore store = MenuConfigStore.getInstance();
            List<MenuItem2> items = new ArrayList<>();
            // An empty body or "{}" clears the whole store instead, leaving items empty; it still
            // counts as success and sets the loaded flag.
            if (!TextUtils.isEmpty(data) && !"{}".equals(data)) {
                MenuConfigResponse response = gson.fromJson(data, MenuConfigResponse.class);
                if (response != null) {
                    // A non-empty picture flag becomes an extra item whose id comes from
                    // IdCodes.getCodeLowerE2, so it is looked up like any other menu key.
                    String picture = response.getIsViewPicture();
                    if (!TextUtils.isEmpty(picture)) {
                        MenuItem2 virtualItem = new MenuItem2();
                        virtualItem.setId(IdCodes.getCodeLowerE2());
                        virtualItem.setIsView(picture);
                        items.add(virtualItem);
                    }
                    List<MenuItem2> list = response.getList();
                    if (list != null && !list.isEmpty()) {
                        items.addAll(list);
                    }

                    if (!items.isEmpty()) {
                        for (MenuItem2 item : items) {
                            if (item != null) {
                                if (menuCache == null) {
                                    menuCache = new HashMap<>();
                                }
                                // Items are keyed by getId, which turns a null id into "". When
                                // two items share an id, the later one replaces the earlier
                                // reference.
                                menuCache.put(item.getId(), new WeakReference<>(item));
                            }
                        }
                    }
                }

                if (response != null && !TextUtils.isEmpty(response.getStr())) {
                    WordCache.refresh(response.getStr());
                }
            } else {
                store.clear();
            }


            // Success is posted before the items are written below; lookups made in between can
            // still find them through menuCache.
            loadState.postValue(1);
            if (!items.isEmpty()) {
                for (MenuItem2 item : items) {
                    if (item != null) {
                        // Each put is committed synchronously, so a later item with the same id
                        // overwrites the earlier JSON.
                        store.putString(item.getId(), gson.toJson(item));
                    }
                }
            }
            // The loaded flag is set only after every write succeeds; an exception skips it and
            // posts state 2 instead.
            SpUtils.putValue(SP_KEY_LOADED, true);
        } catch (Exception e) {
            Log.e("menuConfig", "handleOnSuccess: ", e);
            loadState.postValue(2);
        }
    }

    /**
     * 判断菜单项是否显示，未找到配置时默认显示
     */
    public boolean isShow(String key) {
        return isShowWithDefault(key, true);
    }

    /**
     * 判断当前功能是否允许显示，未找到配置时返回 defaultVal
     */
    public boolean isShowWithDefault(String key, boolean defaultVal) {
        // Once the menu is marked visible, every key counts as shown, whatever the stored
        // configuration says.
        if (MenuDialogManager.getInstance().isMenuVisible()) {
            return true;
        }
        // 防空保护
        if (TextUtils.isEmpty(key)) {
            return defaultVal;
        }

        // 1️⃣ 优先读取内存缓存，避免重复读取文件
        MenuItem2 record = null;
        if (menuCache != null) {
            Reference<MenuItem2> reference = menuCache.get(key);
            if (reference != null) {
                record = reference.get();
            }
        }

        // 2️⃣ 缓存未命中时从文件读取并写回缓存
        if (record == null) {
            PreferenceStore store = MenuConfigStore.getInstance();
            String json = store.getString(key); // 文件读取
            try {
                if (!TextUtils.isEmpty(json)) {
                    record = gson.fromJson(json, MenuItem2.class);
                    if (record != null) {
                        if (menuCache == null) {
                            menuCache = new HashMap<>();
                        }
                        menuCache.put(key, new WeakReference<>(record));
                    }
                }
            } catch (Exception e) {
                Log.e("menuConfig", "isShow: ", e);
            }
        }

        if (record != null) {
            // Only the exact string "1" is shown. A stored "0" or "" returns false even when
            // defaultVal is true; defaultVal applies only when no record exists.
            return "1".equals(record.getIsView());
        }

        return defaultVal;
    }
}
