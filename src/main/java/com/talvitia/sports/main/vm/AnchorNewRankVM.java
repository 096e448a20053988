/*
 * Loads an anchor's daily or weekly contribution ranking into one LiveDataWrap and passes follow
 * or unfollow requests on to LiveApi. Both ranking periods publish to the same anchorContribution,
 * so a result does not say which period it belongs to.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.AnchorContribution;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

public class AnchorNewRankVM extends BaseViewModel{

    private LiveApi httpApi = new LiveApi();

    private LiveDataWrap<List<AnchorContribution>> anchorContribution = new LiveDataWrap<>();

    public AnchorNewRankVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 关注-取关
     *
     * @param anchorId
     * @param type     true:关注 false:取关
     */
    public void attentionAction(String anchorId, boolean type, ApiCallback apiCallback) {
        // The caller's callback receives the result directly, and this view model keeps no follow
        // state.
        if (type) {
            httpApi.follow(anchorId, apiCallback);
        } else {
            httpApi.cancelFollow(anchorId, apiCallback);
        }
    }

    /**
     * type 0 selects the day ranking and any other value selects the week ranking. If two loads
     * overlap, the response that arrives last overwrites the other.
     */
    public void loadAnchorContribution(String id, int type) {
        if (type == 0) {
            onScopeStart(httpApi.getDayRankContributions(id, new ApiCallback<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> anchorContributions) {
                    anchorContribution.setData(anchorContributions);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    anchorContribution.setError(errorCode, errorMsg);
                }
            }));
        } else {
            onScopeStart(httpApi.getWeekRankContributions(id, new ApiCallback<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> anchorContributions) {
                    anchorContribution.setData(anchorContributions);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    anchorContribution.setError(errorCode, errorMsg);
                }
            }));
        }
    }

    /**
     * Observers receive the list, or the error code and message, from whichever request completed
     * most recently.
     */
    public LiveDataWrap<List<AnchorContribution>> getAnchorContribution() {
        return anchorContribution;
    }

}
