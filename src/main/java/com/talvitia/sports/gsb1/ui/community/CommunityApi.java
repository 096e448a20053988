/*
 * Wraps the community endpoints (home feed, hot list paging, follow feed, likes, posting and
 * replying, voting, freeze checks, bans, deletion and chunked file upload) as RxHttp requests.
 * Each request reports back through a callback. Most requests are bound to the callback's
 * lifecycle and delivered on the main thread; the upload and freeze calls that take a
 * ResultCallback use the IO and main schedulers instead. The recommend bean and the first hot-list
 * page are saved to MmkvStore as Gson JSON, and loadRecommend and loadHotList can answer from that
 * copy before any network call. The upload steps share one id sent under
 * AppConstants.UPLOAD_ID_KEY.
 */
package com.talvitia.sports.gsb1.ui.community;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.data.bean.Vote;
import com.talvitia.sports.common.data.bean.VoteItem;
import com.talvitia.sports.common.data.bean.VoteResult;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.bean.UpPartBean;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockData;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockPop;
import com.talvitia.sports.gsb1.ui.community.data.CommunityNew;
import com.talvitia.sports.gsb1.ui.community.data.CommunityPostBean;
import com.talvitia.sports.gsb1.ui.community.data.CommunityRecommendBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

import app.rx.MainScheduler;
import callback.ApiCallback;
import http.HttpCallback;
import callback.ResultCallback;
import app.http2.RxHttp;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.rx.IoScheduler;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network calls go through getApi, getUpApi and getBaseUrl from ApiClient; every URL here is the
 * base URL plus one of the path constants below.
 */
public class CommunityApi extends ApiClient {

    /**
     * Each path starts with AppConstants.API_PREFIX, so the full URL is that prefix followed by
     * the service segment, such as "-news/app/post/index".
     */
    private static final String postIndexPath = AppConstants.API_PREFIX + "-news/app/post/index";//圈子 - 首页
    private static final String postIndexListPath = AppConstants.API_PREFIX + "-news/app/post/index/list/v2";//圈子 - 首页 - 拉取热门分页
    private static final String followContentPath = AppConstants.API_PREFIX + "-news/app/post/getFollowContent";//圈子 - 关注
    private static final String likePath = AppConstants.API_PREFIX + "-news/app/post/like/";//点赞
    private static final String postingPath = AppConstants.API_PREFIX + "-news/app/post/posting";//发评论
    private static final String postingV2Path = AppConstants.API_PREFIX + "-news/app/post/posting/v2";//发帖 v2
    private static final String freezeStatusPath = AppConstants.API_PREFIX + "-news/app/post/freezeStatus";//是否已冻结
    private static final String votePath = AppConstants.API_PREFIX + "-news/app/post/vote";//投票
    private static final String bannedListPath = AppConstants.API_PREFIX + "-news/v1/app/banned/list";//封号历史
    private static final String bannedPopupPath = AppConstants.API_PREFIX + "-news/v1/app/banned/popup";//封号弹窗
    private static final String bannedPath = AppConstants.API_PREFIX + "-news/v1/app/banned";//封号
    private static final String deletePostPath = AppConstants.API_PREFIX + "-news/app/v1/post/delete";//删除
    // 获取上传 id
    private String supportIdPath = AppConstants.API_PREFIX + "-support/Get" + AppConstants.UPLOAD_NAME + "Id";
    //上传分片
    private String supportPartPath = AppConstants.API_PREFIX + "-support/" + AppConstants.UPLOAD_NAME + "Part";
    //分片上传 - 结束上传
    private String supportPartEndPath = AppConstants.API_PREFIX + "-support/" + AppConstants.UPLOAD_NAME + "PartEnd";

    /**
     * One shared Gson instance both writes and reads the cached JSON, so a cache written here
     * parses back with the same settings.
     */
    private Gson gson = new Gson();

