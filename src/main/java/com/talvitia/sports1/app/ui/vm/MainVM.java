/*
 * View model for the main screen that wraps a SupportConfigApi created in its constructor. It
 * issues two independent requests. One stores the secondary navigation tabs in ScoreTabRepository.
 * The other reports a flag and records success in MmkvStore.
 */
package com.talvitia.sports1.app.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.api.bean.MatchTabBean;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.utils.MmkvStore;

import app.log.Logger;

import callback.DataCallback;
import callback.ApiCallback;

import app.support.SupportConfigApi;

import app.numerals.ScoreTabRepository;

public class MainVM extends BaseViewModel {

    private final SupportConfigApi mainHttpApi;

    public MainVM(@NonNull Application application) {
        super(application);
        mainHttpApi = new SupportConfigApi();
    }

    /**
     * On success the MatchTabBean is handed to ScoreTabRepository.INSTANCE.saveMessage. On failure
     * the error code and message are joined into one debug log line, and the request is not
     * retried.
     */
    public void getMatchTabList() {
        mainHttpApi.fetchSecondaryNavigation(new DataCallback<MatchTabBean>() {
            @Override
            public void onSuccess(MatchTabBean body) {
                ScoreTabRepository.INSTANCE.saveMessage(body);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Logger.debug(errorCode + msg);
            }
        });
    }

    /**
     * Only a successful response sets the ACTIVATION_ACCESS_LOG flag in MmkvStore; failures leave
     * it untouched. The callback is built with this view model.
     */
    public void report(int flag) {
        mainHttpApi.reportMoveAccess(flag, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String text) {
                MmkvStore.putBoolean("ACTIVATION_ACCESS_LOG", true);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
    }

}
