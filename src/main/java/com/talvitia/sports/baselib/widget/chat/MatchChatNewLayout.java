/*
 * Simpler chat input bar that inflates its own layout, limits input with a LengthInputFilter and
 * enables send only while the text is not empty. Once the text runs past three lines, the input's
 * height is capped at three lines' worth. It has no emoji panel or keyboard handling of its own;
 * the host gets the input and emoji icon through getters and sets the send action with
 * setOnSendListener.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.DensityUtils;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;

import inputfilter.LengthInputFilter;

public class MatchChatNewLayout extends FrameLayout{
    protected EditText inputEditText;
    private TextView sendButton;
    private ImageView emojiIcon;

    public MatchChatNewLayout(@NonNull Context context) {
        this(context, null);
    }

    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initViews always runs before initListeners,
     * which needs the views it finds.
     */
    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
        this.initListeners();
    }

    /**
     * Needs a laid-out view, since getLayout is null before layout. Measures all lines under four,
     * else the last three; with 20 px lines and 6 lines, getLineTop(6)=120 minus getLineTop(3)=60
     * gives 60 px plus compound padding.
     */
    private int computeTextHeight(TextView textView) {
        int height;
        int lineCount = textView.getLineCount();
        if (lineCount < 4) {
            height = textView.getLayout().getLineTop(lineCount) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        } else {
            Layout layout = textView.getLayout();
            int padding = layout.getLineTop(lineCount - 3);
            int prefix = layout.getLineTop(lineCount);
            height = prefix - padding + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
        }
        return height;
    }

    private void initListeners() {
        this.inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            private int paddingPx = DensityUtils.dp2px(MatchChatNewLayout.this.getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Checks the untrimmed text, so whitespace alone still enables send.
                MatchChatNewLayout.this.sendButton.setEnabled(!TextUtils.isEmpty(MatchChatNewLayout.this.inputEditText.getText()));
                int lineCount = MatchChatNewLayout.this.inputEditText.getLineCount();
                // Past three lines the max height becomes three lines' worth plus 6 dp, so further
                // text scrolls inside the box; nothing here removes the cap.
                if (lineCount > 3) {
                    int height = MatchChatNewLayout.this.computeTextHeight(MatchChatNewLayout.this.inputEditText) + this.paddingPx;
                    if (MatchChatNewLayout.this.inputEditText.getMaxHeight() != height) {
                        MatchChatNewLayout.this.inputEditText.setMaxHeight(height);
                    }
                }
            }
        });
    }

    protected void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.y7, this, true);
        this.inputEditText = (EditText) this.findViewById(R.id.m6);
        this.sendButton = (TextView) this.findViewById(R.id.m7);
        this.emojiIcon = (ImageView) this.findViewById(R.id.mx);
        this.inputEditText.setFilters(new InputFilter[]{new LengthInputFilter(400, 200)});
    }

    public EditText getEditTextView() {
        return inputEditText;
    }

    public ImageView getEmojiIconView() {
        return emojiIcon;
    }

    public void setOnSendListener(View.OnClickListener listener) {
        if (this.sendButton != null) {
            this.sendButton.setOnClickListener(listener);
        }

    }

    /**
     * Trimmed text with no cut beyond the input filter; an exception while reading is logged and
     * gives an empty string.
     */
    public String getInputContent() {
        try {
            return inputEditText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
