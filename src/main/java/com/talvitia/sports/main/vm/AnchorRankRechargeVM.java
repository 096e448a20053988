/*
 * Publishes a ranking list padded to ten rows, and lets the user follow an anchor from it.
 * getAnchorRank fetches the list by rank type and hands it to addAnchorRank. addAnchorRank fills
 * the list up with placeholder beans before setting it on rankList, and failures set an error on
 * the same rankList instead. isSelf compares an anchor id with the session uid. follow shows a
 * toast and, on success, posts a follow-change event.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class AnchorRankRechargeVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    public AnchorRankRechargeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Appends placeholders to the given list itself, then sets it on rankList; null becomes ten
     * placeholders. With 7 entries, currentSize is 3 and three are added. With 12, currentSize is
     * -2, so the loop does not run and the list is published as is.
     */
    public void addAnchorRank(List<AnchorRankBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int currentSize = 10;
        if (!list.isEmpty()) {
            currentSize = 10 - list.size();
        }

        if (currentSize != 0) {
            for (int i = 0; i < currentSize; i++) {
                AnchorRankBean contribution = new AnchorRankBean("虚位以待", "-100");
                list.add(contribution);
            }
        }

        rankList.setData(list);
    }

    public boolean isSelf(String anchorUid) {
        if (TextUtils.isEmpty(anchorUid)) {
            return false;
        }
        long uid = UserSession.getUid2();
        // A zero uid gives false, so no anchor id matches while getUid2 returns 0.
        if (uid == 0) {
            return false;
        }
        return String.valueOf(uid).equals(anchorUid);
    }

    public void follow(String userId) {
        api.follow(userId, new ApiCallback(this) {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show("关注成功");
                FollowState.postFollowChangeEvent(true, userId);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show("关注失败");
            }
        });
    }

    public void getAnchorRank(int rankType) {
        api.getAnchorRankList(rankType, new ApiCallback<List<AnchorRankBean>>(this) {
            @Override
            public void onSuccess(List<AnchorRankBean> result) {
                if (result == null || result.isEmpty()) {
                    addAnchorRank(null);
                } else {
                    addAnchorRank(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The error code is set to -1 whatever code came back; only the message is kept,
                // with a default text when it is empty.
                rankList.setError(-1, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }
        });
    }

}
