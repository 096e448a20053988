/*
 * Fetches tournament ranking lists for players, heroes and maps by tournament id, each into its
 * own LiveDataWrap. Every loader picks an endpoint, sends a GET with the id parameter, parses the
 * body as a list of the target bean on the background scheduler and posts data or the error code
 * and message on the main scheduler.
 */
package com.talvitia.sports.gsb3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.HeroRankingBean;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb3.model.CompetitionPlayerRankingBean;
import com.talvitia.sports.gsb3.model.MapRankingBean;

import app.api2.ApiUrls;
import app.config.ErrorConsumer;
import app.http.ListParser;
import http.HttpRequest;
import app.rx.MainScheduler;

import app.rx.BackgroundScheduler;

import java.util.List;

public class RankingVM extends BaseViewModel {
    /**
     * Filled by getMapRankingList.
     */
    public LiveDataWrap<List<MapRankingBean>> getMpaRankingDataListResult = new LiveDataWrap<>();
    public LiveDataWrap<List<HeroRankingBean>> getHeroRankingListResult = new LiveDataWrap<>();
    /**
     * Filled by getCompetitionRankingList.
     */
    public LiveDataWrap<List<CompetitionPlayerRankingBean>> getPlayerRankingResult = new LiveDataWrap<>();

    public RankingVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Chooses the player-rank endpoint from game: DOTA, CS and LOL each have their own, and any
     * other code, unknown values included, uses kogTournamentPlayerRankUrl.
     */
    public void getCompetitionRankingList(long id, int game) {
        String url;
        if (game == MatchEnum.DOTA.code) {
            url = ApiUrls.dotaTournamentPlayerRankUrl;
        } else if (game == MatchEnum.CS.code) {
            url = ApiUrls.csgoTournamentPlayerRankUrl;
        } else if (game == MatchEnum.LOL.code){
            url = ApiUrls.lolTournamentPlayerRankUrl;
        } else{
            url = ApiUrls.kogTournamentPlayerRankUrl;
        }
        onScopeStart(getRxHttp(HttpRequest.newGet(ApiUrls.buildUrl(url)))
                .addParam("id", id)
                .execute(new ListParser<CompetitionPlayerRankingBean>() {
                })
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(MainScheduler.getScheduler()).subscribe(list -> {
            getPlayerRankingResult.setData(list);
        }, (ErrorConsumer) errorInfo -> {
                    getPlayerRankingResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * Same pattern for hero rankings, but only DOTA and LOL have their own endpoint; every other
     * game code, CS included, goes to kogTournamentHeroRankUrl.
     */
    public void getHeroRankingList(long id, int game) {
        String url;
        if (game == MatchEnum.DOTA.code) {
            url = ApiUrls.dotaTournamentHeroRankUrl;
        } else if (game == MatchEnum.LOL.code){
            url = ApiUrls.lolTournamentHeroRankUrl;
        } else{
            url = ApiUrls.kogTournamentHeroRankUrl;
        }
        onScopeStart(getRxHttp(HttpRequest.newGet(ApiUrls.buildUrl(url)))
                .addParam("id", id)
                .execute(new ListParser<HeroRankingBean>() {
                })
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(MainScheduler.getScheduler()).subscribe(list -> {
            getHeroRankingListResult.setData(list);
        }, (ErrorConsumer) errorInfo -> {
                    getHeroRankingListResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * 获取地图排行数据
     */
    public void getMapRankingList(long id) {
        // Takes no game argument and always queries csgoTournamentMapRankUrl.
        onScopeStart(getRxHttp(HttpRequest.newGet(ApiUrls.buildUrl(ApiUrls.csgoTournamentMapRankUrl)))
                .addParam("id", id)
                .execute(new ListParser<MapRankingBean>() {
                })
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(MainScheduler.getScheduler()).subscribe(list -> {
            getMpaRankingDataListResult.setData(list);
        }, (ErrorConsumer) errorInfo -> {
                    getMpaRankingDataListResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }
}
