/*
 * Full-width dialog in the common_dialog style that shows layout rz. It closes with back, with a
 * tap outside, or with the view R.id.ln. onCreate sets the layout before initCloseButton looks
 * that view up, because the lookup needs content to exist.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.talvitia.sports.main.R;

public class CloseButtonDialog extends Dialog {

    private View closeButton;
    private Context context;

    public CloseButtonDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    /**
     * If the layout lacks R.id.ln, the listener call throws. When called from onCreate, that
     * exception is caught and printed.
     */
    protected void initCloseButton() {
        closeButton = findViewById(R.id.ln);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rz);
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(layoutParams);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            initCloseButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
