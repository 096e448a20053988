/*
 * Builds the hot community page from three requests run together: hot circles, recommended best
 * posts and the paged hot post list. Each reply appends its wrapped item to multiItemData and
 * calls onDataResultCallback, which counts down from 3 and publishes the sorted list through
 * refreshHotData on the last reply. init must run before refresh, because the post-list reply
 * reaches the count only through the refreshData observer it registers. isLoading blocks a second
 * refresh until the current round completes.
 */
package com.talvitia.sports.gsb1.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.circle.model.entity.CircleHotItemBean;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.CircleItem;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBestPostList;
import com.talvitia.sports.gsb1.ui.community.data.CommunityHotCircle;
import com.talvitia.sports.gsb1.ui.community.data.CommunityRecommendBean;

import switches.AppSwitches;
import app.circle.CircleRepository;
import app.config.AppConstants;
import app.context.AppHolder;
import callback.ApiCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import resource.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Combines hot circles, best posts and the hot post list into one list sorted by item type.
 */
public class CommunityHotVM extends CommunityBaseVM {

  /**
   * Used only for the hot-circle request; recommendations and posts go through the inherited api.
   */
  private CircleRepository circleApi = new CircleRepository();

  private static final int CODE_SUCCESS = 200;
  public LiveDataWrap<Boolean> hasFrozenData = new LiveDataWrap<>();

  public MutableLiveData<Resource<List<MultiItemEntity>>> refreshHotData = new MutableLiveData<>();
  /**
   * Replaced at each refresh; the replies append to it in whatever order they arrive.
   */
  private List<MultiItemEntity> multiItemData = new ArrayList<>();
  private boolean isFromCache = false;
  private int count = 0; // 要获取的数据类型个数
  /**
   * Set by refresh and cleared only when the count reaches zero.
   */
  private boolean isLoading = false;

  public CommunityHotVM(@NonNull Application application) {
    super(application);
  }

