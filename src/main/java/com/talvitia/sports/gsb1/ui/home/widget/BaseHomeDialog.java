package com.talvitia.sports.gsb1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A small message dialog: the text given as name, and a cancel and a confirm button that report to
 * the listener. Subclasses decide which buttons show.
 */
public class BaseHomeDialog extends Dialog {

    private final String name;
    protected TextView messageView;
    protected TextView cancelView;
    protected TextView confirmView;
    private ToastDialogListener listener;

    public BaseHomeDialog(@NonNull Context context, String name) {
        super(context);
        this.name = name;
    }

    public void setListener(ToastDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        messageView = new TextView(getContext());
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(name);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        cancelView = button(android.R.string.cancel);
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
        });
        confirmView = button(android.R.string.ok);
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    private TextView button(int text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (10 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public interface ToastDialogListener {
        void onConfirm();

        void cancel();
    }
}
