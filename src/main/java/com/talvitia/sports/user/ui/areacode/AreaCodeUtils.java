/*
 * Turns the bundled area-number JSON into the data the area list screen shows. loadAreaNos reads
 * the raw resource as one string, maps each array element to a UserAreaNo with Gson and sorts by
 * the pinyin of the first character. buildIndexLetters and buildAreaCodeItems then walk that
 * sorted list with the same first-letter rule: one collects the distinct letters for the side
 * index, the other tags each entry with its letter. Both only compare each entry with the one
 * before it, so they rely on the sort having put equal letters next to each other.
 */
package com.talvitia.sports.user.ui.areacode;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talvitia.sports.baselib.data.UserAreaNo;
import com.talvitia.sports.user.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.helper.PinyinUtils;

public class AreaCodeUtils {

    /**
     * 描述：将每个item 关联一个首字母头, 有相同头的，标记 第一个一样多字母
     **/
    public static List<AreaCodeItem> buildAreaCodeItems(@NonNull List<UserAreaNo> raw) {
        List<AreaCodeItem> out = new ArrayList<>(raw.size());
        String lastFirstLetter = null;
        for (int i = 0; i < raw.size(); i++) {
            UserAreaNo s = raw.get(i);
            String res;
            // Chinese names are keyed by the first character of the pinyin of their first
            // character, and any other name is keyed by its own first character. Every name needs
            // at least one character, because charAt(0) and substring(0, 1) are called on it.
            if (PinyinUtils.isChinese(s.getZhName().charAt(0))) {
                String pinyin = PinyinUtils.toPinyin(s.getZhName().charAt(0));
                char firsLetter = pinyin.charAt(0);
                res = String.valueOf(firsLetter);
            } else {
                res = s.getZhName().substring(0, 1);
            }
            // An item starts a group when its letter differs from the previous one, so letters A,
            // A, B give the flags true, false, true. lastFirstLetter starts as null, which marks
            // the first item as a group start.
            boolean first = !TextUtils.equals(res, lastFirstLetter);
            AreaCodeItem item = new AreaCodeItem(s, res, first);
            out.add(item);
            lastFirstLetter = res;
        }
        return out;
    }

    /**
     * 描述：从raw资源读取数据
     **/
    public static List<UserAreaNo> loadAreaNos(Context ctx) {
        List<UserAreaNo> entityList = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // The whole resource arrives as one string, and its top-level value must be a JSON array
        // because getAsJsonArray is called on it.
        String areaJson = readAreaNoJson(ctx);
        JsonElement element = parser.parse(areaJson);
        JsonArray array = element.getAsJsonArray();
        for (JsonElement je : array) {
            entityList.add(gson.fromJson(je, UserAreaNo.class));
        }

        /**
         * 按照中文首字母排序
         */
        Collections.sort(entityList, new Comparator<UserAreaNo>() {
            @Override
            public int compare(UserAreaNo a, UserAreaNo b) {
                // Only a's first character picks the branch. When it is Chinese, the two keys are
                // the strings PinyinUtils gives for each name's first character; otherwise the
                // full names are compared. Names whose keys are equal keep their JSON order,
                // because Collections.sort is stable.
                if (PinyinUtils.isChinese(a.getZhName().charAt(0))) {
                    String pin1 = PinyinUtils.toPinyin(a.getZhName().charAt(0));
                    String pin2 = PinyinUtils.toPinyin(b.getZhName().charAt(0));
                    return pin1.compareTo(pin2);
                }
                return a.getZhName().compareTo(b.getZhName());
            }
        });
        return entityList;
    }

    /**
     * 描述：载入首字母右侧以字母
     **/
    public static List<String> buildIndexLetters(@NonNull List<UserAreaNo> raw) {
        String lastFirstLetter = null;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < raw.size(); i++) {
            UserAreaNo s = raw.get(i);
            String res;
            if (PinyinUtils.isChinese(s.getZhName().charAt(0))) {
                String pinyin = PinyinUtils.toPinyin(s.getZhName().charAt(0));
                char firsLetter = pinyin.charAt(0);
                res = String.valueOf(firsLetter);
            } else {
                res = s.getZhName().substring(0, 1);
            }
            // Only the first item of each run adds its letter, so sorted letters A, A, B, C, C
            // yield [A, B, C].
            boolean first = !TextUtils.equals(res, lastFirstLetter);
            if (first) {
                out.add(res);
            }
            lastFirstLetter = res;
        }
        return out;
    }

    /**
     * 描述：读取raw资源为字符串
     **/
    public static String readAreaNoJson(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        // try-with-resources closes both the reader and the raw stream, and the reader decodes
        // with the platform default charset.
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.area_no);
             BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line endings, so lines are joined with nothing between them; JSON
                // tolerates this because its strings cannot hold raw line breaks.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // When reading fails, the trace is printed and whatever was read so far is returned,
            // which may be an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
