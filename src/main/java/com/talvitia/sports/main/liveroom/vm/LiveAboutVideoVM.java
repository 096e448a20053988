/*
 * Loads the videos linked to an anchor and exposes them through the video LiveDataWrap, which
 * callers read via getVideo. Each loadVideo call hands its request to onScopeStart and posts
 * either the returned list, unchanged and possibly null, or the failure.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.LiveAboutVideo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

/**
 * 关联视频
 */
public class LiveAboutVideoVM extends BaseViewModel {

    private LiveApi httpApi = new LiveApi();

    private LiveDataWrap<List<LiveAboutVideo>> video = new LiveDataWrap<>();

    public LiveAboutVideoVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<LiveAboutVideo>> getVideo() {
        return video;
    }

    public void loadVideo(String anchorId) {
        onScopeStart(httpApi.getAboutVideos(anchorId, new ApiCallback<List<LiveAboutVideo>>(this) {
            @Override
            public void onSuccess(List<LiveAboutVideo> data) {
                video.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                // The server's code and message are forwarded as they are, with no default text
                // substituted.
                video.setError(code, message);
            }
        }));

    }
}
