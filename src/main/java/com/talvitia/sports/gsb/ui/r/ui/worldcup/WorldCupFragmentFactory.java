/*
 * Maps one WorldCupBean to a single score-list fragment. E-sports beans go to
 * MatchListESportsFragment, chosen by sub type. Other beans go by sport code: 1 football, 2
 * basketball, 5 tennis, 3 baseball, each opened at index 0 with the bean's league id. A null bean
 * or an unmatched sport code gives null.
 */
package com.talvitia.sports.gsb.ui.r.ui.worldcup;

import com.talvitia.sports.baselib.api.data.WorldCupBean;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.gsb.ui.r.ui.baseball.AllBaseballFragment;
import com.talvitia.sports.gsb.ui.r.ui.basketball.BasketballLeagueFragment;
import com.talvitia.sports.gsb.ui.r.ui.football.AllFootballFragment;
import com.talvitia.sports.gsb.ui.r.ui.tennis.AllTennisFragment;
import com.talvitia.sports.gsb3.ui.fragment.MatchListESportsFragment;

public class WorldCupFragmentFactory {

    public static BaseFragment createFragment(WorldCupBean worldCupBean) {
        // A null bean enters this branch only so it can return null before any getter is called.
        if (worldCupBean == null || worldCupBean.isESports()) {
            if (worldCupBean == null)
                return null;

            // The nested checks keep the first of CS, LOL, KOG, DOTA whose code equals the bean's
            // sub type. A sub type matching none of them falls back to CS.
            MatchEnum subType = MatchEnum.CS;
            if (worldCupBean.getSubType() != subType.code) {
                subType = MatchEnum.LOL;
                if (worldCupBean.getSubType() != subType.code) {
                    subType = MatchEnum.KOG;
                    if (worldCupBean.getSubType() != subType.code) {
                        subType = MatchEnum.DOTA;
                        if (worldCupBean.getSubType() != subType.code) {
                            subType = MatchEnum.CS;
                        }
                    }
                }
            }

            // Always tab index 0, with the bean's league id.
            return MatchListESportsFragment.newInstance(subType.code, 0, worldCupBean.getLeagueId());

        } else {

            // Any other sport code, for example 4, skips every branch and reaches the final return
            // null.
            if (worldCupBean.getSportType() == 1) {
                return AllFootballFragment.newInstance(0, worldCupBean.getLeagueId());
            } else if (worldCupBean.getSportType() == 2) {
                return BasketballLeagueFragment.newInstance(0, worldCupBean.getLeagueId());
            } else if (worldCupBean.getSportType() == 5) {
                return AllTennisFragment.newInstance(0, worldCupBean.getLeagueId());
            } else if (worldCupBean.getSportType() == 3) {
                return AllBaseballFragment.newInstance(0, worldCupBean.getLeagueId());
            }
        }
        return null;
    }
}
