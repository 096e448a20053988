/*
 * Maps a sport id and a JSON key to the LiveEventBus channel name on which parsed data is posted.
 * For several keys, single mode returns a separate name ending in _single, and the per-sport
 * helpers fix the sport id and the mode. Any combination not listed returns null. A null key
 * throws NullPointerException, except for sport ids not in the switch, which return null without
 * reading the key.
 */
package app.sports.parser;

import app.config.AppConstants;

/**
 * 列举所有分拆到 LiveEventBus 的 Key
 */
public class SportKeys {
    /**
     * Read once when the class is initialised; the four keyPrefix constants copy this value, so
     * they all hold the same string.
     */
    private static String defaultPrefix = AppConstants.defaultSportPrefix;

    /**
     * Example: mapKey(2, "score", true) returns score_basketball_single, while mapKey(2,
     * "thermalMapSoccer", true) returns null because basketball does not list that key.
     */
    public static String mapKey(int sportId, String key, boolean singleMode) {
        switch (sportId) {
            case 2:
                if (key.equals("score")) {
                    return singleMode ? "score_basketball_single" : "score_basketball";
                } else if (key.equals("status")) {
                    return singleMode ? "status_basketball_single" : "status_basketball";
                } else if (key.equals("matchScoreBasketball")) {
                    return singleMode ? "matchScoreBasketball_single" : "matchScoreBasketball";
                } else if (key.equals("basketballStatic")) {
                    // This name is the same with or without single mode.
                    return "basketballStatic";
                } else if (key.equals("bookId") || key.equals("phrase") || key.equals(FootballKeys.keyPrefix) || key.equals("statusCode")) {
                    return key;
                }
                break;
            case 3:
                if (key.equals("baseballScore")) {
                    // In plain mode the JSON key itself is returned: baseballScore.
                    return singleMode ? "score_baseball_single" : "baseballScore";
                } else if (key.equals("status")) {
                    return singleMode ? "status_baseball_single" : "status_baseball";
                } else if (key.equals("matchScoreBaseball")) {
                    return singleMode ? "matchScoreBaseball_single" : "matchScoreBaseball";
                } else if (key.equals("bookId") || key.equals(BaseballKeys.keyPrefix) || key.equals("statusCode")) {
                    return key;
                }
                break;
            case 5:
                if (key.equals("tennisScore")) {
                    // In plain mode tennisScore is returned as is; in single mode it becomes
                    // score_tennisball_single.
                    return singleMode ? "score_tennisball_single" : "tennisScore";
                } else if (key.equals("status")) {
                    return singleMode ? "status_tennisball_single" : "status_tennisball";
                } else if (key.equals("matchScoreTennis")) {
                    return singleMode ? "matchScoreTennis_single" : "matchScoreTennis";
                } else if (key.equals("tennisStat")) {
                    return "tennisStat";
                } else if (key.equals("bookId") || key.equals(TennisKeys.keyPrefix) || key.equals("statusCode")) {
                    return key;
                }
                break;
            case 101:
            case 102:
            case 103:
            case 104:
                // All esports ids share the channel esportScore, whatever the mode.
                if (key.equals("events")) {
                    return "esportScore";
                }
                break;
            case 1:
                if (key.equals("score")) {
                    return singleMode ? "score_football_single" : "score_football";
                } else if (key.equals("status")) {
                    return singleMode ? "status_football_single" : "status_football";
                } else if (key.equals("soccerScoreStatic")) {
                    // mapKey(1, "soccerScoreStatic", false) returns soccerScoreStatic, the channel
                    // createFootballParser posts on.
                    return singleMode ? "soccerScoreStatic_single" : "soccerScoreStatic";
                } else if (key.equals("statisticsSoccer")) {
                    return "statisticsSoccer";
                } else if (key.equals("thermalMapSoccer") || key.equals("bookId") || key.equals("eventPhrase") || key.equals(FootballKeys.keyPrefix)) {
                    return key;
                }
                break;
        }

        // Reached when the key is not listed for the sport or the sport id is unknown; a config
        // built from it gets a null send key.
        return null;
    }

    static String getDefaultPrefix() {
        return defaultPrefix;
    }

    public static String baseballKey(String key) {
        return mapKey(3, key, false);
    }

    public static String baseballSingleKey(String key) {
        return mapKey(3, key, true);
    }

    public static String basketballKey(String key) {
        return mapKey(2, key, false);
    }

    public static String basketballSingleKey(String key) {
        return mapKey(2, key, true);
    }

    public static String esports101Key(String key) {
        return mapKey(101, key, false);
    }

    public static String esports104Key(String key) {
        return mapKey(104, key, false);
    }

    public static String esports103Key(String key) {
        return mapKey(103, key, false);
    }

    public static String esports102Key(String key) {
        return mapKey(102, key, false);
    }

    public static String soccerKey(String key) {
        return mapKey(1, key, false);
    }

    public static String soccerSingleKey(String key) {
        return mapKey(1, key, true);
    }

    public static String tennisKey(String key) {
        return mapKey(5, key, false);
    }

    public static String tennisSingleKey(String key) {
        return mapKey(5, key, true);
    }

    /**
     * Each interface constant is fixed when the interface is initialised, and initialising it
     * first initialises SportKeys, so defaultPrefix is already set when it is read.
     */
    public interface BaseballKeys {
        String keyPrefix = getDefaultPrefix();
    }

    public interface BasketballKeys {
        String keyPrefix = getDefaultPrefix();
    }

    public interface FootballKeys {
        String keyPrefix = getDefaultPrefix();
    }

    public interface TennisKeys {
        String keyPrefix = getDefaultPrefix();
    }
}
