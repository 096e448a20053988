package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views shared by the bottom option sheets of this package: the white panel, its title, option
 * rows (the selected one highlighted) and the cancel row, and the window set up at the bottom.
 */
final class SheetViews {

    static final int COLOR_TEXT = Color.parseColor("#333333");
    static final int COLOR_SELECTED = Color.parseColor("#3888FF");
    static final int COLOR_HINT = Color.parseColor("#959DB0");

    private SheetViews() {
    }

    static LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = dp(context, 12);
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        panel.setBackground(bg);
        return panel;
    }

    static TextView title(Context context) {
        TextView title = row(context, COLOR_HINT, 13);
        title.setVisibility(View.GONE);
        return title;
    }

    static TextView row(Context context, int color, int textSizeSp) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) dp(context, 50)));
        return row;
    }

    static View divider(Context context, int heightDp) {
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#F2F3F5"));
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) dp(context, heightDp))));
        return divider;
    }

    /**
     * Full width at the bottom of the screen over a dimmed background.
     */
    static void bottomWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    static float dp(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }
}
