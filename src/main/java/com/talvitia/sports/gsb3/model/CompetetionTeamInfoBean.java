/*
 * Serves as one row of a multi-type list: getItemType returns titleType, which is 0 by default, so
 * setting titleType picks the row's view type.
 */
package com.talvitia.sports.gsb3.model;

import com.chad.library.adapternew.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompetetionTeamInfoBean implements MultiItemEntity, Serializable {
    /**
     * Gson fills leftText from playerName, middleText from tournamentName, and postion from the
     * position key.
     */
    @SerializedName("playerName")
    public String leftText;
    @SerializedName("tournamentName")
    public String middleText;
    public String rightText;

    public String honorTime;
    public int leftDrawable;
    public String playerLogo;
    public String ranking;
    public String leaveTime;
    public String joinTime;
    public String toTeamName;
    public String fromTeamName;
    public int transfer;
    @SerializedName("position")
    public String postion;
    public String price;

    public int titleType = 0;

    @Override
    public int getItemType() {
        return titleType;
    }
}
