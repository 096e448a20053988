/*
 * Loads tournament data for a sport: the tournament list, one tournament's detail and its match
 * schedule. Each method sends a GET built by getRxHttp, runs on BackgroundScheduler and observes
 * on MainScheduler. It then posts the parsed value, or the ErrorConsumer code and message, into
 * its own LiveDataWrap. Only the schedule is reshaped, gaining a date header before each new day.
 * Observers of getTournamentMatchDataListResult therefore get a longer list than the server sent
 * whenever it is non-empty.
 */
package com.talvitia.sports.gsb3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.MatchDataItem;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb3.model.TournamentMatchListBean;

import app.api2.ApiUrls;
import app.config.ErrorConsumer;
import app.http.ListParser;
import app.http.ObjectParser;
import app.http2.RxHttp;
import app.rx.MainScheduler;

import app.rx.BackgroundScheduler;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MatchDataVM extends BaseViewModel {
    public MatchDataVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Filled by getTournamentDataList. getGameDataDetail fills the single-item holder below, and
     * getMatchDataList fills the schedule holder.
     */
    public LiveDataWrap<List<MatchDataItem>> getTournamentDataListResult = new LiveDataWrap<>();
    public LiveDataWrap<List<TournamentMatchListBean>> getTournamentMatchDataListResult  =new LiveDataWrap<>();
    public LiveDataWrap<MatchDataItem> getGameDataDetailResult=new LiveDataWrap<>();
    /**
     * id is sent as a long here, while the schedule request takes the tournament id as a String.
     */
    public void getGameDataDetail(long id,int sportId ) {
        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(ApiUrls.gameTournamentDataInfoUrl)))
                        .addParam("id",id)
                        .addParam("sportId",sportId)
                        .execute(new ObjectParser<MatchDataItem>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(matchDataItem -> getGameDataDetailResult.setData(matchDataItem), (ErrorConsumer) error -> getGameDataDetailResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );
    }

    /**
     * userId comes from the caller and is sent together with the tournament id and the sport.
     */
    public void getMatchDataList(int sportId, String id,String userId ) {
        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(ApiUrls.gameTournamentMatchDataListUrl)))
                        .addParam("sportId",sportId)
                        .addParam("id",id)
                        .addParam("userId",userId)
                        .execute(new ListParser<TournamentMatchListBean>() {
                        })
                        .map(new Function<List<TournamentMatchListBean>, List<TournamentMatchListBean>>() {
                            @Override
                            public List<TournamentMatchListBean> apply(List<TournamentMatchListBean> tournamentMatchListBeans) {
                                // A null list is passed on as null, while an empty list comes back
                                // as a new empty list.
                                if (tournamentMatchListBeans == null) {
                                    return null;
                                }
                                // insert a date header before the first match of each day
                                List<TournamentMatchListBean> finalTemp=new ArrayList<>();
                                // oldDate starts empty, so the first match always opens a header.
                                String oldDate="";
                                for(TournamentMatchListBean tmlb:tournamentMatchListBeans){
                                    // Days are compared by month and day only, and only against
                                    // the previous match, so the server's order decides the
                                    // grouping. For matches on days X, X and Y the output is:
                                    // header, m1, m2, header, m3.
                                    String dital=DateUtils.formatMillis(DateUtils.parseDefaultMillis(tmlb.matchTime),"MM-dd");
                                    if (!oldDate.equals(dital)){
                                        // The header copies the match time and stage name, and the
                                        // original match is still added right after it.
                                        TournamentMatchListBean temp= new TournamentMatchListBean(tmlb.matchTime,tmlb.stageName, 1);
                                        finalTemp.add(temp);
                                        oldDate=dital;
                                    }
                                    finalTemp.add(tmlb );
                                }
                                return finalTemp;
                            }
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(matchDataItem -> getTournamentMatchDataListResult.setData(matchDataItem), (ErrorConsumer) error -> getTournamentMatchDataListResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );
    }

    /**
     * type is a String sent unchanged, and the list is posted without reshaping.
     */
    public void getTournamentDataList(int sportId, String type  ) {
        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(ApiUrls.gameTournamentDataListUrl)))
                        .addParam("sportId",sportId)
                        .addParam("type",type)
                        .execute(new ListParser<MatchDataItem>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(matchDataItem -> getTournamentDataListResult.setData(matchDataItem), (ErrorConsumer) error -> getTournamentDataListResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );
    }

}
