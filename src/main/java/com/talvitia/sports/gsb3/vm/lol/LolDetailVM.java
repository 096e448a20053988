/*
 * Requests one match's players for a home and an away side and reshapes the response into exactly
 * five position slots. The result is published through getPlayerInfoResult. getPlayerInfo builds
 * the request, maps the list on the io scheduler, then posts either the list or an error code and
 * message to that same LiveDataWrap, so observers read both outcomes from one place.
 */
package com.talvitia.sports.gsb3.vm.lol;

import android.app.Application;

import androidx.annotation.NonNull;

import app.api2.ApiUrls;
import app.config.ErrorConsumer;

import io.reactivex.schedulers.Schedulers;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb3.model.lol.LolPlayer;
import com.talvitia.sports.gsb3.model.lol.LolPlayerRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import yf.g_2;

public class LolDetailVM extends BaseViewModel {
    /**
     * Holds either the reshaped list from getPlayerInfo or the error code and message on failure.
     * A null response arrives here as an empty list, not as five slots.
     */
    public LiveDataWrap<List<LolPlayerRes>> getPlayerInfoResult=new LiveDataWrap<>();

    public LolDetailVM(@NonNull Application application) {
        super(application);
    }

    public void getPlayerInfo(String matchId,String homePlayerId,String awayPlayerId ){
        // The three ids go out as the request parameters awayId, matchId and hostId, and the
        // resulting subscription is handed to onScopeStart.
        onScopeStart(getRxHttp(g_2.t(ApiUrls.buildUrl(ApiUrls.lolMatchTeamPlayersV2Url)))
                .a("awayId",awayPlayerId)
                .a("matchId",matchId)
                .a("hostId",homePlayerId).asResponseList(LolPlayerRes.class)
                .map(data->{
                    if(data == null){
                        return new ArrayList<LolPlayerRes>();
                    }
                    int type = 1;
                    List<LolPlayerRes> list = new ArrayList<>();

                    // one entry per position 1..5, missing positions get an empty entry
                    while (type <= 5){
                        boolean isFound = false;
                        // Only the first response entry with the current position is taken. Later
                        // duplicates, and entries whose position is outside 1 to 5, are dropped,
                        // so the list always ends up with five entries ordered by position 1 to 5.
                        for(LolPlayerRes player : data){
                            if(player.getPosition() == type){
                                list.add(player);
                                isFound = true;
                                break;
                            }
                        }
                        if(!isFound){
                            // Placeholder slot for a position the response lacks; home and away
                            // are empty lists rather than null.
                            LolPlayerRes s = new LolPlayerRes();
                            s.setPosition(type);
                            s.setHome(new ArrayList<>());
                            s.setAway(new ArrayList<>());
                            list.add(s);
                        }

                        type ++;
                    }

                    for (LolPlayerRes re : list){
                        List<LolPlayer> home = re.getHome();
                        List<LolPlayer> away = re.getAway();
                        if(home != null && !home.isEmpty()){
                            // Sorts the response's own list in place, by status ascending and then
                            // by player id. For example, statuses 2,1,1 with ids 9,7,3 become
                            // (1,3),(1,7),(2,9).
                            Collections.sort(home, new Comparator<LolPlayer>() {
                                @Override
                                public int compare(LolPlayer o1, LolPlayer o2) {
                                    if (o1.getStatus() < o2.getStatus()) {
                                        return -1;
                                    } else if (o1.getStatus() > o2.getStatus()) {
                                        return 1;
                                    } else {
                                        return Long.compare(o1.getPlayerId(), o2.getPlayerId());
                                    }
                                }
                            });
                            if(home.size() > 2){
                                // Keeps only the first two sorted players, copied into a new list
                                // rather than left as a subList view. In the example above (2,9)
                                // is dropped.
                                re.setHome(new ArrayList<>(home.subList(0,2)));
                            }
                        }

                        if(away != null && !away.isEmpty()){
                            // Uses the same ordering and the same two-player cut as the home side.
                            Collections.sort(away, new Comparator<LolPlayer>() {
                                @Override
                                public int compare(LolPlayer o1, LolPlayer o2) {
                                    if (o1.getStatus() < o2.getStatus()) {
                                        return -1;
                                    } else if (o1.getStatus() > o2.getStatus()) {
                                        return 1;
                                    } else {
                                        return Long.compare(o1.getPlayerId(), o2.getPlayerId());
                                    }
                                }
                            });
                            if(away.size() > 2){
                                re.setAway(new ArrayList<>(away.subList(0,2)));
                            }
                        }
                    }


                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data->{getPlayerInfoResult.setData(data);},(ErrorConsumer) error -> {
                    // Runs on the main thread like the success path, because observeOn comes
                    // before subscribe. The ErrorConsumer lambda supplies the code and message
                    // stored here.
                    getPlayerInfoResult.setError(error.getErrorCode(), error.getErrorMsg());
                }));
    }

}
