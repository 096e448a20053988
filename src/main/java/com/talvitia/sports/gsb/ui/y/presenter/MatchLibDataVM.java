/*
 * Loads soccer statistics for one season and publishes each result as a Resource on its own
 * LiveData. The three results are the tab list of stat types, the rows for a chosen stat type and
 * a season extend detail. Callers set the season and hostGuestType first through setParams or
 * setSeasonId, because getList and getExtend read those fields when called. On success the data is
 * published as it arrives, null included. Failures keep the server's error code and fall back to a
 * default network-error text.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.api.data.MatchLibData;
import com.talvitia.sports.baselib.api.data.MatchLibDataTab;
import com.talvitia.sports.baselib.api.data.MatchLibRankData;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.utils.MmkvStore;

import app.config.AppConstants;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class MatchLibDataVM extends BaseViewModel {

    private MatchApi api = new MatchApi();

    public MutableLiveData<Resource<List<MatchLibData>>> listData = new MutableLiveData<>();

    public MutableLiveData<Resource<List<MatchLibDataTab>>> tabData = new MutableLiveData<>();

    public MutableLiveData<Resource<MatchLibRankData.Extend>> extend = new MutableLiveData<>();

    /**
     * Read by getList and getExtend and null until a setter runs. setParams passes it through
     * ValueUtils.nonNullString, while setSeasonId stores it as given.
     */
    private String seasonId;
    /**
     * Stays 0 until setParams sets it.
     */
    private int hostGuestType;

    public MatchLibDataVM(@NonNull Application application) {
        super(application);
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * scoreType is sent twice: as the statType request parameter and as a separate argument to
     * fetchSoccerDataStat. Numbers become strings, e.g. hostGuestType 1 is sent as "1".
     */
    public void getList(int scoreType) {
        Map<String, String> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("hostGuestType", hostGuestType + "");
        params.put("statType", scoreType + "");
        api.fetchSoccerDataStat(params, scoreType, new ApiCallback<List<MatchLibData>>(this) {
            @Override
            public void onSuccess(List<MatchLibData> data) {
                Resource<List<MatchLibData>> response = new Resource<>();
                response.setData(data);
                listData.setValue(response);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<List<MatchLibData>> response = new Resource<>();
                response.setError(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                listData.setValue(response);
            }
        });
    }

    public void getTab(int type) {
        api.fetchSoccerDataTypes(type, new ApiCallback<List<MatchLibDataTab>>(this) {
            @Override
            public void onSuccess(List<MatchLibDataTab> data) {
                Resource<List<MatchLibDataTab>> response = new Resource<>();

                // With the risk flag set, the restricted statistics tabs are removed
                if (MmkvStore.getBooleanOrDefault("riskFlag", true)) {
                    // An unset riskFlag reads as true, so filtering runs unless false was stored.
                    // Matching tabs are collected first and removed afterwards, because removing
                    // inside the for-each loop would throw ConcurrentModificationException.
                    if (data != null) {
                        List<MatchLibDataTab> temp = new ArrayList<>();
                        for (MatchLibDataTab item : data) {
                            // Tabs are matched by exact stat name, a prefix constant followed by
                            // "统计". Calling equals on the constant side keeps a null stat name
                            // from throwing.
                            if ((AppConstants.restrictedStatPrefix + "统计").equals(item.getStatName())) {
                                temp.add(item);
                            }

                            if ((AppConstants.secondaryRestrictedStatPrefix + "统计").equals(item.getStatName())) {
                                temp.add(item);
                            }
                        }

                        // The list received from the callback is changed in place before it is
                        // published.
                        data.removeAll(temp);
                    }
                }

                response.setData(data);
                tabData.setValue(response);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<List<MatchLibDataTab>> response = new Resource<>();
                response.setError(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                tabData.setValue(response);
            }
        });
    }

    public void setParams(String seasonId, int hostGuestType) {
        this.seasonId = ValueUtils.nonNullString(seasonId);
        this.hostGuestType = hostGuestType;
    }

    /**
     * Only seasonId is sent here, and hostGuestType plays no part.
     */
    public void getExtend() {
        api.fetchSeasonExtendDetail(seasonId, new ApiCallback<MatchLibRankData.Extend>(this) {
            @Override
            public void onSuccess(MatchLibRankData.Extend data) {
                Resource<MatchLibRankData.Extend> response = new Resource<>();
                response.setData(data);
                extend.setValue(response);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<MatchLibRankData.Extend> response = new Resource<>();
                response.setError(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                extend.setValue(response);
            }
        });
    }
}
