/*
 * Creates a LiveApi at construction and offers no methods or LiveData of its own beyond what
 * BaseViewModel provides.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;

import app.api.LiveApi;

public class LiveLuckyPkgVM extends BaseViewModel {

    private LiveApi liveHttpApi;

    public LiveLuckyPkgVM(@NonNull Application application) {
        super(application);
        liveHttpApi = new LiveApi();
    }

}
