/*
 * Serializable player record used by each of SoccerSurveyInfo's three player fields: an id, a
 * name, a logo, and an event count with its unit string. The only constructor takes all five
 * values.
 */
package com.talvitia.sports.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyInfoPlayer implements Serializable {
    public int eventNum;//事件数量
    public int playerId;//球员id
    public String playerLogo;//球员logo
    public String playerName;//球员姓名
    public String eventNumUnit;//事件数量单位

    public SoccerSurveyInfoPlayer(int eventNum, int playerId, String playerLogo, String playerName, String eventNumUnit) {
        this.eventNum = eventNum;
        this.playerId = playerId;
        this.playerLogo = playerLogo;
        this.playerName = playerName;
        this.eventNumUnit = eventNumUnit;
    }
}
