/*
 * Presents a CharSequence as asterisks of the same length, so "abc" reads as "***". subSequence
 * wraps the slice, so substrings stay masked and keep their correct length.
 */
package com.talvitia.sports.baselib.widget;

public class MaskedCharSequence implements CharSequence {
    private CharSequence text;

    public MaskedCharSequence(CharSequence text) {
        this.text = text;
    }

    @Override
    public char charAt(int index) {
        return '*';
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new MaskedCharSequence(text.subSequence(start, end));
    }
}
