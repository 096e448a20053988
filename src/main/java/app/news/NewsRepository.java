/*
 * Wraps the news, label, comment, upload and launch-banner HTTP endpoints, turning each RxHttp
 * call into a success or failure callback and keeping first pages in MmkvStore so screens can show
 * them before the network answers. The load methods (loadTabs, loadHotList, loadNewsList,
 * loadVideoList) read a cached JSON snapshot when allowed and otherwise fall back to a network
 * request. A first-page network result, marked by map pageNum "1", rewrites that snapshot.
 * requestTabEntity drives a background prefetch: fetched tabs are saved, and fetchTabLabels fires
 * requests that fill the hot, per-label news and per-label video snapshots. fetchLaunchImages
 * downloads banner files and stores a sorted list once every item is accounted for.
 */
package app.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvitia.sports.base.user.bean.ActRule;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb1.ui.home.bean.CommentBean;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.gsb1.ui.home.bean.IndexLableLetterBean;
import com.talvitia.sports.gsb1.ui.home.bean.LaunchImg;
import com.talvitia.sports.gsb1.ui.home.bean.OutSideIndexLableLetterBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishArticleOrVideoReqBody;
import com.talvitia.sports.gsb1.ui.home.bean.PublishCommentResBean;
import com.talvitia.sports.gsb1.ui.home.bean.TabEntity;
import com.talvitia.sports.gsb1.ui.home.bean.hot.InfoHotList;
import com.talvitia.sports.gsb1.ui.personal.bean.community.PostReleaseList;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoNewsList;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import callback.ApiCallback;
import http.HttpCallback;
import callback.ItemCallback2;
import callback.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

import app.rx.MainScheduler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import app.http2.RxHttp;

import com.rxjava.rxlife.RxLife;

import response.ApiResponse;

import app.rx.IoScheduler;

/**
 * CheckResult is suppressed because several methods, such as requestTabEntity, likeNews and
 * fetchLaunchImages, subscribe without keeping the returned Disposable. Those requests are either
 * bound to a lifecycle through RxLife or left to run until they finish.
 */
@SuppressLint("CheckResult")
public class NewsRepository extends ApiClient {

    /**
     * Every endpoint is AppConstants.baseUrl plus a service path. Most requests add getBaseUrl(),
     * inherited from ApiClient, in front of these strings. requestHotIndex, requestNewsWithTarget
     * and requestVideoWithTarget use them as they stand.
     */
    private static final String pageUrl = AppConstants.baseUrl + "-news/app/news/page"; //资讯列表-请求
    private static final String pageNumUrl = AppConstants.baseUrl + "-news/app/news/page/num"; //资讯列表-获取此次更新条数
    private static final String customLablesUrl = AppConstants.baseUrl + "-news/app/custom/lables"; //获取资讯tab数据
    private static final String indexUrl = AppConstants.baseUrl + "-news/app/index"; //资讯主页热门列表
    /**
     * The %s is filled with the news id by String.format in likeNews, so id "42" gives a path
     * ending in like/42.
     */
    private static final String likeUrl = AppConstants.baseUrl + "-news/app/news/like/%s"; //资讯列表点赞
    private static final String saveCommentUrl = AppConstants.baseUrl + "-news/app/news/savecomment"; //存储评论
    private static final String favoritesUrl = AppConstants.baseUrl + "-news/app/post/index/favorites"; //帖子收藏列表

    /**
     * The team-label and label-search endpoints sit under the -score service, while the rest use
     * -news or -support.
     */
    private static final String letterLabelUrl = AppConstants.baseUrl + "-score/lable/list/letter"; //查询球队标签
    private static final String groupLabelUrl = AppConstants.baseUrl + "-news/lable/list/group"; //请求标签组
    private static final String labelSearchUrl = AppConstants.baseUrl + "-score/lable/list"; //搜索标签
    private static final String releaseUrl = AppConstants.baseUrl + "-news/app/news/release"; //资讯发布
    private static final String categoryUrl = AppConstants.baseUrl + "-news/app/news/category"; //资讯发布分类
    private static final String commentsUrl = AppConstants.baseUrl + "-news/app/news/comments"; //资讯评论列表
    private static final String bannerUrl = AppConstants.baseUrl + "-support/cms/banner/app/open"; // 获取banner列表


    /**
     * This one instance serializes every cache write and parses every cache read. Gson is
     * thread-safe, so the writes running on IoScheduler can share it with reads made on the
     * caller's thread.
     */
    private Gson gson;

    public NewsRepository() {
        gson = new Gson();
    }



    /**
     * 获取可以配置的信息
     */
    public static HashMap<String, String> getApiMap() {

        // A new map is built on each call, so callers may change it freely. It maps each endpoint
        // URL to a readable label. The like endpoint is keyed by its prefix without the id
        // segment, because likeUrl still holds the %s placeholder.
        HashMap<String, String> listMap = new HashMap<>();

        listMap.put(pageUrl, "资讯列表");
        listMap.put(pageNumUrl, "资讯列表-获取此次更新条数");
        listMap.put(customLablesUrl, "获取资讯tab数据");
        listMap.put(indexUrl, "资讯主页热门列表");
        listMap.put(AppConstants.baseUrl + "-news/app/news/like", "资讯列表点赞");
        listMap.put(favoritesUrl, "帖子收藏列表");
        listMap.put(letterLabelUrl, "查询球队标签");
        listMap.put(groupLabelUrl, "请求标签组");
        listMap.put(labelSearchUrl, "搜索标签");
        listMap.put(releaseUrl, "资讯发布");
        listMap.put(categoryUrl, "资讯发布分类");
        listMap.put(commentsUrl, "资讯评论列表");
        listMap.put(bannerUrl, "资讯banner列表");
        return listMap;
    }


