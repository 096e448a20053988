/*
 * Groups the string codes for circle sort order and recommend-status filters.
 */
package com.talvitia.sports.circle.model.entity;

public interface Constants {

    interface Sort {

        String RESP = "0";
        String POST = "1";
    }

    interface RecommendStatus {

        String ALL = "0";
        String GOOD = "1";
    }
}
