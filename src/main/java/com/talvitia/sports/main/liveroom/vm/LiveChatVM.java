/*
 * View model for the live room chat panel. Each public method sends one request through LiveApi,
 * ImApi or BannerApi and posts the result into its own LiveData field, which the UI observes.
 * Outgoing messages go through checkMsg: the content is sent for a length check, the server's
 * fields are copied back into the body, and handleMsgLink splits any link text before a Resource
 * reaches msgCheckData. Point and balance changes from updateUserInfo and sendGift are written
 * into the UserInfo held by UserSession and saved. The hasTxtColor, hasBarrage and hashorn flags
 * record the outcome of the color, barrage and horn requests.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.ChatUserInfo;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.GiftPointLive;
import com.talvitia.sports.baselib.data.live.HornBean;
import com.talvitia.sports.baselib.data.live.NoticeBean;
import com.talvitia.sports.baselib.data.live.UserVipInfo;
import com.talvitia.sports.baselib.data.live.data.entity.VipConfig;
import com.talvitia.sports.baselib.data.match.BarrageList;
import com.talvitia.sports.baselib.data.match.ChatTxtColor;
import com.talvitia.sports.baselib.data.match.LivePackData;
import com.talvitia.sports.baselib.entity.GiftType;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.im.entity.MsgCheckResult;
import com.talvitia.sports.common.im.ImApi;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.data.ChatRoomIdentity;

import app.config.ApiClient;
import app.config.ErrorConsumer;

import app.api.LiveApi;

import callback.ApiCallback;
import http.HttpCallback;

import yf.g_2;

import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

import menu.BannerApi;

/**
 * description:直播聊天相关VM
 */
public class LiveChatVM extends BaseViewModel {
    LiveApi api;
    ImApi imHttpApi;

    /**
     * Used only by getChatRoomTopBanner.
     */
    private BannerApi commonApi;

    public MutableLiveData<List<LivePackData>> packsData;

    public MutableLiveData<List<Gift>> giftsData;

    /**
     * Each Resource carries the gift type as its extra, on both success and failure, so the
     * observer knows which currency changed.
     */
    public MutableLiveData<Resource<GiftPointLive>> giftPointData;

    public MutableLiveData<UserInfo> userPointData;

    /**
     * Receives only the failure message from sendNormalDanMu; a successful send posts nothing
     * here.
     */
    public MutableLiveData<String> danmaData;

    public MutableLiveData<ChatUserInfo> muteUserDate;

    public MutableLiveData<UserVipInfo> userVipData; // 用户vip等级数据

    public MutableLiveData<ChatTxtColor> chatColorData; // 用户聊天颜色配置数据

    /**
     * Every answer from getBarrageData posts a list here, and that list is empty on failure or
     * when the response is empty.
     */
    public MutableLiveData<List<LivePackData>> barrageData; //只有在请求返回时通知的数据

    public MutableLiveData<List<HornBean>> hornInfo; //只有在请求返回时通知的数据

    /**
     * Set by getUserIdentity: 0 means no special rights, 1 room manager, 2 admin and 3 anchor.
     */
    public MutableLiveData<Integer> identityData; //用户身份数据

    /**
     * The extra is set to the checked ChatMsgBody on both success and error, so an observer can
     * match a rejection to its message.
     */
    public MutableLiveData<Resource<ChatMsgBody>> msgCheckData;

    public MutableLiveData<Resource<NoticeBean>> noticeData; //直播间公告

    public LiveDataWrap<CommonBannerInfo> topBannerData;

    /**
     * Set true once getChatColors receives a non-null response, even when that response holds no
     * colors, and reset to false on failure.
     */
    public boolean hasTxtColor = false;

    public boolean hasBarrage = false;

    public boolean hashorn = false;

