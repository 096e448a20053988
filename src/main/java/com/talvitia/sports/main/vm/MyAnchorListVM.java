/*
 * Loads the user's followed anchors into anchorList, and performs follow and unfollow. Both follow
 * and unfollow report through the shared attention LiveDataWrap, with a success text or an error
 * message that falls back to fixed text. Observers of attention can tell follow from unfollow only
 * by that text.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.AttentionEntity;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

/**
 * 我的 - 关注 页面的 viewmodel
 */
public class MyAnchorListVM extends BaseViewModel {

    private LiveApi httpApi = new LiveApi();

    public MyAnchorListVM(@NonNull Application application) {
        super(application);
    }

    //查询被关注主播的列表
    private LiveDataWrap<List<AttentionEntity>> anchorList = new LiveDataWrap<>();
    public LiveDataWrap<List<AttentionEntity>> getAnchorList() {
        return anchorList;
    }
    public void loadAnchorList(long uid) {
        // The request returned by getAttentions is handed to onScopeStart from BaseViewModel. The
        // list, or the error code and message, is passed through unchanged.
        onScopeStart(
                httpApi.getAttentions(uid, new ApiCallback<List<AttentionEntity>>(this) {
                    @Override
                    public void onSuccess(List<AttentionEntity> data) {
                        anchorList.setData(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        anchorList.setError(code, msg);
                    }
                })
        );
    }

    //取消关注
    private LiveDataWrap<String> attention = new LiveDataWrap<>();
    /**
     * Exposes the attention LiveData that both deleteAttention and attention write to.
     */
    public LiveDataWrap<String> attentionDelete() {
        return attention;
    }
    public void deleteAttention(long uid, String anchorId) {
        // The raw ApiCallback ignores the response body, so success always posts the fixed success
        // text.
        httpApi.cancelFollow(anchorId, new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                attention.setData("取消关注成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty server message falls back to a fixed unfollow-failed text.
                attention.setError(code, TextUtils.isEmpty(msg) ? "取消关注失败" : msg);
            }
        });
    }


    public void attention(long uid, String anchorId) {
        httpApi.follow(anchorId, new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                attention.setData("关注成功");

            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty server message falls back to a fixed follow-failed text.
                attention.setError(code, TextUtils.isEmpty(msg) ? "关注失败" : msg);
            }
        });
    }
}
