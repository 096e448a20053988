// Stand-in for RongCloud IMLib's io.rong.message.FileMessage: a file message body (file url).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {

    private Uri fileUrl;

    public Uri getFileUrl() {
        return fileUrl;
    }
}
