/*
 * Draws a two-sided comparison bar: a horizontal row of two PercentViews with a fixed-width spacer
 * between them. init reads sizes and colors from XML and builds the three children in code. It
 * then passes each side its colors and slant offset through configure. setPercents turns two raw
 * values into shares of their sum and hands each share to its side.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.skin.SkinManager;

public class PercentLayout extends LinearLayout {
	PercentView leftView;
	PercentView rightView;

	/**
	 * Used as the slant width passed to each PercentView as its gapWidth.
	 */
	private int separatorOffset;
	private int separatorWidth;
	private int bgColor;
	private int leftStartColor;
	private int leftEndColor;
	private int rightStartColor;
	private int rightEndColor;

	private float leftPercent;
	private float rightPercent;

	public PercentLayout(Context context) {
		super(context);
		init(context, null);
	}

	public PercentLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, @Nullable AttributeSet attrs) {
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout);
			// Defaults apply only to attributes missing from XML: 3 px offset, 1 px separator, a
			// light blue background, blue left and red right. With no attribute set at all, every
			// field stays 0.
			separatorOffset = ta.getDimensionPixelSize(R.styleable.PercentLayout_offset, 3);
			separatorWidth = ta.getDimensionPixelSize(R.styleable.PercentLayout_separator, 1);
			bgColor = ta.getColor(R.styleable.PercentLayout_bgColor, 0xffE7F0FC);
			leftStartColor = ta.getColor(R.styleable.PercentLayout_leftStartColor, Color.BLUE);
			leftEndColor = ta.getColor(R.styleable.PercentLayout_leftEndColor, Color.BLUE);

			rightStartColor = ta.getColor(R.styleable.PercentLayout_rightStartColor, Color.RED);
			rightEndColor = ta.getColor(R.styleable.PercentLayout_rightEndColor, Color.RED);

			ta.recycle();
		}

		// A loaded skin overrides the background color, whether it came from XML or not.
		if (SkinManager.getInstance().isCurrentSkinLoaded()) bgColor = 0xFF0D0E12;


		// Clears any children first, so the layout only ever holds the three views built below.
		removeAllViews();

		leftView = new PercentView(getContext());
		rightView = new PercentView(getContext());


		// Width 0 with weight 1 on both sides makes them share the width left after the separator
		// equally.
		LayoutParams leftPara = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		leftPara.weight = 1;
		leftPara.width = 0;
		LayoutParams rightPara = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		rightPara.weight = 1;
		rightPara.width = 0;
		// The spacer has no background of its own, so the layout background set below shows
		// through it as the gap.
		View divisionView = new View(getContext());
		LayoutParams divisionPara = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		divisionPara.width = separatorWidth;
		addView(leftView, leftPara);
		addView(divisionView, divisionPara);
		addView(rightView, rightPara);
		leftView.configure(PercentView.SIDE_LEFT, separatorOffset, bgColor, leftStartColor, leftEndColor);
		rightView.configure(PercentView.SIDE_RIGHT, separatorOffset, bgColor, rightStartColor, rightEndColor);

		setBackgroundColor(bgColor);
	}

	public void setPercentsFromStrings(String left, String right) {
		float leftValue = ParseUtils.parseFloat(left);
		float rightValue = ParseUtils.parseFloat(right);
		setPercents(leftValue, rightValue);
	}

	/**
	 * Normalises the two values to shares that sum to 1; for example 3 and 1 give 0.75 and 0.25. A
	 * zero total sets both shares to 0, which also avoids dividing by zero.
	 */
	public void setPercents(float left, float right) {
		float total = left + right;
		if (total == 0) {
			leftPercent = 0;
			rightPercent = 0;
		} else {
			leftPercent = left / total;
			rightPercent = right / total;
		}
		if (leftView != null) leftView.setPercent(leftPercent);
		if (rightView != null) rightView.setPercent(rightPercent);
	}

	/**
	 * Reconfigures the existing left view with the current offset and background, so the new
	 * colors show on its next draw.
	 */
	public void setLeftColors(int leftStartColor, int leftEndColor) {
		this.leftStartColor = leftStartColor;
		this.leftEndColor = leftEndColor;
		if (leftView != null) {
			leftView.configure(PercentView.SIDE_LEFT, separatorOffset, bgColor, leftStartColor, leftEndColor);
		}
	}

	public void setRightColors(int rightStartColor, int rightEndColor) {
		this.rightStartColor = rightStartColor;
		this.rightEndColor = rightEndColor;
		if (rightView != null) {
			rightView.configure(PercentView.SIDE_RIGHT, separatorOffset, bgColor, rightStartColor, rightEndColor);
		}
	}
}
