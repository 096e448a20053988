/*
 * Wraps the app's live-room, match, gift, activity and notice endpoints in methods that each build
 * one request, parse the reply into a model or list, and pass the result to the callback's
 * onSuccess, or the error code and message to onFailed. Most subscriptions are bound with
 * RxLife.asOnMain to the callback's lifecycle. The ResultCallback methods, the null-lifecycle
 * branches and the fire-and-forget refreshes are not bound that way, so their returned Disposable
 * is the only handle for cancelling them. Shared static state links the calls:
 * refreshUserResources fills BlockingFilter.userResources, which getMatchPool and
 * getMatchAppointments read to flag booked matches, and getRoomBasicInfo writes sportId, which
 * getGifts and getGiftList send. Gift lists are written to MmkvStore under LIVEGIFTLIST_KEY and
 * read back by loadCachedGifts, so the resources, basic-info and gift requests must finish before
 * the reads that depend on them.
 */
package app.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.anchor.AnchorHotInfo;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.anchor.RandomAnchorInfo;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.data.RegisterMoneyActivities;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.UserWealth;
import com.talvitia.sports.baselib.data.live.ChatUserInfo;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.GiftPointLive;
import com.talvitia.sports.baselib.data.live.GiftPointMatch;
import com.talvitia.sports.baselib.data.live.HornBean;
import com.talvitia.sports.baselib.data.live.NoticeBean;
import com.talvitia.sports.baselib.data.live.data.AnchorContribution;
import com.talvitia.sports.baselib.data.live.data.LiveAboutVideo;
import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorVipSeatList;
import com.talvitia.sports.baselib.data.live.data.anchor.data.MatchAppointment;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.talvitia.sports.baselib.data.live.data.entity.Anchor;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorDetailEntity;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorGroup;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotNum;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorPublish;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorResponse;
import com.talvitia.sports.baselib.data.live.data.entity.AttentionEntity;
import com.talvitia.sports.baselib.data.live.data.entity.Audience;
import com.talvitia.sports.baselib.data.live.data.entity.BtBalance;
import com.talvitia.sports.baselib.data.live.data.entity.BtInfo;
import com.talvitia.sports.baselib.data.live.data.entity.BtResultGiftData;
import com.talvitia.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivities;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.talvitia.sports.baselib.data.live.data.entity.LiveAd;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailBasicEntity;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV3;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailRecommendEntity;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailRoomEntity;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBox;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBoxGroup;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkg;
import com.talvitia.sports.baselib.data.live.data.entity.NextNoticeMatch;
import com.talvitia.sports.baselib.data.live.data.entity.NotificationCount;
import com.talvitia.sports.baselib.data.live.data.entity.NotificationEntity;
import com.talvitia.sports.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.talvitia.sports.baselib.data.live.data.entity.UserResources;
import com.talvitia.sports.baselib.data.live.data.entity.VipConfig;
import com.talvitia.sports.baselib.data.live.data.itemdata.HornData;
import com.talvitia.sports.baselib.data.live.data.itemdata.LoginGift;
import com.talvitia.sports.baselib.data.live.data.response.HotMatchResponse;
import com.talvitia.sports.baselib.data.match.BarrageList;
import com.talvitia.sports.baselib.data.match.ChatTxtColor;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.utils.LogUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb1.data.ChatRoomIdentity;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.utils.GreenLiveManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

import app.data.cache.BlockingFilter;
import app.data.cache.FollowCache;

import callback.ApiCallback;
import http.HttpCallback;
import callback.ResultCallback;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.news2.NewsFilter;

import app.provider.GiftPanelService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several void methods below start a subscription and drop the Disposable that subscribe returns.
 * This annotation silences the lint check for ignored results across the whole class, so dropping
 * a Disposable elsewhere here also goes unflagged.
 */
@SuppressLint("CheckResult")
public class LiveApi extends ApiClient {

    /**
     * Public and used by getMatchDetail as the whole request URL, with no base URL in front,
     * unlike most constants here, which are joined to a base URL at the call site.
     */
    public static final String matchDetailLiteUrl = AppConstants.servicePrefix + "-score/score/match/detail/lite";
    /**
     * Joined to ApiClient.getBaseUrl() in getBannerList.
     */
    private static final String bannerPositionUrl = AppConstants.servicePrefix + "-news/banner/find/position";

    /**
     * The static finals below are built from this field when the class is initialised, because it
     * is declared above them. Assigning urlPrefix later at runtime changes none of the URLs
     * already built from it.
     */
    private static String urlPrefix = "";

    private static final String anchorListUrl = urlPrefix + "/v1/anchors/anchorList";
    /**
     * Every urlPrefix-based path that a request in this class uses is appended to
     * ApiClient.getLiveBaseUrl(), except wealthLevelUrl, noticeUrl and nobilityColorUrl, which go
     * after ApiClient.getBaseUrl(). Some paths here are referenced only as keys in getApiMap.
     */
    private static final String roomMatchListUrl = urlPrefix + "/v1/rooms/getRoomMatchList";
    private static final String userResourcesUrl = AppConstants.servicePrefix + "-usercenter/user/resources";
    private static final String wealthLevelUrl = urlPrefix + AppConstants.servicePrefix + "-usercenter/v1/wealth/level";
    private static final String anchorContributionUrl = urlPrefix + "/2.0/gift/queryAnchorContribution";
    private static final String liveRecommendUrl = urlPrefix + "/v2.0/live/recommend/list";
    private static final String attentionListUrl = urlPrefix + "/attentions/v2.0/list";
    private static final String anchorDetailUrl = urlPrefix + "/v1/anchors/anchorDetail";
    private static final String anchorDetailByIdUrl = urlPrefix + "/v1/anchors/anchorDetailById";
    private static final String hornMyPageUrl = urlPrefix + "/horn/my/page";
    private static final String regReceiveUrl = AppConstants.servicePrefix + "-usercenter/activity/reg/receive";
    private static final String regRuleUrl = AppConstants.servicePrefix + "-usercenter/activity/reg/rule";
    public static final String anchorTypeListUrl = urlPrefix + "/anonymous/v1/anchor/all/type/list";
    public static final String multiGroupUrl = urlPrefix + "/v2.0/live/multi/group";
    public static final String indexBannerUrl = urlPrefix + "/anonymous/v1/index/banner";
    public static final String randomAnchorUrl = urlPrefix + "/v1/find/random/anchor";
    public static final String liveListUrl = urlPrefix + "/anonymous/v6/app/live/list";
    public static final String rookieLiveListUrl = urlPrefix + "/anonymous/v5/app/live/list/rookie";
    public static final String anchorChatUrl = urlPrefix + "/anonymous/getAnchorChatByChannel";
    public static final String hotAnchorListUrl = urlPrefix + "/anonymous/v1/anchor/hot/list";
    public static final String addBrowseUrl = urlPrefix + "/v1/rooms/addBrown";
    public static final String anchorMatchListUrl = urlPrefix + "/anonymous/v3/Anchor/match/List";
    public static final String liveListV3Url = urlPrefix + "/anonymous/v3/live/list";
    public static final String matchPoolUrl = urlPrefix + "/anonymous/v1/find/match/pool";
    public static final String newLiveListUrl = urlPrefix + "/anonymous/new/app/live/list";
    private static final String anchorRecordUrl = urlPrefix + "/anonymous/v3/anchor/record";
    public static final String barrageCreateUrl = urlPrefix + "/v2.0/barrage/create";
    public static final String giftListUrl = urlPrefix + "/v1/gift/getGiftList";
    public static final String packageListUrl = urlPrefix + "/v1/package/list";
    public static final String chatBlockUrl = urlPrefix + "/v2.0/chat/getBlock";
    public static final String userInfoUrl = AppConstants.servicePrefix + "-usercenter/v1/user/info/{userId}";
    private static final String dayRankUrl = urlPrefix + "/anonymous/day/rank";
    private static final String weekRankUrl = urlPrefix + "/anonymous/week/rank";
    private static final String roomOnlineAmountUrl = urlPrefix + "/v1/room/online/amount";
    private static final String userWatchUrl = urlPrefix + "/v1/user/watch";
    private static final String postingUrl = AppConstants.servicePrefix + "-news/app/post/posting";
    private static final String prophecyCommentUrl = AppConstants.servicePrefix + "-news/app/prophecy/inspection/comment";
    /**
     * This constant and the next keep a literal %s placeholder. Within this class they are never
     * formatted and appear only as keys in getApiMap.
     */
    private static final String postAttentionUrl = AppConstants.servicePrefix + "-news/app/post/attention/%s";
    private static final String cancelAttentionUrl = AppConstants.servicePrefix + "-news/app/post/attention/%s/cancel";
    /**
     * These four paths embed AppConstants.sportCode and, for the last two,
     * AppConstants.roomPathKey, read once at class initialisation. getBtInfos, getBtResultGift,
     * getBtBalance and transferBt join them to ApiClient.getBaseUrl().
     */
    private static final String roomMatchPathUrl = "/live-product/get/room/match/" + AppConstants.sportCode;
    private static final String recentlyEndedPathUrl = "/live-product/get/recently/ended/" + AppConstants.sportCode;
    private static final String userQzPathUrl = "/live-product/get/" + AppConstants.sportCode + "/" + AppConstants.roomPathKey + "/user/qz";
    private static final String livePathUrl = "/live-product/" + AppConstants.sportCode + "/" + AppConstants.roomPathKey;
    public static final String addBlockUrl = urlPrefix + "/v3.0/chat/addBlock";
    public static final String chatPopupUrl = urlPrefix + "/v3.0/chat/chatPopup";
    public static final String boxListUrl = urlPrefix + "/v1/box/list";
    public static final String boxOpenUrl = urlPrefix + "/v1/box/open";
    public static final String boxOnlineUrl = urlPrefix + "/v1/box/live/online";
    public static final String applyResultUrl = urlPrefix + "/v1/apply/result";
    public static final String noticeUrl = urlPrefix + AppConstants.servicePrefix + "-support/cms/config/system/notice";
    public static final String nobilityColorUrl = urlPrefix + "/live-product/nobility/page/system/color";
    /**
     * Both appointment URLs already carry the service prefix and are appended to
     * ApiClient.getBaseUrl() by addAppointment, addAppointmentWithAnchor and cancelAppointment.
     */
    public static final String appointmentAddUrl = AppConstants.servicePrefix + "-score/anonymous/v1/app/appointment/add";
    public static final String appointmentCancelUrl = AppConstants.servicePrefix + "-score/anonymous/v1/app/appointment/cancel";
    public static final String activityTopUrl = AppConstants.servicePrefix + "-usercenter/activity/top";

