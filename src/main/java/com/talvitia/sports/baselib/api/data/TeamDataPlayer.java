/*
 * Holds one player's identity and numeric stat line as a row for a multi-type list adapter from
 * the BaseRecyclerViewAdapterHelper library. The adapter asks getItemType which layout to use, and
 * that value starts at 2 unless setItemType changes it. Every other member is a plain getter or
 * setter with no checks, so values stay exactly as set.
 */
package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamDataPlayer implements MultiItemEntity {
   /**
    * The adapter matches rows to layouts by this number, so rows of another kind in the same list
    * need a different value to get a different layout.
    */
   int itemType = 2;

   int matches;
   String playerAvatar;
   int playerId;
   String playerName;
   /**
    * Boxed Integer, unlike the other numeric fields, so it stays null when no age is set, and
    * unboxing it into an int would then throw NullPointerException.
    */
   Integer playerAge;
   String position;
   /**
    * Kept as a String, so a number such as "07" keeps its leading zero and sorts as text, not
    * numerically.
    */
   String shirtNumber;
   /**
    * orderStatue, orderIndex and order are stored as given; nothing in this class derives one from
    * another, so whoever sets them must set each one.
    */
   int orderStatue;
   int orderIndex;//索引
   float order;
   /**
    * tripleDoubles is an int while doubleDoubles and the stats below are floats, so only the
    * floats can hold fractional values such as 1.5.
    */
   int tripleDoubles;
   float doubleDoubles;
   float assists;
   float blocks;
   float fieldGoalsMade;
   float freeThrowsMade;
   float minutesPlayed;
   float personalFouls;
   float points;
   float rebounds;
   float steals;
   float threePointersMade;
   float turnovers;

   public float getAssists() {
      return assists;
   }

   public float getBlocks() {
      return blocks;
   }

   public float getDoubleDoubles() {
      return doubleDoubles;
   }

   public float getFieldGoalsMade() {
      return fieldGoalsMade;
   }

   public float getFreeThrowsMade() {
      return freeThrowsMade;
   }

   /**
    * Required by MultiItemEntity. The value comes from the field, not a constant, so a setItemType
    * call changes how this row is dispatched.
    */
   @Override
   public int getItemType() {
      return itemType;
   }

   public int getMatches() {
      return matches;
   }

   public float getMinutesPlayed() {
      return minutesPlayed;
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

   public float getPersonalFouls() {
      return personalFouls;
   }

   /**
    * May return null, unlike the primitive getters, which return 0 when unset.
    */
   public Integer getPlayerAge() {
      return playerAge;
   }

   public String getPlayerAvatar() {
      return playerAvatar;
   }

   public int getPlayerId() {
      return playerId;
   }

   public String getPlayerName() {
      return playerName;
   }

   public float getPoints() {
      return points;
   }

   public String getPosition() {
      return position;
   }

   public float getRebounds() {
      return rebounds;
   }

   public String getShirtNumber() {
      return shirtNumber;
   }

   public float getSteals() {
      return steals;
   }

   public float getThreePointersMade() {
      return threePointersMade;
   }

   public int getTripleDoubles() {
      return tripleDoubles;
   }

   public float getTurnovers() {
      return turnovers;
   }

   public void setAssists(float assists) {
      this.assists = assists;
   }

   public void setBlocks(float blocks) {
      this.blocks = blocks;
   }

   public void setDoubleDoubles(float doubleDoubles) {
      this.doubleDoubles = doubleDoubles;
   }

   public void setFieldGoalsMade(float fieldGoalsMade) {
      this.fieldGoalsMade = fieldGoalsMade;
   }

   public void setFreeThrowsMade(float freeThrowsMade) {
      this.freeThrowsMade = freeThrowsMade;
   }

   /**
    * Changes the view type this row reports to the adapter from then on, so the layout can change
    * the next time the row is bound.
    */
   public void setItemType(int itemType) {
      this.itemType = itemType;
   }

   public void setMatches(int matches) {
      this.matches = matches;
   }

   public void setMinutesPlayed(float minutesPlayed) {
      this.minutesPlayed = minutesPlayed;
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

   public void setPersonalFouls(float personalFouls) {
      this.personalFouls = personalFouls;
   }

   public void setPlayerAge(Integer playerAge) {
      this.playerAge = playerAge;
   }

   public void setPlayerAvatar(String playerAvatar) {
      this.playerAvatar = playerAvatar;
   }

   public void setPlayerId(int playerId) {
      this.playerId = playerId;
   }

   public void setPlayerName(String playerName) {
      this.playerName = playerName;
   }

   public void setPoints(float points) {
      this.points = points;
   }

   public void setPosition(String position) {
      this.position = position;
   }

   public void setRebounds(float rebounds) {
      this.rebounds = rebounds;
   }

   public void setShirtNumber(String shirtNumber) {
      this.shirtNumber = shirtNumber;
   }

   public void setSteals(float steals) {
      this.steals = steals;
   }

   public void setThreePointersMade(float threePointersMade) {
      this.threePointersMade = threePointersMade;
   }

   public void setTripleDoubles(int tripleDoubles) {
      this.tripleDoubles = tripleDoubles;
   }

   public void setTurnovers(float turnovers) {
      this.turnovers = turnovers;
   }
}
