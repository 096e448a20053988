/*
 * Holds the state for an anchor info screen. It loads live detail for the anchor id given to
 * setAnchorId and follows or unfollows users, and each outcome goes to its own LiveDataWrap.
 * setAnchorId must be called before loadLiveDetail, because the stored id is sent as is. Follow
 * results carry no payload, so their data values only mark success.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntity;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;

import app.api.LiveApi;

import callback.ApiCallback;

public class AnchorInfoNewVM extends BaseViewModel {
    private LiveApi httpApi = new LiveApi();

    private LiveDataWrap<LiveDetailEntityV4> liveDetail = new LiveDataWrap<>();
    private LiveDataWrap<LiveDetailEntity> attentionAdd = new LiveDataWrap<>();
    private LiveDataWrap<String> attentionDelete = new LiveDataWrap<>();

    private String anchorId;
    private String anchorIdUserId;

    public AnchorInfoNewVM(@NonNull Application application) {
        super(application);
    }

    public void loadLiveDetail() {
        // With no logged-in user the request goes out with a null user id; otherwise the session's
        // uid is sent.
        UserInfo userInfo = UserSession.getUserInfo();
        Long userId = null;
        if (userInfo != null) {
            userId = userInfo.getUid();
        }
        httpApi.refreshUserResources();
        // The third argument is always an empty string here. This call is registered with
        // onScopeStart, but the follow calls below are not.
        onScopeStart(httpApi.getLiveDetail(anchorId, userId, "", new ApiCallback<LiveDetailEntityV4>(this) {

            @Override
            public void onSuccess(LiveDetailEntityV4 liveDetailEntityV4) {
                liveDetail.setData(liveDetailEntityV4);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                liveDetail.setError(errorCode, errorMsg);
            }
        }));
    }

    /**
     * On success, observers of getAttentionAdd receive a new empty LiveDetailEntity and the
     * response object is discarded. Only followId reaches the API.
     */
    public void addAttention(String sourceType, String followId) {
        httpApi.follow(followId, new ApiCallback(this) {

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                attentionAdd.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(Object object) {
                attentionAdd.setData(new LiveDetailEntity());
            }
        });
    }

    /**
     * On success an empty string is published to getAttentionDelete as a signal, and failures
     * carry the API's code and message unchanged.
     */
    public void deleteAttention(String sourceType, String followId) {
        httpApi.cancelFollow(followId, new ApiCallback(this) {

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                attentionDelete.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(Object object) {
                attentionDelete.setData("");
            }
        });

    }

    public LiveDataWrap<LiveDetailEntity> getAttentionAdd() {
        return attentionAdd;
    }

    public LiveDataWrap<String> getAttentionDelete() {
        return attentionDelete;
    }

    public LiveDataWrap<LiveDetailEntityV4> getLiveDetail() {
        return liveDetail;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorUserId(String anchorId) {
        this.anchorIdUserId = anchorId;
    }
}
