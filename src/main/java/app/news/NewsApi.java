/*
 * Wraps the news and community post endpoints of a remote service in Rx requests that report back
 * through callback objects. Each public method builds a request from one of the URL templates
 * below and adds a JSON "x-user-header", either through upApiWithUserHeader or through the
 * overridden getApi/getUpApi. It then converts the reply and forwards the result or the ErrorInfo
 * to the callback. ResultCallback methods run on IoScheduler, deliver on MainScheduler and are not
 * tied to any lifecycle. ApiCallback and HttpCallback methods go through RxLife.asOnMain with the
 * callback's lifecycle owner, which ends the subscription when that owner is destroyed. The class
 * keeps no instance state, and the user id is read from UserSession on every call.
 */
package app.news;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvitia.sports.base.user.bean.AttentionResult;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.data.ArticleDetailBean;
import com.talvitia.sports.gsb1.data.CommentList;
import com.talvitia.sports.gsb1.data.SonCommentList;
import com.talvitia.sports.gsb1.ui.community.bean.TopicCommentList;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.gsb1.ui.home.bean.SonCommentBeanList;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import app.community.util.ArticleHtmlParser;

import yf.g_2;

import app.rx.MainScheduler;

import response.ApiResponse;

import app.rx.IoScheduler;

import com.rxjava.rxlife.RxLife;

