/*
 * Binds a list of emoji strings to grid cells. Each cell shows one emoji and forwards a tap to an
 * OnEmojiClickListener, and does nothing when no listener is set.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;

import java.util.List;

/**
 * 横屏Emoji表情适配器
 */
public class LandscapeEmojiItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    private OnEmojiClickListener emojiClickListener;

    public LandscapeEmojiItemAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.q0, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item, int position) {
        // The item is passed on as it is, with no substitution for null.
        helper.setText(R.id.xz, item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so it may be set or replaced after the
                // items are bound.
                if (emojiClickListener != null) {
                    emojiClickListener.onEmojiClick(item);
                }
            }
        });
    }

    public void setEmojiClickListener(OnEmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }
}
