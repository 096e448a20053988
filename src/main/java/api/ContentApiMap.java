package api;

import com.rxjava.rxlife.RxLife;
import com.talvitia.sports.gsb1.ui.profile.data.ClubBasicsInfoBean;
import com.talvitia.sports.gsb1.ui.profile.data.ClubSeasonAgendaBean;
import com.talvitia.sports.gsb1.ui.profile.data.DataSubTotalBean;
import com.talvitia.sports.gsb1.ui.profile.data.PlayerStat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.http2.RxHttp;

import callback.ApiCallback;

import io.reactivex.disposables.Disposable;

/**
 * The club and player profile requests of the gsb1 profile screens. The callers name no paths
 * or parameter names for them; the ones below are named after the calls.
 */
public class ContentApiMap extends ApiClient {
    private static final String playerDataSubTotalUrl = AppConstants.SERVICE_PREFIX + "-score/app/profile/player/data/subTotal";
    private static final String playerSeasonStatUrl = AppConstants.SERVICE_PREFIX + "-score/app/profile/club/player/seasonStat";
    private static final String clubSeasonAgendaUrl = AppConstants.SERVICE_PREFIX + "-score/app/profile/club/season/agenda";
    private static final String clubBasicsInfoUrl = AppConstants.SERVICE_PREFIX + "-score/app/profile/club/basicsInfo";
    private static final String clubTeamSeasonIdUrl = AppConstants.SERVICE_PREFIX + "-score/app/profile/club/teamSeasonId";
    private static final String countryTeamSeasonIdUrl = AppConstants.SERVICE_PREFIX + "-score/app/profile/country/teamSeasonId";

    /** type: "0" from DataTotalVM, "1" from DataLeagueVM, "2" from DataCupVM. */
    public Disposable getPlayerDataSubTotal(String playerId, String type, ApiCallback<List<DataSubTotalBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("type", type);
        return getRequestList(getBaseUrl() + playerDataSubTotalUrl, params, DataSubTotalBean.class, callback);
    }

    public Disposable getPlayerSeasonStat(String teamId, String seasonId, ApiCallback<List<PlayerStat>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        return getRequestList(getBaseUrl() + playerSeasonStatUrl, params, PlayerStat.class, callback);
    }

    public Disposable getClubSeasonAgenda(String clubId, String seasonId, ApiCallback<List<ClubSeasonAgendaBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", clubId);
        params.put("seasonId", seasonId);
        return getRequestList(getBaseUrl() + clubSeasonAgendaUrl, params, ClubSeasonAgendaBean.class, callback);
    }

    public Disposable getClubBasicsInfo(String id, String seasonId, ApiCallback<ClubBasicsInfoBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", id);
        params.put("seasonId", seasonId);
        return getRequest(getBaseUrl() + clubBasicsInfoUrl, params, ClubBasicsInfoBean.class, callback);
    }

    /** The whole response body ({"code":..,"data":{"seasonId","teamId","type"}}) as text. */
    public Disposable getClubTeamSeasonId(String id, ApiCallback<String> callback) {
        return getBody(clubTeamSeasonIdUrl, "teamId", id, callback);
    }

    public Disposable getCountryTeamSeasonId(String countryId, ApiCallback<String> callback) {
        return getBody(countryTeamSeasonIdUrl, "countryId", countryId, callback);
    }

    private Disposable getBody(String url, String key, String value, ApiCallback<String> callback) {
        RxHttp rxHttp = getApi(RxHttp.newGet(getBaseUrl() + url));
        rxHttp.add(key, value);
        return rxHttp.asString()
                .as(RxLife.asOnMain(callback.getLifecycle()))
                .subscribe(res -> callback.onSuccess(res),
                        (ErrorConsumer) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }
}