    public static final String shareListUrl = AppConstants.servicePrefix + "-usercenter/activity/share/list";
    public static final String shareReceiveUrl = AppConstants.servicePrefix + "-usercenter/activity/share/receive";
    public static final String cashActivityUrl = AppConstants.servicePrefix + "-usercenter/v1/query/cash/activity";

    /**
     * The bell endpoints serve three methods: getNotifications reads the list,
     * getNotificationCount reads the unread count, and markNoticesRead posts the ids to mark as
     * read.
     */
    private static final String bellsListUrl = AppConstants.servicePrefix + "-sms/api/notice/bells/v1/list";
    private static final String unreadCountUrl = AppConstants.servicePrefix + "-sms/api/notice/bells/v1/unread/count";
    private static final String readBellUrl = AppConstants.servicePrefix + "-sms/api/notice/bells/v1/read";
    private static final String emulatorReportUrl = AppConstants.servicePrefix + "-support/android/emulator/live/data/report";

    /**
     * Process-wide and mutable. getRoomBasicInfo overwrites it with the room's live type, and
     * getGifts and getGiftList replace any value above 100 with 7 before sending it. Gift requests
     * made before any room info arrives therefore send 1.
     */
    public static int sportId = 1;
    /**
     * Filled lazily by getInfoApi; it stays null until an ARouter lookup succeeds.
     */
    private GiftPanelService infoApi;