  private void loadCircleAndBest() {
    circleApi.loadHotCircles(
        new ApiCallback<List<CircleHotItemBean>>(this) {
          @Override
          public void onSuccess(List<CircleHotItemBean> bean) {
            // A null or empty circle list adds nothing but still counts as a successful reply.
            if (bean != null && !bean.isEmpty()) {
              // Same keyword filter as ifShowCircleJc, applied to circle items before they are
              // wrapped as type 0.
              if (!AppSwitches.isAllContentVisible()) {
                try {
                  Iterator<CircleHotItemBean> iterator = bean.iterator();
                  while (iterator.hasNext()) {
                    CircleHotItemBean circleItem = iterator.next();
                    if (circleItem != null) {
                      if (!TextUtils.isEmpty(circleItem.circleName)) {
                        if (circleItem.circleName.contains(AppConstants.getFilteredCircleKeyword())) {
                          iterator.remove();
                        }
                      }
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
              final CommunityHotCircle communityHotCircle = new CommunityHotCircle();
              communityHotCircle.setHotCircleList(bean);
              communityHotCircle.setItemViewType(0);
              multiItemData.add(communityHotCircle);
            }
            onDataResultCallback(CODE_SUCCESS, "");
          }

          @Override
          public void onFailed(int code, String msg) {
            onDataResultCallback(code, msg);
          }
        });
    api.loadRecommend(
        isFromCache,
        new ApiCallback<CommunityRecommendBean>(this) {
          @Override
          public void onSuccess(CommunityRecommendBean bean) {
            if (bean != null) {
              final List<CircleItem> postRecommends = bean.postRecommends;
              // A non-null list is wrapped and added even if filtering emptied it, unlike the
              // circle reply.
              if (postRecommends != null) {
                if (!AppSwitches.isAllContentVisible()) {
                  try {
                    Iterator<CircleItem> iterator = postRecommends.iterator();
                    while (iterator.hasNext()) {
                      CircleItem circleItem = iterator.next();
                      if (circleItem != null) {
                        if (!TextUtils.isEmpty(circleItem.circleName)) {
                          if (circleItem.circleName.contains(AppConstants.getFilteredCircleKeyword())) {
                            iterator.remove();
                          }
                        }
                      }
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
                final CommunityBestPostList communityBestPostList = new CommunityBestPostList();
                communityBestPostList.setBestPosts(postRecommends);
                // Type 1 places best posts between circles (0) and posts (2) after sorting.
                communityBestPostList.setItemViewType(1);
                multiItemData.add(communityBestPostList);
              }
            }
            onDataResultCallback(CODE_SUCCESS, "");
          }

          @Override
          public void onFailed(int code, String msg) {
            onDataResultCallback(code, msg);
          }
        });
  }

  private void onDataResultCallback(int code, String msg) {
    // Only the reply that brings count to zero publishes: with count 3, replies leave 2, then 1,
    // then 0.
    if (--count == 0) {
      isLoading = false;
      Resource<List<MultiItemEntity>> resource = new Resource<>();
      // With nothing collected, the status uses the code of the last reply: CODE_SUCCESS becomes
      // Integer.MIN_VALUE with the mm string, and any other code keeps its message, falling back
      // to g3.
      if (multiItemData.isEmpty()) {
        if (CODE_SUCCESS == code) {
          resource.setStatus(Integer.MIN_VALUE, AppUtils.getString2(R.string.mm));
        } else {
          resource.setStatus(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.g3) : msg);
        }
      } else {
        // Collections.sort is stable, so posts keep their server order: replies adding [2, 2],
        // then 0, then 1 become [0, 1, 2, 2].
        Collections.sort(
            multiItemData, (o1, o2) -> Integer.compare(o1.getItemType(), o2.getItemType()));
        resource.setData(multiItemData);
      }
      refreshHotData.setValue(resource);
    }
  }

  public void init(LifecycleOwner owner) {
    setOwner(owner);
    // refreshData belongs to the parent; its result counts as the third reply of the current
    // round.
    refreshData.observe(
        getOwner(),
        result -> {
          if (result != null && result.isSuccess()) {
            final List<CommunityPost> list = result.getData();
            if (list != null) {
              ifShowCircleJc(list);
              for (CommunityPost communityPost : list) {
                communityPost.setItemViewType(2);
                multiItemData.add(communityPost);
              }
            }
            onDataResultCallback(CODE_SUCCESS, "");
          } else {
            // A failed post-list result counts as success while the network is up, so any
            // collected circles or best posts are still shown; offline it reports code -1 with g3.
            if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
              onDataResultCallback(CODE_SUCCESS, "");
            } else {
              onDataResultCallback(-1, AppUtils.getString2(R.string.g3));
            }
          }
        });
  }

  /**
   * Ignored while a round is in flight; otherwise it resets the list and count, fires the two
   * direct requests, then calls the parent refresh.
   */
  @Override
  public void refresh() {
    if (isLoading) {
      return;
    }
    isLoading = true;
    multiItemData = new ArrayList<>();
    count = 3;
    loadCircleAndBest();
    super.refresh();
  }

  /**
   * Publishes the frozen flag to hasFrozenData; failures are dropped, so it keeps its previous
   * value.
   */
  public void judgeUserFreeze() {
    api.checkFrozenStatus(
        new ApiCallback<Boolean>(this) {
          @Override
          public void onSuccess(Boolean data) {
            hasFrozenData.setData(data);
          }

          @Override
          public void onFailed(int code, String msg) {}
        });
  }

  /**
   * Fetches the hot post list, honouring isFromCache, with the parent's paging params and scope
   * callback.
   */
  @Override
  protected void load() {
    api.loadHotList(isFromCache, getParams(), getScopeCallback());
  }

  /**
   * Must be set before refresh to affect that round's recommendation and hot-list requests.
   */
  public void setFromCache(boolean isFromCache) {
    this.isFromCache = isFromCache;
  }
}
