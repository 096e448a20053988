/*
 * Loads the bundled area-number JSON into AreaNoItem objects and sorts them for display.
 * readRawAreaNoJson returns the raw resource as one string. loadSortedAreaNos parses that string
 * as a JSON array, maps each element with Gson and sorts the list. AreaCodeUtils reads the same
 * resource into a different class.
 */
package com.talvitia.sports.user.ui.areano;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.areacode.AreaNoItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.helper.PinyinUtils;

public class AreaNoLoader {

    public static List<AreaNoItem> loadSortedAreaNos(Context context) {
        List<AreaNoItem> entityList = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        String areaJson = readRawAreaNoJson(context);
        JsonElement element = parser.parse(areaJson);
        // The parsed value must be a JSON array, and each element must match the keys AreaNoItem
        // declares.
        JsonArray array = element.getAsJsonArray();
        for (JsonElement je : array) {
            entityList.add(gson.fromJson(je, AreaNoItem.class));
        }
        //按照中文首字母排序
        Collections.sort(entityList, new Comparator<AreaNoItem>() {
            @Override
            public int compare(AreaNoItem o1, AreaNoItem o2) {
                boolean cn1 = PinyinUtils.isChinese(o1.getName().charAt(0));
                boolean cn2 = PinyinUtils.isChinese(o2.getName().charAt(0));
                // If either name starts with a Chinese character, that name is swapped for the
                // pinyin of its first character, while a non-Chinese name is kept whole. If the
                // pinyin comes back lower case, it sorts after every name that starts with an
                // upper-case letter, since 'a' is 97 and 'Z' is 90. Chinese names sharing a first
                // character compare equal and keep their JSON order.
                if (cn1 || cn2) {
                    String pin1 = cn1 ? PinyinUtils.toPinyin(o1.getName().charAt(0)) : o1.getName();
                    String pin2 = cn2 ? PinyinUtils.toPinyin(o2.getName().charAt(0)) : o2.getName();
                    return pin1.compareTo(pin2);
                }
                // Only when neither name is Chinese are the full names compared in plain String
                // order.
                return o1.getName().compareTo(o2.getName());
            }
        });
        return entityList;
    }

    /**
     * 描述：读取raw资源为字符串
     **/
    public static String readRawAreaNoJson(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.area_no);
             BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Line endings are dropped and the lines are joined with nothing between them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // When reading fails, the trace is printed and the text read so far, possibly empty,
            // is what gets parsed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
