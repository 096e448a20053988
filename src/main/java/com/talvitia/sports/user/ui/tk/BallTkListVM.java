/*
 * Pages through wallet flow records for the year and month set by setParameters, both of which
 * start at 0, and publishes each page on walletFlow as a Resource. freshWalletFlow resets paging
 * and fetches page one. loadMoreWalletFlow fetches the next page, or posts NOMORE when no pages
 * are left. Each non-empty page advances pageNum and recomputes whether more pages remain.
 */
package com.talvitia.sports.user.ui.tk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.user.data.WRDetail;
import com.talvitia.sports.user.data.WalFlowV1;

import callback.ResultCallback;

import java.util.List;

import app.user.UserApi;

import resource.Resource;

public class BallTkListVM extends BaseViewModel {
    /**
     * Codes carried in the Resource: REFRESH tags the result of a refresh, NODATA marks an empty
     * page during load-more, and NOMORE marks a load-more request made when no pages remain.
     */
    public static final int REFRESH = 100;
    public static final int NODATA = 101;
    public static final int NOMORE = 102;

    public MutableLiveData<Resource<List<WRDetail>>> walletFlow = new MutableLiveData<>();
    private UserApi api = new UserApi();
    private int pageNum = 1;
    private int pageSize = 15;
    private boolean isEnableLoadMore = false;
    /**
     * Set by a refresh and cleared after the next result, success or failure, so that exactly that
     * result is tagged REFRESH.
     */
    private boolean isReset = false;
    private int year = 0, month = 0;

    public BallTkListVM(@NonNull Application application) {
        super(application);
    }

    private void resentLoadMoreStatus() {
        pageNum = 1;
        isEnableLoadMore = false;
        isReset = true;
    }

    public void freshWalletFlow() {
        resentLoadMoreStatus();
        getWalletFlow(year, month);
    }

    public void loadMoreWalletFlow() {
        // The flag is false until a page reports more pages, so calling this before any refresh
        // posts NOMORE without sending a request.
        if (isEnableLoadMore) {
            getWalletFlow(year, month);
        } else {
            Resource<List<WRDetail>> resource = new Resource<>();
            resource.setError(NOMORE, "已加载全部");
            walletFlow.setValue(resource);
        }
    }

    public void setParameters(int year, int month) {
        this.year = year;
        this.month = month;
    }

    private void getWalletFlow(int year, int month) {
        // pageNum and pageSize are sent as strings, and pageSize stays at 15.
        onScopeStart(api.getWalletFlow(year, month, pageNum + "", pageSize + "", new ResultCallback<WalFlowV1>() {
            @Override
            public void onSuccess(WalFlowV1 result) {
                Resource<List<WRDetail>> resource = new Resource<>();
                if (result != null) {
                    // An empty or null page after a refresh becomes a REFRESH result marked empty,
                    // while during load-more it becomes a NODATA error. In both cases pageNum and
                    // the load-more flag keep their old values.
                    if (result.getList() == null || result.getList().isEmpty()) {
                        resource.setEmpty(true);
                        if (isReset)
                            resource.setCode(REFRESH);
                        else
                            resource.setError(NODATA, "暂无数据");
                    } else {
                        // Example with totalPage 3: page 1 sets the flag true and pageNum to 2,
                        // and page 2 keeps it true and sets pageNum to 3. Page 3 gives 3 < 3,
                        // which is false, and pageNum becomes 4, so the next load-more posts
                        // NOMORE.
                        isEnableLoadMore = pageNum < result.getTotalPage();
                        pageNum = pageNum + 1;
                        resource.setData(result.getList());
                        if (isReset)
                            resource.setCode(REFRESH);
                    }
                } else {
                    resource.setEmpty(true);
                    if (isReset)
                        resource.setCode(REFRESH);
                    else
                        resource.setError(NODATA, "暂无数据");
                }
                walletFlow.setValue(resource);
                isReset = false;
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Resource<List<WRDetail>> resource = new Resource<>();
                // Failures carry the server's error code and fall back to a generic network error
                // text (网络异常) when the message is empty. isReset is still cleared.
                resource.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "网络异常" : errorMsg);
                walletFlow.setValue(resource);
                isReset = false;
            }
        }));
    }
}
