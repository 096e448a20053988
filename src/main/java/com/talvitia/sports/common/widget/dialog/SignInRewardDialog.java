/*
 * Shows a sign-in reward dialog telling the user how many consecutive sign-ins they have made and
 * which reward they earned. One button closes it, and another closes it and opens
 * LiveSeResActivity. The reward text comes from one fixed entry of the mission list passed in.
 * Unlike the update dialogs, it can be dismissed with back or an outside tap.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.MissionBean;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.mission.LiveSeResActivity;

import java.util.List;

public class SignInRewardDialog extends Dialog {
  private List<MissionBean> missions;
  private String days;

  public SignInRewardDialog(@NonNull Context context,
      List<MissionBean> missions, String day) {
    super(context, R.style.common_dialog);
    this.missions = missions;
    this.days = day;
  }

  private void fillContent() {
    // With no missions the layout is shown unfilled and neither button gets a handler.
    if (missions == null || missions.isEmpty()) return;

    ((TextView) findViewById(R.id.js)).setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onMultiClick(View v) {
        dismiss();
      }
    });
    ((TextView) findViewById(R.id.j8)).setOnClickListener(new DebouncedClickListener() {
      @Override public void onMultiClick(View v) {
        dismiss();
        LiveSeResActivity.goActivity(getContext());
      }
    });

    TextView days_tv = ((TextView) findViewById(R.id.jp));
    TextView coins_tv = ((TextView) findViewById(R.id.jt));

    days_tv.setText("已连续" + days + "次签到");

    String coins = "0";
    // The seventh entry holds the reward shown for the streak
    if (missions.get(6) != null) {
      MissionBean bean = missions.get(6);
      coins = "+" + (bean.getRewardTypeId().equals("2") ? bean.getRewardAmount() : StringFormatUtils.centsToYuanSimple(bean.getRewardAmount()));
    }
    coins_tv.setText(coins);
    // The label ends up as "恭喜获得" + coins + "奖励", replacing the bare amount set just before.
    String countString = "恭喜获得" + coins + "奖励";
    coins_tv.setText(countString);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pi);
    // Exceptions while configuring the window or filling content are printed and swallowed, so the
    // dialog still appears.
    try {
      setCanceledOnTouchOutside(true);
      setCancelable(true);
      Window dialogWindow = getWindow();
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.gravity = Gravity.CENTER;
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      dialogWindow.setAttributes(lp);

      fillContent();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
