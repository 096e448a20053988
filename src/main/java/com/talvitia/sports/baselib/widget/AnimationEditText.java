/*
 * A labelled text input: a small label above the field slides up and fades in once text is
 * entered, and slides down and fades out when the text is cleared. The constructor reads the XML
 * attributes, inflates the child views, applies the attributes to the inner field and then
 * installs focus and text listeners. One text watcher drives the label animation, switches text
 * size and typeface between empty and filled states, and can reformat the text into
 * space-separated groups. The outside text watcher and focus listener are stored in fields and
 * read when each event fires, so they can be set at any time after construction.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatRelativeLayout;
import com.talvitia.sports.baselib.R;

public class AnimationEditText extends SkinCompatRelativeLayout {
    private TextView hintView;
    private CommonEditText editText;
    private int hintColor;
    private int hintTopColor;
    private float height;
    private CharSequence hint;
    private int paddingTop;
    private int inputType;
    private int gravity;
    private int maxLines;
    private boolean showDelete;
    /**
     * When grouping is on, this counts only the characters the user may type; the length filter
     * adds room for the inserted spaces.
     */
    private int maxLength;
    private int spaceLength;
    /**
     * Grouping is on only when this is false; true leaves the text exactly as typed.
     */
    private boolean hasSpace;
    /**
     * Controls whether the label above the field is animated at all.
     */
    private boolean hasTopHints;
    private float editTextHintSize;
    private float hintSize;
    private float textSize;
    /**
     * Applied only while the field holds non-blank text; an empty field goes back to the default
     * typeface.
     */
    private Typeface typeface = null;
    private String digits;

    public AnimationEditText(Context context) {
        this(context, null);
    }

    public AnimationEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated and both child views are bound here, before the attributes are read,
     * because applyEditTextSettings and setupListeners use them next.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimationEditText);
        LayoutInflater.from(context).inflate(R.layout.z6, this);
        hintView = findViewById(R.id.sp);
        editText = findViewById(R.id.st);
        hint = typedArray.getString(R.styleable.AnimationEditText_android_hint);
        digits = typedArray.getString(R.styleable.AnimationEditText_android_digits);
        hintColor = typedArray.getColor(R.styleable.AnimationEditText_android_textColorHint, 0xFF959DB0);
        hintTopColor = typedArray.getColor(R.styleable.AnimationEditText_hintTopColor, 0xFF959DB0);
        height = typedArray.getDimension(R.styleable.AnimationEditText_android_height, getResources().getDimension(R.dimen.dp_68));
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.AnimationEditText_android_paddingTop, (int) getResources().getDimension(R.dimen.dp_32));
        inputType = typedArray.getInteger(R.styleable.AnimationEditText_android_inputType, InputType.TYPE_NULL);
        gravity = typedArray.getInteger(R.styleable.AnimationEditText_android_gravity, Gravity.CENTER);
        maxLines = typedArray.getInteger(R.styleable.AnimationEditText_android_maxLines, 1);
        showDelete = typedArray.getBoolean(R.styleable.AnimationEditText_show_delete, false);
        maxLength = typedArray.getInteger(R.styleable.AnimationEditText_android_maxLength, 15);
        spaceLength = typedArray.getInteger(R.styleable.AnimationEditText_space_length, 4);
        hasSpace = typedArray.getBoolean(R.styleable.AnimationEditText_has_space, true);
        hasTopHints = typedArray.getBoolean(R.styleable.AnimationEditText_hasTopHints, true);
        textSize = typedArray.getDimension(R.styleable.AnimationEditText_editTextSize, getResources().getDimension(R.dimen.sp_16));
        editTextHintSize = typedArray.getDimension(R.styleable.AnimationEditText_editTextHintSize, getResources().getDimension(R.dimen.sp_16));
        hintSize = typedArray.getDimension(R.styleable.AnimationEditText_hintSize, getResources().getDimension(R.dimen.sp_10));
        // The TypedArray is released only after every attribute has been read.
        typedArray.recycle();
    }

    private void applyEditTextSettings() {
        hintView.setTextColor(hintTopColor);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        editText.setInputType(inputType);
        editText.setHintTextColor(hintColor);
        editText.setMaxLines(maxLines);
        // Extra room for the inserted spaces, e.g. maxLength 15 and spaceLength 4 give 15 / 4 = 3,
        // so the filter allows 18 characters, which fits "1234 5678 9012 345".
        int spaceCount = !hasSpace ? maxLength / spaceLength : 0;
        InputFilter[] contentFilters = {new InputFilter.LengthFilter(maxLength + spaceCount)};
        editText.setFilters(contentFilters);
        // Passing false applies the hint text size, since the field starts empty.
        setEditTextHintSize(false);
        editText.setDelete(showDelete);
        if (!TextUtils.isEmpty(digits)) {
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }

    private void init() {
    }

    public String getText() {
        // Every space is removed, so grouped input comes back as the bare characters, e.g. "1234
        // 5678" returns "12345678".
        return editText.getText().toString().replaceAll(" ", "");
    }

    public void setText(String text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    /**
     * Outside watcher; the internal watcher forwards each callback to it.
     */
    private TextWatcher textWatcher;

    public void setTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    public void setInputTypeFace(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Slides the label down by its own height while fading it out over 300 ms.
     */
    private void hideWithAnimation(final TextView view) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setRepeatMode(Animation.REVERSE);
        animationSet.setDuration(300);
        view.startAnimation(animationSet);
        // The timer matches the animation length, so the label is cleared and hidden only once the
        // fade has finished.
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // If text was typed again during the fade, the label is kept; clearing its text is
                // what lets the show branch in afterTextChanged run again later.
                if (editText.getText().toString().trim().length() != 0) {
                    return;
                }
                view.setText("");
                view.setVisibility(GONE);
            }
        }.start();
    }

    /**
     * The view is made visible first so the slide up from one own height below and the fade in can
     * be seen.
     */
    private void showWithAnimation(final TextView view) {
        view.setVisibility(VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300);
        view.startAnimation(animationSet);
    }

    /**
     * Uses the text size only when the field has text and that size differs from the hint size;
     * otherwise the hint size is used. The hint is set again on each call.
     */
    private void setEditTextHintSize(boolean hasing) {
        if (textSize != editTextHintSize && hasing) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextHintSize);
        }
        editText.setHint(hint);
    }


    private OnFocusChangeListener focusChangeListener;

    public void setOnEditTextFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    private void setupListeners() {
        // Any listener already on the inner field is captured once and still called ahead of the
        // outside listener.
        final OnFocusChangeListener l = editText.getOnFocusChangeListener();
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (l != null) {
                    l.onFocusChange(v, hasFocus);
                }
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        // One watcher handles both the label animation and the optional grouping; the fields below
        // keep state from one edit to the next.
        editText.addTextChangedListener(new TextWatcher() {
            int beforeLength = 0;
            int afterLength = 0;
            boolean isChanged = false;
            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            // Number of spaces in the text before the edit, used to shift the cursor after the
            // spaces are inserted again.
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The buffer is cleared here so onTextChanged can fill it with the text as it is
                // after the edit.
                if (!hasSpace) {
                    beforeLength = s.length();
                    if (buffer.length() > 0) {
                        buffer.delete(0, buffer.length());
                    }
                    konggeNumberB = 0;
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == ' ') {
                            konggeNumberB++;
                        }
                    }
                }
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!hasSpace) {
                    afterLength = s.length();
                    buffer.append(s.toString());
                    // Skips reformatting when the length did not change, when the text is too
                    // short to need a space (with spaceLength 4, lengths up to 3), or when this
                    // call comes from the setText in afterTextChanged, which clears the flag so
                    // the nested afterTextChanged returns early.
                    if (afterLength == beforeLength || afterLength <= spaceLength - 1 || isChanged) {
                        isChanged = false;
                        return;
                    }
                    // Marks that afterTextChanged should rebuild the grouped text.
                    isChanged = true;
                }
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
                // Trimmed length, so text made only of spaces counts as empty for the label,
                // typeface and size.
                int valueLength = s.toString().trim().length();
                if (hasTopHints) {
                    if (valueLength == 0) {
                        hideWithAnimation(hintView);
                    } else {
                        // The label is animated in only when it is blank, so typing more
                        // characters does not replay the animation.
                        if (TextUtils.isEmpty(hintView.getText())) {
                            // hint may be null when no hint attribute is set; setText accepts null.
                            hintView.setText(hint);
                            showWithAnimation(hintView);
                        }
                    }
                }
                editText.setTypeface(valueLength == 0 ? null : typeface);
                setEditTextHintSize(valueLength != 0);
                // Leaves when no reformatting is pending or grouping is off.
                if (!isChanged || hasSpace) {
                    return;
                }
                // Cursor position before reformatting, moved later by the number of spaces added.
                location = editText.getSelectionEnd();
                int index = 0;
                // All spaces are removed first so the groups are rebuilt from scratch whatever the
                // user deleted or pasted.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }
                int konggeNumberC = 0;
                // A space goes in at index spaceLength + spaceLength * k + k for the k-th space.
                // The bound is read again after each insert, e.g. "123456789" with spaceLength 4
                // gets spaces at 4 and 9, giving "1234 5678 9".
                for (int i = 0; i < buffer.length(); i++) {
                    if (i == spaceLength + spaceLength * konggeNumberC + konggeNumberC) {
                        buffer.insert(i, ' ');
                        konggeNumberC++;
                    }
                }
                // Typing "12345" after "1234" adds one space, so a cursor at 5 moves to 6, after
                // the new character.
                if (konggeNumberC > konggeNumberB) {
                    location += (konggeNumberC - konggeNumberB);
                }
                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // Keeps the cursor inside the rebuilt text.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }
                // setText calls this watcher again; since isChanged is still true, the nested
                // onTextChanged clears it and returns.
                editText.setText(str);
                Editable etable = editText.getText();
                Selection.setSelection(etable, location);
                // Resets the flag so the next user edit is checked again.
                isChanged = false;
            }
        });
    }

    public void setSelection(int length) {
        // Ignored when the position is beyond the current text; otherwise the cursor is moved and
        // the field takes focus.
        if (editText != null && editText.getText().length() >= length) {
            editText.setSelection(length);
            editText.setFocusable(true);
            editText.requestFocus();
        }
    }

    /**
     * The order matters: attributes and child views first, then settings that use them, then the
     * listeners, so applying the settings does not trigger the watcher.
     */
    public AnimationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        applyEditTextSettings();
        setupListeners();
        init();
    }
}
