/*
 * Full-screen dialog that hosts a caller-supplied chat input layout above an emoji panel and
 * switches between the soft keyboard and the emoji panel. initViews takes the edit text and the
 * emoji toggle view from chatLayout during onCreate, so they stay null until the first show.
 * Callers report keyboard changes through updatePanelHeight, which sizes the panel to the
 * keyboard, restores the remembered emoji height, or dismisses. Container size changes post
 * chatLayout's height on a LiveEventBus key suffixed with the context's hashCode, and dismiss
 * posts 0 on the same key. showInput and showInputWithNickname choose keyboard or emoji mode when
 * opening.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.EmojiDataProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import java.util.List;

public class LiveInputTextDialog extends Dialog {
    private LiveChatNewLayout chatLayout;
    private ViewGroup container;
    private EditText inputEditText;
    private View emojiToggleView;
    /**
     * Last keyboard state passed to updatePanelHeight. dismiss hides the keyboard only while this
     * is true.
     */
    private boolean keyboardOpen;
    /**
     * Set by dismiss so that the layout listener forgets its last height. The next show then posts
     * again even if the height is unchanged.
     */
    private boolean resetHeight;
    private EmojiLayout emojiLayout;
    /**
     * Starts at 100 px until the panel's measured height is read in initViews. dismiss restores
     * the panel to this height.
     */
    private int emojiPanelHeight = 100;
    private List<String> emoji = EmojiDataProvider.providerEmoji();
    private Context mActivity;

    /**
     * chatLayout is assigned here before onCreate runs, and initViews needs it to build the
     * dialog.
     */
    public LiveInputTextDialog(Activity activity,LiveChatNewLayout chatLayout) {
        this(activity, R.style.LiveInputTextDialog);
        this.chatLayout = chatLayout;
    }

    private InputMethodManager inputMethodManager;


    private void bindListeners() {
        container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            final Rect rect = new Rect();
            int keyboardHeight = 0;
            // Holds the last container height that was broadcast, and -1 means none yet. The value
            // lives in the anonymous listener, so it persists across layout passes.
            int _height = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (resetHeight) {
                    _height = -1;
                    resetHeight = false;
                }
                int newHeight = container.getHeight();
                // Repeated layout passes at the same height, or passes while the dialog is hidden,
                // post nothing. For example, a container going from 1200 to 900 posts once, and a
                // second pass at 900 is ignored.
                if (newHeight == _height || !LiveInputTextDialog.this.isShowing()) {
                    return;
                }
                _height = newHeight;
                // The posted value is chatLayout's height, not the container's. The hashCode
                // suffix limits delivery to listeners that were registered for the same context.
                LiveEventBus
                        .get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + mActivity.hashCode(), Integer.class)
                        .post(chatLayout.getHeight());

            }
        });

        emojiToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected toggle means emoji mode is on, so clicking returns to the keyboard;
                // otherwise the keyboard is hidden to reveal the emoji panel. The panel's height
                // changes only when updatePanelHeight is called.
                boolean selected = v.isSelected();
                v.setSelected(!selected);
                if (selected) {
                    inputEditText.requestFocus();
                    inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                } else {
                    inputEditText.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                }
            }
        });

        emojiLayout.setOnEmojiClickListener(emoji -> LiveInputTextDialog.this.insertEmoji(emoji));
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sends a backspace key to the EditText so its own delete handling runs,
                    // instead of removing characters by index.
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    inputEditText.dispatchKeyEvent(keyEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.findViewById(R.id.qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The keyboard is hidden here without checking keyboardOpen, because dismiss
                    // hides it only when that flag is set.
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initViews() {
        ViewGroup l = this.findViewById(R.id.ln);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        l.addView(chatLayout, lp);
        inputEditText = chatLayout.getEditTextView();
        emojiToggleView = chatLayout.getEmojiIconView();
        emojiLayout = this.findViewById(R.id.qu);
        // The post defers the read until after layout. Reading the height right away would give 0
        // before the first measure.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                emojiPanelHeight = emojiLayout.getHeight();

            }
        });
        container = this.findViewById(R.id.ey);
    }

    private void insertEmoji(String emoji) {
        // The emoji is inserted at the selection start. When a range is selected, the emoji goes
        // before it and the selected text is kept.
        int idx = inputEditText.getSelectionStart();
        Editable editable = inputEditText.getEditableText();
        if (editable != null) {
            editable.insert(idx, emoji);
        }
    }


    /**
     * Alpha 0 hides the panel but keeps its layout height, so the space under the input stays
     * reserved for the keyboard.
     */
    private void setEmojiToggleSelected(boolean selected) {
        emojiToggleView.setSelected(selected);
        if (selected) {
            emojiLayout.setAlpha(1);
        } else {
            emojiLayout.setAlpha(0);
        }
    }


    private void clearNickName() {
        if (chatLayout != null) {
            chatLayout.setNickName("");
        }
    }

    private void setNickName(String nickName) {
        if (chatLayout != null) {
            try {
                // The name gets an "@" prefix. Any exception from the layout is logged rather than
                // thrown.
                chatLayout.setNickName("@" + nickName);
            } catch (Exception e) {
                Logger.debug("justin2", "e:" + e.toString());
            }
        }
    }

    @Override
    public void dismiss() {
        // If the dialog was never created, the view fields are null. The exception is caught so
        // that super.dismiss and the height broadcast still run.
        try {
            if (keyboardOpen) {
                inputEditText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            inputEditText.setText("");
            keyboardOpen = false;
            // Puts the panel back to the emoji height so the next open does not start at the old
            // keyboard height.
            ViewGroup.LayoutParams lp = emojiLayout.getLayoutParams();
            lp.height = emojiPanelHeight;
            emojiLayout.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
        resetHeight = true;
        if (chatLayout != null) {
            chatLayout.setNickName("");
        }
        // Posting 0 tells listeners that the chat input no longer takes up any height.
        LiveEventBus
                .get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + mActivity.hashCode(), Integer.class)
                .post(0);
    }

    /**
     * Only portrait mode is handled. If the keyboard is shown at 800 px, the panel becomes an
     * invisible 800 px spacer and the toggle is cleared. If the keyboard is hidden while the
     * toggle is selected, the panel shows at emojiPanelHeight. If it is hidden with no toggle
     * selected, the dialog closes.
     */
    public void updatePanelHeight(int panelHeight, boolean isKeyboardShow) {
        if (emojiLayout == null) {
            return;
        }
        Resources res = mActivity.getResources();
        if (res == null || res.getConfiguration() == null) {
            return;
        }
        int orientation = res.getConfiguration().orientation;
        // In landscape or any other non-portrait orientation, the dialog is dismissed and the
        // reported height is ignored.
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            if(this.isShowing())
            {
                this.dismiss();
            }
            return;
        }
        keyboardOpen = isKeyboardShow;
        ViewGroup.LayoutParams lp = emojiLayout.getLayoutParams();

        if (keyboardOpen) {
            setEmojiToggleSelected(false);
            lp.height = panelHeight;
        } else {

            if (emojiToggleView.isSelected()) {
                setEmojiToggleSelected(true);
                lp.height = emojiPanelHeight;

            } else {
                if(this.isShowing())
                {
                    this.dismiss();
                }
            }
        }
        emojiLayout.setLayoutParams(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sb);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        //允许取消对话框
        this.setCancelable(true);
        inputMethodManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        initViews();
        bindListeners();
    }

    /**
     * The soft input mode is set before show so the window uses it when it opens. true opens
     * keyboard mode with the edit text focused. false hides the keyboard and selects the toggle so
     * the emoji panel is visible. Both paths clear any nickname.
     */
    public void showInput(boolean showInput) {
        if (this.getWindow() != null) {
            if (showInput) {
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
        this.show();
        if (showInput) {
            if (inputEditText != null) {
                inputEditText.requestFocus();
            }
        } else {
            if (inputEditText != null) {
                inputEditText.clearFocus();
            }
        }

        // This must come after show, because emojiToggleView and emojiLayout are assigned in
        // onCreate during the first show and are null before then.
        setEmojiToggleSelected(!showInput);
        clearNickName();
    }

    /**
     * Same flow as showInput, except the input is prefixed with "@" and the nickname instead of
     * being cleared.
     */
    public void showInputWithNickname(boolean showInput,String nickName) {
        if (this.getWindow() != null) {
            if (showInput) {
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
        this.show();
        if (showInput) {
            if (inputEditText != null) {
                inputEditText.requestFocus();
            }
        } else {
            if (inputEditText != null) {
                inputEditText.clearFocus();
            }
        }

        setEmojiToggleSelected(!showInput);
        setNickName(nickName);
    }

    /**
     * The context is used for resources, the input method service and the event bus key.
     */
    public LiveInputTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
    }
    @Override
    public void show() {
        super.show();
    }
}
