package com.talvitia.sports.gsb1.widget.comment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * The comment input at the bottom of the screen: a text field and a send button. The text goes to
 * the listener's onTextSend (an empty one too, for the owner's own check, and the input stays
 * open); a non-empty one clears the field and closes the input. Closing the dialog calls the
 * listener's dismiss. isShowEmoji is set by the owner when the emoji button opened the input.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    public static boolean isShowEmoji = false;

    private EditText editText;
    private CharSequence hint;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setMaxLines(4);
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(text);
            }
            // an empty text stays for the owner's own check (its message), the input stays open
            if (TextUtils.isEmpty(text)) {
                return;
            }
            editText.setText("");
            dismiss();
        });
        root.addView(send);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
