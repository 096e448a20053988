/*
 * Loads the team ranking list of one tournament and publishes it through a single LiveDataWrap.
 * The caller's sport id picks which of four ranking endpoints is queried. The request carries only
 * the tournament id. The parsed list, or the error code and message from ErrorConsumer, is posted
 * to getCompetitionRankingResult.
 */
package com.talvitia.sports.gsb3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb3.model.CompetitionTeamRankingBean;

import app.api2.ApiUrls;
import app.config.ErrorConsumer;
import app.http.ListParser;
import app.http2.RxHttp;
import app.rx.MainScheduler;

import app.rx.BackgroundScheduler;

import java.util.List;

public class CompetitionTeamRankingVM extends BaseViewModel {
    public CompetitionTeamRankingVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Every call to getCompetitionRankingList reports into this one holder, on success and on
     * error.
     */
    public LiveDataWrap<List<CompetitionTeamRankingBean>> getCompetitionRankingResult = new LiveDataWrap<>();

    public void getCompetitionRankingList(long id, int sportId) {
        String url;
        // Any sport id other than the DOTA, CS and LOL codes falls through to the kog URL, so an
        // unknown id still sends a request rather than failing.
        if (sportId == MatchEnum.DOTA.code) {
            url = ApiUrls.dotaTournamentTeamRankUrl;
        } else if (sportId == MatchEnum.CS.code) {
            url = ApiUrls.csgoTournamentTeamRankUrl;
        } else if (sportId == MatchEnum.LOL.code) {
            url = ApiUrls.lolTournamentTeamRankUrl;
        } else {
            url = ApiUrls.kogTournamentTeamRankUrl;
        }
        // The request is subscribed on BackgroundScheduler and observed on MainScheduler, so the
        // holder is written from the main scheduler.
        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(url)))
                        .addParam("id", id)
                        .execute(new ListParser<CompetitionTeamRankingBean>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competetionTeamRankingBeans -> getCompetitionRankingResult.setData(competetionTeamRankingBeans), (ErrorConsumer) error -> getCompetitionRankingResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );
    }
}
