package app.news;

import com.rxjava.rxlife.RxLife;
import com.talvitia.sports.anchor.AnchorRecordGroup;
import com.talvitia.sports.common.data.bean.ResponseListBean;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb1.ui.personal.bean.community.PostReleaseList;
import com.talvitia.sports.gsb1.ui.personal.bean.community.ReportAuthorReason;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoCommentBeanEntity;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoNewsList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.http.ObjectParser;
import app.rx.IoScheduler;
import app.rx.MainScheduler;
import app.secure.WordCache;

import callback.ApiCallback;
import callback.ItemCallback2;
import callback.RequestCallback;
import callback.ResultCallback;
import http.HttpCallback;

import io.reactivex.disposables.Disposable;

import response.ApiResponse;

import yf.g_2;

/**
 * The personal zone and community requests of a user's pages: the user's profile, the posts they
 * released, replied to, collected or browsed, their news, comments, footprints and favourites,
 * the anchor's live records, likes, and reports on an author with the report reasons. Paths are
 * formatted with String.format; the profile path is one of the app's hidden paths (WordCache).
 */
public class InfoApi extends ApiClient {
    private static final String personalInfoPath = WordCache.lookup("s3I");

    private static final String reportReasonsUrl = AppConstants.SERVICE_PREFIX + "-news/app/report/reasons";
    private static final String reportAuthorUrl = AppConstants.SERVICE_PREFIX + "-news/app/report/author";

    private static final String releasedPostsUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/space/release";
    private static final String repliedPostsUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/space/reply";
    private static final String collectedPostsUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/space/favorites";
    private static final String browsedPostsUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/space/record";
    private static final String userDynamicsUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/space/dynamic";
    private static final String postLikeUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/like/%s";

    private static final String newsLikeUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/like/%s";
    private static final String newsUnlikeUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/unlike/%s";
    private static final String commentLikeUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/commentlike/%d";

    private static final String publishedNewsUrl = AppConstants.SERVICE_PREFIX + "-news/app/personal/release";
    private static final String auditNewsUrl = AppConstants.SERVICE_PREFIX + "-news/app/personal/audit";
    private static final String commentsUrl = AppConstants.SERVICE_PREFIX + "-news/app/personal/comments";
    private static final String footprintUrl = AppConstants.SERVICE_PREFIX + "-news/app/personal/footprint";
    private static final String footprintDeleteUrl = AppConstants.SERVICE_PREFIX + "-news/app/personal/footprint/delete/%s";
    private static final String favoritesUrl = AppConstants.SERVICE_PREFIX + "-news/app/personal/favorites";
    private static final String favoriteRemoveUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/favorites/removeConcerns/%s";

    private static final String anchorRecordPath = "/anonymous/v3/anchor/record";
    /** The news list page, searched by keyword (personal.info.InfoNewsPresenter). */
    private static final String newsPageUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/page";

