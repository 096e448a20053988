package com.talvitia.sports.common.im.entity;

import app.sports.parser.SportKeys;

/**
 * Event-bus names of the score channel messages.
 */
public class QttName {

    /**
     * Odds comparison updates: the parser posts odds under the sports' odds prefix key.
     */
    public static final String ODS_COMPAREODS = SportKeys.BasketballKeys.keyPrefix;
}
