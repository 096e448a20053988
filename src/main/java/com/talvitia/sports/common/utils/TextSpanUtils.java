/*
 * Makes a SpannableString copy of a character sequence in which one range is drawn in a foreground
 * color resolved through ColorUtils2 from a color resource.
 */
package com.talvitia.sports.common.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import skin.ColorUtils2;

public class TextSpanUtils {
    private static Pattern numericPattern = Pattern.compile("[0-9]*");
    private static Pattern letterPattern = Pattern.compile("[a-zA-Z]");
    private static Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");
    private static Pattern upperCasePattern = Pattern.compile("[A-Z]");
    private static Pattern lowerCasePattern = Pattern.compile("[a-z]");

    @Nullable
    public static Spannable createColorSpannable(Context sixthSense, CharSequence content, @ColorRes int color, int start, int end) {
        // The color can't be resolved without a context, so callers get null here and must handle
        // it.
        if (sixthSense == null)
            return null;
        Spannable spannable = new SpannableString(content);
        // start and end must lie within content or setSpan throws; EXCLUSIVE_EXCLUSIVE leaves text
        // inserted later at either edge uncolored.
        spannable.setSpan(new ForegroundColorSpan(ColorUtils2.getColor(sixthSense, color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
