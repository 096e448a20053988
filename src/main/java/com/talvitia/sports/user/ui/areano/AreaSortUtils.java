/*
 * Sorts area items for an alphabetical list and builds its section headers, all from each name's
 * converted form from PinyinUtils. compareAreas puts names starting with A–Z ahead of all others
 * and otherwise compares character by character; sortedCopy applies it to a new list.
 * extractInitials collects leading characters with only adjacent repeats dropped, and
 * addSectionHeaders walks those initials to append header items.
 */
package com.talvitia.sports.user.ui.areano;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.user.ui.areacode.AreaNoItem;

import app.helper.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AreaSortUtils {

    public static int compareAreas(AreaNoItem left, AreaNoItem right) {
        String str1 = PinyinUtils.convert(left.getName(), "");
        String str2 = PinyinUtils.convert(right.getName(), "");
        int len1 = str1.length();
        int len2 = str2.length();

        // An empty converted name makes charAt(0) throw, so each name needs at least one
        // character.
        char leftFirst = str1.charAt(0);
        char rightFirst = str2.charAt(0);

        if (leftFirst <= 'Z' && leftFirst >= 'A' && (rightFirst > 'Z' || rightFirst < 'A')) {
            return -1;
        }
        // && binds tighter than ||, so this passes when left starts with A–Z or right does not;
        // with the letter-before-other case handled above, only a non-letter left against a letter
        // right reaches the else and returns 1.
        if (leftFirst <= 'Z' && leftFirst >= 'A' || rightFirst > 'Z' || rightFirst < 'A') {
            for (int i = 0, j = 0; i < len1 && j < len2; i++, j++) {
                if (str1.charAt(i) < str2.charAt(j)) {
                    return -1;
                } else if (str1.charAt(i) > str2.charAt(j)) {
                    return 1;
                } else {
                    // On a shared prefix the shorter string sorts first: "AB" against "ABC"
                    // matches at i=0 and i=1, then i hits len1-1 while j does not, giving -1.
                    if (i == len1 - 1 && j == len2 - 1) {
                        return 0;
                    } else if (j == len2 - 1) {
                        return 1;
                    } else if (i == len1 - 1) {
                        return -1;
                    }
                }
            }
        } else {
            return 1;
        }
        return 0;
    }

    /**
     * Appends header items (type 0) to result and returns that same list. The areas list is only
     * read. Scanning starts at initials.get(0).
     */
    public static List<AreaNoItem> addSectionHeaders(List<AreaNoItem> result, List<AreaNoItem> areas) {
        boolean isContainNoChar = false;
        List<String> initials = extractInitials(areas);
        for (int i = 0; i < initials.size(); i++) {
            // Each initial scans the areas up to the first one whose converted name starts with
            // that character, and the header takes that character. A non-A–Z area met before the
            // match adds a single "#" header, at most once per call.
            for (int j = 0; j < areas.size(); j++) {
                AreaNoItem areaNoItem = areas.get(j);
                String pinyin = PinyinUtils.convert(areaNoItem.getName(), "");
                char c = pinyin.charAt(0);
                if (c == initials.get(i).charAt(0)) {
                    AreaNoItem area = new AreaNoItem();
                    area.setName(String.valueOf(c));
                    area.setType(0);
                    result.add(area);
                    break;
                } else if ((c > 'Z' || c < 'A') && !isContainNoChar) {
                    isContainNoChar = true;
                    AreaNoItem area = new AreaNoItem();
                    area.setName("#");
                    area.setType(0);
                    result.add(area);
                }
            }
        }
        return result;
    }

    public static List<String> extractInitials(@NonNull List<AreaNoItem> areas) {
        List<String> initials = new ArrayList<>();
        String lastChar = null;
        for (int i = 0; i < areas.size(); i++) {
            AreaNoItem areaNoItem = areas.get(i);
            // A Chinese first character is replaced by the first letter of its pinyin; any other
            // first character is kept as written, case included.
            String initial = PinyinUtils.isChinese(areaNoItem.getName().charAt(0))
                    ? String.valueOf(PinyinUtils.toPinyin(areaNoItem.getName().charAt(0)).charAt(0))
                    : areaNoItem.getName().substring(0, 1);
            // Only a repeat of the preceding initial is skipped: names starting B, B, A, B give
            // ["B","A","B"].
            if (!TextUtils.equals(initial, lastChar)) {
                initials.add(initial);
            }
            lastChar = initial;
        }
        return initials;
    }

    // Returns a sorted copy; the given list keeps its order.
    public static List<AreaNoItem> sortedCopy(List<AreaNoItem> areas) {
        List<AreaNoItem> copy = new ArrayList<>();
        copy.addAll(areas);
        // Collections.sort is stable, so items that compareAreas reports equal keep their input
        // order.
        Collections.sort(copy, new Comparator<AreaNoItem>() {
            @Override
            public int compare(AreaNoItem o1, AreaNoItem o2) {
                return compareAreas(o1,o2);
            }
        });
        return copy;
    }

}
