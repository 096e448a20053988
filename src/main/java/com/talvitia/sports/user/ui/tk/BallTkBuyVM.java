/*
 * Wraps five UserApi calls for orders, wallet detail and config lists. Each public method starts
 * one request, hands the returned handle to onScopeStart, and publishes the result or error into
 * its own LiveDataWrap field.
 */
package com.talvitia.sports.user.ui.tk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.ConfigData;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.user.data.OrderCloseEntity;
import com.talvitia.sports.user.data.OrderEntity;
import com.talvitia.sports.user.data.WRDetail;

import callback.ResultCallback;

import java.util.List;

import app.user.UserApi;

public class BallTkBuyVM extends BaseViewModel {

    /**
     * Each field is filled by exactly one method below: walletDetail by getWalletDetail,
     * orderQuery by queryPayOrder, orderClose by closeOrder, orderPaying by payingOrder and qqList
     * by getWalletQQ.
     */
    public LiveDataWrap<WRDetail> walletDetail = new LiveDataWrap<>();
    public LiveDataWrap<OrderEntity> orderQuery = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> orderClose = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> orderPaying = new LiveDataWrap<>();
    public LiveDataWrap<List<ConfigData>> qqList = new LiveDataWrap<>();
    private UserApi api = new UserApi();

    public BallTkBuyVM(@NonNull Application application) {
        super(application);
    }

    public void closeOrder(String orderNo) {
        onScopeStart(api.closeOrder(orderNo, new ResultCallback<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity result) {
                orderClose.setData(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // An empty or null error message is replaced with a generic network error text
                // (网络异常，请稍后再试), so the observer always has text to show. payingOrder does the
                // same, while getWalletDetail and queryPayOrder pass the message through
                // unchanged.
                orderClose.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "网络异常，请稍后再试" : errorMsg);
            }
        }));
    }

    public void getWalletDetail(long id) {
        onScopeStart(api.getFlowDetail(id, new ResultCallback<WRDetail>() {
            @Override
            public void onSuccess(WRDetail result) {
                walletDetail.setData(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                walletDetail.setError(errorCode, errorMsg);
            }
        }));
    }

    public void getWalletQQ() {
        // Only a non-empty list is published and failures are ignored. If the call fails or
        // returns no configs, qqList observers receive nothing.
        onScopeStart(api.getConfigs(3, new ResultCallback<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> result) {
                if (result != null && result.size() != 0)
                    qqList.setData(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        }));
    }

    public void payingOrder(String orderNo) {
        // The result goes to orderPaying rather than orderClose, even though both carry
        // OrderCloseEntity, so observers can tell this result from a close result.
        onScopeStart(api.resetOrderStatus(orderNo, new ResultCallback<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity result) {
                orderPaying.setData(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                orderPaying.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "网络异常，请稍后再试" : errorMsg);
            }
        }));
    }

    public void queryPayOrder(String orderNo) {
        // The OrderEntity result or the raw error goes into orderQuery, with no fallback message.
        onScopeStart(api.getOrderDetail(orderNo, new ResultCallback<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity result) {
                orderQuery.setData(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                orderQuery.setError(errorCode, errorMsg);
            }
        }));
    }
}