    /**
     * Mutates the list in place and returns it. An item is flagged when its matchId string equals
     * a booked id written as decimal text. For example, booked id 123 flags matchId "123" but not
     * "0123". When no resources snapshot or no booked ids exist, the list comes back untouched.
     * The check compares every item against every id, so its cost grows with both sizes.
     */
    private static List<AnchorHotMatch> markBookedMatches(List<AnchorHotMatch> list) throws Exception {
        if (!(BlockingFilter.userResources == null || BlockingFilter.userResources.getBookMatchIds() == null)) {
            for (AnchorHotMatch anchorHotMatch : list) {
                for (int id : BlockingFilter.userResources.getBookMatchIds()) {
                    if (("" + id).equals(anchorHotMatch.getMatchId())) {
                        anchorHotMatch.setUserIsAppointment(true);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the logged-in uid as text, or "" when logged out or when the session lookup throws.
     * getLoginGifts captures this value once, before its requests start.
     */
    private String getUidText() {
        String uid = "";
        try {
            if (UserSession.isLoggedIn()) {
                uid = uid + UserSession.getUid2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uid == null) {
            return "";
        }
        return uid;
    }

    /**
     * Applies the same booked-id test as markBookedMatches, but to each MatchInfo in
     * matchAppointment.list. It reads whatever BlockingFilter.userResources holds when the
     * response is mapped.
     */
    private static MatchAppointment markAppointedMatchInfos(MatchAppointment matchAppointment) throws Exception {
        if (!(BlockingFilter.userResources == null || BlockingFilter.userResources.getBookMatchIds() == null)) {
            for (MatchInfo matchInfo : matchAppointment.list) {
                for (int id : BlockingFilter.userResources.getBookMatchIds()) {
                    if (("" + id).equals(matchInfo.getMatchId())) {
                        matchInfo.setUserIsAppointment(true);
                    }
                }
            }
        }
        return matchAppointment;
    }

    // Uses the user token as bearer auth when there is one, otherwise the basic client credentials.
    private yf.g_2 addCommonHeaders(yf.g_2 request) {
        String token = UserSession.getToken();
        String userIdText = "";
        long uid = UserSession.getUid2();
        JSONObject jsonObject = new JSONObject();
        // Only a positive uid yields a value. For uid 42 the header becomes {"uid":42}; otherwise
        // x-user-header is sent as an empty string.
        if (uid > 0) {
            try {
                jsonObject.put("uid", uid);
                userIdText = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(token)) {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                token = userInfo.getToken();
            }
        }
        if (token == null || token.isEmpty()) {
            request.addHeader("Authorization", "Basic YXBwOmFwcA==");
        } else {
            request.addHeader("Authorization", "Bearer " + token);
        }
        request.addHeader("channel", ApiClient.getAppChannelValue());
        String channelApp = ApiClient.getAppChannelValue();
        if (TextUtils.isEmpty(channelApp)) {
            channelApp = ApiClient.getAppChannelValue();
        }
        request.addHeader("channelApp", channelApp);
        // The remaining headers identify the client build, the platform and the device on every
        // request built here. checkSensitiveText, getDayRankContributions,
        // getWeekRankContributions and publishPost use this method instead of getApi.
        request.addHeader("version", AppUtils.getVersionName());
        request.addHeader("client-type", "android");
        request.addHeader("deviceId", ApiClient.getDeviceId());
        request.addHeader("x-user-header", userIdText);
        return request;
    }

    /**
     * Identifies the caller: the uid as decimal text when logged in, otherwise the 32-character
     * device id from AppUtils. Any exception yields "", and a null id also becomes "".
     * getMatchPool and receiveShareReward send it for logged-out users too.
     */
    private String getUserKey() {
        String uid = "";
        try {
            if (UserSession.isLoggedIn()) {
                uid = uid + UserSession.getUid2();
            } else {
                uid = AppUtils.getDeviceId32();
            }
        } catch (Exception e) {
            e.printStackTrace();
            uid = "";
        }
        return uid == null ? "" : uid;
    }

    /**
     * The result always has the JSON array's length. A slot that cannot be read as an int is
     * logged and left at 0, so [5,"x",7] becomes {5,0,7}.
     */
    private int[] parseIntArray(JSONArray jsonArray) {
        int[] results = new int[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                results[i] = jsonArray.getInt(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return results;
    }

    /**
     * Works like parseIntArray, but unreadable slots stay null instead of 0.
     */
    private String[] parseStringArray(JSONArray jsonArray) {
        String[] results = new String[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                results[i] = jsonArray.getString(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return results;
    }

    /**
     * Builds a fresh UserResources from the "data" object and publishes it to
     * BlockingFilter.userResources only when every read succeeds. ip and the two blocking flags
     * are required, and each array key must be present because JSONObject.get throws on an absent
     * key. Any such exception is logged, and the previous snapshot stays in place.
     */
    private void parseUserResources(String str) throws Exception {
        if (str != null) {
            try {
                JSONObject jSONObject = new JSONObject(str).getJSONObject("data");
                UserResources userResources = new UserResources();
                if (jSONObject != null) {
                    userResources.setIp(jSONObject.getString("ip"));
                    userResources.setBlockingByDeviceId(jSONObject.getBoolean("blockingByDeviceId"));
                    userResources.setBlockingByIp(jSONObject.getBoolean("blockingByIp"));
                    // A key that is present with JSON null stringifies to "null" and is skipped,
                    // leaving that array unset. The same test guards each array below.
                    if (jSONObject.get("blockingLeagueIds") != null && !"null".equalsIgnoreCase(jSONObject.get("blockingLeagueIds").toString())) {
                        userResources.setBlockingLeagueIds(parseIntArray(jSONObject.getJSONArray("blockingLeagueIds")));
                    }
                    if (jSONObject.get("bookMatchIds") != null && !"null".equalsIgnoreCase(jSONObject.get("bookMatchIds").toString())) {
                        userResources.setBookMatchIds(parseIntArray(jSONObject.getJSONArray("bookMatchIds")));
                    }
                    if (jSONObject.get("followingAnchors") != null && !"null".equalsIgnoreCase(jSONObject.get("followingAnchors").toString())) {
                        userResources.setFollowingAnchors(parseIntArray(jSONObject.getJSONArray("followingAnchors")));
                    }
                    if (jSONObject.get("interestedMatchIds") != null && !"null".equalsIgnoreCase(jSONObject.get("interestedMatchIds").toString())) {
                        userResources.setInterestedMatchIds(parseIntArray(jSONObject.getJSONArray("interestedMatchIds")));
                    }
                    if (jSONObject.get("managerOfRooms") != null && !"null".equalsIgnoreCase(jSONObject.get("managerOfRooms").toString())) {
                        userResources.setManagerOfRooms(parseIntArray(jSONObject.getJSONArray("managerOfRooms")));
                    }
                    if (jSONObject.get("userRoles") != null && !"null".equalsIgnoreCase(jSONObject.get("userRoles").toString())) {
                        userResources.setUserRoles(parseStringArray(jSONObject.getJSONArray("userRoles")));
                    }
                }
                // The assignment replaces the whole snapshot at once; readers never see a partly
                // filled object from this parse.
                BlockingFilter.userResources = userResources;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new map on every call, keyed by endpoint path and mapped to a display label. Two
     * keys are literals matching the paths that getHotMatchIndex and getMatchLives request.
     * anchorDetailUrl and anchorDetailByIdUrl share one label. The two attention keys keep their
     * unformatted %s.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("/v1/rooms/index", "直播当日比赛");
        map.put(anchorListUrl, "主播列表");
        map.put(roomMatchListUrl, "赛事主播列表");
        map.put(anchorContributionUrl, "查询直播间贡献榜");
        map.put(liveRecommendUrl, "通过直播类型查找直播列表");
        map.put(attentionListUrl, "获取主播人员列表");
        map.put(anchorDetailUrl, "主播详情");
        map.put(anchorDetailByIdUrl, "主播详情");
        map.put(anchorTypeListUrl, "获取首页数据");
        map.put(multiGroupUrl, "获取首页title");
        map.put(indexBannerUrl, "获取直播banner数据");
        map.put(liveListUrl, "加载推荐主播数据");
        map.put(hotAnchorListUrl, "加载热门主播数据");
        map.put(addBrowseUrl, "发送进入赛事页面的通知");
        map.put(anchorMatchListUrl, "主播赛事列表");
        map.put(newLiveListUrl, "加载热门主播列表");
        map.put(anchorRecordUrl, "加载热门主播记录");
        map.put(barrageCreateUrl, "发送弹幕后台通知");
        map.put(giftListUrl, "拉取聊天室礼物接口");
        map.put("/live-product/v1/gift/giveGift", "发送礼物");
        map.put(dayRankUrl, "排行榜-日榜");
        map.put(weekRankUrl, "排行榜-周榜");
        map.put(postingUrl, "主播发布社区");
        map.put(prophecyCommentUrl, "敏感词");
        map.put(postAttentionUrl, "关注主播");
        map.put(cancelAttentionUrl, "取消关注主播");
        map.put(addBlockUrl, "拉黑用户");
        map.put(chatPopupUrl, "获取用户信息");
        map.put(boxListUrl, "获取宝箱列表");
        map.put(boxOpenUrl, "打开取宝箱");
        map.put(boxOnlineUrl, "统计观看时长");
        map.put(applyResultUrl, "主播申请结果");
        map.put("/anonymous/match/lives", "联赛正在直播的赛事列表");
        return map;
    }

    /**
     * Resolves the provider through ARouter at "/INFORMATION/info_http_api_provider" and caches
     * it. If navigation returns null, nothing is cached and the next call tries again; follow and
     * cancelFollow report failure in that case.
     */
    private GiftPanelService getInfoApi() {
        if (this.infoApi == null) {
            this.infoApi = (GiftPanelService) ARouter.getInstance().build("/INFORMATION/info_http_api_provider").navigation();
        }
        return this.infoApi;
    }

    /**
     * Sends liveType together with the list type currently held by GreenLiveManager, so the same
     * liveType can return different lists as that setting changes.
     */
    public Disposable getLiveListByType(String liveType, final ApiCallback<List<AnchorInfo>> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + liveListUrl))
            .a("liveType", liveType)
            .a("listType", GreenLiveManager.INSTANCE.getListType())
            .asResponseList(AnchorInfo.class)
            .as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getRandomAnchor(final ApiCallback<RandomAnchorInfo> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + randomAnchorUrl)).asResponse(RandomAnchorInfo.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(randomAnchorInfo -> apiCallback.onSuccess(randomAnchorInfo),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Neither bound to a lifecycle nor moved to a particular thread here. The caller must dispose
     * the returned Disposable and should not assume which thread runs the callback.
     */
    public Disposable getPrivateChatSwitch(final ResultCallback<PrivateChateSwitchEntity> resultCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + anchorChatUrl)).asResponse(PrivateChateSwitchEntity.class)
            .subscribe(resultCallback::onSuccess,
                (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * A bare Observable with no subscription. getAnchor subscribes to it, and other callers can
     * compose it.
     */
    public Observable<Anchor> getAnchorTypes() {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + anchorTypeListUrl)).asResponse(Anchor.class);
    }

    public Disposable getAnchorGroups(final ApiCallback<List<AnchorGroup>> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + multiGroupUrl)).asResponseList(AnchorGroup.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * RxLife is applied only when the callback supplies a lifecycle. Without one, results are
     * still observed on the main thread, but nothing disposes the subscription automatically.
     */
    public Disposable getHotMatches(final ApiCallback<List<AnchorHotMatch>> apiCallback) {
        if (apiCallback.getLifecycle() != null) {
            return getMatchPool().as(RxLife.asOnMain(apiCallback.getLifecycle()))
                .subscribe(list -> apiCallback.onSuccess(list),
                    (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
        }
        return getMatchPool().observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * matchType is passed through as given; the parsed HotMatchEntity list goes to the
     * HttpCallback.
     */
    public Disposable getRoomMatchList(int matchType, final HttpCallback<List<HotMatchEntity>> httpCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + roomMatchListUrl)).a("matchType", matchType).asResponseList(HotMatchEntity.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(list -> httpCallback.onSuccess(list),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Asks for up to 30 pool entries keyed by getUserKey, then flags booked matches from the
     * current resources snapshot. If refreshUserResources has not finished, no match is flagged.
     */
    public Observable<List<AnchorHotMatch>> getMatchPool() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("uuId", getUserKey());
        hashMap.put("limit", "30");
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + matchPoolUrl)).addAll(hashMap).asResponseList(AnchorHotMatch.class)
            .map(list -> LiveApi.markBookedMatches(list));
    }

    /**
     * Returns nothing, so only the RxLife lifecycle binding can end this request early.
     */
    public void getAnchorRecord(String recordId, final ApiCallback<AnchorHotNum> apiCallback) {
        getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/app/getAnchorRecordQz")).a("recordId", recordId).asResponse(AnchorHotNum.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(anchorHotNum -> apiCallback.onSuccess(anchorHotNum),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The tournamentId is sent under that name to the literal path also listed in getApiMap.
     */
    public Disposable getMatchLives(String tournamentId, final ApiCallback<AnchorHotInfo> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/match/lives")).a("tournamentId", tournamentId).asResponse(AnchorHotInfo.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(anchorHotInfo -> apiCallback.onSuccess(anchorHotInfo),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Reads the unread bell count; markNoticesRead is the call that changes it on the server.
     */
    public void getNotificationCount(final ApiCallback<NotificationCount> apiCallback) {
        getApi(yf.g_2.t(ApiClient.getBaseUrl() + unreadCountUrl)).asResponse(NotificationCount.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(notificationCount -> apiCallback.onSuccess(notificationCount),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * userId is the uid as text when logged in and "" otherwise; for uid 42 it is "42".
     */
    public Disposable getAnchorRankList(int rankType, final ApiCallback<List<AnchorRankBean>> apiCallback) {
        String userId = "";
        if (UserSession.isLoggedIn()) {
            userId = userId + UserSession.getUid2();
        }
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + "/live-product/anonymous/v1/rank/anchor/list")).a("rankType", rankType).a("userId", userId).asResponseList(AnchorRankBean.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The caller's map entries are added after anchorId, so they travel in the same request.
     */
    public Disposable getNobilitySeats(String anchorId, Map<String, String> map, final ApiCallback<AnchorVipSeatList> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/nobility/vip/seats")).a("anchorId", anchorId).addAll(map).asResponse(AnchorVipSeatList.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(anchorVipSeatList -> apiCallback.onSuccess(anchorVipSeatList),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Uses ApiClient.getUid() as userId, then marks appointed matches with markAppointedMatchInfos
     * before delivery. That marking depends on the snapshot from refreshUserResources.
     */
    public Disposable getMatchAppointments(Map<String, String> map, final ApiCallback<MatchAppointment> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/v2/app/appointment/page")).a("userId", ApiClient.getUid()).addAll(map).asResponse(MatchAppointment.class)
            .map(matchAppointment -> LiveApi.markAppointedMatchInfos(matchAppointment))
            .as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(matchAppointment -> apiCallback.onSuccess(matchAppointment),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getRoomUserRights(String userId, String roomId, final ApiCallback<ChatRoomIdentity> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + "/live-product/anonymous/v1/room/online/user/rights")).a("roomId", roomId).a("userId", userId).asResponse(ChatRoomIdentity.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(chatRoomIdentity -> apiCallback.onSuccess(chatRoomIdentity),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getAttentions(long userId, final ApiCallback<List<AttentionEntity>> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + attentionListUrl)).a("userId", userId).asResponseList(AttentionEntity.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Fire-and-forget: the raw reply string is parsed into BlockingFilter.userResources, and
     * errors are dropped with an empty handler. After a failure the previous snapshot stays in
     * effect.
     */
    public Disposable refreshUserResources() {
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + userResourcesUrl)).asString()
            .subscribe(response -> LiveApi.this.parseUserResources(response),
                (ErrorConsumer) error -> {
                });
    }

    /**
     * roomId and userId are passed to the online-list endpoint, and the parsed Audience list is
     * delivered unchanged.
     */
    public Disposable getRoomAudience(String roomId, String userId, final ApiCallback<List<Audience>> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + "/live-product/anonymous/v1/room/online/list")).a("roomId", roomId).a("userId", userId).asResponseList(Audience.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getChatUserInfo(String userId, String roomId, final ApiCallback<ChatUserInfo> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + chatPopupUrl)).a("userId", userId).a("roomId", roomId).asResponse(ChatUserInfo.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(chatUserInfo -> apiCallback.onSuccess(chatUserInfo),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Fetches the barrage colour list available to the current user; the parsed BarrageList is
     * passed straight through.
     */
    public Disposable getBarrageColors(final ApiCallback<BarrageList> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/nobility/user/color")).asResponse(BarrageList.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(barrageList -> apiCallback.onSuccess(barrageList),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same request as getUserWealthDetail; the two differ only in the callback type.
     */
    public Disposable getUserWealth(final HttpCallback<UserWealth> httpCallback) {
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + wealthLevelUrl)).asResponse(UserWealth.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(userWealth -> httpCallback.onSuccess(userWealth),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Mirrors getAnchorRankList, including the empty userId when logged out, but targets the price
     * ranking path.
     */
    public Disposable getPriceRankAnchors(int rankType, final ApiCallback<List<AnchorRankBean>> apiCallback) {
        String userId = "";
        if (UserSession.isLoggedIn()) {
            userId = userId + UserSession.getUid2();
        }
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + "/live-product/anonymous/v1/price/rank/anchor/list")).a("rankType", rankType).a("userId", userId).asResponseList(AnchorRankBean.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getUserWealthDetail(final ApiCallback<UserWealth> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + wealthLevelUrl)).asResponse(UserWealth.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(userWealth -> apiCallback.onSuccess(userWealth),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Parsed with asClass(String.class) rather than asResponse, so the callback gets the reply in
     * that form instead of an unwrapped data field.
     */
    public Disposable openLuckyBox(String userId, String boxId, final ApiCallback<String> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + boxOpenUrl)).a("userId", userId).a("boxId", boxId).asClass(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The caller's map supplies every parameter for the horn page request.
     */
    public Disposable getHornData(Map<String, String> map, final ApiCallback<HornData> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + hornMyPageUrl)).addAll(map).asResponse(HornData.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(hornData -> apiCallback.onSuccess(hornData),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Chains two requests. It fetches the top activities, then loads the registration rules for
     * the activity whose type is "2". If no such activity exists, it emits an empty list without
     * making the second request.
     */
    public Disposable getLoginGifts(final ApiCallback<List<LoginGift>> apiCallback) {
        final String uidText = getUidText();
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + activityTopUrl)).asResponseList(LiveActivities.class).flatMap(new Function<List<LiveActivities>, ObservableSource<List<LoginGift>>>() {
            @Override
            public ObservableSource<List<LoginGift>> apply(List<LiveActivities> list) throws Exception {
                // The first matching activity wins; later activities of type "2" are ignored.
                String activityId = "";
                Iterator<LiveActivities> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    LiveActivities next = it.next();
                    if ("2".equals(next.getActivityType())) {
                        activityId = next.getId();
                        break;
                    }
                }
                // An empty or null id also covers a matching activity that carries no id.
                if (TextUtils.isEmpty(activityId)) {
                    return Observable.just(new ArrayList<>());
                }
                // Uses uidText captured before the first request, so a login that happens in
                // between does not change the userId sent.
                return LiveApi.this.getApi(yf.g_2.t(ApiClient.getBaseUrl() + LiveApi.regRuleUrl)).a("activityId", activityId).a("userId", uidText).clearScheduler().asResponseList(LoginGift.class);
            }
        }).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * A null or empty time is sent as "0"; any other value passes through unchanged.
     */
    public Disposable operateChatUser(String chatId, String roomId, String operatorType, String operatorUserId, String setUserId, String time, final ApiCallback<String> apiCallback) {
        String timeValue;
        if (TextUtils.isEmpty(time)) {
            timeValue = "0";
        } else {
            timeValue = time;
        }
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/v2/room/online/user/operator")).a("chatId", chatId).a("roomId", roomId).a("operatorType", operatorType).a("operatorUserId", operatorUserId).a("setUserId", setUserId).a("time", timeValue).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getHornBeans(final ApiCallback<List<HornBean>> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/horn/info")).asResponseList(HornBean.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable checkSensitiveText(String text, String code, final HttpCallback<String> httpCallback) {
        // The body is built as JSON: text, code, and the user's nickname, or "" with no cached
        // UserInfo. A failing put is only logged, so the body may lack later fields.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("text", text);
            jSONObject.put("code", code);
            jSONObject.put("nickname", UserSession.getUserInfo() != null ? UserSession.getUserInfo().getNickName() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // prophecyCommentUrl is used as the whole URL, with no base URL in front, and the headers
        // come from addCommonHeaders.
        return addCommonHeaders(yf.g_2.v(prophecyCommentUrl)).addAll(jSONObject.toString()).asString().as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(result -> httpCallback.onSuccess(result),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Gson turns the id list into a JSON array body, so ["a","b"] is sent as that text. A null
     * list becomes the text null, and a serialisation failure leaves the body as "".
     */
    public void markNoticesRead(List<String> list, final ApiCallback<String> apiCallback) {
        String body = "";
        try {
            body = new Gson().toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getApi(yf.g_2.v(ApiClient.getBaseUrl() + readBellUrl)).addAll(body).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * All six values go to the horn endpoint, and the HornBean list it returns goes to the
     * HttpCallback.
     */
    public Disposable useHorn(String anchorId, String articleId, String chatId, String content, String linkUserId, String linkNickName, final HttpCallback<List<HornBean>> httpCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/horn/use")).a("anchorId", anchorId).a("articleId", articleId).a("chatId", chatId).a("content", content).a("linkUserId", linkUserId).a("linkNickName", linkNickName).asResponseList(HornBean.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(list -> httpCallback.onSuccess(list),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Returns nothing; cancellation depends on the RxLife binding alone.
     */
    public void getEnvelope(String roomId, String id, final ApiCallback<String> apiCallback) {
        getApi(yf.g_2.v(ApiClient.getLiveBaseUrl() + "/v1/envelope/get")).a("roomId", roomId).a("id", id).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The user comes from ApiClient.getUid(), not from the session helpers used elsewhere in this
     * class.
     */
    public Disposable addAppointment(String matchId, final HttpCallback<String> httpCallback) {
        return getApi(yf.g_2.v(ApiClient.getBaseUrl() + appointmentAddUrl)).a("userId", ApiClient.getUid()).a("matchId", matchId).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(result -> httpCallback.onSuccess(result),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Applies the same lifecycle split as getHotMatches to requestAnchorList.
     */
    public Disposable getAnchorPage(Map<String, String> map, final ApiCallback<AnchorResponse> apiCallback) {
        if (apiCallback.getLifecycle() != null) {
            return requestAnchorList(map).as(RxLife.asOnMain(apiCallback.getLifecycle()))
                .subscribe(response -> apiCallback.onSuccess(response),
                    (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
        }
        return requestAnchorList(map).observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> apiCallback.onSuccess(response),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Schedules its own threads (io for the request, main for the callback) and is not
     * lifecycle-bound, so the caller owns the Disposable.
     */
    public Disposable addAppointmentWithAnchor(String matchId, String anchorId, final ResultCallback<String> resultCallback) {
        return getApi(yf.g_2.v(ApiClient.getBaseUrl() + appointmentAddUrl)).a("userId", ApiClient.getUid()).a("matchId", matchId).a("anchorId", anchorId).asResponse(String.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallback::onSuccess,
                (ErrorConsumer) error -> {
                    // an error carrying code 200 is not reported
                    if (error.getErrorCode() != 200) {
                        resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    /**
     * The caller's map plus the current GreenLiveManager list type; returned unsubscribed for
     * getAnchorPage and other callers to compose.
     */
    public Observable<AnchorResponse> requestAnchorList(Map<String, String> map) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + newLiveListUrl)).addAll(map).add("listType", GreenLiveManager.INSTANCE.getListType()).asResponse(AnchorResponse.class);
    }

    /**
     * Logged-out users send userId "". getUserKey is called only when logged in, so the device id
     * is never sent here, unlike receiveShareReward.
     */
    public Disposable getActivityReward(String activityId, String rewardType, final ApiCallback<String> apiCallback) {
        String userId;
        if (UserSession.isLoggedIn()) {
            userId = getUserKey();
        } else {
            userId = "";
        }
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + regReceiveUrl)).a("activityId", activityId).a("rewardType", rewardType).a("userId", userId).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same threading and error rules as addAppointmentWithAnchor: error code 200 is not forwarded
     * to onFailed.
     */
    public Disposable cancelAppointment(String matchId, final ResultCallback<String> resultCallback) {
        return getApi(yf.g_2.v(ApiClient.getBaseUrl() + appointmentCancelUrl)).a("userId", ApiClient.getUid()).a("matchId", matchId).asResponse(String.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallback::onSuccess,
                (ErrorConsumer) error -> {
                    // an error carrying code 200 is not reported
                    if (error.getErrorCode() != 200) {
                        resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    /**
     * The caller supplies the full URL and the response type. A null map is replaced by an empty
     * one before its entries are added.
     */
    public <T> Disposable postGeneric(String url, Map<String, String> map, Class<T> cls, final ApiCallback<T> apiCallback) {
        if (map == null) {
            map = new HashMap<>();
        }
        return getApi(yf.g_2.v(url)).addAll(map).asResponse(cls).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable searchLive(String keyword, String searchType, final NewsFilter newsFilter, final ApiCallback<LiveSearch> apiCallback) {
        // After parsing, the news part of the result is replaced by newsFilter's filtered list. A
        // null result or a null filter leaves the search result as received.
        return getApi(yf.g_2.v(ApiClient.getLiveBaseUrl() + "/anonymous/v1/search")).a("keyword", keyword).a("searchType", searchType).a("listType", GreenLiveManager.INSTANCE.getListType()).asResponse(LiveSearch.class).map(new Function<LiveSearch, LiveSearch>() {
            @Override
            public LiveSearch apply(LiveSearch liveSearch) throws Exception {
                if (!(liveSearch == null || newsFilter == null)) {
                    liveSearch.setNewsList(newsFilter.getFilteredNews(liveSearch));
                }
                return liveSearch;
            }
        }).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(liveSearch -> apiCallback.onSuccess(liveSearch),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getAboutVideos(String anchorId, final ApiCallback<List<LiveAboutVideo>> apiCallback) {
        // anchorId plus the current list type select videos related to that anchor.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + liveRecommendUrl)).a("anchorId", anchorId).a("listType", GreenLiveManager.INSTANCE.getListType()).asResponseList(LiveAboutVideo.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable addBlockUser(String adminId, String userId, final ApiCallback<String> apiCallback) {
        // adminId and userId go to the add-block endpoint; the reply is delivered as a String via
        // asClass.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + addBlockUrl)).a("adminId", adminId).a("userId", userId).asClass(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public void selectInteractiveAd(String anchorId, final ApiCallback<LiveAd> apiCallback) {
        // Parses the ad by hand. A non-empty reply whose code field is "200" yields the parsed
        // LiveAd, or a hidden placeholder when data is missing or unparseable. An empty reply, or
        // one whose code is not "200", maps to null, and in RxJava 2 a null from map ends the
        // stream with an error, so those cases reach onFailed.
        getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/rooms/selectInteractive")).a("anchorId", anchorId).asClass(String.class).map(new Function<String, LiveAd>() {
            @Override
            public LiveAd apply(String response) throws Exception {
                boolean empty = TextUtils.isEmpty(response);
                LiveAd liveAd = null;
                // The substring test is a quick filter before JSON parsing. A "200" anywhere in
                // the text passes it, so the code field is still checked below.
                if (!empty && response.contains("200")) {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.optString("code"))) {
                        try {
                            // optString yields "" for a missing key, and Gson returns null for
                            // empty input, which leads to the hidden placeholder.
                            String data = jsonObject.optString("data");
                            liveAd = new Gson().fromJson(data, LiveAd.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // a successful response without usable data hides the ad
                        if (liveAd == null) {
                            liveAd = new LiveAd();
                            liveAd.setHidden(true);
                        }
                    }
                }
                return liveAd;
            }
        }).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(liveAd -> apiCallback.onSuccess(liveAd),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable giveGift(String giftId, String anchorId, String chatId, String count, String type, String continuityStatus, final ApiCallback<GiftPointLive> apiCallback) {
        // count, type and continuityStatus are passed as the caller's strings; the server's
        // GiftPointLive reply is delivered as parsed.
        return getApi(yf.g_2.u(ApiClient.getBaseUrl() + "/live-product/v1/gift/giveGift")).a("giftId", giftId).a("anchorId", anchorId).a("chatId", chatId).a("count", count).a("type", type).a("continuityStatus", continuityStatus).asResponse(GiftPointLive.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(giftPointLive -> apiCallback.onSuccess(giftPointLive),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Loads the contribution list for one room by roomId.
     */
    public Disposable getAnchorContributions(String roomId, final ApiCallback<List<AnchorContribution>> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + anchorContributionUrl)).a("roomId", roomId).asResponseList(AnchorContribution.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Match-room counterpart of giveGift: it carries matchId instead of anchorId and returns
     * GiftPointMatch.
     */
    public Disposable sendScoreGift(String chatId, String continuityStatus, String count, String giftId, String matchId, final ApiCallback<GiftPointMatch> apiCallback) {
        return getApi(yf.g_2.v(ApiClient.getBaseUrl() + "/live-product/v1/scoreLive/sendGift")).a("chatId", chatId).a("continuityStatus", continuityStatus).a("count", count).a("giftId", giftId).a("matchId", matchId).asResponse(GiftPointMatch.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(giftPointMatch -> apiCallback.onSuccess(giftPointMatch),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getDayRankContributions(String anchorId, final ApiCallback<List<AnchorContribution>> apiCallback) {
        // Uses addCommonHeaders, and sends currentUserId as String.valueOf(getUid2()) whether or
        // not a session exists.
        return addCommonHeaders(yf.g_2.t(ApiClient.getLiveBaseUrl() + dayRankUrl)).a("anchorId", anchorId).a("currentUserId", String.valueOf(UserSession.getUid2())).asResponseList(AnchorContribution.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The int values (amount, num, isLucky, type) are passed as given; no range check happens
     * here.
     */
    public void giveEnvelope(String roomId, String chatId, String anchorId, int amount, int num, int isLucky, int type, final ApiCallback<String> apiCallback) {
        getApi(yf.g_2.v(ApiClient.getLiveBaseUrl() + "/v1/envelope/give")).a("amount", amount).a("anchorId", anchorId).a("chatId", chatId).a("isLucky", isLucky).a("num", num).a("roomId", roomId).a("type", type).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getWeekRankContributions(String anchorId, final ApiCallback<List<AnchorContribution>> apiCallback) {
        // Identical to getDayRankContributions except for the week-rank path.
        return addCommonHeaders(yf.g_2.t(ApiClient.getLiveBaseUrl() + weekRankUrl)).a("anchorId", anchorId).a("currentUserId", String.valueOf(UserSession.getUid2())).asResponseList(AnchorContribution.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * duration is passed as the caller's int; the reply is read with asClass(String.class).
     */
    public Disposable reportLiveDuration(String userId, int duration, final HttpCallback<String> httpCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + boxOnlineUrl)).a("userId", userId).a("duration", duration).asClass(String.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(result -> httpCallback.onSuccess(result),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Reads the balance from the path built with sportCode and roomPathKey; void, so only RxLife
     * can end it.
     */
    public void getBtBalance(final ApiCallback<BtBalance> apiCallback) {
        getApi(yf.g_2.t(ApiClient.getBaseUrl() + userQzPathUrl)).asResponse(BtBalance.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(btBalance -> apiCallback.onSuccess(btBalance),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Delegates to the provider's refreshGift with the id parsed by ParseUtils.parseInt. Without a
     * provider the callback, when present, gets onFailed with code 0.
     */
    public void cancelFollow(String id, ApiCallback apiCallback) {
        if (getInfoApi() != null) {
            getInfoApi().refreshGift(ParseUtils.parseInt(id), apiCallback);
        } else if (apiCallback != null) {
            apiCallback.onFailed(0, "取消关注失败");
        }
    }

    /**
     * Both roomId and matchId select the BtInfo list from the sport-specific room-match path.
     */
    public void getBtInfos(String roomId, String matchId, final ApiCallback<List<BtInfo>> apiCallback) {
        getApi(yf.g_2.t(ApiClient.getBaseUrl() + roomMatchPathUrl)).a("roomId", roomId).a("matchId", matchId).asResponseList(BtInfo.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(btInfos -> apiCallback.onSuccess(btInfos),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The _tt query value is the current time in milliseconds, so every upload URL differs. The
     * request goes through getUpApi and getUpBaseUrl with the file, the session uid, type and
     * isNeedWater.
     */
    public Disposable uploadFile(File file, String type, int isNeedWater, final HttpCallback<FileDataBean> httpCallback) {
        return getUpApi(yf.g_2.u(ApiClient.getUpBaseUrl() + "?_tt=" + System.currentTimeMillis())).addFile("file", file).add("uid", UserSession.getUid2()).add("type", type).add("isNeedWater", isNeedWater).asResponse(FileDataBean.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(fileDataBean -> httpCallback.onSuccess(fileDataBean),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Fetches the recently ended result for roomId from the sport-specific path.
     */
    public void getBtResultGift(String roomId, final ApiCallback<BtResultGiftData> apiCallback) {
        getApi(yf.g_2.t(ApiClient.getBaseUrl() + recentlyEndedPathUrl)).a("roomId", roomId).asResponse(BtResultGiftData.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(btResultGiftData -> apiCallback.onSuccess(btResultGiftData),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same upload as uploadFile; only the callback type differs.
     */
    public Disposable uploadFileAsync(File file, String type, int isNeedWater, final ApiCallback<FileDataBean> apiCallback) {
        return getUpApi(yf.g_2.u(ApiClient.getUpBaseUrl() + "?_tt=" + System.currentTimeMillis())).addFile("file", file).add("uid", UserSession.getUid2()).add("type", type).add("isNeedWater", isNeedWater).asResponse(FileDataBean.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(fileDataBean -> apiCallback.onSuccess(fileDataBean),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Joined to getBaseUrl(), not the live base URL, because nobilityColorUrl is one of the
     * exceptions noted above.
     */
    public Disposable getNobilityColor(final ApiCallback<ChatTxtColor> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + nobilityColorUrl)).asResponse(ChatTxtColor.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(chatTxtColor -> apiCallback.onSuccess(chatTxtColor),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable useBarrage(String content, String articleId, String anchorId, String chatId, String linkUserId, String linkNickname, final HttpCallback<String> httpCallback) {
        // linkNickname is spelled with a lower-case n here, unlike linkNickName in useHorn; each
        // is sent under its own spelling.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/v1/use/barrage")).a("content", content).a("anchorId", anchorId).a("articleId", articleId).a("chatId", chatId).a("linkUserId", linkUserId).a("linkNickname", linkNickname).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(result -> httpCallback.onSuccess(result),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Has a side effect: every successful reply copies its live type into the static sportId. Any
     * error is replaced by an empty LiveDetailBasicEntity, so this Observable never errors. The
     * fallback instance is created once, when the method is called.
     */
    public Observable<LiveDetailBasicEntity> getRoomBasicInfo(Map<String, String> map) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/v1/room/basic/info")).addAll(map).asResponse(LiveDetailBasicEntity.class).map(new Function<LiveDetailBasicEntity, LiveDetailBasicEntity>() {
            @Override
            public LiveDetailBasicEntity apply(LiveDetailBasicEntity liveDetailBasicEntity) throws Exception {
                LiveApi.sportId = liveDetailBasicEntity.getLiveType();
                return liveDetailBasicEntity;
            }
        }).onErrorResumeNext(Observable.just(new LiveDetailBasicEntity()));
    }

    public Disposable usePackage(String articleId, String anchorId, String chatId, final HttpCallback<String> httpCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/v1/package/use")).a("anchorId", anchorId).a("articleId", articleId).a("chatId", chatId).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(result -> httpCallback.onSuccess(result),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * For anchorId "9", userId 5 and an empty recordId, the map is {anchorId=9, currentUserId=5}.
     * A userId entry is added only when the session's cached UserInfo has a uid.
     */
    public Map<String, String> buildRoomParams(String anchorId, Long userId, String recordId) {
        Map<String, String> map = new HashMap<>();
        map.put("anchorId", anchorId);
        if (userId != null) {
            map.put("currentUserId", "" + userId);
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            Long uid = userInfo.getUid();
            if (uid != null) {
                map.put("userId", "" + uid);
            }
        }
        if (!TextUtils.isEmpty(recordId)) {
            map.put("recordId", recordId);
        }
        return map;
    }

    /**
     * On error it emits an empty, non-null list, so callers receive a value instead of an error.
     */
    public Observable<List<LiveDetailRecommendEntity>> getRecommendInfo(Map<String, String> map) {
        final List<LiveDetailRecommendEntity> emptyList = new ArrayList<>();
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/v2/room/recommend/info")).addAll(map).add("listType", GreenLiveManager.INSTANCE.getListType()).asResponseList(LiveDetailRecommendEntity.class).onErrorResumeNext(Observable.just(emptyList));
    }

    public Observable<LiveDetailRoomEntity> getRoomPullInfo(Map<String, String> map) {
        // On error it emits a fresh empty LiveDetailRoomEntity, never an error.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/v1/room/pull/info")).addAll(map).asResponse(LiveDetailRoomEntity.class).onErrorResumeNext(Observable.just(new LiveDetailRoomEntity()));
    }

    public Disposable getRoomLiveDetail(String anchorId, Long currentUserId, String recordId, final ApiCallback<LiveDetailEntityV3> apiCallback) {
        // Builds the same parameters as buildRoomParams inline, then makes a single request to the
        // v3 detail path.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("anchorId", anchorId);
        if (currentUserId != null) {
            hashMap.put("currentUserId", "" + currentUserId);
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            Long uid = userInfo.getUid();
            if (uid != null) {
                hashMap.put("userId", "" + uid);
            }
        }
        if (!TextUtils.isEmpty(recordId)) {
            hashMap.put("recordId", recordId);
        }
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/v3/rooms/liveDetail")).addAll(hashMap).asResponse(LiveDetailEntityV3.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(liveDetailEntityV3 -> apiCallback.onSuccess(liveDetailEntityV3),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getLiveDetail(String anchorId, Long currentUserId, String recordId, final ApiCallback<LiveDetailEntityV4> apiCallback) {
        // Builds one parameter map and shares it among the three requests merged below.
        Map<String, String> roomParams = buildRoomParams(anchorId, currentUserId, recordId);
        // merge subscribes to all three at once and forwards items in arrival order, which is why
        // the consumer tells them apart by type. Each source falls back to a non-null value on
        // error, so a failed request arrives as an empty object or list rather than as an error.
        return Observable.merge(getRoomBasicInfo(roomParams), getRoomPullInfo(roomParams), getRecommendInfo(roomParams)).observeOn(AndroidSchedulers.mainThread()).as(RxLife.asOnMain(apiCallback.getLifecycle())).subscribe(new Consumer<Object>() {
            // These fields live in the anonymous Consumer, so each getLiveDetail call gets its own
            // state.
            LiveDetailBasicEntity basic = null;
            LiveDetailRoomEntity room = null;
            List<LiveDetailRecommendEntity> recommends = null;
            int count = 0;

            // Each of the three requests emits once; the result is built after the third.
            @Override
            public void accept(Object obj) throws Exception {
                this.count++;
                if (obj instanceof LiveDetailBasicEntity) {
                    this.basic = (LiveDetailBasicEntity) obj;
                } else if (obj instanceof LiveDetailRoomEntity) {
                    this.room = (LiveDetailRoomEntity) obj;
                } else if (obj instanceof List) {
                    this.recommends = (List) obj;
                    // GreenLiveManager may shorten or otherwise reshape the recommendations before
                    // they are stored.
                    this.recommends = GreenLiveManager.INSTANCE.limitRecommend(this.recommends);
                }
                // The failure message fires only when all three slots are null after the third
                // item; any other third item produces a combined LiveDetailEntityV4.
                if (this.count == 3 && this.basic == null && this.room == null && this.recommends == null) {
                    apiCallback.onFailed(-1, "网络开了小差~");
                } else if (this.count == 3) {
                    apiCallback.onSuccess(LiveDetailEntityV4.build(this.basic, this.room, this.recommends));
                }
            }
        }, (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Fire-and-forget refresh of the gift cache. The sportId clamp writes the shared static, and
     * errors are dropped silently.
     */
    public Disposable getGifts() {
        if (sportId > 100) {
            sportId = 7;
        }
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + giftListUrl)).a("sportId", sportId).asResponseList(Gift.class).subscribeOn(Schedulers.io())
            .subscribe(list -> LiveApi.this.cacheGiftList(list),
                (ErrorConsumer) error -> {
                });
    }

    /**
     * The same request as getGifts, but the list goes to the callback first and is cached
     * afterwards.
     */
    public Disposable getGiftList(final ApiCallback<List<Gift>> apiCallback) {
        if (sportId > 100) {
            sportId = 7;
        }
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + giftListUrl)).a("sportId", sportId).asResponseList(Gift.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> LiveApi.this.deliverGiftList(apiCallback, list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable publishPost(AnchorPublish publishBean, final ApiCallback<CommunityPost> apiCallback) {
        // postingUrl is used as the whole URL with headers from addCommonHeaders, and type is
        // always sent as 2.
        yf.g_2 request = addCommonHeaders(yf.g_2.v(postingUrl)).a("content", publishBean.content).a("imgUrl", publishBean.imgUrl).a("postImgLists", publishBean.postImgLists).a("userId", publishBean.userId).a("videoUrl", publishBean.videoUrl).a("type", 2);
        // replyId and circleId are included only when positive, so 0 or a negative value omits
        // them.
        if (publishBean.replyId > 0) {
            request.a("replyId", publishBean.replyId);
        }
        if (publishBean.circleId > 0) {
            request.a("circleId", publishBean.circleId);
        }
        // On success notifyPublishSuccess also broadcasts the post on LiveEventBus.
        return request.asResponse(CommunityPost.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(communityPost -> LiveApi.notifyPublishSuccess(apiCallback, communityPost),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getHotMatchIndex(final HttpCallback<HotMatchResponse> httpCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/v1/rooms/index")).asResponse(HotMatchResponse.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(hotMatchResponse -> httpCallback.onSuccess(hotMatchResponse),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Reads the JSON saved by cacheGiftList. Any exception while reading or parsing returns an
     * empty list instead.
     */
    public List<Gift> loadCachedGifts() {
        List<Gift> gifts = new ArrayList<>();
        try {
            return JsonUtils2.jsonToList(MmkvStore.getString("LIVEGIFTLIST_KEY"), Gift.class);
        } catch (Exception e) {
            e.printStackTrace();
            return gifts;
        }
    }

    public Disposable getNotice(final ApiCallback<NoticeBean> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + noticeUrl)).asResponse(NoticeBean.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(noticeBean -> apiCallback.onSuccess(noticeBean),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Null or empty lists are skipped, so an empty server reply keeps the previously cached gifts.
     */
    public void cacheGiftList(List<Gift> list) {
        if (list != null && !list.isEmpty()) {
            MmkvStore.putString("LIVEGIFTLIST_KEY", JsonUtils2.toJson(list));
        }
    }

    public Disposable getOnlineAmount(String roomId, final ApiCallback<String> apiCallback) {
        // The count comes back as a String; the callback must parse it if it needs a number.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + roomOnlineAmountUrl)).a("roomId", roomId).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable cancelPackage(String articleId, String anchorId, String chatId, final HttpCallback<String> httpCallback) {
        // Takes the same three values as usePackage, sent to the cancel path.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/v1/package/cancel")).a("anchorId", anchorId).a("articleId", articleId).a("chatId", chatId).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(result -> httpCallback.onSuccess(result),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable reportUserWatch(String userId, String anchorId, long seconds, final ApiCallback<String> apiCallback) {
        // seconds is sent as decimal text under the key "second", so 90 becomes "90".
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + userWatchUrl)).a("anchorId", anchorId).a("second", seconds + "").a("userId", userId).asClass(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public void transferBt(String userId, int money, int type, final ApiCallback<BtBalance> apiCallback) {
        // The user key name comes from AppConstants.userIdKey, not a literal.
        getApi(yf.g_2.v(ApiClient.getBaseUrl() + livePathUrl)).a(AppConstants.userIdKey, userId).a("money", money).a("type", type).asResponse(BtBalance.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(btBalance -> apiCallback.onSuccess(btBalance),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Fetches the popular search terms; there are no parameters.
     */
    public Disposable getPopularSearch(final ApiCallback<List<LiveSearchPopular>> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/popular/search/list")).asResponseList(LiveSearchPopular.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public void recallChatMsg(String adminId, String userId, String roomId, String msgId, int leaveType, String time, final ApiCallback<String> apiCallback) {
        // An empty or null time defaults to the current time in milliseconds, used as sentTime.
        if (TextUtils.isEmpty(time)) {
            time = "" + System.currentTimeMillis();
        }
        // leaveType 1 uses the room-recall path with msgId. Any other value uses the per-user
        // path, which receives the same value under msgIds.
        if (leaveType == 1) {
            getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/v2.0/chat/recallChatRoom")).a("adminId", adminId).a("userId", userId).a("chatRoomId", roomId).a("msgId", msgId).a("sentTime", time).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
                .subscribe(result -> apiCallback.onSuccess(result),
                    (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
            return;
        }
        getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/v2.0/chat/recallChatRoom/user")).a("adminId", adminId).a("userId", userId).a("chatRoomId", roomId).a("msgIds", msgId).a("sentTime", time).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Mirror of cancelFollow, calling the provider's updateGift; without a provider it reports
     * code 0.
     */
    public void follow(String id, ApiCallback apiCallback) {
        if (getInfoApi() != null) {
            getInfoApi().updateGift(ParseUtils.parseInt(id), apiCallback);
        } else if (apiCallback != null) {
            apiCallback.onFailed(0, "关注失败");
        }
    }

    /**
     * Same userId rule as getActivityReward: the user key when logged in, "" otherwise.
     */
    public Disposable getRegRules(String activityId, final ApiCallback<List<LoginGift>> apiCallback) {
        String userId;
        if (UserSession.isLoggedIn()) {
            userId = getUserKey();
        } else {
            userId = "";
        }
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + regRuleUrl)).a("activityId", activityId).a("userId", userId).asResponseList(LoginGift.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Returns the full activity list that getLoginGifts searches for type "2".
     */
    public Disposable getTopActivities(final ApiCallback<List<LiveActivities>> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + activityTopUrl)).asResponseList(LiveActivities.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getLuckyBoxes(String userId, final ApiCallback<LuckyBoxGroup> apiCallback) {
        // Turns the box list into a LuckyBoxGroup with per-box index and flags, opened and enabled
        // counts, and the next and current boxes.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + boxListUrl)).a("userId", userId).asResponseList(LuckyBox.class).map(new Function<List<LuckyBox>, LuckyBoxGroup>() {
            @Override
            public LuckyBoxGroup apply(List<LuckyBox> list) {
                LuckyBoxGroup luckyBoxGroup = new LuckyBoxGroup();
                // A null or empty reply yields a group with an empty box list and every other
                // field left at its default.
                if (list == null || list.isEmpty()) {
                    luckyBoxGroup.setBoxes(new ArrayList<>());
                } else {
                    int enableCount = 0;
                    int openedCount = 0;
                    LuckyBox next = null;
                    LuckyBox previous = null;
                    LuckyBox current = null;
                    // Trace for statuses [1,2,3,3]: one opened, one enabled, box 2 becomes next
                    // and box 1 current. Box 3 is not marked next because next is already set, but
                    // it is marked last. With no status "3", next and current stay null.
                    for (int index = 0; index < list.size(); index++) {
                        LuckyBox box = list.get(index);
                        // Null entries are skipped, but the index still advances, so setIndex
                        // keeps list positions and previous holds the last non-null box.
                        if (box != null) {
                            box.setIndex(index);
                            if (box.getOpenStatus().equals("1")) {
                                openedCount++;
                            } else if (box.getOpenStatus().equals("2")) {
                                enableCount++;
                            } else if (box.getOpenStatus().equals("3") && next == null) {
                                // the first box with status 3 is the next one; the box before it is the current one
                                box.setNext(true);
                                if (previous == null) {
                                    next = box;
                                    current = next;
                                } else {
                                    current = previous;
                                    next = box;
                                }
                            }
                            if (index == list.size() - 1) {
                                box.setLast(true);
                            }
                            previous = box;
                        }
                    }
                    luckyBoxGroup.setBoxes(list);
                    luckyBoxGroup.setNext(next);
                    luckyBoxGroup.setEnableCount(enableCount);
                    luckyBoxGroup.setOpentCount(openedCount);
                    luckyBoxGroup.setCurrent(current);
                }
                return luckyBoxGroup;
            }
        }).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(luckyBoxGroup -> apiCallback.onSuccess(luckyBoxGroup),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getInviteActivities(String activityId, final ApiCallback<List<LiveActivitiesInvite>> apiCallback) {
        // Loads the share-invite entries for activityId from shareListUrl.
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + shareListUrl)).a("activityId", activityId).asResponseList(LiveActivitiesInvite.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public void getLuckyPkgs(String roomId, final ApiCallback<List<LuckyPkg>> apiCallback) {
        // void; the envelope list for roomId is delivered only while the RxLife lifecycle is
        // active.
        getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/v1/envelope/list")).a("roomId", roomId).asResponseList(LuckyPkg.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable receiveShareReward(String activityId, String ruleId, final HttpCallback<String> httpCallback) {
        // Always sends getUserKey, so a logged-out user sends the device id here.
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + shareReceiveUrl)).a("activityId", activityId).a("ruleId", ruleId).a("userId", getUserKey()).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(result -> httpCallback.onSuccess(result),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The caller gives the full URL, and a null map becomes empty. The reply is read as raw text
     * and parsed by the mapper below.
     */
    public Disposable getMatchGroups(String url, Map<String, String> map, final ApiCallback<MatchInfoGroup> apiCallback) {
        if (map == null) {
            map = new HashMap<>();
        }
        return getApi(yf.g_2.t(url)).addAll(map).asResponse(String.class).map(new Function<String, MatchInfoGroup>() {
            // Stamps each match with its date key in place; a null list passes through unchanged.
            private List<MatchInfo> assignMatchDate(List<MatchInfo> list, String date) {
                if (list == null) {
                    return list;
                }
                for (MatchInfo matchInfo : list) {
                    matchInfo.setMatchDate(date);
                }
                return list;
            }

            // Appends the matches under objects.matches. A missing object, empty text or the
            // literal "[]" adds nothing, as does a parse that yields no matches.
            private void appendMatches(List<MatchInfo> matchInfos, JSONObject objects, String date) {
                if (objects != null) {
                    Gson gson = new Gson();
                    String infos = objects.optString("matches");
                    if (!TextUtils.isEmpty(infos) && !infos.equals("[]")) {
                        List<MatchInfo> matches = gson.fromJson(infos, new TypeToken<ArrayList<MatchInfo>>() {}.getType());
                        if (matches == null || matches.isEmpty()) {
                            return;
                        }
                        assignMatchDate(matches, date);
                        matchInfos.addAll(matches);
                    }
                }
            }

            // The response lists its date keys under "keys"; each date holds finished, going and upcoming matches.
            @Override
            public MatchInfoGroup apply(String result) throws Exception {
                // Expected shape: {"keys":["d1",...],
                // "d1":{"finished":{...},"going":{...},"uncoming":{...}}, "startTime":...}. Each
                // date appends its finished, going and uncoming matches in that order.
                MatchInfoGroup matchInfoGroup = new MatchInfoGroup();
                List<MatchInfo> matchInfos = new ArrayList<>();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jSONObject = new JSONObject(result);
                    JSONArray jsonArray = jSONObject.optJSONArray("keys");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String date = jsonArray.optString(i);
                            JSONObject matchObject = jSONObject.optJSONObject(date);
                            // Each section has its own try block, so a malformed section skips
                            // only itself, not the rest of that date.
                            if (matchObject != null) {
                                try {
                                    appendMatches(matchInfos, matchObject.optJSONObject("finished"), date);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    appendMatches(matchInfos, matchObject.optJSONObject("going"), date);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                try {
                                    appendMatches(matchInfos, matchObject.optJSONObject("uncoming"), date);
                                } catch (Exception ignored) {}
                                // After each date, the last match accumulated so far is flagged. A
                                // date that adds nothing flags the previous date's last match
                                // again.
                                try {
                                    if (!matchInfos.isEmpty()) {
                                        MatchInfo matchInfo = matchInfos.get(matchInfos.size() - 1);
                                        if (matchInfo != null) {
                                            matchInfo.setLast(true);
                                        }
                                    }
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }
                            }
                        }
                    }
                    // startTime is recorded only when no match was found at all.
                    if (matchInfos.isEmpty()) {
                        try {
                            matchInfoGroup.setStartTime(jSONObject.optString("startTime"));
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                    // Reached only for a non-empty reply; an empty one returns a group whose match
                    // list was never set.
                    matchInfoGroup.setMatchInfos(matchInfos);
                }
                return matchInfoGroup;
            }
        }).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(matchInfoGroup -> apiCallback.onSuccess(matchInfoGroup),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getBannerList(String position, final ApiCallback<List<CommonBannerInfo>> apiCallback) {
        // client is always "APP/H5", and only position changes between calls.
        return getApi(yf.g_2.t(ApiClient.getBaseUrl() + bannerPositionUrl)).a("client", "APP/H5").a("position", position).asResponseList(CommonBannerInfo.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(list -> apiCallback.onSuccess(list),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getMatchDetail(String matchId, final ApiCallback<MatchItemBean> apiCallback) {
        // Captured once so the debug log lines for this request share one timestamp.
        final String requestTime = "" + System.currentTimeMillis();
        return getApi(yf.g_2.t(matchDetailLiteUrl)).a("id", matchId).a("userId", ApiClient.loadUserId()).asResponse(MatchItemBean.class).map(new Function<MatchItemBean, MatchItemBean>() {
            @Override
            public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                // focus becomes 1 when FollowCache records the match, by match id, sport id, user
                // id and device id, as followed, and 0 otherwise.
                if (FollowCache.hasFollowed(matchItemBean.getMatchId(), matchItemBean.sportId, ApiClient.loadUserId(), ApiClient.getDeviceId())) {
                    matchItemBean.setFocus(1);
                } else {
                    matchItemBean.setFocus(0);
                }
                return matchItemBean;
            }
        }).map(new Function<MatchItemBean, MatchItemBean>() {
            @Override
            public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                // With debug logging on, the whole parsed bean is serialised to JSON and logged.
                if (LogUtils.isDebug) {
                    if (matchItemBean == null) {
                        LogUtils.logWarn(requestTime + ", end matchItemBean: is null\n");
                    } else {
                        LogUtils.logWarn(requestTime + ", end matchItemBean:" + new Gson().toJson(matchItemBean) + "\n");
                    }
                }
                return matchItemBean;
            }
        }).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(matchItemBean -> apiCallback.onSuccess(matchItemBean),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getApplyResult(final HttpCallback<String> httpCallback) {
        // Same request as getApplyResultSimple, delivered to an HttpCallback.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + applyResultUrl)).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(result -> httpCallback.onSuccess(result),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public void getRegisterActivities(final ApiCallback<RegisterMoneyActivities> apiCallback) {
        // Fetches the cash-activity info for the current user; there are no parameters.
        getApi(yf.g_2.t(ApiClient.getBaseUrl() + cashActivityUrl)).asResponse(RegisterMoneyActivities.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(registerMoneyActivities -> apiCallback.onSuccess(registerMoneyActivities),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getApplyResultSimple(final ApiCallback<String> apiCallback) {
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + applyResultUrl)).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getNextNoticeMatch(String anchorId, final ResultCallback<NextNoticeMatch> resultCallback) {
        // Schedules its own threads and is not lifecycle-bound; the caller must dispose it.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/anonymous/next/notice/match")).a("anchorId", anchorId).asResponse(NextNoticeMatch.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(nextNoticeMatch -> resultCallback.onSuccess(nextNoticeMatch),
                (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getAnchorOrders(String anchorId, final ResultCallback<List<AnchorAppointment>> resultCallback) {
        // Same scheduling as getNextNoticeMatch; the caller owns the returned Disposable.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/v1/anchor/order/list")).a("anchorId", anchorId).asResponseList(AnchorAppointment.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> resultCallback.onSuccess(list),
                (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getNobilityInfo(final ApiCallback<VipConfig> apiCallback) {
        // Loads the nobility configuration; there are no parameters.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/nobility/info")).asResponse(VipConfig.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(vipConfig -> apiCallback.onSuccess(vipConfig),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getAnchorDetail(String userId, final HttpCallback<AnchorDetailEntity> httpCallback) {
        // Uses anchorDetailByIdUrl with the caller's userId.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + anchorDetailByIdUrl)).a("userId", userId).asResponse(AnchorDetailEntity.class).as(RxLife.asOnMain(httpCallback.getLifecycle()))
            .subscribe(anchorDetailEntity -> httpCallback.onSuccess(anchorDetailEntity),
                (ErrorConsumer) error -> httpCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable openNobility(String anchorId, String chatId, String nobilityId, final ApiCallback<String> apiCallback) {
        // anchorId, chatId and nobilityId go to the open path; the reply is delivered as a String.
        return getApi(yf.g_2.t(ApiClient.getLiveBaseUrl() + "/nobility/open")).a("anchorId", anchorId).a("chatId", chatId).a("nobilityId", nobilityId).asResponse(String.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(result -> apiCallback.onSuccess(result),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getAnchor(final ApiCallback<Anchor> apiCallback) {
        // Applies the same lifecycle split as getHotMatches to the anchor-types request.
        if (apiCallback.getLifecycle() != null) {
            return getAnchorTypes().as(RxLife.asOnMain(apiCallback.getLifecycle()))
                .subscribe(anchor -> apiCallback.onSuccess(anchor),
                    (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
        }
        return getAnchorTypes().observeOn(AndroidSchedulers.mainThread())
            .subscribe(anchor -> apiCallback.onSuccess(anchor),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public void getNotifications(final ApiCallback<NotificationEntity> apiCallback) {
        // Asks for page 1 with a page size of 100; notices beyond that are not fetched here.
        getApi(yf.g_2.t(ApiClient.getBaseUrl() + bellsListUrl)).a("pageSize", 100).a("pageno", 1).asResponse(NotificationEntity.class).as(RxLife.asOnMain(apiCallback.getLifecycle()))
            .subscribe(notificationEntity -> apiCallback.onSuccess(notificationEntity),
                (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The callback runs before the LiveEventBus post. If onSuccess throws, the post is skipped and
     * the error path runs instead.
     */
    private static void notifyPublishSuccess(ApiCallback apiCallback, CommunityPost communityPost) throws Exception {
        apiCallback.onSuccess(communityPost);
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).post(communityPost);
    }

    /**
     * Delivery comes before caching, so a throw from onSuccess leaves the cache unchanged.
     */
    private void deliverGiftList(ApiCallback<List<Gift>> apiCallback, List<Gift> list) throws Exception {
        apiCallback.onSuccess(list);
        cacheGiftList(list);
    }
}
