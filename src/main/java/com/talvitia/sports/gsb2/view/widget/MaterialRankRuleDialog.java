/*
 * Shows the entry rules for three expert rankings (win rate, response rate and hit-row count) in a
 * centred dialog. onCreate inflates the layout, sets up the window, wires the close button and
 * caches six title/condition TextViews. bindRule calls show() first, which triggers onCreate on
 * first use, and only then fills those TextViews from a MaterialRankRule. Each numeric rule field
 * arrives as a String and goes through ParseUtils.parseInt before it is built into a sentence.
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

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialRankRule;

import app.config.AppConstants;

/**
 * 有料榜单规则弹窗
 */

public class MaterialRankRuleDialog extends Dialog {

	/**
	 * Title and condition lines for the win-rate ranking; like the other four views below, they
	 * are null until onCreate runs on the first show().
	 */
	private TextView titleWinRate;
	private TextView conditionWinRate;

	private TextView titleResponse;
	private TextView conditionResponse;

	private TextView titleHitRow;
	private TextView conditionHitRow;

	public MaterialRankRuleDialog(@NonNull Context context) {
		this(context, R.style.common_dialog);
	}

	public MaterialRankRuleDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w1);
		Window window = getWindow();
		// Touching outside the dialog does not dismiss it; the close button wired below calls
		// dismiss().
		setCanceledOnTouchOutside(false);
		// Centres the window and wraps its width to the content instead of the theme's width.
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(layoutParams);


		// Looks up all views here, so every later access to these fields depends on onCreate
		// having run.
		findViewById(R.id.ljx).setOnClickListener(this::onCloseClick);
		titleWinRate = findViewById(R.id.lmd);
		conditionWinRate = findViewById(R.id.lmh);
		titleResponse = findViewById(R.id.lmk);
		conditionResponse = findViewById(R.id.lmr);
		titleHitRow = findViewById(R.id.lmo);
		conditionHitRow = findViewById(R.id.lmn);

		((TextView) findViewById(R.id.zk2)).setText(AppConstants.FIRST_RANK_TEXT + "榜");
		((TextView) findViewById(R.id.lmu)).setText(AppConstants.HIT_ROW_TEXT + "榜");
		((TextView) findViewById(R.id.lm3)).setText(AppConstants.THIRD_RANK_TEXT + "榜");
	}

	/**
	 * Fills the six rule lines from the given rule; a null rule still shows the dialog but leaves
	 * the layout's own texts in place.
	 */
	public void bindRule(MaterialRankRule rule) {
		// show() must come before the setText calls because it is what runs onCreate and assigns
		// the TextView fields; swapping the order would dereference null fields on first use.
		show();
		if (rule != null) {
			String wRateListLimit = rule.getWRateListLimit();
			String wRateListLowestWeeklyPublish = rule.getWRateListLowestWeeklyPublish();
			String wRateListLowestHitrate = rule.getWRateListLowestHitrate();
			String responseListLimit = rule.getResponseListLimit();
			String responseListLowestWeeklyPublish = rule.getResponseListLowestWeeklyPublish();
			String responseListLowestResponserate = rule.getResponseListLowestResponserate();
			String hitrowListLimit = rule.getHitrowListLimit();
			String hitrowListLowestWeeklyPublish = rule.getHitrowListLowestWeeklyPublish();
			String hitrowListLowestHitrowTimes = rule.getHitrowListLowestHitrowTimes();

			// With wRateListLimit "10", the title reads "·有料" + WIN_RATE_TEXT + "前10位的专家"; the
			// other five lines follow the same pattern of fixed text around one parsed number.
			titleWinRate.setText("·有料" + AppConstants.WIN_RATE_TEXT + "前" + ParseUtils.parseInt(wRateListLimit) + "位的专家");
			conditionWinRate.setText("·最近7天发布有效方案≥" + ParseUtils.parseInt(wRateListLowestWeeklyPublish) + "个，且" + AppConstants.WIN_RATE_TEXT + "≥" + ParseUtils.parseInt(wRateListLowestHitrate) + "%");
			titleResponse.setText("·有料" + AppConstants.RESPONSE_RATE_TEXT + "前" + ParseUtils.parseInt(responseListLimit) + "位的专家");
			conditionResponse.setText("·最近7天发布有效方案≥" + ParseUtils.parseInt(responseListLowestWeeklyPublish) + "个，且" + AppConstants.RESPONSE_RATE_TEXT + "≥" + ParseUtils.parseInt(responseListLowestResponserate) + "%");
			titleHitRow.setText("·有料" + AppConstants.HIT_ROW_TEXT + "数前" + ParseUtils.parseInt(hitrowListLimit) + "位专家");
			conditionHitRow.setText("·最近7天发布有效方案≥" + ParseUtils.parseInt(hitrowListLowestWeeklyPublish) + "个，且" + AppConstants.HIT_ROW_TEXT + "数≥" + ParseUtils.parseInt(hitrowListLowestHitrowTimes) + "次");
		}
	}

	/**
	 * Method-reference target for the close button, so the dialog closes only through this path or
	 * a back press.
	 */
	private void onCloseClick(View view) {
		dismiss();
	}
}
