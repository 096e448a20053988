/*
 * Loads squad data for one team of a match and publishes it through a single LiveDataWrap. The
 * match lineup call converts the host or guest side, chosen by setHost, into rows headed by a
 * marker item and adds a coach label. The season call tags each player row and prepends a
 * different marker item. Both calls post to the same playerListLiveData, and each caches its
 * converted rows for the getters; reload repeats both calls using the ids remembered from the last
 * loads.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.data.FootballLineupThisMatchData;
import com.talvitia.sports.baselib.api.data.FootballPlayerListBean;
import com.talvitia.sports.baselib.api.data.MatchLineup;
import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ApiCallback;

import java.util.LinkedList;
import java.util.List;

public class FootballLineupTableVM extends BaseViewModel {

    /**
     * Remembered so that reload can repeat the lineup request.
     */
    private int mMtachId;
    private String mTeamId;
    private int mSeasonId;
    private boolean isHost;
    /**
     * Converted row lists cached by the two loaders; each stays null until its first successful
     * response.
     */
    private List<FootballLineupThisMatchData> seasonsMatchData;
    private List<FootballLineupThisMatchData> thisMatchData;
    private MatchApi httpApi = new MatchApi();
    public LiveDataWrap<FootballPlayerListBean> playerListLiveData = new LiveDataWrap<>();


    public FootballLineupTableVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载比赛阵容数据
     */
    public void loadMatchLineup(int mtachId) {
        // The id is stored before the request, so reload reuses it even if this call fails.
        this.mMtachId = mtachId;
        httpApi.fetchMatchLineup(mtachId, new ApiCallback<MatchLineup>(this) {
            @Override
            public void onSuccess(MatchLineup data) {
                // 转化数据格式
                FootballPlayerListBean playerListBean = new FootballPlayerListBean();
                List<FootballLineupThisMatchData> tempList = new LinkedList<>();
                String coachName = null;
                String teamLogo = null;
                List<MatchLineupItemBean> list = null;
                // The isHost flag is read when the response arrives, so setHost must already hold
                // the wanted side by then.
                if (isHost) {
                    coachName = data.getHostCoachName();
                    teamLogo = data.getHostTeamLogo();
                    list = data.getHostTeamMatchLineupList();
                } else {
                    coachName = data.getGuestCoachName();
                    teamLogo = data.getGuestTeamLogo();
                    list = data.getGuestTeamMatchLineupList();
                }
                // A missing coach name is shown as "-" after the coach label.
                playerListBean.coachName = "教练：" + (TextUtils.isEmpty(coachName) ? "-" : coachName);
                playerListBean.coachPic = teamLogo;
                if (list != null && list.size() > 0) {
                    // A marker item built with 3 heads the list, and it is only added when the
                    // team has at least one player.
                    tempList.add(new FootballLineupThisMatchData(3));
                    for (int i = 0; i < list.size(); i++) {
                        MatchLineupItemBean bean = list.get(i);
                        FootballLineupThisMatchData dataBean = new FootballLineupThisMatchData();
                        dataBean.shirtNumber = bean.getShirtNumber();
                        dataBean.name = bean.getPlayerName();
                        dataBean.position = bean.getPositionOften();
                        dataBean.substitute = bean.getSubstitute();
                        dataBean.playTimeTotal = bean.playTime;
                        dataBean.events = bean.getEvents();
                        dataBean.upTimeList = bean.getUpTimeList();
                        dataBean.downTimeList = bean.getDownTimeList();
                        tempList.add(dataBean);
                    }
                }
                playerListBean.list = tempList;

                // This cache is updated even when the list is empty; in that case it holds no
                // rows.
                thisMatchData = tempList;
                //上报数据
                playerListLiveData.setData(playerListBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                playerListLiveData.setError(code, msg);
            }
        });
    }

    /**
     * 加载本赛季数据
     */
    public void loadThisSeasonData(String teamId, int seasonId) {
        mTeamId = teamId;
        mSeasonId = seasonId;
        httpApi.fetchTeamPlayerList(teamId, seasonId, new ApiCallback<FootballPlayerListBean>(this) {
            @Override
            public void onSuccess(FootballPlayerListBean data) {
                // The season cache is only replaced when the response has a list; with a null list
                // the previous cache is kept and the bean is still posted.
                if (data.list != null) {
                    List<FootballLineupThisMatchData> tempList = new LinkedList<>();
                    tempList.add(new FootballLineupThisMatchData(4));
                    for (int i = 0; i < data.list.size(); i++) {
                        FootballLineupThisMatchData item = data.list.get(i);
                        // Each player item is retagged in place, so the posted bean carries the
                        // modified items.
                        item.currentType = 2;
                        tempList.add(item);
                    }

                    seasonsMatchData = tempList;
                }

                //上报数据
                playerListLiveData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                playerListLiveData.setError(code, msg);
            }
        });

    }

    /**
     * 重新加载数据
     */
    public void reload() {
        // Uses the ids from the last loads; before any load they are 0 and null.
        loadMatchLineup(mMtachId);
        loadThisSeasonData(mTeamId, mSeasonId);
    }

    public List<FootballLineupThisMatchData> getSeasonsMatchData() {
        return seasonsMatchData;
    }

    public List<FootballLineupThisMatchData> getThisMatchData() {
        return thisMatchData;
    }

    /**
     * Chooses which side of the match lineup is converted on the next lineup response.
     */
    public void setHost(boolean host) {
        isHost = host;
    }
}
