/*
 * Fetches the tab list from NewsRepository on each loadData call and publishes it through a
 * LiveDataWrap: the TabEntity on success, or the server's code and message on failure.
 */
package com.talvitia.sports.gsb1.ui.home.vm;

import app.news.NewsRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.ui.home.bean.TabEntity;

import callback.ApiCallback;

public class InfoTabVM extends BaseViewModel {
    private NewsRepository httpApi;
    public LiveDataWrap<TabEntity> tabData = new LiveDataWrap<>();

    public InfoTabVM(@NonNull Application application) {
        super(application);
        httpApi = new NewsRepository();
    }

    public void loadData() {
        // Each call sends a new request; the reply arrives through an ApiCallback tied to this
        // view model.
        httpApi.loadTabs(new ApiCallback<TabEntity>(this) {
            @Override
            public void onSuccess(TabEntity data) {
                tabData.setData(data);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                tabData.setError(code, errorMessage);
            }
        });

    }
}
