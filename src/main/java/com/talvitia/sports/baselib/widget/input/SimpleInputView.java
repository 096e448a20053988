/*
 * Chat input bar with an edit field, a send button and an emoji panel that takes the soft
 * keyboard's place. Construction inflates the layout, finds the views, registers listeners and
 * posts a step that reads the panel's height and subscribes to keyboard visibility changes.
 * Keyboard events resize and show or hide the panel, and the emoji button switches between panel
 * and keyboard. Sending reads the text with a resource pattern stripped, optionally clears the
 * field, and passes the text to the SendListener.
 */
package com.talvitia.sports.baselib.widget.input;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvitia.sports.baselib.utils.DensityUtils;

import com.talvitia.sports.base.KeyboardVisibilityObserver;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.chat.EmojiLayout;
import com.talvitia.sports.baselib.widget.chat.LiveChatEditText;

/**
 * 纯UI设计的一个聊天输入窗口
 */
public class SimpleInputView extends FrameLayout {
    /**
     * UI 组件
     */
    private LiveChatEditText inputEditText;
    private TextView         sendButton;
    private View             emojiToolbar;
    private View             emojiButton;
    private EmojiLayout      emojiLayout;
    private ViewGroup        emojiContainer;

    /**
     * 窗口状态
     */
    private boolean emojiPanelVisible = false;
    /**
     * Written on each portrait keyboard event; read only within that same handler.
     */
    private boolean keyboardShowing;
    private boolean clearOnSend       = true;

    /**
     * Placeholder panel height until onViewReady replaces it with the emoji layout's measured
     * height.
     */
    private int keyboardHeight        = 100;

    private InputMethodManager         imm;
    private SimpleInputView.SendListener sendListener;


    public interface SendListener {
        void onSend(String content);
    }


