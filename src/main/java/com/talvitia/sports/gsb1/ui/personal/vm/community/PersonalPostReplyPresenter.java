/*
 * Pages through the posts a user has replied to and lets the view like one of them. The list is
 * loaded from InfoApi using the user id from the zone parameters. Each like result is published on
 * postLikeResult so the view can update the matching row.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.community;

import app.news.InfoApi;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.ZoneParams;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PersonalPostReplyPresenter extends LoadMoreVM<CommunityPost> {
    /**
     * These are the keys of the map sent with a successful like, holding the list position and the
     * liked post.
     */
    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_BEAN = "KEY_BEAN";

    private InfoApi httpApi = new InfoApi();
    private ZoneParams params;
    public LiveDataWrap<String> postLikeResult = new LiveDataWrap<>();

    public PersonalPostReplyPresenter(@NonNull Application application) {
        super(application);
    }

    private int getUserId() {
        return params == null ? 0 : ParseUtils.parseInt(params.getUserId());
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.getRepliedPosts(getUserId(), getParams(), getScopeCallback()));
    }

    public void postLike(final CommunityPost bean, final int position) {
        onScopeStart(httpApi.likePost(ParseUtils.parseInt(bean.getId()), new ResultCallback<String>() {
            @Override
            public void onSuccess(String t) {
                // The bean and position are captured when postLike is called, so the observer gets
                // back the exact row it asked about without searching the list.
                Map<String, Object> result = new HashMap<>();
                result.put(KEY_BEAN, bean);
                result.put(KEY_POSITION, position);
                postLikeResult.setData(t, result);
            }

            @Override
            public void onFailed(int code, String msg) {
                postLikeResult.setError(code, msg);
            }
        }));
    }

    public void setZoneParams(ZoneParams params) {
        this.params = params;
    }
}
