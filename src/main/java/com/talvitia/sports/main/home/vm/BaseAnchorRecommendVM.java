/*
 * Builds the anchor recommend feed from four sources per round: main banners, the sub banner, hot
 * matches and the anchor page started by LoadMoreVM's refresh. Each source merges into tempList
 * through RecommendCacheManager helpers and reports to onResultBack. The fourth report sorts
 * tempList by level and posts it to recommendData. refresh first checks RecommendCacheManager:
 * status 4 uses the cache, status 2 or 3 polls with the handler, and anything else goes to the
 * network. setOwner creates the handler and the refreshData observer that feed this flow, and
 * setRecommendData supplies the output LiveData.
 */
package com.talvitia.sports.main.home.vm;

import recommend.RecommendCacheManager;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.Anchor;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.data.bean.LevelComparable;
import com.talvitia.sports.common.presenter.LoadMoreVM;

import app.api.LiveApi;

import app.log.Logger;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import resource.Resource;

import menu.BannerApi;

public class BaseAnchorRecommendVM extends LoadMoreVM<AnchorInfo> {
    private LiveApi api = new LiveApi();
    private BannerApi commonApi = new BannerApi();
    /**
     * Output LiveData supplied by the caller; onResultBack skips posting while it is null.
     */
    private MutableLiveData<Resource<List<MultiItemEntity>>> recommendData;
    /**
     * Collects the merged items of the current round; it is cleared when a round starts and when
     * it ends.
     */
    private List<LevelComparable> tempList = new ArrayList<>();
    private Handler handler;
    /**
     * count is the number of sources that have reported in this round; successCount is how many of
     * them succeeded.
     */
    private int count = 0;
    private int successCount = 0;
    /**
     * True from intiData until the fourth report, which stops overlapping rounds and causes
     * refresh calls to be ignored.
     */
    private boolean isLoadding = false;
    /**
     * Number of cache-polling ticks in the current wait.
     */
    private int waitCount = 0;

    public BaseAnchorRecommendVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> params = new HashMap<>();

