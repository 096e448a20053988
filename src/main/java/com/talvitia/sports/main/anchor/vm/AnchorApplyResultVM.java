/*
 * Fetches the anchor application result through LiveApi and publishes it in applyResult. A success
 * is set as data, and a failure is set as an error with its code and message.
 */
package com.talvitia.sports.main.anchor.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

public class AnchorApplyResultVM extends BaseViewModel {

    public LiveDataWrap<String> applyResult = new LiveDataWrap<>();

    public AnchorApplyResultVM(@NonNull Application application) {
        super(application);
    }

    public void getApplyResult() {
        // The request handle is passed to onScopeStart, and the callback is built with this view
        // model.
        onScopeStart(new LiveApi().getApplyResultSimple(new ApiCallback<String>(this) {

            @Override public void onSuccess(String bean) {
                applyResult.setData(bean);
            }

            @Override public void onFailed(int code, String error) {
                applyResult.setError(code, error);
            }
        }));
    }
}
