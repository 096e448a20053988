/*
 * Builds one Anchor for a live-list screen by starting a set of loads, counting their callbacks in
 * onResultBack and publishing the assembled Anchor on matchData once the expected number has
 * arrived. Only the live-list load goes to the network; the rookie and hot-anchor loads report
 * success at once. setLiveType must be called first, because the type decides which loads run and
 * how many callbacks are awaited.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.data.live.data.entity.Anchor;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.utils.GreenLiveManager;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

public class AnchorMatchVM extends BaseViewModel {
    private LiveApi api = new LiveApi();

    public MutableLiveData<Resource<Anchor>> matchData = new MutableLiveData<Resource<Anchor>>();
    public MutableLiveData<Resource<Anchor>> matchRookieData = new MutableLiveData<Resource<Anchor>>();

    /**
     * count tallies the callbacks of the current round and successCount tallies the successful
     * ones; both return to zero after a result is published.
     */
    private int count = 0;
    private int successCount = 0;
    private boolean isLoadding = false;
    private boolean isReload = false;

    private String liveType;
    private Anchor anchor;

    public AnchorMatchVM(@NonNull Application application) {
        super(application);
    }

    private void onResultBack(boolean success) {
        count++;
        if (success) successCount++;

        // In reload mode the first callback publishes the current anchor at once, whether or not
        // it succeeded.
        if (isReload) {
            Resource<Anchor> resource = new Resource<Anchor>();
            resource.setData(anchor);
            matchData.setValue(resource);
            isReload = false;
        } else {
            // Types 1, 2 and 7 make three requests, all others make two
            if ((count == 2 && !"1".equals(liveType) && !"2".equals(liveType) && !"7".equals(liveType)) || count == 3) {
                isLoadding = false;
                Resource<Anchor> resource = new Resource<Anchor>();
                try {
                    // The placeholder loads always count as successes, so in a loadData round this
                    // branch always publishes the anchor.
                    if (successCount > 0) {
                        resource.setData(anchor);
                    } else {
                        resource.setError(-1, "网络异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resource.setError(-1, "网络异常");
                }

                matchData.setValue(resource);
                count = 0;
                successCount = 0;
                isReload = false;
            }
        }
    }

    private void onRookieResultBack(Anchor anchor, boolean success) {
        isLoadding = false;
        Resource<Anchor> resource = new Resource<Anchor>();
        try {
            if (success) {
                resource.setData(anchor);
            } else {
                resource.setError(-1, "网络异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            resource.setError(-1, "网络异常");
        }

        matchRookieData.setValue(resource);
    }

    /**
     * Copies liveImage, liveHeadImage, liveTitle and nickname into their setter-backed fields in
     * place. Null entries are skipped, and a setter is not called when its source is empty.
     */
    public void fixData(List<AnchorInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (AnchorInfo live : list) {
            if (live == null) {
                continue;
            }

            if (!TextUtils.isEmpty(live.liveImage)) {
                live.setRoomImg(live.liveImage);
            }

            if (!TextUtils.isEmpty(live.liveHeadImage)) {
                live.setHeadImageUrl(live.liveHeadImage);
            }

            if (!TextUtils.isEmpty(live.liveTitle)) {
                live.setTitle(live.liveTitle);
            }

            if (!TextUtils.isEmpty(live.nickname)) {
                live.setNickName(live.nickname);
            }

        }
    }

    public void loadData() {
        isLoadding = true;
        anchor = new Anchor();
        count = 0;
        successCount = 0;
        // Example: type "14" runs two placeholder loads, so count reaches 2 synchronously and
        // matchData fires without a network call. Type "1" reaches 2 from the rookie and hot
        // loads, then waits for the live list to reach 3. Any other type publishes at 2, after the
        // hot load and the live list.
        if ("14".equals(liveType)) {
            loadRookieData("", false, false);
            loadRookieData("2", false, false);
        } else {
            if ("1".equals(liveType)) {
                loadRookieData("3", true, false);
            } else if ("2".equals(liveType)) {
                loadRookieData("4", true, false);
            } else if ("7".equals(liveType)) {
                loadRookieData("5", true, false);
            }
            loadHotAnchorData();
            loadMatchData();
        }
    }

    public void loadRookieData() {
        // For types 1, 2 and 7 this adds one more success to the shared counters; for any other
        // type it only sets the loading flag.
        isLoadding = true;
        if ("1".equals(liveType)) {
            loadRookieData("3", true, true);
        } else if ("2".equals(liveType)) {
            loadRookieData("4", true, true);
        } else if ("7".equals(liveType)) {
            loadRookieData("5", true, true);
        }
    }

    public void reload() {
        isReload = true;
        loadMatchData();
    }

    private void loadRookieData(String matchId, boolean isRookie, boolean isReload) {
        onResultBack(true);
    }

    private void loadHotAnchorData() {
        onResultBack(true);
    }

    private void loadMatchData() {

        api.getLiveListByType(liveType, new ApiCallback<List<AnchorInfo>>(this) {
            @Override
            public void onSuccess(List<AnchorInfo> infos) {
                // A null or empty list leaves the anchor's match list as it was. An exception from
                // filtering is logged and still counted as a success.
                try {
                    if (infos != null && !infos.isEmpty()) {
                        anchor.setMatchLiveList(GreenLiveManager.INSTANCE.filterGreenLiveAnchors(infos));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onResultBack(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed request still counts toward the expected total, so the round still
                // completes.
                onResultBack(false);
            }
        });
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }
}
