/*
 * Player row for a list that mixes several item kinds through the MultiItemEntity interface.
 * getItemType reports itemType, which is 2 by default and lets a multi-type adapter choose the
 * row's view type. It carries match, player and team ids, a text message, and display fields such
 * as name, age, shirt number, height, weight, nationality, rating and picture URL. Unlike the
 * TeamData row classes, it neither extends TeamDataBase nor implements Serializable.
 */
package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implements MultiItemEntity, and getItemType is its only override here.
 */
public class TeamDataBasketPlayer implements MultiItemEntity {

    int matchId;    //	赛程id
    int playerId;   //	球员id
    int teamId;     //	球队id
    String msg;     //文字描述

    /**
     * Age, shirt number, height, weight and rating are Strings, so sorting or doing arithmetic on
     * them needs parsing first. ballAge is the only int among the player details.
     */
    String age;
    String name;
    String shirtNumber;
    int ballAge;
    String position;

    String height;
    String weight;
    String nationality;     // 国籍

    /**
     * A String rather than a boolean, so this class puts no limit on which values it can hold.
     */
    String started;
    String rating;   //球员评分

    String positionOften;

    String picUrl;

    /**
     * Starts at 2 for every instance, and setItemType can change it per instance. Rows of this
     * class are therefore not bound to a single view type.
     */
    int itemType = 2;


    @Override
    public int getItemType() {
        return itemType;
    }

    public String getAge() {
        return age;
    }

    public int getBallAge() {
        return ballAge;
    }

    public String getHeight() {
        return height;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public String getRating() {
        return rating;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getStarted() {
        return started;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBallAge(int ballAge) {
        this.ballAge = ballAge;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
