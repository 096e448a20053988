/*
 * Maps a platform code or a level code string to a new MaterialLabel, resolving the colour at call
 * time through ColorUtils2 with AppUtils.getContext(). Codes are matched with "x".equals(arg), so
 * null or any unlisted code returns null, and callers must check for it.
 */
package com.talvitia.sports.gsb2.entity;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;

import app.config.AppConstants;

import skin.ColorUtils2;

public class MaterialLabelCreator {

    /**
     * Accepts "1", "2" or "3". For example, "2" gives the second fixed Chinese text with drawable
     * qf and colour color_79afff.
     */
    public static MaterialLabel platform(String platform){
        if ("1".equals(platform)){
            return new MaterialLabel("媒体大咖",R.drawable.qf, ColorUtils2.getColor(AppUtils.getContext(), R.color.color_79afff));
        }else if ("2".equals(platform)){
            return new MaterialLabel("职业球员",R.drawable.qf,ColorUtils2.getColor(AppUtils.getContext(), R.color.color_79afff));
        }else if ("3".equals(platform)){
            // Code "3" alone uses color_theme_color and builds its text by appending
            // AppConstants.LABEL_SUFFIX.
            return new MaterialLabel("专业"+AppConstants.LABEL_SUFFIX,R.drawable.qf,ColorUtils2.getColor(AppUtils.getContext(), R.color.color_theme_color));
        }
        return null;
    }

    /**
     * Accepts "0" through "3". All four share drawable qf and color_79afff and differ only in
     * text. "4" or "" returns null.
     */
    public static MaterialLabel level(String level){
        if ("0".equals(level)){
            return new MaterialLabel("初级专家",R.drawable.qf,ColorUtils2.getColor(AppUtils.getContext(), R.color.color_79afff));
        }else if ("1".equals(level)){
            return new MaterialLabel("中级专家",R.drawable.qf,ColorUtils2.getColor(AppUtils.getContext(), R.color.color_79afff));
        }else if ("2".equals(level)){
            return new MaterialLabel("高级专家",R.drawable.qf,ColorUtils2.getColor(AppUtils.getContext(), R.color.color_79afff));
        }else if ("3".equals(level)){
            return new MaterialLabel("资深专家",R.drawable.qf,ColorUtils2.getColor(AppUtils.getContext(), R.color.color_79afff));
        }
        return null;
    }

}