    /** Each request path with what it does, for the request log of debug builds. */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(personalInfoPath, "个人主页信息");
        map.put(reportReasonsUrl, "举报原因列表");
        map.put(reportAuthorUrl, "举报作者");
        map.put(releasedPostsUrl, "发布的帖子");
        map.put(repliedPostsUrl, "回复的帖子");
        map.put(collectedPostsUrl, "收藏的帖子");
        map.put(browsedPostsUrl, "浏览过的帖子");
        map.put(userDynamicsUrl, "用户动态");
        map.put(postLikeUrl, "帖子点赞");
        map.put(newsLikeUrl, "资讯点赞");
        map.put(newsUnlikeUrl, "取消资讯点赞");
        map.put(commentLikeUrl, "评论点赞");
        map.put(publishedNewsUrl, "发布的资讯");
        map.put(auditNewsUrl, "审核中的资讯");
        map.put(commentsUrl, "我的评论");
        map.put(footprintUrl, "资讯足迹");
        map.put(footprintDeleteUrl, "删除足迹");
        map.put(favoritesUrl, "收藏的资讯");
        map.put(favoriteRemoveUrl, "取消收藏");
        map.put(anchorRecordPath, "主播直播记录");
        return map;
    }

    // ---- profile ----

    public Disposable getPersonalInfo(String userId, ResultCallback<PersonalInfo> callback) {
        return getApi(g_2.t(getBaseUrl() + personalInfoPath + userId))
                .asResponse(PersonalInfo.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getPersonalInfo(String userId, HttpCallback<PersonalInfo> callback) {
        return getApi(g_2.t(getBaseUrl() + personalInfoPath + userId))
                .asResponse(PersonalInfo.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- reports on an author ----

    /** Every report reason. */
    public Disposable getReportReasons(ResultCallback<List<ReportAuthorReason>> callback) {
        return getApi(g_2.t(reportReasonsUrl))
                .asResponseList(ReportAuthorReason.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getReportReasons(ApiCallback<List<ReportAuthorReason>> callback) {
        return getApi(g_2.t(reportReasonsUrl))
                .asResponseList(ReportAuthorReason.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable loadReportReasons(HttpCallback<List<ReportAuthorReason>> callback) {
        return getApi(g_2.t(reportReasonsUrl))
                .asResponseList(ReportAuthorReason.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** The report reasons of type 3 (reports on an author's content). */
    public Disposable getTypeThreeReportReasons(ResultCallback<List<ReportAuthorReason>> callback) {
        return getApi(g_2.t(reportReasonsUrl))
                .a("type", 3)
                .asResponseList(ReportAuthorReason.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** Reports targetId for reason (reasonId), with the user's own words in content. */
    public Disposable reportAuthor(String reason, String content, int reasonId, int targetId,
                                   ResultCallback<ApiResponse> callback) {
        return getApi(g_2.u(reportAuthorUrl))
                .a("reason", reason)
                .a("content", content)
                .a("reasonId", reasonId)
                .a("targetId", targetId)
                .asClass(ApiResponse.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable reportAuthor(String reason, String content, int reasonId, int targetId,
                                   HttpCallback<ApiResponse> callback) {
        return submitAuthorReport(reason, content, reasonId, targetId, callback);
    }

    public Disposable submitAuthorReport(String reason, String content, int reasonId, int targetId,
                                         HttpCallback<ApiResponse> callback) {
        return getApi(g_2.u(reportAuthorUrl))
                .a("reason", reason)
                .a("content", content)
                .a("reasonId", reasonId)
                .a("targetId", targetId)
                .asClass(ApiResponse.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- a user's posts ----

    public Disposable getReleasedPosts(int userId, Map<String, String> params, ApiCallback<PostReleaseList> callback) {
        return loadPosts(releasedPostsUrl, userId, params, callback);
    }

    public Disposable getRepliedPosts(int userId, Map<String, String> params, ApiCallback<PostReleaseList> callback) {
        return loadPosts(repliedPostsUrl, userId, params, callback);
    }

    public Disposable getCollectedPosts(int userId, Map<String, String> params, ApiCallback<PostReleaseList> callback) {
        return loadPosts(collectedPostsUrl, userId, params, callback);
    }

    public Disposable getBrowseHistory(int userId, Map<String, String> params, ApiCallback<PostReleaseList> callback) {
        return loadPosts(browsedPostsUrl, userId, params, callback);
    }

    private Disposable loadPosts(String url, int userId, Map<String, String> params, ApiCallback<PostReleaseList> callback) {
        return getApi(g_2.t(url))
                .addAll(params)
                .add("authorId", userId)
                .asResponse(PostReleaseList.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** A user's posts of one type, in the given order. */
    public Disposable getUserDynamics(Map<String, String> params, String userId, String type, String order,
                                      String orderField, ApiCallback<PostReleaseList> callback) {
        return getApi(g_2.t(userDynamicsUrl))
                .addAll(params)
                .add("authorId", userId)
                .add("type", type)
                .add("order", order)
                .add("orderField", orderField)
                .asResponse(PostReleaseList.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable likePost(int postId, ResultCallback<String> callback) {
        return getApi(g_2.u(String.format(postLikeUrl, postId)))
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable likePost(int postId, HttpCallback<String> callback) {
        return getApi(g_2.u(String.format(postLikeUrl, postId)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- an anchor's live records ----

    public Disposable getAnchorRecords(Map<String, String> params, String anchorId,
                                       ApiCallback<ResponseListBean<AnchorRecordGroup>> callback) {
        return getApi(g_2.t(ApiClient.getLiveBaseUrl() + anchorRecordPath))
                .addAll(params)
                .add("anchorId", anchorId)
                .execute(new ObjectParser<ResponseListBean<AnchorRecordGroup>>() {
                })
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- a user's news ----

    public Disposable loadPublishList(Map<String, String> params, ApiCallback<InfoNewsList> callback) {
        return loadNews(publishedNewsUrl, params, callback);
    }

    public Disposable loadAuditList(String userId, Map<String, String> params, ApiCallback<InfoNewsList> callback) {
        params.put("userId", userId);
        return loadNews(auditNewsUrl, params, callback);
    }

    public Disposable loadFootprintList(Map<String, String> params, ApiCallback<InfoNewsList> callback) {
        return loadNews(footprintUrl, params, callback);
    }

    /** The favourite news; isIndex marks the request of the zone's first page. */
    public Disposable loadCollectionList(boolean isIndex, Map<String, String> params, ApiCallback<InfoNewsList> callback) {
        params.put("isIndex", String.valueOf(isIndex));
        return loadNews(favoritesUrl, params, callback);
    }

    private Disposable loadNews(String url, Map<String, String> params, ApiCallback<InfoNewsList> callback) {
        return getApi(g_2.t(url))
                .addAll(params)
                .asResponse(InfoNewsList.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** One page of the news that match a keyword. */
    public Disposable fetchNews(String keyword, int pageNum, int pageSize, RequestCallback<InfoNewsList> callback) {
        return getApi(g_2.t(newsPageUrl))
                .a("keyword", keyword)
                .a("pageNum", pageNum)
                .a("pageSize", pageSize)
                .asResponse(InfoNewsList.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailure(e.getErrorCode(), e.getErrorMsg()));
    }

    /** The user's comments; isHomePage marks the request of the zone's first page. */
    public Disposable loadCommentList(Map<String, String> params, boolean isHomePage,
                                      ApiCallback<InfoCommentBeanEntity> callback) {
        return getApi(g_2.t(commentsUrl))
                .addAll(params)
                .add("isHomePage", isHomePage)
                .asResponse(InfoCommentBeanEntity.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable deleteFootprint(String footprintId, ItemCallback2 callback) {
        return deleteItem(String.format(footprintDeleteUrl, footprintId), callback);
    }

    public Disposable deleteCollection(String newsId, ItemCallback2 callback) {
        return deleteItem(String.format(favoriteRemoveUrl, newsId), callback);
    }

    @SuppressWarnings("unchecked")
    private Disposable deleteItem(String url, ItemCallback2 callback) {
        return getApi(g_2.u(url))
                .asClass(ApiResponse.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- likes from the zone's lists: news (by id text), comments (by number), posts ----

    public Disposable queryByKeyword(String newsId, RequestCallback<ApiResponse> callback) {
        return send(String.format(newsLikeUrl, newsId), callback);
    }

    public Disposable queryById(int commentId, RequestCallback<ApiResponse> callback) {
        return send(String.format(commentLikeUrl, commentId), callback);
    }

    public Disposable queryByKey(String postId, RequestCallback<ApiResponse> callback) {
        return send(String.format(postLikeUrl, postId), callback);
    }

    public Disposable queryByText(String newsId, RequestCallback<ApiResponse> callback) {
        return send(String.format(newsUnlikeUrl, newsId), callback);
    }

    private Disposable send(String url, RequestCallback<ApiResponse> callback) {
        return getApi(g_2.u(url))
                .asClass(ApiResponse.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailure(e.getErrorCode(), e.getErrorMsg()));
    }
}
