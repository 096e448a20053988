/*
 * KOG match detail screen on MatchDetailESportsActivity, following the same pattern as the Dota
 * screen: start methods pass match and battle ids, and setFragmentList appends title and fragment
 * pairs for each enabled FeatureSwitch flag. It has no lineup or player tabs; its data and league
 * fragments come from MatchRouter, and the status tab reuses the Dota status fragment in
 * "KOG_OUTS" mode.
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
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaOutsESportsFragment;

import app.config.AppConstants;
import app.route.MatchRouter;

@Route(path = "/E_MATCH/KOG_DETAIL_ACTIVITY")
public class MatLActivity extends MatchDetailESportsActivity {
    public static void start(Context context, String matchId) {
        start(context, matchId, "");
    }

    /**
     * Ignores a null context; the one-argument overload above delegates here with an empty battle
     * id.
     */
    public static void start(Context context, String matchId, String battleId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MatLActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    @Override
    protected void setFragmentList() {
        // Tabs are appended in fixed order, each title together with its fragment, so the two
        // inherited lists stay index-aligned.
        MatchInfo matchInfo = getMatchInfo();
        if (FeatureSwitch.isKogOutsEnabled()) {
            titleList.add("赛况");
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "KOG_OUTS", getBattleId()));
        }

        if (FeatureSwitch.isKogChatEnabled()) {
            titleList.add("聊天");
            // Chat and live tabs are resolved by route with the match id as both room and live id
            // and the league name as title; only chat also receives liveRoomParams.
            fragmentList.add((Fragment) ARouter.getInstance()
                    .build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams)
                    .navigation());
        }
        if (FeatureSwitch.isKogLiveEnabled()) {
            titleList.add("直播");
            fragmentList.add((Fragment) ARouter.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (FeatureSwitch.isKogOddsEnabled()) {
            titleList.add(AppConstants.TAB_INFO);
            fragmentList.add(MatchRouter.esportOdsFragment(matchInfo));
        }
        if (FeatureSwitch.isKogDataEnabled()) {
            titleList.add("数据");
            fragmentList.add(MatchRouter.kogDataFragment(matchInfo));
        }
        if (FeatureSwitch.isKogLeagueEnabled()) {
            titleList.add("联赛");
            fragmentList.add(MatchRouter.kogLeagueFragment(matchInfo));
        }
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.KOG;
    }

    @Override
    public boolean showAnim() {
        return FeatureSwitch.isKogAnimEnabled();
    }

    @Override
    public boolean showVideo() {
        return FeatureSwitch.isKogVideoEnabled();
    }

    @Override
    public int getSportType() {
        // Fixed sport type for KOG, paired with getMatchEnum returning MatchEnum.KOG.
        return 9;
    }
}
