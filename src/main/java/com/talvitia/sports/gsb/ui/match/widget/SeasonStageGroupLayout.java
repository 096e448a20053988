/*
 * A horizontal row of equal-width text tabs, one per SeasonStageGroup, where only one tab is
 * selected at a time. setData rebuilds every tab and ends by clicking the first one. The listener
 * must therefore be set before setData to hear that initial selection. The selected tab has white
 * text and the selected background state; the others have grey text.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.api.data.SeasonStageGroup;
import com.talvitia.sports.gsb.R;

import com.talvitia.sports.baselib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛季、阶段菜单选择
 */
public class SeasonStageGroupLayout extends LinearLayout {

    private OnGroupItemListener groupItemListener;
    private List<TextView> groupViews = new ArrayList<>();

    public SeasonStageGroupLayout(Context context) {
        super(context);
        init();
    }

    public SeasonStageGroupLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeasonStageGroupLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setData(List<SeasonStageGroup> groups) {
        // 清除现有视图
        removeAllViews();
        groupViews.clear();

        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                SeasonStageGroup group = groups.get(i);
                // 设置样式只在有数据的情况下
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(getContext(),32));
                lp.weight = 1;
                // Only the first tab gets a left margin. With 12dp on that side and 12dp on the
                // right of every tab, each gap and both outer edges come to 12dp.
                if(i == 0) {
                    lp.leftMargin = DensityUtils.dp2px(getContext(), 12);
                    lp.rightMargin =  DensityUtils.dp2px(getContext(),12);
                }else {
                    lp.rightMargin = DensityUtils.dp2px(getContext(),12);
                }
                lp.topMargin = DensityUtils.dp2px(getContext(), 10);
                lp.bottomMargin = DensityUtils.dp2px(getContext(), 10);

                TextView groupView = new TextView(getContext());
                groupView.setText(group.getGroupName());
                groupView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 12);
                groupView.setTag(group);
                groupView.setGravity(Gravity.CENTER);
                groupView.setBackgroundResource(R.drawable.rv);
                groupView.setSelected(false);
                groupView.setTextColor(Color.parseColor("#959db0"));
                groupView.setLayoutParams(lp);
                // Captured per tab so each click handler knows its own index.
                final int position = i;
                groupView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a click changes nothing, not even the highlight.
                        if (groupItemListener != null) {
                            // The clicked tab is highlighted first, then every other tab is
                            // cleared, then the listener gets the group bound to this tab and its
                            // index.
                            if(position < groupViews.size()) {
                                groupViews.get(position).setSelected(true);
                                groupViews.get(position).setTextColor(Color.parseColor("#ffffff"));
                            }
                            for (int j = 0; j < groupViews.size(); j++) {
                                if(j != position) {
                                    groupViews.get(j).setSelected(false);
                                    groupViews.get(j).setTextColor(Color.parseColor("#959db0"));
                                }
                            }

                            groupItemListener.onGroupSelected(group, position);
                        }
                    }
                });
                addView(groupView);

                groupViews.add(groupView);
            }

            // The first tab is highlighted directly, and performClick repeats that and notifies
            // the listener only if one is already set. With null or empty groups the row stays
            // empty and no callback fires.
            if(groupViews.size() > 0) {
                groupViews.get(0).setSelected(true);
                groupViews.get(0).setTextColor(Color.parseColor("#ffffff"));
                groupViews.get(0).performClick();
            }
        }
    }

    public interface OnGroupItemListener {
        void onGroupSelected(SeasonStageGroup group, int position);
    }

    public void setGroupItemListener(OnGroupItemListener listener) {
        groupItemListener = listener;
    }
}
