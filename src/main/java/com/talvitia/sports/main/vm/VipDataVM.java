/*
 * Opens a nobility level for a room and anchor, and posts the reply as a Resource on openResponse.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.common.base.BaseViewModel;

import app.api.LiveApi;

import callback.ApiCallback;

import resource.Resource;

public class VipDataVM extends BaseViewModel {

    private LiveApi httpApi = new LiveApi();

    public VipDataVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<String>> openResponse = new MutableLiveData<>();

    public void openVip(String roomId, String anchorId, String level) {

        // Success wraps the raw response string as data. Failure passes the server's code and
        // message through unchanged with no fallback text, so an empty message reaches the
        // observer as it is.
        httpApi.openNobility(roomId, anchorId, level, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                Resource<String> resource = new Resource<>();
                resource.setData(data);
                openResponse.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> resource = new Resource<>();
                resource.setError(code, msg);
                openResponse.setValue(resource);
            }
        });
    }

}
