/*
 * Centered, full-width tip dialog whose message is built from three string resources with the user
 * name placed between them twice. Confirm dismisses the dialog and then notifies the
 * ConfirmListener passed to the constructor, while close only dismisses. Taps outside the dialog
 * are ignored.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.main.R;

import span.SpanUtils;

public class ConfirmTipDialog extends Dialog {

    private String userName;
    private String title;

    private ImageView closeButton;
    private TextView contentText;
    private TextView confirmButton;

    /**
     * Set only through the constructor; there is no setter to replace it later.
     */
    private ConfirmListener listener;

    public ConfirmTipDialog(@NonNull Context context, String title, String userName, ConfirmListener listener) {
        super(context, R.style.common_dialog);
        this.title = title;
        this.userName = userName;
        this.listener = listener;
    }

    private void initViews() {
        closeButton = findViewById(R.id.zl1);
        contentText = findViewById(R.id.zlq);
        confirmButton = findViewById(R.id.zlm);

        closeButton.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // The same color is applied to all five pieces, so the whole message is drawn in one
        // color.
        int color = ContextCompat.getColor(getContext(), R.color.color_222222);
        SpannableStringBuilder builder = new SpannableStringBuilder();//创建SpannableStringBuilder对象
        // The pieces are appended in this order: r5, userName, rd, userName, rh.
        builder.append(SpanUtils.colorText(AppUtils.getString2(R.string.r5), color));
        builder.append(SpanUtils.colorText(userName, color));
        builder.append(SpanUtils.colorText(AppUtils.getString2(R.string.rd), color));
        builder.append(SpanUtils.colorText(userName, color));
        builder.append(SpanUtils.colorText(AppUtils.getString2(R.string.rh), color));

        contentText.setText(builder);
    }

    private void onConfirmClick(View view) {
        // Dismissing before the callback means the dialog is already closing when the listener
        // runs.
        dismiss();
        listener.onConfirm();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r6);
        try {
            setCanceledOnTouchOutside(false);

            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes without any callback, so the listener hears only about confirmation.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
