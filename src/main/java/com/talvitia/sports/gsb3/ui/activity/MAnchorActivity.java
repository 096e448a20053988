/*
 * Dota match detail screen built on MatchDetailESportsActivity: the static start methods launch it
 * with a match id and an optional battle id, and setFragmentList fills the inherited titleList and
 * fragmentList with the tabs whose FeatureSwitch flags are on. Each tab adds its title and its
 * fragment together, in a fixed order, so the two lists stay index-aligned. Chat and live tabs are
 * looked up through ARouter by path and keyed by the match id, while the other overrides report
 * the sport enum, the animation and video switches and a fixed sport type.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import feature.FeatureSwitch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaDataESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaOutsESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaPlayerESportsFragment;

import app.config.AppConstants;
import app.route.MatchRouter;

@Route(path = "/E_MATCH/DOTA_DETAIL_ACTIVITY")
public class MAnchorActivity extends MatchDetailESportsActivity {

    /**
     * Opens the screen with an empty battle id.
     */
    public static void start(Context context, String matchId) {
        start(context, matchId, "");
    }

    public static void start(Context context, String matchId, String battleId) {
        // A null context returns quietly without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MAnchorActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    @Override
    protected void setFragmentList() {
        MatchInfo matchInfo = getMatchInfo();
        // fragmentList is emptied before the enabled tabs are appended.
        fragmentList.clear();
        if (FeatureSwitch.isDotaOutsEnabled()) {
            titleList.add("赛况");
            // The same fragment class backs the lineup tab further down; the mode string
            // ("DOTA_OUTS" here, "DOTA_BATTLE" there) and the shared battle id select what it
            // shows.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_OUTS", getBattleId()));
        }

        if (FeatureSwitch.isDotaChatEnabled()) {
            titleList.add("聊天");
            // The match id serves as both chat room id and live id and the league name as the
            // title; the inherited liveRoomParams go along, and the cast relies on the route
            // resolving to a Fragment.
            fragmentList.add((Fragment) ARouter.getInstance()
                    .build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams)
                    .navigation());
        }
        if (FeatureSwitch.isDotaLiveEnabled()) {
            titleList.add("直播");
            // Uses the same keys as the chat tab but passes no params and flags the live room as
            // esports with 1.
            fragmentList.add((Fragment) ARouter.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (FeatureSwitch.isDotaLineupEnabled()) {
            titleList.add("阵容");

            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_BATTLE", getBattleId()));
        }
        if (FeatureSwitch.isDotaPlayerEnabled()) {
            titleList.add("选手");
            fragmentList.add(DotaPlayerESportsFragment.newInstance(matchInfo));
        }

        if (FeatureSwitch.isDotaOddsEnabled()) {
            titleList.add(AppConstants.TAB_INFO);
            fragmentList.add(MatchRouter.esportOdsFragment(matchInfo));
        }
        if (FeatureSwitch.isDotaDataEnabled()) {
            titleList.add("数据");

            fragmentList.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (FeatureSwitch.isDotaLeagueEnabled()) {
            titleList.add("联赛");

            fragmentList.add(MatchRouter.dotaLeagueFragment(matchInfo));
        }
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.DOTA;
    }

    @Override
    public boolean showAnim() {
        return FeatureSwitch.isDotaAnimEnabled();
    }

    @Override
    public boolean showVideo() {
        return FeatureSwitch.isDotaVideoEnabled();
    }

    @Override
    public int getSportType() {
        // Fixed sport type for Dota, paired with getMatchEnum returning MatchEnum.DOTA.
        return 6;
    }
}
