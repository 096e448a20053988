/*
 * Describes one player in a lineup list, with identity, shirt and position, season statistics and
 * several ordering fields, and reports a list row type through MultiItemEntity. Fields are
 * package-private and carry no serialization annotations, so classes in the same package can read
 * or write them directly, bypassing the setters. Counts and ratings use boxed Integer and Float so
 * they can be null, while the ordering fields are primitives that default to 0.
 */
package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LineupPlayer implements MultiItemEntity {
    /**
     * Age
     */

    Integer age;

    /**
     * Assists
     */
    Integer assist;

    /**
     * Chinese and English names and aliases are kept side by side with a separate name field;
     * nothing here picks which one to show.
     */
    String cnAlias;

    String cnName;

    String enAlias;

    String enName;

    /**
     * Goals
     */
    Integer goals;

    /**
     * Defaults to 2, so every instance reports row type 2 through getItemType until setItmeType
     * stores another value.
     */
    int itmeType = 2;

    /**
     * 身价
     * Market value of the player
     */
    Float marketvalue;

    /**
     * Unit text paired with marketvalue; the two are set independently, so either may be null
     * while the other is present.
     */
    String marketvalueUnit;
    /**
     * Matches
     */
    Integer matches;

    /**
     * Minutes played
     */
    Integer minutesPlayed;

    /**
     * Boxed like the statistics above, so it can be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    Integer mvp;

    String name;

    /**
     * The ordering values order, orderIndex and orderStatue, like rank, typeId and typeValue, are
     * primitives that read 0 until set, so an explicit 0 cannot be told apart from unset.
     */
    float order;

    int orderIndex;

    int orderStatue;

    /**
     * Passes
     */
    Float passesPercent;

    String picUrl;

    /**
     * Boxed ID, so == between two players' IDs compares Integer objects, while equals compares the
     * values.
     */
    Integer playerId;

    /**
     * Position
     */
    String position;

    int rank;

    /**
     * Rating
     */
    Float rating;

    /**
     * Red card
     */
    Integer red;

    /**
     * The shirt number is kept as a String, not a number.
     */
    String shirtNumber;

    Integer started;

    /**
     * Duels
     */
    Float totalDuels;

    /**
     * Shots
     */
    Float totalShots;

    int typeId;

    /**
     * Paired with typeId; this class interprets neither value.
     */
    float typeValue;

    /**
     * Yellow cards
     */
    Integer yellow;

    public Integer getAge() {
        return age;
    }

    public Integer getAssist() {
        return assist;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public String getEnAlias() {
        return enAlias;
    }

    public String getEnName() {
        return enName;
    }

    public Integer getGoals() {
        return goals;
    }

    /**
     * Returns the same field as getItmeType, so the adapter sees whatever setItmeType last stored,
     * or 2.
     */
    @Override
    public int getItemType() {
        return itmeType;
    }

    public int getItmeType() {
        return itmeType;
    }

    public Float getMarketvalue() {
        return marketvalue;
    }

    public String getMarketvalueUnit() {
        return marketvalueUnit;
    }

    public Integer getMatches() {
        return matches;
    }

    public Integer getMinutesPlayed() {
        return minutesPlayed;
    }

    public Integer getMvp() {
        return mvp;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public int getOrderStatue() {
        return orderStatue;
    }

    public Float getPassesPercent() {
        return passesPercent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public String getPosition() {
        return position;
    }

    public int getRank() {
        return rank;
    }

    public Float getRating() {
        return rating;
    }

    public Integer getRed() {
        return red;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public Integer getStarted() {
        return started;
    }

    public Float getTotalDuels() {
        return totalDuels;
    }

    public Float getTotalShots() {
        return totalShots;
    }

    public int getTypeId() {
        return typeId;
    }

    public float getTypeValue() {
        return typeValue;
    }

    public Integer getYellow() {
        return yellow;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAssist(Integer assist) {
        this.assist = assist;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public void setItmeType(int itmeType) {
        this.itmeType = itmeType;
    }

    public void setMarketvalue(Float marketvalue) {
        this.marketvalue = marketvalue;
    }

    public void setMarketvalueUnit(String marketvalueUnit) {
        this.marketvalueUnit = marketvalueUnit;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }

    public void setMinutesPlayed(Integer minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public void setMvp(Integer mvp) {
        this.mvp = mvp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public void setPassesPercent(Float passesPercent) {
        this.passesPercent = passesPercent;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setRed(Integer red) {
        this.red = red;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setStarted(Integer started) {
        this.started = started;
    }

    public void setTotalDuels(Float totalDuels) {
        this.totalDuels = totalDuels;
    }

    public void setTotalShots(Float totalShots) {
        this.totalShots = totalShots;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeValue(float typeValue) {
        this.typeValue = typeValue;
    }

    public void setYellow(Integer yellow) {
        this.yellow = yellow;
    }
}
