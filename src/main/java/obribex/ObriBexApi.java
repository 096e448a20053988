/*
 * Calls the micro-video endpoints and reports results through callbacks. URLs come from constants
 * built on AppConstants.BASE_URL, with placeholders filled by String.format. Each request method
 * except downloadVideo wraps its request in ApiClient's getApi and parses the body into
 * ApiResponse or ObriBexResponse. Success goes to onSuccess, and an ErrorInfo failure goes to
 * onFailed with its code and message, mostly through the private static helpers. Methods taking an
 * ApiCallback bind the subscription to callback.getLifecycle() with RxLife. Methods taking a
 * ResultCallback run on IoScheduler and deliver on MainScheduler, with no lifecycle binding.
 */
package obribex;

import android.annotation.SuppressLint;

import callback.ApiCallback;
import callback.DownloadCallback;
import callback.ResultCallback;
import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;
import response.ApiResponse;
import download.DownloadProgress;
import app.rx.MainScheduler;
import app.rx.IoScheduler;

import com.talvitia.sports.micro_video.bean.ObriBexResponse;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class ObriBexApi extends ApiClient {

    /**
     * VIDEO_PAGE_URL and PERSONAL_VIDEO_URL are complete URLs; the other constants are templates
     * whose placeholder takes an id or an author.
     */
    public static final String VIDEO_PAGE_URL = AppConstants.BASE_URL + "-news/app/v2/micro/videor/page";
    // 微视频点击双击动作
    public static final String LIKE_URL = AppConstants.BASE_URL + "-news/app/news/like/%s";
    public static final String UNLIKE_URL = AppConstants.BASE_URL + "-news/app/news/unlike/%s";
    // 删除微视频
    public static final String DELETE_URL = AppConstants.BASE_URL + "-news/app/news/delete/%s";
    // 微视频收藏
    public static final String FAVORITE_URL = AppConstants.BASE_URL + "-news/app/news/favorites/%S";
    // 取消微视频收藏
    public static final String REMOVE_FAVORITE_URL = AppConstants.BASE_URL + "-news/app/news/favorites/removeConcerns/%S";
    // 关注微视频作者
    private static final String ATTENTION_URL = AppConstants.BASE_URL + "-news/app/post/attention/%s";
    /**
     * The author fills the path segment before the /cancel suffix, so this shares its prefix with
     * ATTENTION_URL.
     */
    private static final String CANCEL_ATTENTION_URL = AppConstants.BASE_URL + "-news/app/post/attention/%s/cancel";
    public static final String PERSONAL_VIDEO_URL = AppConstants.BASE_URL + "-news/app/query/video/personal";
    // 微视频浏览量
    public static final String VIEWS_URL = AppConstants.BASE_URL + "-news/app/micro/views/%s";


    public ObriBexApi() {
    }

    /**
     * Builds a fresh map on every call. Keys are full URLs, templates still holding their
     * placeholder, or bare prefixes, and each value is a Chinese label naming the action.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap();
        map.put(VIDEO_PAGE_URL, "微视频首页");
        map.put(AppConstants.BASE_URL + "-news/app/news/like", "双击点赞");
        map.put(AppConstants.BASE_URL + "-news/app/news/unlike", "取消点赞");
        map.put(DELETE_URL, "删除微视频");
        map.put(AppConstants.BASE_URL + "-news/app/news/like", "微视频收藏");
        map.put(AppConstants.BASE_URL + "-news/app/news/like", "微视频取消收藏");
        map.put(AppConstants.BASE_URL + "-news/app/post/attention", "关注微视频作者");
        map.put(PERSONAL_VIDEO_URL, "微视频个人空间");
        map.put(VIEWS_URL, "微视频浏览量");
        return map;
    }

    /**
     * som fills the views template. RxLife.asOnMain delivers the result on the main thread and
     * disposes the request when the callback's lifecycle ends, and the returned Disposable can
     * cancel it sooner.
     */
    public Disposable recordView(String som, final ApiCallback<ApiResponse> callback) {
        return getApi(yf.g_2.t(String.format(VIEWS_URL, som)))
                .asClass(ApiResponse.class).as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(consumer -> {
                    callback.onSuccess(consumer);
                }, (ErrorConsumer) error -> {
                    reportFailure(callback, error);
                });
    }

    /**
     * observeOn comes before doOnNext, so every progress value, including the finished one,
     * reaches onProgress on the main thread. That is why RxLife.as, which only binds to the
     * lifecycle, is enough here. Only finished values pass the filter, and their result goes to
     * onSuccess.
     */
    public void downloadVideo(String url, String localPath, final DownloadCallback<String> callback) {
        yf.g_2.t(url)
                .asDownloadDefault(localPath)
                .observeOn(MainScheduler.getScheduler())
                .doOnNext(value -> {
                    handleProgress(callback, value);
                })
                .filter(DownloadProgress::isFinished)
                .map(DownloadProgress::getResult)
                .as(RxLife.as(callback.getLifecycle()))
                .subscribe(value -> {
                    notifyDownloaded(callback, value);
                }, throwable -> {
                    notifyDownloadError(callback, throwable);
                });
    }

    /**
     * A null params map is replaced with an empty one before addAll, and notIds is sent as one
     * parameter named notIds.
     */
    public Disposable getVideoPage(Map<String, String> params, JSONArray notIds, final ApiCallback<ObriBexResponse> callback) {
        if (params == null) {
            params = new HashMap();
        }

        return getApi(yf.g_2.v(getBaseUrl() + VIDEO_PAGE_URL))
                .addAll(params)
                .add("notIds", notIds)
                .asResponse(ObriBexResponse.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(consumer -> {
                    notifyVideoPage(callback, consumer);
                }, (ErrorConsumer) error -> {
                    notifyVideoPageError(callback, error);
                });
    }

    /**
     * There is no lifecycle binding, so only the returned Disposable can stop the request and its
     * callback before it finishes.
     */
    public Disposable getPersonalVideos(Map<String, String> params, final ResultCallback<ObriBexResponse> callback) {
        if (params == null) {
            params = new HashMap();
        }

        return getApi(yf.g_2.t(getBaseUrl() + PERSONAL_VIDEO_URL))
                .addAll(params)
                .asResponse(ObriBexResponse.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(consumer -> {
                    callback.onSuccess(consumer);
                }, (ErrorConsumer) error -> {
                    notifyPersonalError(callback, error);
                });
    }

    /**
     * The author string fills ATTENTION_URL; unfollow builds the same kind of request against the
     * cancel URL.
     */
    public Disposable follow(String author, final ApiCallback<ApiResponse> callback) {
        return getApi(yf.g_2.u(String.format(ATTENTION_URL, author)))
                .asClass(ApiResponse.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(consumer -> {
                    callback.onSuccess(consumer);
                }, (ErrorConsumer) error -> {
                    notifyFollowError(callback, error);
                });
    }

    /**
     * Returns nothing, so only the callback's lifecycle can stop this request early; favorite and
     * like behave the same way.
     */
    public void deleteVideo(String id, final ApiCallback<ApiResponse> callback) {
        getApi(yf.g_2.u(String.format(DELETE_URL, id)))
                .asClass(ApiResponse.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(value -> {
                    notifyDeleteSuccess(callback, value);
                }, (ErrorConsumer) error -> {
                    notifyDeleteError(callback, error);
                });
    }

    /**
     * FAVORITE_URL uses %S, which String.format renders upper-cased, so any letters in the id are
     * sent as capitals. REMOVE_FAVORITE_URL in unfavorite does the same.
     */
    public void favorite(String id, final ApiCallback<ApiResponse> callback) {
        getApi(yf.g_2.u(String.format(FAVORITE_URL, id)))
                .asClass(ApiResponse.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(consumer -> {
                    callback.onSuccess(consumer);
                }, (ErrorConsumer) error -> {
                    notifyFavoriteError(callback, error);
                });
    }

    /**
     * CheckResult would flag the ignored Disposable; the lifecycle binding is what ends the
     * request.
     */
    @SuppressLint("CheckResult")
    public void like(String id, final ApiCallback<ApiResponse> callback) {
        getApi(yf.g_2.u(String.format(LIKE_URL, id)))
                .asClass(ApiResponse.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(consumer -> {
                    notifyLikeSuccess(callback, consumer);
                }, (ErrorConsumer) error -> {
                    notifyLikeError(callback, error);
                });
    }

    public Disposable unfollow(String id, final ApiCallback<ApiResponse> callback) {
        return getApi(yf.g_2.u(String.format(CANCEL_ATTENTION_URL, id)))
                .asClass(ApiResponse.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(consumer -> {
                    callback.onSuccess(consumer);
                }, (ErrorConsumer) error -> {
                    notifyUnfollowError(callback, error);
                });
    }

    /**
     * A null id becomes empty because String.format would otherwise write the word null into the
     * path, upper-cased under %S. The request then runs on IoScheduler and reports on
     * MainScheduler.
     */
    public Disposable unfavorite(String id, final ResultCallback<ApiResponse> callback) {
        if (id == null) {
            id = "";
        }

        return getApi(yf.g_2.u(String.format(REMOVE_FAVORITE_URL, id)))
                .asClass(ApiResponse.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(consumer -> {
                    notifyUnfavoriteSuccess(callback, consumer);
                }, (ErrorConsumer) error -> {
                    notifyUnfavoriteError(callback, error);
                });
    }

    /**
     * Uses the same null handling and scheduling as unfavorite, but with the lowercase %s unlike
     * template.
     */
    public Disposable unlike(String id, final ResultCallback<ApiResponse> callback) {
        if (id == null) {
            id = "";
        }

        return getApi(yf.g_2.u(String.format(UNLIKE_URL, id)))
                .asClass(ApiResponse.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(consumer -> {
                    notifyUnlikeSuccess(callback, consumer);
                }, (ErrorConsumer) error -> {
                    notifyUnlikeError(callback, error);
                });
    }

    // ===================== 静态处理方法 =====================

    private static void reportFailure(ApiCallback callback, ErrorInfo error) throws Exception {
        // The static helpers unwrap ErrorInfo into onFailed's code and message. They declare
        // throws Exception, which the subscribe lambdas can call because their functional
        // interfaces allow checked exceptions.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void handleProgress(DownloadCallback callback, DownloadProgress value) throws Exception {
        // Forwards every progress value, finished or not.
        callback.onProgress(value);
    }

    private static void notifyDownloaded(DownloadCallback callback, String value) throws Exception {
        callback.onSuccess(value);
    }

    private static void notifyDownloadError(DownloadCallback callback, Throwable throwable) throws Exception {
        // Any download failure is reported as code -1 with a fixed message, and the throwable
        // itself is not passed on.
        callback.onFailed(-1, "下载失败");
    }

    private static void notifyVideoPage(ApiCallback callback, ObriBexResponse consumer) throws Exception {
        callback.onSuccess(consumer);
    }

    private static void notifyVideoPageError(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * ResultCallback failures use the same code-and-message form as ApiCallback ones.
     */
    private static void notifyPersonalError(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void notifyFollowError(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void notifyDeleteSuccess(ApiCallback callback, ApiResponse value) throws Exception {
        callback.onSuccess(value);
    }

    private static void notifyDeleteError(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void notifyFavoriteError(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void notifyLikeSuccess(ApiCallback callback, ApiResponse consumer) throws Exception {
        callback.onSuccess(consumer);
    }

    private static void notifyLikeError(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void notifyUnfollowError(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void notifyUnfavoriteError(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The success helpers pass the parsed ApiResponse through unchanged, so any check on its
     * content is left to the callback.
     */
    private static void notifyUnfavoriteSuccess(ResultCallback callback, ApiResponse consumer) throws Exception {
        callback.onSuccess(consumer);
    }

    private static void notifyUnlikeSuccess(ResultCallback callback, ApiResponse consumer) throws Exception {
        callback.onSuccess(consumer);
    }

    private static void notifyUnlikeError(ResultCallback callback, ErrorInfo error) throws Exception {
        // Like the other ErrorInfo helpers, forwards the server's code and message as they are.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
