/*
 * Moves per-sport push switches between MmkvStore booleans and SettingData values. The count
 * methods tally the switches that are on. The build methods turn the stored booleans into maps
 * keyed by storage key, each holding an event type and a 1/0 flag. The save methods write a
 * SettingData list back into those booleans and also store an "on/total" summary string. The
 * FromMap methods flatten a map into a list and call the matching save method, so both directions
 * share one key table: 2, 3 and 8 for the three-switch sports, and 1 to 7 for football.
 */
package com.talvitia.sports.utils;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.talvitia.sports.baselib.data.SettingData;
import com.talvitia.sports.common.utils.MmkvStore;

import java.util.ArrayList;
import java.util.List;

/**
 * description:推送设置相关工具类
 */
public class PushSettingsUtils {
    ///////////////////////////////推送开关数
    /**
     * 统计综合顶部页面开启的推送数量
     */
    public static int countBaseSwitchesOn() {
        // Each stored switch adds 1 when it is true. Missing keys count as on because true is
        // passed as the default, so with nothing stored the result is 3.
        int switchesOn = 0;
        switchesOn += MmkvStore.getBooleanOrDefault("base_t_attPushStarting_Base", true) ? 1 : 0;
        switchesOn += MmkvStore.getBooleanOrDefault("base_t_attPushFinish_Base", true) ? 1 : 0;
        switchesOn += MmkvStore.getBooleanOrDefault("TENNIS_MATCH_PAN_SCORE_Base", true) ? 1 : 0;
        return switchesOn;
    }

    /**
     * 统计篮球推送开关数
     */
    public static int countBasketSwitchesOn() {
        // Same tally over the basketball keys. The result ranges from 0 to 3, and is 3 when
        // nothing is stored.
        int switchesOn = 0;
        switchesOn += MmkvStore.getBooleanOrDefault("b_attPushStarting_basket", true) ? 1 : 0;
        switchesOn += MmkvStore.getBooleanOrDefault("b_attPushFinish_basket", true) ? 1 : 0;
        switchesOn += MmkvStore.getBooleanOrDefault("BASKETBALL_MATCH_CHAPTER_HINT_basket", true) ? 1 : 0;
        return switchesOn;
    }

    /**
     * 网球开启的推送数量
     */
    public static int countTennisSwitchesOn() {
        // Same tally over the tennis keys. These are separate keys from the base ones, even though
        // the third key name also starts with TENNIS_MATCH_PAN_SCORE.
        int switchesOn = 0;
        switchesOn += MmkvStore.getBooleanOrDefault("t_attPushStarting_tenis", true) ? 1 : 0;
        switchesOn += MmkvStore.getBooleanOrDefault("t_attPushFinish_tenis", true) ? 1 : 0;
        switchesOn += MmkvStore.getBooleanOrDefault("TENNIS_MATCH_PAN_SCORE_tenis", true) ? 1 : 0;
        return switchesOn;
    }

    //////////////////////////////本地开关转换为map
    /**
     * 将综合顶部本地推送开关转化为SimpleArrayMap, 存储键作为key, 值为事件类型和开关状态
     */
    public static SimpleArrayMap<String, SettingData> buildBaseSettings() {
        // The capacity of 3 matches the three entries put below. The map keys are the same storage
        // keys that saveBaseSettings writes for event types 2, 3 and 8. This means a map built
        // here and passed to saveBaseFromMap writes each value back to the key it came from.
        SimpleArrayMap<String, SettingData> simpleArrayMap = new SimpleArrayMap<>(3);

        int starting_Base = MmkvStore.getBooleanOrDefault("base_t_attPushStarting_Base", true) ? 1 : 0;
        simpleArrayMap.put("base_t_attPushStarting_Base", new SettingData(2, starting_Base));

        int finish_Base = MmkvStore.getBooleanOrDefault("base_t_attPushFinish_Base", true) ? 1 : 0;
        simpleArrayMap.put("base_t_attPushFinish_Base", new SettingData(3, finish_Base));

        int socrePan_Base = MmkvStore.getBooleanOrDefault("TENNIS_MATCH_PAN_SCORE_Base", true) ? 1 : 0;
        simpleArrayMap.put("TENNIS_MATCH_PAN_SCORE_Base", new SettingData(8, socrePan_Base));
        return simpleArrayMap;
    }

