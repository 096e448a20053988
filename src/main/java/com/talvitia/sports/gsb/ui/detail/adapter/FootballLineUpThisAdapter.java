/*
 * Draws one match's lineup as a multi-type list. Five view types are registered, but the bind step
 * fills only two of them. Type 1 is a player row with shirt number, name, position, event icons
 * and substitution times; type 2 is a player stat row. The other types show their layout as
 * inflated. The two helpers rebuild a FlexboxLayout of ThisFieldPerformanceTextView children from
 * scratch on every bind, using the adapter context.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.talvitia.sports.baselib.api.data.FootballLineupThisMatchData;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.ThisFieldPerformanceTextView;

import java.util.ArrayList;
import java.util.List;

public class FootballLineUpThisAdapter extends BaseMultiItemQuickAdapter<FootballLineupThisMatchData, BaseViewHolder> {

    /**
     * Starts with an empty list so data can be supplied later through the base adapter.
     */
    public FootballLineUpThisAdapter() {
        super(new ArrayList<>());
        addItemType(1, R.layout.zmz);
        addItemType(3, R.layout.zp6);
        addItemType(5, R.layout.zm9);
        addItemType(2, R.layout.zpp);
        addItemType(4, R.layout.zpt);

    }

    /**
     * Maps an event field index from 0 to 10 onto its icon; any other index keeps the R.mipmap.em
     * default.
     */
    private int imgResId(int eventIndex) {
        int resId = R.mipmap.em;
        switch (eventIndex) {
            case 0:
                resId = R.drawable.zsm;
                break;
            case 1:
                resId = R.drawable.zsp;
                break;
            case 2:
                resId = R.drawable.zsh;
                break;
            case 3:
                resId = R.drawable.z8x;
                break;
            case 4:
                resId = R.drawable.z8v;
                break;
            case 5:
                resId = R.drawable.zs3;
                break;
            case 6:
                resId = R.drawable.zsl;
                break;
            case 7:
                resId = R.drawable.zsb;
                break;
            case 8:
                resId = R.drawable.zs1;
                break;
            case 9:
                resId = R.drawable.zsq;
                break;
            case 10:
                resId = R.drawable.zsj;
                break;
        }
        return resId;
    }

    /**
     * Parses a caret-separated events string. Field 0 is skipped, each later field is a count, and
     * the field's index picks its icon through imgResId. A count of 1 shows the bare icon, a
     * higher count shows "x" plus the count, and 0 or a non-number shows nothing. For example,
     * "p^1^0^3" adds icon 1 with no text and icon 3 labelled "x3".
     */
    private void initPerformance(FlexboxLayout view, String events) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setOrder(-1);
        params.setFlexGrow(2.0f);
        params.setMargins(10, 0, 0, 0);
        // Rows are recycled, so the old children must be removed before new ones are added;
        // otherwise icons from a previous player would pile up.
        view.removeAllViews();
        String[] pt = events.split("\\^");
        for (int i = 0; i < pt.length; i++) {
            if (i == 0)
                continue;
            String s = pt[i];
            int a = 0;
            try {
                a = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                a = 0;
            }
            if (a > 0) {
                ThisFieldPerformanceTextView tv2 = new ThisFieldPerformanceTextView(mContext);
                tv2.setText(a > 1 ? "x" + s : "", imgResId(i));
                view.addView(tv2, params);
            }
        }
    }

    /**
     * Adds one icon per substitution time, all up entries first and then all down entries,
     * converting seconds to whole minutes: 3725 becomes 62 and shows "62'". When both lists are
     * null or empty, a single "-" entry with no icon (-1) is added so the cell is never blank.
     */
    private void initUpDown(FlexboxLayout view, FootballLineupThisMatchData itemEntity) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setOrder(-1);
        params.setFlexGrow(2.0f);
        params.setMargins(10, 0, 0, 0);
        view.removeAllViews();

        boolean noShow = true;
        List<Integer> upIntList = itemEntity.upTimeList;
        List<Integer> downIntList = itemEntity.downTimeList;
        if (upIntList != null && !upIntList.isEmpty()) {
            noShow = false;
            for (int i = 0; i < upIntList.size(); i++) {
                int a = upIntList.get(i) / 60;
                ThisFieldPerformanceTextView tv2 = new ThisFieldPerformanceTextView(mContext);
                tv2.setText(a + "'", R.drawable.z7c);
                view.addView(tv2, params);
            }
        }
        if (downIntList != null && !downIntList.isEmpty()) {
            noShow = false;
            for (int i = 0; i < downIntList.size(); i++) {
                int a = downIntList.get(i) / 60;
                ThisFieldPerformanceTextView tv2 = new ThisFieldPerformanceTextView(mContext);
                tv2.setText(a + "'", R.drawable.zm8);
                view.addView(tv2, params);
            }
        }
        if (noShow) {
            ThisFieldPerformanceTextView tv2 = new ThisFieldPerformanceTextView(mContext);
            tv2.setText("-", -1);
            view.addView(tv2, params);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FootballLineupThisMatchData item, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                FlexboxLayout upL = holder.getView(R.id.sma);
                FlexboxLayout downL = holder.getView(R.id.sme);
                holder.setText(R.id.sm8, TextUtils.isEmpty(item.shirtNumber) ? "-" : "" + item.shirtNumber);
                holder.setText(R.id.sms, TextUtils.isEmpty(item.name) ? "-" : item.name);
                holder.setText(R.id.sm0, TextUtils.isEmpty(item.position) ? "-" : item.position);
                // Substitutes (flag 1) get grey text on white, and everyone else gets dark text on
                // a tinted background. Both branches set every value, so a recycled row is fully
                // reset.
                holder.setTextColor(R.id.sm8, mContext.getResources().getColor(item.substitute == 1 ? R.color.grey_66 : R.color.color_1e1e1e));
                holder.setTextColor(R.id.sms, mContext.getResources().getColor(item.substitute == 1 ? R.color.grey_66 : R.color.color_1e1e1e));
                holder.setTextColor(R.id.sm0, mContext.getResources().getColor(item.substitute == 1 ? R.color.grey_66 : R.color.color_1e1e1e));
                holder.setBackgroundColor(R.id.smt, item.substitute == 1 ? Color.WHITE : Color.parseColor("#fffcfb"));
                initPerformance(upL, item.events);
                initUpDown(downL, item);
                break;
            case 2:
                holder.setText(R.id.sm8, TextUtils.isEmpty(item.shirtNumber) ? "-" : "" + item.shirtNumber);
                holder.setText(R.id.sms, TextUtils.isEmpty(item.name) ? "-" : item.name);
                holder.setText(R.id.sm1, item.startingNum + "/" + item.subsUp);
                holder.setText(R.id.smq, TextUtils.isEmpty(item.playTime) ? "-" : item.playTime + "'");
                // Goals show as "goal/penalties" only when penalties is above zero. For example, 2
                // goals with 1 penalty gives "2/1", and 2 goals with 0 penalties gives "2".
                holder.setText(R.id.smm, item.penalties > 0 ? item.goal + "/" + item.penalties : "" + item.goal);
                holder.setText(R.id.smp, TextUtils.isEmpty(item.assists) ? "-" : item.assists);
                break;
        }
    }
}