import callback.ApiCallback;
import http.HttpCallback;
import callback.ResultCallback;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class NewsApi extends ApiClient {
    /**
     * Templates with %s are filled by String.format with the news or post id; an int argument is
     * printed in decimal, so id 42 gives ".../news/like/42".
     */
    private static final String newsDetailUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/%s";
    private static final String newsLikeUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/like/%s";

    private static final String newsCommentsUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/comments";
    /**
     * This template uses %d, so String.format accepts only an integer argument here; passing a
     * String would throw IllegalFormatConversionException.
     */
    private static final String commentLikeUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/commentlike/%d";

    private static final String sonCommentsUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/soncomments";

    private static final String newsFavoriteUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/favorites/%s";
    private static final String newsRemoveFavoriteUrl = AppConstants.SERVICE_PREFIX + "-news/app/news/favorites/removeConcerns/%s";

    private static final String postRemoveFavoriteUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/favorites/removeConcerns/%s";
    private static final String postFavoriteUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/favorites/%s";

    /**
     * This template has no placeholder; deletePost appends "/" and the id itself.
     */
    private static final String postDeleteUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/delete";

    public static final String postReplyV2Url = AppConstants.SERVICE_PREFIX + "-news/app/post/reply/v2";

    public static final String postReplyUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/reply";

    public static final String postLikeUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/like/%s";
    private static final String postAttentionUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/attention/%s";
    private static final String postCancelAttentionUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/attention/%s/cancel";
    /**
     * updateAuthorBackground prefixes this path with ApiClient.getBaseUrl() before sending it.
     */
    private static final String authorBackgroundUrl = AppConstants.SERVICE_PREFIX + "-news/app/post/author/space/background";

    //用户头里总是带上uid和deviceId
    public g_2 upApiWithUserHeader(g_2 http){
        // Calls super.getUpApi rather than this class's override, so the uid-only header from
        // getUpApi is not built here. The header built below carries uid even when it is 0 or
        // negative.
        g_2 api = super.getUpApi(http);
        long uid = UserSession.getUid2();
        String deviceId = AppUtils.getDeviceId32();
        // For uid 1001 and device id "abc", the header value is a JSON object such as
        // {"uid":1001,"deviceId":"abc"}.
        JSONObject xHeader = new JSONObject();
        try {
            xHeader.put("uid",uid);
            xHeader.put("deviceId",deviceId);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The header is set on the request object that was passed in, while the method returns
        // what super.getUpApi gave back; callers chain on the returned value.
        http.addHeader("x-user-header",xHeader.toString());
        return api;
    }

    /**
     * Not bound to any lifecycle: the caller must dispose the returned Disposable to stop the
     * result from arriving on the main thread.
     */
    public Disposable attentionPost(int nuServiceId, ResultCallback<AttentionResult> callback){
        return upApiWithUserHeader(g_2.u(String.format(postAttentionUrl,nuServiceId)))
                .asResponse(AttentionResult.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess,(ErrorConsumer) e -> callback.onFailed(e.getErrorCode(),e.getErrorMsg()));
    }

    /**
     * Same chain as attentionPost but with the cancel template; the int id is formatted through
     * %s.
     */
    public Disposable cancelAttentionPost(int nuServiceId, ResultCallback<AttentionResult> callback){
        return upApiWithUserHeader(g_2.u(String.format(postCancelAttentionUrl,nuServiceId)))
                .asResponse(AttentionResult.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess,(ErrorConsumer) e -> callback.onFailed(e.getErrorCode(),e.getErrorMsg()));
    }

    /**
     * Follow and unfollow for a view model: the answer is delivered while the view model lives.
     */
    public Disposable attentionPost(int nuServiceId, ApiCallback<AttentionResult> callback){
        // Unlike the ResultCallback overload, no scheduler is chosen here; RxLife.asOnMain handles
        // both the main-thread delivery and the disposal.
        return upApiWithUserHeader(g_2.u(String.format(postAttentionUrl,nuServiceId)))
                .asResponse(AttentionResult.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess,(ErrorConsumer) e -> callback.onFailed(e.getErrorCode(),e.getErrorMsg()));
    }

    public Disposable cancelAttentionPost(int nuServiceId, ApiCallback<AttentionResult> callback){
        return upApiWithUserHeader(g_2.u(String.format(postCancelAttentionUrl,nuServiceId)))
                .asResponse(AttentionResult.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess,(ErrorConsumer) e -> callback.onFailed(e.getErrorCode(),e.getErrorMsg()));
    }

    /**
     * onSuccess receives the whole ApiResponse object, so the caller reads its fields to judge the
     * outcome.
     */
    public Disposable favoriteNews(String newsId, ResultCallback<ApiResponse> callback){
        return upApiWithUserHeader(g_2.u(String.format(newsFavoriteUrl,newsId)))
                .asClass(ApiResponse.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess,(ErrorConsumer) e -> callback.onFailed(e.getErrorCode(),e.getErrorMsg()));
    }

    /**
     * The reply is taken as a raw string and judged here, so a transport success can still reach
     * onFailed.
     */
    public Disposable favoritePost(String postId, HttpCallback<String> callback){
        return upApiWithUserHeader(g_2.u(String.format(postFavoriteUrl,postId)))
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optString turns a numeric 200 into "200", so {"code":200} and
                            // {"code":"200"} both succeed; a missing code becomes "" and fails.
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if("200".equals(code)){
                                callback.onSuccess(s);
                            }else {
                                // A server-side failure reports code 0 with the server's msg, or
                                // the fixed fallback text when msg is empty or absent. For
                                // example, {"code":500,"msg":""} yields onFailed(0, fallback).
                                callback.onFailed(0, TextUtils.isEmpty(msg)?"网络异常":msg);
                            }
                        }catch (Exception e){
                            // A body that is not JSON ends here and reports the same fallback text
                            // with code 0.
                            e.printStackTrace();
                            callback.onFailed(0,"网络异常");
                        }

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // Transport and conversion errors keep their own code and message from
                        // ErrorInfo.
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    public Disposable deletePost(String postId, ResultCallback<String> callback){
        // The normalized id is used twice, in the path and as the "id" parameter, so both always
        // carry the same value.
        postId = ValueUtils.nonNullString(postId);
        // Goes through the overridden getApi, so the user header is added only for a positive uid;
        // the base URL is prefixed explicitly.
        return getApi(g_2.v(ApiClient.getBaseUrl()+postDeleteUrl+"/"+postId))
                .a("id",postId)
                .asClass(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(s -> callback.onSuccess(s),(ErrorConsumer) e -> callback.onFailed(e.getErrorCode(),e.getErrorMsg()));
    }

    /**
     * Returns a cold Observable: nothing is sent until something subscribes, and no scheduler is
     * set here, so the subscriber decides the threading.
     */
    public  Observable<ArticleDetailBean> loadArticleDetail(String newsId) {
        return getApi(g_2.t(String.format(newsDetailUrl, newsId)))
                .asResponse(String.class)
                .map(new Function<String, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean apply(String s) throws Exception {
                        Gson gson = new Gson();
                        ArticleDetailBean data = null;
                        // An empty or null body skips parsing and leaves data null, which is
                        // replaced by a blank bean at the end.
                        if(!TextUtils.isEmpty(s)) {
                            data = gson.fromJson(s,ArticleDetailBean.class);
                        }
                        if(data != null){
                            if(data.getNews() != null) {
                                // HTML is parsed only when a news object exists and its content is
                                // non-empty; otherwise the parse data stays unset.
                                if(!TextUtils.isEmpty(data.getNews().getContent()))
                                data.setHtmlParseData(ArticleHtmlParser.toHtmlParseData(data.getNews()));
                            }
                        }

                        // Never returns null, which RxJava map would reject; an empty body
                        // therefore reaches the subscriber as a blank ArticleDetailBean.
                        return data == null ? new ArticleDetailBean() : data;
                    }
                });
    }

    @SuppressLint("DefaultLocale")
    public Disposable loadArticleDetailWithCallback(String newsId, ApiCallback<ArticleDetailBean> callback) {
        // Subscribes to loadArticleDetail and binds it to the callback's lifecycle owner, so the
        // parsing and delivery follow that owner.
        return loadArticleDetail(newsId)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result),
                        (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    //加载评论
    public Disposable loadComments(String nuNewsId,boolean hot, Map<String,String> map, ApiCallback<CommentList> callback) {
        // Uses upApiWithUserHeader, so the deviceId goes out with every comment request, logged in
        // or not.
        return upApiWithUserHeader(g_2.t(newsCommentsUrl))
                .a("newsId", nuNewsId)
                .a("orderField", hot?"heat":"time")
                .addAll(map)
                .asResponse(CommentList.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result),
                        (ErrorConsumer) e -> callback.onSuccess(new CommentList()));
    }

    //加载子评论列表
    public Disposable loadSonComments(int commentId, int pagNum, int pagSize, boolean hot, String targetId, ApiCallback<SonCommentList> callback) {
        // hot=true sends orderField "heat" and false sends "time". For example, hot=false with
        // page 1 and size 20 asks for the first 20 child comments ordered by time.
        return upApiWithUserHeader(g_2.t(sonCommentsUrl))
                .a("commentId", commentId)
                .a("pageNum",pagNum)
                .a("pageSize",pagSize)
                .a("targetId",targetId)
                .a("orderField",hot?"heat":"time")
                .asResponse(SonCommentList.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result),
                        (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    //加载子评论列表
    public Disposable loadSonCommentList(String commentId, int pagNum, int pagSize, boolean hot, String targetId, ResultCallback<SonCommentBeanList> callback){
        // Hits the same endpoint with the same parameters as loadSonComments. It differs in taking
        // a String commentId, parsing to SonCommentBeanList and using the unbound IO/main
        // scheduler pair.
        return upApiWithUserHeader(g_2.t(sonCommentsUrl))
                .a("commentId", commentId)
                .a("pageNum",pagNum)
                .a("pageSize",pagSize)
                .a("targetId",targetId)
                .a("orderField",hot?"heat":"time")
                .asResponse(SonCommentBeanList.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess,(ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
    //加载帖子回复列表
    public Disposable loadPostReplies(int postId,int pagNum ,int pagSize,boolean isDesc,String targetId, ApiCallback<TopicCommentList> callback){
        // Replies are always ordered by created_date; isDesc only flips the direction, with true
        // sending "desc".
        return upApiWithUserHeader(g_2.t(postReplyUrl))
                .a("postId", postId)
                .a("pageNum",pagNum)
                .a("pageSize",pagSize)
                .a("targetId",targetId)
                .a("order",isDesc?"desc":"asc")
                .a("orderField","created_date")

                .asResponse(TopicCommentList.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result),
                        (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    @Override
    public g_2 getApi(g_2 http) {
        // The uid-only header is added only when UserSession reports a uid above 0; for a uid of 0
        // or below the request carries no user header.
        g_2 api = super.getApi(http);
        long uid = UserSession.getUid2();
        if (uid > 0) {
            JSONObject xHeader = new JSONObject();
            try {
                xHeader.put("uid",uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            http.addHeader("x-user-header",xHeader.toString());
        }
        return api;
    }

    @Override
    public g_2 getUpApi(g_2 http) {
        // Applies the same positive-uid rule as getApi; uploadFile goes through this override, not
        // through upApiWithUserHeader.
        g_2 api = super.getUpApi(http);
        long uid = UserSession.getUid2();
        if (uid > 0) {
            JSONObject xHeader = new JSONObject();
            try {
                xHeader.put("uid",uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            http.addHeader("x-user-header",xHeader.toString());
        }
        return api;
    }



    public Disposable unfavoriteNews(String newsId, ResultCallback<ApiResponse> callback){
        // Mirrors favoriteNews with the removal template; the caller judges the returned
        // ApiResponse.
        return upApiWithUserHeader(g_2.u(String.format(newsRemoveFavoriteUrl,newsId)))
                .asClass(ApiResponse.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess,(ErrorConsumer) e -> callback.onFailed(e.getErrorCode(),e.getErrorMsg()));
    }

    public Disposable unfavoritePost(String postId, HttpCallback<String> callback){
        // Judges the raw reply exactly as favoritePost does: success only for code "200", and code
        // 0 with the fallback text otherwise.
        return upApiWithUserHeader(g_2.u(String.format(postRemoveFavoriteUrl,postId)))
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if("200".equals(code)){
                                callback.onSuccess(s);
                            }else {
                                callback.onFailed(0, TextUtils.isEmpty(msg)?"网络异常":msg);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            callback.onFailed(0,"网络异常");
                        }

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    //更新作者背景
    public void updateAuthorBackground(String url, HttpCallback<String> callback){
        // Returns nothing, so the caller cannot dispose this request; only the RxLife binding to
        // the callback's lifecycle owner ends it.
        getApi(g_2.t(ApiClient.getBaseUrl()+authorBackgroundUrl))
                .a("background",url)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callback.onSuccess(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    public Disposable likeNews(String newsId, ApiCallback<String> callback) {
        // Bound to the callback's lifecycle owner; the converted reply string is passed to
        // onSuccess unchanged.
        return upApiWithUserHeader(g_2.u(String.format(newsLikeUrl, newsId)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result),
                        (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
    /**
     * The suppression covers String.format without an explicit Locale for the %d template.
     */
    @SuppressLint("DefaultLocale")
    public Disposable likeComment(int nuCommentId , ResultCallback<String> callback) {
        // The request runs on IoScheduler and the callback fires on MainScheduler; there is no
        // lifecycle binding, so the returned Disposable must be kept to cancel it.
        return upApiWithUserHeader(g_2.u(String.format(commentLikeUrl, nuCommentId)))
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess,
                        (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable likeCommentWithCallback(int nuCommentId , ApiCallback<String> callback) {
        // Sends the same request as likeComment but delivers it through RxLife and the callback's
        // lifecycle owner.
        return upApiWithUserHeader(g_2.u(String.format(commentLikeUrl, nuCommentId)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result),
                        (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    @SuppressLint("DefaultLocale")
    public Disposable likePost(int nuServiceId, ApiCallback<String> callback) {
        // The int id is formatted into the %s placeholder of postLikeUrl.
        return upApiWithUserHeader(g_2.u(String.format(postLikeUrl, nuServiceId)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result),
                        (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }



    public void uploadFile(File file,HttpCallback<FileDataBean> callback){
        // Goes through the overridden getUpApi, so the user header depends on uid being above 0,
        // while uid is always sent as a form field next to the file.
        getUpApi(g_2.u(ApiClient.getUpBaseUrl()))
                .addFile("file",file)
                .add("uid",UserSession.getUid2())
                .add("type",2)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result),
                        (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }


}
