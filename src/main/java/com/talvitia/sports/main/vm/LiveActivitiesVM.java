/*
 * Loads the top activity list into activitiesData, and tells whether an activity type may be
 * removed from a list on screen. getActivities publishes each result as a Resource: a null list
 * becomes an empty one, and a failure becomes an error.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.live.data.entity.LiveActivities;
import com.talvitia.sports.common.base.BaseViewModel;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class LiveActivitiesVM extends BaseViewModel {

    private LiveApi liveHttpApi;
    public MutableLiveData<Resource<List<LiveActivities>>> activitiesData = new MutableLiveData<>();

    public LiveActivitiesVM(@NonNull Application application) {
        super(application);
        liveHttpApi = new LiveApi();
    }

    /**
     * Counts the entries whose activityType equals removeType and returns true only when there are
     * none. For types [a, b, a] and removeType b, the count is 1 and the result is false. A null
     * list or an empty removeType gives true, and null entries are skipped.
     */
    public boolean enableRemove(List<LiveActivities> currentActivities, String removeType) {
        int size = 0;
        if (currentActivities != null && !TextUtils.isEmpty(removeType)) {

            for (LiveActivities activities : currentActivities) {
                if (activities != null && removeType.equals(activities.getActivityType())) {
                    size++;
                }

            }
        }
        return size == 0;
    }

    public void getActivities() {
        ApiCallback<List<LiveActivities>> callback = new ApiCallback<List<LiveActivities>>(this) {
            @Override
            public void onSuccess(List<LiveActivities> result) {
                if (result != null) {
                    Resource<List<LiveActivities>> resource = new Resource<>();
                    resource.setData(result);
                    activitiesData.setValue(resource);
                } else {
                    Resource<List<LiveActivities>> resource = new Resource<>();
                    resource.setData(new ArrayList<LiveActivities>());
                    activitiesData.setValue(resource);
                }


            }

            @Override
            public void onFailed(int code, String msg) {
                // Only the code and message are kept; any earlier list in activitiesData is
                // replaced by this error Resource.
                Resource<List<LiveActivities>> resource = new Resource<>();
                resource.setError(code, msg);
                activitiesData.setValue(resource);

            }
        };

        onScopeStart(liveHttpApi.getTopActivities(callback));
    }
}
