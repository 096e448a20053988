/*
 * Four int codes, 0 to 3, for gift message states: a single click, then the start, middle and end
 * of a continued click.
 */
package com.talvitia.sports.baselib.entity;

public class GiftMsgStatus {
    public final static int click = 0;
    public final static int continueClickStart = 1;
    public final static int continueClick = 2;
    public final static int continueClickEnd = 3;
}
