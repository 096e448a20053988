/*
 * Shows one coach's profile centered in a full-width window: avatar, flag, name, nationality,
 * career span, age with identity, team logo and match figures. onCreate inflates the layout and
 * sets up the window, then initViews finds each view, binds the close button and calls bindData to
 * fill the views from the FootballCoachInfo given to the constructor. Any exception during that
 * setup is caught and printed, and the dialog still shows with whatever views were filled before
 * it. A null info leaves the layout's own content in place.
 */
package com.talvitia.sports.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.FootballCoachInfo;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.widget.STCircleImageView;

import app.config.AppConstants;

/**
 * 教练信息弹窗
 */
public class CoachInfoDialog extends Dialog {
    private Context context;
    /**
     * May be null; bindData then fills nothing.
     */
    private FootballCoachInfo info;
    //头像
    private STCircleImageView avatarView;
    //国家国旗
    private ImageView countryFlagView;
    //姓名
    private TextView nameView;
    //生涯
    private TextView careerView;
    //年龄身份
    private TextView ageView;
    //所属球队logo
    private ImageView teamLogoView;
    //场次
    private TextView countView;
    //胜率
    private TextView winRateView;
    //平均分
    private TextView scoreView;
    //场次 、执教场次
    private TextView matchesView;
    //国籍
    private TextView nationalityView;
    /**
     * Closing goes through DebouncedClickListener's onMultiClick hook rather than a plain onClick.
     */
    private TextView closeButton;

    public CoachInfoDialog(@NonNull Context context, FootballCoachInfo info) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.info = info;

    }


    @SuppressLint("SetTextI18n")
    private void initViews() {
        avatarView = findViewById(R.id.yc);
        countryFlagView = findViewById(R.id.y5);
        nameView = findViewById(R.id.yd);
        careerView = findViewById(R.id.y3);
        ageView = findViewById(R.id.yk);
        teamLogoView = findViewById(R.id.yr);
        countView = findViewById(R.id.yn);
        winRateView = findViewById(R.id.yi);
        scoreView = findViewById(R.id.yw);
        matchesView = findViewById(R.id.yf);
        nationalityView = findViewById(R.id.yh);
        closeButton = findViewById(R.id.y8);

        // Touches outside the dialog also close it, since onCreate sets
        // setCanceledOnTouchOutside(true).
        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        // bindData reads the view fields assigned above, so it must run after the lookups.
        bindData();
        // The heading text is "执教" followed by AppConstants.TITLE_SUFFIX.
        final TextView teamView = findViewById(R.id.yz);
        teamView.setText("执教" + AppConstants.TITLE_SUFFIX);
    }

    /**
     * Each text field shows its value unless it is null or contains "null" anywhere, for example
     * "null" or "nullnull"; then a placeholder appears, " - " for most fields, " ? ~ 至今" for the
     * career span and " ~ 岁" for age. Age and identity are joined with one space.
     */
    private void bindData() {
        if (info != null) {
            // Glide loads images asynchronously; the avatar and team logo show placeholders until
            // their images arrive, while the flag has no placeholder.
            Glide.with(context).load(info.getPicUrl()).placeholder(R.drawable.zc2).into(avatarView);
            Glide.with(context).load(info.getCountryPicUrl()).into(countryFlagView);
            nameView.setText(info.getName() != null && !info.getName().contains("null") ? info.getName() : " - ");
            nationalityView.setText(info.getNationality() != null && !info.getNationality().contains("null") ? info.getNationality() : " - ");
            //生涯
            careerView.setText(info.getCareerStartEnd() != null && !info.getCareerStartEnd().contains("null") ? info.getCareerStartEnd() : " ? ~ 至今");
            //年龄身份
            ageView.setText(info.getAge() != null && !info.getAge().contains("null") ? info.getAge() + " " + info.getIdentity() : " ~ 岁");
            //所属球队logo
            Glide.with(context).load(info.getTeamLogo()).placeholder(R.mipmap.lm).into(teamLogoView);
            //场次
            countView.setText(info.getCount() != null && !info.getCount().contains("null") ? info.getCount() : " - ");
            //胜率
            winRateView.setText(info.getWRate() != null && !info.getWRate().contains("null") ? info.getWRate() : " - ");
            //平均分
            scoreView.setText(info.getScore() != null && !info.getScore().contains("null") ? info.getScore() : " - ");
            // The label switches to "执教场次" only when the shown age text contains "教练", which comes
            // from the identity appended above; otherwise the layout's label stays.
            if (ageView.getText().toString().contains("教练")) {
                matchesView.setText("执教场次");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sa);
        try {
            setCanceledOnTouchOutside(true);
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
