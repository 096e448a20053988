/*
 * Shows a seven-day check-in dialog built from a list of missions and a current day value.
 * onCreate sets the layout and the window, then initViews wires the close and go buttons and binds
 * each of the seven day panels through bindDay. bindDay compares a panel's day number with the
 * parsed currentDate to pick the reached or not-reached look. It fills the reward text from the
 * mission whose check-in day matches. The mission list and the date are set once in the
 * constructor and only read while binding.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.data.bean.MissionBean;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.mission.LiveSeResActivity;

import java.util.List;

/**
 * 签到弹窗
 */
public class CheckInDialog extends Dialog {

    /**
     * Missions to bind; each one's check-in value is parsed as the day number it belongs to, and
     * only values 1 to 7 reach a panel.
     */
    private List<MissionBean> missions;
    /**
     * Day value as text; bindDay parses it and compares it with each day number to decide which
     * days count as reached.
     */
    private String currentDate;

    public CheckInDialog(@NonNull Context context, List<MissionBean> data, String date) {

        super(context, R.style.common_dialog);
        this.missions = data;
        this.currentDate = date;
    }

    private void initViews() {
        // With a null or empty list nothing is bound: the buttons get no listeners and the day
        // labels keep the layout's text.
        if (missions == null || missions.isEmpty()) {
            return;
        }

        TextView cancelView = findViewById(R.id.jq);
        cancelView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        // Dismisses first, then opens the next screen with the dialog's context.
        LinearLayout gotoView = findViewById(R.id.jm);
        gotoView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
                LiveSeResActivity.goActivity(getContext());
            }
        });

        //第一天
        LinearLayout first = findViewById(R.id.bf);
        TextView one = first.findViewById(R.id.jc);
        TextView oneTv = first.findViewById(R.id.j5);
        // The check mark image is looked up on the whole dialog, not inside the day panel, so each
        // day uses its own image id.
        ImageView oneIv = findViewById(R.id.bi);
        one.setText("第一天");
        bindDay(first, one, oneTv, oneIv, 1);

        //第二天
        LinearLayout two = findViewById(R.id.bz);
        TextView t = two.findViewById(R.id.jc);
        TextView twoTv = two.findViewById(R.id.j5);
        ImageView twoIv = findViewById(R.id.bw);
        t.setText("第二天");
        bindDay(two, t, twoTv, twoIv, 2);

        //第三天
        LinearLayout three = findViewById(R.id.b9);
        TextView th = three.findViewById(R.id.jc);
        TextView thTv = three.findViewById(R.id.j5);
        ImageView thIv = findViewById(R.id.b6);
        th.setText("第三天");
        bindDay(three, th, thTv, thIv, 3);

        //第四天
        LinearLayout four = findViewById(R.id.bx);
        TextView f = four.findViewById(R.id.jc);
        TextView fTv = four.findViewById(R.id.j5);
        ImageView fIv = findViewById(R.id.b7);
        f.setText("第四天");
        bindDay(four, f, fTv, fIv, 4);

        //第五天
        LinearLayout five = findViewById(R.id.bv);
        TextView fi = five.findViewById(R.id.jc);
        TextView fiTv = five.findViewById(R.id.j5);
        ImageView fiIv = findViewById(R.id.j2);
        fi.setText("第五天");
        bindDay(five, fi, fiTv, fiIv, 5);

        //第六天
        LinearLayout six = findViewById(R.id.jj);
        TextView si = six.findViewById(R.id.jc);
        TextView siTv = six.findViewById(R.id.j5);
        ImageView siIv = findViewById(R.id.jl);
        si.setText("第六天");
        bindDay(six, si, siTv, siIv, 6);

        //第七天
        LinearLayout seven = findViewById(R.id.jb);
        TextView se = seven.findViewById(R.id.jc);
        TextView seTv = seven.findViewById(R.id.j5);
        ImageView seIv = findViewById(R.id.j1);
        se.setText("第七天");
        bindDay(seven, se, seTv, seIv, 7);
    }

    /**
     * Binds one day panel, where wek is the day number: every mission whose parsed check-in equals
     * wek styles the panel and sets its reward text. When several missions match, the last one
     * wins; when none matches, the panel keeps its layout defaults.
     */
    private void bindDay(LinearLayout ll, TextView day, TextView rewardTv, ImageView img, int wek) {

        // Example: currentDate "3" gives 3, so days 1 to 3 take the reached style (drawable e4,
        // visible image, white text) and days 4 to 7 take the other style with the image gone.
        int fdm = ParseUtils.parseInt(currentDate);
        for (int i = 0; i < missions.size(); i++) {
            MissionBean missionBean = missions.get(i);
            int checkDay = ParseUtils.parseInt(missionBean.getCheckIn());
            if (checkDay == wek) {
                ll.setBackground(wek <= fdm ? ContextCompat.getDrawable(getContext(), R.drawable.e4) : ContextCompat.getDrawable(getContext(), R.drawable.eu));
                img.setVisibility(wek <= fdm ? View.VISIBLE : View.GONE);
                day.setTextColor(wek <= fdm ? 0xffffffff : 0xffbf7b31);
                rewardTv.setTextColor(wek <= fdm ? 0xffffffff : 0xfffe9100);
                day.setBackground(wek <= fdm ? ContextCompat.getDrawable(getContext(), R.drawable.ec) : ContextCompat.getDrawable(getContext(), R.drawable.ek));
            }

            if (checkDay == wek) {
                // Reward type "2" shows the amount unchanged; any other type passes it through
                // centsToYuanSimple first, and a plus sign is put in front either way.
                rewardTv.setText("+" + (missionBean.getRewardTypeId().equals("2") ?
                        missionBean.getRewardAmount() : StringFormatUtils.centsToYuanSimple(missionBean.getRewardAmount())));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf);

        // Any exception from window setup or binding is only printed, so the dialog can still show
        // with some of its views unbound.
        try {
            // Tapping outside or pressing back closes this dialog.
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
