package com.talvitia.sports.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.skin.SkinManager;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.constants.Constants;

public class CustomClassicsFooter extends ClassicsFooter {
    public CustomClassicsFooter(Context context) {
        super(context);
        // Every constructor calls applyStyle only after super, so the inherited fields it touches
        // are already set up.
        applyStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    private void applyStyle() {
        x(14.0F);
        v(20.0F);

        n = 150;
        o = DensityUtils.dp2px(16);
        p = DensityUtils.dp2px(16);
        // These three are static fields reached through the class name. Assigning them here
        // changes the values for every ClassicsFooter in the process, not just this instance.
        ClassicsFooter.y = Constants.textFooterPulling;
        ClassicsFooter.z = Constants.textRelease;
        ClassicsFooter.A = Constants.textLoading;

        i.a(Color.parseColor("#a5a5a5"));
        e.setImageDrawable(getContext().getResources().getDrawable(R.drawable.z41));
        d.setTextSize(12f);
        // The translucent white color is applied only while a skin is loaded. Otherwise d keeps
        // whatever color it already had.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            d.setTextColor(Color.parseColor("#66FFFFFF"));
        }
    }

    public void setTextNothing(String text) {
        // w and d both take the same string, so the stored value and the text set on d stay in
        // step.
        w = text;
        d.setText(text);
    }

    public void setTextNothingColor(int color) {
        d.setTextColor(color);
    }
}
