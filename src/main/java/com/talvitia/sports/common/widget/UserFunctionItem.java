/*
 * Icon-and-title item inflated into this RelativeLayout. Its text and icon come from XML
 * attributes, and every constructor reaches initViews, so the views exist before any setter runs.
 * Each setter stores the new value and updates its bound view.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;

public class UserFunctionItem extends RelativeLayout {

	/**
	 * Kept as "" only when no AttributeSet is given; with attributes, an absent ufi_text attribute
	 * makes getString return null.
	 */
	private String text = "";

	private Drawable icon = null;

	private TextView titleView;

	private ImageView iconView;

	public UserFunctionItem(Context context) {
		super(context);
		init(context, null);
	}

	public UserFunctionItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public UserFunctionItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserFunctionItem);
			if (typedArray != null) {
				text = typedArray.getString(R.styleable.UserFunctionItem_ufi_text);
				icon = typedArray.getDrawable(R.styleable.UserFunctionItem_ufi_icon);
			}
			// Recycled only after both values are read.
			typedArray.recycle();
		}
		initViews();
	}

	private void initViews() {
		removeAllViews();
		View root = View.inflate(getContext(), R.layout.cb, this);
		iconView = root.findViewById(R.id.fs);
		titleView = root.findViewById(R.id.f0);
		titleView.setText(text);
		iconView.setImageDrawable(icon);
	}

	public Drawable getUfiIcon() {
		return icon;
	}

	/**
	 * Relies on iconView, which initViews sets during construction.
	 */
	public void setUfiIcon(Drawable ufiIcon) {
		this.icon = ufiIcon;
		iconView.setImageDrawable(icon);
	}

	public String getUfiText() {
		return text;
	}

	public void setUfiText(String ufiText) {
		this.text = ufiText;
		titleView.setText(text);
	}
}
