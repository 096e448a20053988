/*
 * Loads one page of visitor records through getVisitorRecords and publishes each outcome as a
 * Resource on matchData. A failure with an empty message gets the zlp string.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.VisitorRecord;

import callback.ResultCallback;

import app.user.UserApi;

import resource.Resource;

public class InviteRecordVM extends BaseViewModel {

    private UserApi userHttpApi = new UserApi();
    public MutableLiveData<Resource<VisitorRecord>> matchData = new MutableLiveData<>();

    /**
     * Sent as the first argument of every getVisitorRecords call.
     */
    protected int pageSize = 50;

    public InviteRecordVM(@NonNull Application application) {
        super(application);
    }

    /**
     * page is passed after pageSize. The Resource carries only the page data, so each result
     * replaces the previous value on matchData.
     */
    public void loadVisitRecord(int page,boolean isRefresh) {
        onScopeStart(userHttpApi.getVisitorRecords(pageSize, page, new ResultCallback<VisitorRecord>() {
            @Override
            public void onSuccess(VisitorRecord data) {
                // Returns without publishing if matchData has been set to null.
                if (matchData == null) return;
                Resource<VisitorRecord> resource = new Resource<>();
                resource.setSuccess(data);
                matchData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (matchData == null) return;
                Resource<VisitorRecord> resource = new Resource<>();
                // The fallback here is zlp, unlike the zlq used by the other view models in this
                // package.
                msg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zlp) : msg;
                resource.setError(code, msg);
                matchData.setValue(resource);

            }
        }));
    }
}
