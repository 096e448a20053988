package app.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.R;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.AppRouteUtils.StringResources;
import com.talvitia.sports.gsb1.data.MaterialDetailParams;

import java.util.ArrayList;
import java.util.List;

import app.route.MatchRouter;

/**
 * The news, community and expert-tip screens' way to the login state and to other screens: login,
 * user home pages, news and tip details, the image viewer, the expert lists, the main tabs, web
 * and video pages, and the share dialog. Callers use several names for the same thing (toLogin,
 * navigateToLogin, openLogin, startLogin; toUserHome, openUserHome, openUserPage; ...); those do
 * the same.
 */
public class Navigator {

    private static final String PATH_USER_HOME = "/USER/MatFActivity";
    private static final String PATH_MATERIAL_DETAIL = "/INFORMATION/AnPActivity";
    private static final String PATH_NEWS_DETAIL = "/INFORMATION/CompMatchHonorActivity";
    private static final String PATH_VIDEO_NEWS_DETAIL = "/INFORMATION/InformationDetailActivity";
    private static final String PATH_IMAGE_VIEWER = "/INFORMATION/FeaturedActivity";
    private static final String PATH_COLLECTIONS = "/USER/UserCollectionList";
    private static final String CLASS_EXPERT_LIST = "com.talvitia.sports.gsb2.view.ui.activity.MaterialExpertListActivity";
    private static final String CLASS_MY_SUBSCRIPTIONS = "com.talvitia.sports.gsb2.view.ui.activity.WActivityNew";
    /** Review status of a published item; the detail pages show unpublished items differently. */
    private static final String REVIEWED = "2";

    // ---- login ----

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public static boolean isLogin() {
        return UserSession.isLoggedIn();
    }

    public static boolean hasLogin() {
        return UserSession.isLoggedIn();
    }

    /**
     * True when userId is the logged-in user.
     */
    public static boolean isCurrentUser(String userId) {
        return UserSession.isLoggedIn() && !TextUtils.isEmpty(userId)
                && userId.equals(String.valueOf(UserSession.getUid()));
    }

    public static boolean isSelf(String userId) {
        return isCurrentUser(userId);
    }

    /**
     * The publish entry of the news lists is offered to logged-in users; the list checks the
     * editor role itself.
     */
    public static boolean canShowEditor() {
        return UserSession.isLoggedIn();
    }

