/*
 * Sends reports and configuration requests to the support server. Install, agent-access and
 * flow-config calls are fire-and-forget: their results go into MmkvStore or are dropped, and their
 * errors are swallowed. Move-access, navigation and active-user calls pass results and errors to
 * caller callbacks. The navigation response is normalised on an IO thread and compared with the
 * lists in ScoreTabRepository.INSTANCE, setting that repository's changed flags for any tab list
 * that differs.
 */
package app.support;

import android.annotation.SuppressLint;

import io.reactivex.schedulers.Schedulers;

import com.rxjava.rxlife.RxLife;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.api.bean.MatchTabBean;
import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports1.app.entity.FlowConfig;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import callback.ApiCallback;
import callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import app.numerals.ScoreTabRepository;

import yf.g_2;

public class SupportConfigApi extends ApiClient {

    private static final String installUrl = AppConstants.BASE_ID + "-support/v1/support/app/install";
    private static final String appOpenUrl = AppConstants.BASE_ID + "-support/app/open";
    private static final String agentAccessLogUrl = AppConstants.BASE_ID + "-support/v1/add/agent/access/log";
    public static final String activationAccessLogUrl = AppConstants.BASE_ID + "-support/v1/activation/agent/access/log";
    public static final String supportConfigUrl = AppConstants.BASE_ID + "-support/support/config/query";
    public static final String activeUserReportUrl = AppConstants.BASE_ID + "-support/client/active/user/report";

    @SuppressLint("CheckResult")
    public void reportInstall(String channel) {
        getApi(g_2.v(getBaseUrl() + installUrl))
                .a("channelNumber", channel)
                .a("deviceId", MmkvStore.getString("SP_DEVICE_ID"))
                .a("channelType", "ANDROID")
                .asResponse(String.class)
                .subscribe(SupportConfigApi::markChannelPosted, (ErrorConsumer) SupportConfigApi::ignoreInstallError);
    }

    @SuppressLint("CheckResult")
    public void reportAgentAccess(String agent) {
        getApi(g_2.v(getBaseUrl() + agentAccessLogUrl))
                .a("accessType", 3)
                .a("deviceId", AppUtils.getDeviceId32())
                .addHeader("agent", agent)
                .asResponse(String.class)
                .subscribe(SupportConfigApi::onAgentSuccess, (ErrorConsumer) SupportConfigApi::ignoreAgentError);
    }

    public Disposable reportMoveAccess(int isMove, ApiCallback<String> api) {
        // RxLife.asOnMain delivers results on the main thread and ties the subscription to the
        // callback's lifecycle owner. The returned Disposable lets the caller cancel sooner.
        return getApi(g_2.t(getBaseUrl() + activationAccessLogUrl))
                .a("isMove", isMove)
                .asString()
                .as(RxLife.asOnMain(api.getLifecycleOwner()))
                .subscribe(api::onSuccess, (ErrorConsumer) error -> moveAccessFailure(api, error));
    }

