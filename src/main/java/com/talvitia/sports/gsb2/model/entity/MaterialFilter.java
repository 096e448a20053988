/*
 * Describes one league choice in a filter list: its id, name and sport type, plus two independent
 * selection flags. Both flags start false, and each setter changes only its own flag, so no call
 * here clears the other flag or the flags on other items.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialFilter {

    private boolean   isLastSelected;
    private boolean   isSelected;
    private String    leagueId;
    private String    leagueName;
    private String    sportType;

    /**
     * This is the only constructor and it sets just the name, so id and sport type stay null until
     * their setters run.
     */
    public MaterialFilter(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueId() {
        return ValueUtils.nonNullString(this.leagueId);
    }

    public String getLeagueName() {
        return ValueUtils.nonNullString(this.leagueName);
    }

    public String getSportType() {
        return ValueUtils.nonNullString(this.sportType);
    }

    public boolean isLastSelected() {
        return this.isLastSelected;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setLastSelected(boolean isLastSelected) {
        this.isLastSelected = isLastSelected;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
