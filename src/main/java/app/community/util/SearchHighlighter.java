/*
 * Colours every match of each given term in a text with one colour and returns a SpannableString;
 * matches from different terms may overlap, and each match gets its own span.
 */
package app.community.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * desc   : 搜索内容，高亮显示
 */
public class SearchHighlighter {

    public static SpannableString highlight(int color, String searchName, String[] strArr) {

        SpannableString spannableString = new SpannableString(searchName);
        try {
            for (int i = 0; i < strArr.length; i++) {
                // Terms are compiled as regular expressions, not literals. An invalid term or a
                // null array throws, which ends the loop but keeps the spans added so far.
                Pattern p = Pattern.compile(strArr[i]);
                Matcher m = p.matcher(spannableString);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;

    }
}
