/*
 * Holds an anchor fans ranking for a given issue, padded to ten entries with placeholder rows. It
 * also checks whether an anchor id is the signed-in user and follows an anchor. getFansRank
 * fetches the list and passes it through addAnchorRank, which publishes it to rankList; failures
 * publish an error there instead.
 */
package com.talvitia.sports.main.liveroom.vm;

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

/**
 * 排行榜粉丝
 */

public class AnchorRankFansVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public AnchorRankFansVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    /**
     * 虚位以待处理数据
     */
    public void addAnchorRank(List<AnchorRankBean> anchorRank) {
        // Pads the given list in place with placeholder beans and publishes it, so the caller's
        // own list grows. A null or empty list gets ten placeholders and three entries get seven;
        // ten or more get none, because complement is zero or negative and the loop does not run.
        if (anchorRank == null) anchorRank = new ArrayList<>();
        int complement = 10;
        if (!anchorRank.isEmpty()) {
            complement = 10 - anchorRank.size();
        }
        if (complement != 0) {
            for (int i = 0; i < complement; i++) {
                anchorRank.add(new AnchorRankBean("虚位以待", "-100"));
            }
        }
        rankList.setData(anchorRank);
    }

    public boolean isSelf(String anchorId) {
        if (TextUtils.isEmpty(anchorId)) return false;
        // A uid of 0 counts as no signed-in user and returns false; otherwise the uid's decimal
        // string must equal anchorId exactly.
        long uId = UserSession.getUid2();
        if (uId == 0) return false;
        return String.valueOf(uId).equals(anchorId);
    }

    public void follow(String anchorId) {
        api.follow(anchorId, new ApiCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show("关注成功");
                // The new follow state for this anchor id is broadcast only after a successful
                // request; on failure only a toast is shown.
                FollowState.postFollowChangeEvent(true, anchorId);
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.show("关注失败");
            }
        });
    }

    /**
     * 获取主播第几期粉丝排行数据
     */
    public void getFansRank(int issue) {
        api.getPriceRankAnchors(issue, new ApiCallback<List<AnchorRankBean>>(this) {
            @Override
            public void onSuccess(List<AnchorRankBean> list) {
                // Null and empty responses both end up as ten placeholders rather than an error.
                if (list != null && !list.isEmpty()) {
                    addAnchorRank(list);
                    return;
                }
                addAnchorRank(null);
            }

            @Override
            public void onFailed(int code, String message) {
                // Errors here always carry code -1, with a default text when the server message is
                // empty.
                rankList.setError(-1, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
            }
        });
    }
}
