/*
 * Fetches the anchor group for one match and publishes it through anchorsData as a Resource in
 * success or error state. It also forwards appointment add and cancel requests to LiveApi. Type 1
 * goes to the esport endpoint and every other type to the regular one, and both share the same
 * callback handling with the ic fallback message.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.anchor.MatchAnchorGroup;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb.R;

import app.api.LiveApi;

import callback.ApiCallback;

import http.HttpCallback;

import resource.Resource;

public class AnchorThisVM extends BaseViewModel {

    /**
     * MatchApi serves the anchor lists, while LiveApi handles appointments.
     */
    private MatchApi httpApi = new MatchApi();
    private LiveApi api = new LiveApi();

    /**
     * Both anchor fetches write here with setValue, so their callbacks must arrive on the main
     * thread.
     */
    public MutableLiveData<Resource<MatchAnchorGroup>> anchorsData = new MutableLiveData<>();

    public AnchorThisVM(@NonNull Application application) {
        super(application);
    }

    /**
     * rmid is sent as its decimal string, so 42 becomes "42".
     */
    public void getAnchors(int rmid, int type) {
        if (type == 1) {
            getESportAnchors(rmid);
        } else {
            httpApi.fetchAnchorMatch("" + rmid, new ApiCallback<MatchAnchorGroup>(this) {
                @Override
                public void onSuccess(MatchAnchorGroup data) {
                    Resource<MatchAnchorGroup> res = new Resource<>();
                    data.setOtherMatchList(data.getOtherMatchList());
                    data.setMatchList(data.getMatchList());
                    res.success(data);
                    anchorsData.setValue(res);
                }

                @Override
                public void onFailed(int code, String message) {
                    Resource<MatchAnchorGroup> res = new Resource<>();
                    res.error(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.ic) : message);
                    anchorsData.setValue(res);
                }
            });
        }
    }

    /**
     * isAppointed is the current state, so true cancels and false books. The result goes only to
     * the caller's callback and never to anchorsData.
     */
    public void postAppointment(boolean isAppointed, String rmid, String anchorId, HttpCallback<String> callback) {
        if (isAppointed) {
            // 取消预约
            api.cancelAppointment(rmid, callback);
        } else {
            // 预约
            api.addAppointmentWithAnchor(rmid, anchorId, callback);
        }
    }

    /**
     * getAnchors delegates here for type 1, but the method is public and can also be called
     * directly.
     */
    public void getESportAnchors(int rmid) {
        httpApi.fetchEsportAnchorMatch("" + rmid, new ApiCallback<MatchAnchorGroup>(this) {
            @Override
            public void onSuccess(MatchAnchorGroup data) {
                Resource<MatchAnchorGroup> res = new Resource<>();
                data.setOtherMatchList(data.getOtherMatchList());
                data.setMatchList(data.getMatchList());
                res.success(data);
                anchorsData.setValue(res);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<MatchAnchorGroup> res = new Resource<>();
                res.error(code, TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.ic) : message);
                anchorsData.setValue(res);
            }
        });

    }
}
