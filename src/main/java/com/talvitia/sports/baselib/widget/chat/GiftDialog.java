/*
 * Shows a caller-supplied GiftLayout in a full-width dialog anchored to the bottom of the screen.
 * The layout is moved into this dialog's container in onCreate, which runs on the first show, so
 * it must already be set by then. show() does nothing while no layout is set. After each show it
 * calls commitSelection on the layout. The dialog closes from its close view, from the layout's
 * own dismiss listener, or by back press because it is cancelable.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.talvitia.sports.baselib.R;

public class GiftDialog extends Dialog {
    private GiftLayout giftLayout;
    private Activity activity;

    /**
     * Chains to the theme constructor, which stores the activity, and then sets giftLayout.
     * onCreate has not run yet at this point, so attachGiftLayout sees the layout when the dialog
     * is first shown.
     */
    public GiftDialog(Activity activity, GiftLayout giftLayout) {
        this(activity, R.style.LiveGiftDialog);
        this.giftLayout = giftLayout;
    }

    private void bindListeners() {
        this.findViewById(R.id.qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Lets the gift layout close the dialog that hosts it. The isShowing check skips
        // dismissing a dialog that is already hidden.
        giftLayout.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GiftDialog.this.isShowing()) {
                    GiftDialog.this.dismiss();
                }
            }
        });

    }

    /**
     * A View can have only one parent, so giftLayout is first removed from any earlier container.
     * addView would throw IllegalStateException if it were still attached elsewhere. The layout
     * fills the width, and its height is fixed by the dp_294 dimension resource.
     */
    private void attachGiftLayout() {
        ViewGroup l = this.findViewById(R.id.ln);
        ViewParent parent = giftLayout.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(giftLayout);
        }
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.dp_294));
        l.addView(giftLayout, lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sj);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // A full width combined with bottom gravity makes the window sit as a panel along the
        // bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //允许取消对话框
        this.setCancelable(true);
        attachGiftLayout();
        bindListeners();
    }

    @Override
    public void show() {
        // With no layout there is nothing to display. Returning here also keeps onCreate from
        // running attachGiftLayout, which would throw on giftLayout.getParent().
        if (giftLayout == null) {
            return;
        }
        super.show();

        if (giftLayout != null) {
            // Runs after super.show, so on the first show the layout is already attached by
            // onCreate before commitSelection is called.
            giftLayout.commitSelection();
        }
    }

    /**
     * Used alone, this constructor leaves giftLayout null, so show() returns without doing
     * anything. The stored activity supplies resources to attachGiftLayout.
     */
    public GiftDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
