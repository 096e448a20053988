/*
 * Shows one football player's profile centered in a full-width window: avatar, name, nationality,
 * age, height and weight, position with shirt number, rating and match figures. onCreate inflates
 * the layout and sizes the window, then initViews finds the views, binds the close button and
 * calls bindData to fill them from the FootballPlayerInfo passed to the constructor. Exceptions
 * during that setup are printed and swallowed. Outside touches leave the dialog open.
 */
package com.talvitia.sports.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.FootballPlayerInfo;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.widget.STCircleImageView;

import app.config.AppConstants;

/**
 * 球员信息弹窗
 */
public class PlayerInfoDialog extends Dialog {
    private Context context;
    /**
     * May be null; bindData then fills nothing and the layout's own content stays.
     */
    private FootballPlayerInfo info;
    //头像
    private STCircleImageView avatarView;
    //姓名
    private TextView nameView;
    //国籍
    private TextView nationalityView;
    //年龄身高体重
    private TextView ageHeightWeightView;
    //场上位置和号码
    private TextView positionView;
    //评分
    private TextView ratingView;
    //首发
    private TextView startsView;
    //出场
    private TextView gamesView;
    //胜率
    private TextView winRateView;
    //球队
    private TextView teamView;
    private TextView closeButton;

    public PlayerInfoDialog(@NonNull Context context, FootballPlayerInfo info) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.info = info;
    }


    @SuppressLint("SetTextI18n")
    private void initViews() {
        avatarView = findViewById(R.id.y6);
        nameView = findViewById(R.id.yx);
        nationalityView = findViewById(R.id.yy);
        ageHeightWeightView = findViewById(R.id.y7);
        positionView = findViewById(R.id.yg);
        ratingView = findViewById(R.id.yu);
        startsView = findViewById(R.id.p2);
        gamesView = findViewById(R.id.yf);
        winRateView = findViewById(R.id.pj);
        teamView = findViewById(R.id.yz);
        closeButton = findViewById(R.id.y8);
        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        // bindData reads the view fields assigned above, so it must run after the lookups.
        bindData();
        // The heading text is "球队" followed by AppConstants.TITLE_SUFFIX.
        teamView.setText("球队" + AppConstants.TITLE_SUFFIX);
    }

    /**
     * Name, rating, starts and win rate fall back when the value is null or contains "null";
     * nationality falls back only when it is null or empty.
     */
    private void bindData() {
        if (info != null) {
            //头像
            Glide.with(context).load(info.getPicUrl()).placeholder(R.drawable.zc2).into(avatarView);

            //姓名
            nameView.setText(info.getName() != null && !info.getName().contains("null") ? info.getName() : " - ");
            //地区
            nationalityView.setText(info.getNationality() != null && !info.getNationality().isEmpty() ? info.getNationality() : " - ");

            //年龄身高体重
            String age = info.getAge() != null && !info.getAge().contains("null") && !info.getAge().equalsIgnoreCase("null") ? info.getAge() + "/" : " - 岁 /";
            String height = info.getHeight() != null && !info.getHeight().contains("null") && !info.getHeight().equalsIgnoreCase("null") ? info.getHeight() + "/" : " - cm / ";
            String weight = info.getWeight() != null && !info.getWeight().contains("null") && !info.getWeight().equalsIgnoreCase("null") ? info.getWeight() : " - kg";
            // Each piece carries its own separator: age "25" and height "180" each add a trailing
            // "/", so with weight "70" the text reads "25/180/70". Missing pieces use placeholders
            // with units; with all three missing the text is " - 岁 / - cm /  - kg".
            ageHeightWeightView.setText(age + height + weight);

            // The shirt number must contain "号". For example, "前锋" + "10号" gives "前锋10号", indexSt
            // 2 and indexEd 4, so "10" turns red. With no "号", the red span runs to the end of the
            // text.
            String positionOften = info.getPositionOften() != null && !info.getPositionOften().equalsIgnoreCase("null") ? info.getPositionOften() : "";
            // A null shirt number adds nothing, so the text is just the position.
            String position = positionOften + (info.getShirtNumber() != null ? info.getShirtNumber() : "");
            // The red span starts right after the position text; a position equal to "null" in any
            // case becomes empty, so the span starts at 0.
            int indexSt = positionOften.length();
            int indexEd = position.indexOf("号", indexSt);
            if (indexEd < 0) indexEd = position.length();
            SpannableStringBuilder span = new SpannableStringBuilder(position);
            // When indexSt equals indexEd the span is empty and nothing turns red, for example
            // with a null shirt number, where both indices equal the position's length.
            span.setSpan(new ForegroundColorSpan(Color.RED), indexSt, indexEd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            positionView.setText(span);

            //评分
            if (info.getRating() != null && !info.getRating().contains("null")) {
                ratingView.setText(info.getRating());
            } else {
                // With no rating, the layout's text is kept and a background drawable is set
                // instead.
                ratingView.setBackgroundResource(R.drawable.zjm);
            }

            //首发
            startsView.setText(info.getStarted() != null && !info.getStarted().contains("null") ? info.getStarted() : " - ");
            //胜率
            winRateView.setText(info.getWRate() != null && !info.getWRate().contains("null") ? info.getWRate() : " - ");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s4);
        try {
            // Outside touches leave the dialog open; closing goes through the close button.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
