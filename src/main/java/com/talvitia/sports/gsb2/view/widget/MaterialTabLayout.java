/*
 * Two-tab switch with an optional dialog icon and label. Clicking a tab reports type code 55 or 66
 * to the registered listener and then restyles the tabs, so only the clicked one has white text on
 * the p5 background. initView highlights tab 55 at construction without notifying anyone.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitia.sports.gsb1.R;

import skin.ColorUtils2;

/**
 * (左右切换键)
 */
public class MaterialTabLayout extends RelativeLayout implements View.OnClickListener {

    private ImageView dialogIcon;
    private TextView dialogText;

    private TextView firstTab;
    private TextView secondTab;

    private TabClickListener listener;
    /**
     * Kept for the color and drawable lookups in updateTabState.
     */
    private Context context;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once.
     */
    public MaterialTabLayout(Context context) {
        this(context, null);
    }


    public MaterialTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {

        LayoutInflater.from(context)
                .inflate(
                        R.layout.we,
                        this,
                        true
                );

        firstTab = (TextView) findViewById(R.id.lp2);
        secondTab = (TextView) findViewById(R.id.lpj);

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);

        dialogIcon = findViewById(R.id.lmg);
        dialogText = findViewById(R.id.lmv);
        updateTabState(55);
    }

    /**
     * Resets both tabs to the skin color with no background first, so any code other than 55 or 66
     * leaves neither tab highlighted.
     */
    private void updateTabState(int type){
        firstTab.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_99FFFFFF));
        secondTab.setTextColor(ColorUtils2.getColor(context, R.color.skin_9BA7BD_99FFFFFF));
        firstTab.setBackground(null);
        secondTab.setBackground(null);

        if(type==55){
            firstTab.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
            firstTab.setBackground(ContextCompat.getDrawable(context,R.drawable.p5));
        }else if(type == 66){
            secondTab.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
            secondTab.setBackground(ContextCompat.getDrawable(context,R.drawable.p5));
        }
    }

    /**
     * Does nothing if the layout lacks the icon id.
     */
    public void addDialogShowListener(OnClickListener onClickListener) {
        if (dialogIcon != null) {
            dialogIcon.setOnClickListener(onClickListener);
        }
    }


    public void setDialogVisible(boolean visible) {
        dialogIcon.setVisibility(visible ? VISIBLE : GONE);
        dialogText.setVisibility(visible ? VISIBLE : GONE);
    }


    /**
     * The listener is called before the restyle and without a null check, so setOnTabClickListener
     * must run before a tab can be clicked. Clicks from views with other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.lp2) {
            listener.onItemClick(v,55);
            updateTabState(55);
        } else if (id == R.id.lpj) {
            listener.onItemClick(v,66);
            updateTabState(66);
        }
    }

    public void setOnTabClickListener(TabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked tab view and its type code, 55 or 66.
     */
    public interface TabClickListener {
        void onItemClick(View view, int type);
    }

}
