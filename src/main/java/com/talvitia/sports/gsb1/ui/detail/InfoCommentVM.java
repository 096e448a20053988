package com.talvitia.sports.gsb1.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.SonCommentList;
import com.talvitia.sports.gsb1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import app.news.InfoApi;
import app.news.NewsApi;
import callback.ApiCallback;
import callback.ResultCallback;
import response.ApiResponse;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * The replies page of one news comment: loads the comment and its replies page by page, sorted by
 * heat or by time, likes replies and reports them. Each result on commentData carries as its tag
 * whether it is the first page (true) or a further page (false), which the page uses to replace
 * or append.
 */
public class InfoCommentVM extends BaseViewModel {

    private static final int PAGE_SIZE = 20;

    public LiveDataWrap<SonCommentList> commentData = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();

    private final NewsApi newsApi = new NewsApi();
    private final InfoApi infoApi = new InfoApi();

    private String newsId;
    private int commentId = -1;
    private int targetId = -1;
    private boolean heatSort = true;
    private boolean fristPage = true;
    private int pageNum = 1;
    private boolean hasMore;
    private int totalcount;

    public InfoCommentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the first page again.
     */
    public void initLoad() {
        pageNum = 1;
        load(true);
    }

    /**
     * Loads the next page, when there is one.
     */
    public void pullUp() {
        if (!hasMore) {
            commentData.setData(null, false);
            return;
        }
        load(false);
    }

    private void load(boolean first) {
        String target = targetId > 0 ? String.valueOf(targetId) : "";
        onScopeStart(newsApi.loadSonComments(commentId, pageNum, PAGE_SIZE, heatSort, target, new ApiCallback<SonCommentList>(this) {
            @Override
            public void onSuccess(SonCommentList data) {
                if (data != null && data.getSonComments() != null) {
                    hasMore = pageNum < data.getSonComments().totalPage;
                    totalcount = data.getSonComments().totalCount;
                    pageNum++;
                } else {
                    hasMore = false;
                }
                commentData.setData(data, first);
            }

            @Override
            public void onFailed(int code, String msg) {
                commentData.setError(code, msg, first);
            }
        }));
    }

    public boolean hasPullUpMore() {
        return hasMore;
    }

    /**
     * Sends a like for a reply; the page shows it at once, so only a failure is reported, as a
     * toast.
     */
    public void addCommitLike(int id) {
        onScopeStart(newsApi.likeCommentWithCallback(id, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(AppUtils.getString2(R.string.d1));
            }
        }));
    }

    public void getReasonForReport() {
        onScopeStart(infoApi.getReportReasons(new ApiCallback<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                reportReasonData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /**
     * Reports the reply with id reportId for reason.
     */
    public void report(ReportAuthorReason reason, String reportId) {
        int target;
        try {
            target = Integer.parseInt(reportId);
        } catch (NumberFormatException e) {
            return;
        }
        onScopeStart(infoApi.reportAuthor(reason.getReason(), reportId, reason.getId(), target, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (apiResponse != null && apiResponse.getCode() == 200) {
                    ToastUtils.show(AppUtils.getString2(R.string.g7));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.show(AppUtils.getString2(R.string.d1));
            }
        }));
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setHeatSort(boolean heatSort) {
        this.heatSort = heatSort;
    }

    public boolean isFristPage() {
        return fristPage;
    }

    public void setFristPage(boolean fristPage) {
        this.fristPage = fristPage;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }
}
