/*
 * Dialog that shows one player's profile and statistics from a FootballPlayerInfoDetail. onCreate
 * sets a centred, full-width window and calls initViews. initViews finds the views, wires the
 * close button, fills them through bindData and then labels the club row. Text fields fall back to
 * " - " when missing, and the position row colours the shirt-number part red. Statistic rows are
 * copied without any fallback, and a null detail leaves the layout's defaults apart from the club
 * label.
 */
package com.talvitia.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.FootballPlayerInfoDetail;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.widget.STCircleImageView;

import app.config.AppConstants;

public class PlayerDetailDialog extends Dialog {

    private STCircleImageView playerImage;
    private TextView nameText;
    private TextView nationalityText;
    private TextView ageHeightWeightText;
    private TextView positionShirtText;
    private TextView ratingText;
    private TextView startedText;
    private TextView winRateText;
    private TextView closeButton;
    private Context context;
    private FootballPlayerInfoDetail playerDetail;
    private ImageView countryFlagImage;

    private TextView appearances;
    private TextView goals;
    private TextView assists;
    private TextView shotsOnTarget;
    private TextView keyPasses;
    private TextView dribbles;
    private TextView passes;
    private TextView passSuccess;
    private TextView duelSuccess;
    private TextView aerialSuccess;
    private TextView clearances;
    private TextView blocks;
    private TextView saves;
    private TextView offsides;
    private TextView foulsSuffered;
    private TextView foulsCommitted;
    private TextView ballsLost;
    private TextView yellowCards;
    private TextView redCards;
    private TextView dangerousShots;

