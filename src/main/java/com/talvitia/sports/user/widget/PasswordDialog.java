package com.talvitia.sports.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Asks for the six-digit wallet password before a withdrawal. The password is handed on as soon
 * as six digits are typed, or with the confirm button; the forgot-password link reports a cancel
 * so the caller can lead to setting a new one.
 */
public class PasswordDialog extends Dialog {

    private static final int PASSWORD_LENGTH = 6;

    private final EditText etPassword;
    private PasswordListener listener;

    public PasswordDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        etPassword = new EditText(context);
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        etPassword.setGravity(Gravity.CENTER);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    submit();
                }
            }
        });
        root.addView(etPassword, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(v -> submit());
        root.addView(confirm);

        TextView forgot = new TextView(context);
        forgot.setText("忘记密码");
        forgot.setGravity(Gravity.CENTER);
        forgot.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        root.addView(forgot);

        setContentView(root);
    }

    private void submit() {
        if (listener != null) {
            listener.onPasswordInput(etPassword.getText().toString());
        }
    }

    /**
     * Empties the typed password, so the next show starts blank.
     */
    public void clearInput() {
        etPassword.setText("");
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public interface PasswordListener {
        /** The password as typed; it may be empty when confirmed without input. */
        void onPasswordInput(String password);

        void onCancel();
    }
}
