/*
 * Loads a ranking of anchors by rank type and publishes it on rankList, padding short lists to ten
 * with placeholder beans. Unlike the recharge ranking, a null or empty reply is treated as a
 * failure, not as ten placeholders.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class FansBaseRankVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    public FansBaseRankVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Adds to the given list in place. 3 entries get 7 placeholders, more than 10 get none, and
     * null becomes ten placeholders.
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

    public void getAnchorRank(int rankType) {
        api.getPriceRankAnchors(rankType, new ApiCallback<List<AnchorRankBean>>(this) {
            @Override
            public void onSuccess(List<AnchorRankBean> result) {
                if (result == null || result.isEmpty()) {
                    // Routes an empty reply through onFailed with code -1, so observers get the
                    // default network message instead of a list.
                    onFailed(-1, "");
                } else {
                    addAnchorRank(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                rankList.setError(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }
        });
    }

}