    public LiveChatVM(@NonNull Application application) {
        super(application);
        api = new LiveApi();
        imHttpApi = new ImApi();
        commonApi = new BannerApi();
        packsData = new MutableLiveData<>();
        giftsData = new MutableLiveData<>();
        danmaData = new MutableLiveData<>();
        muteUserDate = new MutableLiveData<>();
        userVipData = new MutableLiveData<>();
        chatColorData = new MutableLiveData<>();
        barrageData = new MutableLiveData<>();
        identityData = new MutableLiveData<>();
        giftPointData = new MutableLiveData<>();
        userPointData = new MutableLiveData<>();
        msgCheckData = new MutableLiveData<>();
        noticeData = new MutableLiveData<>();
        hornInfo = new MutableLiveData<>();
        topBannerData = new LiveDataWrap<>();
    }

    /**
     * Maps a uid of 0 to null; fillQuery then writes the text "null" into the URL in place of 0.
     */
    private Long getUid() {
        Long uid = UserSession.getUid2();
        if (uid == 0) {
            uid = null;
        }
        return uid;
    }

    /**
     * Uses the "LIVE_CHAT_ROOM" chat room and no group id, so the group length added to the check
     * is 0.
     */
    public void checkMsg(ChatMsgBody body) {
        checkMsg(body, "LIVE_CHAT_ROOM", null);
    }

