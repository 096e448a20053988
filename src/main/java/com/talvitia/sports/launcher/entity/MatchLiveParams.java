package com.talvitia.sports.launcher.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * What opens a match page from a live source: the match, its sport (1 football, 2 basketball,
 * 3 baseball, 5 tennis) and how its live picture is carried on,
 * playType 1 a video stream (playUrl with its request headers) or 2 the animated live
 * (startAnimUrl, is45 for the vertical layout).
 */
public class MatchLiveParams implements Serializable {

    private int matchId;
    private int sportId;
    private int playType;
    private String playUrl;
    private Map<String, String> map;
    private String startAnimUrl;
    private boolean is45;
    /** The match page opens with its player in full screen. */
    private boolean openFullScreen;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public int getPlayType() {
        return playType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public String getStartAnimUrl() {
        return startAnimUrl;
    }

    public boolean isIs45() {
        return is45;
    }

    public boolean isOpenFullScreen() {
        return openFullScreen;
    }
}
