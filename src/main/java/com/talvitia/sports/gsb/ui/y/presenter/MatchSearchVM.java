/*
 * Sends a tournament search keyword to MatchApi and publishes the outcome as one Resource in
 * searchData: a success for a non-null list and an error otherwise.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.api.data.MatchSearch;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

public class MatchSearchVM extends BaseViewModel {
    private MatchApi api = new MatchApi();

    public MatchSearchVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<List<MatchSearch>>> searchData = new MutableLiveData<>();

    public void search(String keyword) {
        // keyword is passed through unchanged, and an empty list is published as a success, not an
        // error.
        api.searchTournamentKeys(keyword, new ApiCallback<List<MatchSearch>>(this) {
            @Override
            public void onSuccess(List<MatchSearch> data) {
                if (data != null) {
                    Resource<List<MatchSearch>> resource = new Resource<>();
                    resource.success(data);
                    searchData.setValue(resource);
                    return;
                } else {
                    // Null data becomes a failure with an empty message, which onFailed replaces
                    // with the fallback text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Resource<List<MatchSearch>> resource = new Resource<>();
                // The server's code is dropped and -1 is always used; only the message is kept
                // when it is not empty.
                resource.error(-1, TextUtils.isEmpty(errorMsg) ? "网络异常,请稍后再试" : errorMsg);
                searchData.setValue(resource);
            }
        });
    }
}