    /**
     * The detail object is only stored here; it is read when onCreate binds the views.
     */
    public PlayerDetailDialog(@NonNull Context context, FootballPlayerInfoDetail playerDetail) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.playerDetail = playerDetail;
    }

    private void initViews() {
        playerImage = findViewById(R.id.y6);
        countryFlagImage = findViewById(R.id.y5);
        nameText = findViewById(R.id.yx);
        nationalityText = findViewById(R.id.yy);
        ageHeightWeightText = findViewById(R.id.y7);
        positionShirtText = findViewById(R.id.yg);
        ratingText = findViewById(R.id.yu);
        startedText = findViewById(R.id.p2);
        winRateText = findViewById(R.id.pj);
        closeButton = findViewById(R.id.y8);
        appearances = findViewById(R.id.ng);
        goals = findViewById(R.id.nv);
        assists = findViewById(R.id.c2);
        shotsOnTarget = findViewById(R.id.cj);
        keyPasses = findViewById(R.id.cb);
        dribbles = findViewById(R.id.c1);
        passes = findViewById(R.id.cq);
        passSuccess = findViewById(R.id.cm);
        duelSuccess = findViewById(R.id.cp);
        aerialSuccess = findViewById(R.id.ct);
        clearances = findViewById(R.id.c8);
        blocks = findViewById(R.id.cs);
        saves = findViewById(R.id.c0);
        offsides = findViewById(R.id.ce);
        foulsSuffered = findViewById(R.id.ca);
        foulsCommitted = findViewById(R.id.c4);
        ballsLost = findViewById(R.id.cc);
        yellowCards = findViewById(R.id.c5);
        redCards = findViewById(R.id.cd);
        dangerousShots = findViewById(R.id.cl);

        // Clicks arrive through DebouncedClickListener's onMultiClick, which only dismisses.
        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        bindData();

        // Set after bindData and independent of playerDetail, so it applies even when the detail
        // is null.
        TextView clubNameText = findViewById(R.id.yz);
        clubNameText.setText("球队"+ AppConstants.TEAM_LABEL_SUFFIX);
    }

    private void bindData() {
        if (playerDetail != null) {

            // The photo shows the zc2 drawable while loading; the flag has no placeholder.
            Glide.with(context)
                    .load(playerDetail.getPicUrl())
                    .placeholder(R.drawable.zc2)
                    .into(playerImage);

            Glide.with(context)
                    .load(playerDetail.getCountryPicUrl())
                    .into(countryFlagImage);

            // A value counts as missing when it is null or contains the lowercase substring
            // "null".
            nameText.setText(
                    playerDetail.getName() != null && !playerDetail.getName().contains("null")
                            ? playerDetail.getName()
                            : " - ");

            nationalityText.setText(
                    playerDetail.getNationality() != null && !playerDetail.getNationality().contains("null")
                            ? playerDetail.getNationality()
                            : " - ");

            // Age, height and weight also reject "null" in any letter case, and each fallback
            // keeps the slash separators. Example: age "25", height "180" and weight "75" give
            // "25/180/75". All three missing give " - 岁 / - cm /  - kg".
            String ageText = (playerDetail.getAge() != null && !playerDetail.getAge().contains("null") && !playerDetail.getAge().equalsIgnoreCase("null"))
                    ? playerDetail.getAge() + "/" : " - 岁 /";

            String heightText = (playerDetail.getHeight() != null && !playerDetail.getHeight().contains("null") && !playerDetail.getHeight().equalsIgnoreCase("null"))
                    ? playerDetail.getHeight() + "/" : " - cm / ";

            String weightText = (playerDetail.getWeight() != null && !playerDetail.getWeight().contains("null") && !playerDetail.getWeight().equalsIgnoreCase("null"))
                    ? playerDetail.getWeight() : " - kg";


            ageHeightWeightText.setText(ageText + heightText + weightText);


            // A position equal to "null" in any case becomes empty. A usable position gets the
            // shirt number appended, and startLength marks where the number starts. A null
            // position, or one containing "null", is replaced by the shirt number alone with
            // startLength 0.
            String position=playerDetail.getPositionOften();
            if(position!=null && position.equalsIgnoreCase("null")){
                position="";
            }
            int startLength=0;
            if(position!=null && !position.contains("null")){
                StringBuffer positionText = new StringBuffer(position);
                startLength=positionText.length();
                positionText.append(playerDetail.getShirtNumber() != null ? playerDetail.getShirtNumber() : "");
                position=positionText.toString();
            }
            else{
                position=playerDetail.getShirtNumber();
            }
            if(position==null){
                position="";
            }


            // Highlight the part between the position and the "号" marker
            int endLength=position.indexOf("号");
            // Example: position "FW" and shirt "9号" give "FW9号", with startLength 2 and endLength
            // 3, so only "9" turns red.
            SpannableStringBuilder positionText= new SpannableStringBuilder(position);
            // Without "号", indexOf returns -1, which is below any startLength, so no span is set.
            if(endLength>=startLength){
                positionText.setSpan(new ForegroundColorSpan(Color.RED), startLength, endLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            positionShirtText.setText(positionText);


            // A missing rating leaves the layout's text and sets the zjm drawable as background.
            if(playerDetail.getRating()!=null && !playerDetail.getRating().contains("null")){
                ratingText.setText(playerDetail.getRating());
            }else{
                ratingText.setBackgroundResource(R.drawable.zjm);
            }




            startedText.setText(
                    playerDetail.getStarted() != null && !playerDetail.getStarted().contains("null")
                            ? playerDetail.getStarted()
                            : " - ");

            winRateText.setText(
                    playerDetail.getWRate() != null && !playerDetail.getWRate().contains("null")
                            ? playerDetail.getWRate()
                            : " - ");


            // Statistic values are set exactly as returned, with no " - " fallback.
            appearances.setText(playerDetail.getChuChangFZ());
            goals.setText(playerDetail.getJinQiu());
            assists.setText(playerDetail.getZhuGong());
            shotsOnTarget.setText(playerDetail.getSheMenSheZheng());
            keyPasses.setText(playerDetail.getGuanJianChuanQiu());
            dribbles.setText(playerDetail.getPanDaiOrSuccess());
            passes.setText(playerDetail.getChuQiu());
            passSuccess.setText(playerDetail.getChuanQiuOrSuccess());
            duelSuccess.setText(playerDetail.getDuiKangOrSuccess());
            aerialSuccess.setText(playerDetail.getZhengDinOrSuccess());
            clearances.setText(playerDetail.getJieWei());
            blocks.setText(playerDetail.getLanJie());
            saves.setText(playerDetail.getPuJiu());
            offsides.setText(playerDetail.getYueWei());
            foulsSuffered.setText(playerDetail.getFanGuiEd());
            foulsCommitted.setText(playerDetail.getFanGui());
            ballsLost.setText(playerDetail.getLostQiuQuan());
            yellowCards.setText(playerDetail.getYellow());
            redCards.setText(playerDetail.getRed());
            dangerousShots.setText(playerDetail.getWeiXianSheMen());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc);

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
