package com.talvitia.sports.baselib.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.match.ChatTxtColor;
import com.talvitia.sports.baselib.data.match.LivePackData;
import com.talvitia.sports.baselib.databinding.Y9Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's chat input: a mode row (text / barrage / horn / color), the input field with its
 * send button, a VIP icon, a horn icon and an emoji toggle, and below them a panel that shows the
 * text colors or the horn count. getInputType tells which kind of message the send button sends:
 * 0 text, LivePackData.TYPE_BARRAGE or LivePackData.TYPE_HORN.
 */
public class LiveChatNewLayout extends FrameLayout {

    private static final String DEFAULT_COLOR = "#505B71";

    private final Y9Binding binding;
    private int inputType = 0;
    private LivePackData selectBarrage;
    private final List<ChatTxtColor.ColorList> textColors = new ArrayList<>();
    private String selectChatColor = DEFAULT_COLOR;
    private long hornCount;

    public LiveChatNewLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = Y9Binding.inflate(LayoutInflater.from(context), this, true);
        binding.footerLayout.setVisibility(GONE);
    }

    public EditText getEditTextView() {
        return binding.messageInput;
    }

    public ImageView getEmojiIconView() {
        return binding.trailingIcon;
    }

    public String getInputContent() {
        return binding.messageInput.getText() == null ? "" : binding.messageInput.getText().toString().trim();
    }

    public int getInputType() {
        return inputType;
    }

    /**
     * The barrage chosen to send; a new empty one while none is chosen.
     */
    public LivePackData getSelectBarrage() {
        return selectBarrage == null ? new LivePackData() : selectBarrage;
    }

    public void setSelectBarrage(LivePackData barrage) {
        this.selectBarrage = barrage;
    }

    public String getSelectChatColor() {
        return selectChatColor;
    }

    /**
     * "@nick " before the text when replying to someone; empty clears it.
     */
    public void setNickName(String nickName) {
        binding.messageInput.setFixedText(TextUtils.isEmpty(nickName) ? null : new SpannableStringBuilder(nickName + " "));
        binding.messageInput.setHint(TextUtils.isEmpty(nickName) ? "" : nickName);
    }

    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
        textColors.clear();
        if (colors != null) {
            textColors.addAll(colors);
            for (ChatTxtColor.ColorList color : colors) {
                if (color != null && color.isClick() && !TextUtils.isEmpty(color.getValue())) {
                    selectChatColor = color.getValue();
                }
            }
        }
    }

    public void setHornCount(long count) {
        this.hornCount = count;
        binding.chatTopLayout.setHornCount(count);
    }

    /**
     * Back to plain text input: panels closed, keyboard hidden.
     */
    public void hideInput() {
        inputType = 0;
        binding.chatTopLayout.select(binding.chatTopLayout.getTextTab());
        binding.footerLayout.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.messageInput.getWindowToken(), 0);
        }
    }

    public void showBarrage() {
        inputType = LivePackData.TYPE_BARRAGE;
        binding.chatTopLayout.select(binding.chatTopLayout.getBarrageTab());
        binding.footerLayout.setVisibility(GONE);
    }

    public void showHornPanel() {
        inputType = LivePackData.TYPE_HORN;
        binding.chatTopLayout.select(binding.chatTopLayout.getHornTab());
        binding.footerLayout.setVisibility(GONE);
    }

    /**
     * The panel with the user's horn count.
     */
    public void showHornList() {
        LinearLayout panel = binding.footerLayout;
        panel.removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("小喇叭 x" + hornCount);
        panel.addView(text);
        panel.setVisibility(VISIBLE);
    }

    /**
     * The panel of text colors; tapping one makes it the color of the next message.
     */
    public void showColorPanel() {
        binding.chatTopLayout.select(binding.chatTopLayout.getColorTab());
        LinearLayout panel = binding.footerLayout;
        panel.removeAllViews();
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        for (ChatTxtColor.ColorList color : textColors) {
            if (color == null || TextUtils.isEmpty(color.getValue())) {
                continue;
            }
            View chip = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            try {
                dot.setColor(Color.parseColor(color.getValue()));
            } catch (IllegalArgumentException e) {
                continue;
            }
            dot.setStroke(color.getValue().equals(selectChatColor) ? 4 : 0, Color.parseColor("#cb9a66"));
            chip.setBackground(dot);
            chip.setOnClickListener(v -> {
                for (ChatTxtColor.ColorList c : textColors) {
                    if (c != null) {
                        c.setClick(c == color);
                    }
                }
                selectChatColor = color.getValue();
                showColorPanel();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 4, size / 4, size / 4, size / 4);
            panel.addView(chip, lp);
        }
        panel.setVisibility(VISIBLE);
    }

    /**
     * The room goes to the background: the keyboard and panels close.
     */
    public void pause() {
        int type = inputType;
        hideInput();
        inputType = type;
    }

    /**
     * Back in the room: the mode row shows the current input mode again.
     */
    public void resume() {
        LiveChatTopLayout top = binding.chatTopLayout;
        top.select(inputType == LivePackData.TYPE_BARRAGE ? top.getBarrageTab()
                : inputType == LivePackData.TYPE_HORN ? top.getHornTab() : top.getTextTab());
    }

    public void setOnSendListener(View.OnClickListener listener) {
        binding.sendText.setOnClickListener(listener);
    }

    public void setOnVipListener(View.OnClickListener listener) {
        binding.leftIcon.setOnClickListener(listener);
    }

    public void setOnTextClickListener(View.OnClickListener listener) {
        binding.chatTopLayout.getTextTab().setOnClickListener(listener);
    }

    public void setOnBarrageClickListener(View.OnClickListener listener) {
        binding.chatTopLayout.getBarrageTab().setOnClickListener(listener);
    }

    public void setOnHornClickListener(View.OnClickListener listener) {
        binding.chatTopLayout.getHornTab().setOnClickListener(listener);
    }

    public void setOnColorClickListener(View.OnClickListener listener) {
        binding.chatTopLayout.getColorTab().setOnClickListener(listener);
    }

    public void setOnHornShowClickListener(View.OnClickListener listener) {
        binding.rightIcon.setOnClickListener(listener);
    }
}
