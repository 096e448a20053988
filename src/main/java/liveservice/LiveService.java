package liveservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.anchor.data.MatchAppointment;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorResponse;
import com.talvitia.sports.common.data.bean.LevelComparable;
import com.talvitia.sports.gsb5.entity.PreloaderResult;
import com.talvitia.sports.utils.GreenLiveManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.LiveApi;
import app.config.ApiClient;
import menu.BannerApi;
import recommend.RecommendCacheManager;

/**
 * The live module's start-up preloads (route /LIVE/live_service). Each call blocks the calling
 * thread until its request answers, so call it off the main thread (Preloader does). A failed or
 * empty request gives the error result.
 * <p>
 * The recommend tab of the live home is one page for every sport: its rows (banners, hot matches)
 * are the football recommend preload and its anchor page the basketball recommend preload, in the
 * shapes RecommendCacheManager takes. The football and basketball tabs are the live lists of live
 * type 1 and 2, and subscribe is the first page of the user's match reservations.
 */
@Route(path = "/LIVE/live_service")
public class LiveService implements IProvider, app.service.LiveService {

    private static final String FOOTBALL_LIVE_TYPE = "1";
    private static final String BASKETBALL_LIVE_TYPE = "2";
    private static final String appointmentPageUrl = "/anonymous/v2/app/appointment/page";

    private final LiveApi api = new LiveApi();
    private final BannerApi bannerApi = new BannerApi();

    @Override
    public void init(Context context) {
    }

    /**
     * Banners of position 1 and the hot match pool, as the recommend page's rows. Either request
     * may fail alone; the result is an error only when both fail.
     */
    @Override
    public PreloaderResult preloadFootballRecommend() {
        List<LevelComparable> rows = new ArrayList<>();
        boolean answered = false;
        try {
            List<CommonBannerInfo> banners = bannerApi.fetchBanners(1).blockingFirst();
            RecommendCacheManager.mergeBanners(rows, banners);
            answered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            List<AnchorHotMatch> hotMatches = api.getMatchPool().blockingFirst();
            RecommendCacheManager.mergeHotMatches(rows, hotMatches);
            answered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answered ? PreloaderResult.buildSucceedObj(rows) : PreloaderResult.buildErrorObj();
    }

    /** First page of the user's match reservations, with the page size of the reservation list. */
    @Override
    public PreloaderResult preloadSubscribe() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("pageNum", "1");
            params.put("pageSize", "15");
            MatchAppointment appointments = api
                    .getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + appointmentPageUrl))
                    .a("userId", ApiClient.getUid())
                    .addAll(params)
                    .asResponse(MatchAppointment.class)
                    .blockingFirst();
            return PreloaderResult.buildSucceedObj(appointments);
        } catch (Exception e) {
            e.printStackTrace();
            return PreloaderResult.buildErrorObj();
        }
    }

    /** The recommend page's anchor page: page 1 of up to 1000 anchors, as the page asks for it. */
    @Override
    public PreloaderResult preloadBasketballRecommend() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("pageNum", "1");
            params.put("pageSize", "1000");
            AnchorResponse page = api.requestAnchorList(params).blockingFirst();
            return PreloaderResult.buildSucceedObj(page);
        } catch (Exception e) {
            e.printStackTrace();
            return PreloaderResult.buildErrorObj();
        }
    }

    @Override
    public PreloaderResult preloadFootballLive() {
        return preloadLiveList(FOOTBALL_LIVE_TYPE);
    }

    @Override
    public PreloaderResult preloadBasketballLive() {
        return preloadLiveList(BASKETBALL_LIVE_TYPE);
    }

    /** The live list of one live type, as the sport tabs request it. */
    private PreloaderResult preloadLiveList(String liveType) {
        try {
            List<AnchorInfo> list = api
                    .getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + LiveApi.liveListUrl))
                    .a("liveType", liveType)
                    .a("listType", GreenLiveManager.INSTANCE.getListType())
                    .asResponseList(AnchorInfo.class)
                    .blockingFirst();
            return PreloaderResult.buildSucceedObj(list);
        } catch (Exception e) {
            e.printStackTrace();
            return PreloaderResult.buildErrorObj();
        }
    }
}
