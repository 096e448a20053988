/*
 * Holds the state behind a news or video detail screen: it loads the article from the network or a
 * preload cache, pages its comments through LoadMoreVM, and sends likes, follows, favourites and
 * reports. Call init with the article id first; loadInfo, load, addArticleLike, handlerPreloadData
 * and the view report all read it. Once detail data arrives, a timer fires a signed view report
 * after a delay derived from the preview length. Results reach the screen through the LiveDataWrap
 * fields and through LiveEventBus events keyed by the article id.
 */
package com.talvitia.sports.gsb1.ui.detail;

import app.news.InfoApi;
import app.news.NewsApi;

import response.ApiResponse;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.base.user.bean.AttentionResult;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.common.utils.Md5Utils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.ArticleDetailBean;
import com.talvitia.sports.gsb1.data.CommitBean;
import com.talvitia.sports.gsb1.ui.personal.bean.community.ReportAuthorReason;
import com.talvitia.sports.gsb5.entity.PreloaderResult;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callback.ApiCallback;
import callback.ResultCallback;

import app.function2.ValueConsumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import preload.PreloadHelper;

import io.reactivex.Observable;


import com.talvitia.sports.baselib.utils.ToastUtils;

public class NewsVideoDetailVM extends LoadMoreVM<CommitBean> {

    /**
     * Client for article, comment, like, follow and favourite requests.
     */
    private NewsApi inforMationHttpApi = new NewsApi();

    /**
     * Client used only for the timed view report.
     */
    private app.config.NewsApi statisticsHttpApi = new app.config.NewsApi();

    /**
     * Client for the report-reason list and for report submission.
     */
    private InfoApi personalHttpApi = new InfoApi();

    final int INFOR_DETAIL = 0;
    final int INFOR_COMMITS = 1;

    /**
     * Receives either the loaded article detail or the load error.
     */
    public LiveDataWrap<ArticleDetailBean> articleData = new LiveDataWrap<>();

    public LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();


    /**
     * Null until init is called.
     */
    private String newsId = null;
    /**
     * Sort flag passed to loadComments on every page load; true by default.
     */
    private boolean isHeat = true;

    public NewsVideoDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 绑定的数据
     */
    private void infoDataCallback(ArticleDetailBean infoDetailBean) {

        // The data is published even when null; the timed report starts only when the news part is
        // present.
        articleData.setData(infoDetailBean);
        if (infoDetailBean != null && infoDetailBean.getNews() != null) {

            // Delay in seconds is three hundredths of the preview length with integer division.
            // Example: 500 characters gives 15 seconds, and fewer than 34 characters gives 0.
            videoLookCompleted(infoDetailBean.getNews().getPreview().length() * 3 / 100);
        }

    }


    /**
     * 视频播放结束上报
     */
    private void videoLookCompleted(int ms) {
        // The argument is passed with TimeUnit.SECONDS, so it counts seconds; both the timer and
        // the request are registered through onScopeStart.
        onScopeStart(Observable.timer(ms, TimeUnit.SECONDS).subscribe(aLong -> {
            String ts = String.valueOf(System.currentTimeMillis());
            // The request is signed with an MD5 of the current timestamp joined to a fixed suffix,
            // and the same timestamp is sent alongside; both outcomes are ignored.
            String keyext = Md5Utils.md5(ts + "SIGN_KEY_PLACEHOLDER");
            onScopeStart(statisticsHttpApi.lookIntegral(newsId, keyext, ts, new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onFailed(int errCode, String errMsg) {

                }
            }));
        }));
    }


    /**
     * True sends a follow and false cancels it; the caller's callback is passed straight to the
     * request and is not registered through onScopeStart.
     */
    public void attentionAction(int userId, boolean atten, ResultCallback<AttentionResult> callback) {
        if (atten) {
            inforMationHttpApi.attentionPost(userId, callback);
        } else {
            inforMationHttpApi.cancelAttentionPost(userId, callback);
        }

    }

    /**
     * Same pattern for favourites: true adds the article, false removes it.
     */
    public void collectAction(String newsId, boolean collected, ResultCallback<ApiResponse> callback) {
        if (collected) {
            inforMationHttpApi.favoriteNews(newsId, callback);
        } else {
            inforMationHttpApi.unfavoriteNews(newsId, callback);
        }
    }


    public void loadInfo() {

        onScopeStart(inforMationHttpApi.loadArticleDetailWithCallback(newsId, new ApiCallback<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean infoDetailBean) {

                infoDataCallback(infoDetailBean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                articleData.setError(errCode, errMsg);
            }
        }));
        // The refresh event is posted as soon as the request starts, without waiting for the
        // result.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
    }

    /**
     * 请求文章点赞
     */
    public void addArticleLike() {
        onScopeStart(inforMationHttpApi.likeNews(newsId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                // Other parts of the app hear about a successful like through this event keyed by
                // article id; a failure is ignored.
                LiveEventBus.get("KEY_INFO_LIKE", String.class).post(newsId);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        }));
    }

    /**
     * 请求评论点赞
     */
    public void addCommentLike(int commentId) {
        // The request's outcome is ignored; the adapter updates the row separately.
        onScopeStart(inforMationHttpApi.likeCommentWithCallback(commentId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        }));
    }

    public String getNewsId() {
        return newsId;
    }

    public void getReasonForReport() {
        // Publishes the reason list on success; a failure leaves reportReasonData unchanged.
        personalHttpApi.getReportReasons(new ApiCallback<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> reports) {
                reportReasonData.setData(reports);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    public void handlerPreloadData(int cacheKey) {

        // Waits for the preloaded result under cacheKey and frees the cache entry as soon as it
        // arrives. Success takes the same path as a network load and posts the refresh event;
        // otherwise it falls back to loadInfo, which posts the event itself, so each path posts it
        // once.
        PreloadHelper.listen(cacheKey, new ValueConsumer<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void accept(PreloaderResult<ArticleDetailBean> result) {
                PreloadHelper.destroy(cacheKey);
                if (result != null && result.isSucceed()) {
                    ArticleDetailBean infoDetailBean = result.getData();
                    infoDataCallback(infoDetailBean);
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
                } else {
                    loadInfo();
                }
            }
        });
    }

    public void init(String newsId) {
        this.newsId = newsId;
    }


    public boolean isHeatSort() {
        return isHeat;
    }

    public void setHeatSort(boolean heat) {
        isHeat = heat;
    }

    @Override
    protected void load() {
        // Each page passes the current sort flag with LoadMoreVM's paging parameters and scope
        // callback, so call setHeatSort before reloading to change the order.
        inforMationHttpApi.loadComments(newsId, isHeatSort(), getParams(), getScopeCallback());
    }

    public void report(ReportAuthorReason reason, String content, int id) {
        //请求举报接口
        personalHttpApi.reportAuthor(reason.getReason(), content, reason.getId(), id, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {

                //判断是否举报成功
                if (apiResponse.getCode() == 200) {

                    // A success toast shows only for response code 200; other codes show nothing.
                    ToastUtils.show(AppUtils.getString2(R.string.g7));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

                // A transport or server failure always shows the failure toast.
                ToastUtils.show(AppUtils.getString2(R.string.d1));
            }
        });
    }
}
