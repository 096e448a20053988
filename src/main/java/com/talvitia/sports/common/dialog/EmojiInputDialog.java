/*
 * Landscape text-entry dialog where the user types a message or picks emoji from a panel that
 * takes the soft keyboard's place. onCreate wires the views. A KeyboardVisibilityObserver then
 * feeds onKeyboardChanged, which switches between keyboard mode and emoji mode through
 * setEmojiMode and resizes the panel to the last keyboard height. sendText checks the login state
 * and hands the trimmed text to the TextSendListener after dismissing. dismiss resets the text,
 * the stored keyboard height and the panel height, so the next show starts from the same state.
 * The context must be an AppCompatActivity, because onCreate casts it for the observer.
 */
package com.talvitia.sports.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.base.KeyboardVisibilityObserver;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.EmojiDataProvider;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.baselib.widget.chat.LandscapeEmojiItemAdapter;
import com.talvitia.sports.baselib.widget.chat.LandscapeEmojiLayout;
import com.talvitia.sports.common.manager.UserSession;

import java.util.List;

public class EmojiInputDialog extends Dialog {

    private Context context;
    private List<String> emojiList;
    /**
     * Last height reported to onKeyboardChanged. That method reads the previous value before
     * overwriting it, and dismiss resets it to 0.
     */
    private int keyboardHeight = 0;
    private EmojiInputDialog.TextSendListener textSendListener;
    private EditText inputField;
    private ImageView emojiToggle;
    private TextView sendButton;
    private InputMethodManager inputMethodManager;
    private ViewGroup rootLayout;
    /**
     * Placeholder height until the post below measures the panel. After that it is the height the
     * panel returns to when the dialog is dismissed.
     */
    private int emojiLayoutHeight = 100;
    private LandscapeEmojiLayout emojiLayout;
    /**
     * Set by onKeyboardChanged to whether the keyboard was last reported visible. setEmojiMode
     * receives its negation, and dismiss hides the keyboard only when it is true.
     */
    private boolean emojiVisible;

    public EmojiInputDialog(Context context) {
        this(context, R.style.InputTextDialog);
    }