    /**
     * 将篮球本地推送开关转化为SimpleArrayMap, 存储键作为key, 值为事件类型和开关状态
     */
    public static SimpleArrayMap<String, SettingData> buildBasketSettings() {
        // The third basketball entry uses event type 8, like the third switch of the other sports.
        // saveBasketSettings maps type 8 back to the chapter-hint key.
        SimpleArrayMap<String, SettingData> simpleArrayMap = new SimpleArrayMap<>(3);

        int starting_Basket = MmkvStore.getBooleanOrDefault("b_attPushStarting_basket", true) ? 1 : 0;
        simpleArrayMap.put("b_attPushStarting_basket", new SettingData(2, starting_Basket));

        int finish_Basket = MmkvStore.getBooleanOrDefault("b_attPushFinish_basket", true) ? 1 : 0;
        simpleArrayMap.put("b_attPushFinish_basket", new SettingData(3, finish_Basket));

        int socrePan_Basket = MmkvStore.getBooleanOrDefault("BASKETBALL_MATCH_CHAPTER_HINT_basket", true) ? 1 : 0;
        simpleArrayMap.put("BASKETBALL_MATCH_CHAPTER_HINT_basket", new SettingData(8, socrePan_Basket));
        return simpleArrayMap;
    }


    /**
     * 将足球本地推送开关转化为SimpleArrayMap, 存储键作为key, 值为事件类型和开关状态
     */
    public static SimpleArrayMap<String, SettingData> buildFootballSettings() {
        // Football differs in two ways: it has seven switches with event types 1 to 7, and it
        // passes false as the default. With nothing stored, every entry therefore carries 0,
        // whereas the other sports carry 1.
        SimpleArrayMap<String, SettingData> simpleArrayMap = new SimpleArrayMap<>(7);

        int liveup = MmkvStore.getBooleanOrDefault("f_attPushLiveup", false) ? 1 : 0;
        simpleArrayMap.put("f_attPushLiveup", new SettingData(1, liveup));

        int start = MmkvStore.getBooleanOrDefault("f_attPushStart", false) ? 1 : 0;
        simpleArrayMap.put("f_attPushStart", new SettingData(2, start));

        int finish = MmkvStore.getBooleanOrDefault("f_attPushFinish", false) ? 1 : 0;
        simpleArrayMap.put("f_attPushFinish", new SettingData(3, finish));

        int score = MmkvStore.getBooleanOrDefault("f_attPushScore", false) ? 1 : 0;
        simpleArrayMap.put("f_attPushScore", new SettingData(4, score));

        int redcard = MmkvStore.getBooleanOrDefault("f_attPushRedcard", false) ? 1 : 0;
        simpleArrayMap.put("f_attPushRedcard", new SettingData(5, redcard));

        int yellowcard = MmkvStore.getBooleanOrDefault("f_attPushYellowcard", false) ? 1 : 0;
        simpleArrayMap.put("f_attPushYellowcard", new SettingData(6, yellowcard));

        int jiaoQiu = MmkvStore.getBooleanOrDefault("f_attPushJiaoQiu", false) ? 1 : 0;
        simpleArrayMap.put("f_attPushJiaoQiu", new SettingData(7, jiaoQiu));
        return simpleArrayMap;
    }

    /**
     * 将网球本地推送开关转化为SimpleArrayMap, 存储键作为key, 值为事件类型和开关状态
     */
    public static SimpleArrayMap<String, SettingData> buildTennisSettings() {
        // Reads only the tennis keys, so changing a base switch does not alter this map.
        SimpleArrayMap<String, SettingData> simpleArrayMap = new SimpleArrayMap<>(3);

        int starting_tenis = MmkvStore.getBooleanOrDefault("t_attPushStarting_tenis", true) ? 1 : 0;
        simpleArrayMap.put("t_attPushStarting_tenis", new SettingData(2, starting_tenis));

        int finish_tenis = MmkvStore.getBooleanOrDefault("t_attPushFinish_tenis", true) ? 1 : 0;
        simpleArrayMap.put("t_attPushFinish_tenis", new SettingData(3, finish_tenis));

        int socrePan_tenis = MmkvStore.getBooleanOrDefault("TENNIS_MATCH_PAN_SCORE_tenis", true) ? 1 : 0;
        simpleArrayMap.put("TENNIS_MATCH_PAN_SCORE_tenis", new SettingData(8, socrePan_tenis));
        return simpleArrayMap;
    }

