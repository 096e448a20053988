package app.schedule.stream;

import android.text.TextUtils;

import app.log.Logger;

import com.talvitia.sports.baselib.data.match.MatchEventBean;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.ui.score.bean.MatchEventListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the lines of the followed-match event stream into MatchEventBean values keyed by match id.
 * One line per match: matchId^hostEvents^guestEvents, each events part a comma list of
 * eventId|minute items (either part may be empty).
 */
public class MatchEventParser {
    private List<String> lines;

    public MatchEventParser(List<String> lines) {
        this.lines = lines;
    }

    /**
     * A line that cannot be parsed is logged and skipped. The lines are dropped once parsed.
     */
    public MatchEventListResponse parse() {
        HashMap<Integer, MatchEventBean> dataList = new HashMap<>();
        if (lines != null) {
            for (String line : lines) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                try {
                    String[] f = ParseUtils.split(line, "\\^");
                    MatchEventBean bean = new MatchEventBean();
                    bean.matchId = ParseUtils.parseInt(f[0]);
                    bean.hostEvents = parseEvents(f.length > 1 ? f[1] : "");
                    bean.guestEvents = parseEvents(f.length > 2 ? f[2] : "");
                    dataList.put(bean.matchId, bean);
                } catch (Exception e) {
                    Logger.error("MatchEventParser", "line=" + line + ", " + e);
                }
            }
        }
        lines = null;
        return new MatchEventListResponse(dataList);
    }

    private List<MatchEventBean.EventBean> parseEvents(String text) {
        List<MatchEventBean.EventBean> events = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return events;
        }
        for (String item : ParseUtils.split(text, ",")) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            String[] f = ParseUtils.split(item, "\\|");
            MatchEventBean.EventBean event = new MatchEventBean.EventBean();
            event.eventId = ParseUtils.parseInt(f[0]);
            event.time = f.length > 1 ? ParseUtils.parseInt(f[1]) : 0;
            events.add(event);
        }
        return events;
    }
}
