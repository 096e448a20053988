/*
 * Handles the live room BT wallet: it reads the balance, lists tip options for a session and
 * anchor, and submits a transfer. Each request builds a Resource by hand and sets it on its own
 * LiveDataWrap, so observers see either a success flag with data or an error. All three callbacks
 * treat a null success body as a failure: they call their own onFailed with code -1 and an empty
 * message, which then swaps in the default network-error text.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.BtBalance;
import com.talvitia.sports.baselib.data.live.data.entity.BtInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

/**
 * 余额相关+BT转账处理类
 **/
public class LiveBtVM extends BaseViewModel {

    private LiveApi liveHttpApi = new LiveApi();

    //钱包信息
    public LiveDataWrap<BtBalance> btBalanceResult = new LiveDataWrap<>();
    // BT转账结果
    public LiveDataWrap<BtBalance> btCommitResult = new LiveDataWrap<>();
    //打赏BT信息
    public LiveDataWrap<List<BtInfo>> btInfoListResult = new LiveDataWrap<>();

    public LiveBtVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 提交BT赠与数量
     */
    public void commitBt(String sessionId, int popId, int giftMount) {
        // Session id, pop id and amount go to transferBt unchanged. The outcome lands on
        // btCommitResult, not btBalanceResult, even though both carry a BtBalance.
        liveHttpApi.transferBt(sessionId, popId, giftMount, new ApiCallback<BtBalance>(this) {
            @Override
            public void onSuccess(BtBalance data) {
                if (data == null) {
                    // Going through onFailed reuses its fallback text, so a null body reaches
                    // observers as code -1 with the default message.
                    onFailed(-1, "");
                    return;
                }
                Resource<BtBalance> resource = new Resource<>();
                resource.setData(data);
                resource.setSuccess(true);
                btCommitResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<BtBalance> resource = new Resource<>();
                // A null or empty message is replaced with the default text; a non-empty server
                // message is kept.
                resource.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                btCommitResult.setValue(resource);
            }
        });
    }

    /**
     * 直播间 BT余额请求
     */
    public void getLiveBtBalance() {
        liveHttpApi.getBtBalance(new ApiCallback<BtBalance>(this) {
            @Override
            public void onSuccess(BtBalance data) {
                if (data == null) {
                    // Same null handling as commitBt: a missing balance becomes an error with code
                    // -1 on btBalanceResult.
                    onFailed(-1, "");
                    return;
                }
                Resource<BtBalance> resource = new Resource<>();
                resource.setData(data);
                resource.setSuccess(true);
                btBalanceResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<BtBalance> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                btBalanceResult.setValue(resource);
            }
        });
    }

    /**
     * 获取BT打赏信息
     */
    public void getLiveBtInfoList(String sessionId, String anchorId) {
        liveHttpApi.getBtInfos(sessionId, anchorId, new ApiCallback<List<BtInfo>>(this) {
            @Override
            public void onSuccess(List<BtInfo> data) {
                if (data == null) {
                    // A null list counts as a failure, but an empty list is published as a success
                    // with no entries.
                    onFailed(-1, "");
                    return;
                }
                Resource<List<BtInfo>> resource = new Resource<>();
                resource.setData(data);
                resource.setSuccess(true);
                btInfoListResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<BtInfo>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                btInfoListResult.setValue(resource);
            }
        });
    }
}
