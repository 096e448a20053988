/*
 * Turns a banner's relateType code into a navigation: each code opens a different screen through
 * ARouter, a helper navigator, an in-app web page or the browser. handleBannerClick normalises a
 * banner object and remembers it in currentBanner before passing its fields to
 * dispatchBannerAction, while the other two public entry points call dispatchBannerAction directly
 * with fixed defaults. Code 10, any other unlisted code and a null code open nothing.
 */
package com.talvitia.sports.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.data.MaterialDetailParams;
import com.talvitia.sports.launcher.entity.LiveParams;
import app.gate.FeatureGate;
import navigation.LiveNavigator;
import app.route.MatchRouter;

public class BannerJumpHandler {

    /**
     * Written only by handleBannerClick, so it holds the last banner that was clicked.
     */
    private static CommonBannerInfo currentBanner;

    public static void handleBannerClick(Activity activity, CommonBannerInfo commonBannerInfo) {
        if (commonBannerInfo == null) return;
        // relateType 为 9 且 transit 为 3 时，按 5 处理
        if ("9".equals(commonBannerInfo.getRelateType()) && "3".equals(commonBannerInfo.getTransit())) {
            // 代表H5跳转
            commonBannerInfo.setRelateType("5");
            // Setting redirectType to 1 selects the in-app WebActivity branch. The passed banner
            // object is changed in place, so later reads of it see 5 and 1.
            commonBannerInfo.setRedirectType("1");
        }
        currentBanner = commonBannerInfo;

        dispatchBannerAction(activity, commonBannerInfo.getRelateType(),
                commonBannerInfo.getRedirectType(), commonBannerInfo.getLink(),
                commonBannerInfo.getSportType(), commonBannerInfo.getMediaType(), commonBannerInfo.getTitle());
    }

    /**
     * Codes are compared as strings, so a null or unmatched relateType falls through every branch.
     * uri carries each code's target: news id (1), user id (2), match id (3), material id (4), web
     * address (5), LiveParams value (8) or topic id (9).
     */
    public static void dispatchBannerAction(Activity activity, String relateType, String redirectType, String uri, String sportType, String mediaType, String title) {
        if ("1".equals(relateType)) {
            // mediaType 1 opens the news detail; any other value, including null, opens the honor
            // screen.
            String routerActivity = "1".equals(mediaType) ? "/INFORMATION/InformationDetailActivity" : "/INFORMATION/CompMatchHonorActivity";
            ARouter.getInstance().build(routerActivity)
                    .withString("NEWS_ID", uri)
                    .withBoolean("NEWS_TYPE", true)
                    .withString("IS_REVIEW", "2")
                    .navigation();
        } else if ("2".equals(relateType)) {
            // Code 2 is ignored while the primary feature gate is off.
            if (!FeatureGate.isPrimaryEnabled()) return;
            ARouter.getInstance().build("/USER/MatFActivity").withString("userId", uri)
                    .withInt("type", 3)
                    .navigation();
        } else if ("3".equals(relateType)) {
            // Without a sport type the match tab is not opened; uri and sportType are both parsed
            // as ints by ParseUtils.
            if (!TextUtils.isEmpty(sportType)) {
                MatchRouter.openMatchTab(activity, ParseUtils.parseInt(uri), ParseUtils.parseInt(sportType), "有料");
            }
        } else if ("4".equals(relateType)) {
            // 资料详情
            MaterialDetailParams params = new MaterialDetailParams();
            params.setId(uri);
            ARouter.getInstance().build("/INFORMATION/AnPActivity")
                    .withSerializable("params", params)
                    .navigation();
        } else if ("5".equals(relateType)) {
            // H5
            if ("2".equals(redirectType)) {
                // 1 内部 2 外部
                AppUtils.openUrl(uri);
            } else {
                // Any redirectType other than 2, including null, opens the page in-app, and a null
                // title becomes empty.
                WebActivity.start(activity,
                        uri,
                        TextUtils.isEmpty(title) ? "" : title,
                        true,
                        1, "关闭");
            }
        } else if ("8".equals(relateType)) {
            // An empty or null uri opens nothing.
            if (!TextUtils.isEmpty(uri))
                LiveNavigator.openLive(activity, new LiveParams(uri));
        } else if ("7".equals(relateType)) {
            // 二维码
            if (!UserSession.isLoggedIn()) {
                // Code 7 needs a logged-in user; otherwise only the login screen opens, and the QR
                // screen is not shown afterwards by this call.
                ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(activity);
                return;
            }
            ARouter.getInstance().build("/BASE/LiveSeResActivity")
                    .withString("mediatype", mediaType)
                    .withBoolean("isShowQRCode", true)
                    .navigation(activity);
        } else if ("9".equals(relateType)) {
            if (!TextUtils.isEmpty(uri)) {
                ARouter.getInstance().build("/INFORMATION/CreateMomentActivity")
                        .withString("topicId", uri)
                        .withBoolean("isToFirst", true)
                        .navigation();

            }
        } else if ("10".equals(relateType)) {
        }
    }

    /**
     * A banner jump asked for by a web page: type is the relateType code and data its target.
     * Web targets open in-app; the page's share link and image have no use in any destination.
     */
    public static void handleBannerJump(Activity activity, String type, String data, String title, String shareUrl, String shareImageUrl) {
        // The fixed redirectType 1 and the null sportType and mediaType mean that code 3 never
        // opens from here, code 1 always opens the honor screen, and code 7 passes a null
        // mediatype.
        dispatchBannerAction(activity, type, "1", data, null, null, title);
    }

    public static void dispatchBannerActionWithoutTitle(Activity activity, String relateType, String redirectType, String uri, String sportType, String mediaType) {
        // Passes an empty title, so an in-app web page opens without a title.
        dispatchBannerAction(activity, relateType, redirectType, uri, sportType, mediaType, "");
    }
}
