package app.helper;

import com.github.stuxuhai.jpinyin.ChineseHelper;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

public class PinyinUtils {

    /**
     * Joins syllables with no separator and no tone marks. A PinyinException gives an empty
     * string.
     */
    public static String toPinyin(String name) {
        String pinyin = "";
        try {
            pinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
        } catch (PinyinException e) {
            e.printStackTrace();
        }
        return pinyin;
    }

    public static boolean isChinese(char c) {
        return ChineseHelper.isChinese(c);
    }

    /**
     * The first reading of the character without tone marks, in upper case; the character itself
     * when it has no pinyin.
     */
    public static String toPinyin(char c) {
        String[] readings = PinyinHelper.convertToPinyinArray(c, PinyinFormat.WITHOUT_TONE);
        return readings != null && readings.length > 0 ? readings[0].toUpperCase() : String.valueOf(c);
    }

    /**
     * Syllables without tone marks, in upper case, joined by the separator (the area lists compare
     * them with 'A' to 'Z', as the IndexBar's letters). A PinyinException gives an empty string.
     */
    public static String convert(String text, String separator) {
        try {
            return PinyinHelper.convertToPinyinString(text, separator, PinyinFormat.WITHOUT_TONE).toUpperCase();
        } catch (PinyinException e) {
            e.printStackTrace();
            return "";
        }
    }
}
