/*
 * Declares, as an abstract FrameLayout, what a chat input bar must provide: access to its text
 * field, emoji icon, input text and current selections, plus setters for colours, horn count and
 * nickname. The listener setters and setSelectBarrage do nothing here and getLivChatTop returns
 * null, so a subclass overrides only those it supports.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.match.ChatTxtColor;
import com.talvitia.sports.baselib.data.match.LivePackData;

import java.util.List;

public abstract class ChatLayout extends FrameLayout {

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as the default style.
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract EditText getEditTextView();

    public abstract View getEmojiIconView();

    public abstract String getInputContent();

    public abstract int getInputType();

    public abstract void setTextColors(List<ChatTxtColor.ColorList> colorLists);

    public abstract void setHornCount(long count);

    public abstract LivePackData getSelectBarrage();

    public abstract void setNickName(String nickName);

    public abstract String getSelectChatColor();

    /**
     * No effect unless a subclass overrides it.
     */
    public void setSelectBarrage(LivePackData livePackData) {

    }

    /**
     * Null means no top layout, so callers must check for it.
     */
    public LiveChatTopLayout getLivChatTop() {
        return null;
    }

    public void setOnVipListener(OnClickListener onClickListener) {

    }

    public void setOnTextClickListener(OnClickListener onClickListener) {

    }

    public void setOnSendListener(OnClickListener onClickListener) {

    }

    public void setOnHornShowClickListener(OnClickListener onClickListener) {

    }

    public void setOnHornClickListener(OnClickListener onClickListener) {

    }

    public void setOnBarrageClickListener(OnClickListener onClickListener) {

    }

    public void setOnColorClickListener(OnClickListener onClickListener) {

    }
}
