/*
 * Maps a tracking response through Gson: six named trends, each a TeamDataTrackingV2 holding three
 * lists of TeamDataTrackingV3 entries, and each entry a team name, a type code and a value kept as
 * strings. getTypeDes turns an entry's type code into a label from AppConstants.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import app.config.AppConstants;

import java.util.ArrayList;

public class TeamDataTracking {

   @SerializedName("adLoseB")
   public TeamDataTrackingV2 adLoseB;//不败走势
   @SerializedName("adWinB")
   public TeamDataTrackingV2 adWinB;//不胜走势

   @SerializedName("big")
   public TeamDataTrackingV2 big;//大

   @SerializedName("loss")
   public TeamDataTrackingV2 loss;//输

   @SerializedName("small")
   public TeamDataTrackingV2 small;//小
   @SerializedName("win")
   public TeamDataTrackingV2 win;//赢

   public static class TeamDataTrackingV2 {

      /**
       * Gson leaves any of these lists null when its key is missing from the JSON, so iterate only
       * after a null check.
       */
      @SerializedName("teams1")
      public ArrayList<TeamDataTrackingV3> teams1;
      @SerializedName("teams2")
      public ArrayList<TeamDataTrackingV3> teams2;
      @SerializedName("teams3")
      public ArrayList<TeamDataTrackingV3> teams3;
   }

   public static class TeamDataTrackingV3 {

      @SerializedName("teamName")
      public String teamName;
      @SerializedName("typeId")
      public String typeId;
      @SerializedName("value")
      public String value;

      /**
       * Maps typeId "1" to "6" onto the matching AppConstants TYPE_DES constant, so "3" yields
       * TYPE_DES_3; any other string yields an empty string, and a null typeId makes the String
       * switch throw NullPointerException.
       */
      public String getTypeDes() {
         String typeDes = "";
         switch (typeId) {
            case "1":
               typeDes = AppConstants.TYPE_DES_1;
               break;
            case "2":
               typeDes = AppConstants.TYPE_DES_2;
               break;
            case "3":
               typeDes = AppConstants.TYPE_DES_3;
               break;
            case "4":
               typeDes = AppConstants.TYPE_DES_4;
               break;
            case "5":
               typeDes = AppConstants.TYPE_DES_5;
               break;
            case "6":
               typeDes = AppConstants.TYPE_DES_6;
               break;
         }
         return typeDes;
      }
   }
}
