/*
 * Shows the d6 layout as a dialog that fills the window and is anchored at the top. Tapping
 * outside never closes it, so it closes only through the view with id lp or the back key. onCreate
 * inflates the layout before bindCloseButton runs, because looking up lp needs the content view to
 * exist.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talvitia.sports.main.R;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void bindCloseButton() {
        ImageView cancelView = findViewById(R.id.lp);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d6);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            // MATCH_PARENT on both axes makes the window cover the available area, so TOP gravity
            // matters only if the window ends up smaller than that.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        bindCloseButton();
    }
}
