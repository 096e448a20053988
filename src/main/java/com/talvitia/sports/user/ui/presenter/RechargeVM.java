/*
 * Fetches wallet recharge history page by page and posts each result as a Resource on
 * rechargeData. getRechargeList(true) restarts at page 1 and marks the response as a refresh;
 * getRechargeList(false) asks for the current pageNum. A success with records advances pageNum. An
 * empty or missing page, or a failure, posts an error code instead, so the observer can tell apart
 * a refresh, an empty list, the end of paging and a network error.
 */
package com.talvitia.sports.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.user.data.WallRechargeData;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserApi;
import resource.Resource;

public class RechargeVM extends BaseViewModel {

    /**
     * These are the state and error codes the observer reads from a Resource. REFRESH marks page-1
     * data, NODATA an empty first page, and NOMORE an empty later page.
     */
    public static final int REFRESH = 100;
    public static final int NODATA = 101;
    public static final int NOMORE = 102;
    public LiveDataWrap<List<WallRechargeData.RecordsBean>> rechargeData = new LiveDataWrap<>();
    private Map<String, String> map = new HashMap<>();
    private UserApi userHttpApi = new UserApi();
    private int pageNum = 1;
    private int pageSize = 15;
    private boolean isEnableLoadMore = false;
    /**
     * Set by a refresh request and cleared after each response, success or failure, so only that
     * one response is treated as page 1.
     */
    private boolean isReset = false;

    public RechargeVM(@NonNull Application application) {
        super(application);
    }


    public void getRechargeList(boolean refresh) {
        setParams(refresh);
        onScopeStart(userHttpApi.getWalletRecharge(map, new ResultCallback<WallRechargeData>() {
            @Override
            public void onSuccess(WallRechargeData data) {
                Resource<List<WallRechargeData.RecordsBean>> resource = new Resource<>();
                if (data != null) {
                    WallRechargeData.WalletFlowVOIPageBean walletFlowVOIPage = data.getWalletFlowVOIPage();
                    if (walletFlowVOIPage != null && walletFlowVOIPage.getRecords() != null && !walletFlowVOIPage.getRecords().isEmpty()) {
                        // For example, pageNum 1 with total 3 gives true and moves pageNum to 2;
                        // pageNum 3 with total 3 gives false.
                        isEnableLoadMore = pageNum < walletFlowVOIPage.getTotal();
                        pageNum++;
                        resource.setData(walletFlowVOIPage.getRecords());
                        if (RechargeVM.this.isReset) {
                            resource.setState(REFRESH);
                        }

                    } else {
                        // An empty page does not advance pageNum, so the next non-refresh call
                        // asks for the same page again.
                        resource.setNoMore(true);
                        if (isReset) {
                            resource.setError(NODATA, "暂无数据");
                        } else {
                            resource.setError(NOMORE, "暂无更多数据");

                        }
                    }
                } else {
                    resource.setNoMore(true);
                    if (isReset) {
                        resource.setError(NODATA, "暂无数据");

                    } else {
                        resource.setError(NOMORE, "暂无更多数据");
                    }
                }
                rechargeData.setValue(resource);
                isReset = false;

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<WallRechargeData.RecordsBean>> resource = new Resource<>();
                resource.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常" : errMsg);
                rechargeData.setValue(resource);
                isReset = false;
            }
        }));

    }

    public void setParams(boolean isReset) {
        if (isReset) {
            pageNum = 1;
            this.isReset = true;
        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
    }


}
