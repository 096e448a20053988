/*
 * Wraps the Umeng analytics SDK: choosing the app key, pre-initialising and initialising per build
 * environment, and sending custom events. preInit and init both take the key from getAppKey and
 * pass a channel that is the app's real channel only in release builds, otherwise "test", "beta"
 * or "dev". Events go out through MobclickAgent.onEventObject as "eventClick", "eventPage" or
 * "register", most maps adding the signed-in user's uid from UserSession when a user exists.
 * loginEvent and loginOutEvent bind and unbind the Umeng profile.
 */
package com.talvitia.sports.common.thirdparty.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.utils.AndroidIdHook;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.context.AppHolder;

import app.secure.WordCache;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.utils.LogUtil;

public class UmengUtil {
    public static final String pushSecret = "";

    public static void clickEvent(Context context, String pageId, String matchId, int sportType, String clickFuncId, String clickFuncName) {
        Map map = new HashMap<>();
        // pageId takes precedence over matchId, and an empty value or "0" counts as absent.
        // Example: pageId "0", matchId "88", sportType 1 gives match_id "88,sportType:1"; if both
        // are absent neither key is added.
        if (!TextUtils.isEmpty(pageId) && !pageId.equals("0")) {
            map.put("pg_id", pageId);
        } else if (!TextUtils.isEmpty(matchId) && !matchId.equals("0")) {
            map.put("match_id", matchId + ",sportType:" + sportType);
        }
        // The function id and name are put in every case, whatever the id branch above chose.
        map.put("clickfunc_id", clickFuncId);
        map.put("clickfunc_name", clickFuncName);

        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            map.put("user_uid", "用户id:" + user.getUid());
        }
        MobclickAgent.onEventObject(context, "eventClick", map);
    }

    public static void clickEvent1(Context context, String funcId, String funcName, String status, int sportType) {
        Map map = new HashMap<>();
        map.put("clickfunc_id", funcId);
        map.put("clickfunc_name", funcName);

        // status is sent twice: joined with sportType and on its own. Example: status "on",
        // sportType 2 gives status "on:2" and msg "on".
        map.put("status", status + ":" + sportType);
        map.put("msg", status);

        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            map.put("user_uid", "用户id:" + user.getUid());
        }
        MobclickAgent.onEventObject(context, "eventClick", map);
    }

    public static String getAppKey() {
        // The key starts as one WordCache entry and is replaced by another only when EnvUtils
        // reports a release build.
        String key = WordCache.lookup("sf");
        if (EnvUtils.isRelease()) {
            key = WordCache.lookup("se");
        }
        return key;
    }

    public static void init() {
        // Policy consent is submitted and the Android ID hook installed before UMConfigure.init is
        // called further down.
        UMConfigure.submitPolicyGrantResult(AppHolder.getContext(), true);
        AndroidIdHook.hookAndroidId(AppHolder.getContext());

        String channel = AppUtils.getChannel();//渠道
        String key = getAppKey();
        LogUtil.c("====UmengUtil init====" + key);

        // Checks run in the order test, beta, release; the first match wins and any other build
        // falls through to "dev". Only release passes the real channel.
        if (EnvUtils.isTest()) {
            UMConfigure.init(AppHolder.getContext(), key, "test", UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
        } else if (EnvUtils.isBeta()) {
            UMConfigure.init(AppHolder.getContext(), key, "beta", UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
        } else if (EnvUtils.isRelease()) {
            UMConfigure.init(AppHolder.getContext(), key, channel, UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
        } else {
            UMConfigure.init(AppHolder.getContext(), key, "dev", UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
        }

        // Logging is switched after init, following EnvUtils.isLogEnabled.
        setLogEnabled(EnvUtils.isLogEnabled());

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 登录-用户账号登录统计，参数为用户ID
     */
    public static void loginEvent() {
        UserInfo user = UserSession.getUserInfo();
        // A sign-in is reported only when both the user and its uid are non-null; otherwise
        // nothing is sent.
        if (user != null) {
            Long uid = user.getUid();
            if (uid != null) {
                MobclickAgent.onProfileSignIn(String.valueOf(uid));
            }
        }
    }

    /**
     * 上报页面事件
     */
    public static void pageEvent(Context context, String pageId, int sportType, String realPageType) {
        // && binds tighter than ||, so this reads as (pageId non-empty and not "0") or
        // realPageType is "login". A login page therefore reports even with an empty pageId.
        if (!TextUtils.isEmpty(pageId) && !pageId.equals("0") || realPageType.equals("login")) {
            Map pageEventMap = new HashMap();
            UserInfo user = UserSession.getUserInfo();
            if (user != null) {
                // An "experts" page whose pageId equals the current user's uid is not reported at
                // all.
                if (realPageType.equals("experts") && pageId.equals(user.getUid().toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(user.getUid().toString()) && user.getUid() != 0) {
                    pageEventMap.put("user_uid", "用户id : " + user.getUid());
                }
            }
            String pageName = "";
            String pageType = "";
            // An unlisted realPageType leaves pageName and pageType empty, so pg_name is "" and
            // pg_id starts with just "id :".
            switch (realPageType) {
                case "match":
                    pageName = "比赛详情页";
                    pageType = "比赛";
                    break;
                case "experts":
                    pageName = "专家详情页";
                    pageType = "专家";
                    break;
                case "information":
                    pageName = "资讯详情页";
                    pageType = "资讯";
                    break;
                case "material":
                    pageName = "有料详情页";
                    pageType = "有料";
                    break;
                case "video":
                    pageName = "视频详情页";
                    pageType = "视频";
                    break;
                case "live":
                    pageName = "直播详情页";
                    pageType = "直播";
                    break;
                case "login":
                    pageName = "登录详情页";
                    pageType = "登录";
                    break;
            }
            pageEventMap.put("pg_name", pageName);
            String id = pageType + "id :  " + pageId;
            // A sportType of -1 is left out of pg_id but still appears in the sportType entry as
            // "sportType:-1". Example: "match", pageId "12", sportType 1 gives pg_id "比赛id :  12
            // ,sportType = 1".
            if (sportType != -1) {
                id = id + " ,sportType = " + sportType;
            }
            pageEventMap.put("pg_id", id);
            pageEventMap.put("sportType", "sportType:" + sportType);
            MobclickAgent.onEventObject(context, "eventPage", pageEventMap);
        }
    }

    /**
     * 上报页面事件
     */
    public static void pageEvent1(Context context, String pageName) {
        // Unlike pageEvent, this reports any page name with no pageId filter and no exclusion
        // rule.
        Map pageEventMap = new HashMap();
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getUid().toString()) && user.getUid() != 0) {
                pageEventMap.put("user_uid", "用户id : " + user.getUid());
            }
        }
        pageEventMap.put("pg_name", pageName);
        MobclickAgent.onEventObject(context, "eventPage", pageEventMap);
    }

    /**
     * 预初始化
     */
    public static void preInit() {
        String key = getAppKey();
        LogUtil.c("====UmengUtil preInit====" + key);
        // Same environment order as init: test, beta, release, then "dev"; only release reads the
        // app's channel.
        if (EnvUtils.isTest()) {
            UMConfigure.preInit(AppHolder.getContext(), key, "test");
        } else if (EnvUtils.isBeta()) {
            UMConfigure.preInit(AppHolder.getContext(), key, "beta");
        } else if (EnvUtils.isRelease()) {
            String channel = AppUtils.getChannel();//渠道
            UMConfigure.preInit(AppHolder.getContext(), key, channel);
        } else {
            UMConfigure.preInit(AppHolder.getContext(), key, "dev");
        }
    }

    /**
     * 注册（自定义事件）
     */
    public static void registerEvent(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "app");
        // The uid is sent as a string under the key "uid", with platform fixed to "app".
        map.put("uid", String.valueOf(UserSession.getUid2()));
        MobclickAgent.onEventObject(context, "register", map);
    }

    /**
     * 登出
     */
    public static void loginOutEvent() {
        MobclickAgent.onProfileSignOff();
    }

    public static void setEncryptEnabled(boolean isEncrypt) {
        UMConfigure.setEncryptEnabled(isEncrypt);
    }

    public static void setLogEnabled(boolean isEnable) {
        UMConfigure.setLogEnabled(isEnable);
    }

    public static void setProcessEvent(boolean isEnable) {
        UMConfigure.setProcessEvent(isEnable);
    }
}
