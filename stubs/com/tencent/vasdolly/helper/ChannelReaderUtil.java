// Stand-in for VasDolly's com.tencent.vasdolly.helper.ChannelReaderUtil: reads the channel written into
// the APK's signing block. A build made here carries no channel, so it answers null.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return null;
    }
}
