/*
 * Bottom sheet that lets the user pick one of two options and reports the choice. initViews
 * offsets the background by a shared int, wires the close paths, and keeps selectedIndex in step
 * with which menu shows the selected state and the check drawable. Confirm passes selectedIndex to
 * the SelectListener and dismisses. The background, the dialog area and the close view dismiss
 * without reporting.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.utils.PendingIntHolder;

public class GiftChoiceDialog extends Dialog {
    private SelectListener listener;
    /**
     * 0 means the left option and 1 the right one; reset to 0 each time the views are initialized.
     */
    private int selectedIndex = 0;

    public GiftChoiceDialog(@NonNull Context context) {
        super(context, R.style.LiveGiftDialog);
    }

    private void initViews() {
        final TextView close = findViewById(R.id.y8);
        final TextView leftMenu = findViewById(R.id.ys);
        final TextView rightMenu = findViewById(R.id.y0);
        final TextView confirm = findViewById(R.id.qg);

        View backGround = findViewById(R.id.yt);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The top margin is the value from PendingIntHolder minus 2 pixels; for example, 120 gives
        // a 118 px margin.
        lp.setMargins(0, PendingIntHolder.getPendingInt() - 2, 0, 0);
        backGround.setLayoutParams(lp);

        backGround.setOnClickListener(this::onBackgroundClick);

        View dialogView = findViewById(R.id.yp);
        dialogView.setOnClickListener(this::onCancelClick);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size once here, and the same instance is shared by both menus.
        final Drawable selectedDrawable = getContext().getResources().getDrawable(R.drawable.znd);
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());

        // The left option starts selected, while the right one keeps the layout's state.
        selectedIndex = 0;
        leftMenu.setSelected(true);
        applyDrawable(leftMenu, selectedDrawable);

        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 0;
                leftMenu.setSelected(true);
                applyDrawable(leftMenu, selectedDrawable);

                rightMenu.setSelected(false);
                applyDrawable(rightMenu, null);
            }
        });

        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 1;
                leftMenu.setSelected(false);
                applyDrawable(leftMenu, null);
                rightMenu.setSelected(true);

                applyDrawable(rightMenu, selectedDrawable);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (selectedIndex != -1 && listener != null) {
                    listener.onSelected(selectedIndex);
                    dismiss();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s0);
        try {
            // Outside taps are ignored, but the back key still cancels.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            Window window = getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Pinned to the bottom of the screen at full width.
            attrs.gravity = Gravity.BOTTOM;
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attrs);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }


    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Places the drawable on the right side of the text; null removes it.
     */
    private void applyDrawable(TextView view, Drawable drawable) {
        view.setCompoundDrawables(null, null, drawable, null);
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        /**
         * Receives 0 for the left option or 1 for the right one.
         */
        void onSelected(int pos);
    }
}
