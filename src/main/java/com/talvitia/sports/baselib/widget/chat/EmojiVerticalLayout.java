/*
 * Shows the emojis from SystemEmoji.getEmojis in a seven-column grid and reports each tapped emoji
 * to an OnEmojiItemClickListener. Unlike EmojiLayout, it inserts nothing into any field by itself,
 * and without a listener taps are ignored.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.SystemEmoji;

import java.util.List;

/**
 * Emoji表情自定义控件
 */
public class EmojiVerticalLayout extends FrameLayout {

    /**
     * Read at tap time, so a listener set after construction still receives taps.
     */
    private OnEmojiItemClickListener itemClickListener;

    public EmojiVerticalLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Passing this layout as the root attaches the inflated content, which is why the grid can
        // be found with findViewById right after.
        LayoutInflater.from(getContext()).inflate(R.layout.y5, this);
        RecyclerView rv = findViewById(R.id.p5);

        EmojiItemAdapter adapter = new EmojiItemAdapter();
        // Each row holds seven cells; for example, 30 emojis fill four full rows plus two cells of
        // a fifth.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 7));
        rv.setAdapter(adapter);
    }

    public EmojiVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnItemClickListener(OnEmojiItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private class EmojiItemAdapter extends RecyclerView.Adapter<EmojiItemAdapter.VH> {

        /**
         * Fetched once when the adapter is built. getItemCount and binding both read this same
         * list, which this class never reassigns.
         */
        private List<String> emojis = SystemEmoji.getEmojis();

        public class VH extends RecyclerView.ViewHolder {

            private TextView textView;

            public VH(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.xz);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.textView.setText(emojis.get(position));
            // The position captured at bind time picks the emoji passed to the listener.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(emojis.get(position));
                    }
                }
            });
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.q0, parent, false);
            return new VH(view);
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }
    }

    /**
     * Receives the tapped emoji string.
     */
    public interface OnEmojiItemClickListener {
        void onItemClick(String emoji);
    }
}
