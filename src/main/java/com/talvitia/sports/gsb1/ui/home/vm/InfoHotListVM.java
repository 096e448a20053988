/*
 * Builds the hot-news tab. A refresh sends the hot-list request and a banner request together, and
 * a counter makes the view model wait for both before merging them; load-more sends only the
 * hot-list request. Callbacks store their results in fields and call onResultBack, which, once the
 * last one returns, assembles header data (banners, bullet blocks, special blocks) and the news
 * list, then posts to refreshData or loadMoreData depending on isReset. Paging state moves forward
 * only when a non-empty news page arrives. getActRule runs on its own and posts straight to
 * actRuleData.
 */
package com.talvitia.sports.gsb1.ui.home.vm;

import app.news.NewsRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.base.user.bean.ActRule;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.ResponseListBean;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.ui.home.bean.InfoListParam;
import com.talvitia.sports.gsb1.ui.home.bean.hot.BulletBlocks;
import com.talvitia.sports.gsb1.ui.home.bean.hot.InfoHotHeaderData;
import com.talvitia.sports.gsb1.ui.home.bean.hot.InfoHotList;
import com.talvitia.sports.gsb1.ui.home.bean.hot.NewsTopBlocks;
import com.talvitia.sports.gsb1.ui.home.bean.hot.SpecialBlocks;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

import menu.BannerApi;

public class InfoHotListVM extends BaseViewModel {
    private NewsRepository httpApi;
    private BannerApi commonApi;
    public MutableLiveData<Resource<List<InfoNews>>> refreshData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<InfoNews>>> loadMoreData = new MutableLiveData<>();
    public MutableLiveData<Resource<InfoHotHeaderData>> infoHotHeaderData = new MutableLiveData<>();
    public MutableLiveData<Resource<ActRule>> actRuleData = new MutableLiveData<>();

    private InfoHotList hotList;
    private List<CommonBannerInfo> bannerList;
    private List<BulletBlocks> bulletBlocks;
    private SpecialBlocks specialBlocks;

    private boolean hasHeaderData;

    protected boolean isEnableLoadMore;
    protected boolean isReset;
    protected int totalCount;

    protected int pageNum = 1;
    protected int pageSize = 15;

    private boolean isFromCache = false;
    private InfoListParam infoListParam = new InfoListParam();

    /**
     * Number of requests still pending in the current round; refresh sets it to 2 and loadMore to
     * 1, and each callback subtracts one, so the merge runs once all have returned.
     */
    private int count = 0;

    public InfoHotListVM(@NonNull Application application) {
        super(application);
        httpApi = new NewsRepository();
        hasHeaderData = false;
        commonApi = new BannerApi();
    }

