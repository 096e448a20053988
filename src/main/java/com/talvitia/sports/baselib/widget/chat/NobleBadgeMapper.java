/*
 * Maps a noble level name to its badge drawable by exact string match. Any unlisted name gets the
 * default drawable, and a null name throws NullPointerException from the string switch.
 */
package com.talvitia.sports.baselib.widget.chat;

import androidx.annotation.DrawableRes;

import com.talvitia.sports.baselib.R;

public class NobleBadgeMapper {
    @DrawableRes
    public static int getBadgeRes(String levelName) {
        switch (levelName) {
            case "骑士":
                return R.drawable.z8j;
            case "子爵":
                return R.drawable.z81;
            case "侯爵":
                return R.drawable.z8l;
            case "公爵":
                return R.drawable.ztg;
            case "皇帝":
                return R.drawable.ztv;
            default:
                return R.drawable.z82;
        }
    }
}
