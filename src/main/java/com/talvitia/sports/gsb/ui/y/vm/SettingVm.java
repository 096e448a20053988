/*
 * Sends a sport's push settings to the server through MatchApi and reports the outcome through
 * setResultLiveData. On success the map is also saved locally by sport type before it is
 * published. On failure an error code and message are published instead.
 */
package com.talvitia.sports.gsb.ui.y.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.data.SettingData;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.utils.PushSettingsUtils;

import callback.ApiCallback;

public class SettingVm extends BaseViewModel {
    private MatchApi matchHttpApi;

    /**
     * Observers get the submitted map on success or an error code and message on failure.
     */
    public LiveDataWrap<SimpleArrayMap<String, SettingData>> setResultLiveData;

    public SettingVm(@NonNull Application application) {
        super(application);
        matchHttpApi = new MatchApi();
        setResultLiveData = new LiveDataWrap<>();
    }

    /**
     * 修改消息
     */
    public void settingSetPush(int type, SimpleArrayMap<String, SettingData> settingDataMap, boolean isAllChecked) {
        // Types 1, 2, 5 and 3 each pick a local save; any other type skips saving but still
        // publishes the map.
        onScopeStart(matchHttpApi.setBraleRia(type, settingDataMap, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (type == 1) {
                    PushSettingsUtils.saveFootballFromMap(settingDataMap);
                } else if (type == 2) {
                    PushSettingsUtils.saveBasketFromMap(settingDataMap);
                } else if (type == 5) {
                    PushSettingsUtils.saveTennisFromMap(settingDataMap);
                } else if (type == 3) {
                    PushSettingsUtils.saveBaseFromMap(settingDataMap);
                }
                setResultLiveData.setData(settingDataMap);
            }

            @Override
            public void onFailed(int code, String message) {
                // A null or empty message is replaced with "保存失败" so observers always get text.
                setResultLiveData.setError(code, TextUtils.isEmpty(message) ? "保存失败" : message);
            }
        }));
    }
}
