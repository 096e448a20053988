/*
 * Builds emoji strings from code points. getEmojis covers U+1F600 to U+1F64F inclusive, 80
 * entries, and Character.toChars turns each one into a two-char surrogate pair.
 */
package com.talvitia.sports.baselib.data;

import java.util.ArrayList;
import java.util.List;

public class SystemEmoji {
    public static List<String> getEmojis() {
        List<String> emojis = new ArrayList<>();
        for (int i = 0x1F600; i <= 0x1F64F; i++) emojis.add(getEmojiStringByUnicode(i));
        return emojis;
    }

    public static String getEmojiStringByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }
}
