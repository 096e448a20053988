/*
 * A single shared instance, created when the class loads, holds two lists of WorldCupBean. Each
 * list is kept in memory and mirrored as JSON in MmkvStore under its own key. The getters load
 * from the store on first use, and the setters replace the memory copy and write it back.
 */
package com.talvitia.sports.baselib.api;

import android.text.TextUtils;

import com.talvitia.sports.baselib.api.data.WorldCupBean;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.JsonUtils2;

import java.util.List;

public class WorldCupDataCache {
    private static WorldCupDataCache instance = new WorldCupDataCache();
    private List<WorldCupBean> datas;
    private List<WorldCupBean> materials;

    /**
     * This reads the datas field directly rather than through getDatas, so it returns null until
     * getDatas or setDatas has filled that field; the first exact, case-sensitive match wins.
     */
    public WorldCupBean findByLeagueName(String leagueName) {
        List<WorldCupBean> list = datas;
        if(list != null) {
            for(WorldCupBean item : list) {
                if(item.getLeagueName().equals(leagueName)) {
                    return item;
                }
            }
        }
        return null;
    }

    public List<WorldCupBean> getMaterials() {
        // An empty stored string or a failed parse leaves the field null, so the next call reads
        // the store again.
        if(materials == null) {
            String json = MmkvStore.getString("WorldCupDataMaterials");
            try {
                if(!TextUtils.isEmpty(json)) {
                    materials = JsonUtils2.jsonToList(json, WorldCupBean.class);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return materials;
    }

    public List<WorldCupBean> getDatas() {
        if(datas == null) {
            String json = MmkvStore.getString("WorldCupDatas");
            try {
                if(!TextUtils.isEmpty(json)) {
                    datas = JsonUtils2.jsonToList(json, WorldCupBean.class);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    public void setMaterials(List<WorldCupBean> list) {
        // The memory copy is set before saving, so if serialization throws, the store keeps the
        // old JSON while this object returns the new list.
        materials = list;
        try {
            MmkvStore.putString("WorldCupDataMaterials", JsonUtils2.toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDatas(List<WorldCupBean> list) {
        datas = list;
        try {
            MmkvStore.putString("WorldCupDatas", JsonUtils2.toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private WorldCupDataCache() {
    }

    public static WorldCupDataCache getInstance() {
        return instance;
    }
}