    public static void toLogin(Context context) {
        if (context instanceof Activity) {
            AppRouteUtils.openLogin((Activity) context);
        } else if (context != null) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
        }
    }

    public static void navigateToLogin(Activity activity) {
        toLogin(activity);
    }

    public static void openLogin(Activity activity) {
        toLogin(activity);
    }

    public static void startLogin(Activity activity) {
        toLogin(activity);
    }

    // ---- user pages ----

    /**
     * The user's home page; type picks its first tab (0 when not given).
     */
    public static void toUserHome(Context context, String userId, int type) {
        if (context == null || TextUtils.isEmpty(userId)) return;
        ARouter.getInstance().build(PATH_USER_HOME)
                .withString("userId", userId)
                .withInt("type", type)
                .navigation(context);
    }

    public static void toUserHome(Context context, String userId) {
        toUserHome(context, userId, 0);
    }

    public static void openUserHome(Context context, String userId, int type) {
        toUserHome(context, userId, type);
    }

    public static void openUserHome(Context context, String userId) {
        toUserHome(context, userId, 0);
    }

    public static void openUserPage(Context context, String userId, int type) {
        toUserHome(context, userId, type);
    }

    public static void openUserPage(Context context, String userId) {
        toUserHome(context, userId, 0);
    }

    /**
     * The logged-in user's collections, on the given tab.
     */
    public static void navigateToPage(Context context, int type) {
        if (context == null) return;
        ARouter.getInstance().build(PATH_COLLECTIONS)
                .withInt("type", type)
                .withLong("userId", UserSession.getUid())
                .navigation(context);
    }

    // ---- expert tips ----

    public static void openMaterialDetail(Activity activity, String id) {
        openMaterialDetail(activity, id, false);
    }

    /**
     * showVideo keeps the calling screen's video playing in the floating window.
     */
    public static void openMaterialDetail(Activity activity, String id, boolean showVideo) {
        if (activity == null || TextUtils.isEmpty(id)) return;
        MaterialDetailParams params = new MaterialDetailParams(id);
        params.setShowVideo(showVideo);
        params.setFromActivityHasCode(activity.hashCode());
        ARouter.getInstance().build(PATH_MATERIAL_DETAIL)
                .withSerializable("params", params)
                .navigation(activity);
    }

    public static void openDetail(Activity activity, String id) {
        openMaterialDetail(activity, id, false);
    }

    /**
     * The expert leaderboards, on the given tab.
     */
    public static void openExpertList(Activity activity, int tabIndex) {
        if (activity == null) return;
        Intent intent = new Intent().setClassName(activity, CLASS_EXPERT_LIST);
        intent.putExtra("tabIndex", tabIndex);
        activity.startActivity(intent);
    }

    public static void toRankList(Activity activity, int tabIndex) {
        openExpertList(activity, tabIndex);
    }

    /**
     * The experts the user subscribed to.
     */
    public static void toHotSubscription(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent().setClassName(activity, CLASS_MY_SUBSCRIPTIONS));
    }

    // ---- main tabs ----

    /**
     * Closes the calling screen and switches the main screen to a tab; index counts the tabs in
     * the order the H5 bridge's toMainPage uses.
     */
    public static void openMainTab(Activity activity, int index) {
        if (activity == null) return;
        activity.finish();
        String tab = "";
        switch (index) {
            case 0:
                tab = StringResources.labelOne;
                break;
            case 1:
                tab = StringResources.labelThree;
                break;
            case 2:
                tab = StringResources.labelTwo;
                break;
            case 3:
                tab = StringResources.labelFour;
                break;
            case 4:
                tab = StringResources.labelFive;
                break;
        }
        AppRouteUtils.postTaskIntegralEvent(tab);
    }

    // ---- matches ----

    public static void openMatchDetail(Context context, int matchId, int sportType) {
        MatchRouter.openMatchDetail(context, matchId, sportType);
    }

    // ---- news ----

    /**
     * A news article, or with isVideo a video news item, in its published state.
     */
    public static void toNewsDetail(Context context, String newsId, boolean isVideo) {
        startNewsDetail(context, newsId, isVideo, REVIEWED, -1);
    }

    /**
     * From a news list: the result comes back to the list's activity under requestCode. The
     * detail page starts its own playback, so playPosition is not handed over.
     */
    public static void toNewsDetail(Fragment fragment, String newsId, boolean isVideo, long playPosition, int requestCode) {
        if (fragment == null) return;
        startNewsDetail(fragment.getActivity(), newsId, isVideo, REVIEWED, requestCode);
    }

    public static void openNewsDetail(Fragment fragment, String newsId, boolean isVideo, long playPosition, int requestCode) {
        toNewsDetail(fragment, newsId, isVideo, playPosition, requestCode);
    }

    public static void openDetail(Context context, String newsId, boolean isVideo) {
        startNewsDetail(context, newsId, isVideo, REVIEWED, -1);
    }

    /**
     * A news item of the user's own, in the review state it has.
     */
    public static void toInfoDetail(Context context, String newsId, boolean isVideo, String reviewStatus) {
        startNewsDetail(context, newsId, isVideo, reviewStatus, -1);
    }

    public static void jInfoDetail(Context context, String newsId, boolean isVideo, String reviewStatus) {
        startNewsDetail(context, newsId, isVideo, reviewStatus, -1);
    }

    private static void startNewsDetail(Context context, String newsId, boolean isVideo, String reviewStatus, int requestCode) {
        if (context == null || TextUtils.isEmpty(newsId)) return;
        Postcard postcard = ARouter.getInstance().build(isVideo ? PATH_VIDEO_NEWS_DETAIL : PATH_NEWS_DETAIL)
                .withString("NEWS_ID", newsId)
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", reviewStatus);
        if (requestCode >= 0 && context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode);
        } else {
            postcard.navigation(context);
        }
    }

    // ---- images ----

    /**
     * The image viewer without sharing.
     */
    public static void previewImages(Context context, List<String> images, int index) {
        if (context == null || images == null || images.isEmpty()) return;
        ARouter.getInstance().build(PATH_IMAGE_VIEWER)
                .withStringArrayList("IMG_ARRAY", new ArrayList<>(images))
                .withInt("IMG_INDEX", index)
                .withBoolean("HIDDEN_SHARE", true)
                .navigation(context);
    }

    public static void showImages(Context context, List<String> images, int index) {
        previewImages(context, images, index);
    }

    /**
     * The image viewer with sharing: shareText and shareUrl are the share title and its link,
     * text and url the shared text and page, id and shareUrlType the item shared.
     */
    public static void openImagePreview(Context context, List<String> images, int index, String shareText,
                                        String shareUrl, String text, String url, String id, String shareUrlType) {
        if (context == null || images == null || images.isEmpty()) return;
        ARouter.getInstance().build(PATH_IMAGE_VIEWER)
                .withStringArrayList("IMG_ARRAY", new ArrayList<>(images))
                .withInt("IMG_INDEX", index)
                .withBoolean("HIDDEN_SHARE", false)
                .withString("TITLE", shareText)
                .withString("TITLE_URL", shareUrl)
                .withString("TEXT", text)
                .withString("URL", url)
                .withString("ID", id)
                .withString("SHARE_URL_TYPE", shareUrlType)
                .navigation(context);
    }

    public static void showImagePreview(Context context, List<String> images, int index, String shareText,
                                        String shareUrl, String text, String url, String id, String shareUrlType) {
        openImagePreview(context, images, index, shareText, shareUrl, text, url, id, shareUrlType);
    }

    public static void openImageGallery(Context context, List<String> images, int index, String shareText,
                                        String shareUrl, String text, String url, String id, String shareUrlType) {
        openImagePreview(context, images, index, shareText, shareUrl, text, url, id, shareUrlType);
    }

    public static void openImageBrowser(Context context, List<String> images, int index, String shareText,
                                        String shareUrl, String text, String url, String id, String shareUrlType) {
        openImagePreview(context, images, index, shareText, shareUrl, text, url, id, shareUrlType);
    }

    public static void toImagePreview(Context context, List<String> images, int index, String shareText,
                                      String shareUrl, String text, String url, String id, String shareUrlType) {
        openImagePreview(context, images, index, shareText, shareUrl, text, url, id, shareUrlType);
    }

    // ---- web, video, share, views ----

    public static void openUrl(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) return;
        WebActivity.start(context, url, title, true, 0);
    }

    /**
     * A comment's video opens in the web page.
     */
    public static void playVideo(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    /**
     * The like animation: the view rises and fades out.
     */
    public static void playLikeAnimation(Context context, View view) {
        if (context == null || view == null) return;
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_dianzan));
    }

    /**
     * Shows the news share dialog.
     */
    public static void showShare(View view, Activity activity, ShareContent content) {
        if (activity == null || content == null) return;
        ShareHelper2.showInfoShareDialog(activity, content);
    }

    /**
     * A click on shareView opens the news share dialog for content.
     */
    public static void share(View shareView, Context context, ShareContent content) {
        bindShareClick(shareView, context, content);
    }

    public static void bindShareClick(View shareView, Context context, ShareContent content) {
        if (shareView == null) return;
        shareView.setOnClickListener(v -> {
            if (context instanceof Activity) {
                showShare(v, (Activity) context, content);
            }
        });
    }

    /**
     * Every view below root, depth first; null when root is not a ViewGroup.
     */
    public static List<View> getAllChildViews(View root) {
        if (!(root instanceof ViewGroup)) return null;
        List<View> views = new ArrayList<>();
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            views.add(child);
            List<View> below = getAllChildViews(child);
            if (below != null) views.addAll(below);
        }
        return views;
    }

    public static void setBackgroundResource(View view, int resId) {
        if (view != null) view.setBackgroundResource(resId);
    }
}
