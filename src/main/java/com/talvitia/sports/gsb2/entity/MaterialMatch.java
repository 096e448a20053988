/*
 * Holds one match row deserialized by Gson, with team, league, round, rank and per-match OdsBean
 * data. Most string getters go through the private defaultValue, which turns null into "".
 * dateHint and jcRound instead pass through ValueUtils.nonNullString. Every field except dateHint,
 * isSelected and jcRound is package-private, so classes in this package can read those fields
 * directly and skip the null fallbacks. adO is exposed under the accessor names getOds and setOds.
 */
package com.talvitia.sports.gsb2.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialMatch {
    /**
     * When a key is absent from the JSON, Gson leaves the field at its Java default: int fields
     * read 0, matchTime reads 0L, and string fields stay null until a getter maps them to "".
     */
    @SerializedName("type")
    int type;
    @SerializedName("matchId")
    int matchId;
    @SerializedName("matchTime")
    long matchTime;
    @SerializedName("leagueId")
    int leagueId;
    @SerializedName("leagueName")
    String leagueName;
    @SerializedName("leagueColor")
    String leagueColor;
    @SerializedName("hostTeamName")
    String hostTeamName;
    @SerializedName("guestTeamName")
    String guestTeamName;


    /**
     * The en-prefixed names are separate fields with their own keys. Each getter falls back to ""
     * on its own, so an absent en name never falls back to the matching non-en name.
     */
    @SerializedName("enLeagueName")
    String enLeagueName;
    @SerializedName("enHostTeamName")
    String enHostTeamName;
    @SerializedName("enGuestTeamName")
    String enGuestTeamName;

    @SerializedName("hostTeamId")
    int hostTeamId;
    @SerializedName("guestTeamId")
    int guestTeamId;
    @SerializedName("hostTeamLogo")
    String hostTeamLogo;
    @SerializedName("guestTeamLogo")
    String guestTeamLogo;
    @SerializedName("informationCount")
    int informationCount;
    /**
     * Ranks are kept as strings, not numbers, so callers get "" rather than 0 when a rank is
     * missing.
     */
    @SerializedName("hostTeamRank")
    String hostTeamRank;
    @SerializedName("guestTeamRank")
    String guestTeamRank;
    @SerializedName("round")
    String round;

    @SerializedName("seasonId")
    int seasonId;
    /**
     * hasTips is a String, not a boolean. getHasTips returns "" when the key is absent, so callers
     * must compare the text.
     */
    @SerializedName("hasTips")
    String hasTips;

    @SerializedName("sportType")
    int sportType;

    @SerializedName("leagueLogo")
    String leagueLogo;

    /**
     * The key adO holds a list of OdsBean. It is read and written only through getOds and setOds.
     */
    @SerializedName("adO")
    List<OdsBean> adO;

    @SerializedName("dateHint")
    private String dateHint;

    /**
     * Serialized under the key isSelected. The accessor pair is isSelected() and setSelected, so
     * the selection flag also travels with the JSON.
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    @SerializedName("jcRound")
    private String jcRound;

    /**
     * Returns "" only for null. Any other string, including "" or whitespace, is returned
     * unchanged.
     */
    private String defaultValue(String text){
        return text == null? "" : text;
    }

    /**
     * Uses ValueUtils.nonNullString rather than defaultValue, like getJcRound.
     */
    public String getDateHint(){
        return ValueUtils.nonNullString(dateHint);
    }

    public String getEnGuestTeamName(){
        return defaultValue(enGuestTeamName);
    }

    public String getEnHostTeamName(){
        return defaultValue(enHostTeamName);
    }

    public String getEnLeagueName(){
        return defaultValue(enLeagueName);
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return defaultValue(guestTeamLogo);
    }

    public String getGuestTeamName() {
        return defaultValue(guestTeamName);
    }

    public String getGuestTeamRank() {
        return defaultValue(guestTeamRank);
    }

    public String getHasTips() {
        return defaultValue(hasTips);
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return defaultValue(hostTeamLogo);
    }

    public String getHostTeamName() {
        return defaultValue(hostTeamName);
    }

    public String getHostTeamRank() {
        return defaultValue(hostTeamRank);
    }

    public int getInformationCount() {
        return informationCount;
    }

    public String getJcRound(){
        return ValueUtils.nonNullString(jcRound);
    }

    public String getLeagueColor(){
        return defaultValue(leagueColor);
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueLogo(){
        return defaultValue(leagueLogo);
    }

    public String getLeagueName() {
        return defaultValue(leagueName);
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime(){
        return matchTime;
    }

    /**
     * When adO is null, each call returns a new empty ArrayList that is not stored, so items added
     * to it are lost; attach a list with setOds first. When adO is set, the stored list itself is
     * returned, and changes to it affect this match.
     */
    public List<OdsBean> getOds() {
        return adO == null ? new ArrayList<>() : adO;
    }

    public String getRound(){
        return defaultValue(round);
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads the same field that setSelected writes. It defaults to false when the JSON lacks the
     * key.
     */
    public boolean isSelected(){
        return isSelected;
    }

    public void setDateHint(String dateHint) {
        this.dateHint = dateHint;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setGuestTeamId(int guestTeamId){
        this.guestTeamId = guestTeamId;
    }
    public void setGuestTeamLogo(String guestTeamLogo){
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName){
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamRank(String guestTeamRank){
        this.guestTeamRank = guestTeamRank;
    }

    public void setHasTips(String hasTips){
        this.hasTips = hasTips;
    }

    public void setHostTeamId(int hostTeamId){
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo){
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName){
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamRank(String hostTeamRank){
        this.hostTeamRank = hostTeamRank;
    }

    public void setInformationCount(int informationCount){
        this.informationCount = informationCount;
    }

    public void setJcRound(String jcRound){
        this.jcRound = jcRound;
    }

    public void setLeagueColor(String leagueColor){
        this.leagueColor = leagueColor;
    }

    public void setLeagueId(int leagueId){
        this.leagueId = leagueId;
    }

    public void setLeagueLogo(String leagueLogo){
        this.leagueLogo = leagueLogo;
    }

    public void setLeagueName(String leagueName){
        this.leagueName = leagueName;
    }

    public void setMatchId(int matchId){
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime){
        this.matchTime = matchTime;
    }

    /**
     * Stores the given reference without copying. Passing null makes getOds return fresh empty
     * lists again.
     */
    public void setOds(List<OdsBean> adO){
        this.adO = adO;
    }

    public void setRound(String round){
        this.round = round;
    }

    public void setSeasonId(int seasonId){
        this.seasonId = seasonId;
    }

    /**
     * Writes the field directly, with no other state updated.
     */
    public void setSelected(boolean selected){
        isSelected = selected;
    }

    public void setSportType(int sportType){
        this.sportType = sportType;
    }

    public void setType(int type){
        this.type = type;
    }
}
