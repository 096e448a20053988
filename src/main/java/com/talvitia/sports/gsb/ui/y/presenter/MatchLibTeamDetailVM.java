/*
 * Backs a team detail screen for soccer and basketball. Each request builds a small parameter map
 * and hands it, with an endpoint URL and a target LiveDataWrap, to the inherited getEntity,
 * getEntityList or post helpers. Most endpoints are declared as soccer URLs and pass through
 * getUrlWithSportType, which swaps the soccer path segment for the basketball one when sportType
 * is 2. A few basketball requests use fixed basketball URLs instead. Each public LiveDataWrap
 * field receives the result of one kind of request, so observers subscribe to the field that
 * matches the call they make. Appointment changes bypass these helpers and call MatchApi directly
 * with a callback supplied by the caller.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import api.ApiError;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.baselib.api.data.Coach;
import com.talvitia.sports.baselib.api.data.LineupPlayer;
import com.talvitia.sports.baselib.api.data.MatchLibTeamBaseInfo;
import com.talvitia.sports.baselib.api.data.MatchLibTeamSeason;
import com.talvitia.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.talvitia.sports.baselib.api.data.MatchPlanBean;
import com.talvitia.sports.baselib.api.data.PlayerTransfer;
import com.talvitia.sports.baselib.api.data.PlayerTransferSurvery;
import com.talvitia.sports.baselib.api.data.ScheduleMatch;
import com.talvitia.sports.baselib.api.data.SoccerSurveyDigital;
import com.talvitia.sports.baselib.api.data.TeamBasketSurveyInfo;
import com.talvitia.sports.baselib.api.data.TeamData;
import com.talvitia.sports.baselib.api.data.TeamDataBasketPlayer;
import com.talvitia.sports.baselib.api.data.TeamDataPlayer;
import com.talvitia.sports.baselib.api.data.TeamSoccerSurveyInfo;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.config.AppConstants;

import http.HttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class MatchLibTeamDetailVM extends BaseViewModel {
    public LiveDataWrap<List<MatchLibTeamSeason>> seasons = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamTabSelect>> tabSelect = new LiveDataWrap<>();
    public LiveDataWrap<MatchLibTeamBaseInfo> baseInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchPlanBean>> matchPlan = new LiveDataWrap<>();
    public LiveDataWrap<List<ScheduleMatch>> scheduleMatch = new LiveDataWrap<>();

    public LiveDataWrap<PlayerTransfer> playerTransfer = new LiveDataWrap<>();
    public LiveDataWrap<PlayerTransferSurvery> playerTransferShort = new LiveDataWrap<>();
    /**
     * Filled by getPlayerSelectList, with each element decoded as Integer.class.
     */
    public LiveDataWrap<List<Integer>> playerTransferYears = new LiveDataWrap<>();
    public LiveDataWrap<TeamData> teamData = new LiveDataWrap<>();
    public LiveDataWrap<SoccerSurveyDigital> soccerSurveryDigital = new LiveDataWrap<>();
    public LiveDataWrap<TeamSoccerSurveyInfo> soccerSurveryInfo = new LiveDataWrap<>();
    public LiveDataWrap<TeamBasketSurveyInfo> teamBasketSurveyInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamDataPlayer>> teamDataPlayer = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamDataBasketPlayer>> teamDataBasketPlayer = new LiveDataWrap<>();
    public LiveDataWrap<Coach> coach = new LiveDataWrap<>();
    public LiveDataWrap<List<LineupPlayer>> lineupPlayers = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamSeason>> lineupSelect = new LiveDataWrap<>();
    public LiveDataWrap<List<LineupPlayer>> baskballPlayers = new LiveDataWrap<>();
    /**
     * A single Integer from the lineup-size endpoint, kept separate from the baskballPlayers list.
     */
    public LiveDataWrap<Integer> baskballPlayersSize = new LiveDataWrap<>();

    /**
     * Used only by postAppointment; every other request goes through the inherited helpers.
     */
    private MatchApi httpApi = new MatchApi();

    public MatchLibTeamDetailVM(@NonNull Application application, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager) {
        super(application);
    }


    /**
     * seasonIdArray is sent as the one string it arrives as, so the caller does any formatting of
     * multiple season ids.
     */
    public void digital(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        // The result is parsed as a SoccerSurveyDigital even for basketball, since only the URL
        // changes with sportType.
        getEntity(params, getUrlWithSportType(MatchApi.soccerTeamSurveyDigitalUrl, sportType), soccerSurveryDigital, SoccerSurveyDigital.class);

    }

    /**
     * sportType both selects the URL through getUrlWithSportType and is sent as a parameter. No
     * LiveDataWrap receives the result.
     */
    public void follow(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportType", sportType);

        post(params, getUrlWithSportType(MatchApi.soccerTeamFollowUrl, sportType));
    }

    public void getBasketBall_Survery_PlayerLineup(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        // Uses a fixed basketball URL, so no soccer-to-basketball rewrite happens here; the list
        // lands in baskballPlayers.
        getEntityList(params, MatchApi.basketballTeamPlayerLineupUrl, baskballPlayers, LineupPlayer.class);
    }

    public void getBasketBall_Survery_PlayerLineupSize(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        // Sends the same parameters as the lineup request above, but the result is a single
        // Integer in baskballPlayersSize.
        getEntity(params, MatchApi.basketballTeamPlayerLineupSizeUrl, baskballPlayersSize, Integer.class);
    }

    public void getBaweInfo(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntity(params, getUrlWithSportType(MatchApi.soccerTeamBaseInfoUrl, sportType), baseInfo, MatchLibTeamBaseInfo.class);
    }

    public void getCoach(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntity(params, getUrlWithSportType(MatchApi.soccerTeamLineupCoachUrl, sportType), coach, Coach.class);
    }

    public void getDataPlayer(int teamId, String seasonIdArray) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        // Fixed basketball statistics URL; the list is parsed as TeamDataPlayer into
        // teamDataPlayer.
        getEntityList(params, MatchApi.basketballTeamPlayerDataStatUrl, teamDataPlayer, TeamDataPlayer.class);
    }

    public void getLineupBasketBallPlayer(int teamId, String seasonIdArray) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        // Fixed basketball lineup URL; the list is parsed as TeamDataBasketPlayer into
        // teamDataBasketPlayer.
        getEntityList(params, MatchApi.basketballTeamLineupPlayerUrl, teamDataBasketPlayer, TeamDataBasketPlayer.class);
    }

    public void getLineupPlayers(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        getEntityList(params, getUrlWithSportType(MatchApi.soccerTeamLineupPlayerUrl, sportType), lineupPlayers, LineupPlayer.class);
    }

    public void getPlayerSelectList(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        // The response is decoded as a list of Integer into playerTransferYears.
        getEntityList(params, getUrlWithSportType(MatchApi.soccerTeamPlayerTransferSelectUrl, sportType), playerTransferYears, Integer.class);
    }

    public void getPlayerTransfer(int teamId, int year, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("year", year);
        // year is sent as an int, and the response is a single PlayerTransfer in playerTransfer.
        getEntity(params, getUrlWithSportType(MatchApi.soccerTeamPlayerTransferUrl, sportType), playerTransfer, PlayerTransfer.class);
    }

    public void getPlayerTransferShort(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("year", seasonIdArray);
        getEntity(params, getUrlWithSportType(MatchApi.soccerTeamSurveyPlayerTransferUrl, sportType), playerTransferShort, PlayerTransferSurvery.class);
    }

    public void getScheduleMatchList(int teamId, String seasonIdArray, int hostType, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        // The request key is hostGuestType, not the parameter's own name.
        params.put("hostGuestType", hostType);
        // A custom success path replaces direct binding to a wrap. Each match has both asia rate
        // strings read and written back through their setters, so whatever those setters do is
        // applied in place. The list is then published with setData. Function1 must return a
        // value, so this returns null.
        Function1 apiSuccess = ((Function1<List<ScheduleMatch>, Integer>) data -> {
            // An empty list skips the loop and publishes an empty result.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setAsiaRate2ndStr(data.get(i).getAsiaRate2ndStr());
                data.get(i).setAsiaRateStr(data.get(i).getAsiaRateStr());
            }
            scheduleMatch.setData(data);
            return null;
        });
        // Failures keep the server's code and message on scheduleMatch, with no fallback text.
        Function1 apiError = ((Function1<ApiError, Integer>) error -> {
            scheduleMatch.setError(error.getCode(), error.getMessage());
            return null;
        });
        // This getEntityList overload takes the two callbacks in place of a target wrap.
        getEntityList(params, getUrlWithSportType(MatchApi.soccerTeamScheduleDetailUrl, sportType), apiSuccess, apiError, ScheduleMatch.class);
    }

    public void getSeasonList(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        // The season list goes to seasons as MatchLibTeamSeason items.
        getEntityList(params, getUrlWithSportType(MatchApi.soccerTeamTimeSelectUrl, sportType), seasons, MatchLibTeamSeason.class);
    }

    public void getTeamData(int teamId, String seasonIdArray, int sportType) {

        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        getEntity(params, getUrlWithSportType(MatchApi.soccerTeamDataStatUrl, sportType), teamData, TeamData.class);
    }

    public void info(int teamId, String seasonIdArray, int sportType) {
        // When sportType is 2, this delegates to infoBaskball and returns, so basketball results
        // land in teamBasketSurveyInfo; any other value fills soccerSurveryInfo. Example: info(7,
        // "a", 2) builds no map here and fills teamBasketSurveyInfo.
        if (sportType == 2) {
            infoBaskball(teamId, seasonIdArray, sportType);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        getEntity(params, getUrlWithSportType(MatchApi.soccerTeamSurveyInfoUrl, sportType), soccerSurveryInfo, TeamSoccerSurveyInfo.class);
    }

    public void infoBaskball(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        // Uses the same survey URL as the soccer path, rewritten only when sportType is 2. Called
        // directly with another sportType, it requests the soccer URL but still parses the
        // response as TeamBasketSurveyInfo.
        getEntity(params, getUrlWithSportType(MatchApi.soccerTeamSurveyInfoUrl, sportType), teamBasketSurveyInfo, TeamBasketSurveyInfo.class);
    }

    public void postAppointment(boolean have, String matchId, HttpCallback<String> callback) {
        // have true calls cancelAppointment and false calls addAppointment. The callback receives
        // the result directly, and nothing is published to a wrap.
        if (have)
            httpApi.cancelAppointment(matchId, callback);
        else
            httpApi.addAppointment(matchId, callback);
    }


    public void schedule(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);

        // The match plan list goes to matchPlan as MatchPlanBean items.
        getEntityList(params, getUrlWithSportType(MatchApi.soccerTeamSurveyScheduleUrl, sportType), matchPlan, MatchPlanBean.class);
    }

    public void tabSelect(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIdArray);
        // Tab options go to tabSelect as MatchLibTeamTabSelect items.
        getEntityList(params, getUrlWithSportType(MatchApi.soccerTeamTabSelectUrl, sportType), tabSelect, MatchLibTeamTabSelect.class);
    }

    /**
     * Mirrors follow, with the unfollow URL and the same two parameters.
     */
    public void unfollow(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportType", sportType);
        post(params, getUrlWithSportType(MatchApi.soccerTeamUnFollowUrl, sportType));
    }


    String getUrlWithSportType(String url, int sportType) {
        // When sportType is 2, every occurrence of apiPathPrefix + "-score/data/bank/soccer" is
        // replaced with the basketball path; any other value returns url unchanged. Example:
        // prefix + "-score/data/bank/soccer/x" becomes prefix + "-score/data/bank/basketball/x". A
        // URL without that segment comes back unchanged even for basketball.
        return sportType == 2 ? url.replace(AppConstants.apiPathPrefix + "-score/data/bank/soccer", AppConstants.apiPathPrefix + "-score/data/bank/basketball") : url;
    }
}
