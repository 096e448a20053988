/*
 * Keeps floating-window items in memory, keyed by id, and mirrors them to MMKV as a JSON list
 * under SUSPENSION_DATA. addItem and removeItem each rewrite the whole stored list and post true
 * on key_suspension_window_data, which SuspensionWindow observes in order to reload.
 * loadFromStorage replaces the map from storage and posts nothing.
 */
package com.talvitia.sports.common.manager.levitation.suspension;

import android.text.TextUtils;

import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuspensionManager {
   static private final SuspensionManager instance=new SuspensionManager();
    private final Map<String, SuspensionItem> items = new HashMap<>();

    private SuspensionManager() {
    }

    public void loadFromStorage() {
        items.clear();
        String item = MmkvStore.getString("SUSPENSION_DATA");
        if (!TextUtils.isEmpty(item)) {
            List<SuspensionItem> list = JsonUtils2.jsonToList(item, SuspensionItem.class);
            if (items != null && list != null) {
                for (SuspensionItem i : list) {
                    // When the stored list holds the same id twice, the later entry wins.
                    items.put(i.id, i);
                }
            }

        }
    }

    /**
     * 条目消失
     *
     * @param id 主键
     */
    public void removeItem(String id) {
        items.remove(id);
        List<SuspensionItem> list=new ArrayList<>();

        for (Map.Entry<String, SuspensionItem> entry : items.entrySet()) {
            list.add(entry.getValue());
        }
        MmkvStore.putString("SUSPENSION_DATA", JsonUtils2.toJson(list));
        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }

    /**
     * 增加展示数据
     *
     * @param item data
     */
    public void addItem(SuspensionItem item) {
        // An item whose id is already present replaces the old one, so the stored list never holds
        // duplicate ids.
        items.put(item.id, item);

        List<SuspensionItem> list=new ArrayList<>();

        for (Map.Entry<String, SuspensionItem> entry : items.entrySet()) {
            list.add(entry.getValue());
        }
        MmkvStore.putString("SUSPENSION_DATA", JsonUtils2.toJson(list));
        LiveEventBus.get("key_suspension_window_data", Boolean.class).post(true);
    }

    /**
     * 判断 id 存在
     *
     * @param id 主键
     * @return true or false
     */
    public boolean contains(String id) {
        return items.containsKey(id);
    }

    public Map<String, SuspensionItem> getItems() {
        // Returns the live map rather than a copy. MeLDetActivity and SuspensionWindow iterate it
        // directly, in HashMap order.
        return items;
    }

    public int getSize() {
        return items.size();
    }

    public static SuspensionManager getInstance() {
        return instance;
    }
}
