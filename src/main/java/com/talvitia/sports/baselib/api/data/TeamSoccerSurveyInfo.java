/*
 * Gson maps a soccer team profile into this Serializable object: the @SerializedName annotations
 * bind camelCase JSON keys to all-lowercase field names, and the getters and setters simply expose
 * those fields. It carries names as text, counts, a world rank, monetary figures each paired with
 * a separate unit string, a list of honours and three nested most-played records.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamSoccerSurveyInfo implements Serializable {
        /**
         * The JSON key comes from the annotation, not the field name, so renaming a field leaves
         * parsing unchanged, while editing an annotation string stops that key from binding.
         */
        @SerializedName("cityCnName")
	private String citycnname;
        @SerializedName("coachCnName")
	private String coachcnname;
        @SerializedName("establishYear")
	private String establishyear;
        /**
         * Java serialization writes these list elements and the three most-played objects too, so
         * HistoryHonor, Mostassistplayed, Mostgoalplayed and Mostmatchesplayed must implement
         * Serializable or writing throws NotSerializableException.
         */
        @SerializedName("historyHonor")
	private List<HistoryHonor> historyhonor;
        @SerializedName("mostAssistPlayed")
	private Mostassistplayed mostassistplayed;
        @SerializedName("mostGoalPlayed")
	private Mostgoalplayed mostgoalplayed;
        @SerializedName("mostMatchesPlayed")
	private Mostmatchesplayed mostmatchesplayed;
        /**
         * A missing primitive key such as playerNum or worldRank leaves the field at 0, which
         * cannot be told apart from a real zero.
         */
        @SerializedName("playerNum")
	private int playernum;
        /**
         * Boxed Integer, so capacity stays null when the key is absent or null in the JSON;
         * callers must check before unboxing.
         */
        @SerializedName("stadiumCapacity")
	private Integer stadiumcapacity;
        @SerializedName("stadiumCnName")
	private String stadiumcnname;
        /**
         * Each amount is kept apart from its unit string, so a display must join teamvalue with
         * teamvalueunit; teamvalue is a double while the transfer amounts are floats with about
         * seven significant digits.
         */
        @SerializedName("teamValue")
	private double teamvalue;
        @SerializedName("teamValueUnit")
	private String teamvalueunit;
        @SerializedName("transferIncomeValue")
	private float transferincomevalue;
        @SerializedName("transferIncomeValueUnit")
	private String transferincomevalueunit;
        @SerializedName("transferOutcomeValue")
	private float transferoutcomevalue;
        @SerializedName("transferOutcomeValueUnit")
	private String transferoutcomevalueunit;
        @SerializedName("worldRank")
	private int worldrank;

	public String getCitycnname() {
	    return citycnname;
	}

	public String getCoachcnname() {
	    return coachcnname;
	}

	public String getEstablishyear() {
	    return establishyear;
	}

	public List<HistoryHonor> getHistoryhonor() {
	    return historyhonor;
	}

	public Mostassistplayed getMostassistplayed() {
	    return mostassistplayed;
	}

	public Mostgoalplayed getMostgoalplayed() {
	    return mostgoalplayed;
	}

	public Mostmatchesplayed getMostmatchesplayed() {
	    return mostmatchesplayed;
	}

	public int getPlayernum() {
	    return playernum;
	}

	/**
	 * May return null; auto-unboxing the result into an int throws NullPointerException.
	 */
	public Integer getStadiumcapacity() {
	    return stadiumcapacity;
	}

	public String getStadiumcnname() {
	    return stadiumcnname;
	}

	public double getTeamvalue() {
	    return teamvalue;
	}

	public String getTeamvalueunit() {
	    return teamvalueunit;
	}

	public float getTransferincomevalue() {
	    return transferincomevalue;
	}

	public String getTransferincomevalueunit() {
	    return transferincomevalueunit;
	}

	public float getTransferoutcomevalue() {
	    return transferoutcomevalue;
	}

	public String getTransferoutcomevalueunit() {
	    return transferoutcomevalueunit;
	}

	public int getWorldrank() {
	    return worldrank;
	}

	public void setCitycnname(String citycnname) {
	    this.citycnname = citycnname;
	}

	public void setCoachcnname(String coachcnname) {
	    this.coachcnname = coachcnname;
	}

	public void setEstablishyear(String establishyear) {
	    this.establishyear = establishyear;
	}

	public void setHistoryhonor(List<HistoryHonor> historyhonor) {
	    this.historyhonor = historyhonor;
	}

	public void setMostassistplayed(Mostassistplayed mostassistplayed) {
	    this.mostassistplayed = mostassistplayed;
	}

	public void setMostgoalplayed(Mostgoalplayed mostgoalplayed) {
	    this.mostgoalplayed = mostgoalplayed;
	}

	public void setMostmatchesplayed(Mostmatchesplayed mostmatchesplayed) {
	    this.mostmatchesplayed = mostmatchesplayed;
	}

	public void setPlayernum(int playernum) {
	    this.playernum = playernum;
	}

	/**
	 * Takes a primitive int that is autoboxed, so this setter cannot put the field back to null.
	 */
	public void setStadiumcapacity(int stadiumcapacity) {
	    this.stadiumcapacity = stadiumcapacity;
	}

	public void setStadiumcnname(String stadiumcnname) {
	    this.stadiumcnname = stadiumcnname;
	}

	public void setTeamvalue(double teamvalue) {
	    this.teamvalue = teamvalue;
	}

	public void setTeamvalueunit(String teamvalueunit) {
	    this.teamvalueunit = teamvalueunit;
	}

	public void setTransferincomevalue(float transferincomevalue) {
	    this.transferincomevalue = transferincomevalue;
	}

	public void setTransferincomevalueunit(String transferincomevalueunit) {
	    this.transferincomevalueunit = transferincomevalueunit;
	}

	public void setTransferoutcomevalue(float transferoutcomevalue) {
	    this.transferoutcomevalue = transferoutcomevalue;
	}

	public void setTransferoutcomevalueunit(String transferoutcomevalueunit) {
	    this.transferoutcomevalueunit = transferoutcomevalueunit;
	}

	public void setWorldrank(int worldrank) {
	    this.worldrank = worldrank;
	}
}
