/*
 * Lays out proportional segment bars from integer points. Each setter clears this view and
 * inflates its own template into it. It then writes the point labels with suffixes from
 * AppConstants, shows or hides the caption, and sets the widths of the first and last segments as
 * shares of the screen width minus 32 dp. Either setter can be called repeatedly and in any order,
 * since each rebuilds the content from scratch.
 */
package com.talvitia.sports.gsb.component.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;

import app.config.AppConstants;

/**
 * Proportional win/draw/loss or two-way bar across the screen width minus margins. Each setter
 * replaces this view's content with its own layout.
 */
public class IntegralProgress extends SkinCompatLinearLayout {

    /**
     * Kept from the constructor for the inflater lookup and the screen-width calculation.
     */
    Context context;

    public IntegralProgress(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public IntegralProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public IntegralProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 计算并设置胜平负（三路）进度
     *
     * @param sPoint 胜的积分
     * @param pPoint 平的积分
     * @param fPoint 负的积分
     * @param ssb    显示的文本，为空时隐藏
     */
    public void setThreeWayProgress(int sPoint, int pPoint, int fPoint, SpannableStringBuilder ssb) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // Clearing first stops a repeated call from stacking a second copy of the template,
        // because the inflate below attaches to this view.
        removeAllViews();
        //获取魔板文件View
        View rootView = inflater.inflate(R.layout.z14, this);
        TextView sPointTextView = rootView.findViewById(R.id.lvx);
        TextView fPointTextView = rootView.findViewById(R.id.lvv);
        TextView pPointTextView = rootView.findViewById(R.id.lv7);
        TextView numSpanTextView = rootView.findViewById(R.id.s22);
        LinearLayout sLayout = rootView.findViewById(R.id.lv6);
        LinearLayout fLayout = rootView.findViewById(R.id.lvg);

        //设置总分组件值
        sPointTextView.setText(sPoint + AppConstants.winSuffix);
        fPointTextView.setText(fPoint + AppConstants.lossSuffix);
        pPointTextView.setText(pPoint + AppConstants.drawSuffix);
        //设置数字范围
        numSpanTextView.setText(ssb);
        // The text is set before the check, so a null builder clears the old text and then hides
        // the caption.
        if (ssb == null) {
            numSpanTextView.setVisibility(GONE);
        } else {
            numSpanTextView.setVisibility(VISIBLE);
        }


        // All width elements have a 16dp margin
        int parentWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dipToPx(32f);

        // Zero points become 1 so that an all-zero input cannot divide by zero and an empty
        // category still gets a sliver. The labels above keep the original zero because they were
        // written first. Example: 0, 0, 0 becomes 1, 1, 1, and each side gets a third.
        if (sPoint == 0) {
            sPoint = 1;
        }
        if (fPoint == 0) {
            fPoint = 1;
        }
        if (pPoint == 0) {
            pPoint = 1;
        }

        // Only the win and loss segments get explicit widths, and integer division truncates.
        // Example: parentWidth 1000 px with points 6, 2, 2 gives sWidth 600 and fWidth 200.
        int sWidth = (sPoint * parentWidth) / (fPoint + pPoint + sPoint);
        int fWidth = (fPoint * parentWidth) / (sPoint + pPoint + fPoint);

        Log.d("printspf", "sWidth:" + sWidth + ",fWidth:" + fWidth + ",spf:" + sPoint + "," + pPoint + "," + fPoint);

        ViewGroup.LayoutParams sLayoutParams = sLayout.getLayoutParams();
        sLayoutParams.width = sWidth;
        sLayout.setLayoutParams(sLayoutParams);

        ViewGroup.LayoutParams fLayoutParams = fLayout.getLayoutParams();
        fLayoutParams.width = fWidth;
        fLayout.setLayoutParams(fLayoutParams);
    }

    /**
     * 计算并设置双路进度条
     *
     * @param sPoint    第一项的积分
     * @param fPoint    第二项的积分
     * @param numSpanst 显示的文本，为空时隐藏
     */
    public void setTwoWayProgress(int sPoint, int fPoint, SpannableStringBuilder numSpanst) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        removeAllViews();
        //获取魔板文件View
        View rootView = inflater.inflate(R.layout.z1c, this);
        TextView sPointTextView = rootView.findViewById(R.id.lvx);
        TextView fPointTextView = rootView.findViewById(R.id.lvv);
        TextView pPointTextView = rootView.findViewById(R.id.lv7);
        TextView numSpanTextView = rootView.findViewById(R.id.s22);
        LinearLayout sLayout = rootView.findViewById(R.id.lv6);
        LinearLayout fLayout = rootView.findViewById(R.id.lvg);

        //设置总分组件值
        sPointTextView.setText(sPoint + AppConstants.winSuffix);
        fPointTextView.setText(fPoint + AppConstants.lossSuffix);
        numSpanTextView.setText(numSpanst);
        if (numSpanst == null) {
            numSpanTextView.setVisibility(GONE);
        } else {
            numSpanTextView.setVisibility(VISIBLE);
        }


        // All width elements have a 16dp margin
        int parentWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dipToPx(32f);

        // Uses the same zero-to-one substitution as the three-way case, so two zero inputs split
        // the width evenly while the labels still show 0.
        if (sPoint == 0) {
            sPoint = 1;
        }
        if (fPoint == 0) {
            fPoint = 1;
        }

        // Example: parentWidth 1000 px with points 1 and 2 gives 333 and 666, leaving 1 px
        // unassigned because of truncation.
        int sWidth = (sPoint * parentWidth) / (sPoint + fPoint);
        int fWidth = (fPoint * parentWidth) / (sPoint + fPoint);

        ViewGroup.LayoutParams sLayoutParams = sLayout.getLayoutParams();
        sLayoutParams.width = sWidth;
        sLayout.setLayoutParams(sLayoutParams);

        ViewGroup.LayoutParams fLayoutParams = fLayout.getLayoutParams();
        fLayoutParams.width = fWidth;
        fLayout.setLayoutParams(fLayoutParams);
    }


}
