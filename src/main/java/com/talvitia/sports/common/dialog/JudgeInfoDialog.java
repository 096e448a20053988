/*
 * Dialog that shows one person's details from a FootballJudgeInfo: photo, flag, name, nationality,
 * age with identity, and per-game yellow and red card values. onCreate sets the layout and a
 * centred, full-width window. initViews then finds the views, hides some, wires the close button
 * and calls bindData. A null info object leaves the layout's default content.
 */
package com.talvitia.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.FootballJudgeInfo;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.widget.STCircleImageView;

public class JudgeInfoDialog extends Dialog {

    private Context context;
    private FootballJudgeInfo judgeInfo;
    private STCircleImageView playerImage;
    private ImageView countryFlagImage;
    private TextView nameText;
    private TextView nationalityText;
    private TextView hiddenText;
    private TextView ageText;
    private TextView extraText;
    private TextView yellowCardsText;
    private TextView yellowCardLabel;
    private TextView redCardsText;
    private TextView redCardLabel;
    private RelativeLayout cardLayout;
    private TextView closeButton;

    public JudgeInfoDialog(@NonNull Context context, FootballJudgeInfo judgeInfo) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.judgeInfo = judgeInfo;
    }

    private void initViews() {
        playerImage = findViewById(R.id.y6);
        countryFlagImage = findViewById(R.id.y5);
        nameText = findViewById(R.id.yx);
        nationalityText = findViewById(R.id.yy);
        hiddenText = findViewById(R.id.y7);
        ageText = findViewById(R.id.yg);
        extraText = findViewById(R.id.yu);
        yellowCardsText = findViewById(R.id.p2);
        yellowCardLabel = findViewById(R.id.yf);
        redCardsText = findViewById(R.id.pj);
        redCardLabel = findViewById(R.id.yz);
        cardLayout = findViewById(R.id.yv);
        closeButton = findViewById(R.id.y8);

        hiddenText.setVisibility(View.GONE);

        yellowCardLabel.setText("场均黄牌");
        redCardLabel.setText("场均红牌");
        cardLayout.setVisibility(View.GONE);

        // Clicks arrive through DebouncedClickListener's onMultiClick, which only dismisses.
        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        bindData();
    }

    private void bindData() {
        // A text value that is null, or contains the lowercase substring "null", is shown as " -
        // ". The check is case-sensitive, so "NULL" is shown as is.
        if (judgeInfo != null) {
            // The photo shows the zc2 drawable while loading; the flag has no placeholder.
            Glide.with(context)
                    .load(judgeInfo.getPicUrl())
                    .placeholder(R.drawable.zc2)
                    .into(playerImage);

            Glide.with(context)
                    .load(judgeInfo.getCountryPicUrl())
                    .into(countryFlagImage);

            nameText.setText(judgeInfo.getName() != null && !judgeInfo.getName().contains("null")
                    ? judgeInfo.getName() : " - ");

            nationalityText.setText(judgeInfo.getNationality() != null && !judgeInfo.getNationality().contains("null")
                    ? judgeInfo.getNationality() : " - ");

            // Age gets a " /" suffix, or becomes " - 岁 /" when missing, and the identity is
            // appended after a space without any check. Example: age "45" gives "45 / " followed
            // by the identity.
            String ageStr = (judgeInfo.getAge() != null && !judgeInfo.getAge().contains("null"))
                    ? judgeInfo.getAge() + " /" : " - 岁 /";
            ageText.setText(ageStr + " " + judgeInfo.getIdentity());

            yellowCardsText.setText(judgeInfo.getYellowCardsPerGame() != null && !judgeInfo.getYellowCardsPerGame().contains("null")
                    ? judgeInfo.getYellowCardsPerGame() : " - ");
            redCardsText.setText(judgeInfo.getRedCardsPerGame() != null && !judgeInfo.getRedCardsPerGame().contains("null")
                    ? judgeInfo.getRedCardsPerGame() : " - ");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s4);

        // A failure during window setup or view binding is printed, and the dialog still opens
        // with whatever was bound.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
