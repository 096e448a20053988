/*
 * Builds the CS match detail screen on top of MatchDetailESportsActivity, following the same
 * pattern as the LoL screen. setFragmentList appends one title and one fragment for each enabled
 * FlagGroupD switch. The overrides supply MatchEnum.CS, sport type 8 and the CS animation and
 * video flags. Its tab set differs from the LoL screen: it has log and map tabs, no lineup tab,
 * and takes its odds and league pages from MatchRouter.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.feature.FlagGroupD;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.gsb3.ui.fragment.cs.CsLogESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.cs.CsMapESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.cs.CsPlayerESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaDataESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaOutsESportsFragment;

import app.config.AppConstants;
import app.route.MatchRouter;

@Route(path = "/E_MATCH/CS_DETAIL_ACTIVITY")
public class LikeHistoryActivity extends MatchDetailESportsActivity {

    /**
     * Launches with an empty battle id.
     */
    public static void start(Context context, String matchId) {
        start (context, matchId, "");
    }

    /**
     * Titles and fragments are appended in pairs, so both inherited lists stay the same length and
     * aligned. With only chat and log enabled, index 0 is 聊天 and index 1 is 日志.
     */
    @Override
    protected void setFragmentList() {
        MatchInfo matchInfo = getMatchInfo ();
        if (FlagGroupD.isCsOutsEnabled ()) {
            titleList.add ("赛况");
            // The status tab reuses DotaOutsESportsFragment with the CS_OUTS type string and the
            // current battle id.
            fragmentList.add (DotaOutsESportsFragment.newInstance (matchInfo, "CS_OUTS", getBattleId ()));
        }
        if (FlagGroupD.isCsChatEnabled ()) {
            titleList.add ("聊天");
            // The chat page is fetched by ARouter path and cast to Fragment. The match id is both
            // the room id and the live id, and liveRoomParams is passed as params.
            fragmentList.add ((Fragment) ARouter.getInstance ()
                    .build ("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString ("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId ())
                    .withString ("LIVE_ID", matchInfo.getMatchId ())
                    .withString ("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName ())
                    .withSerializable ("params", liveRoomParams)
                    .navigation ());
        }
        if (FlagGroupD.isCsLiveEnabled ()) {
            titleList.add ("直播");
            // The live page carries no params extra and marks the match as esports with the value
            // 1.
            fragmentList.add ((Fragment) ARouter.getInstance ()
                    .build ("/SCORE/AnchorThisFragment")
                    .withString ("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId ())
                    .withString ("LIVE_ID", matchInfo.getMatchId ())
                    .withString ("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName ())
                    .withInt ("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation ());
        }

        if (FlagGroupD.isCsLogEnabled ()) {
            titleList.add ("日志");
            fragmentList.add (CsLogESportsFragment.newInstance (matchInfo));
        }
        if (FlagGroupD.isCsMapEnabled ()) {
            titleList.add ("地图");
            fragmentList.add (CsMapESportsFragment.newInstance (matchInfo));
        }
        if (FlagGroupD.isCsPlayerEnabled ()) {
            titleList.add ("选手");
            fragmentList.add (CsPlayerESportsFragment.newInstance (matchInfo));
        }
        if (FlagGroupD.isCsOddsEnabled ()) {
            titleList.add (AppConstants.ODDS_TITLE);
            // The odds page comes from MatchRouter here, whereas the LoL screen builds
            // MatchOdsESportsFragment directly.
            fragmentList.add (MatchRouter.esportOdsFragment (matchInfo));
        }
        if (FlagGroupD.isCsDataEnabled ()) {
            titleList.add ("数据");
            // The data tab reuses DotaDataESportsFragment with the CS match info.
            fragmentList.add (DotaDataESportsFragment.newInstance (matchInfo));
        }
        if (FlagGroupD.isCsLeagueEnabled ()) {
            titleList.add ("联赛");
            fragmentList.add (MatchRouter.csgoLeagueFragment (matchInfo));
        }
    }

    /**
     * A null context returns without launching. The matchId and battleId keys must match whatever
     * reads the intent.
     */
    public static void start(Context context, String matchId, String battleId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent (context, LikeHistoryActivity.class);
        intent.putExtra ("matchId", matchId);
        intent.putExtra ("battleId", battleId);
        context.startActivity (intent);
    }

    /* 体育类型 */
    @Override
    public int getSportType() {
        return 8;
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.CS;
    }


    @Override
    public boolean showAnim() {
        // Animation here and video in the next method are each switched by their own CS flag.
        return FlagGroupD.isCsAnimEnabled ();
    }

    @Override
    public boolean showVideo() {
        return FlagGroupD.isCsVideoEnabled ();
    }
}
