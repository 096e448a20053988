// Stand-in for RongCloud IMLib's io.rong.message.VoiceMessage: a voice message body (uri, length in s).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {

    private Uri uri;
    private int duration;

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }
}
