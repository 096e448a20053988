/*
 * Turns a JSON payload of match events into sorted MatchPhraseBean rows and hands them to an
 * ApiCallback. parse reads each entry of the events array with Gson, formats its occur time,
 * splits its score and maps its status name to a period number. Entries with no status name are
 * dropped. The type given at construction decides both the time format and whether the list is
 * sorted. deliverResult passes the finished list to the callback's onSuccess.
 */
package com.talvitia.sports.baselib.api;

import android.util.Log;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.api.data.MatchPhraseBean;
import com.talvitia.sports.baselib.api.data.MatchPhraseEventBean;

import callback.ApiCallback;
import task.BackgroundTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class MatchPhraseParser extends BackgroundTask<String, List<MatchPhraseBean>> {
    final ApiCallback callback;
    final MatchApi api;
    /**
     * With 1, the parsed order is kept and only minutes are shown; with 2, the time shows as mm:ss
     * and the list is sorted; any other value shows only minutes and sorts.
     */
    final int type;

    // Type 1 keeps the original order; otherwise sorts by period descending, then by occur time ascending.
    private static int compareEvents(int type, MatchPhraseBean lhs, MatchPhraseBean rhs) {
        // Collections.sort is stable, so a comparator that always returns 0 leaves the list in the
        // order the events were read.
        if (type == 1) {
            return 0;
        }
        // A higher period goes first: an event in period 101 sorts before one in period 2, and
        // period 0 sorts last.
        if (lhs.getPeriod() > rhs.getPeriod()) {
            return -1;
        }
        if (lhs.getPeriod() < rhs.getPeriod()) {
            return 1;
        }
        if (lhs.getOccurTime() > rhs.getOccurTime()) {
            return 1;
        }
        if (lhs.getOccurTime() < rhs.getOccurTime()) {
            return -1;
        }
        return 0;
    }

    @Override
    public List<MatchPhraseBean> parse(String data) {
        List<MatchPhraseBean> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(data);
            for (int i = 0; i < object.getJSONArray("events").length(); i++) {
                try {
                    MatchPhraseEventBean event = new Gson()
                            .fromJson(object.getJSONArray("events").get(i).toString(),
                            MatchPhraseEventBean.class);
                    MatchPhraseBean phrase = new MatchPhraseBean();
                    phrase.setId(event.eventId);
                    int occurTime = event.occurTime;
                    // occurTime is split as seconds: 754 gives 12 minutes and 34 seconds.
                    int minutes = occurTime / 60;
                    int seconds = occurTime - minutes * 60;
                    if (type == 2) {
                        // Each part is padded to two digits, so 65 seconds becomes "01:05";
                        // minutes of 100 or more print in full.
                        String minuteText = minutes < 10 ? "0" + minutes : "" + minutes;
                        String secondText = seconds < 10 ? "0" + seconds : "" + seconds;
                        phrase.setTime(minuteText + ":" + secondText);
                    } else {
                        phrase.setTime(String.valueOf(minutes));
                    }
                    phrase.setOccurTime(event.occurTime);
                    phrase.setCnText(event.content);
                    phrase.setSection(event.statusName);
                    phrase.setTeam(event.team);
                    String scores = event.scores;
                    if (scores != null) {
                        // A score such as "2-1" gives host "2" and guest "1". Text without a
                        // second part, such as "3", sets both to "0", and a null score leaves both
                        // unset.
                        String[] ss = scores.split("-");
                        if (ss.length > 1) {
                            phrase.setHostScore(ss[0]);
                            phrase.setGuestScore(ss[1]);
                        } else {
                            phrase.setHostScore("0");
                            phrase.setGuestScore("0");
                        }
                    }
                    phrase.setOverTime(event.overTime);
                    phrase.setGoalType(String.valueOf(event.goalType));
                    phrase.setTypeId(String.valueOf(event.typeId));
                    // The chain below tests markers as substrings in order, and the first marker
                    // found wins, so a status containing several markers takes the earliest period
                    // listed.
                    String statusName = event.statusName;
                    // Events without a status name are not added.
                    if (statusName == null) {
                        continue;
                    }
                    // Map the status name to a period number.
                    if (statusName.contains("\u4e00")) {
                        phrase.setPeriod(1);
                    } else if (event.statusName.contains("\u4e8c")) {
                        phrase.setPeriod(2);
                    } else if (event.statusName.contains("\u4e09")) {
                        phrase.setPeriod(3);
                    } else if (event.statusName.contains("\u56db")) {
                        phrase.setPeriod(4);
                    } else if (event.statusName.contains("\u4e0a\u534a\u573a")) {
                        phrase.setPeriod(5);
                    } else if (event.statusName.contains("\u4e0b\u534a\u573a")) {
                        phrase.setPeriod(6);
                    } else if (event.statusName.contains("\u52a0\u65f61")) {
                        phrase.setPeriod(7);
                    } else if (event.statusName.contains("\u52a0\u65f62")) {
                        phrase.setPeriod(8);
                    } else if (event.statusName.contains("\u52a0\u65f63")) {
                        phrase.setPeriod(9);
                    } else if (event.statusName.contains("\u52a0\u65f64")) {
                        phrase.setPeriod(10);
                    } else if (event.statusName.contains("\u52a0\u65f6")) {
                        // This marker is a prefix of each of the four numbered markers above, so
                        // it must stay after them; if it were tested earlier, those statuses would
                        // all map to 7.
                        phrase.setPeriod(7);
                    } else if (event.statusName.contains("\u5b8c\u573a")) {
                        phrase.setPeriod(101);
                    } else {
                        phrase.setPeriod(0);
                    }
                    list.add(phrase);
                } catch (Exception e) {
                    Log.d("MatchEventParse", e.getMessage());
                }
            }
            Collections.sort(list, (lhs, rhs) -> compareEvents(type, lhs, rhs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The raw payload goes to the base task; api, callback and type are kept for parse and
     * deliverResult.
     */
    MatchPhraseParser(MatchApi api, String data, ApiCallback callback, int type) {
        super(data);
        this.api = api;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void deliverResult(List<MatchPhraseBean> result) {
        this.callback.onSuccess(result);
    }
}
