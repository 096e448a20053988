// Stand-in for RongCloud IMLib's io.rong.message.ImageMessage: an image message body (thumbnail uri).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {

    private Uri thumUri;

    public Uri getThumUri() {
        return thumUri;
    }
}
