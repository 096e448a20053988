/*
 * Pages through a list endpoint for a view model. Subclasses implement load() to send a request
 * built from getParams() with the callback from getScopeCallback(). On a non-empty success the
 * callback advances pageNum and decides whether more pages exist, then posts the result to
 * refreshData after a refresh or to loadMoreData otherwise. refresh() resets to page 1 before
 * loading. loadMore() only loads when the last success reported more pages. The page counter, the
 * load-more flag and the reset flag are shared state between these calls and the callback.
 */
package com.talvitia.sports.common.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.ResponseListBean;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.Constants;

import resource.Resource;

public abstract class LoadMoreVM<M> extends BaseViewModel {

  public MutableLiveData<Resource<List<M>>> refreshData;

  public MutableLiveData<Resource<List<M>>> loadMoreData;

  protected boolean isEnableLoadMore;

  /**
   * True from refresh() until the next callback result, and it decides whether that result goes to
   * refreshData or loadMoreData.
   */
  protected boolean isReset;

  protected int pageNum = 1;

  protected int pageSize = 15;

  protected int totalCount;

  public LoadMoreVM(@NonNull Application application) {
    super(application);
    refreshData = new MutableLiveData<>();
    loadMoreData = new MutableLiveData<>();
  }

  /**
   * load data
   */
  protected abstract void load();

  /**
   * build params
   */
  protected Map<String, String> getParams() {

    Map<String, String> params = new HashMap<>();
    // The counter is read when the request is built, so it is the page being requested; it only
    // moves forward in onSuccess.
    params.put("pageNum", pageNum + "");
    params.put("pageSize", pageSize + "");

    return params;
  }


  /**
   * 加载更多
   */
  public void loadMore() {
    // The flag starts false and refresh() clears it, so loadMore() before any successful page
    // posts the no-more-data error instead of requesting.
    if (isEnableLoadMore) {
      load();
    } else {
      // No request is made here; the observer of loadMoreData gets an error result carrying
      // Constants.noMoreDataMsg.
      Resource<List<M>> nene = new Resource<List<M>>();
      nene.setError(Integer.MAX_VALUE, Constants.noMoreDataMsg);
      loadMoreData.setValue(nene);
    }
  }

  public void refresh() {
    resentLoadMoreStatus();
    load();
  }

  protected void resentLoadMoreStatus() {
    pageNum = 1;
    isEnableLoadMore = false;
    isReset = true;
  }

  public int getPageNum() {
    return this.pageNum;
  }

  public int getPageSize() {
    return this.pageSize;
  }

  /**
   * Tags a result with the page its request asked for (read before the page number advances).
   */
  protected Object getRequestTag() {
    return this.pageNum;
  }

  protected <T extends ResponseListBean<M>> ApiCallback<T> getScopeCallback() {


    return new ApiCallback<T>(this) {
      @Override
      public void onSuccess(T data) {
        Resource<List<M>> listResource = new Resource<List<M>>();
        // The tag is read before pageNum++ below, so it still equals the page that was requested.
        listResource.setRequestTag(getRequestTag());
        if (data != null && data.list != null && !data.list.isEmpty()) {
          // Compared before the increment: with totalPage 3, page 1 gives true and pageNum becomes
          // 2; page 3 gives 3 < 3, false, so further loadMore() calls stop.
          isEnableLoadMore = pageNum < data.totalPage;
          pageNum++;
          totalCount = data.totalCount;
          listResource.setData(data.list);
        } else {
          // An empty or null page leaves pageNum and the load-more flag untouched, and observers
          // get an empty list with Constants.emptyDataMsg.
          listResource.setData(new ArrayList<M>());
          listResource.setMessage(Constants.emptyDataMsg);
        }
        if (isReset) {
          // postValue lets the callback run off the main thread.
          refreshData.postValue(listResource);
        } else {
          loadMoreData.postValue(listResource);
        }
        // Cleared after every result, so only the first response after refresh() goes to
        // refreshData.
        isReset = false;
      }

      @Override
      public void onFailed(int code, String msg) {
        Resource<List<M>> listResource = new Resource<List<M>>();
        listResource.setRequestTag(getRequestTag());
        // Failure leaves pageNum unchanged, so the next load asks for the same page again; a null
        // or empty message falls back to Constants.requestFailedMsg.
        listResource.setError(code, TextUtils.isEmpty(msg) ? Constants.requestFailedMsg : msg);
        if (isReset) {
          refreshData.postValue(listResource);
        } else {
          loadMoreData.postValue(listResource);
        }
        isReset = false;
      }
    };
  }


  public void setEnableLoadMore(boolean isEnableLoadMore) {
    this.isEnableLoadMore = isEnableLoadMore;
  }


  public void setPageNum(int pageNum) {
    this.pageNum = pageNum;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void setTotalCount(int count) {
    this.totalCount = count;
  }

  public void setReset(boolean isReset) {
    this.isReset = isReset;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public boolean isEnableLoadMore() {
    return isEnableLoadMore;
  }

  public boolean isReset() {
    return isReset;
  }
}
