package app.helper;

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

}