    @SuppressLint("CheckResult")
    public void fetchSecondaryNavigation(DataCallback<MatchTabBean> callback) {
        // Because of observeOn(Schedulers.io()), both prependAllTab and the callbacks run on an IO
        // thread, so UI work in the callback must switch threads itself.
        getApi(g_2.t(getBaseUrl() + AppConstants.BASE_ID + "-support/v1/app/secondary/navigation"))
                .a("channel", AppUtils.getChannel())
                .a("clientType", "1")
                .asResponse(MatchTabBean.class)
                .observeOn(Schedulers.io())
                .map(this::prependAllTab)
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> navigationFailure(callback, error));
    }

    // Fills missing tab lists, prepends an "all" tab for football and basketball,
    // and marks every cached tab list that differs from the server's.
    private MatchTabBean prependAllTab(MatchTabBean bean) throws Exception {
        // Null lists are replaced first because the inserts and the size checks below would throw
        // on null.
        if (bean.getFootball() == null) bean.setFootball(new ArrayList<>());
        if (bean.getBasketball() == null) bean.setBasketball(new ArrayList<>());
        if (bean.getEsport() == null) bean.setEsport(new ArrayList<>());
        if (bean.getOther() == null) bean.setOther(new ArrayList<>());
        // Football gets an "all" tab with id "1" and basketball one with id "2", at index 0. They
        // are inserted before the comparison, so the compared lists include them.
        ScoreLeagueTabBean all = new ScoreLeagueTabBean(String.valueOf(1), "全部", null);
        bean.getFootball().add(0, all);
        all = new ScoreLeagueTabBean(String.valueOf(2), "全部", null);
        bean.getBasketball().add(0, all);
        // Each flag is only set to true here and is never reset, so a flag set by an earlier
        // response remains set.
        ScoreTabRepository repository = ScoreTabRepository.INSTANCE;
        if (isTabListChanged(repository.getFootballList(), bean.getFootball())) repository.setFootballChanged(true);
        if (isTabListChanged(repository.getBasketballList(), bean.getBasketball())) repository.setBasketballChanged(true);
        if (isTabListChanged(repository.getEsportList(), bean.getEsport())) repository.setEsportChanged(true);
        if (isTabListChanged(repository.getOtherList(), bean.getOther())) repository.setOtherChanged(true);
        return bean;
    }

    public void fetchFlowConfig() {
        // Errors are ignored, so the previously stored config values stay in effect.
        getApi(g_2.t(getBaseUrl() + supportConfigUrl))
                .asResponse(FlowConfig.class)
                .subscribe(SupportConfigApi::applyFlowConfig, (ErrorConsumer) SupportConfigApi::ignoreConfigError);
    }

    public Disposable reportActiveUser(DataCallback<String> callback) {
        // This call is not bound to any lifecycle; the caller owns the returned Disposable.
        return getApi(g_2.t(getBaseUrl() + activeUserReportUrl))
                .asString()
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> reportFailure(callback, error));
    }

    /**
     * Comparison is positional and relies on ScoreLeagueTabBean.equals. For example, local [A,B]
     * and remote [B,A] give true at i=0, while [A] against [A,B] returns true from the size check
     * without entering the loop.
     */
    private boolean isTabListChanged(List<ScoreLeagueTabBean> localList, List<ScoreLeagueTabBean> remoteList) {
        int size = localList.size();
        if (size != remoteList.size()) return true;
        for (int i = 0; i < size; i++) {
            ScoreLeagueTabBean local = localList.get(i);
            ScoreLeagueTabBean remote = remoteList.get(i);
            if (!local.equals(remote)) return true;
        }
        return false;
    }

    private static void applyFlowConfig(FlowConfig config) throws Exception {
        // A null config leaves all three stored values unchanged.
        if (config != null) {
            MmkvStore.putBoolean("flow_config_switch", config.clientLiveSourceBandwidthReportOpen);
            // The value is converted from minutes to milliseconds, so 5 minutes is stored as
            // 300000.
            MmkvStore.putInt("flow_config_up_Intervals", config.clientLiveSourceBandwidthReportNaturalMinutes * 60 * 1000);
            // Only 1 means shown; any other value stores false.
            MmkvStore.putBoolean("anchor_fans_count_show", config.anchorFansCountShow == 1);
        }
    }

    private static void ignoreConfigError(ErrorInfo error) throws Exception { }

    /**
     * Forwards the server error code and message unchanged to the caller.
     */
    private static void reportFailure(DataCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void ignoreAgentError(ErrorInfo error) throws Exception { }

    private static void ignoreInstallError(ErrorInfo error) throws Exception { }

    /**
     * The response body is not examined; any successful response marks the channel as posted.
     */
    private static void markChannelPosted(String ignored) throws Exception {
        MmkvStore.putBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS", true);
    }

    private static void moveAccessFailure(ApiCallback api, ErrorInfo error) throws Exception {
        api.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void navigationFailure(DataCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onAgentSuccess(String ignored) throws Exception { }
}
