/*
 * Row widget with a left icon, centre text, right text and right icon, taken from XML attributes
 * and inflated into this FrameLayout. Every constructor goes through init, which reads attributes
 * only when an AttributeSet is given and then builds the views. Each part is set to GONE when its
 * value is null or empty and VISIBLE otherwise. The public bind methods apply the same rule when a
 * caller updates a part later.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.DensityUtils;

public class UserFunctionHorItem extends FrameLayout {

	private Drawable leftIcon;

	private Drawable rightIcon;

	private String centerText;

	private String rightText;

	private ImageView leftImageView;

	private ImageView rightImageView;

	private TextView centerTextView;

	private TextView rightTextView;

	/**
	 * With no attributes, all four parts start hidden.
	 */
	public UserFunctionHorItem(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UserFunctionHorItem);
			if (attributes != null) {
				leftIcon = attributes.getDrawable(R.styleable.UserFunctionHorItem_iv_left);
				rightIcon = attributes.getDrawable(R.styleable.UserFunctionHorItem_iv_right);
				centerText = attributes.getString(R.styleable.UserFunctionHorItem_tv_center_text);
				rightText = attributes.getString(R.styleable.UserFunctionHorItem_tv_right_text);
				attributes.recycle();
			}
		}
		initViews();
	}

	private void initViews() {
		// Clears children first so that only one copy of the layout is ever attached.
		removeAllViews();
		// Inflating with this as the root attaches the layout and returns this, so the lookups
		// search the whole item.
		View contentView = inflate(getContext(), R.layout.cl, this);
		centerTextView = contentView.findViewById(R.id.ft);
		rightTextView = contentView.findViewById(R.id.f8);
		leftImageView = contentView.findViewById(R.id.q9);
		rightImageView = contentView.findViewById(R.id.qx);
		bindText(centerTextView, centerText);
		bindText(rightTextView, rightText);
		bindImage(leftImageView, leftIcon);
		bindImage(rightImageView, rightIcon);
	}

	/**
	 * A null drawable passes GONE to DensityUtils.setVisibility and leaves the image untouched;
	 * otherwise the view is made visible and shows the drawable.
	 */
	public void bindImage(ImageView imageView, Drawable resource) {
		if (resource == null) {
			DensityUtils.setVisibility(imageView, GONE);
		} else {
			DensityUtils.setVisibility(imageView, VISIBLE);
			imageView.setImageDrawable(resource);
		}
	}

	/**
	 * TextUtils.isEmpty treats both null and "" as empty, so either one hides the view.
	 */
	public void bindText(TextView view, String text) {
		if (TextUtils.isEmpty(text)) {
			DensityUtils.setVisibility(view, GONE);
		} else {
			DensityUtils.setVisibility(view, VISIBLE);
			view.setText(text);
		}
	}

	public UserFunctionHorItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public UserFunctionHorItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

}
