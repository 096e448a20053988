/*
 * Fetches the hot circle list from CircleRepository and publishes it through circleList, so one
 * observer receives either the list or the error code and message. Callers start the request with
 * getCircleSelectList and watch circleList for the outcome.
 */
package com.talvitia.sports.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import app.circle.CircleRepository;

import com.talvitia.sports.circle.model.entity.CircleHotItemBean;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ApiCallback;

import java.util.List;

public class CircleSelectVM extends BaseViewModel {
    private CircleRepository api=new CircleRepository();
    public LiveDataWrap<List<CircleHotItemBean>> circleList=new LiveDataWrap<>();

    public CircleSelectVM(@NonNull Application application) {
        super(application);
    }

    public void getCircleSelectList(){
        // Success and failure both end on circleList, so the same observer handles both outcomes.
        api.loadHotCircles(new ApiCallback<List<CircleHotItemBean>>(this) {
            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                circleList.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                circleList.setError(errCode,errMsg);
            }
        });
    }
}
