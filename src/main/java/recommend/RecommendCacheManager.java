package recommend;

import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.Anchor;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorResponse;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.talvitia.sports.common.data.bean.LevelComparable;
import com.talvitia.sports.gsb5.entity.PreloaderResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.preload.Preloader;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import resource.Resource;

/**
 * Keeps what the start-up preloads for the live recommend page until the page takes it, and
 * builds the page's rows (banner, hot matches, today's hot anchors) ordered by level.
 * <p>
 * Status: 0 no preload (or the cache was used), 2 preloads started, 3 some answered, 4 all
 * answered with rows to show, 5 all answered with nothing usable. The page waits on 2 and 3,
 * takes the rows on 4 and loads from the network otherwise.
 */
public class RecommendCacheManager {

    public static final Comparator<LevelComparable> levelComparator = new Comparator<LevelComparable>() {
        @Override
        public int compare(LevelComparable o1, LevelComparable o2) {
            return Integer.compare(o1.getLevel(), o2.getLevel());
        }
    };

    private static final RecommendCacheManager INSTANCE = new RecommendCacheManager();

    private int footballRecommendId;
    private int subscribeId;
    private int basketballRecommendId;
    private int footballLiveId;
    private int basketballLiveId;

    private int status;
    private int answered;
    private boolean attached;
    private final List<LevelComparable> rows = new ArrayList<>();
    private Resource<List<MultiItemEntity>> cachedList;
    private int cachedPageNum = 1;
    private boolean cacheEnableLoadMore;
    private int cachedTotalCount;

    public static RecommendCacheManager getInstance() {
        return INSTANCE;
    }

    public void setFootballRecommendId(int id) {
        footballRecommendId = id;
    }

    public void setSubscribeId(int id) {
        subscribeId = id;
    }

    public void setBasketballRecommendId(int id) {
        basketballRecommendId = id;
    }

    public void setFootballLiveId(int id) {
        footballLiveId = id;
    }

    public void setBasketballLiveId(int id) {
        basketballLiveId = id;
    }

    /**
     * Listens to the five preloads. Does nothing once the page has attached, since the page then
     * loads its rows itself.
     */
    public synchronized void startPreload() {
        if (attached) {
            return;
        }
        final int[] ids = {footballRecommendId, subscribeId, basketballRecommendId, footballLiveId, basketballLiveId};
        status = 2;
        answered = 0;
        rows.clear();
        for (final int id : ids) {
            Preloader.<PreloaderResult>listen(id, result -> onAnswer(ids.length, result));
        }
    }

    private synchronized void onAnswer(int expected, PreloaderResult result) {
        if (status != 2 && status != 3) {
            return;
        }
        answered++;
        if (result != null && result.isSucceed()) {
            take(result.getData());
        }
        if (answered < expected) {
            status = 3;
            return;
        }
        if (rows.isEmpty()) {
            status = 5;
            return;
        }
        List<LevelComparable> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, levelComparator);
        cachedList = new Resource<>();
        cachedList.setData(new ArrayList<MultiItemEntity>(sorted));
        status = 4;
    }

    /** A preloaded answer: recommend rows, or a page of anchors. */
    private void take(Object data) {
        if (data instanceof AnchorResponse) {
            AnchorResponse page = (AnchorResponse) data;
            mergeHotAnchors(rows, page.list);
            cacheEnableLoadMore = 1 < page.totalPage;
            cachedPageNum = 2;
            cachedTotalCount = page.totalCount;
        } else if (data instanceof List) {
            for (Object row : (List<?>) data) {
                if (row instanceof LevelComparable) {
                    rows.add((LevelComparable) row);
                }
            }
        }
    }

    /** The page is up: preloads started after this are not wanted. */
    public synchronized void attach() {
        attached = true;
    }

    public synchronized boolean hasCache() {
        return status != 0;
    }

    public synchronized boolean hasCachedData() {
        return status == 4;
    }

    public synchronized int getStatus() {
        return status;
    }

    public synchronized Resource<List<MultiItemEntity>> getCachedList() {
        return cachedList;
    }

    public synchronized int getCachedPageNum() {
        return cachedPageNum;
    }

    public synchronized boolean isCacheEnableLoadMore() {
        return cacheEnableLoadMore;
    }

    public synchronized int getCachedTotalCount() {
        return cachedTotalCount;
    }

    /** Drops the cache once the page has used it; later refreshes go to the network. */
    public synchronized void clearCache() {
        status = 0;
        answered = 0;
        rows.clear();
        cachedList = null;
        cachedPageNum = 1;
        cacheEnableLoadMore = false;
        cachedTotalCount = 0;
        Preloader.destroy(footballRecommendId);
        Preloader.destroy(subscribeId);
        Preloader.destroy(basketballRecommendId);
        Preloader.destroy(footballLiveId);
        Preloader.destroy(basketballLiveId);
    }

    /** Adds the banner row when there are banners. */
    public static void mergeBanners(List<LevelComparable> rows, List<CommonBannerInfo> banners) {
        if (rows != null && banners != null && !banners.isEmpty()) {
            rows.add(new AnchorBannerBeanGroup(banners));
        }
    }

    /** Adds the hot-match row when there are hot matches. */
    public static void mergeHotMatches(List<LevelComparable> rows, List<AnchorHotMatch> hotMatches) {
        if (rows != null && hotMatches != null && !hotMatches.isEmpty()) {
            rows.add(new AnchorHotMatchGroup(hotMatches));
        }
    }

    /**
     * The sub banner answer. The Anchor answer holds no special-recommendation rows, so nothing is
     * added for it.
     */
    public static void mergeSubBanner(List<LevelComparable> rows, Anchor data) {
    }

    /** Adds today's hot anchors; the page takes them out of the rows for its anchor grid. */
    public static void mergeHotAnchors(List<LevelComparable> rows, List<AnchorInfo> hotAnchors) {
        if (rows != null && hotAnchors != null) {
            rows.add(new AnchorTodayHotGroup(hotAnchors));
        }
    }
}