    /**
     * 获取资讯tab数据 网络请求
     */
    private void requestTabs(final ApiCallback<TabEntity> callback) {
        // This is the network fallback for loadTabs. The result goes straight to the callback
        // through RxLife.asOnMain, so it is delivered on the main thread and tied to the
        // callback's lifecycle. Unlike requestTabEntity, it writes nothing to the cache.
        getApi(RxHttp.newGet(getBaseUrl() + customLablesUrl))
                .asArray(TabEntity.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        tabEntity -> {
                            callback.onSuccess(tabEntity);
                        },
                        (ErrorConsumer) error -> {
                            onTabError(callback, error);
                        }
                );
    }

    /**
     * 获取资讯tab数据 网络请求并缓存
     */
    public void requestTabEntity() {
        // Nothing is reported to any caller and nothing ties this request to a lifecycle. Success
        // saves the tabs and starts the prefetch through saveTabEntity. Failure is dropped by
        // ignoreTabError, so the previously cached tabs stay in place.
        getApi(RxHttp.newGet(getBaseUrl() + customLablesUrl))
                .asArray(TabEntity.class)
                .subscribe(
                        tabEntity -> {
                            saveTabEntity(tabEntity);
                        },
                        (ErrorConsumer) error -> {
                            ignoreTabError(error);
                        }
                );
    }


