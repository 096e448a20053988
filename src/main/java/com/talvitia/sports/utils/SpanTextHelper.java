/*
 * Builds styled, clickable text. createClickableSpan wraps a whole string in one ClickableSpan
 * with a colour and an optional underline. createLinkedText splits text at pairs of ** markers and
 * drops the markers. For example, "Read **Terms** now" becomes "Read Terms now": "Read " and "
 * now" take color with no underline, while "Terms" takes linkColor, is underlined and passes
 * "Terms" to the callback. Clicks reach the spans only if the TextView uses a movement method such
 * as LinkMovementMethod.
 */
package com.talvitia.sports.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建不同样式的SpannableString
 */
public class SpanTextHelper {

    /**
     * 创建可点击的SpannableString
     *
     * @param text     文本内容
     * @param color    文字颜色
     * @param show     是否显示下划线
     * @param listener 点击回调，可为 null
     */
    public static SpannableString createClickableSpan(String text, int color, boolean show, View.OnClickListener listener) {
        // Empty or null text returns an empty string with no span.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }

        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default draw state applies the link colour and underline. The two lines
                // after it override both.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(show);
            }
        };

        // One span covers the whole text.
        spannableString.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 创建带链接的文本，** 包裹的部分显示为带下划线的可点击链接
     *
     * @param text      完整文本内容
     * @param color     普通文字颜色
     * @param linkColor 链接颜色
     * @param callback  点击回调
     */
    public static SpannableStringBuilder createLinkedText(String text,
                                                          int color, int linkColor,
                                                          SpanClickCallback callback) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder();
        }

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        // Non-greedy, so "**a** and **b**" yields two links. A lone ** stays as literal text.
        Pattern pattern = Pattern.compile("\\*\\*(.*?)\\*\\*");
        Matcher matcher = pattern.matcher(text);
        int lastEnd = 0;

        while (matcher.find()) {
            // Plain runs also get a ClickableSpan with no listener, so their colour is applied the
            // same way.
            if (matcher.start() > lastEnd) {
                String normalText = text.substring(lastEnd, matcher.start());
                spannableBuilder.append(createClickableSpan(normalText, color, false, null));
            }
            // An empty pair **** gives an empty link, which createClickableSpan turns into an
            // empty string with no span.
            String linkText = matcher.group(1);
            spannableBuilder.append(createClickableSpan(linkText, linkColor, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onSpanClick(linkText);
                    }
                }
            }));

            // Resumes after the closing marker.
            lastEnd = matcher.end();
        }

        // Handles the text after the last pair, or all of the text when no pair matches.
        if (lastEnd < text.length()) {
            String remainingText = text.substring(lastEnd);
            spannableBuilder.append(createClickableSpan(remainingText, color, false, null));
        }

        return spannableBuilder;
    }

    /**
     * 点击回调接口
     */
    public interface SpanClickCallback {
        void onSpanClick(String linkText);
    }
}