    //////////////////////////////将推送设置的数据保存到本地
    //将综合顶部推送设置的数据保存到本地
    public static void saveBaseSettings(List<SettingData> pushSettings) {
        // switchOnNum counts every list entry whose isSelect is exactly 1, whatever its event
        // type. Any other isSelect value stores false.
        int switchOnNum = 0;

        int size = pushSettings.size();
        // An empty list resets the three switches to true. switchOnNum stays 0, so the summary
        // written below is "0/3".
        if (size == 0) {
            //列表为空时把本地的推送开关设置回true
            MmkvStore.putBoolean("base_t_attPushStarting_Base", true);
            MmkvStore.putBoolean("base_t_attPushFinish_Base", true);
            MmkvStore.putBoolean("TENNIS_MATCH_PAN_SCORE_Base", true);
        } else {
            for (SettingData pushSetting : pushSettings) {
                String key = null;
                int eventType = pushSetting.getEventType();
                int isSelect = pushSetting.getIsSelect();
                if (isSelect == 1) {
                    switchOnNum++;
                }

                // Event types 2, 3 and 8 choose the key. Any other type leaves key null, so
                // TextUtils.isEmpty skips the write for that entry.
                if (eventType == 2) key = "base_t_attPushStarting_Base";
                else if (eventType == 3) key = "base_t_attPushFinish_Base";
                else if (eventType == 8) key = "TENNIS_MATCH_PAN_SCORE_Base";

                boolean isEmpty = TextUtils.isEmpty(key);
                if (!isEmpty) {
                    MmkvStore.putBoolean(key, isSelect == 1);
                }
            }
        }
        // The summary is written after either branch as "count/3". For example, two selected
        // entries give "2/3".
        MmkvStore.putString("base_t_attPushSwitchNum_Base", switchOnNum + "/" + 3);
    }

    //将篮球推送设置的数据保存到本地
    public static void saveBasketSettings(List<SettingData> pushSettings) {
        // Same flow as saveBaseSettings over the basketball keys, with the summary stored under
        // b_attPushSwitchNum_basket.
        int switchOnNum = 0;

        int size = pushSettings.size();
        if (size == 0) {
            //列表为空时把本地的推送开关设置回true
            MmkvStore.putBoolean("b_attPushStarting_basket", true);
            MmkvStore.putBoolean("b_attPushFinish_basket", true);
            MmkvStore.putBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
        } else {
            for (SettingData pushSetting : pushSettings) {
                String key = null;
                int eventType = pushSetting.getEventType();
                int isSelect = pushSetting.getIsSelect();
                if (isSelect == 1) {
                    switchOnNum++;
                }

                if (eventType == 2) key = "b_attPushStarting_basket";
                else if (eventType == 3) key = "b_attPushFinish_basket";
                else if (eventType == 8) key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";

                boolean isEmpty = TextUtils.isEmpty(key);
                if (!isEmpty) {
                    MmkvStore.putBoolean(key, isSelect == 1);
                }
            }
        }
        MmkvStore.putString("b_attPushSwitchNum_basket", switchOnNum + "/" + 3);
    }

    //将足球推送设置的数据保存到本地
    public static void saveFootballSettings(List<SettingData> pushSettings) {
        int switchOnNum = 0;

        int size = pushSettings.size();
        // An empty list turns every football switch off rather than on. This matches the false
        // defaults read by buildFootballSettings.
        if (size == 0) {
            //列表为空时把本地的推送开关全部关闭
            MmkvStore.putBoolean("f_attPushLiveup", false);
            MmkvStore.putBoolean("f_attPushStart", false);
            MmkvStore.putBoolean("f_attPushFinish", false);
            MmkvStore.putBoolean("f_attPushScore", false);
            MmkvStore.putBoolean("f_attPushRedcard", false);
            MmkvStore.putBoolean("f_attPushYellowcard", false);
            MmkvStore.putBoolean("f_attPushJiaoQiu", false);
        } else {
            for (SettingData pushSetting : pushSettings) {
                String key = null;
                int eventType = pushSetting.getEventType();
                int isSelect = pushSetting.getIsSelect();
                if (isSelect == 1) {
                    switchOnNum++;
                }

                // Event types 1 to 7 map one to one onto the seven football keys. For example,
                // type 5 with isSelect 1 stores true under f_attPushRedcard.
                if (eventType == 1) key = "f_attPushLiveup";
                else if (eventType == 2) key = "f_attPushStart";
                else if (eventType == 3) key = "f_attPushFinish";
                else if (eventType == 4) key = "f_attPushScore";
                else if (eventType == 5) key = "f_attPushRedcard";
                else if (eventType == 6) key = "f_attPushYellowcard";
                else if (eventType == 7) key = "f_attPushJiaoQiu";

                boolean isEmpty = TextUtils.isEmpty(key);
                if (!isEmpty) {
                    MmkvStore.putBoolean(key, isSelect == 1);
                }
            }
        }
        // The total here is 7. For example, a list with start and score selected and the other
        // five at 0 gives "2/7".
        MmkvStore.putString("f_attPushSwitchNum", switchOnNum + "/" + 7);
    }

