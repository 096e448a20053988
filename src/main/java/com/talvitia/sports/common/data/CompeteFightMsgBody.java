/*
 * Adds a battle's id, number, result and start and end times to CommonMsgBody. All five fields are
 * plain Strings with no parsing or range checks, and the inherited toString does not print them.
 */
package com.talvitia.sports.common.data;

public class CompeteFightMsgBody extends CommonMsgBody {
    private String battleId;
    private String result;
    private String battleNo;
    /**
     * Times are kept as the raw strings that were set; nothing here parses them or checks that
     * start precedes end.
     */
    private String endTime;
    private String startTime;

    public String getBattleId() {
        return battleId;
    }

    public String getBattleNo() {
        return battleNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getResult() {
        return result;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public void setBattleNo(String battleNo) {
        this.battleNo = battleNo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
