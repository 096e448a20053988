/*
 * Builds a SpannableStringBuilder holding base as plain text followed by highlight, colored with
 * the color that AppUtils resolves from colorResId.
 */
package com.talvitia.sports.common.utils;

import android.text.SpannableStringBuilder;

import com.talvitia.sports.baselib.utils.AppUtils;

import span.SpanUtils;

public class SpanTextBuilder {
    public static SpannableStringBuilder appendColoredText(String base, String highlight, int colorResId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(base);
        builder.append(SpanUtils.getColorSpan(highlight, AppUtils.getColor2(colorResId)));
        return builder;
    }
}