    /**
     * 获取资讯tab数据
     */
    @SuppressLint("CheckResult")
    public void loadTabs(final ApiCallback<TabEntity> callback) {
        //读取本地存储
        String jsonString = MmkvStore.getString("main_info_home_tab_index");
        System.out.println("jsonString=" + jsonString);
        // TextUtils.isEmpty treats null and "" alike, so a missing entry goes straight to the
        // network. When a snapshot exists, the network is skipped entirely. New tabs therefore
        // appear only after requestTabEntity has refreshed the stored JSON.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                TabEntity tabEntity = null;
                // A parse failure counts as a cache miss, and the catch falls through to
                // requestTabs. Because callback.onSuccess sits inside the same try, an exception
                // thrown by the callback also leads to a network request.
                tabEntity = gson.fromJson(jsonString, TabEntity.class);
                //获取tabs成功
                callback.onSuccess(tabEntity);
            } catch (Exception e) {
                e.printStackTrace();
                //网络请求
                requestTabs(callback);
            }
        } else {
            //网络请求
            requestTabs(callback);
        }
    }

    /**
     * 获取活动规则
     */
    public void fetchActRule(final ApiCallback<ActRule> callback) {
        // This request goes through a separate NewsApi instance rather than this repository's
        // getApi. The path comes from ActRule.GET_ACTIVITY_RULE, appended to getBaseUrl().
        new NewsApi().getApi(RxHttp.newGet(getBaseUrl() + ActRule.GET_ACTIVITY_RULE))
                .asArray(ActRule.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        actRule -> {
                            callback.onSuccess(actRule);
                        },
                        (ErrorConsumer) error -> {
                            onActRuleError(callback, error);
                        });
    }


    /**
     * 获取资讯热门
     */
    public void loadHotList(boolean enableCache, String categoryId, String mediaType, String sportType,
                            String lableId, Map<String, String> map, final ApiCallback<InfoHotList> callback) {
        // disablePost becomes true only after a usable cached list has been delivered. That flag
        // alone decides whether the network is skipped. With enableCache false, the snapshot is
        // never read, yet a first-page response still rewrites it in notifyHotSuccess.
        boolean disablePost = false;
        if (enableCache) {
            //读取本地存储
            try {
                String jsonString = MmkvStore.getString("info_hot_index");
                if (!TextUtils.isEmpty(jsonString)) {
                    InfoHotList hotList = gson.fromJson(jsonString, InfoHotList.class);
                    // A snapshot counts only when news and news.list exist and the list has at
                    // least one item. For example, a saved list of 3 items is served and no
                    // request is made. An empty list falls through to requestHotIndex.
                    if (hotList != null && hotList.getNews() != null
                            && hotList.getNews().list != null && hotList.getNews().list.size() > 0) {
                        callback.onSuccess(hotList);
                        disablePost = true;
                    }
                }
            } catch (Exception e) {
                // Parse errors are printed and swallowed here. If onSuccess throws, disablePost is
                // still false, so a network request follows.
                e.printStackTrace();
            }
        }
        if (!disablePost) {
            requestHotIndex(categoryId, mediaType, sportType, lableId, map, callback);
        }
    }

    /**
     * 获取资讯热门 网络请求
     */
    private void requestHotIndex(String categoryId, String mediaType, String sportType,
                                 String lableId, Map<String, String> map, final ApiCallback<InfoHotList> callback) {
        // The caller's map is added first, then the four named filters, with lableId sent as
        // targetId. The same map is handed on to notifyHotSuccess, which reads its pageNum to
        // decide whether to cache.
        getApi(RxHttp.newGet(indexUrl))
                .addParams(map)
                .addParam("categoryId", categoryId)
                .addParam("mediaType", mediaType)
                .addParam("sportType", sportType)
                .addParam("targetId", lableId)
                .asArray(InfoHotList.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        hotList -> {
                            notifyHotSuccess(callback, map, hotList);
                        },
                        (ErrorConsumer) error -> {
                            onHotError(callback, error);
                        }
                );
    }

    /**
     * 获取资讯热门 网络请求并缓存
     */
    @SuppressLint("CheckResult")
    private void requestHotList(String categoryId, String mediaType, String sportType) {
        // This is the prefetch variant. It always asks for page 1 with 15 items and no targetId.
        // The result only refreshes the info_hot_index snapshot through cacheHotList, and errors
        // are ignored.
        getApi(RxHttp.newGet(getBaseUrl() + indexUrl))
                .addParam("pageNum", 1)//请求页码
                .addParam("pageSize", 15)//每页展示条数
                .addParam("categoryId", categoryId)
                .addParam("mediaType", mediaType)
                .addParam("sportType", sportType)
                .asArray(InfoHotList.class)
                .subscribe(
                        hotList -> {
                            cacheHotList(hotList);
                        },
                        (ErrorConsumer) error -> {
                            ignoreHotError(error);
                        }
                );

    }

    /**
     * 缓存热门资讯
     */
    private void cacheHotList(InfoHotList hotList) {
        // A null list leaves the existing snapshot untouched. Otherwise saveHotCache is handed to
        // RxAsyncHelper.runAsync as its work step, and the completion step only discards the
        // result.
        try {
            if (hotList != null) {
                RxAsyncHelper.runAsync(
                        //耗时操作
                        () -> {
                            return saveHotCache(hotList);
                        },
                        //成功后的回调
                        (object) -> {
                            ignoreResult(object);
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取资讯热门通知
     */
    private void notifyHotSuccess(ApiCallback<InfoHotList> callback, Map<String, String> map,
                                  InfoHotList infoHotList) throws Exception {
        // The callback is notified before anything is cached. Only a refresh of page 1, where the
        // map holds the string "1" under pageNum, overwrites info_hot_index. A null map or pageNum
        // "2" delivers the data without caching it.
        callback.onSuccess(infoHotList);
        //缓存infoHotList
        if (null != map && "1".equals(map.get("pageNum"))) { //刷新第一页进行缓存
            cacheHotList(infoHotList);
        }
    }





    /**
     * 获取视频列表 网络请求并缓存
     */
    @SuppressLint("CheckResult")
    private void requestVideoList(String id, String categoryId, String sportType) {
        // This is the prefetch for video tabs: page 1 of 15, with mediaType fixed to "1". The
        // label id is not sent. It only selects the cache key info_video_index_ + id used by
        // cacheVideoList.
        getApi(RxHttp.newGet(getBaseUrl() + pageUrl))
                .addParam("pageNum", 1)//请求页码
                .addParam("pageSize", 15)//每页展示条数
                .addParam("mediaType", "1")
                .addParam("categoryId", categoryId)
                .addParam("sportType", sportType)
                .asArray(InfoNewsList.class)
                .subscribe(
                        infoNewsList -> {
                            cacheVideoSuccess(id, infoNewsList);
                        },
                        (ErrorConsumer) error -> {
                            ignoreVideoError(error);
                        }
                );
    }

    /**
     * 获取视频列表 网络请求
     */
    @SuppressLint("CheckResult")
    private void requestVideoWithTarget(String id, String categoryId, String sportType, String targetId,
                                        String mediaType, Map<String, String> map, ApiCallback<InfoNewsList> callback) {
        // Unlike requestVideoList, this request sends the caller's mediaType and targetId plus
        // every entry of map. id is only passed on to onVideoSuccess, where it selects the cache
        // key.
        getApi(RxHttp.newGet(pageUrl))
                .addParam("mediaType", mediaType)
                .addParam("categoryId", categoryId)
                .addParam("sportType", sportType)
                .addParam("targetId", targetId)
                .addParams(map)
                .asArray(InfoNewsList.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        infoNewsList -> {
                            onVideoSuccess(callback, map, id, infoNewsList);
                        },
                        (ErrorConsumer) error -> {
                            onVideoError(callback, error);
                        }
                );
    }

    /**
     * 获取资讯信息列表 网络请求并缓存
     */
    @SuppressLint("CheckResult")
    private void requestNewsList(String id, String categoryId, String mediaType, String sportType) {
        // This has the same shape as requestVideoList, but it uses the label's own mediaType and
        // fills the info_no_hot_index_ + id snapshot through cacheNewsSuccess.
        getApi(RxHttp.newGet(getBaseUrl() + pageUrl))
                .addParam("pageNum", 1)//请求页码
                .addParam("pageSize", 15)//每页展示条数
                .addParam("mediaType", mediaType)
                .addParam("categoryId", categoryId)
                .addParam("sportType", sportType)
                .asArray(InfoNewsList.class)
                .subscribe(
                        infoNewsList -> {
                            cacheNewsSuccess(id, infoNewsList);
                        },
                        (ErrorConsumer) error -> {
                            ignoreNewsError(error);
                        }
                );

    }

    /**
     * 获取资讯信息列表 网络请求
     */
    @SuppressLint("CheckResult")
    private void requestNewsWithTarget(String id, String categoryId, String sportType, String targetId,
                                       String mediaType, Map<String, String> map,
                                       ApiCallback<InfoNewsList> callback) {
        // map is sent as query params and is also what onNewsSuccess checks for pageNum "1" before
        // caching under this label id.
        getApi(RxHttp.newGet(pageUrl))
                .addParam("mediaType", mediaType)
                .addParam("categoryId", categoryId)
                .addParam("sportType", sportType)
                .addParam("targetId", targetId)
                .addParams(map)
                .asArray(InfoNewsList.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        infoNewsList -> {
                            onNewsSuccess(callback, map, id, infoNewsList);
                        },
                        (ErrorConsumer) error -> {
                            onNewsError(callback, error);
                        }
                );
    }

    /**
     * 缓存资讯信息列表
     */
    private void cacheNewsList(InfoNewsList infoNewsList, String id) {
        // Serialization and the store write run on IoScheduler. For id "7", the key is
        // info_no_hot_index_7, the same key loadNewsList reads. A null list writes nothing, so the
        // old snapshot survives.
        try {
            if (infoNewsList != null) {
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        try {
                            //保存
                            MmkvStore.putString("info_no_hot_index_" + id, gson.toJson(infoNewsList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The Callable returns true even when the write failed. The value must be
                        // non-null, because RxJava's fromCallable turns a null result into an
                        // error.
                        return true;
                    }
                })
                        .subscribeOn(IoScheduler.getScheduler())//上游线程切到下一个线程
                        .subscribe(new Consumer<Boolean>() {
                            // The result carries nothing to act on; the subscription exists only
                            // to start the work.
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求成功后缓存资讯信息列表
     */
    private void cacheNewsSuccess(String id, InfoNewsList infoNewsList) throws Exception {
        // This prefetch path caches unconditionally, with no page check and no callback to notify.
        cacheNewsList(infoNewsList, id);
    }

    /**
     * 获取资讯信息列表通知 刷新第一页进行缓存
     */
    private void onNewsSuccess(ApiCallback<InfoNewsList> callback, Map<String, String> map, String id,
                               InfoNewsList infoNewsList) throws Exception {
        // This follows the same rule as notifyHotSuccess: the callback is notified first, and only
        // a first-page refresh rewrites the snapshot for this label id.
        callback.onSuccess(infoNewsList);
        if (null != map && "1".equals(map.get("pageNum"))) { //刷新第一页进行缓存
            cacheNewsList(infoNewsList, id);
        }
    }

    /**
     * 加载资讯信息列表
     */
    public void loadNewsList(boolean enableCache, String id, String categoryId, String sportType,
                             String targetId, String mediaType, Map<String, String> map,
                             ApiCallback<InfoNewsList> callback) {
        // The cache key info_no_hot_index_ + id pairs with cacheNewsList. With enableCache false,
        // the snapshot is never read, but a page-1 response still rewrites it.
        boolean disablePost = false;
        if (enableCache) {
            //读取本地存储
            String jsonString = MmkvStore.getString("info_no_hot_index_" + id);

            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    InfoNewsList newsList = gson.fromJson(jsonString, InfoNewsList.class);

                    // Only a non-empty list is served from the cache. For example, a snapshot
                    // saved from an empty first page is skipped, and the network is asked instead.
                    // If onSuccess throws, disablePost stays false and a request follows.
                    if (newsList != null && newsList.list != null && !newsList.list.isEmpty()) {
                        //返回第一页
                        callback.onSuccess(newsList);
                        disablePost = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!disablePost) {
            requestNewsWithTarget(id, categoryId, sportType, targetId, mediaType, map, callback);
        }
    }

    /**
     * 获取视频列表
     */
    public void loadVideoList(boolean enableCache, String id, String categoryId, String sportType,
                              String targetId, String mediaType, Map<String, String> map,
                              final ApiCallback<InfoNewsList> callback) {
        // This mirrors loadNewsList with the info_video_index_ prefix. The video and news
        // snapshots for the same label id are therefore stored and read separately.
        boolean disablePost = false;
        if (enableCache) {
            //读取本地存储
            String jsonString = MmkvStore.getString("info_video_index_" + id);

            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    InfoNewsList newsList = gson.fromJson(jsonString, InfoNewsList.class);

                    if (newsList != null && newsList.list != null && !newsList.list.isEmpty()) {
                        //返回第一页
                        callback.onSuccess(newsList);
                        disablePost = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!disablePost) {
            requestVideoWithTarget(id, categoryId, sportType, targetId, mediaType, map, callback);
        }
    }

    /**
     * The callback is notified first, and then only a map whose pageNum is the string "1" causes
     * the video snapshot for id to be rewritten.
     */
    private void onVideoSuccess(ApiCallback<InfoNewsList> callback, Map<String, String> map, String id,
                                InfoNewsList infoNewsList) throws Exception {
        callback.onSuccess(infoNewsList);
        //刷新第一页进行缓存
        if (null != map && "1".equals(map.get("pageNum"))) {
            cacheVideoList(infoNewsList, id);
        }
    }

    /**
     * The write runs on IoScheduler under info_video_index_ + id. The Callable returns true so
     * that fromCallable emits a value even if the store write threw.
     */
    private void cacheVideoList(InfoNewsList infoNewsList, String id) {
        try {
            if (infoNewsList != null) {
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        try {
                            //保存
                            MmkvStore.putString("info_video_index_" + id, gson.toJson(infoNewsList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                })
                        .subscribeOn(IoScheduler.getScheduler())//上游线程切到下一个线程
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the prefetch counterpart of onVideoSuccess: it caches unconditionally and has no
     * callback.
     */
    private void cacheVideoSuccess(String id, InfoNewsList infoNewsList) throws Exception {
        cacheVideoList(infoNewsList, id);
    }



    /**
     * 发布文章
     */
    public Disposable publishArticle(PublishArticleOrVideoReqBody articleOrVideoReqBody,
                                     ApiCallback<ApiResponse> callback) {

        // The JSON body is built by hand. getLabels() must not be null, because the loop iterates
        // it directly. Each label is sent with an empty newsId, and userId is the string form of
        // UserSession.getUid2().
        JSONObject object = new JSONObject();
        ArrayList<IndexLableLetterBean> labels = articleOrVideoReqBody.getLabels();

        // A JSONException only stops the filling of the object. The request is still sent with
        // whatever fields were put before the failure.
        try {
            JSONArray labelArray = new JSONArray();
            for (IndexLableLetterBean labelBean : labels) {
                JSONObject obj2 = new JSONObject();
                obj2.put("lable", labelBean.getLable());
                obj2.put("newsId", "");
                obj2.put("picUrl", labelBean.getPicUrl());
                obj2.put("referId", labelBean.getReferId());
                obj2.put("type", labelBean.getType());
                labelArray.put(obj2);
            }
            object.put("categoryId", articleOrVideoReqBody.getCategoryId());
            object.put("content", articleOrVideoReqBody.getContent());
            object.put("coverPicture", articleOrVideoReqBody.getCoverPicture());
            object.put("coverPictureHd", articleOrVideoReqBody.getCoverPictureHd());
            object.put("imgUrl", articleOrVideoReqBody.getImgUrl());
            object.put("keywords", articleOrVideoReqBody.getKeywords());
            object.put("labels", labelArray);
            object.put("mediaType", articleOrVideoReqBody.getMediaType());
            object.put("pageViews", articleOrVideoReqBody.getPageViews());
            object.put("playUrl", articleOrVideoReqBody.getPlayUrl());
            object.put("preview", articleOrVideoReqBody.getPreview());
            object.put("releaseSource", articleOrVideoReqBody.getReleaseSource());
            object.put("sportType", articleOrVideoReqBody.getSportType());
            object.put("title", articleOrVideoReqBody.getTitle());
            object.put("userId", String.valueOf(UserSession.getUid2()));



        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON string is attached with setTag, and the whole ApiResponse is parsed with
        // asClass. The returned Disposable lets callers cancel before the lifecycle bound through
        // RxLife ends.
        return getApi(RxHttp.newPut(getBaseUrl() + releaseUrl))
                .setTag(object.toString())
                .asClass(ApiResponse.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        situationBeans -> {
                            callback.onSuccess(situationBeans);
                        },
                        (ErrorConsumer) error -> {
                            onPublishError(callback, error);
                        }
                );

    }

    /**
     * 发表评论
     */
    public Disposable publishComment(String commentType, String content, String newsId, String replyId,
                                     ResultCallback<PublishCommentResBean> callback) {
        // type is always 2 here. replyId is added only when it is non-empty, so a top-level
        // comment carries no replyId key. Results are switched to MainScheduler without RxLife, so
        // the returned Disposable is the only way to cancel.
        JSONObject object = new JSONObject();
        try {
            object.put("commentType", commentType);
            object.put("content", content);
            object.put("newsId", newsId);
            object.put("type", 2);
            if (!TextUtils.isEmpty(replyId)) {
                object.put("replyId", replyId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.newPut(getBaseUrl() + saveCommentUrl))
                .setTag(object.toString())
                .asArray(PublishCommentResBean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(
                        callback::onSuccess,
                        (ErrorConsumer) error -> {
                            onPublishCommentError(callback, error);
                        }
                );
    }

    /**
     * 保存完整评论数据
     */
    public Disposable saveComment(String id, String commentType, String createdBy, String createdDate,
                                  String lastModifiedBy, String lastModifiedDate, String likeCount,
                                  String mainCommentId, String nickName, String userId, String newsId,
                                  String content, String imgUrl1, String imgUrl2, String imgUrl3,
                                  String replyId, String videoUrl, String videoCoverUrl, String type,
                                  ApiCallback<PublishCommentResBean> callback) {
        // Every argument is put even when it is null. org.json's put removes the key for a null
        // value, so null arguments drop out of the body instead of being sent as null. type is the
        // caller's string, unlike the fixed 2 in publishComment.
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("commentType", commentType);
            object.put("content", content);
            object.put("createdBy", createdBy);
            object.put("createdDate", createdDate);
            object.put("id", id);
            object.put("imgUrl1", imgUrl1);
            object.put("imgUrl2", imgUrl2);
            object.put("imgUrl3", imgUrl3);
            object.put("lastModifiedBy", lastModifiedBy);
            object.put("lastModifiedDate", lastModifiedDate);
            object.put("likeCount", likeCount);
            object.put("mainCommentId", mainCommentId);
            object.put("newsId", newsId);
            object.put("nickName", nickName);
            object.put("replyId", replyId);
            object.put("userId", userId);
            object.put("videoUrl", videoUrl);
            object.put("videoCoverUrl", videoCoverUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.newPut(getBaseUrl() + saveCommentUrl))
                .setTag(object.toString())
                .asArray(PublishCommentResBean.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        commentResBean -> {
                            callback.onSuccess(commentResBean);
                        },
                        (ErrorConsumer) error -> {
                            onUpdateCommentError(callback, error);
                        }
                );
    }

    /**
     * 获取资讯分类
     */
    public Disposable fetchCategory(ApiCallback<String> callback) {
        // The category list is parsed as String, and failures go to onCategoryError unchanged.
        return getApi(RxHttp.newGet(getBaseUrl() + categoryUrl))
                .asArray(String.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        situationBeans -> {
                            callback.onSuccess(situationBeans);
                        },
                        (ErrorConsumer) error -> {
                            onCategoryError(callback, error);
                        }
                );
    }




    /**
     * 查询球队标签
     */
    public Disposable searchOutsideLabels(String type, String searchKey,
                                          ApiCallback<OutSideIndexLableLetterBean> callback) {
        // type and searchKey are sent as query params to the -score letter endpoint, and the
        // result is delivered on the main thread through RxLife.asOnMain.
        return getApi(RxHttp.newGet(getBaseUrl() + letterLabelUrl)).
                addParam("type", type).
                addParam("searchKey", searchKey).
                asArray(OutSideIndexLableLetterBean.class).
                as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        situationBeans -> {
                            callback.onSuccess(situationBeans);
                        },
                        (ErrorConsumer) error -> {
                            onOutsideSearchError(callback, error);
                        }
                );
    }

    /**
     * 请求标签组
     */
    public Disposable fetchGroupLabels(String type, String searchKey, ApiCallback<String> callback) {
        // The response is parsed as a String and delivered on the main thread while the callback's
        // lifecycle lasts.
        return getApi(RxHttp.newGet(getBaseUrl() + groupLabelUrl))
                .asArray(String.class).
                        as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        situationBeans -> {
                            callback.onSuccess(situationBeans);
                        },
                        (ErrorConsumer) error -> {
                            onGroupError(callback, error);
                        }
                );

    }

    /**
     * 查询文章or视频标签
     */
    public Disposable searchLabels(String type, String searchKey,
                                   ApiCallback<List<IndexLableLetterBean>> callback) {
        // asList is used here, so the callback receives a List of IndexLableLetterBean, unlike the
        // single parsed object of the other label searches.
        return getApi(RxHttp.newGet(getBaseUrl() + labelSearchUrl))
                .addParam("type", type)
                .addParam("searchKey", searchKey).
                        asList(IndexLableLetterBean.class).
                        as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        situationBeans -> {
                            callback.onSuccess(situationBeans);
                        },
                        (ErrorConsumer) error -> {
                            onSearchError(callback, error);
                        }
                );

    }

    /**
     * 上传图片
     */
    public Disposable uploadFile(File file, String type, int isNeedWater,
                                 HttpCallback<FileDataBean> callback) {
        // A multipart file is posted to getUpBaseUrl() with the current millisecond time as _tt,
        // so two uploads never share a URL. RxLife.as binds the lifecycle without switching
        // threads, so the callbacks run on whatever thread the request emits on.
        return getUpApi(RxHttp.newPost(getUpBaseUrl() + "?_tt=" +
                System.currentTimeMillis()))
                .addFile("file", file)
                .addParam("uid", UserSession.getUid2())
                .addParam("type", type)
                .addParam("isNeedWater", 1)
                .asArray(FileDataBean.class)
                .as(RxLife.as(callback.getLifecycle()))
                .subscribe(
                        new Consumer<FileDataBean>() {
                            @Override
                            public void accept(FileDataBean fileDataBean) throws Exception {
                                callback.onSuccess(fileDataBean);
                            }
                        },
                        new ErrorConsumer() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                            }
                        }
                );
    }

    /**
     * 上传文件
     */
    public Disposable uploadFileWithWater(File file, String type, int isNeedWater,
                                          ApiCallback<FileDataBean> callback) {
        // The caller's isNeedWater is sent. RxLife.asOnMain delivers success and failure on the
        // main thread and ties the upload to the callback's lifecycle.
        return getUpApi(RxHttp.newPost(getUpBaseUrl() + "?_tt=" +
                System.currentTimeMillis()))
                .addFile("file", file)
                .addParam("uid", UserSession.getUid2())
                .addParam("type", type)
                .addParam("isNeedWater", isNeedWater)
                .asArray(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        new Consumer<FileDataBean>() {
                            @Override
                            public void accept(FileDataBean fileDataBean) throws Exception {
                                callback.onSuccess(fileDataBean);
                            }
                        },
                        new ErrorConsumer() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                            }
                        }
                );
    }
    /**
     * 收藏列表
     */
    public Disposable fetchPostFavorites(Map<String, String> map, ApiCallback<PostReleaseList> callback) {
        // Paging and filter keys come entirely from map, which is added as query params.
        return getApi(RxHttp.newGet(getBaseUrl() + favoritesUrl))
                .addParams(map)
                .asArray(PostReleaseList.class)
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(
                        postReleaseList -> {
                            callback.onSuccess(postReleaseList);
                        },
                        (ErrorConsumer) error -> {
                            onFavoritesError(callback, error);
                        }
                );
    }

    /**
     *点赞
     */
    @SuppressLint("CheckResult")
    public void likeNews(String id, ItemCallback2<ApiResponse> callback) {
        // The like request is a POST to likeUrl with the id formatted in. It is bound to no
        // lifecycle and returns no Disposable, so the callback fires whenever the response
        // arrives, on the thread the request emits on.
        getApi(RxHttp.newPost(getBaseUrl() + String.format(likeUrl, id)))
                .asClass(ApiResponse.class)
                .subscribe(
                        situationBeans -> {
                            notifyLikeSuccess(callback, situationBeans);
                        },
                        (ErrorConsumer) error -> {
                            onLikeError(callback, error);
                        }
                );
    }

    

    /**
     * 获取评论列表
     */
    public Disposable
    fetchComments(String id, String filed, int page, int pageSize,
                  ResultCallback<CommentBean> callback) {
        // Always ordered by time with obriBex true. Like publishComment, it is not bound to a
        // lifecycle, so the caller must dispose the returned Disposable.
        return getApi(RxHttp.newGet(getBaseUrl() + commentsUrl))
                .addParam("newsId", id)
                .addParam("orderField", "time")
                .addParam("pageNum", page)
                .addParam("pageSize", pageSize)
                .addParam("obriBex", true)
                .asArray(CommentBean.class)
                .subscribeOn(IoScheduler.getScheduler())//上游线程切到下一个线程
                .observeOn(MainScheduler.getScheduler())
                .subscribe(
                        newEntity -> {
                            // The page and pageSize arguments become pageNum and pageSize. The
                            // result is switched to the main thread before this callback runs.
                            callback.onSuccess(newEntity);
                        },
                        (ErrorConsumer) error -> {
                            onCommentsError(callback, error);
                        }
                );
    }
    



    /*************************** 状态回调 **************************/


    /**
     * 缓存热门资讯
     */
    private Object saveHotCache(InfoHotList newsItems) throws Exception {
        // Exceptions from Gson or the store are printed, not thrown. cacheHotList's own catch
        // therefore never sees them. The method always returns null, and ignoreResult discards
        // that value.
        try {
            MmkvStore.putString("info_hot_index", gson.toJson(newsItems));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each on*Error helper forwards the ErrorInfo code and message unchanged to the callback's
     * onFailed. No retry and no cache fallback happen after a network failure.
     */
    private static void onActRuleError(ApiCallback<ActRule> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onCategoryError(ApiCallback<String> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onFavoritesError(ApiCallback<PostReleaseList> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Prefetch failures end here, so the last stored hot snapshot is kept as it was.
     */
    private static void ignoreHotError(ErrorInfo it) throws Exception {
    }

    private static void onHotError(ApiCallback<InfoHotList> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * This receives the completion value of the async hot-cache write and does nothing with it.
     */
    private static void ignoreResult(Object it) {

    }

    /**
     * A failed news prefetch is silently dropped, keeping the earlier info_no_hot_index_ snapshot.
     */
    private static void ignoreNewsError(ErrorInfo it) throws Exception {
    }

    private static void onNewsError(ApiCallback<InfoNewsList> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void ignoreVideoError(ErrorInfo it) throws Exception {
    }

    private static void onVideoError(ApiCallback<InfoNewsList> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void ignoreTabError(ErrorInfo it) throws Exception {
    }

    private static void onTabError(ApiCallback<TabEntity> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onSearchError(ApiCallback<List<IndexLableLetterBean>> callback,
                                      ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onGroupError(ApiCallback<String> callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onOutsideSearchError(ApiCallback<OutSideIndexLableLetterBean> callback,
                                             ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onCommentsError(ResultCallback<CommentBean> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * A like response of any content is passed through as success; interpreting its code is left
     * to the callback.
     */
    private static void notifyLikeSuccess(ItemCallback2<ApiResponse> callback, ApiResponse info)
            throws Exception {
        callback.onSuccess(info);
    }

    private static void onLikeError(ItemCallback2<ApiResponse> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onPublishError(ApiCallback<ApiResponse> callback, ErrorInfo error)
            throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onUpdateCommentError(ApiCallback<PublishCommentResBean> callback,
                                             ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onPublishCommentError(ResultCallback<PublishCommentResBean> callback,
                                              ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**********************
     * 存本地数据
     ********************************/

    /**
     * 存本地资讯
     */
    private void saveTabEntity(TabEntity tabEntity) throws Exception {
        //加载最新的球队等标签数据
        fetchTabLabels(tabEntity);
        try {
            // The tab snapshot is written after fetchTabLabels has issued its requests. A Gson or
            // store failure is printed and leaves the old snapshot, and the prefetches already
            // started are unaffected.
            MmkvStore.putString("main_info_home_tab_index", gson.toJson(tabEntity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**********************
     * 拉取更新数据
     ********************************/

    /**
     * 加载最新的球队等标签数据
     */
    private void fetchTabLabels(TabEntity tabEntity) {
        // Null tabs, or an empty label list, start no request at all.
        if (null != tabEntity) {
            //新闻列表
            List<TabEntity.CustomLablesBean> lablesBeanList = tabEntity.getCustomLables();
            //首页HOT数据请求
            if (lablesBeanList != null && lablesBeanList.size() != 0) {
                //最新的球队标签数据
                String categoryId = "";
                // If no label has lableType 2, the hot prefetch still runs, with all three filters
                // left as empty strings.
                String mediaType = "";
                String sportType = "";
                for (TabEntity.CustomLablesBean bean : lablesBeanList) {
                    //默认首页标签
                    if (bean.getLableType() == 2) {
                        // Only the first label with lableType 2 supplies the hot filters; the
                        // break ignores any later ones.
                        categoryId = bean.getCategoryId();
                        sportType = bean.getSportType();
                        mediaType = bean.getMediaType();
                        break;
                    }
                }

                requestHotList(categoryId, mediaType, sportType);
            }

            //页面自定义标签
            if (lablesBeanList != null && lablesBeanList.size() != 0) {
                //最新的球队标签数据
                for (TabEntity.CustomLablesBean bean : lablesBeanList) {
                    //首页不需要请求
                    if (bean.getLableType() != 2) {
                        // Every label except type 2 gets a news prefetch, and separately any label
                        // with mediaType "1" gets a video prefetch. For example, labels A (type 2,
                        // mediaType "0") and B (type 1, mediaType "1") give three requests: hot
                        // with A's filters, news for B and video for B.
                        requestNewsList(
                                bean.getId(),
                                bean.getCategoryId(),
                                bean.getMediaType(),
                                bean.getSportType());
                    }

                    //视屏列表
                    if ("1".equals(bean.getMediaType())) {
                        requestVideoList(bean.getId(), bean.getCategoryId(), bean.getSportType());
                    }
                }
            }
        }
    }



    /**********************
     * banner
     ********************************/

    /**
     * 获取banner列表
     */
    public void fetchLaunchImages(Context context) {
        // The banner list is fetched without lifecycle binding. Success hands it with the context
        // to cacheLaunchImages, which uses the context to find the files directory.
        getApi(RxHttp.newGet(getBaseUrl() + bannerUrl))
                .asList(LaunchImg.class)
                .subscribe(
                        new Consumer<List<LaunchImg>>() {
                            @Override
                            public void accept(List<LaunchImg> list) throws Exception {
                                cacheLaunchImages(context, list);
                            }
                        },
                        new ErrorConsumer() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                // A failed banner request leaves SP_LAUNCH_IMG_LIST exactly as it
                                // was.
                                return;
                            }
                        }
                );
    }

    /**
     * 缓存Banner
     */
    private void cacheLaunchImages(Context mContext, List<LaunchImg> result) {

        try {
            // A null or empty list clears SP_LAUNCH_IMG_LIST, so no banners remain stored.
            if (result == null || result.isEmpty()) {
                //清空
                MmkvStore.remove3("SP_LAUNCH_IMG_LIST");
                return;
            }

            // Each item is added here once it is resolved, whether skipped, downloaded or failed.
            // addLaunchImg writes the store only when this list reaches result.size(), so the
            // write happens after the last outstanding item is accounted for.
            List<LaunchImg> itemsNotSave = new ArrayList<>();
            for (final LaunchImg item : result) {
                //无图片地址
                if (TextUtils.isEmpty(item.getImageUrl())) {
                    // Items with no image URL are still stored and counted, just without a local
                    // file.
                    addLaunchImg(itemsNotSave, result, item);
                    continue;
                }
                String imgUrl = item.getImageUrl();
                String fileName = "";
                //去掉协议头和域名部分
                //去掉路径部分
                int index = imgUrl.lastIndexOf("/");
                // fileName is the last path segment with any query dropped. For example, a URL
                // ending in /a/b/pic.png?v=3 gives pic.png, saved as img/pic.png under the files
                // directory.
                if (index >= 0) {
                    //获取后面的参数
                    String image = imgUrl.substring(index + 1);
                    //去掉后面的参数
                    String array[] = image.split("\\?");
                    //获取第一个
                    if (array != null && array.length > 0) {
                        fileName = array[0];
                    } else {
                        continue;
                    }
                } else {
                    // A URL with no "/" is counted without a download.
                    addLaunchImg(itemsNotSave, result, item);
                    continue;
                }

                // getImageDir returns an empty string for a null context, which leaves saveDir as
                // the relative path img/.
                String saveDir = getImageDir(mContext) + "img/";
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    // The img folder and any missing parents are created before the download
                    // writes into it.
                    dir.mkdirs();
                }

                // The file is downloaded with RxHttp.newGet directly rather than getApi, and the
                // target path is passed to asParser. The Consumer receives a String that is
                // treated as the saved file's path.
                RxHttp.newGet(item.getImageUrl())
                        .asParser(
                                saveDir + fileName).subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String filePath) throws Exception {
                                // The extension is taken from the last dot, so .../img/pic.PNG
                                // gives .PNG, matched case-insensitively to set fileType 1. The
                                // listed video and audio extensions set 2, and any other extension
                                // leaves fileType as the item carried it.
                                String ext = "";
                                //获取扩展名
                                int index1 = filePath.lastIndexOf(".");
                                if (index1 >= 0) {
                                    ext = filePath.substring(index1);
                                }
                                if (".jpg".equalsIgnoreCase(ext)
                                        || ".jpeg".equalsIgnoreCase(ext)
                                        || ".png".equalsIgnoreCase(ext)
                                        || ".bmp".equalsIgnoreCase(ext)) {
                                    //图片
                                    item.setFileType(1);
                                } else if (".mp4".equalsIgnoreCase(ext)
                                        || ".avi".equalsIgnoreCase(ext)
                                        || ".wav".equalsIgnoreCase(ext)
                                        || ".mpg".equalsIgnoreCase(ext)) {
                                    //动画
                                    item.setFileType(2);
                                }
                                // localPath is set only when BitmapFactory can read the file's
                                // dimensions. A downloaded .mp4 is therefore saved but keeps no
                                // local path.
                                if (isImageFile(filePath)) {
                                    item.setLocalPath(filePath);
                                }
                                // The item is counted here after a download, and in onError after
                                // a failure, so the final save still happens either way.
                                addLaunchImg(itemsNotSave, result, item);
                            }
                        },
                        new ErrorConsumer() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                addLaunchImg(itemsNotSave, result, item);
                            }
                        }
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Items are ordered by ascending sort value; for example, sorts 3, 1, 2 become 1, 2, 3. Equal
     * values return 0, and Collections.sort is stable, so such items keep their
     * download-completion order.
     */
    private static int compareLaunchImg(LaunchImg o1, LaunchImg o2) {
        if (o1.getSort() - o2.getSort() < 0) {
            return -1;
        } else if (o1.getSort() - o2.getSort() > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * The method is synchronized on this repository, so two download callbacks cannot add at once
     * or both see the final count. When the count reaches result.size(), for example 3 of 3, the
     * collected items are sorted, serialized and stored as the new SP_LAUNCH_IMG_LIST.
     */
    private synchronized void addLaunchImg(List<LaunchImg> itemsNotSave, List<LaunchImg> result,
                              final LaunchImg item) {
        itemsNotSave.add(item);
        if (itemsNotSave.size() == result.size()) {
            //按order排序
            Collections.sort(
                    itemsNotSave,
                    (lhs, rhs) -> {
                        return compareLaunchImg(lhs, rhs);
                    });
            // The JSON holds the LaunchImg objects with any fileType and localPath set during
            // download.
            String json = gson.toJson(itemsNotSave);
            //清空
            MmkvStore.remove3("SP_LAUNCH_IMG_LIST");
            //保存
            MmkvStore.putString("SP_LAUNCH_IMG_LIST", json);
        }
    }

    /**
     * The result is the app's internal files directory with a trailing separator, so callers can
     * append img/ directly. A null context gives an empty string instead.
     */
    private static String getImageDir(Context mContext) {
        if (mContext == null) {
            return "";
        }
        String dir = mContext.getFilesDir().getAbsolutePath();
        if (!dir.endsWith(File.separator)) {
            dir += File.separator;
        }
        return dir;
    }

    /**
     * With inJustDecodeBounds set, only the header is read and no pixel memory is allocated.
     * BitmapFactory sets outWidth to -1 when the file cannot be decoded, so any other width counts
     * as an image.
     */
    private boolean isImageFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        boolean isImage = false;
        if (options.outWidth != -1) {
            isImage = true;
        }
        return isImage;
    }
}
