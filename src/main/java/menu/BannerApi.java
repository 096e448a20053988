/*
 * Client for two endpoints: a banner lookup by position and a bandwidth report. The banner request
 * comes in three forms that send the same client, position and listType values. One returns a cold
 * Observable subscribed on the IO scheduler. One delivers to a ResultCallback on the main thread.
 * The last is tied to an ApiCallback's lifecycle. The bandwidth report runs without a handle, and
 * its success and error handlers are both empty.
 */
package menu;

import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.utils.GreenLiveManager;
import com.rxjava.rxlife.RxLife;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;

import callback.ApiCallback;
import callback.ResultCallback;

import java.util.List;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BannerApi extends ApiClient {

    /**
     * The path suffix starts with a hyphen, so it extends BASE_URL directly rather than being
     * joined with a slash.
     */
    public static final String BANDWIDTH_URL = AppConstants.BASE_URL + "-support/client/live/source/bandwidth/report";
    public static final String BANNER_URL = AppConstants.BASE_URL + "-news/v2/banner/find/position";

    public BannerApi() {

    }

    /**
     * Nothing is sent until the caller subscribes, and only subscribeOn is set, so the caller
     * picks the thread that receives results and must handle errors itself.
     */
    public Observable<List<CommonBannerInfo>> fetchBanners(int position) {
        return getApi(yf.g_2.t(BANNER_URL))
                .a("client", "APP/H5")
                .a("position", position)
                .a("listType", GreenLiveManager.INSTANCE.getListType())
                .asResponseList(CommonBannerInfo.class)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Success and failure are delivered on the main thread. The ErrorConsumer cast lets the
     * failure branch pass the error code and message to onFailed. The caller owns the returned
     * Disposable and must dispose it to cancel.
     */
    public Disposable fetchBannersAsync(int position, ResultCallback<List<CommonBannerInfo>> callback) {
        return getApi(yf.g_2.t(BANNER_URL))
            .a("client", "APP/H5")
            .a("position", position)
            .a("listType", GreenLiveManager.INSTANCE.getListType())
            .asResponseList(CommonBannerInfo.class)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    data -> callback.onSuccess(data),
                    (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
            );
    }

    /**
     * Same request for a ViewModel: the request is bound to the callback's scope and disposed with
     * it.
     */
    public Disposable fetchBannersAsync(int position, ApiCallback<List<CommonBannerInfo>> callback) {
        // RxLife.asOnMain moves delivery to the main thread and ties the subscription to the
        // callback's lifecycle, so no subscribeOn is set here.
        return getApi(yf.g_2.t(BANNER_URL))
            .a("client", "APP/H5")
            .a("position", position)
            .a("listType", GreenLiveManager.INSTANCE.getListType())
            .asResponseList(CommonBannerInfo.class)
            .as(RxLife.asOnMain(callback.getLifecycle()))
            .subscribe(
                    data -> callback.onSuccess(data),
                    (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
            );
    }

    /**
     * 上报直播源带宽消耗，结果忽略
     */
    public void reportBandwidth(
            int liveType,
            int anchorId,
            int matchId,
            String tournamentId,
            long bandwidthConsumption
    ) {
        // The third argument to b is anchorId != 0, so an anchorId of 0 passes false. The result
        // and errors are both dropped, and no Disposable is returned, so the report cannot be
        // cancelled.
        getApi(yf.g_2.v(BANDWIDTH_URL))
                .a("bandwidthConsumption", bandwidthConsumption)
                .a("deviceId", AppUtils.getDeviceId32())
                .a("liveType", liveType)
                .a("matchId", matchId)
                .b("anchorId", anchorId, anchorId != 0)
                .a("tournamentId", tournamentId)
                .a("userId", UserSession.getUid2())
                .asResponse(String.class)
                .subscribe(
                        result -> {
                        },
                        (ErrorConsumer) error -> {
                        }
                );
    }

}