    private Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    // 所有并发请求都返回后再统一处理结果
    private void onResultBack() {
        // Example: after refresh, the first callback takes count from 2 to 1 and returns; the
        // second takes it to 0 and does the merge.
        count--;
        if (count == 0) {
            Resource<List<InfoNews>> resData = new Resource<>();
            Resource<InfoHotHeaderData> headerData = new Resource<>();

            List<InfoNews> datas = new ArrayList<>();

            // Bullet and special blocks are cleared every round and refilled only on a refresh, so
            // a load-more round never repeats them in the header.
            bulletBlocks = null;
            specialBlocks = null;
            if (hotList != null) {

                if (isReset) {
                    bulletBlocks = hotList.getBulletBlocks();
                    //专题
                    specialBlocks = hotList.getSpecialBlocks();

                    // On a refresh, the top news blocks go ahead of the regular news items in the
                    // same list.
                    List<NewsTopBlocks> newsTopBlocks = hotList.getNewsTopBlocks();

                    if (newsTopBlocks != null && newsTopBlocks.size() > 0) {
                        datas.addAll(newsTopBlocks);
                    }

                }

                ResponseListBean<InfoNews> newsRes = hotList.getNews();

                if (newsRes != null) {
                    if (newsRes.list != null && newsRes.list.size() > 0) {
                        // Example: on page 2 of 3, load-more stays on and pageNum becomes 3; a
                        // missing or empty news list leaves pageNum, the flag and totalCount
                        // unchanged.
                        isEnableLoadMore = pageNum < newsRes.totalPage;
                        pageNum++;
                        totalCount = newsRes.totalCount;

                        datas.addAll(newsRes.list);
                    }
                }
            }
            // bannerList is not cleared here, so banners from the last refresh count only on a
            // refresh round.
            boolean hasBanner = isReset && bannerList != null && !bannerList.isEmpty();
            boolean hasBulletBlocks = bulletBlocks != null && !bulletBlocks.isEmpty();
            boolean hasSpecialBlocks = specialBlocks != null;
            hasHeaderData = hasBanner || hasBulletBlocks || hasSpecialBlocks;

            // Header data is built every round but is posted below only on a refresh that has some
            // header content.
            headerData.setData(new InfoHotHeaderData(bannerList, bulletBlocks, specialBlocks));


            // An error is posted only if both the header and the list are empty; on load-more the
            // header is always empty because the blocks were cleared and hasBanner needs isReset,
            // so an empty page ends up here.
            if (!hasHeaderData && datas.size() <= 0) {
                resData.setError(Integer.MIN_VALUE, "暂无数据");
            } else {
                resData.setData(datas);
                resData.setHasBanner(hasBanner);
            }
            if (isReset) {
                if (hasHeaderData) {
                    infoHotHeaderData.setValue(headerData);
                }
                refreshData.setValue(resData);
            } else {
                loadMoreData.setValue(resData);
            }
            // Cleared after each merge so later rounds post to loadMoreData until the next refresh
            // sets it again.
            isReset = false;
        }
    }

    /**
     * Called by refresh before it sends requests, so the hot list is fetched from page 1 and the
     * merge treats the round as a refresh.
     */
    private void resentLoadMoreStatus() {
        pageNum = 1;
        isEnableLoadMore = false;
        isReset = true;
    }

    public void load() {
        // Sends the current pageNum and pageSize plus the filters from infoListParam; the reply
        // lands in hotList through getScopeCallback.
        httpApi.loadHotList(isFromCache, infoListParam.getCategoryId(), infoListParam.getMediaType(), infoListParam.getSportType(), infoListParam.getTargetId(), getParams(), getScopeCallback());
    }

    public void loadMore() {
        if (isEnableLoadMore) {
            // Only the hot-list request runs on load-more, so one callback completes the round.
            count = 1;
            load();
        } else {
            Resource<List<InfoNews>> res = new Resource<>();
            res.setError(Integer.MAX_VALUE, "已加载全部");
            loadMoreData.setValue(res);
        }
    }

    public void refresh() {
        // count has to be set before the requests start, because each callback subtracts from it.
        count = 2;
        resentLoadMoreStatus();
        load();
        loadBanner();
    }

    private ApiCallback<InfoHotList> getScopeCallback() {
        return new ApiCallback<InfoHotList>(this) {
            @Override
            public void onSuccess(InfoHotList data) {
                hotList = data;
                onResultBack();
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                // A failure clears hotList so the merge sees no news, and still calls onResultBack
                // so the count reaches zero.
                hotList = null;
                onResultBack();
            }
        };
    }
    public void getActRule() {
        // Posts the rule or the failure's code and message unchanged; this request plays no part
        // in the count.
        httpApi.fetchActRule(new ApiCallback<ActRule>(this) {
            @Override
            public void onSuccess(ActRule data) {
                Resource<ActRule> resource = new Resource<>();
                resource.setData(data);
                actRuleData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                Resource<ActRule> resource = new Resource<>();
                resource.setError(code, errorMessage);
                actRuleData.setValue(resource);
            }
        });
    }

    public void loadBanner() {
        commonApi.fetchBannersAsync(2, new ApiCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                bannerList = data;
                onResultBack();
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                // A banner failure clears bannerList but still completes the refresh round through
                // onResultBack.
                bannerList = null;
                onResultBack();
            }
        });
    }

    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    /**
     * Filters take effect on the next load call.
     */
    public void setLoadParams(InfoListParam param) {
        infoListParam = param;
    }
}
