/*
 * Holds the filter type, status, tab type and date for the filter screen and loads the list of
 * filter configurations. loadTabs converts the filter type with handlerFilterType and posts either
 * the fetched list or the request error to filterConfigResult, passing isOnRefresh along with
 * either one.
 */
package com.talvitia.sports.gsb.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.data.FilterConfig;

import callback.ApiCallback;

import java.util.List;

public class MatchFilterVM extends BaseViewModel {

    private MatchApi matchHttpApi = new MatchApi();

    private int status;
    private int tabType;
    private int filterType;
    private String date;
    public LiveDataWrap<List<FilterConfig>> filterConfigResult = new LiveDataWrap<>();

    public MatchFilterVM(@NonNull Application application) {
        super(application);
    }

    // maps the filter type to the type id the filter-tab request expects
    private int handlerFilterType() {
        int filterType = getFilterType();
        // Filter type 2 is sent as 3 and 3 as 6; every other value, such as 1, passes through
        // unchanged.
        if (filterType == 2) {
            filterType = 3;
        } else if (filterType == 3) {
            filterType = 6;
        }
        return filterType;
    }

    public String getDate() {
        return date;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getStatus() {
        return status;
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * The type id is read at call time, so setFilterType must run first for the request to use a
     * new value.
     */
    public void loadTabs(int isOnRefresh) {
        onScopeStart(matchHttpApi.fetchFilters(handlerFilterType(), new ApiCallback<List<FilterConfig>>(MatchFilterVM.this) {
            @Override
            public void onSuccess(List<FilterConfig> list) {
                filterConfigResult.setData(list, isOnRefresh);
            }

            @Override
            public void onFailed(int code, String msg) {
                filterConfigResult.setError(code, msg, isOnRefresh);
            }
        }));
    }

    public void setDate(String date) {
        this.date = date;
    }

    public MatchFilterVM setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public MatchFilterVM setStatus(int status) {
        this.status = status;
        return this;
    }

    public MatchFilterVM setTabType(int tabType) {
        this.tabType = tabType;
        return this;
    }
}
