/*
 * Feeds bookmaker index rows to a list view. A strategy picked by index type formats the header
 * and each row's two value groups. One selected row is remembered by position in two slots, one
 * for the main mode and one for the all mode; update() switches the mode, and setindex() rewrites
 * every row's isSelected flag to match. When update() is asked to animate, it compares the new
 * rows with the previous ones by book id, flags changed values for flashing, and stamps a start
 * time 3000 ms ahead.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;

import java.util.List;

import app.helper.MatchIndexHelper;
import skin.ColorUtils2;

public class EuropeanIndexAdpater extends IndexSubAdapter {
    private List<MatchIndex> list;
    private Context context;
    /**
     * These hold the remembered selected position for each mode and both start at 0.
     * isMainSelected, set by every update() call, decides which one setindex and the radio tap
     * use.
     */
    private int mainIndex = 0;
    private int allIndex = 0;
    private boolean isMainSelected = true;
    private IndexStrategy strategy;

    private IndexStrategy createStrategy(Context context, int indexType) {
        // Type 2 picks BBIndexStrategy, types 3 and 5 pick TBIndexStrategy, and any other value,
        // such as 1 or 4, falls back to FBIndexStrategy.
        if (indexType == 2) {
            return new BBIndexStrategy(context);
        }
        if (indexType == 3 || indexType == 5) {
            return new TBIndexStrategy(context);
        }
        return new FBIndexStrategy(context);
    }

    public EuropeanIndexAdpater(Context context, int indexType) {
        this.context = context;
        this.strategy = createStrategy(context, indexType);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The header is inflated only when no view is passed in for reuse. The titles are set on
        // every call, so a reused view shows this strategy's labels.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.z1w, parent, false);
        }
        MultTextView mult = convertView.findViewById(R.id.s26);
        mult.setTexts(strategy.getHeadTitle());
        return convertView;
    }
    // 处理list 中的选中项

    private void setindex() {
        // This runs after the list or a remembered position changes. Without the reset, isSelected
        // flags from an earlier choice would stay set on other rows.
        if (list != null) {
            if (list.size() > 0) {
                // 先设置全部不选中，再选中对应的行
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelected = false;
                }
            }
        }
        // Only the position for the current mode is marked. When getOrNull yields null, every row
        // stays unselected.
        if (isMainSelected) {
            MatchIndex matchIndex = ListUtils.getOrNull(list, mainIndex);
            if (matchIndex != null) {
                matchIndex.isSelected = true;
            }
        } else {
            MatchIndex matchIndex = ListUtils.getOrNull(list, allIndex);
            if (matchIndex != null) {
                matchIndex.isSelected = true;

            }
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list gives null, and any exception from the lookup, such as an index outside the
        // list, is caught and also returns null instead of propagating.
        try {
            return list == null ? null: list.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    @Override
    public void cancelAllTimers() {
    }

    /**
     * Rows reuse convertView and the ViewHolder stored in its tag, so the findViewById lookups for
     * the holder run only when a new row view is inflated.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zpn, parent, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.yx);
            holder.multTv1 = convertView.findViewById(R.id.s2c);
            holder.multTv2 = convertView.findViewById(R.id.s2k);
            holder.iv_radio = convertView.findViewById(R.id.sm3);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        // Odd and even positions alternate between two background colors. Rows for the minimum,
        // maximum or average book then override that color with a highlight, hide the lock icon
        // and use the stronger text style.
        if (position % 2 != 0) {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_fbfbfb_OAFFFFFF));
        } else {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_ffffff_05ffffff));
        }
        ImageView lock = convertView.findViewById(R.id.zc8);
        MatchIndex matchIndex = list.get(position);
        if (matchIndex.isMinBookId() || matchIndex.isMaxBookId() || matchIndex.isAvgBookId()) {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_E1EFFE_20242D));
            lock.setVisibility(View.INVISIBLE);
            ColorUtils2.applyTextStyle(holder.textView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
            holder.multTv1.setDefTextColorResId(R.color.skin_505B71_ccffffff);
        } else {
            lock.setVisibility(View.VISIBLE);
            ColorUtils2.applyTextStyle(holder.textView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
            holder.multTv1.setDefTextColorResId(R.color.skin_9BA7BD_66ffffff);
        }

        holder.textView.setText(matchIndex.getBookName());
        holder.multTv1.setTexts(strategy.getChPValue(matchIndex));
        holder.multTv2.setTexts(strategy.getJiPanValue(matchIndex));

        // A tap stores this row's position for the current mode only, so switching modes through
        // update() brings back the other mode's last choice. setindex and notifyDataSetChanged
        // then redraw the selection.
        holder.iv_radio.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (isMainSelected) {
                    mainIndex = position;
                } else {
                    allIndex = position;
                }
                setindex();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public void update(List<MatchIndex> list, boolean isShowAnim, boolean isSelect) {
        // The mode is stored before the null check, so a null list still switches the mode but
        // keeps the old rows and does not rebind.
        this.isMainSelected = isSelect;
        if (list == null) {
            return;
        }
        // Comparison runs only when animating and when both the old and the new list are
        // non-empty. Otherwise the new rows are shown without formatting, and their flash flags
        // are left untouched.
        if (isShowAnim) {
            List<MatchIndex> oldI = this.list;
            if (oldI != null) {
                if (oldI.size() > 0) {
                    if (list.size() > 0) {
                        List<MatchIndex> newI = list;
                        for (MatchIndex m : newI) {
                            MatchIndexHelper.formatIndexValues(m);
                            MatchIndex oldItemIndex = null;
                            for (MatchIndex item : oldI) {
                                // This is a linear search for the old row with the same book id,
                                // and the first match wins.
                                if (m.getBookId().equals(item.getBookId())) {
                                    oldItemIndex = item;
                                    break;
                                }
                            }
                            if (oldItemIndex != null) {
                                // Each of the three values sets its own flag when it differs from
                                // the old row's value. Example: an old type-1 value of "1.85" and
                                // a new one of "1.90" set flashing2 and set startTime to the
                                // current time plus 3000 ms. All three flags share that single
                                // startTime.
                                if (!m.getValueForTypeX().equals(oldItemIndex.getValueForTypeX())) {
                                    m.flashing1 = true;
                                    m.startTime = System.currentTimeMillis() + 3000;
                                } else {
                                    m.flashing1 = false;
                                }
                                if (!m.getValueForType1().equals(oldItemIndex.getValueForType1())) {
                                    m.flashing2 = true;
                                    m.startTime = System.currentTimeMillis() + 3000;
                                } else {
                                    m.flashing2 = false;
                                }
                                if (!m.getValueForType2().equals(oldItemIndex.getValueForType2())) {
                                    m.flashing3 = true;
                                    m.startTime = System.currentTimeMillis() + 3000;
                                } else {
                                    m.flashing3 = false;
                                }
                            } else {
                                // A book missing from the old list flashes every value except the
                                // placeholder "-".
                                if (!"-".equals(m.getValueForTypeX())) {
                                    m.flashing1 = true;
                                    m.startTime = System.currentTimeMillis() + 3000;
                                } else {
                                    m.flashing1 = false;
                                }
                                if (!"-".equals(m.getValueForType1())) {
                                    m.flashing2 = true;
                                    m.startTime = System.currentTimeMillis() + 3000;
                                } else {
                                    m.flashing2 = false;
                                }
                                if (!"-".equals(m.getValueForType2())) {
                                    m.flashing3 = true;
                                    m.startTime = System.currentTimeMillis() + 3000;
                                } else {
                                    m.flashing3 = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The new list replaces the old one before selection is reapplied, so the remembered
        // positions now index into the new rows.
        this.list = list;
        setindex();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        public ImageView iv_radio;
        public TextView textView;
        public MultTextView multTv1;
        public MultTextView multTv2;
    }
}
