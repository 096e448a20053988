/*
 * Carries one team's recent-form figures, mostly as strings and lists returned unchanged. A few
 * getters reshape values on read: two float rates come back divided by 100, per-game points are
 * turned into text through ParseUtils, and a lost rate is derived from asiaRate.
 */
package com.talvitia.sports.baselib.api.entity;

import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.ParseUtils;

import java.io.Serializable;
import java.util.List;

public class TeamRecentRecordData implements Serializable {

    private static final long serialVersionUID = 1L;
    private String adWR;
    private List<String> asiaList;
    private String asiaRate;
    private String continuousStatus;
    private List<String> dxList;
    private String dxRate;

    //球队名称
    private String fullName;
    //主队进球率
    private float hostGoalsRate;
    //主队失球率
    private float hostLoseGoalsRate;

    private String logo;
    /**
     * Boxed Float, so unlike the primitive rates below it can hold null; the getters hand it to
     * ParseUtils.floatToString as is.
     */
    private Float pointsGetPerGame;
    private Float pointsLostPerGame;
    private String totalGoals;
    private String totalLoseGoals;
    private String totalNum;
    private List<String> winList;

    /**
     * Derives the complement of asiaRate: a null or empty rate gives "-", otherwise the parsed
     * value is subtracted from 100, so "62.5" yields the formatted text of 37.5.
     */
    public String getAsiaLostRate() {
        if (TextUtils.isEmpty(asiaRate)) {
            return "-";
        } else {
            return ParseUtils.floatToString(100 - ParseUtils.parseFloat(asiaRate));
        }
    }

    public List<String> getAsiaList() {
        return asiaList;
    }

    public String getAsiaRate() {
        return asiaRate;
    }

    public String getContinuousStatus() {
        return continuousStatus;
    }

    public List<String> getDxList() {
        return dxList;
    }

    public String getDxRate() {
        return dxRate;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Scales the stored value by 1/100 on every read, so a stored 45 is returned as 0.45; the
     * field itself is never changed.
     */
    public float getHostGoalsRate() {
        return hostGoalsRate / 100;
    }

    /**
     * Same division by 100 as getHostGoalsRate, so a stored 30 reads as 0.3.
     */
    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate / 100;
    }

    public String getLogo() {
        return logo;
    }

    public String getPointsGetPerGame() {
        return ParseUtils.floatToString(pointsGetPerGame);
    }

    public String getPointsLostPerGame() {
        return ParseUtils.floatToString(pointsLostPerGame);
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public String getTotalLoseGoals() {
        return totalLoseGoals;
    }

    public String getTotalNum() {
        return totalNum;
    }

    /**
     * Exposes adWR under a different getter name; there is no getAdWR.
     */
    public String getWRate() {
        return adWR;
    }

    public List<String> getWinList() {
        return winList;
    }
}