    /**
     * 判断AT信息是否包含有我自己
     *
     * @param atUsers 被AT的人，json格式
     */
    public boolean containSelf(String atUsers) {
        // Returns false on empty input, for guests, and when the cached user has no uid.
        if (!TextUtils.isEmpty(atUsers)) {
            if (UserSession.isLoggedIn()) {
                UserInfo info = UserSession.getUserInfo();
                if (info != null && info.getUid() != null) {
                    String uid = "" + info.getUid();
                    // A cheap substring test comes first to skip the Gson parse for most messages,
                    // but it can match wrongly: uid 12 is found inside ["123"]. The parse below
                    // then checks for an exact element, so that case returns false.
                    if (atUsers.contains(uid)) { // 可能包含我自己
                        try {
                            Gson gson = new Gson();
                            List<String> list = gson.fromJson(atUsers, new TypeToken<List<String>>() {
                            }.getType());
                            if (list != null && list.contains(uid)) { //包含我自己
                                return true;
                            }
                        } catch (Exception e) {
                            // A malformed JSON list is printed and the method falls through to
                            // return false.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取礼物列表  先使用本地缓存数据，再请求网络数据
     */
    public void getGifts() {
        // The cached list is posted first so the gift panel can fill at once. A non-null network
        // list then replaces it. A null list or a failure leaves the cached value in place.
        List<Gift> ls = api.loadCachedGifts();
        if (ls != null && ls.size() > 0) {
            giftsData.setValue(ls);
        }
        api.getGiftList(new ApiCallback<List<Gift>>(this) {
            @Override
            public void onSuccess(List<Gift> data) {
                if (data != null) {
                    giftsData.setValue(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * Returns the first non-null entry whose article type is 3 and whose user status is 1. Returns
     * null for a null or empty list, or when no entry matches.
     */
    public LivePackData getMoute(List<LivePackData> props) {
        if (props != null && !props.isEmpty()) {
            for (LivePackData data : props) {
                if (data != null && 3 == data.getArticleType()) {
                    if (1 == data.getUserStatus()) {
                        return data;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 处理信息链接解析
     */
    public void handleMsgLink(ChatMsgBody body) {
        // Works only when isLink is "1" and the content contains the "**" marker; otherwise the
        // body is left unchanged.
        if (body != null) {
            if ("1".equals(body.getIsLink())) {
                String content = body.getContent();
                if (!TextUtils.isEmpty(content) && content.contains("**")) { // 以**分割，第二段为链接
                    // Example: "abc**LINK**de**f" becomes prefix "abc", link "LINK" and suffix
                    // "def". Java's split drops trailing empty parts, so "abc**" gives ["abc"] and
                    // "abc" becomes the link with no prefix. Content that is only "**" gives an
                    // empty array, which the length check skips.
                    String[] split = content.split("\\*\\*");
                    if (split != null && split.length > 0) {
                        String suffix = "";
                        if (split.length == 1) {
                            body.setLink(split[0]);
                        } else {
                            body.setPreLink(split[0]);
                            body.setLink(split[1]);
                            for (int i = 2; i < split.length; i++) { //其余部分拼接为后缀
                                suffix = suffix + ValueUtils.nonNullString(split[i]);
                            }
                            body.setSufLink(suffix);
                        }
                    }
                }
            }
        }
    }

    public void sendNormalDanMu(String createUserId, String anchorId, String chatId, String message) {
        // Raw map of form fields for the barrage-create endpoint. The caller supplies all four ids
        // as strings.
        Map additionParams = new HashMap();
        additionParams.put("barrageContent", message);
        additionParams.put("chatId", chatId);
        additionParams.put("createUserId", createUserId);
        additionParams.put("anchorId", anchorId);
        // 请求
        api.postGeneric(ApiClient.getLiveBaseUrl() + LiveApi.barrageCreateUrl, additionParams, String.class,
                new ApiCallback<String>(this) {

                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        danmaData.setValue(msg);
                    }
                });
    }

    /**
     * 更新用户信息(积分，球钻)
     */
    public void updateUserInfo() {
        // Nothing is requested when no user is cached in UserSession.
        if (UserSession.getUserInfo() != null) {
            // fillQuery puts the current uid (or "null") into the "{userId}" placeholder of the
            // user-info URL before the request is built.
            api.getApi(g_2.t(fillQuery(LiveApi.userInfoUrl, "userId", getUid())))
                    .asResponse(UserInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(userInfoBean -> {
                        if (userInfoBean != null) {
                            UserInfo userInfo = UserSession.getUserInfo();
                            if (userInfo != null) {
                                // Only the integral amount and balance are taken from the
                                // response. Every other field of the cached user is kept.
                                userInfo.setIntegralAmount(userInfoBean.getIntegralAmount());
                                String balance = userInfoBean.getBalance();
                                // 保存前将余额乘以100
                                userInfo.setBalance((ParseUtils.parseDouble(balance) * 100.0) + "");
                                // Saved before posting, so observers that read UserSession see the
                                // new values.
                                UserSession.saveUserInfo(userInfo);
                                userPointData.setValue(userInfo);
                            }
                        }
                    }, (ErrorConsumer) error -> {

                    });
        }
    }

    public void checkMsg(ChatMsgBody body, String chatRoom, String groupId) {
        if (body == null) {
            return;
        }
        int groupLength = 0;
        // The group id plus one separator character counts toward the length limit: groupId "abc"
        // adds 4, and a null or empty id adds 0.
        if (groupId != null && !groupId.isEmpty()) { //有群组时长度要加1
            groupLength = groupId.length() + 1;
        }
        imHttpApi.checkMsgLength(body.getContent(), groupLength, new ApiCallback<MsgCheckResult>(this) {
            @Override
            public void onSuccess(MsgCheckResult data) {
                // A message passes when the server reports success, and also whenever no user is
                // cached, whatever the check result says.
                if (data != null && (data.isSuccess() || UserSession.getUserInfo() == null)) { //校验成功则放行，未登录的用户也放行
                    Resource<ChatMsgBody> resource = new Resource<>();
                    // User id and nickname are replaced only by non-empty server values. Content,
                    // sign, push time and the link flag are always taken from the server.
                    if (!TextUtils.isEmpty(data.getUserId())) {
                        body.setUserId(data.getUserId());
                    }
                    if (!TextUtils.isEmpty(data.getNickname())) {
                        body.setNickName(data.getNickname());
                    }
                    body.setContent(data.getContent());
                    body.setSign(data.getSign());
                    body.setPushTime(data.getPushTime());
                    body.setIsLink(data.getIsLink());
                    // Must run after setIsLink, because handleMsgLink reads that flag to decide
                    // whether to split the content.
                    handleMsgLink(body);
                    resource.setData(body);
                    resource.setExtra(body);
                    msgCheckData.setValue(resource);
                } else { //按失败处理
                    // Integer.MIN_VALUE marks a rejection by the check, as opposed to a request
                    // failure. A null result passes an empty message, which onFailed replaces with
                    // the default text.
                    onFailed(Integer.MIN_VALUE, data != null ? data.getDesc() : "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<ChatMsgBody> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "发送消息失败" : msg);
                resource.setExtra(body);
                msgCheckData.setValue(resource);
            }
        }, chatRoom);
    }

    private String fillQuery(String source, String key, Long value) {
        // String.replace swaps every "{key}" occurrence. Example: "/user/{userId}" with 42 gives
        // "/user/42".
        return source.replace("{" + key + "}", String.valueOf(value));
    }

    /**
     * 获取用户数据
     */
    public void checkMute(String anchorId, String userId) {
        // Only a non-null result is posted to muteUserDate. A failure leaves the previous value.
        api.getChatUserInfo(anchorId, userId, new ApiCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                if (data != null) {
                    muteUserDate.setValue(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public void getBarrageData() {
        api.getBarrageColors(new ApiCallback<BarrageList>(this) {
            @Override
            public void onSuccess(BarrageList data) {
                if (data != null) {
                    // A null response posts an empty list but leaves hasBarrage as it was. Only
                    // onFailed resets it.
                    hasBarrage = true;
                    // 更新数据
                    List<LivePackData> barrageList = data.getProps();
                    if (barrageList != null) {
                        barrageData.setValue(barrageList);
                    } else {
                        barrageData.setValue(new ArrayList<>());
                    }
                } else {
                    barrageData.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hasBarrage = false;
                barrageData.setValue(new ArrayList<>());
            }
        });
    }

    public void getCancelProp(String chatId, String chatCreatUserId, String userPack, HttpCallback<String> callback) {
        // Only forwards to LiveApi. The result goes to the caller's callback, not to any LiveData
        // here.
        api.cancelPackage(chatId, chatCreatUserId, userPack, callback);
    }

    public void getChatColors() {
        api.getNobilityColor(new ApiCallback<ChatTxtColor>(this) {
            @Override
            public void onSuccess(ChatTxtColor data) {
                if (data != null) {
                    List<ChatTxtColor.ColorList> colorLists = data.getList();
                    hasTxtColor = true;
                    // The data is posted only when its color list is non-empty, even though
                    // hasTxtColor was already set true above.
                    if (colorLists != null && !colorLists.isEmpty()) {
                        chatColorData.setValue(data);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hasTxtColor = false;
            }
        });
    }

    public void getChatRoomTopBanner() {
        // Only the first banner is shown. An empty list, a null first entry or a failure leaves
        // topBannerData unchanged.
        commonApi.fetchBannersAsync(8, new ApiCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                if (data != null && !data.isEmpty()) {
                    //只显示第一个
                    CommonBannerInfo bannerInfo = data.get(0);
                    if (bannerInfo != null) {
                        topBannerData.setData(bannerInfo);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public void getHornInfo() {
        api.getHornBeans(new ApiCallback<List<HornBean>>(this) {
            @Override
            public void onSuccess(List<HornBean> data) {
                // A null list posts nothing and leaves hashorn as it was. Only a failure sets it
                // to false.
                if (data != null) {
                    hornInfo.setValue(data);
                    hashorn = true;
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hashorn = false;
            }
        });
    }

    /**
     * 获取直播间公告
     */
    public void getLiveNotice() {
        api.getNotice(new ApiCallback<NoticeBean>(this) {
            @Override
            public void onSuccess(NoticeBean data) {
                // An empty or missing notice text is routed to onFailed with code -1 and an empty
                // message, so observers always get a Resource, whether data or error.
                if (data != null && !TextUtils.isEmpty(data.getValue())) {
                    data.getValue();
                    Resource<NoticeBean> resource = new Resource<>();
                    resource.setData(data);
                    noticeData.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<NoticeBean> resource = new Resource<>();
                resource.setError(code, msg);
                noticeData.setValue(resource);
            }
        });
    }

    public void getPacks() {
        // No extra parameters are sent. The response is parsed as a list of LivePackData, and only
        // a non-null list is posted.
        api.getRequestList(ApiClient.getLiveBaseUrl() + LiveApi.packageListUrl, null, LivePackData.class,
                new ApiCallback<List<LivePackData>>(this) {
                    @Override
                    public void onSuccess(List<LivePackData> data) {
                        if (data != null) {
                            packsData.setValue(data);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    /**
     * 获取用户身份信息
     */
    public void getUserIdentity(String chatId, String userId) {
        api.getRoomUserRights(chatId, userId, new ApiCallback<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity data) {
                int type = 0;
                if (data != null) {
                    //依次判断管理员、主播、房管
                    if ("true".equals(data.getIsAdmin())) { //管理员身份
                        type = 2;
                    } else if ("true".equals(data.getIsAnchor())) { //主播
                        type = 3;
                    } else if ("true".equals(data.getIsRoomManager())) { //普通房管
                        type = 1;
                    }
                }
                identityData.setValue(type);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure posts 0, the same as a user with no special rights.
                identityData.setValue(0);
            }
        });
    }

    public void getUserProp(String chatId, String chatCreatUserId, String userPack, HttpCallback<String> callback) {
        // Only forwards to LiveApi's usePackage. The result reaches only the caller's callback.
        api.usePackage(chatId, chatCreatUserId, userPack, callback);
    }

    public void getUserVipInfo() {
        api.getNobilityInfo(new ApiCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                if (data != null) {
                    UserVipInfo vip = data.getNobility();
                    if (vip != null) { //设置vip信息
                        userVipData.setValue(vip);
                    } else {
                        // A missing nobility entry posts null so observers can clear the VIP
                        // display. A null response or a failure posts nothing.
                        userVipData.setValue(null);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
    /**
     * 赠送礼物（积分，球钻）
     */
    public void sendGift(int ownerId, String giftId, String wxAppId, String userId, String name,
                         int type) {

        // The gift type and owner id are sent as their decimal strings.
        api.giveGift(userId, giftId, wxAppId, name, type + "", ownerId + "", new ApiCallback<GiftPointLive>(this) {
            @Override
            public void onSuccess(GiftPointLive data) {
                if (data != null) {
                    // The default of -1 means a missing or unparsable amount skips the session
                    // update below, but the result is still posted.
                    long currentPoint = ParseUtils.parseLongOrDefault(data.getLeftAmount(), -1L);
                    //更新用户数据
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo != null && currentPoint >= 0) {//可以正常更新数据
                        // Ball tickets update the integral amount, narrowed to int. Ball diamonds
                        // update the balance as a whole-number string. Any other type saves the
                        // user unchanged.
                        if (type == GiftType.type_qiupiao) { //球票数量
                            userInfo.setIntegralAmount((int) currentPoint);
                        } else if (type == GiftType.type_qiuzuan) { //球钻
                            userInfo.setBalance(currentPoint + "");
                        }
                        UserSession.saveUserInfo(userInfo);
                    }
                    Resource<GiftPointLive> resource = new Resource<>();
                    resource.setData(data);
                    resource.setExtra(type);
                    giftPointData.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<GiftPointLive> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试！" : msg);
                resource.setExtra(type);
                giftPointData.setValue(resource);
            }
        });
    }

    /**
     * 发送大喇叭消息
     */
    public void sendHornMsg(String chatId, String chatCreateUserId, String userId, String messageAppId,
                            String msg, String pad, HttpCallback<List<HornBean>> callback) {
        // Only forwards to LiveApi's useHorn. The horn list reaches only the caller's callback.
        api.useHorn(chatId, chatCreateUserId, userId, messageAppId, msg, pad, callback);
    }

    /**
     * 发送特殊弹幕
     */
    public void sendSpecialDanMu(String chatId, String chatCreateUserId, String userId, String
            messageAppId, String msg, String pack, HttpCallback<String> callback) {
        // LiveApi's useBarrage takes messageAppId first, so the arguments are reordered here.
        api.useBarrage(messageAppId, chatId, chatCreateUserId, userId, msg, pack, callback);
    }

}
