package com.talvitia.sports.common.sharesdk;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Share sheet of a topic: the same items and flags as TopicDetailShareDialog2, reported through
 * ShareItemListener.
 */
public class TopicShareDialog extends TopicDetailShareDialog2 {

    public TopicShareDialog(@NonNull AppCompatActivity activity, ShareContent shareContent) {
        super(activity, shareContent);
    }

    public void setShareItemListener(ShareItemListener listener) {
        setItemClickListener(listener == null ? null : listener::onShareItem);
    }

    public interface ShareItemListener {
        /**
         * Receives the item id: 6, 7, 8 or 10.
         */
        void onShareItem(int itemId);
    }
}
