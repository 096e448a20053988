/*
 * Fetches team ranking tables for a sport, either the world ranking or the T1 ranking as chosen by
 * isWorld. getCompetitionTeamWorldRankingType loads the list of ranking types into one holder.
 * getCompetitionTeamWorldRanking loads one page of ranked teams into another. The two calls are
 * independent, and nothing ties the isWorld flag of one to the other. Each value, or the
 * ErrorConsumer code and message, is posted to that method's own LiveDataWrap.
 */
package com.talvitia.sports.gsb3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.PageResponse;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb3.model.CompetitionTeamWorldRanking;
import com.talvitia.sports.gsb3.model.CompetitionTeamWorldRankingType;

import app.api2.ApiUrls;
import app.config.ErrorConsumer;
import app.http.ListParser;
import app.http.ObjectParser;
import app.http2.RxHttp;
import app.rx.MainScheduler;

import app.rx.BackgroundScheduler;

import java.util.List;

public class CompetitionTeamScoreRankingVM extends BaseViewModel {
    public CompetitionTeamScoreRankingVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Filled only by getCompetitionTeamWorldRankingType; the page holder below is filled only by
     * getCompetitionTeamWorldRanking.
     */
    public LiveDataWrap<List<CompetitionTeamWorldRankingType>> competitionTeamWorldRankingType=new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetitionTeamWorldRanking>> competitionTeamWorldRanking=new LiveDataWrap<>();

    /**
     * Pages are fixed at 15 rows sorted descending, with page passed through as given. regionId
     * and year are left out of the query when they are 0, so 0 means no filter. For example,
     * regionId 0 with year 0 sends only sportId, page, limit and sort.
     */
    public void getCompetitionTeamWorldRanking(int sportId,int regionId,int page,int year,boolean isWorld ) {
        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(isWorld?ApiUrls.teamWorldRankUrl:ApiUrls.teamT1RankUrl)))
                        .addParam("sportId", sportId)
                        .addParam("page", page)
                        .addParamIf("regionId", regionId, regionId != 0)
                        .addParam("limit", 15)
                        .addParamIf("year", year, year != 0)
                        .addParam("sort", "desc")
                        .execute(new ObjectParser<PageResponse<CompetitionTeamWorldRanking>>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competetionTeamDataBean -> competitionTeamWorldRanking.setData(competetionTeamDataBean), (ErrorConsumer) error -> competitionTeamWorldRanking.setError(error.getErrorCode(), error.getErrorMsg()))
        );

    }

    /**
     * Only sportId is sent and the type list is not paged; isWorld picks between the world and T1
     * type endpoints.
     */
    public void getCompetitionTeamWorldRankingType(int sportId,boolean isWorld ) {
        String url;
        if (isWorld){
            url=ApiUrls.teamWorldRankTypeUrl;
        }else {
            url=ApiUrls.teamT1RankTypeUrl;
        }
        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(url)))
                        .addParam("sportId", sportId)
                        .execute(new ListParser<CompetitionTeamWorldRankingType>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competetionTeamDataBean -> competitionTeamWorldRankingType.setData(competetionTeamDataBean), (ErrorConsumer) error -> competitionTeamWorldRankingType.setError(error.getErrorCode(), error.getErrorMsg()))
        );

    }
}
