/*
 * Pages through a user's block history and publishes each page, or a status, through blockList as
 * a Resource. freshBlockList resets paging and fetches page one. loadMoreBlockList fetches the
 * next page only if the last reply showed more pages; otherwise it posts NOMORE at once. The reply
 * callback advances pageNum and clears isReset, and setUserId must come before any fetch.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.CommunityApi;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockData;

import callback.ApiCallback;
import resource.Resource;

import java.util.List;

public class CommunityBlockHistoryVM extends BaseViewModel {

  private CommunityApi api = new CommunityApi();
  public MutableLiveData<Resource<List<CommunityBlockBean>>> blockList = new MutableLiveData<>();
  private int pageNum = 1;
  private int pageSize = 10;
  private boolean isEnableLoadMore = false;
  private boolean isReset = false;
  /**
   * Status codes set on the Resource: REFRESH marks a reply after a reset, NODATA an empty
   * load-more page, and NOMORE a load-more with no pages left.
   */
  public static final int REFRESH = 100;
  public static final int NODATA = 101;
  public static final int NOMORE = 102;
  private String userId;

  public CommunityBlockHistoryVM(@NonNull Application application) {
    super(application);
  }

  /**
   * isReset makes the next reply carry REFRESH even when it is empty, so the view can tell a
   * reload from an appended page.
   */
  private void resentLoadMoreStatus() {
    pageNum = 1;
    isEnableLoadMore = false;
    isReset = true;
  }

  public void freshBlockList() {
    resentLoadMoreStatus();
    getBlockList();
  }

  public void loadMoreBlockList() {
    if (isEnableLoadMore) {
      getBlockList();
    } else {
      Resource<List<CommunityBlockBean>> resource = new Resource<>();
      resource.setStatus(NOMORE, AppUtils.getString2(R.string.gh));
      blockList.setValue(resource);
    }
  }

  private void getBlockList() {
    onScopeStart(
        api.loadBlockedHistory(
            userId,
            pageNum + "",
            pageSize + "",
            new ApiCallback<CommunityBlockData>(this) {
              @Override
              public void onSuccess(CommunityBlockData data) {
                Resource<List<CommunityBlockBean>> resource = new Resource<>();
                if (data != null) {
                  CommunityBlockData.PageBean pageBean = data.getPage();
                  if (pageBean != null
                      && pageBean.getList() != null
                      && !pageBean.getList().isEmpty()) {
                    // Computed before the increment: with totalPage 3, the reply for page 3 gives
                    // 3 < 3, false, so later load-more calls post NOMORE.
                    isEnableLoadMore = pageNum < pageBean.getTotalPage();
                    pageNum++;
                    resource.setData(pageBean.getList());
                    if (isReset) {
                      resource.setCode(REFRESH);
                    }
                  } else {
                    // An empty or missing page leaves pageNum and isEnableLoadMore unchanged; it
                    // reports REFRESH after a reset and NODATA otherwise.
                    resource.setEmpty(true);
                    if (isReset) {
                      resource.setCode(REFRESH);
                    } else {
                      resource.setStatus(NODATA, AppUtils.getString2(R.string.mm));
                    }
                  }
                } else {
                  resource.setEmpty(true);
                  if (isReset) {
                    resource.setCode(REFRESH);
                  } else {
                    resource.setStatus(NODATA, AppUtils.getString2(R.string.mm));
                  }
                }
                blockList.setValue(resource);
                // Cleared after every reply, so only the first reply after freshBlockList carries
                // REFRESH.
                isReset = false;
              }

              @Override
              public void onFailed(int code, String msg) {
                Resource<List<CommunityBlockBean>> resource = new Resource<>();
                // Falls back to the g3 string when the server message is empty; paging state is
                // left as it was, so a later load-more asks for the same page again.
                resource.setStatus(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.g3) : msg);
                blockList.setValue(resource);
                isReset = false;
              }
            }));
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
