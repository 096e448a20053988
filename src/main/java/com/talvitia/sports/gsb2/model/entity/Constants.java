/*
 * Groups named constants in nested interfaces, so each value is implicitly public, static and
 * final. Some groups give the same names as int positions and others as strings.
 */
package com.talvitia.sports.gsb2.model.entity;

public interface Constants {
    /**
     * These use the same three names as RankType, but as int positions 0 to 2 rather than strings.
     */
    interface RankIndex {
        int WIN = 0;
        int RESPONSE = 1;
        int STREAK = 2;
    }

    interface RankType {
        String WIN = "WIN";
        String RESPONSE = "RESPONSE";
        String STREAK = "STREAK";
    }

    interface RankTabType {
        int IS_HOTS_PERSONAL = 0;
        int IS_CELEBRITY = 1;
    }

    /**
     * The same name IS_CELEBRITY is 0 here but 1 in RankTabType, so the two groups must not be
     * mixed.
     */
    interface RankTabIndex {
        int IS_CELEBRITY = 0;
        int IS_WIN = 1;
        int IS_REPLAY = 2;
        int IS_RED = 3;
    }

    interface DateRange {
        String WEEK = "WEEK";
        String MONTH = "MONTH";
        String TEN = "TEN";
    }

    interface OrderField {
        String WIN = "win";
        String TIME = "time";
    }

    interface Order {
        String DESC = "desc";
        String ASC = "asc";
    }

    interface PlayType {
        String DEFAULT = "DEFAULT";
        String SPF = "SPF";
        String YP = "YP";
        String DXQ = "DXQ";
    }
}
