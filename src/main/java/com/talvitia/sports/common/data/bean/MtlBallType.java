/*
 * Groups fixed codes under nested interfaces with no methods; every member is implicitly public,
 * static and final. Some groups use String codes and others int codes, so each comparison must use
 * the matching type. HeadType builds its labels from PreResultType and AppConstants, so those
 * labels change when their sources do.
 */
package com.talvitia.sports.common.data.bean;

import app.config.AppConstants;

/**
 * FileName: MtlBallType
 */
public interface MtlBallType {
    interface PlayType {
        /**
         * These play codes are strings, so they must be compared with equals rather than as
         * numbers.
         */
        String YP  = "1"; // 让盘
        String OP  = "2"; // 欧赔
        String DXQ = "3"; // 大小球
    }

    interface FootballRemindType {
        int AllCompetitions = 0; // 全部赛事
        int OnlyGZ = 1; //已关注
        int RemindNo = 2; //不提醒
    }

    interface FootballGetScoreType{
        /**
         * Each value is identical to its own constant name.
         */
        String Voice_Default="Voice_Default";
        String Voice_Whistle="Voice_Whistle";
        String Voice_Win="Voice_Win";
        String Voice_Cancel="Voice_Cancel";
        String Voice_Tum="Voice_Tum";
        String Voice_Broadcast="Voice_Broadcast";
        String Voice_Silence="Voice_Silence";
        String Voice_Horn="Voice_Horn";
    }

    interface PreResultType {
        String LOSE = "负";
        String DRAW = "平";
        String WIN  = "胜";
       
    }


    interface HeadType {
        /**
         * Each label is its source value followed by one space, so comparing a label with the bare
         * PreResultType or AppConstants value will not match.
         */
        String BIG    = AppConstants.BIG+" ";
        String SMALL    = AppConstants.SMALL+" ";
        String LOSE = PreResultType.LOSE+" ";
        String DRAW = PreResultType.DRAW+" ";
        String WIN  = PreResultType.WIN+ " ";
        String GEUST  = "客 ";
        String HOST   = "主 ";
    }

    interface ResultType {
        String RUN  = "走";
    }

    interface MatchState {
        /**
         * State codes run as strings from "0" to "6", and each must be compared with equals.
         */
        String NO_START  = "0";   // 未开始
        String RED       = "1";
        String RED_HALF  = "2";   // 一半
        String BLACK     = "3";
        String BLACK_HALF= "4";   //  一半
        String RUN       = "5";   //  走水
        String CANCEL    = "6";   // 赛事取消
    }

   interface AnchorType {
        int DAY  = 0;
        int WEEK = 1;
    }
}
