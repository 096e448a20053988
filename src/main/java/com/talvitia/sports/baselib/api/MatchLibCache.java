/*
 * Keeps the selected matches in a process-wide static list, backed by MMKV storage under a single
 * key. Saving replaces the list and writes it as JSON. Reading returns the list and reloads it
 * from storage only while it is empty.
 */
package com.talvitia.sports.baselib.api;

import android.text.TextUtils;

import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.utils.MmkvStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MatchLibCache {
    private static List<MatchLib> cachedMatches = new CopyOnWriteArrayList<>();

    /**
     * Yields one string per cached match, in cache order, and an empty list when nothing is
     * cached.
     */
    public static List<String> getTournamentIdStrings() {
        List<MatchLib> list = getCachedMatches();
        List<String> result = new ArrayList<>();
        if (list != null) {
            for (MatchLib a : list) {
                result.add(String.valueOf(a.getTournamentId()));
            }
        }
        return result;
    }

    public static synchronized void saveCachedMatches(List<MatchLib> selectData) {
        // Null or empty input returns early, so both the in-memory list and the stored JSON are
        // left as they were.
        if (selectData == null || selectData.isEmpty()) {
            return;
        }
        List<MatchLib> list = new CopyOnWriteArrayList<>(selectData);
        cachedMatches.clear();
        cachedMatches.addAll(list);
        // A serialization failure is only printed; by this point the in-memory list has already
        // been replaced.
        try {
            MmkvStore.putString("SCORE_HOT_SCHEDULE_SELECT", JsonUtils2.toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns the shared list itself, not a copy. If storage is empty or its JSON fails to parse,
     * the empty list is returned, and the next call reads storage again.
     */
    public static synchronized List<MatchLib> getCachedMatches() {
        if (cachedMatches != null && cachedMatches.size() > 0) {
            return cachedMatches;
        }
        if (cachedMatches == null) {
            cachedMatches = new CopyOnWriteArrayList<>();
        }

        String cacheStr = MmkvStore.getString("SCORE_HOT_SCHEDULE_SELECT");
        System.out.println("cacheStr--get:" + cacheStr);
        if (TextUtils.isEmpty(cacheStr)) {
            return cachedMatches;
        }
        try {
            List<MatchLib> a = JsonUtils2.jsonToList(cacheStr, MatchLib.class);
            cachedMatches.addAll(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedMatches;

    }


}
