/*
 * Builds the LoL match detail screen on top of MatchDetailESportsActivity. setFragmentList fills
 * the inherited title and fragment lists with one pair for each tab whose FlagGroupD switch is on.
 * The other overrides supply the match enum, a fixed sport-type code and whether animation and
 * video are shown. The static start methods launch the screen with the match id and battle id as
 * intent extras.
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
import com.talvitia.sports.gsb3.ui.fragment.MatchOdsESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaDataESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaOutsESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.lol.LolPlayerESportsFragment;

import app.config.AppConstants;
import app.route.MatchRouter;

@Route(path = "/E_MATCH/LOL_DETAIL_ACTIVITY")
public class AnAWebActivity extends MatchDetailESportsActivity {

    /**
     * Convenience launcher with no battle id; it passes an empty string, so the battleId extra is
     * always present in the intent.
     */
    public static void start(Context context, String matchId) {
        start (context, matchId, "");
    }

    /**
     * Each enabled tab adds its title and its fragment together, so titleList and fragmentList
     * stay the same length and index-aligned. The fixed order of the checks is the tab order: with
     * only outs, odds and data enabled, the tabs are 赛况, the odds title and 数据 at indexes 0 to 2.
     */
    @Override
    protected void setFragmentList() {
        MatchInfo matchInfo = getMatchInfo ();
        if (FlagGroupD.isLolOutsEnabled ()) {
            titleList.add ("赛况");
            // The status tab and the lineup tab below both use DotaOutsESportsFragment; only the
            // type string (LOL_OUTS here, LOL_BATTLE there) differs, and both get the current
            // battle id.
            fragmentList.add (DotaOutsESportsFragment.newInstance (matchInfo, "LOL_OUTS", getBattleId ()));
        }
        if (FlagGroupD.isLolChatEnabled ()) {
            titleList.add ("聊天");
            // The chat page is resolved through ARouter by path and cast to Fragment. The match id
            // serves as both room id and live id, the league name is the title, and the inherited
            // liveRoomParams are passed as the serialized params extra.
            fragmentList.add ((Fragment) ARouter.getInstance ()
                    .build ("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString ("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId ())
                    .withString ("LIVE_ID", matchInfo.getMatchId ())
                    .withString ("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName ())
                    .withSerializable ("params", liveRoomParams)
                    .navigation ());
        }
        if (FlagGroupD.isLolLiveEnabled ()) {
            titleList.add ("直播");
            // The live page uses the same id and title extras as chat but no params extra, and it
            // marks the match as esports by setting LIVE_MATCH_IS_ESPORT to 1.
            fragmentList.add ((Fragment) ARouter.getInstance ()
                    .build ("/SCORE/AnchorThisFragment")
                    .withString ("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId ())
                    .withString ("LIVE_ID", matchInfo.getMatchId ())
                    .withString ("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName ())
                    .withInt ("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation ());
        }
        if (FlagGroupD.isLolLineupEnabled ()) {
            titleList.add ("阵容");
            fragmentList.add (DotaOutsESportsFragment.newInstance (matchInfo, "LOL_BATTLE", getBattleId ()));
        }
        if (FlagGroupD.isLolPlayerEnabled ()) {
            titleList.add ("选手");
            fragmentList.add (LolPlayerESportsFragment.newInstance (matchInfo));
        }
        if (FlagGroupD.isLolOddsEnabled ()) {
            titleList.add (AppConstants.ODDS_TITLE);
            fragmentList.add (MatchOdsESportsFragment.newInstance (matchInfo));
        }
        if (FlagGroupD.isLolDataEnabled ()) {
            titleList.add ("数据");
            fragmentList.add (DotaDataESportsFragment.newInstance (matchInfo));
        }
        if (FlagGroupD.isLolLeagueEnabled ()) {
            titleList.add ("联赛");
            fragmentList.add (MatchRouter.lolLeagueFragment (matchInfo));
        }
    }

    /**
     * Returns silently on a null context. The extras use the keys matchId and battleId, so
     * whatever reads this intent must use the same keys.
     */
    public static void start(Context context, String matchId, String battleId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent (context, AnAWebActivity.class);
        intent.putExtra ("matchId", matchId);
        intent.putExtra ("battleId", battleId);
        context.startActivity (intent);
    }

    /* 体育类型 */
    @Override
    public int getSportType() {
        // Fixed sport-type code for this screen; the CS detail screen returns 8.
        return 7;
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.LOL;
    }

    @Override
    public boolean showAnim() {
        // Animation here and video in the next method are each gated by their own LoL flag.
        return FlagGroupD.isLolAnimEnabled ();
    }

    @Override
    public boolean showVideo() {
        return FlagGroupD.isLolVideoEnabled ();
    }
}
