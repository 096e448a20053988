/*
 * An edit text that keeps the prefix given to setFixedText from being deleted or edited before.
 * The delete key is swallowed while the caret is inside the prefix or at its end. Any selection
 * that starts inside the prefix is moved out of it. getContentText returns only what follows the
 * prefix.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText;

public class LiveChatEditText extends SkinCompatEditText {

    private SpannableStringBuilder fixedText = new SpannableStringBuilder();

    public LiveChatEditText(Context context) {
        super(context);
    }

    /**
     * A null prefix counts as length 0, so the field then behaves like a plain edit text.
     */
    private int getFixLen() {
        return fixedText != null ? fixedText.length() : 0;
    }

    /**
     * Example with a five-character prefix: a caret at 5 returns false and a caret at 6 returns
     * true. A range starting at 5 returns true, because only characters from index 5 on would be
     * removed.
     */
    private boolean isDelete() {
        if (getSelectionStart() == getSelectionEnd()) {
            if (getSelectionStart() <= getFixLen()) {
                return false;
            }
        } else {
            if (getSelectionStart() < getFixLen()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (!isDelete()) {
                // Returns true here, which consumes the key so the prefix is not erased.
                return !isDelete();
            }
        }
        return super.dispatchKeyEvent(event);

    }

    public String getContentText() {
        // Trims the whole text, drops the first getFixLen characters, then trims again. For
        // example, "@Tom hi " with a prefix of length 5 gives "hi". A text no longer than the
        // prefix gives "".
        String all = getText().toString().trim();
        if (all.length() > getFixLen()) {
            return all.substring(getFixLen()).trim();
        }
        return "";
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        try {
            if (getSelectionStart() < getFixLen()) {
                CharSequence cs = getText();
                if (null != cs) {
                    int txtLen = cs.length();
                    // When the text is no longer than the prefix, the caret goes to the end.
                    // Otherwise it goes to the first character after the prefix; for example, with
                    // a prefix of 5 and a text of 12, it moves to 5.
                    if (txtLen <= getFixLen()) {
                        setSelection(txtLen);
                    } else {
                        setSelection(getFixLen());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LiveChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFixedText(SpannableStringBuilder text) {
        this.fixedText = text;
    }
}
