/*
 * Supplies FocusBean as the element type of ResponseListBean. FocusBean is a plain record of
 * public fields with no accessors or logic.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.common.data.bean.ResponseListBean;

public class FocusListBean extends ResponseListBean<FocusListBean.FocusBean> {

    public static class FocusBean {

        public int id;
        public int userId;
        public boolean isAttention;
        public int platformLabel;
        /**
         * This is an int with the same type as the argument of LevelLabel.getLevel, which maps
         * unknown values to PRIMARY.
         */
        public int levelLabel;
        public String headImgUrl;
        public String nickname;
        public String personalDesc;
        /**
         * Unlike HotPro, which keeps these values as strings, they are held as doubles here and
         * default to 0.0.
         */
        public double weekResponseRate;
        public double monthResponseRate;
        public double quarterResponseRate;
        public int redNumber;
        public int continuousRed;
        public int weekWin;
        public int negativeNumber;
        public String createTime;
        public int informationCount;
        public int weekNum;
        public int newCount;
        public int weekChampionCount;
        public int monthChampionCount;
        public int fansAmount;
    }
}