    public EmojiInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Loaded once per dialog. endWithEmoji matches the last two characters before the cursor
        // against these entries when deleting.
        emojiList = EmojiDataProvider.providerEmoji();
    }

    public void setOnTextSendListener(EmojiInputDialog.TextSendListener listener) {
        textSendListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talvitia.sports.baselib.R.layout.s5);
        // Orientation is forced to landscape only when the dialog's context is an Activity; any
        // other context skips this.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT; // 全屏
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The keyboard is requested whenever the window gains focus. showWithInput sets this mode
        // again on each call.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCancelable(true);

        findViewById(com.talvitia.sports.baselib.R.id.qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Hides the keyboard before clearing the text and dismissing. Any exception is
                    // printed rather than thrown.
                    inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(),0);
                    inputField.setText("");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        inputField = findViewById(com.talvitia.sports.baselib.R.id.pq);
        inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        emojiToggle = findViewById(com.talvitia.sports.baselib.R.id.p1);
        sendButton = findViewById(com.talvitia.sports.baselib.R.id.pm);
        emojiLayout = findViewById(com.talvitia.sports.baselib.R.id.qu);


        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                emojiLayoutHeight = emojiLayout.getHeight();
            }
        });

        rootLayout = findViewById(com.talvitia.sports.baselib.R.id.ey);
        // Assigned before any click can run, so every listener below can use it even though some
        // are registered earlier.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, or an Enter key-down, closes the dialog when the field has text, without
                // calling sendText; dismiss then clears the text. An empty field shows a toast
                // instead. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN)
                ) {

                    if (inputField.getText().length() > 0) {

                        inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
                        dismiss();
                    } else {
                        Toast.makeText(context, context.getString(com.talvitia.sports.baselib.R.string.q0), Toast.LENGTH_SHORT).show();
                    }

                    return true;
                }
                // The Send action goes through sendText, including its login check. Returning
                // false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();

                    return false;
                }
                return false;

            }
        });

        inputField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only logs. Returning false lets every key reach the EditText unchanged.
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        LinearLayout bottomBlankArea = (LinearLayout) findViewById(com.talvitia.sports.baselib.R.id.pl);

        // The cast requires the dialog's context to be an AppCompatActivity; any other context
        // throws ClassCastException here. Each reported change is routed to onKeyboardChanged.
        KeyboardVisibilityObserver observer = new KeyboardVisibilityObserver((AppCompatActivity) context);
        observer.addKeyBoardChangeListener((isVisible, keyboardHeight) -> {
            EmojiInputDialog.this.onKeyboardChanged(isVisible, keyboardHeight);
        });

        bottomBlankArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
                dismiss();
            }
        });

        emojiToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's selected state is set only by setEmojiMode, not by this click.
                // Unselected means keyboard mode: hiding the keyboard makes the observer report a
                // small height, and onKeyboardChanged then switches to emoji mode. Selected means
                // emoji mode: focusing and forcing the keyboard lets the observer switch back.
                if (!v.isSelected()) {
                    inputField.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
                } else {
                    inputField.requestFocus();
                    inputMethodManager.showSoftInput(inputField, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        emojiLayout.setOnEmojiClickListener(new LandscapeEmojiItemAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(String emojiCode) {

                // Inserts at the selection start, so selected text is kept and the code goes
                // before it.
                int currentPosition = inputField.getSelectionStart();
                Editable etext = inputField.getEditableText();
                if (etext != null) {
                    etext.insert(currentPosition, emojiCode);
                }
            }
        });

        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Removes two characters before the cursor when they form one emojiList entry,
                    // otherwise one. Example: "ab" followed by a two-character entry, with the
                    // cursor at 4, deletes indices 2 to 4 and leaves "ab". Exceptions from delete,
                    // such as with the cursor at 0, are caught and printed.
                    int currentPosition = inputField.getSelectionStart();
                    Editable etext = inputField.getEditableText();
                    if (etext != null) {
                        String endStr = TextTruncateUtils.truncate(etext.toString(), currentPosition);
                        if (endWithEmoji(endStr)) {
                            etext.delete(currentPosition - 2, currentPosition);
                        } else {
                            etext.delete(currentPosition - 1, currentPosition);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }


    /**
     * Returns whether the last two characters of text are an entry of emojiList. For null text, or
     * text shorter than two characters, the substring call throws and the method returns false.
     */
    private boolean endWithEmoji(String text) {
        try {
            String endStr = TextUtils.substring(text, text.length() - 2, text.length());
            return emojiList.contains(endStr);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A height above 10 counts as visible; the visible flag is not used. Work happens only on a
     * change of state. Example: heights 0, 800, 0 arrive. The first keeps the state false and
     * stores 0. The second switches to keyboard mode and sizes the panel to 800. The third
     * switches to emoji mode and sizes the panel to the stored 800.
     */
    private void onKeyboardChanged(boolean visible, int keyboardHeight) {
        boolean keyboardVisible = keyboardHeight > 10;
        if (keyboardVisible != this.emojiVisible) {
            this.emojiVisible = keyboardVisible;
            setEmojiMode(!keyboardVisible);

            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            if (keyboardVisible) {
                layoutParams.height = keyboardHeight;
            } else {
                // This is still the previous report, because the field is updated only after this
                // block. The panel therefore fills the space the keyboard left, not the near-zero
                // current height.
                layoutParams.height = this.keyboardHeight;
            }
            emojiLayout.setLayoutParams(layoutParams);

        }

        this.keyboardHeight = keyboardHeight;
    }

    /**
     * A selected toggle marks emoji mode. The panel is hidden by alpha rather than visibility, so
     * it keeps its layout space while the keyboard is up.
     */
    private void setEmojiMode(boolean isEmojiMode) {
        emojiToggle.setSelected(isEmojiMode);

        if (isEmojiMode) {
            emojiLayout.setAlpha(1.0f);
        } else {
            emojiLayout.setAlpha(0.0f);
        }
    }

    /**
     * Receives the trimmed, non-empty message. sendText calls it after the dialog is dismissed.
     */
    public interface TextSendListener {
        void onTextSend(String text);
    }


    /**
     * A logged-out user is routed to the login screen through ARouter and the text is kept.
     * Otherwise the trimmed text must be non-empty, and whitespace-only input shows a long toast.
     * On success the field is cleared and the dialog dismissed before the listener runs. The final
     * setText(null) clears the field on both non-login paths.
     */
    private void sendText() {
        if (!UserSession.isLoggedIn()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            return;
        }

        String text = inputField.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {

            inputMethodManager.showSoftInput(inputField, InputMethodManager.SHOW_FORCED);
            inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
            inputField.setText("");

            dismiss();

            if (textSendListener != null) {
                textSendListener.onTextSend(text);
            }

        } else {
            Toast.makeText(context, context.getString(com.talvitia.sports.baselib.R.string.qs), Toast.LENGTH_LONG).show();
        }
        inputField.setText(null);
    }


    @Override
    public void show() {
        super.show();
    }


    /**
     * Sets the soft-input mode before showing, then focuses or unfocuses the field to match. The
     * emoji panel is shown only when no keyboard is wanted.
     */
    public void showWithInput(boolean isHasInputSoft) {
        if (getWindow() != null) {
            if (isHasInputSoft) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
        show();
        if (isHasInputSoft) {
            if (inputField != null) {
                inputField.requestFocus();
            }
        } else {
            if (inputField != null) {
                inputField.clearFocus();
            }
        }
        setEmojiMode(!isHasInputSoft);

    }

    /**
     * Hides the keyboard only when it was last reported visible. It then clears the text and
     * resets keyboardHeight, the state flag and the panel height to the measured
     * emojiLayoutHeight. Any exception, for example from views not yet created, is printed and
     * super.dismiss still runs.
     */
    @Override
    public void dismiss() {
        try {
            if (this.emojiVisible) {
                inputField.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
            }

            if (inputField != null) {
                inputField.setText("");
            }
            keyboardHeight = 0;
            emojiVisible = false;
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            layoutParams.height = emojiLayoutHeight;
            emojiLayout.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }
}
