/*
 * Builds emoji strings for a picker: providerEmoji turns the 80 code points U+1F600 to U+1F64F
 * into strings, and both page builders split that list into fixed-size pages, append an
 * empty-string entry to each and wrap each page in an EmojiData. Portrait pages hold 49 emoji and
 * landscape pages 51; both rebuild the full list on every call.
 */
package com.talvitia.sports.baselib.data;

import java.util.ArrayList;
import java.util.List;

public class EmojiDataProvider {

    public static List<String> providerEmoji() {

        List<String> list = new ArrayList<String>();

        // Inclusive bounds: 0x1F64F - 0x1F600 + 1 = 80 code points, kept in ascending order.
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            list.add(getEmojiStringByUnicode(code));
        }

        return list;
    }


    public static List<EmojiData> providerEmojiData() {
        try {


            List<EmojiData> markers = new ArrayList();

            List<String> emoticons = providerEmoji();

            EmojiData marker;
            int allEmotionsCount = emoticons.size(); // 总数
            int pageCount = 49; //每页个数
            // Ceiling division: (80 + 48) / 49 = 2 pages, the second holding indexes 49 to 79, so
            // 31 emoji plus the empty entry.
            int page = (allEmotionsCount + pageCount - 1) / pageCount;//页数
            int fromIndex;
            int endIndex;
            for (int i = 0; i < page; i++) {//循环添加每页数据

                fromIndex = i * pageCount;
                endIndex = (i + 1) * pageCount;
                // Clamping keeps subList in range on the last page; for page 1, endIndex 98
                // becomes 80.
                if (endIndex > allEmotionsCount) {
                    endIndex = allEmotionsCount;
                }

                List<String> pageList = new ArrayList<>();
                // Copying out of the subList view gives each page its own list, so appending the
                // empty entry leaves emoticons untouched.
                pageList.addAll(emoticons.subList(fromIndex, endIndex));
                pageList.add(""); // 每页添加一个删除键
                marker = new EmojiData(pageList);

                markers.add(marker);
            }
            return markers;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }


    }

    public static List<EmojiData> providerLandscapeEmojiData() {
        try {


            List<EmojiData> markers = new ArrayList();

            List<String> emoticons = providerEmoji();

            EmojiData marker;
            int allEmotionsCount = emoticons.size(); // 总数
            int pageCount = 51; //每页个数
            // (80 + 50) / 51 = 2 pages: 51 emoji then 29, each followed by the empty entry.
            int page = (allEmotionsCount + pageCount - 1) / pageCount;//页数
            int fromIndex;
            int endIndex;
            for (int i = 0; i < page; i++) {//循环添加每页数据

                fromIndex = i * pageCount;
                endIndex = (i + 1) * pageCount;
                if (endIndex > allEmotionsCount) {
                    endIndex = allEmotionsCount;
                }

                List<String> pageList = new ArrayList<>();
                pageList.addAll(emoticons.subList(fromIndex, endIndex));
                pageList.add(""); // 每页添加一个删除键
                marker = new EmojiData(pageList);

                markers.add(marker);
            }
            return markers;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }


    }

    private static String getEmojiStringByUnicode(int unicode) {
        // Code points above U+FFFF need a surrogate pair, so each string built here has length 2.
        return new String(Character.toChars(unicode));
    }
}