    /**
     * Builds a new map on each call that gives each news-service path a human-readable label; the
     * upload paths are not included. The like path is stored without a post id, so a full like URL
     * will not match its key exactly.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(postIndexPath, "社区首页");
        map.put(postIndexListPath, "拉取社区热门列表");
        map.put(followContentPath, "社区关注内容列表");
        map.put(likePath, "社区内容点赞");
        map.put(postingPath, "社区发评论");
        map.put(postingV2Path, "社区发帖");
        map.put(freezeStatusPath, "检查用户是否已冻结");
        map.put(votePath, "社区投票");
        map.put(bannedListPath, "超级管理员，封禁历史");
        map.put(bannedPopupPath, "超级管理员，封禁弹窗");
        map.put(bannedPath, "超级管理员，封号");
        map.put(deletePostPath, "超级管理员，删帖");
        return map;
    }

    /**
     * Null beans are skipped, and a serialization error is only logged, so a failed cache write
     * never reaches the caller. The key "community_hot_list" is the one loadHotList reads.
     */
    private void cacheHotList(CommunityPostBean communityPostBean) {
        if (communityPostBean != null) {
            try {
                MmkvStore.putString("community_hot_list", gson.toJson(communityPostBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes under "community_recommend", the key loadRecommend reads when isPre is true; a null
     * bean leaves the old cache in place.
     */
    private void cacheRecommend(CommunityRecommendBean bean) {
        if (bean != null) {
            try {
                MmkvStore.putString("community_recommend", gson.toJson(bean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The result is bound to the callback's lifecycle and delivered on the main thread; only a
     * successful response refreshes the cache.
     */
    private void loadRecommendFromNetwork(ApiCallback<CommunityRecommendBean> callback) {
        getApi(RxHttp.newGet(getBaseUrl() + postIndexPath))
                .asResponse(CommunityRecommendBean.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                    // Caching runs after the callback, so the caller sees fresh data first, and a
                    // failed cache write cannot block delivery.
                    cacheRecommend(data);
                }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Returns an unsubscribed Observable, so nothing is sent until the caller subscribes. Each
     * part goes to the upload host through getUpApi and carries its index and byte length. The id
     * ties the part to the same upload that submitTags later ends.
     */
    public Observable<UpPartBean> uploadPart(File file, long len, String md5, int partNumber, String id) {
        // The "_tt" query value is the current time in milliseconds, so two part requests sent at
        // different moments never share a URL.
        return getUpApi(RxHttp.newPut(getBaseUrl() + supportPartPath + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)//切片文件
                .add("len", len)//切片文件长度
                .add("md5", "")//md5 固定传空
                .add("partNumber", partNumber)//分片下标
                .add(AppConstants.UPLOAD_ID_KEY, id)
                .asResponse(UpPartBean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * Ends a chunked upload by sending the tag list with the same upload id used for the parts.
     * The request runs on the IO scheduler and is observed on the main thread, without lifecycle
     * binding, so the caller must dispose the returned Disposable if it no longer wants the
     * answer.
     */
    public Disposable submitTags(List<String> tags, String id, ResultCallback<String> callback) {
        return getApi(RxHttp.newPut(getBaseUrl() + supportPartEndPath))
                .add("tags", tags)
                .add(AppConstants.UPLOAD_ID_KEY, id)
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(
                        callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }

    /**
     * The post id is appended straight to the like path, so id "123" posts to ".../post/like/123";
     * the body is passed to onSuccess as a raw string.
     */
    public Disposable likePost(String postId, HttpCallback<String> callback) {
        return getApi(RxHttp.newPost(getBaseUrl() + likePath + postId))
                .asString()
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }

    /**
     * Creates a post through the v2 endpoint. Content, images, user and video fields are always
     * sent. Reply, circle and vote fields are sent only when they apply, and the created
     * CommunityPost is returned.
     */
    public Disposable publishPost(CommunityNew community, Vote vote, HttpCallback<CommunityPost> callback) {
        RxHttp rxHttp = getApi(RxHttp.newPost(getBaseUrl() + postingV2Path))
                .add("content", community.content)
                .add("imgUrl", community.imgUrl)
                .add("postImgLists", community.postImgLists)
                .add("userId", community.userId)
                .add("videoUrl", community.videoUrl);

        // Zero or negative ids are treated as absent, so a top-level post with replyId 0 sends no
        // replyId field at all; the same holds for circleId.
        if (community.replyId > 0) {
            rxHttp.add("replyId", community.replyId);
        }
        if (community.circleId > 0) {
            rxHttp.add("circleId", community.circleId);
        }

        // When a vote is given, its end date string is parsed to a long, and only the option text
        // of each VoteItem is sent, as a JSON array, for example ["Yes","No"].
        if (vote != null) {
            rxHttp.add("endDate", ParseUtils.parseLong(vote.getEndDate()));
            rxHttp.add("voteTitle", vote.getVoteTitle());
            JSONArray jsonArray = new JSONArray();
            for (VoteItem item : vote.getOptionList()) {
                jsonArray.put(item.getVoteOption());
            }
            rxHttp.add("voteOptionList", jsonArray);
        }
        return rxHttp.asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        data -> {
                            callback.onSuccess(data);
                            //发表主楼帖子（非回复）后，发送事件通知
                            if (community.replyId <= 0) {
                                // Only top-level posts raise "key_author_replay_tie": with replyId
                                // 0 the new post is broadcast, and with replyId 42 no event is
                                // sent.
                                LiveEventBus
                                        .get("key_author_replay_tie")
                                        .post(data);
                            }
                        },
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }

    /**
     * Unlike publishPost, this always sends replyId and a fixed type of "1" to the older posting
     * path, and it posts no event on success.
     */
    public Disposable publishReply(CommunityNew community, ApiCallback<CommunityPost> apiCallback) {
        RxHttp rxHttp = getApi(RxHttp.newPost(getBaseUrl() + postingPath))
                .add("content", community.content)
                .add("imgUrl", community.imgUrl)
                .add("postImgLists", community.postImgLists)
                .add("userId", community.userId)
                .add("videoUrl", community.videoUrl)
                .add("replyId", community.replyId)
                .add("type", "1");
        return rxHttp.asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(apiCallback.getLifecycle()))
                .subscribe(
                        data -> {
                            apiCallback.onSuccess(data);
                        },
                        (ErrorConsumer) error -> apiCallback.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }

    /**
     * 投票
     *
     * @param userId         用户id
     * @param votId          投票id
     * @param voteOptionId   投票项id
     * @param resultCallback 结果回调
     * @return Disposable
     */
    public Disposable votePost(String userId, String votId, String voteOptionId, HttpCallback<VoteResult> resultCallback) {
        // The three ids are converted with ParseUtils.parseLong, so the server receives numbers
        // rather than strings.
        return getApi(RxHttp.newPost(getBaseUrl() + votePath))
                .add("userId", ParseUtils.parseLong(userId))
                .add("voteId", ParseUtils.parseLong(votId))
                .add("voteOptionId", ParseUtils.parseLong(voteOptionId))
                .asClass(String.class)
                .map(new Function<String, VoteResult>() {
                    @Override
                    public VoteResult apply(String s) {
                        // The response is parsed by hand rather than through asResponse, so the
                        // code and msg fields reach the caller even when they carry a server-side
                        // failure.
                        VoteResult result = new VoteResult();
                        try {
                            // optInt and optString fall back to 0 and an empty string when a key
                            // is missing, so a body without "code" gives code 0.
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            String resultData = jsonObject.optString("data");
                            result.setCode(code);
                            result.setMsg(msg);

                            // An empty data field leaves the vote unset; otherwise the data JSON
                            // is read into a Vote.
                            if (!TextUtils.isEmpty(resultData)) {
                                Gson gson = new Gson();
                                Vote vote = gson.fromJson(resultData, Vote.class);
                                result.setDate(vote);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the body is not valid JSON, the exception is only logged and a
                        // VoteResult with whatever fields were already set is returned, so
                        // onSuccess still fires.
                        return result;
                    }
                })
                .as(RxLife.asOnMain(resultCallback.getLifecycle()))
                .subscribe(
                        data -> resultCallback.onSuccess(data),
                        (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Paging values are passed through as strings, exactly as given, to the ban-history endpoint.
     */
    public Disposable loadBlockedHistory(String userId, String pageNum, String pageSize, ApiCallback<CommunityBlockData> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + bannedListPath))
                .add("userId", userId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(CommunityBlockData.class)
                .as(RxLife.asOnMain(resultCallback.getLifecycle()))
                .subscribe(
                        data -> resultCallback.onSuccess(data),
                        (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Fetches the ban popup content for one user, bound to the callback's lifecycle.
     */
    public Disposable loadBlockPopup(String userId, HttpCallback<CommunityBlockPop> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + bannedPopupPath))
                .add("userId", userId)
                .asResponse(CommunityBlockPop.class)
                .as(RxLife.asOnMain(resultCallback.getLifecycle()))
                .subscribe(
                        data -> resultCallback.onSuccess(data),
                        (ErrorConsumer) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 预加载热门帖子第一页
     */
    @SuppressLint("CheckResult")
    public void loadHotPosts() {
        // Fire-and-forget preload of page 1 with 15 items, with no lifecycle binding. Success only
        // fills the hot-list cache that loadHotList(true, ...) reads later, and errors are
        // ignored.
        getApi(RxHttp.newGet(getBaseUrl() + postIndexListPath))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .asResponse(CommunityPostBean.class)
                .subscribe(
                        data -> {
                            // 缓存结果
                            cacheHotList(data);
                        },
                        (ErrorConsumer) error -> {
                            // 预加载失败不处理
                        });
    }

    /**
     * 加载热门帖子列表分页
     *
     * @param params   查询参数
     * @param callback 加载回调
     */
    public void loadHotPostsPage(Map<String, String> params, ApiCallback<CommunityPostBean> callback) {
        // A null params map is passed to addAll as is; the null check below only guards the
        // caching step.
        getApi(RxHttp.newGet(getBaseUrl() + postIndexListPath))
                .addAll(params)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        data -> {
                            // 成功后，第一页数据缓存
                            callback.onSuccess(data);
                            // Only an exact "1" refreshes the cache: a pageNum of "2" or "01", or
                            // a missing pageNum, leaves it unchanged, so the cache always holds a
                            // first page.
                            if (params != null) {
                                String pageNumStr = params.get("pageNum");
                                if (pageNumStr != null && "1".equals(pageNumStr)) {
                                    cacheHotList(data);
                                }
                            }
                        },
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * With isPre set and a cached copy present, the callback gets the cached bean and no request
     * is made; a cache miss, a parse error or isPre false goes to the network.
     */
    public void loadRecommend(boolean isPre, ApiCallback<CommunityRecommendBean> callback) {
        if (isPre) {
            String cached = MmkvStore.getString("community_recommend");
            // TextUtils.isEmpty is true for both null and "", so an empty stored value counts as
            // no cache.
            if (!TextUtils.isEmpty(cached)) {
                try {
                    callback.onSuccess(gson.fromJson(cached, CommunityRecommendBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A cache that fails to parse is treated as missing, so the caller still gets
                    // one answer from the network.
                    loadRecommendFromNetwork(callback);
                }
            } else {
                loadRecommendFromNetwork(callback);
            }
        } else {
            loadRecommendFromNetwork(callback);
        }
    }

    /**
     * Refreshes the recommend cache without a caller: success overwrites "community_recommend" and
     * errors are dropped.
     */
    @SuppressLint("CheckResult")
    public void refreshRecommendCache() {
        getApi(RxHttp.newGet(getBaseUrl() + postIndexPath))
                .asResponse(CommunityRecommendBean.class)
                .subscribe(
                        data -> {
                            // 缓存结果
                            cacheRecommend(data);
                        },
                        (ErrorConsumer) error -> {
                            // 预加载失败不处理
                        });
    }

    /**
     * 加载关注内容
     *
     * @param params   查询参数
     * @param callback 加载回调
     */
    public void loadFollowContent(Map<String, String> params, ApiCallback<CommunityPostBean> callback) {
        // Same paging shape as loadHotPostsPage, but nothing from the follow feed is cached.
        getApi(RxHttp.newGet(getBaseUrl() + followContentPath))
                .addAll(params)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Mirrors loadRecommend for the hot list. With isPre and a readable cache, exactly one
     * onSuccess comes from the cache and params are not used; otherwise loadHotPostsPage runs, and
     * it caches the result if pageNum is "1".
     */
    public void loadHotList(boolean isPre, Map<String, String> params, ApiCallback<CommunityPostBean> callback) {
        if (isPre) {
            String cached = MmkvStore.getString("community_hot_list");
            if (!TextUtils.isEmpty(cached)) {
                try {
                    callback.onSuccess(gson.fromJson(cached, CommunityPostBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    // 缓存解析失败则视为没有缓存
                    loadHotPostsPage(params, callback);
                }
            } else {
                loadHotPostsPage(params, callback);
            }
        } else {
            loadHotPostsPage(params, callback);
        }
    }

    /**
     * Sends the file suffix with a PUT request and passes the returned string to the callback; the
     * request runs on IO and is observed on main, without lifecycle binding.
     */
    public Disposable getSupportId(String suffix, ResultCallback<String> callback) {
        return getApi(RxHttp.newPut(getBaseUrl() + supportIdPath))
                .add("suffix", suffix)
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(
                        callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }

    /**
     * This overload uses explicit schedulers and has no lifecycle, so the caller owns the returned
     * Disposable.
     */
    public Disposable checkFrozenStatus(ResultCallback<Boolean> callback) {
        return getApi(RxHttp.newPut(getBaseUrl() + freezeStatusPath))
                .asResponse(Boolean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(
                        callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }

    /**
     * The same request for a view model: the answer is delivered while the view model lives.
     */
    public Disposable checkFrozenStatus(ApiCallback<Boolean> callback) {
        // Same PUT to the freeze endpoint, but delivery is tied to the callback's lifecycle
        // through RxLife.
        return getApi(RxHttp.newPut(getBaseUrl() + freezeStatusPath))
                .asResponse(Boolean.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }

    public Disposable banUser(CommunityBlockBean blockBean, HttpCallback<String> callback) {
        // getDayNum must not be null, because equals is called on it before any request is made.
        // The value "永久" becomes "2147483647", the int maximum; any other value, such as "7", is
        // sent unchanged.
        String dayNum = blockBean.getDayNum();
        // 根据是否选择“永久”封号，来确定封禁的天数
        dayNum = dayNum.equals("永久") ? "2147483647" : dayNum;
        // The response is read as a plain string with asClass, so the raw body is passed to
        // onSuccess.
        return getApi(RxHttp.newPost(getBaseUrl() + bannedPath))
                .add("bannedType", blockBean.getBannedType())
                .add("dayNum", dayNum)
                .add("userId", blockBean.getUserId())
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        data -> {
                            // 成功，通知UI更新
                            callback.onSuccess(data);
                        },
                        (ErrorConsumer) error -> {
                            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                        }
                );
    }

    public Disposable deletePost(String postId, String deletedReason, String deletedType, HttpCallback<String> callback) {
        // A null post id still sends the request, to the delete path ending in "/", and the reason
        // and type strings are sent as they are.
        return getApi(RxHttp.newPost(getBaseUrl() + deletePostPath + "/" + (postId != null ? postId : "")))
                .add("deletedReason", deletedReason)
                .add("deletedType", deletedType)
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        data -> {
                            callback.onSuccess(data);
                        },
                        (ErrorConsumer) error -> {
                            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                        }
                );
    }

}
