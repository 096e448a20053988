/*
 * Holds a trend breakdown as strings grouped into asia and dx sets, each split into all, guest and
 * host rows of win, draw and lost values, plus two descriptions, the current team's name and logo,
 * sameOddMatch and size. Setters store values as given, including null, and every getter turns
 * null into "" on read, so text is normalized only at the point of use. Unlike TechProgressBean,
 * an empty string passes through unchanged.
 */
package com.talvitia.sports.baselib.api.entity;

public class Trend {

    /**
     * All asia fields are Strings, so any numeric value arrives and leaves as text.
     */
    private String asiaAllDraw;
    private String asiaAllLost;
    private String asiaAllWin;
    private String asiaDesc;
    private String asiaGuestDraw;
    private String asiaGuestLost;
    private String asiaGuestWin;
    private String asiaHostDraw;
    private String asiaHostLost;
    private String asiaHostWin;
    private String currTeamLogo;
    private String currTeamName;
    /**
     * The three dx all fields have no getDx-named getters; they are read only through getXDA,
     * getXDD and getXDW below.
     */
    private String dxAllDraw;

    private String dxAllLost;
    private String dxAllWin;
    private String dxDesc;
    private String dxGuestDraw;
    private String dxGuestLost;
    private String dxGuestWin;
    private String dxHostDraw;
    private String dxHostLost;
    private String dxHostWin;

    private String sameOddMatch;
    private String size;

    /**
     * Shared null-to-empty helper; every getter except the two Desc getters calls it.
     */
    private String defaultValue(String src) {
        if (src == null) {
            return "";
        } else {
            return src;
        }
    }

    public String getAsiaAllDraw() {
        return defaultValue(asiaAllDraw);
    }

    public String getAsiaAllLost() {
        return defaultValue(asiaAllLost);
    }

    public String getAsiaAllWin() {
        return defaultValue(asiaAllWin);
    }

    /**
     * Repeats defaultValue's null check inline, so the result matches the helper: "" for null,
     * else the stored text.
     */
    public String getAsiaDesc() {
        if (asiaDesc == null) {
            return "";
        } else {
            return asiaDesc;
        }
    }

    public String getAsiaGuestDraw() {
        return defaultValue(asiaGuestDraw);
    }

    public String getAsiaGuestLost() {
        return defaultValue(asiaGuestLost);
    }

    public String getAsiaGuestWin() {
        return defaultValue(asiaGuestWin);
    }

    public String getAsiaHostDraw() {
        return defaultValue(asiaHostDraw);
    }

    public String getAsiaHostLost() {
        return defaultValue(asiaHostLost);
    }

    public String getAsiaHostWin() {
        return defaultValue(asiaHostWin);
    }

    /**
     * Name and logo go through the same null guard, so an absent logo yields "" rather than null
     * for the caller to handle.
     */
    public String getCurrTeamLogo() {
        return defaultValue(currTeamLogo);
    }

    public String getCurrTeamName() {
        return defaultValue(currTeamName);
    }

    /**
     * Same inline null check as getAsiaDesc.
     */
    public String getDxDesc() {
        if (dxDesc == null) {
            return "";
        } else {
            return dxDesc;
        }
    }

    public String getDxGuestDraw() {
        return defaultValue(dxGuestDraw);
    }

    public String getDxGuestLost() {
        return defaultValue(dxGuestLost);
    }

    public String getDxGuestWin() {
        return defaultValue(dxGuestWin);
    }

    public String getDxHostDraw() {
        return defaultValue(dxHostDraw);
    }

    public String getDxHostLost() {
        return defaultValue(dxHostLost);
    }

    public String getDxHostWin() {
        return defaultValue(dxHostWin);
    }

    public String getSameOddMatch() {
        return defaultValue(sameOddMatch);
    }

    public String getSize() {
        return defaultValue(size);
    }

    /**
     * Returns dxAllLost, not a field named after the getter; a null value comes back as "".
     */
    public String getXDA() {
        return defaultValue(dxAllLost);
    }

    /**
     * Returns dxAllDraw with the same null-to-empty rule.
     */
    public String getXDD() {
        return defaultValue(dxAllDraw);
    }

    /**
     * Returns dxAllWin with the same null-to-empty rule.
     */
    public String getXDW() {
        return defaultValue(dxAllWin);
    }

    /**
     * Setters do no normalization; null stays null in the field until a getter maps it.
     */
    public void setAsiaAllDraw(String asiaAllDraw) {
        this.asiaAllDraw = asiaAllDraw;
    }

    public void setAsiaAllLost(String asiaAllLost) {
        this.asiaAllLost = asiaAllLost;
    }

    public void setAsiaAllWin(String asiaAllWin) {
        this.asiaAllWin = asiaAllWin;
    }

    public void setAsiaDesc(String asiaDesc) {
        this.asiaDesc = asiaDesc;
    }

    public void setAsiaGuestDraw(String asiaGuestDraw) {
        this.asiaGuestDraw = asiaGuestDraw;
    }

    public void setAsiaGuestLost(String asiaGuestLost) {
        this.asiaGuestLost = asiaGuestLost;
    }

    public void setAsiaGuestWin(String asiaGuestWin) {
        this.asiaGuestWin = asiaGuestWin;
    }

    public void setAsiaHostDraw(String asiaHostDraw) {
        this.asiaHostDraw = asiaHostDraw;
    }

    public void setAsiaHostLost(String asiaHostLost) {
        this.asiaHostLost = asiaHostLost;
    }

    public void setAsiaHostWin(String asiaHostWin) {
        this.asiaHostWin = asiaHostWin;
    }

    public void setCurrTeamLogo(String currTeamLogo) {
        this.currTeamLogo = currTeamLogo;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    /**
     * The dx all fields keep ordinary setter names, so writes use setDxAllDraw, setDxAllLost and
     * setDxAllWin while reads use getXDD, getXDA and getXDW.
     */
    public void setDxAllDraw(String dxAllDraw) {
        this.dxAllDraw = dxAllDraw;
    }

    public void setDxAllLost(String dxAllLost) {
        this.dxAllLost = dxAllLost;
    }

    public void setDxAllWin(String dxAllWin) {
        this.dxAllWin = dxAllWin;
    }

    public void setDxDesc(String dxDesc) {
        this.dxDesc = dxDesc;
    }

    public void setDxGuestDraw(String dxGuestDraw) {
        this.dxGuestDraw = dxGuestDraw;
    }

    public void setDxGuestLost(String dxGuestLost) {
        this.dxGuestLost = dxGuestLost;
    }

    public void setDxGuestWin(String dxGuestWin) {
        this.dxGuestWin = dxGuestWin;
    }

    public void setDxHostDraw(String dxHostDraw) {
        this.dxHostDraw = dxHostDraw;
    }

    public void setDxHostLost(String dxHostLost) {
        this.dxHostLost = dxHostLost;
    }

    public void setDxHostWin(String dxHostWin) {
        this.dxHostWin = dxHostWin;
    }

    public void setSameOddMatch(String sameOddMatch) {
        this.sameOddMatch = sameOddMatch;
    }

    /**
     * Stored as a string like every other field; no numeric parsing happens in this class.
     */
    public void setSize(String size) {
        this.size = size;
    }

}
