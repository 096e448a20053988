package app.prophecy.api;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talvitia.sports.gsb2.model.entity.BeforePublishDetailBean;
import com.talvitia.sports.gsb2.model.entity.FocusListBean;
import com.talvitia.sports.gsb2.model.entity.MatchItemWholeBean;
import com.talvitia.sports.gsb2.model.entity.MaterialAuthorSchemeList;
import com.talvitia.sports.gsb2.model.entity.MaterialBuyList;
import com.talvitia.sports.gsb2.model.entity.MaterialDetail;
import com.talvitia.sports.gsb2.model.entity.MaterialFilterGroup;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishMatchViewModel;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishReqBody;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishRule;
import com.talvitia.sports.gsb2.model.entity.MaterialRankRule;
import com.talvitia.sports.gsb2.model.entity.MaterialResponseData;
import com.talvitia.sports.gsb2.model.entity.MaterialSpecialSearch;
import com.talvitia.sports.gsb2.model.entity.MaterialTrend;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;
import com.talvitia.sports.gsb2.model.entity.SpaceAnalysisBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.rx.IoScheduler;
import app.rx.MainScheduler;

import callback.ApiCallback;
import callback.ResultCallback;
import http.HttpCallback;

import io.reactivex.disposables.Disposable;

import yf.g_2;

/**
 * The expert-prediction ("material") requests: the prediction lists of a match, a league, an
 * anchor and an expert's space, one prediction with its buyers, buying and liking it, the expert
 * rankings and their rules, the space's analysis and trend, publishing a prediction (rules, match
 * info, the publication itself), subscriptions and the text check of comments. Whether a bought
 * prediction is paid for is the server's answer; nothing here grants it.
 */
public class ProphecyApi extends ApiClient {
    private static final String PREFIX = AppConstants.SERVICE_PREFIX + "-news/app/prophecy";

    /** The experts ranking page, read by the celebrity list directly. */
    public static final String RANK_CHOSEN_PAGE_URL = PREFIX + "/rank/chosen/page";
    /** The experts the user follows, read by the subscription list directly. */
    public static final String FOCUS_URL = PREFIX + "/focus/list";

    private static final String inspectionCommentUrl = PREFIX + "/inspection/comment";
    private static final String specialSearchListUrl = PREFIX + "/special/search/list";
    private static final String focusSearchUrl = PREFIX + "/focus/search";
    private static final String rankRuleUrl = PREFIX + "/rank/rule";
    private static final String rankingListUrl = PREFIX + "/rank/list";
    private static final String listUrl = PREFIX + "/list";
    private static final String leagueListUrl = PREFIX + "/league/list";
    private static final String anchorListUrl = PREFIX + "/anchor/list";
    private static final String leagueFilterUrl = PREFIX + "/league/filter";
    private static final String bulletListUrl = PREFIX + "/bullet/list";
    private static final String detailUrl = PREFIX + "/detail/%s";
    private static final String buyUrl = PREFIX + "/buy/%s";
    private static final String buyListUrl = PREFIX + "/buy/list/%s";
    private static final String likeUrl = PREFIX + "/like/%s";
    private static final String authorOtherListUrl = PREFIX + "/author/other/list";
    private static final String spaceListUrl = PREFIX + "/space/list";
    private static final String spaceSubscriptionListUrl = PREFIX + "/space/subscription/list";
    private static final String spaceConsumptionListUrl = PREFIX + "/space/consumption/list";
    private static final String spaceAnalysisUrl = PREFIX + "/space/analysis";
    private static final String trendListUrl = PREFIX + "/space/trend";
    private static final String subscriptionCountUrl = PREFIX + "/subscription/count";
    private static final String publishRuleUrl = PREFIX + "/publish/rule";
    private static final String publishMatchInfoUrl = PREFIX + "/publish/match/info";
    private static final String matchDetailForPublishUrl = PREFIX + "/publish/match/detail";
    private static final String publishUrl = PREFIX + "/publish";

