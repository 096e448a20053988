/*
 * Fetches circle data from the news endpoints through the inherited getApi call chain: a list of
 * hot circles, a paged post list and one circle's detail. Each request delivers its result on the
 * main thread, bound to the callback's lifecycle owner through RxLife, and passes ErrorInfo
 * failures to callback.onFailed. The post list also has a key-value cache. loadPosts may answer
 * from a stored JSON copy. A network load whose pageNum is "1" rewrites that copy, keyed by the
 * first post's circle id.
 */
package app.circle;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvitia.sports.circle.model.entity.CircleHotItemBean;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.data.CommunityPostBean;

import http.HttpRequests;
import com.rxjava.rxlife.RxLife;

import app.config.AppConstants;
import app.config.ApiClient;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import callback.ApiCallback;
import http.HttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class CircleRepository extends ApiClient {

    private static final String hotCircleUrl = AppConstants.BASE_URL + "-news/app/get/circle";
    public static final String circlePostListUrl = AppConstants.BASE_URL + "-news/app/circle/post/list";
    /**
     * The %s is filled by String.format in requestCircleDetail, so a null id puts the text "null"
     * into the path.
     */
    public static final String circleDetailUrl = AppConstants.BASE_URL + "-news/app/post/circle/%s";
    /**
     * One Gson instance serves both the cache read in loadPosts and the cache write in
     * cacheFirstPage, so both sides use the same JSON mapping.
     */
    private Gson gson = new Gson();

    private static void onHotCirclesFailed(ApiCallback<List<CircleHotItemBean>> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    private static void onPostsFailed(ApiCallback<CommunityPostBean> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Builds a new map from request URL to a readable label on every call. The detail entry is
     * stored as the prefix without an id, because the real detail URL ends with a varying id.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(hotCircleUrl, "热门圈子");
        map.put(circlePostListUrl, "圈子-帖子列表");
        map.put(AppConstants.BASE_URL + "-news/app/post/circle/", "获取圈子信息");

        return map;
    }

    /**
     * 热门圈子
     */
    public Disposable loadHotCircles(ApiCallback<List<CircleHotItemBean>> callback) {
        // The Disposable is returned so the caller can cancel early; RxLife also ends the
        // subscription with the lifecycle owner.
        return getApi(HttpRequests.newGet(hotCircleUrl))
                .asList(CircleHotItemBean.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> callback.onSuccess(data)
                        , (ErrorConsumer) e -> onHotCirclesFailed(callback, e));
    }

    /**
     * 圈子帖子列表
     *
     * @param cache    是否使用缓存
     * @param callback 回调
     */
    public void loadPosts(boolean cache, Map<String, String> params, ApiCallback<CommunityPostBean> callback) {
        if (cache) {
            // The key is the prefix plus the circleId param. A missing circleId concatenates as
            // "null".
            String cacheData = MmkvStore.getString("community_circle_list_" + params.get("circleId"));
            if (!TextUtils.isEmpty(cacheData)) {
                // A cache hit answers from the stored copy only and sends no network request. Any
                // exception in this block, including one thrown by callback.onSuccess, also falls
                // back to the network.
                try {
                    CommunityPostBean postBean = gson.fromJson(cacheData, CommunityPostBean.class);
                    callback.onSuccess(postBean);
                } catch (Exception e) {
                    // 缓存数据解析出错时从网络获取
                    e.printStackTrace();
                    requestPosts(params, callback);
                }
            } else {
                // 没有缓存时从网络获取
                requestPosts(params, callback);
            }
        } else {
            requestPosts(params, callback);
        }
    }

    /**
     * 从网络获取圈子帖子列表
     */
    private void requestPosts(Map<String, String> params, ApiCallback<CommunityPostBean> callback) {
        // No Disposable is returned here, so this request can be cancelled only through the
        // lifecycle binding.
        getApi(HttpRequests.newGet(circlePostListUrl))
                .addParams(params)
                .asArray(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> handleSuccess(callback, params, data)
                        , (ErrorConsumer) e -> onPostsFailed(callback, e));
    }

    /**
     * 处理请求成功的情况
     *
     * @param callback 回调
     * @param pm       请求参数
     * @param data     数据
     */
    private void handleSuccess(ApiCallback<CommunityPostBean> callback,
                               Map<String, String> pm,
                               CommunityPostBean data) throws Exception {
        // The caller is notified before caching, so a cache write can't delay the result;
        // cacheFirstPage also catches its own exceptions.
        callback.onSuccess(data);

        // 如果是第一页，保存到缓存
        if ("1".equals(pm.get("pageNum"))) {
            cacheFirstPage(data);
        }
    }

    /**
     * 保存第一页数据到缓存
     */
    private void cacheFirstPage(CommunityPostBean data) {
        try {
            // An empty or null list is not written, which leaves any earlier copy in place. The
            // key comes from the first post's circle id, not from the request params. loadPosts
            // therefore finds it only when that id equals the circleId param it looks up.
            if (data != null && data.list != null && data.list.size() > 0) {
                MmkvStore.putString("community_circle_list_" + data.list.get(0).getCircleId(), gson.toJson(data));
            }
        } catch (Exception e) {
            // 缓存异常不应影响主流程
            e.printStackTrace();
        }
    }

    /**
     * 加载圈子详情
     */
    public Disposable requestCircleDetail(Long circleId, HttpCallback<CircleHotItemBean> callback) {
        // The detail request is a POST with the id in the path and no added params, parsed through
        // asArray into one CircleHotItemBean.
        return getApi(HttpRequests.newPost(String.format(circleDetailUrl, circleId)))
                .asArray(CircleHotItemBean.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> callback.onSuccess(data)
                        , (ErrorConsumer) e -> onDetailFailed(callback, e));
    }

    private static void onDetailFailed(HttpCallback<CircleHotItemBean> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }
}
