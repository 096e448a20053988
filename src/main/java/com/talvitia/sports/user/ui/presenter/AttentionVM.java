/*
 * Pages a user's follow list through the LoadMoreVM flow and sends follow-related requests.
 * setParams stores focusUserId and type in a map, and load merges that map into the paging
 * parameters on every request, so setParams should run before the first load.
 */
package com.talvitia.sports.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.user.data.AttentionItemData;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import app.user.UserApi;

public class AttentionVM extends LoadMoreVM<AttentionItemData> {
    private Map<String, String> map = new HashMap<>();
    private UserApi userHttpApi = new UserApi();

    public AttentionVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(int type, String focusUserId) {
        map.put("focusUserId", focusUserId);
        map.put("type", String.valueOf(type));
    }


    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // putAll runs after the base paging keys are in place, so a key present in both takes the
        // value from map.
        params.putAll(map);
        onScopeStart(userHttpApi.queryAttention(params, getScopeCallback()));
    }


    /**
     * A false isAttention sends removeAttention for uid; a true one sends getAttentionStatus. The
     * caller's callback gets the result either way.
     */
    public void attentionAction(String uid, boolean isAttention, ResultCallback callback) {
        if (!isAttention) {
            onScopeStart(userHttpApi.removeAttention(uid, callback));
        } else {
            onScopeStart(userHttpApi.getAttentionStatus(uid, callback));
        }
    }
}
