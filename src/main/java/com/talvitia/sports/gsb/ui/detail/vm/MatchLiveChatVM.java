/*
 * Backs a match live-chat screen: each public method sends one request through LiveApi, ImApi or
 * BannerApi and publishes the outcome into one of the MutableLiveData or LiveDataWrap fields that
 * the UI observes. Several callbacks also write back into UserSession, so the session user's
 * points, balance and wealth change as a side effect. The three has flags record whether the
 * colour, entrance-text and horn lists have loaded, and only their loaders' callbacks set them.
 * checkMsg and handleMsgLink form one pipeline: the server-checked content is copied onto the
 * message body, then split into link parts, then posted to msgCheckData.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.UserWealth;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.data.live.ChatUserInfo;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.GiftPointMatch;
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

import http.HttpCallback;
import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

import menu.BannerApi;

import com.rxjava.rxlife.RxLife;

public class MatchLiveChatVM extends BaseViewModel {
    LiveApi api;
    ImApi imHttpApi = new ImApi();
    private BannerApi commonApi = new BannerApi();

    public MatchLiveChatVM(@NonNull Application application) {
        super(application);
        api = new LiveApi();
        // Field initializers, including indexVM = null further down, run before this body, so the
        // IndexVM created here is the value that remains.
        indexVM = new IndexVM(application);
    }

    public MutableLiveData<List<LivePackData>> packsData = new MutableLiveData<>();

    public MutableLiveData<List<Gift>> giftsData = new MutableLiveData<>();//礼物列表
    public MutableLiveData<Resource<GiftPointMatch>> giftPointDataMatch = new MutableLiveData<>();

    public MutableLiveData<UserInfo> userPointData = new MutableLiveData<>();//更新用户

    public MutableLiveData<String> danmaData = new MutableLiveData<>();

    public MutableLiveData<ChatUserInfo> muteUserDate = new MutableLiveData<>();

    public MutableLiveData<UserVipInfo> userVipData = new MutableLiveData<>();

    public MutableLiveData<ChatTxtColor> chatColorData = new MutableLiveData<>();

    public MutableLiveData<List<LivePackData>> barrageData = new MutableLiveData<>();//入场文字

    public MutableLiveData<List<HornBean>> hornInfo = new MutableLiveData<>();//角号信息

    public MutableLiveData<Integer> identityData = new MutableLiveData<>();//角色信息

    public MutableLiveData<Resource<ChatMsgBody>> msgCheckData = new MutableLiveData<>();//消息体信息-聊天信息

    public MutableLiveData<Resource<NoticeBean>> noticeData = new MutableLiveData<>();//公告信息

    public LiveDataWrap<CommonBannerInfo> topBannerData = new LiveDataWrap<>();//顶部banner

    /**
     * Each flag is set true only by its loader's success path and set back to false by that
     * loader's failure path; nothing else clears them.
     */
    public boolean hasTxtColor = false;//是否已获取弹幕色彩信息
    public boolean hasBarrage = false;//是否已获取入场文字信息
    public boolean hashorn = false;//是否已获取到喇叭信息


    /**
     * Turns the session's 0 uid into null; any other value is returned unchanged.
     */
    private Long getUid() {
        Long uid = UserSession.getUid2();
        if (uid == 0) {
            uid = null;
        }
        return uid;
    }

    public IndexVM indexVM = null;

    /**
     * Uses the LIVE_CHAT_ROOM room tag and no target, so ationCount stays 0.
     */
    public void checkMsg(ChatMsgBody body) {
        checkMsg(body, "LIVE_CHAT_ROOM", null);
    }

    /**
     * 检查消息内容，结果通过 msgCheckData 回传
     *
     * @param body     待检查的消息
     * @param chatRoom 聊天室标识
     * @param targetId 接收方ID（可选）
     */
    public void checkMsg(ChatMsgBody body, String chatRoom, String targetId) {
        if (body == null) return;
        // Passes the target id's length plus one to checkMsgLength along with the content, e.g.
        // target "1234" gives 5; a null or empty target gives 0.
        int ationCount = 0;
        if (targetId != null && !targetId.isEmpty()) {
            ationCount = targetId.length() + 1;
        }
        imHttpApi.checkMsgLength(body.getContent(), ationCount, new ApiCallback<MsgCheckResult>(this) {
            @Override
            public void onSuccess(MsgCheckResult data) {
                // Only a non-null result whose isSuccess is true counts; anything else goes to
                // onFailed below with Integer.MIN_VALUE and the server's desc, or with an empty
                // message when the result itself is null.
                if (data != null && data.isSuccess()) {
                    Resource<ChatMsgBody> resource = new Resource<>();
                    // The server's user id and nickname replace the body's values only when they
                    // are non-empty, while content, sign, push time and the link flag are always
                    // overwritten.
                    if (!TextUtils.isEmpty(data.getUserId())) {
                        body.setUserId(data.getUserId());
                    }
                    if (!TextUtils.isEmpty(data.getNickname())) {
                        body.setNickName(data.getNickname());
                    }
                    // setContent and setIsLink must run before handleMsgLink, because it reads
                    // both to decide whether and how to split.
                    body.setContent(data.getContent());
                    body.setSign(data.getSign());
                    body.setPushTime(data.getPushTime());
                    body.setIsLink(data.getIsLink());
                    // 按 ** 拆分出链接及其前后文案
                    handleMsgLink(body);
                    resource.setSuccess(body);
                    // The body itself is attached as the flag on both the success and the failure
                    // path, so every result carries the message it belongs to.
                    resource.setChatRoomFlag(body);
                    msgCheckData.setValue(resource);
                } else {
                    onFailed(Integer.MIN_VALUE, data != null ? data.getDesc() : "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<ChatMsgBody> resource = new Resource<>();
                // An empty message falls back to the default failure text, which is what the
                // null-result MIN_VALUE path receives.
                resource.setError(code, TextUtils.isEmpty(message) ? "发送消息失败" : message);
                resource.setChatRoomFlag(body);
                msgCheckData.setValue(resource);
            }
        }, chatRoom);
    }


    /**
     * 判断所有者是否为自己
     */
    public boolean containSelf(String ownerUserIds) {
        // Returns false without parsing for an empty id list, a logged-out user, or a session user
        // with no uid.
        if (TextUtils.isEmpty(ownerUserIds)) return false;
        if (!UserSession.isLoggedIn()) return false;
        UserInfo userInfo = UserSession.getUserInfo();
        if (null == userInfo || null == userInfo.getUid()) return false;
        String mId = userInfo.getUid() + "";
        // The substring test only rejects early and can pass falsely, e.g. uid 12 inside ["123"],
        // which is why the exact list check follows.
        if (!ownerUserIds.contains(mId)) return false;

        List<String> ownerUserIdList = null;
        // Expects a JSON array of strings; malformed input is logged and leaves the list null,
        // which gives false.
        try {
            Gson gson = new Gson();
            ownerUserIdList = gson.fromJson(ownerUserIds, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == ownerUserIdList || !ownerUserIdList.contains(mId)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Publishes the package list only when it is non-null; failures are ignored, so packsData
     * keeps its previous value.
     */
    public void getPacks() {
        api.getRequestList(ApiClient.getLiveBaseUrl() + LiveApi.packageListUrl, null,
                LivePackData.class, new ApiCallback<List<LivePackData>>(this) {
                    @Override
                    public void onSuccess(List<LivePackData> data) {
                        if (data != null) {
                            packsData.setValue(data);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }

    /**
     * Returns the first entry with article type 3 and user status 1, skipping null entries; a null
     * or empty list, or no match, gives null.
     */
    public LivePackData getMoute(List<LivePackData> packInfoList) {
        if (null == packInfoList || packInfoList.isEmpty()) return null;
        for (LivePackData info : packInfoList) {
            if (null == info) {
                continue;
            }
            if (3 == info.getArticleType() && 1 == info.getUserStatus()) {
                return info;
            }
            continue;
        }
        return null;
    }

    public void getGifts() {
        //先从缓存加载礼物列表（如果有）
        List<Gift> cachedGifts = api.loadCachedGifts();
        // A non-empty cache is published at once, so observers may receive two values: the cached
        // list first and then the network list. An empty or missing cache publishes nothing.
        if (cachedGifts != null && cachedGifts.size() > 0) {
            giftsData.setValue(cachedGifts);
        }

        // 从接口获取最新礼物列表
        api.getGiftList(new ApiCallback<List<Gift>>(this) {
            @Override
            public void onSuccess(List<Gift> data) {
                // A null response or a failure leaves whatever the cache published in place.
                if (data != null) {
                    giftsData.setValue(data);// 如果返回的数据不为null，更新UI
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * 更新用户点
     */
    public void updateUserInfo() {
        // Does nothing when the session has no user.
        UserInfo info = UserSession.getUserInfo();
        if (null == info) return;
        // fillQuery swaps the {userId} placeholder for getUid(); RxLife.asOnMain delivers the
        // result on the main thread and binds the subscription to this ViewModel's scope.
        api.getApi(yf.g_2.t(fillQuery(LiveApi.userInfoUrl, "userId", getUid()))).asResponse(UserInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe((itInfo) -> {
                    if (null != itInfo) {
                        // The session user is read again here instead of reusing info, and the
                        // update is dropped if the session was cleared while the request ran; only
                        // the integral amount and the balance are copied.
                        UserInfo ref = UserSession.getUserInfo();
                        if (ref == null) return;

                        ref.setIntegralAmount(itInfo.getIntegralAmount());
                        // balance 从 "0.04" 转为 "4.0"
                        double yuan = ParseUtils.parseDouble(itInfo.getBalance());  // 0.04 元
                        // Math.round returns a long that is widened to double, so the stored
                        // string carries ".0", e.g. "2.5" becomes 250.0 and is saved as "250.0".
                        double cent = Math.round(yuan * 100);  // 4.0 分
                        ref.setBalance(cent + "");
                        UserSession.saveUserInfo(ref);
                        userPointData.setValue(ref);
                    }
                }, (ErrorConsumer) s -> {
                    // 忽略错误
                });

    }

    //发送普通弹幕
    public void sendNormalDanMu(String createUserId, String anchorId, String chatId, String content) {
        // Success is ignored; only a failure writes its error text to danmaData, so that LiveData
        // carries nothing but error messages.
        Map p = new HashMap<>();
        p.put("barrageContent", content);
        p.put("chatId", chatId);
        p.put("createUserId", createUserId);
        p.put("anchorId", anchorId);
        api.postGeneric(ApiClient.getLiveBaseUrl() + LiveApi.barrageCreateUrl, p, String.class, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String errMsg) {
                danmaData.setValue(errMsg);
            }
        });
    }

    /**
     * Replaces every {key} occurrence with String.valueOf(value), e.g. "a/{userId}" with key
     * userId and 42 gives "a/42".
     */
    private String fillQuery(String target, String key, Long value) {
        return target.replace("{" + key + "}", String.valueOf(value));
    }


    /**
     * 检查操作者或者接收方是否被禁言
     */
    public void checkMute(String chatRoomId, String otherUid) {
        // Only a non-null result reaches muteUserDate; failures leave it unchanged.
        api.getChatUserInfo(chatRoomId, otherUid, new ApiCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                if (null != data) {
                    muteUserDate.setValue(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    //获取用户贵族信息
    public void getUserVipInfo() {
        api.getNobilityInfo(new ApiCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                // A response without nobility info explicitly publishes null, replacing any
                // earlier value, whereas a null response or a failure publishes nothing.
                if (null != data) {
                    UserVipInfo vipInfo = data.getNobility();
                    if (null != vipInfo) {
                        userVipData.setValue(vipInfo);
                    } else {
                        userVipData.setValue(null);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * Only updates the wealth stored in UserSession; nothing is published here.
     */
    public void refreshWealth() {
        api.getUserWealthDetail(new ApiCallback<UserWealth>(this) {
            @Override
            public void onSuccess(UserWealth data) {
                if (null != data) {
                    UserSession.setUserWealth(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    //获取弹幕颜色列表
    public void getChatColors() {
        api.getNobilityColor(new ApiCallback<ChatTxtColor>(this) {
            @Override
            public void onSuccess(ChatTxtColor data) {
                if (null == data) return;
                List<ChatTxtColor.ColorList> lists = data.getList();
                // The flag turns true for any non-null response, even one with an empty list, but
                // chatColorData is set only when the list has entries; a null response leaves the
                // flag as it was.
                hasTxtColor = true;
                if (null != lists && !lists.isEmpty()) {
                    chatColorData.setValue(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hasTxtColor = false;
            }
        });
    }

    //入场文字信息
    public void getBarrageData() {
        api.getBarrageColors(new ApiCallback<BarrageList>(this) {
            @Override
            public void onSuccess(BarrageList data) {
                // Every path publishes a list, which is empty for a null response, null props or a
                // failure, so observers always get an answer; hasBarrage turns true only when a
                // response arrives.
                if (null == data) {
                    barrageData.setValue(new ArrayList<>());
                    return;
                }
                hasBarrage = true;
                List<LivePackData> packDataList = data.getProps();
                if (null == packDataList) {
                    barrageData.setValue(new ArrayList<>());
                } else {
                    barrageData.setValue(packDataList);
                }

            }

            @Override
            public void onFailed(int code, String message) {
                hasBarrage = false;
                barrageData.setValue(new ArrayList<>());
            }
        });
    }

    //获取角号列表信息
    public void getHornInfo() {
        api.getHornBeans(new ApiCallback<List<HornBean>>(this) {
            @Override
            public void onSuccess(List<HornBean> data) {
                // A non-null list, even an empty one, is published and sets hashorn; a null list
                // changes nothing.
                if (null != data) {
                    hornInfo.setValue(data);
                    hashorn = true;
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hashorn = false;

            }
        });
    }

    //取消使用道具
    public void getCancelProp(String articleId, String status, String userId, HttpCallback<String> callback) {
        // These pass-throughs hand the caller's callback straight to LiveApi and touch no LiveData
        // or flag in this class.
        api.cancelPackage(articleId, status, userId, callback);
    }

    public void getUserProp(String anchorId, String articleId, String status, HttpCallback<String> callback) {
        api.usePackage(anchorId, articleId, status, callback);
    }

    //使用喇叭
    public void sendHornMsg(String content, String color, String anchId, String chatRoomId, String articleId, String createUserId, HttpCallback<List<HornBean>> calllback) {
        api.useHorn(content, color, anchId, chatRoomId, articleId, createUserId, calllback);
    }

    //使用弹幕
    public void sendSpecialDanMu(String content, String color, String anchorId, String chatId, String articleId, String createUserId, HttpCallback<String> callback) {
        // The arguments are reordered for useBarrage, which takes the chat id first.
        api.useBarrage(chatId, content, color, anchorId, articleId, createUserId, callback);
    }

    //获取公告消息
    public void getLiveNotice() {
        api.getNotice(new ApiCallback<NoticeBean>(this) {
            @Override
            public void onSuccess(NoticeBean data) {
                // A notice counts only when its value is non-empty; otherwise the error path runs
                // with code -1 and an empty message, which, unlike in checkMsg and sendGiftMatch,
                // gets no default text.
                if (null != data && !TextUtils.isEmpty(data.getValue())) {
                    String value = data.getValue();
                    Resource<NoticeBean> resource = new Resource<>();
                    resource.setSuccess(data);
                    noticeData.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<NoticeBean> resource = new Resource<>();
                resource.setError(code, message);
                noticeData.setValue(resource);
            }
        });
    }

    public void getChatRoomTopBanner() {
        //获取聊天室banner
        commonApi.fetchBannersAsync(8, new ApiCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                // Only the first banner of a non-empty list is published, and only if it is
                // non-null; failures are ignored.
                if (null != data && !data.isEmpty()) {
                    CommonBannerInfo bannerInfo = data.get(0);
                    if (null != bannerInfo) {
                        topBannerData.setData(bannerInfo);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }


    /**
     * 获取服务器下当前房间资质，是否为房管，主持等
     */
    public void getUserIdentity(String serverId, String chatroomId) {
        api.getRoomUserRights(serverId, chatroomId, new ApiCallback<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity response) {
                // Role codes are 0 for none, 1 for room manager, 2 for admin and 3 for anchor. The
                // checks run admin, anchor, manager, so when isAdmin and isRoomManager are both
                // "true" the role is 2. Flags must equal the string "true"; any other text counts
                // as false.
                int role = 0;
                if (response != null) {
                    if ("true".equals(response.getIsAdmin()))
                        role = 2;// 管理员
                    else if ("true".equals(response.getIsAnchor()))
                        role = 3;// 主播
                    else if ("true".equals(response.getIsRoomManager()))
                        role = 1;// 房管
                }
                identityData.setValue(role);
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed lookup reports role 0, the same as a response with no flags set.
                identityData.setValue(0);
            }
        });
    }

    //投`分`礼物
    public void sendGiftMatch(int type, String giftId, String anchId, String liveId, String socketId, int position) {
        // type is sent as a string; position is not sent, but it decides which balance is updated
        // and is attached to the published result.
        api.sendScoreGift(anchId, "" + type, socketId, liveId, giftId, new ApiCallback<GiftPointMatch>(this) {
            @Override
            public void onSuccess(GiftPointMatch data) {
                if (null != data) {
                    // A left amount that cannot be parsed becomes -1 and skips the session update,
                    // but the result is still published.
                    long leftAmount = ParseUtils.parseLongOrDefault(data.getLeftAmount(), -1L);
                    UserInfo userInfo = UserSession.getUserInfo();
                    // For position type_qiupiao the amount becomes the integral points, cast to
                    // int; for type_qiuzuan it becomes the balance string, e.g. "120". Whenever
                    // the amount is valid the session user is saved, whatever the position.
                    if (null != userInfo && leftAmount >= 0) {
                        if (position == GiftType.type_qiupiao) {//球票
                            userInfo.setIntegralAmount((int) leftAmount);
                        } else if (position == GiftType.type_qiuzuan) {//球钻
                            userInfo.setBalance(leftAmount + "");
                        }
                        UserSession.saveUserInfo(userInfo);
                    }
                    Resource<GiftPointMatch> resource = new Resource<>();
                    resource.setSuccess(data);
                    resource.setChatRoomFlag(position);
                    giftPointDataMatch.setValue(resource);
                } else {
                    // A null response is reported as error -1 with an empty message, which then
                    // gets the default network text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<GiftPointMatch> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试！" : message);
                resource.setChatRoomFlag(position);
                giftPointDataMatch.setValue(resource);
            }
        });

    }

    /**
     * 解析消息体中的跳转链接
     * 规则：内容按 ** 拆分，第一个 ** 前为前置文案，两个 ** 之间为跳转链接，其后为后置文案
     */
    public void handleMsgLink(ChatMsgBody body) {
        // Only bodies whose isLink is "1" and whose content contains ** are split; all others keep
        // their link fields untouched.
        if (body == null || !"1".equals(body.getIsLink())) return;
        String content = body.getContent();
        if (TextUtils.isEmpty(content) || !content.contains("**")) return;

        // String.split drops trailing empty parts, so "abc**" gives ["abc"] and is treated as a
        // bare link, while a lone "**" gives an empty array and returns early.
        String[] split = content.split("\\*\\*");
        if (split == null || split.length <= 0) return;
        if (split.length == 1) {
            body.setLink(split[0]);
        } else {
            // E.g. "Go **url** now" gives pre text "Go ", link "url" and suffix " now"; "**url"
            // gives an empty pre text.
            body.setPreLink(split[0]);
            body.setLink(split[1]);
            String sufLink = "";
            // Parts after the second are joined without putting the ** separators back, so
            // "a**b**c**d" yields the suffix "cd".
            for (int i = 2; i < split.length; i++) {
                sufLink = sufLink + ValueUtils.nonNullString(split[i]);
            }
            body.setSufLink(sufLink);

        }
    }
}
