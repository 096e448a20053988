/*
 * Holds a MatchApi instance for a data tab screen, but it exposes no LiveData and issues no
 * requests of its own.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;

public class MatchDataTabVM extends BaseViewModel {

    private MatchApi httpApi = new MatchApi();

    public MatchDataTabVM(@NonNull Application application) {
        super(application);
    }

}