        // Always asks for page 1 with up to 1000 anchors; the result goes through getScopeCallback
        // from LoadMoreVM.
        params.put("pageNum", "1");
        params.put("pageSize", "1000");
        api.getAnchorPage(params, getScopeCallback());
    }

    @Override
    public void refresh() {
        if (isLoadding) {
            return;
        }

        if (RecommendCacheManager.getInstance().hasCache()) {
            waitCount = 0;
            Logger.info("0xpre", "主播推荐页读取缓存");
            // 缓存仍在加载中时延迟等待
            if (RecommendCacheManager.getInstance().getStatus() == 2
                    || RecommendCacheManager.getInstance().getStatus() == 3) {
                // The first poll comes after 200 ms; runnable uses 250 ms for the later ones.
                handler.postDelayed(runnable, 200);
            } else if (RecommendCacheManager.getInstance().getStatus() == 4) {
                // A ready cache is posted directly and LoadMoreVM's paging fields are restored
                // from it, then the cache is cleared.
                recommendData.setValue(RecommendCacheManager.getInstance().getCachedList());
                pageNum = RecommendCacheManager.getInstance().getCachedPageNum();
                isEnableLoadMore = RecommendCacheManager.getInstance().isCacheEnableLoadMore();
                totalCount = RecommendCacheManager.getInstance().getCachedTotalCount();
                RecommendCacheManager.getInstance().clearCache();
            } else {
                // Any other cache status falls back to a full network round.
                intiData();
            }
        } else {
            Logger.info("0xpre", "主播推荐页从网络获取");
            intiData();
        }
    }

    public void reload() {
        // Reloads the anchor page directly, without the cache and without the four-source round.
        isReset = false;
        load();
    }

    public MutableLiveData<Resource<List<AnchorInfo>>> getLoadMoreData() {
        return loadMoreData;
    }

    @Override
    public void setOwner(LifecycleOwner owner) {
        if (owner != null) {
            // Observing refreshData is what brings the anchor page result into the merge round;
            // the handler is needed for cache polling.
            refreshData.observe(owner, refreshObsesrver);
            handler = new LifecycleHandler(owner);
        }

        RecommendCacheManager.getInstance().attach();
    }

    public void setRecommendData(MutableLiveData<Resource<List<MultiItemEntity>>> liveData) {
        recommendData = liveData;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Timing: ticks run at 200, 450, 700 and 950 ms. waitCount reaches 4 on the last tick
            // and the code switches to intiData, so the wait gives up after about 950 ms.
            waitCount++;

            if (RecommendCacheManager.getInstance().getStatus() == 4) {
                recommendData.setValue(RecommendCacheManager.getInstance().getCachedList());
                pageNum = RecommendCacheManager.getInstance().getCachedPageNum();
                isEnableLoadMore = RecommendCacheManager.getInstance().isCacheEnableLoadMore();
                totalCount = RecommendCacheManager.getInstance().getCachedTotalCount();
                RecommendCacheManager.getInstance().clearCache();
            } else if (waitCount <= 3) {
                handler.postDelayed(runnable, 250);
            } else {
                intiData();
            }
        }
    };

    private Observer<Resource<List<AnchorInfo>>> refreshObsesrver = new Observer<Resource<List<AnchorInfo>>>() {
        @Override
        public void onChanged(Resource<List<AnchorInfo>> resource) {
            try {
                // Success merges the anchors and counts as one success; an error or an exception
                // counts one failed report, so the round can still reach four.
                if (resource != null && resource.isSuccess()) {
                    handlerHotAnchor(resource.getData());
                } else {
                    onResultBack(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onResultBack(false);
            }
        }
    };

    private void intiData() {
        if (isLoadding) {
            return;
        }

        isLoadding = true;

        if (tempList == null) {
            tempList = new ArrayList<>();
        }


        tempList.clear();

        // Counters are reset before any source is started, since loadSubBanner reports
        // synchronously.
        count = 0;
        successCount = 0;

        // Three sources start here; super.refresh starts the anchor page, whose result comes back
        // through refreshObsesrver as one of the four reports.
        loadBannerData();
        loadSubBanner();
        getHotMatch();
        super.refresh();
    }

    private void handlerBannerData(List<CommonBannerInfo> list) {
        RecommendCacheManager.mergeBanners(tempList, list);
    }

    private void handlerHotMatch(List<AnchorHotMatch> hotMatches) {
        RecommendCacheManager.mergeHotMatches(tempList, hotMatches);
    }

    private void handlerSubBanner(Anchor data) {
        RecommendCacheManager.mergeSubBanner(tempList, data);
    }

    private void handlerHotAnchor(List<AnchorInfo> hotAnchors) {
        RecommendCacheManager.mergeHotAnchors(tempList, hotAnchors);

        onResultBack(true);
    }

    private void onResultBack(boolean isSuccess) {
        // Each source calls this once per round, whatever its outcome.
        count++;

        if (isSuccess) {
            successCount++;
        }

        Logger.info("0xpre", "count=" + count + ", successCount=" + successCount);

        // 轮播、副轮播、热门赛事、热门主播四路结果都返回后再汇总
        if (count == 4) {
            // Example: banners fail while the other three succeed, giving count 4 and successCount
            // 3, so sorted data is posted. With this class's loadSubBanner, successCount is at
            // least 1, so the error branch is reached only through an exception.
            isLoadding = false;
            Resource resource = new Resource<>();

            try {
                if (successCount > 0 && tempList != null) {
                    Collections.sort(tempList, RecommendCacheManager.levelComparator);
                    List<LevelComparable> result = new ArrayList<>();
                    // Copied into a new list because tempList is cleared just below.
                    result.addAll(tempList);

                    resource.setData(result);
                } else {
                    resource.setError(-1, "网络异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                resource.setError(-1, "网络异常");
            }

            // Reset for the next round; together with isLoadding = false this allows a new
            // refresh.
            tempList.clear();
            count = 0;
            successCount = 0;
            Logger.info("0xpre", "主播推荐页获取数据获取成功1");

            if (recommendData != null) {
                recommendData.setValue(resource);
            }
        }
    }

    public void getHotMatch() {
        // Any response counts as a success, including a null list, which is still handed to the
        // merge helper.
        api.getHotMatches(new ApiCallback<List<AnchorHotMatch>>(this) {
            @Override
            public void onSuccess(List<AnchorHotMatch> data) {
                handlerHotMatch(data);
                onResultBack(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                onResultBack(false);
            }
        });
    }

    public void loadBannerData() {
        // Like getHotMatch, any success counts toward successCount no matter what the list holds.
        commonApi.fetchBannersAsync(1, new ApiCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                handlerBannerData(list);
                onResultBack(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                onResultBack(false);
            }
        });
    }

    protected void loadSubBanner() {
        // Reports success at once without any request, so the sub banner slot always fills one of
        // the four reports.
        onResultBack(true);
    }
}
