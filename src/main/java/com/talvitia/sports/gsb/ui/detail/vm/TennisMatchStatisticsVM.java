/*
 * Loads a tennis match's statistics by handing MatchApi a parameter map and the tenisMatchStatis
 * wrapper directly.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.baselib.api.entity.TennisMatchStatisticsBean;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TennisMatchStatisticsVM extends BaseViewModel {
    MatchApi matchHttpApi = new MatchApi();

    public LiveDataWrap<List<TennisMatchStatisticsBean>> tenisMatchStatis = new LiveDataWrap<>();

    public TennisMatchStatisticsVM(@NonNull Application application, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager) {
        super(application);

    }

    public void getTenisMatchStatis(long id) {
        Map<String, Object> params = new HashMap<>();
        // The id goes in under the key matchId as a boxed Long; the wrapper is passed in place of
        // a callback, so this class does no result handling of its own.
        params.put("matchId", id);
        matchHttpApi.fetchTennisStatics(params, tenisMatchStatis);
    }

}