    public SimpleInputView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SimpleInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_simple_input, this, true);
        initViews(context);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {

            // Extra 6 dp added to the computed three-line height when capping the field.
            final int extraPadding = DensityUtils.dp2px(AppUtils.getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Keeps send disabled whenever the field is empty, including right after
                // clearInput.
                sendButton.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));
                // Past three lines the field's max height is fixed to the height of three lines,
                // so it scrolls instead of growing.
                if (inputEditText.getLineCount() > 3) {
                    /*计算3行的高度*/
                    int params = measureInputHeight(inputEditText) + extraPadding;
                    /*当前最大高度与3行高度不一致时才重新设置*/
                    if (inputEditText.getMaxHeight() != params) {
                        inputEditText.setMaxHeight(params);
                    }
                }
            }
        });

        sendButton.setOnClickListener(this::onSendClicked);
        emojiToolbar.setOnClickListener(this::onCloseClicked);
        emojiButton.setOnClickListener(this::onEmojiToggled);
        emojiLayout.setOnEmojiClickListener(this::onEmojiInserted);
        emojiLayout.setOnEmojiDeleteClickListener(this::onEmojiDeleteClicked);
    }

    /**
     * 计算最多3行文字的高度（含内边距）
     */
    private int measureInputHeight(TextView textView) {
        Layout layout;
        int paddingTop, paddingBottom, lineCount;
        lineCount = textView.getLineCount();
        if (lineCount < 4) {
            layout = textView.getLayout();
            return layout.getLineTop(lineCount)
                    + (paddingTop = textView.getCompoundPaddingTop())
                    + (paddingBottom = textView.getCompoundPaddingBottom());
        }
        layout = textView.getLayout();
        // Height of the last three lines: with 5 lines of 40 px each, getLineTop(5) is 200 and
        // getLineTop(2) is 80, giving 120 plus the top and bottom compound padding.
        return (layout.getLineTop(lineCount) - layout.getLineTop(lineCount - 3))
                + (paddingTop = textView.getCompoundPaddingTop())
                + (paddingBottom = textView.getCompoundPaddingBottom());
    }

    /*SEND按钮*/
    private void onSendClicked(View view) {
        // Disabled first so a second tap cannot resend before the field is cleared.
        sendButton.setEnabled(false);

        // Content is read before clearInput so the listener receives the typed text rather than an
        // empty string.
        String content = getInputContent();
        if (clearOnSend) {
            clearInput();
        }

        if (sendListener != null) {
	        sendListener.onSend(content);
        }
    }

    /*关闭键盘和表情面板*/
    private void onCloseClicked(View v) {
        imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        hideEmojiPanel();
        if (TextUtils.isEmpty(getInputContent())) {
            // The whole bar is hidden only when nothing has been typed; otherwise it stays
            // visible.
            setVisibility(GONE);
        }
    }

    /**
     * Emoji按钮
     */
    private void onEmojiToggled(View v) {
        // The state before toggling decides the branch: unselected opens the panel, selected hands
        // back to the keyboard.
        boolean selected = v.isSelected();
        v.setSelected(!selected);

        if (!selected) {
            Log.e("SimpleInputView", "ivEmoji.setOnClickListener: v.isSelected = " + !selected);
            final ViewGroup.LayoutParams params = emojiLayout.getLayoutParams();
            setEmojiButtonSelected(true);
            // Panel height takes the stored keyboardHeight so the panel fills the keyboard's
            // space.
            params.height = keyboardHeight;
            emojiPanelVisible = true;
            emojiLayout.setVisibility(View.VISIBLE);
            emojiToolbar.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);

            inputEditText.clearFocus();
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        } else {
            inputEditText.requestFocus();
            // Showing the keyboard here relies on the keyboard change callback to restyle and
            // resize the panel.
            imm.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * EmojiLayout选择表情
     */
    private void onEmojiInserted(String emoji) {
        final int startIndex = inputEditText.getSelectionStart();
        Editable editable = inputEditText.getEditableText();
        if (null != editable) {
            // Inserts at the cursor rather than appending at the end.
            editable.insert(startIndex, emoji);
        }
    }

    /**
     * EmojiLayout DELETE
     */
    private void onEmojiDeleteClicked(View v) {
        try {
            KeyEvent downKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            // Sends a delete key press so the field removes a character just as the keyboard's
            // delete key would.
            inputEditText.dispatchKeyEvent(downKeyEvent);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /*设置为表情按钮被选中后的样式*/
    private void setEmojiButtonSelected(boolean b) {
        emojiButton.setSelected(b);
        if (b) {
            /*将emoji的布局透明度设置为1*/
            emojiLayout.setAlpha(1f);
        } else {
            /*将emoji的布局透明度设置为0*/
            emojiLayout.setAlpha(0f);
        }
    }

    /*获取键盘高度*/
    private void onViewReady(Context context) {
        // Keyboard changes are observed only when the context is an AppCompatActivity; otherwise
        // the panel never reacts to the keyboard.
        if (context instanceof AppCompatActivity) {
            /*键盘改变的监听*/
            KeyboardVisibilityObserver observer = new KeyboardVisibilityObserver((AppCompatActivity) context);
            observer.addKeyBoardChangeListener(this::onKeyboardChanged);
        }
        /*拿到emoji里面的高度*/
        keyboardHeight = emojiLayout.getHeight();

        hideEmojiPanel();
    }

    private void onKeyboardChanged(boolean shown, int keyboardHeight) {
        // Only swaps the argument order for applyKeyboardChange.
        applyKeyboardChange(keyboardHeight,shown);
    }

    private void applyKeyboardChange(int keyboardHeight, boolean shown) {
        if (emojiLayout == null) {
            return;
        }
        Resources res = getContext().getResources();
        if (res == null || res.getConfiguration() == null) {
            return;
        }
        //非竖屏时只隐藏表情面板，不处理键盘的打开和关闭
        if (res.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (emojiPanelVisible) {
                hideEmojiPanel();
            }
            return;
        }
        /*拿到键盘状态*/
        keyboardShowing = shown;
        /*拿到emoji的layout，设置他的高度*/
        final ViewGroup.LayoutParams params = emojiLayout.getLayoutParams();
        /*键盘状态*/
        if (keyboardShowing) {
            /*键盘展开的时候，不需要选择emoji按钮，且高度为keyboardHeight*/
            setEmojiButtonSelected(false);
            // Uses the height reported by the event, not the stored field; with alpha at 0 the
            // panel is an invisible spacer the keyboard's height.
            params.height = keyboardHeight;
            emojiPanelVisible = true;
            emojiLayout.setVisibility(VISIBLE);
            emojiToolbar.setVisibility(VISIBLE);
        } else {
            Log.e("SimpleInputView", "processKeyboardChangedEvent: ivEmoji.isSelected() = " + emojiButton.isSelected());
            if (emojiButton.isSelected()) {
                /*如果键盘关闭了，且选中emoji按钮，则高度为保存的keyboardHeight*/
                setEmojiButtonSelected(true);
                // Uses the stored field, which is never updated from keyboard events, so the
                // opened panel keeps the height read in onViewReady.
                params.height = this.keyboardHeight;
            } else {
                if (emojiPanelVisible) {
                    hideEmojiPanel();
                    if (TextUtils.isEmpty(getInputContent())) {
                        /*如果输入框内容为空*/
                        setVisibility(GONE);
                    }
                }
            }
        }
        // Applied once at the end so both branches' height changes take effect.
        emojiLayout.setLayoutParams(params);
    }

    /*初始化控件*/
    private void initViews(@NonNull Context context) {
        inputEditText = findViewById(R.id.input_edit_text);
        emojiButton = findViewById(R.id.emoji_button);
        emojiLayout = findViewById(R.id.emoji_layout);
        emojiContainer = findViewById(R.id.emoji_container);
        emojiToolbar = findViewById(R.id.emoji_toolbar);
        sendButton = findViewById(R.id.send_button);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Posted so the height of the emoji layout is read later rather than during construction.
        post(() -> onViewReady(context));
        initListeners();
    }

    /**
     * 获取输入文本
     */
    public String getInputContent() {
        try {
            // The resource string is used as a regular expression, so every match is removed; any
            // exception yields an empty string.
            return inputEditText.getContentText().replaceAll(getContext().getString(R.string.input_strip_text), "");
        } catch (Exception e) {
            Log.e("SimpleInputView", "getInputContent: ", e);
            return "";
        }
    }


    /**
     * When false, sending leaves the typed text in the field.
     */
    public void setClearNow(boolean isClear) {
        this.clearOnSend = isClear;
    }

    public void setOnSendListener(SendListener onSendListener) {
        this.sendListener = onSendListener;
    }

    public void clearInput() {
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }

    public void hideEmojiPanel() {
        // The emoji button's selected state is left unchanged.
        emojiPanelVisible = false;
        emojiLayout.setVisibility(GONE);
        emojiToolbar.setVisibility(GONE);
    }


    public void showInput() {
        // Makes the panel visible but leaves its alpha as is, then focuses the field and forces
        // the keyboard open.
        emojiPanelVisible = true;
        emojiLayout.setVisibility(VISIBLE);
        emojiToolbar.setVisibility(VISIBLE);
        inputEditText.requestFocus();
        imm.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
    }

}
