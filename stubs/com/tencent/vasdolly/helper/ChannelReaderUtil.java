// Stand-in for VasDolly's com.tencent.vasdolly.helper.ChannelReaderUtil: reads the channel written into
// the APK's signing block. A build made here carries no channel, so it answers the setting
// sports.channel (a system property) when one is given, else null.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return System.getProperty("sports.channel");
    }
}
