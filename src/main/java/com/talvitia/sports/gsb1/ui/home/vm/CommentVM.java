/*
 * Drives a comment sheet: it loads paged top-level comments and child comments, publishes a
 * comment and likes one, posting each result as a Resource into its own LiveData. Top-level and
 * child lists keep separate page counters and load-more flags, and each moves forward only after a
 * non-empty page arrives. Both lists also post the server's total into commentCounts. Likes report
 * back straight to the CommentSheet given through setHelper, not through LiveData.
 * loadMoreComments sends a request only after an earlier response reported more pages, since
 * isEnableLoadMore starts false.
 */
package com.talvitia.sports.gsb1.ui.home.vm;

import app.news.NewsRepository;
import app.news.NewsApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.comment.CommentSheet;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.gsb1.ui.home.bean.CommentBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishCommentResBean;
import com.talvitia.sports.gsb1.ui.home.bean.SonCommentBeanList;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class CommentVM extends BaseViewModel {

    private CommentSheet helper;
    private NewsRepository httpApi;
    private NewsApi inforMationHttpApi;

    private int pageNum = 1;
    private int pageNum1 = 1;
    protected boolean isEnableLoadMore;
    protected boolean isEnableLoadMore1;

    /**
     * Top-level comments load 15 per page; child comments load 100 per page on their own counter,
     * pageNum1.
     */
    private int pageSize = 15;
    private int pageSize1 = 100;

    public MutableLiveData<Resource<List<CommentBean.ListBean>>> commentBeanDatas = new MutableLiveData<>();
    public MutableLiveData<Resource<List<CommentBean.ListBean>>> commentBeanDatasSon = new MutableLiveData<>();
    public MutableLiveData<Resource<Integer>> commentCounts = new MutableLiveData<>();
    public MutableLiveData<Resource<PublishCommentResBean>> publishcommentresbean = new MutableLiveData<>();
    public MutableLiveData<Resource<Integer>> commitlike = new MutableLiveData<>();

    public CommentVM(@NonNull Application application) {
        super(application);
        httpApi = new NewsRepository();
        inforMationHttpApi = new NewsApi();
    }

    public void setHelper(CommentSheet helper) {
        this.helper = helper;
    }

    /**
     * When no more pages were reported, posts an error with code Integer.MAX_VALUE and the text
     * 已加载全部 instead of requesting, which observers can tell apart from the Integer.MIN_VALUE empty
     * result.
     */
    public void loadMoreComments(String categoryId, String resourceType, List list, boolean isSonComment) {
        if (isEnableLoadMore) {
            requestNewComments(categoryId, resourceType, list, isSonComment);
        } else {
            Resource<List<CommentBean.ListBean>> res = new Resource<>();
            res.setError(Integer.MAX_VALUE, "已加载全部");
            commentBeanDatas.setValue(res);
        }
    }

    /**
     * Rewinds both page counters to 1 and turns off child load-more; isEnableLoadMore for the
     * top-level list is left as it was until the next top-level response sets it again.
     */
    public void resetSon() {
        isEnableLoadMore1 = false;
        pageNum1 = 1;
        pageNum = 1;
    }

    //发表评论
    public void comment(String content, String resourceId, String categoryId, String userId) {
        // A non-null body is posted to publishcommentresbean with a success toast; a null body
        // only shows a failure toast and posts nothing, while onFailed posts an error that falls
        // back to 网络异常 when the server sends no message.
        onScopeStart(httpApi.publishComment(content, resourceId, categoryId, userId, new ResultCallback<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean responseBody) {
                if (responseBody != null) {
                    Resource<PublishCommentResBean> commentRes = new Resource<>();
                    commentRes.setData(responseBody);
                    publishcommentresbean.setValue(commentRes);
                    ToastUtils.show("评论成功");
                } else {
                    ToastUtils.show("评论失败");
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                Resource<PublishCommentResBean> res = new Resource<>();
                res.setError(code, TextUtils.isEmpty(errorMessage) ? "网络异常" : errorMessage);
                publishcommentresbean.setValue(res);
            }
        }));
    }

    // 点赞
    public void praiseComment(int positon, int commentid) {
        // A non-empty response body counts as success and makes the helper mark the item at
        // positon as liked, so setHelper must have been called first; a failure only shows a toast
        // and changes no state.
        onScopeStart(inforMationHttpApi.likeComment(commentid, new ResultCallback<String>() {
            @Override
            public void onSuccess(String responseBody) {
                if (!TextUtils.isEmpty(responseBody)) {
                    helper.likeComment(positon);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                ToastUtils.show("点赞失败");
            }
        }));

    }

    //评论列表
    public void requestNewComments(String categoryId, String resourceType, List list, boolean isSonComment) {
        // Fetches page pageNum of pageSize items; pageNum advances only on a non-empty page, so a
        // failed or empty request leaves it pointing at the same page for the next try.
        onScopeStart(httpApi.fetchComments(categoryId, resourceType, pageNum, pageSize, new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean responseBody) {
                Resource<List<CommentBean.ListBean>> listRes = new Resource<>();

                if (responseBody != null && responseBody.getList() != null && !responseBody.getList().isEmpty()) {

                    Resource<Integer> counts = new Resource<>();
                    int totalCount = responseBody.getTotalCount();
                    counts.setData(totalCount);
                    commentCounts.setValue(counts);

                    // Example: with totalPage 3, the response for page 2 keeps load-more on, and
                    // the response for page 3 turns it off.
                    isEnableLoadMore = pageNum < responseBody.getTotalPage();

                    listRes.setHasMore(true);
                    listRes.setData(responseBody.getList());
                    // Only the first page carries code Integer.MIN_VALUE + 1, letting observers
                    // tell a fresh list from an appended page; later pages leave the code unset
                    // here.
                    if (pageNum == 1) {
                        listRes.setCode(Integer.MIN_VALUE + 1);
                    }
                    pageNum++;
                } else {
                    // An empty page after the first stops load-more and posts an empty list rather than
                    // an error.
                    if (pageNum > 1) {
                        isEnableLoadMore = false;
                        listRes.setData(new ArrayList<>());
                    } else {
                        // On the first page, an empty result becomes an error with code
                        // Integer.MIN_VALUE.
                        listRes.setError(Integer.MIN_VALUE, "暂无数据");
                    }
                }
                commentBeanDatas.setValue(listRes);
            }

            @Override
            public void onFailed(int code, String errorMessage) {

                Resource<List<CommentBean.ListBean>> res = new Resource<>();
                // Network failures keep the server's code and fall back to 网络异常 when the message
                // is empty.
                res.setError(code, TextUtils.isEmpty(errorMessage) ? "网络异常" : errorMessage);
                commentBeanDatas.setValue(res);
            }
        }));
    }

    //子评论列表
    public void requestNewCommentsSon(String categoryId, boolean isSonComment) {
        // Loads child comments on its own counter and page size; unlike the top-level list, an
        // empty result is reported as an error on every page, not just the first.
        onScopeStart(inforMationHttpApi.loadSonCommentList(categoryId, pageNum1, pageSize1, isSonComment, "", new ResultCallback<SonCommentBeanList>() {
            @Override
            public void onSuccess(SonCommentBeanList sonCommentBeanList) {
                Resource<List<CommentBean.ListBean>> listRes = new Resource<>();
                if (sonCommentBeanList.getSonComments() != null && sonCommentBeanList.getSonComments().getList() != null && !sonCommentBeanList.getSonComments().getList().isEmpty()) {
                    Resource<Integer> counts = new Resource<>();
                    int totalCount = sonCommentBeanList.getSonComments().getTotalCount();
                    counts.setData(totalCount);
                    // Child totals go into the same commentCounts LiveData as top-level totals, so
                    // observers see whichever response arrived last.
                    commentCounts.setValue(counts);


                    // Same rule as the top-level list: with totalPage 1, loading page 1 turns the
                    // flag off and moves pageNum1 to 2.
                    isEnableLoadMore1 = pageNum1 < sonCommentBeanList.getSonComments().getTotalPage();

                    pageNum1++;

                    listRes.setData(sonCommentBeanList.getSonComments().getList());

                } else listRes.setError(Integer.MIN_VALUE, "暂无数据");


                commentBeanDatasSon.setValue(listRes);
            }

            @Override
            public void onFailed(int code, String errorMessage) {

                Resource<List<CommentBean.ListBean>> res = new Resource<>();
                res.setError(code, TextUtils.isEmpty(errorMessage) ? "网络异常" : errorMessage);
                commentBeanDatasSon.setValue(res);
            }
        }));
    }
}
