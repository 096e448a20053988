/*
 * Fills a hero ranking table built on BaseExcelPanel. Clickable statistic headings run along the
 * top, and a hero icon and name fill the left column with no rank numbers or badges. Each major
 * cell shows one statistic, formatted by its type. The fields selectedType and selectedIndex are
 * shared by the heading clicks and the bind methods: they pick the highlighted column and the
 * drawable on its heading. Every heading click updates both fields and reports them through
 * OnSelectListener.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.HeroRankingBean;
import com.talvitia.sports.baselib.widget.excelpanel.BaseExcelPanel;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.RateProgress;
import com.talvitia.sports.gsb3.R;

public class HeroRankingAdapter extends BaseExcelPanel<HeroRankingBean.DataItem, HeroRankingBean.DataItem, HeroRankingBean.DataItem> {

    /**
     * Type of the highlighted column; starting at 0 highlights the type 0 column before any click.
     */
    private int selectedType = 0;
    /**
     * Flips between 0 and 1 on repeated clicks of the highlighted heading and returns to 0 when
     * another heading is clicked.
     */
    private int selectedIndex = 0;

    private Context context;
    private OnSelectListener selectListener;

    public HeroRankingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createHeaderView() {
        // Inflated with no parent, so layout params on the XML root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.uz, null);
    }

    @Override
    public RecyclerView.ViewHolder createLeftCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hr, parent, false);
        return new HeroItemHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createMajorCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui, parent, false);
        return new HeroIconHolder(view);
    }

    @Override
    public void bindMajorCell(RecyclerView.ViewHolder holder, int row, int column) {
        HeroRankingBean.DataItem item = getMajorItem(row, column);
        // Returns early on a null holder, a holder of another class or a missing item, leaving the
        // cell as it was last bound.
        if (holder == null || !(holder instanceof HeroItemHolder) || item == null) {
            return;
        }
        HeroItemHolder itemHolder = (HeroItemHolder) holder;
        // Set on every bind because recycled holders keep their old background; the row isLastRow
        // reports as last gets its own drawable.
        itemHolder.rootLayout.setBackgroundResource(isLastRow(row)? R.drawable.cn : R.drawable.cf);
        itemHolder.rootLayout.setSelected(selectedType == item.type);
        // Each branch sets all three sub-views' visibility so a recycled holder drops its previous
        // layout; type 5 shows two values side by side.
        if (item.type == 5) {
            itemHolder.valueText.setVisibility(View.GONE);
            itemHolder.splitRow.setVisibility(View.VISIBLE);
            itemHolder.rateRow.setVisibility(View.GONE);
            itemHolder.firstText.setText(item.fistValue);
            itemHolder.secondText.setText(item.secondValue);
        } else if (item.type == 1) {
            itemHolder.valueText.setVisibility(View.GONE);
            itemHolder.splitRow.setVisibility(View.GONE);
            itemHolder.rateRow.setVisibility(View.VISIBLE);
            itemHolder.rateText.setText(item.fistValue + "%");
            // "48" gives 48.0f on the bar and "48%" in the label; non-numeric text throws
            // NumberFormatException and null throws NullPointerException.
            itemHolder.rateBar.setRatePress(Float.valueOf(item.fistValue));
        } else {
            itemHolder.valueText.setVisibility(View.VISIBLE);
            itemHolder.splitRow.setVisibility(View.GONE);
            itemHolder.rateRow.setVisibility(View.GONE);
            // Types 0, 3, 11, 12 and 13 show fistValue as is, type 10 is a time, and any other
            // type gets a percent suffix.
            if (item.type == 0 || item.type == 3 || item.type == 11 || item.type == 12 || item.type == 13) {
                itemHolder.valueText.setText(item.fistValue);
            } else if (item.type == 10){
                // Long.valueOf needs whole-number text, so a value like "95.5" throws
                // NumberFormatException before formatting with the mm:ss pattern.
                itemHolder.valueText.setText(DateUtils.formatMillis(Long.valueOf(item.fistValue), "mm:ss"));
            } else {
                itemHolder.valueText.setText(item.fistValue + "%");
            }
        }
    }

    @Override
    public void bindTopCell(RecyclerView.ViewHolder holder, int col) {
        HeroRankingBean.DataItem item = getTopItem(col);
        if (holder == null || !(holder instanceof HeroSelectHolder) || item == null) {
            return;
        }
        HeroSelectHolder selectHolder = (HeroSelectHolder) holder;
        selectHolder.titleText.setText(item.fistValue);
        selectHolder.selectRoot.setSelected(item.type == selectedType);
        // Non-highlighted headings use znz; the highlighted one shows znw for index 0 and zn9 for
        // index 1.
        int drawableId = R.drawable.znz;
        if (item.type == selectedType) {
            drawableId = (selectedIndex == 0) ? R.drawable.znw : R.drawable.zn9;
        }
        selectHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        // Re-attached on every bind so the lambda captures the item now shown by this recycled
        // holder.
        selectHolder.selectRoot.setOnClickListener(v -> onTypeClicked(item, v));
    }

    @Override
    public void bindLeftCell(RecyclerView.ViewHolder holder, int row) {
        HeroRankingBean.DataItem item = getLeftItem(row);
        if (holder == null || !(holder instanceof HeroIconHolder) || item == null) {
            return;
        }
        HeroIconHolder iconHolder = (HeroIconHolder) holder;
        // fistValue goes to ImageLoader for the hero icon and secondValue becomes the name.
        ImageLoader.loadPlaceholderBy(context, item.fistValue, iconHolder.iconView);
        iconHolder.nameText.setText(item.secondValue);
    }

    @Override
    public RecyclerView.ViewHolder createTopCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hu, parent, false);
        return new HeroSelectHolder(view);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * A different heading starts at index 0; a repeat click flips it via Math.abs(selectedIndex -
     * 1), so 0 becomes 1 and 1 becomes 0. The cells are not rebound here, so the new highlight
     * appears once they are bound again.
     */
    private void onTypeClicked(HeroRankingBean.DataItem dataItem, View view) {
        if (selectedType != dataItem.type) {
            selectedIndex = 0;
        } else {
            selectedIndex = Math.abs(selectedIndex - 1);
        }
        selectedType = dataItem.type;
        if (selectListener != null) {
            selectListener.onSelected(selectedType, selectedIndex);
        }
    }

    /**
     * Views of a statistic cell; the bind code shows exactly one of the value text, the split row
     * and the rate row.
     */
    static class HeroItemHolder extends RecyclerView.ViewHolder{
        public final FrameLayout rootLayout;
        public final TextView valueText;
        public final LinearLayout splitRow;
        public final TextView firstText;
        public final TextView secondText;
        public final LinearLayout rateRow;
        public final TextView rateText;
        public final RateProgress rateBar;
        public HeroItemHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout =  itemView.findViewById(R.id.zhm);
            valueText =  itemView.findViewById(R.id.aj);
            splitRow =  itemView.findViewById(R.id.zhp);
            firstText =  itemView.findViewById(R.id.zht);
            secondText =  itemView.findViewById(R.id.zh8);
            rateRow =  itemView.findViewById(R.id.zhs);
            rateText =  itemView.findViewById(R.id.rj);
            rateBar =  itemView.findViewById(R.id.zh0);
        }
    }

    static class HeroSelectHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final FrameLayout selectRoot;
        public HeroSelectHolder(@NonNull View itemView) {
            super(itemView);
            titleText =  itemView.findViewById(R.id.zdw);
            selectRoot =  itemView.findViewById(R.id.xx);
        }
    }

    /**
     * Views of a left-column cell: only the hero icon and the name.
     */
    static class HeroIconHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;
        public HeroIconHolder(@NonNull View itemView) {
            super(itemView);
            iconView =  itemView.findViewById(R.id.yr);
            nameText =  itemView.findViewById(R.id.zlz);
        }
    }

    /**
     * Gets the type of the clicked heading and its 0 or 1 index after each click.
     */
    public interface OnSelectListener {
        void onSelected(int selectedType, int selectedIndex);
    }
}
