/*
 * Adapts the inherited chat bar for a live room. It switches between an input area and a
 * nickname/emoji area, depending on whether the keyboard or emoji panel is open and whether
 * anything has been typed. It shows or hides the colour list along with them. initInputHint sets
 * the field up for a logged-in user, or turns it into a non-focusable prompt that opens login when
 * tapped. The gift and VIP click setters also reset which area is shown.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.manager.UserSession;

public class LiveChatLayout extends MatchChatLayout {


    public LiveChatLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Visibility is recalculated 200 ms after a keyboard or emoji change is reported.
     * isKeyboardShown and isEmojiShown are read as they stand at that moment.
     */
    private void scheduleVisibilityUpdate() {
        postDelayed(this::updateButtonVisibility, 200);
    }

    private void updateButtonVisibility() {
        // The input area is shown while the keyboard or the emoji panel is open. Once both are
        // closed, typed content keeps the input area shown, and an empty field brings back the
        // nickname and emoji areas.
        if (isKeyboardShown() || isEmojiShown()) {
            inputContainer.setVisibility(View.VISIBLE);
            nickContainer.setVisibility(View.GONE);
            emojiContainer.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(getInputContent())) {
                inputContainer.setVisibility(View.GONE);
                nickContainer.setVisibility(View.VISIBLE);
                emojiContainer.setVisibility(View.VISIBLE);
            } else {
                inputContainer.setVisibility(View.VISIBLE);
                nickContainer.setVisibility(View.GONE);
                emojiContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onEmojiPanelChanged(boolean visible) {
        super.onEmojiPanelChanged(visible);
        scheduleVisibilityUpdate();
        if (visible) {
            showColorList();
        } else {
            // The colour list stays visible while either panel is open. It is hidden only when the
            // emoji panel closes while the keyboard is also closed.
            if (!isKeyboardShown()) {
                hideColorList();
            }
        }
    }

    @Override
    protected void onKeyboardVisibilityChanged(boolean visible) {
        super.onKeyboardVisibilityChanged(visible);
        scheduleVisibilityUpdate();
        if (visible) {
            showColorList();
        } else {
            // The mirror case of the rule above: the list is hidden only when the keyboard closes
            // while the emoji panel is also closed.
            if (!isEmojiShown()) {
                hideColorList();
            }
        }
    }

    /**
     * 初始化界面
     */
    public void initInputHint() {
        // UserSession.getUserInfo is checked on each call, so calling this again after login or
        // logout switches between the two setups.
        if (UserSession.getUserInfo() != null) {
            inputEditText.setText("");
            inputEditText.setHint("说点有爱的评论~");
            applySelectedColor();
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            inputEditText.setHint("");

            SpannableString spannableHint = new SpannableString(getContext().getString(R.string.ei));
            // The first two characters are coloured and underlined, and the rest are grey. The
            // string resource must be at least two characters long, or setSpan throws.
            spannableHint.setSpan(new ForegroundColorSpan(Color.parseColor("#dead5b")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableHint.setSpan(new UnderlineSpan(), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableHint.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 2, spannableHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The prompt is set as the field's text, not its hint. The field is made non-focusable
            // so that the prompt cannot be edited.
            inputEditText.setText(spannableHint);
            inputEditText.setGravity(Gravity.CENTER);
            inputEditText.setFocusable(false);
            inputEditText.setFocusableInTouchMode(false);
        }
        // The same listener is installed in both cases, but it acts only while no user is logged
        // in. getContext() is cast to Activity, and 3000 is the request code for the result.
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.getUserInfo() == null && getContext() != null) {
                    ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation((Activity) getContext(), 3000);
                }
            }
        });
    }


    /**
     * 获取当前选中的字体颜色
     */
    public String getCurrentSeletColor() {
        // Returns "" when no colour has been selected.
        if (selectedColor != null) {
            return selectedColor.getValue(); //返回聊天内容设置字体时的颜色的值
        }
        return "";
    }

    /**
     * 设置礼物按钮的点击监听事件
     */
    public void setOnGiftBtClickListener(OnClickListener listener) {
        if (giftIcon != null) {
            giftIcon.setOnClickListener(listener);
        }
        // Besides setting the listener, this switches the bar to the nickname state by hiding the
        // input area, even when giftIcon is null.
        inputContainer.setVisibility(View.GONE);
        nickContainer.setVisibility(View.VISIBLE);
    }

    public void setOnVipBtnClickListener(OnClickListener listener) {
        if (emojiContainer != null) {
            emojiContainer.setOnClickListener(listener);
            // The container is shown only when it exists. The input area is hidden either way.
            emojiContainer.setVisibility(View.VISIBLE);
        }
        inputContainer.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initInputHint();
        // This layout hides the report icon when it exists.
        if (reportIcon != null) {
            reportIcon.setVisibility(GONE);
        }
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