    /** Each request path with what it does, for the request log of debug builds. */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(RANK_CHOSEN_PAGE_URL, "专家榜单");
        map.put(FOCUS_URL, "关注的专家");
        map.put(inspectionCommentUrl, "敏感词");
        map.put(specialSearchListUrl, "专家搜索推荐");
        map.put(focusSearchUrl, "按昵称搜索专家");
        map.put(rankRuleUrl, "榜单规则");
        map.put(rankingListUrl, "专家排行");
        map.put(listUrl, "赛事方案列表");
        map.put(leagueListUrl, "联赛方案列表");
        map.put(anchorListUrl, "主播方案列表");
        map.put(leagueFilterUrl, "联赛筛选");
        map.put(bulletListUrl, "方案赛事");
        map.put(detailUrl, "方案详情");
        map.put(buyUrl, "购买方案");
        map.put(buyListUrl, "方案购买记录");
        map.put(likeUrl, "方案点赞");
        map.put(authorOtherListUrl, "作者其他方案");
        map.put(spaceListUrl, "专家方案");
        map.put(spaceSubscriptionListUrl, "订阅的方案");
        map.put(spaceConsumptionListUrl, "购买的方案");
        map.put(spaceAnalysisUrl, "专家分析");
        map.put(trendListUrl, "近期战绩");
        map.put(subscriptionCountUrl, "订阅数");
        map.put(publishRuleUrl, "发布规则");
        map.put(publishMatchInfoUrl, "发布赛事信息");
        map.put(matchDetailForPublishUrl, "发布赛事指数");
        map.put(publishUrl, "发布方案");
        return map;
    }

    // ---- text check ----

    /** Checks text of the kind flag for words that may not be shown; the reply body as it is. */
    public Disposable sendInspectionComment(String flag, String content, HttpCallback<String> callback) {
        return getApi(g_2.u(inspectionCommentUrl))
                .a("type", flag)
                .a("content", content)
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- prediction lists ----

    public Disposable getProphecyList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        return loadPage(listUrl, params, callback);
    }

    /** The predictions of the leagues in filters (the filter's own encoding). */
    public Disposable getLeagueProphecyList(Map<String, String> params, String filters,
                                            ApiCallback<MaterialResponseData> callback) {
        params.put("filters", filters);
        return loadPage(leagueListUrl, params, callback);
    }

    public Disposable getAnchorProphecyList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        return loadPage(anchorListUrl, params, callback);
    }

    public Disposable getSpaceList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        return loadPage(spaceListUrl, params, callback);
    }

    public Disposable getSpaceSubscriptionList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        return loadPage(spaceSubscriptionListUrl, params, callback);
    }

    public Disposable getSpaceConsumptionList(Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        return loadPage(spaceConsumptionListUrl, params, callback);
    }

    private Disposable loadPage(String url, Map<String, String> params, ApiCallback<MaterialResponseData> callback) {
        return getApi(g_2.t(url))
                .addAll(params)
                .asResponse(MaterialResponseData.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getAuthorOtherProphecyList(String spaceId, String prophecyId, Map<String, String> params,
                                                 ResultCallback<MaterialAuthorSchemeList> callback) {
        return getApi(g_2.t(authorOtherListUrl))
                .addAll(params)
                .add("spaceId", spaceId)
                .add("prophecyId", prophecyId)
                .asResponse(MaterialAuthorSchemeList.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getBulletList(Map<String, String> params, ResultCallback<List<MatchItemWholeBean>> callback) {
        return getApi(g_2.t(bulletListUrl))
                .addAll(params)
                .asResponseList(MatchItemWholeBean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** The league filter of a sport (1 football, 2 basketball). */
    public Disposable getLeagueFilterGroup(int sportType, ResultCallback<MaterialFilterGroup> callback) {
        return getApi(g_2.t(leagueFilterUrl))
                .a("sportType", sportType)
                .asResponse(MaterialFilterGroup.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- one prediction ----

    public Disposable getProphecyDetail(String id, ResultCallback<MaterialDetail> callback) {
        return getApi(g_2.t(String.format(detailUrl, id)))
                .asResponse(MaterialDetail.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** Asks the server to buy prediction id; the reply is the prediction as the user may now see it. */
    public Disposable buyProphecy(String id, ResultCallback<MaterialDetail> callback) {
        return getApi(g_2.u(String.format(buyUrl, id)))
                .asResponse(MaterialDetail.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getBuyList(String id, Map<String, String> params, ResultCallback<MaterialBuyList> callback) {
        return getApi(g_2.t(String.format(buyListUrl, id)))
                .addAll(params)
                .asResponse(MaterialBuyList.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable likeProphecy(String id, ResultCallback<String> callback) {
        return getApi(g_2.u(String.format(likeUrl, id)))
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- experts ----

    public Disposable getRankingList(Map<String, String> params, ResultCallback<List<ProphecyListBean.RankingBean>> callback) {
        return getApi(g_2.t(rankingListUrl))
                .addAll(params)
                .asResponseList(ProphecyListBean.RankingBean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getRankRule(String rankTypeEnum, ResultCallback<MaterialRankRule> callback) {
        return getApi(g_2.t(rankRuleUrl))
                .a("rankTypeEnum", rankTypeEnum)
                .asResponse(MaterialRankRule.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getSpecialSearchList(ResultCallback<List<MaterialSpecialSearch>> callback) {
        return getApi(g_2.t(specialSearchListUrl))
                .asResponseList(MaterialSpecialSearch.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable searchFocusByNickname(String nickname, ResultCallback<List<FocusListBean.FocusBean>> callback) {
        return getApi(g_2.t(focusSearchUrl))
                .a("nickname", nickname)
                .asResponseList(FocusListBean.FocusBean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getSubscriptionCount(ResultCallback<String> callback) {
        return getApi(g_2.t(subscriptionCountUrl))
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** The analysis of expert space id on one tab. */
    public Disposable getSpaceAnalysis(String id, String tab, ResultCallback<SpaceAnalysisBean> callback) {
        return getApi(g_2.t(spaceAnalysisUrl))
                .a("spaceId", id)
                .a("tab", tab)
                .asResponse(SpaceAnalysisBean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getTrendList(String id, ResultCallback<List<MaterialTrend>> callback) {
        return getApi(g_2.t(trendListUrl))
                .a("spaceId", id)
                .asResponseList(MaterialTrend.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- publishing ----

    public Disposable getPublishRule(ResultCallback<MaterialPublishRule> callback) {
        return getApi(g_2.t(publishRuleUrl))
                .asResponse(MaterialPublishRule.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getPublishMatchInfo(String matchId, ResultCallback<MaterialPublishMatchViewModel> callback) {
        return getApi(g_2.t(publishMatchInfoUrl))
                .a("matchId", matchId)
                .asResponse(MaterialPublishMatchViewModel.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getMatchDetailForPublish(String matchId, ResultCallback<BeforePublishDetailBean> callback) {
        return getApi(g_2.t(matchDetailForPublishUrl))
                .a("matchId", matchId)
                .asResponse(BeforePublishDetailBean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable publishProphecy(MaterialPublishReqBody body, ResultCallback<String> callback) {
        return getApi(g_2.v(publishUrl))
                .addAll(new Gson().toJson(body))
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
