/*
 * InputFilter that caps the text at maxLength UTF-16 chars by trimming or rejecting new input. It
 * never splits a surrogate pair. A length-limit toast appears once per run of rejected edits, and
 * any accepted edit resets that state.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.text.InputFilter;
import android.text.Spanned;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class MaxLengthInputFilter implements InputFilter {
    private final int maxLength;
    private boolean toastShown;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left after the replaced range is removed. For example, maxLength 10,
        // dest length 8 and one char being replaced give keep = 10 - (8 - 1) = 3.
        int keep = maxLength - (dest.length() - (dend - dstart));

        if (keep <= 0) {
            if (!toastShown) {
                ToastUtils.show("您输入的文字已达上限！");
                toastShown = true;
            }
            // An empty result rejects the input. The toastShown flag keeps repeated rejections
            // from showing the toast again.
            return "";
        } else if (keep >= end - start) {
            toastShown = false;
            // Returning null accepts the source unchanged.
            return null;
        } else {
            toastShown = false;
            // For example, keep 3 and source "ab" followed by an emoji (4 chars) give newEnd 3.
            // The char at index 2 is a high surrogate, so the result is cut to "ab".
            int newEnd = start + keep;

            // 防止截断 emoji/代理对
            if (Character.isHighSurrogate(source.charAt(newEnd - 1))) {
                newEnd--;
                if (newEnd == start) {
                    return "";
                }
            }
            return source.subSequence(start, newEnd);
        }
    }

    /**
     * Lets callers reset or suppress the next limit toast.
     */
    public void setToastShown(boolean shown) {
        this.toastShown = shown;
    }
}