    //将网球推送设置的数据保存到本地
    public static void saveTennisSettings(List<SettingData> pushSettings) {
        // Same flow for tennis. Its keys and summary key are separate from the base ones, so
        // saving one leaves the other as it was.
        int switchOnNum = 0;

        int size = pushSettings.size();
        if (size == 0) {
            //列表为空时把本地的推送开关设置回true
            MmkvStore.putBoolean("t_attPushStarting_tenis", true);
            MmkvStore.putBoolean("t_attPushFinish_tenis", true);
            MmkvStore.putBoolean("TENNIS_MATCH_PAN_SCORE_tenis", true);
        } else {
            for (SettingData pushSetting : pushSettings) {
                String key = null;
                int eventType = pushSetting.getEventType();
                int isSelect = pushSetting.getIsSelect();
                if (isSelect == 1) {
                    switchOnNum++;
                }

                if (eventType == 2) key = "t_attPushStarting_tenis";
                else if (eventType == 3) key = "t_attPushFinish_tenis";
                else if (eventType == 8) key = "TENNIS_MATCH_PAN_SCORE_tenis";

                boolean isEmpty = TextUtils.isEmpty(key);
                if (!isEmpty) {
                    MmkvStore.putBoolean(key, isSelect == 1);
                }
            }
        }
        MmkvStore.putString("t_attPushSwitchNum_tenis", switchOnNum + "/" + 3);
    }

    //将综合顶部推送设置map保存到本地
    public static void saveBaseFromMap(SimpleArrayMap<String, SettingData> baseSettings) {
        // Values are copied in index order, and get(keyAt(i)) yields the value at index i. An
        // empty map skips the save entirely, so unlike an empty list it neither resets the
        // switches nor rewrites the summary.
        int size = baseSettings.size();
        List<SettingData> settings = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            settings.add(baseSettings.get(baseSettings.keyAt(i)));
        }
        if (settings.size() > 0) {
            saveBaseSettings(settings);
        }
    }

    //将篮球推送设置map保存到本地
    public static void saveBasketFromMap(SimpleArrayMap<String, SettingData> basketSettings) {
        // Same flattening for basketball. An empty map leaves the stored switches and summary
        // unchanged.
        int size = basketSettings.size();
        List<SettingData> settings = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            settings.add(basketSettings.get(basketSettings.keyAt(i)));
        }
        if (settings.size() > 0) {
            saveBasketSettings(settings);
        }
    }

    //将足球推送设置map保存到本地
    public static void saveFootballFromMap(SimpleArrayMap<String, SettingData> footballSettings) {
        // An empty map does not turn the football switches off, unlike passing an empty list to
        // saveFootballSettings.
        int size = footballSettings.size();
        List<SettingData> settings = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            settings.add(footballSettings.get(footballSettings.keyAt(i)));
        }
        if (settings.size() > 0) {
            saveFootballSettings(settings);
        }
    }

    //将网球推送设置map保存到本地
    public static void saveTennisFromMap(SimpleArrayMap<String, SettingData> tennisSettings) {
        // Same flattening for tennis, again doing nothing for an empty map.
        int size = tennisSettings.size();
        List<SettingData> settings = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            settings.add(tennisSettings.get(tennisSettings.keyAt(i)));
        }
        if (settings.size() > 0) {
            saveTennisSettings(settings);
        }
    }
}
