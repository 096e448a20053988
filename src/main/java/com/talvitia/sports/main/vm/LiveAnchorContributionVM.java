/*
 * Loads an anchor's contribution list by id and publishes it on anchorContribution, which is read
 * through getAnchorContribution.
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

public class LiveAnchorContributionVM extends BaseViewModel {

    private LiveApi httpApi = new LiveApi();
    private LiveDataWrap<List<AnchorContribution>> anchorContribution = new LiveDataWrap<>();

    public LiveAnchorContributionVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AnchorContribution>> getAnchorContribution() {
        return anchorContribution;
    }

    public void loadAnchorContribution(String id) {
        ApiCallback callback = new ApiCallback<List<AnchorContribution>>(this) {
            @Override
            public void onSuccess(List<AnchorContribution> result) {
                // The result is published as returned, including null. Short lists are not padded
                // to ten as in AnchorRankVM, so observers must handle both cases.
                anchorContribution.setData(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                anchorContribution.setError(code, msg);
            }
        };
        onScopeStart(httpApi.getAnchorContributions(id, callback));
    }
}
