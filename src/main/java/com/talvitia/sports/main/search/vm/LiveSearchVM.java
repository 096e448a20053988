/*
 * Backs the live search page with two observable lists: the search history, kept in MmkvStore as a
 * JSON array of strings, and the popular terms fetched from the server. getHistory parses the
 * stored text and posts it on historyData. clearHistory posts an empty list and blanks the stored
 * text. getHot posts the server reply or error on hotData. Nothing here adds entries to the
 * history.
 */
package com.talvitia.sports.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.utils.MmkvStore;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class LiveSearchVM extends BaseViewModel {
    private LiveApi api = new LiveApi();

    public MutableLiveData<Resource<List<LiveSearchPopular>>> historyData = new MutableLiveData<>();

    public MutableLiveData<Resource<List<LiveSearchPopular>>> hotData = new MutableLiveData<>();

    public LiveSearchVM(@NonNull Application application) {
        super(application);
    }

    public void clearHistory() {
        Resource<List<LiveSearchPopular>> resource = new Resource<>();
        resource.setSuccess(new ArrayList<>());
        // The empty list is posted before the store is blanked, so the screen empties at once; a
        // later getHistory reads the empty string and also yields an empty list.
        historyData.setValue(resource);

        MmkvStore.putString("key_live_search_history", "");
    }

    public void getHistory() {
        RxAsyncHelper.runAsync(() -> {
            List<LiveSearchPopular> data = null;

            String value = MmkvStore.getStringOrDefault("key_live_search_history", "");
            if (!TextUtils.isEmpty(value)) {
                List<String> ls = null;
                // Unparsable text is caught and printed, then treated like an empty history.
                try {
                    ls = new Gson().fromJson(value, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ls != null && ls.size() > 0) {
                    data = new ArrayList<>();
                    for (int i = 0, size = ls.size(); i < size; i++) {
                        LiveSearchPopular item = new LiveSearchPopular();
                        item.setContent(ls.get(i));
                        data.add(item);
                    }
                }
            }

            // Missing, empty or unparsable history always ends as an empty list and never as null,
            // so the success Resource always carries a list.
            if (data == null) {
                data = new ArrayList<>();
            }
            return data;
        }, data -> {
            // This second lambda receives the list built by the first one and is the only place
            // historyData is set from storage.
            Resource<List<LiveSearchPopular>> resource = new Resource<>();
            resource.setSuccess(data);
            historyData.setValue(resource);
        });
    }

    public void getHot() {
        onScopeStart(api.getPopularSearch(new ApiCallback<List<LiveSearchPopular>>(this) {
            @Override
            public void onSuccess(List<LiveSearchPopular> result) {
                Resource<List<LiveSearchPopular>> resource = new Resource<>();
                resource.setSuccess(result);
                hotData.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Resource<List<LiveSearchPopular>> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);
                hotData.setValue(resource);
            }
        }));
    }
}
