/*
 * Holds two shared chat tag strings, live room and fans, each with a common suffix.
 */
package com.talvitia.sports.base.manager;

import app.config.AppConstants;

public class ChatLabels {

    public static String liveRoomTag = "直播间" + AppConstants.TAG_SUFFIX;

    public static String fansTag = "粉丝" + AppConstants.TAG_SUFFIX;

}
