/*
 * Fetches a user's personal info and publishes only its prophecy-author flag, so a screen can
 * check whether that user may publish material.
 */
package com.talvitia.sports.gsb2.model.vm;

import app.news.InfoApi;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb1.data.PersonalInfo;

import callback.ResultCallback;

import resource.Resource;

public class MaterialMatchSelectVM extends BaseViewModel {
    private InfoApi httpApi = new InfoApi();



    /**
     * Holds the getIsProphecyAuthor value; -1 marks a failed or null response and is set as data
     * rather than as an error.
     */
    public MutableLiveData<Resource<Integer>> materialUserData = new MutableLiveData<>();


    public MaterialMatchSelectVM(@NonNull Application application) {
        super(application);
    }


    public void getMaterialState(String userId) {
        onScopeStart(httpApi.getPersonalInfo(userId, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                if (data != null) {
                    Resource<Integer> state = new Resource<>();
                    state.setData(data.getIsProphecyAuthor());
                    materialUserData.setValue(state);
                } else {
                    // A null body is handled as a failure and so also publishes -1.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<Integer> state = new Resource<>();
                // The server code and message are dropped; observers see only the -1 value.
                state.setData(-1);
                materialUserData.setValue(state);
            }
        }));
    }



}
