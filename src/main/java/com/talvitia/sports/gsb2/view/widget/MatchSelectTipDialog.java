/*
 * Shows a centred tip dialog that states the match-selection rules, built from play names and odds
 * wording held in AppConstants. The text is set once in onCreate, and the confirm view only closes
 * the dialog.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.gsb1.R;

import app.config.AppConstants;

public class MatchSelectTipDialog extends Dialog{

    public MatchSelectTipDialog(@NonNull Context context) {
        // Uses the shared common_dialog theme by default; the two-argument constructor lets a
        // caller supply another theme.
        this(context,R.style.common_dialog);
    }

    public MatchSelectTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wl);
        Window window=getWindow();

        WindowManager.LayoutParams lp=window.getAttributes();
        // Setting both centre flags puts the window in the middle of the screen on each axis.
        lp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
        window.setAttributes(lp);

        TextView t1 = (TextView) findViewById(R.id.lm4);
        TextView t2 = (TextView) findViewById(R.id.lm5);
        TextView t3 = (TextView) findViewById(R.id.lma);
        TextView t4 = (TextView) findViewById(R.id.lmc);

        // The first rule covers a single-match pick, where any option needs odds of at least 1.40.
        // The second rule uses the same wording for two matches, where any combination needs at
        // least 2.00.
        t1.setText("选择一场比赛，" + AppConstants.SINGLE_PLAY_NAME + "、" + AppConstants.secondPlayPrefix() + AppConstants.SECOND_PLAY_NAME
                + "须单选，" + AppConstants.DOUBLE_PLAY_NAME
                + "游戏可以双选，任一选项的" + AppConstants.ODDS_NAME + "必须≥1.40");
        t2.setText("选择两场比赛，" + AppConstants.SINGLE_PLAY_NAME + "、" + AppConstants.secondPlayPrefix() + AppConstants.SECOND_PLAY_NAME
                + "须单选，" + AppConstants.DOUBLE_PLAY_NAME
                + "游戏可以双选，任意组合的" + AppConstants.ODDS_NAME + "必须≥2.00");

        findViewById(R.id.lp).setOnClickListener(this::onConfirmClick);

        // Both note views show the same AppConstants text.
        t3.setText(AppConstants.TIP_NOTE);
        t4.setText(AppConstants.TIP_NOTE);

    }

    private void onConfirmClick(View v){
        dismiss();
    }
}
