/*
 * Copies a schedule list item's scores, status and timing into a new DispatchMatchBean and posts
 * it on LiveEventBus under KEY_DISPATCH_MATCH_PUSH_EVENT. It also compares a pair of ints against
 * the current IM status. Any exception while copying or posting is printed and dropped, so callers
 * get no sign that nothing was posted.
 */
package com.talvitia.sports.gsb.data;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.common.im.entity.ScoreBean;
import com.talvitia.sports.common.im.ImConfig;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class DispatchPushEvent {
    public static void proxyDispatchPushEvent(MatchScheduleListItemBean item) {
        try {
            DispatchMatchBean body = new DispatchMatchBean();
            body.setGameScore(item.getGameScore());
            body.setGuestGameScore(item.getGuestGameScore());
            body.setHostGameScore(item.getHostGameScore());
            body.setGuestHalfScore(item.getGuestHalfScore());
            body.setHostHalfScore(item.getHostHalfScore());
            // A NullPointerException here skips the rest of this block, leaving later full scores
            // and disks at 0, while the fields after the block are still copied and the bean is
            // still posted.
            try {
                body.setGuestTeamScore(item.getGuestTeamScore());
                body.setHostTeamScore(item.getHostTeamScore());
                body.setGuestCurrentDisk(item.getGuestCurrentDisk());
                body.setHostCurrentDisk(item.getHostCurrentDisk());
            } catch (NullPointerException e) {
                //ignore exception
            }
            body.setSportId(item.getSportType());
            body.setMatchId(item.getMatchId());
            body.setMatchStatus(item.getStatus());
            body.setMatchTime(item.getMatchTime());
            body.setMatchStatusCode(item.getStatusCode());
            body.setMatchStatusDesc(item.getStatusLable());
            body.setSide(item.getSide());
            body.setTimePlayed(item.getTimePlayed());
            body.setUpdateTimestamp(item.updateTimestamp);
            //点球大战
            if (item.getPenalty() != null) {
                ScoreBean bean = new ScoreBean(item.getPenalty().getHostCorner(), item.getPenalty().getGuestCorner());
                body.setCornerKicks(bean);
            }
            // Observers must use the same key and DispatchMatchBean type to receive this bean.
            LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).post(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 两个值均大于0且第二个值等于当前状态时返回true
     */
    public static boolean isMatches(int isShowLiveMatch, int onWorkStatus) {
        // With isShowLiveMatch 1, onWorkStatus 2 and a current status of 2 this gives true; a
        // current status of 3, or either argument 0 or negative, gives false.
        return (isShowLiveMatch > 0 && onWorkStatus > 0 &&  onWorkStatus == ImConfig.getCurrentStatus());
    }
}
