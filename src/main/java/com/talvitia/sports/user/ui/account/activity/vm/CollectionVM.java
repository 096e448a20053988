/*
 * Runs paged queries for one user's content and a removal call. Each query builds a map with
 * pageNum and pageSize, then passes it with an endpoint URL, a LiveDataWrap target and a result
 * class to the inherited getEntity. The favourites and footprint news queries use CollectionNews
 * and an optional userId, while the two post queries use CommunityPost keyed by authorId.
 * queryObriBex parses into ObriBex. removeConcerns instead appends an id to a path and calls the
 * inherited post.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.user.entity.CollectionNews;
import com.talvitia.sports.user.entity.CommunityPost;
import com.talvitia.sports.user.entity.ObriBex;

import app.config.AppConstants;

import java.util.HashMap;
import java.util.Map;

import app.user.UserApi;

public class CollectionVM extends BaseViewModel {

    UserApi userHttpApi = new UserApi();
    public LiveDataWrap<CollectionNews> news = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> post = new LiveDataWrap<>();
    public LiveDataWrap<ObriBex> obriBex = new LiveDataWrap<>();
    public LiveDataWrap<CollectionNews> recordNews = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> recordPost = new LiveDataWrap<>();

    /**
     * Public and read on every call, so changing it alters the page size of every later query.
     */
    public int pagesize = 10;

    /**
     * Also sends "type" 3. The authorId entry is put even when authorId is null.
     */
    public void queryObriBex(int pageNum, Long authorId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("pageNum", pageNum);
        parameters.put("pageSize", pagesize);
        parameters.put("authorId", authorId);
        parameters.put("type", 3);

        getEntity(parameters, AppConstants.API_PREFIX +
                "-news/app/query/video/personal", obriBex, ObriBex.class);
    }

    /**
     * Sorts by createdDate, descending. userId is added only when non-null, so a null id leaves
     * the key out of the request.
     */
    public void queryNews(int pageNum, Long userId) {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("pageNum", pageNum);
        parameters.put("pageSize", pagesize);
        parameters.put("order", "desc");
        parameters.put("orderField", "createdDate");
        if (userId != null) {
            parameters.put("userId", userId);
        }

        getEntity(parameters, AppConstants.API_PREFIX +
                "-news/app/personal/favorites", news, CollectionNews.class);
    }

    /**
     * Uses the same parameters as queryNews but the footprint endpoint, and publishes on
     * recordNews.
     */
    public void queryNewsRecord(int pageNum, Long userId) {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("pageNum", pageNum);
        parameters.put("pageSize", pagesize);
        parameters.put("order", "desc");
        parameters.put("orderField", "createdDate");
        if (userId != null) {
            parameters.put("userId", userId);
        }

        getEntity(parameters, AppConstants.API_PREFIX +
                "-news/app/personal/footprint", recordNews, CollectionNews.class);
    }

    /**
     * Unlike the news queries, sends no sort fields. authorId is put even when null.
     */
    public void queryPostRecord(int pageNum, Long authorId) {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("pageNum", pageNum);
        parameters.put("pageSize", pagesize);
        parameters.put("authorId", authorId);

        // The result is parsed as CommunityPost and published on recordPost.
        getEntity(parameters, AppConstants.API_PREFIX +
                "-news/app/post/space/record", recordPost, CommunityPost.class);
    }

    /**
     * page becomes pageNum, and the result is published on post. It has the same shape as
     * queryPostRecord but targets the favourites endpoint.
     */
    public void querySpace(int page, Long authorId) {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("pageNum", page);
        parameters.put("pageSize", pagesize);
        parameters.put("authorId", authorId);

        getEntity(parameters, AppConstants.API_PREFIX +
                "-news/app/post/space/favorites", post, CommunityPost.class);
    }

    public void removeConcerns(String postId, int type) { //type为2或4是帖子，其他就是资讯
        HashMap<String, Object> parameters = new HashMap<>();

        // The id is appended to the path and the parameter map is sent empty. For example,
        // removeConcerns("42", 4) posts to API_PREFIX +
        // "-news/app/post/favorites/removeConcerns/42", while type 1 uses the news path.
        String url = AppConstants.API_PREFIX + "-news/app/news/favorites/removeConcerns/";
        if (type == 2 || type == 4) {
            url = AppConstants.API_PREFIX + "-news/app/post/favorites/removeConcerns/";
        }
        url += postId;
        post(parameters, url);
    }

    public CollectionVM(@NonNull Application application, LifecycleOwner lc, FragmentManager fm) {
        super(application);
    }
}
