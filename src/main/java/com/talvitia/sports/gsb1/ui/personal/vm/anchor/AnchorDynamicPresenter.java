/*
 * Backs a paged list of a user's community posts and the actions on it. After setParams supplies
 * the zone parameters, load asks InfoApi for that user's dynamics. deleteTopic reports its outcome
 * on deleteData, and on success carries the post id, which findPositionById can turn back into a
 * list index. postLike leaves the response to the caller's callback.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.anchor;

import app.news.InfoApi;
import app.news.NewsApi;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.gsb1.data.CommunityPost;

import http.HttpCallback;
import callback.ResultCallback;

import java.util.List;

import org.json.JSONObject;

import resource.Resource;

public class AnchorDynamicPresenter extends LoadMoreVM<CommunityPost> {
    private NewsApi api = new NewsApi();
    private InfoApi httpApi = new InfoApi();
    private AnchorZoneParams params;
    /**
     * On success this holds the deleted post's id; on every failure it holds an error with code -1
     * and the b4 string.
     */
    public MutableLiveData<Resource<String>> deleteData = new MutableLiveData<>();

    public AnchorDynamicPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the index of the first non-null post whose id equals id, so ids [a, b, b] with "b"
     * give 1. A null or empty list, an empty id or no match gives -1.
     */
    public int findPositionById(String id, List<CommunityPost> data) {
        if (data != null && !data.isEmpty() && !TextUtils.isEmpty(id)) {
            for (int i = 0; i < data.size(); i++) {
                CommunityPost item = data.get(i);
                if (item != null && id.equals(item.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setParams(AnchorZoneParams params) {
        this.params = params == null ? new AnchorZoneParams() : params;
    }

    public void deleteTopic(String id) {
        onScopeStart(api.deletePost(id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String yes) {
                try {
                    Resource<String> data = new Resource<>();
                    // Only a reply whose code reads 200 counts as success, and optString turns a
                    // numeric 200 into "200" too. An empty reply, another code, a missing code or
                    // non-JSON text all end in onFailed.
                    if (!TextUtils.isEmpty(yes)) {
                        JSONObject object = new JSONObject(yes);
                        String code = object.optString("code");
                        if ("200".equals(code)) {
                            data.setData(id);
                            deleteData.setValue(data);
                        } else {
                            onFailed(0, "");
                        }

                    } else {
                        onFailed(0, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> data = new Resource<>();
                data.setError(-1, AppUtils.getString2(R.string.b4));
                deleteData.setValue(data);
            }
        }));
    }

    @Override
    protected void load() {
        // params is dereferenced without a null check, so setParams must run before the first
        // load.
        httpApi.getUserDynamics(getParams(), params.getUserId(), "2", "desc", "created_date", getScopeCallback());
    }

    public void postLike(CommunityPost bean, HttpCallback<String> httpCallback) {
        onScopeStart(httpApi.likePost(ParseUtils.parseInt(bean.getId()), httpCallback));
    }
}
