package com.talvitia.sports.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talvitia.sports.baselib.R;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.constants.Constants;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * Desc: 经典头部
 */
public class CustomLoadMoreHeader extends ClassicsHeader {

    public CustomLoadMoreHeader(Context context) {
        super(context);
        applyStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Same layout and sizing steps as CustomClassicsHeader. Keep the two in step when changing
     * margins, sizes or drawables.
     */
    protected void applyStyle() {
        w = Constants.textPulling;
        // The chained assignment gives x and y the same Constants.textLoading value.
        y = x = Constants.textLoading;
        z = Constants.textRelease;
        A = Constants.textFinish;
        B = Constants.textFailed;
        C = Constants.textUpdate;
        D = Constants.textSecondFloor;

        s.setTextSize(12f);
        s.setTextColor(Color.parseColor("#999999"));

        i.a(Color.parseColor("#a5a5a5"));
        e.setImageDrawable(getContext().getResources().getDrawable(R.drawable.z4b));

        View mArrowView = e;
        View mProgressView = f;
        DensityUtils util = new DensityUtils();

        // The same RelativeLayout.LayoutParams cast assumption applies as in CustomClassicsHeader.
        RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();


        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pp.topMargin = util.dpToPx(0);
        progressParams.rightMargin = util.dpToPx(10);
        arrowParams.rightMargin = util.dpToPx(8);

        progressParams.width = util.dpToPx(18);
        progressParams.height = util.dpToPx(18);

        arrowParams.width = util.dpToPx(18);
        arrowParams.height = util.dpToPx(18);


        f.setImageDrawable(getContext().getResources().getDrawable(R.drawable.z4q));
        d.setTextSize(12f);
        s.setTextSize(12f);
    }

}
