/*
 * Fills the team ranking table built on BaseExcelPanel. The top row holds clickable statistic
 * headings. The left column shows a rank badge or number with the team icon and name. Each major
 * cell shows one statistic, formatted by its type as a single value, a pair, a percentage bar, a
 * mm:ss time or a number with a percent sign. The fields selectedType and selectedIndex are shared
 * by the heading clicks and the bind methods: they choose the highlighted column and the drawable
 * on its heading. Every heading click updates both fields and passes them to OnSelectListener.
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

import com.talvitia.sports.baselib.widget.excelpanel.BaseExcelPanel;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.RateProgress;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.CompetitionTeamRankingBean;

public class CompetitionTeamRankingAdapter extends BaseExcelPanel<CompetitionTeamRankingBean.DataItem, CompetitionTeamRankingBean.DataItem, CompetitionTeamRankingBean.DataItem> {
    /**
     * Type of the highlighted column; it starts at 0, so the type 0 column is highlighted before
     * any click.
     */
    private int selectedType = 0;
    /**
     * Flips between 0 and 1 on repeated clicks of the highlighted heading and is reset to 0 when
     * another heading is clicked.
     */
    private int selectedIndex = 0;

    private Context context;
    private OnSelectListener selectListener;

    public CompetitionTeamRankingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createHeaderView() {
        // Inflated with no parent, so layout params on the XML root are not applied; unlike a
        // header with a click handler, this one is plain.
        return LayoutInflater.from(context).inflate(R.layout.hk, null);
    }

    @Override
    public RecyclerView.ViewHolder createLeftCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hr, parent, false);
        return new TeamItemHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createMajorCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.h3, parent, false);
        return new TeamRankHolder(view);
    }

    @Override
    public void bindMajorCell(RecyclerView.ViewHolder holder, int row, int column) {
        CompetitionTeamRankingBean.DataItem item = getMajorItem(row, column);
        // Returns early on a null holder, a holder of another class or a missing item, which
        // leaves the cell showing its previous content.
        if (holder == null || !(holder instanceof TeamItemHolder) || item == null) {
            return;
        }
        TeamItemHolder itemHolder = (TeamItemHolder) holder;
        // Set on every bind because recycled holders keep their previous background; the row
        // isLastRow reports as last gets its own drawable.
        itemHolder.rootLayout.setBackgroundResource(isLastRow(row)? R.drawable.cn : R.drawable.cf);
        // Every cell whose type equals selectedType is marked selected, so the highlight runs down
        // the whole column.
        itemHolder.rootLayout.setSelected(selectedType == item.type);
        // Each branch sets all three sub-views' visibility so a recycled holder drops the layout
        // of its previous type; type 1 shows two values side by side.
        if (item.type == 1) {
            itemHolder.valueText.setVisibility(View.GONE);
            itemHolder.splitRow.setVisibility(View.VISIBLE);
            itemHolder.rateRow.setVisibility(View.GONE);
            itemHolder.firstText.setText(item.fistValue);
            itemHolder.secondText.setText(item.secondValue);
        } else if (item.type == 2) {
            itemHolder.valueText.setVisibility(View.GONE);
            itemHolder.splitRow.setVisibility(View.GONE);
            itemHolder.rateRow.setVisibility(View.VISIBLE);
            itemHolder.rateText.setText(item.fistValue + "%");
            // "62.5" becomes 62.5f on the bar and "62.5%" in the label; non-numeric text throws
            // NumberFormatException and null throws NullPointerException.
            itemHolder.rateBar.setRatePress(Float.valueOf(item.fistValue));
        } else {
            itemHolder.valueText.setVisibility(View.VISIBLE);
            itemHolder.splitRow.setVisibility(View.GONE);
            itemHolder.rateRow.setVisibility(View.GONE);
            // Types 8, 9, 0 and 13 show fistValue as is, type 7 is a time, and every other type
            // gets a percent suffix.
            if (item.type == 8 || item.type == 9 || item.type == 0 || item.type == 13) {
                itemHolder.valueText.setText(item.fistValue);
            } else if (item.type == 7){
                // Long.valueOf needs whole-number text; a value like "12.5" throws
                // NumberFormatException before DateUtils.formatMillis gets the mm:ss pattern.
                itemHolder.valueText.setText(DateUtils.formatMillis(Long.valueOf(item.fistValue), "mm:ss"));
            } else {
                itemHolder.valueText.setText(item.fistValue + "%");
            }
        }
    }

    @Override
    public void bindTopCell(RecyclerView.ViewHolder holder, int col) {
        CompetitionTeamRankingBean.DataItem item = getTopItem(col);
        if (holder == null || !(holder instanceof TeamSelectHolder) || item == null) {
            return;
        }
        TeamSelectHolder selectHolder = (TeamSelectHolder) holder;
        selectHolder.titleText.setText(item.fistValue);
        selectHolder.selectRoot.setSelected(item.type == selectedType);
        // Headings that are not highlighted use znz; the highlighted heading shows znw for index 0
        // and zn9 for index 1.
        int drawableId = R.drawable.znz;
        if (item.type == selectedType) {
            drawableId = (selectedIndex == 0) ? R.drawable.znw : R.drawable.zn9;
        }
        selectHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        // Re-attached on each bind so the lambda captures the item this recycled holder currently
        // shows.
        selectHolder.selectRoot.setOnClickListener(v -> onTypeClicked(item, v));
    }

    @Override
    public void bindLeftCell(RecyclerView.ViewHolder holder, int row) {
        CompetitionTeamRankingBean.DataItem item = getLeftItem(row);
        if (holder == null || !(holder instanceof TeamRankHolder) || item == null) {
            return;
        }
        TeamRankHolder rankHolder = (TeamRankHolder) holder;

        // Rows 0 to 2 get a badge and blank text; later rows show row + 1, so row 5 reads "6".
        // Both views are reset in every branch so a recycled holder never keeps a stale badge or
        // number.
        switch (row) {
            case 0:
                rankHolder.rankText.setText("");
                rankHolder.badgeView.setBackgroundResource(R.drawable.zd8);
                break;
            case 1:
                rankHolder.rankText.setText("");
                rankHolder.badgeView.setBackgroundResource(R.drawable.zns);
                break;
            case 2:
                rankHolder.rankText.setText("");
                rankHolder.badgeView.setBackgroundResource(R.drawable.z51);
                break;
            default:
                rankHolder.rankText.setText(String.valueOf(row + 1));
                rankHolder.badgeView.setBackgroundResource(0);
        }
        // fistValue goes to ImageLoader for the icon and secondValue becomes the team name.
        ImageLoader.loadPlaceholderBy(context, item.fistValue, rankHolder.iconView);
        rankHolder.firstText.setText(item.secondValue);
    }

    @Override
    public RecyclerView.ViewHolder createTopCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hu, parent, false);
        return new TeamSelectHolder(view);
    }

    /**
     * Optional; with no listener, clicks still change the selection fields but nothing is told.
     */
    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * A new heading starts at index 0; a repeat click on the highlighted heading flips the index,
     * since Math.abs(0 - 1) = 1 and Math.abs(1 - 1) = 0. No rebind happens here, so the new
     * highlight shows once the cells are bound again.
     */
    private void onTypeClicked(CompetitionTeamRankingBean.DataItem dataItem, View view) {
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
     * Views of a statistic cell; the bind code makes exactly one of the value text, the split row
     * and the rate row visible.
     */
    static class TeamItemHolder extends RecyclerView.ViewHolder{
        public final FrameLayout rootLayout;
        public final TextView valueText;
        public final LinearLayout splitRow;
        public final TextView firstText;
        public final TextView secondText;
        public final LinearLayout rateRow;
        public final TextView rateText;
        public final RateProgress rateBar;
        public TeamItemHolder(@NonNull View itemView) {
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

    static class TeamSelectHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final FrameLayout selectRoot;
        public TeamSelectHolder(@NonNull View itemView) {
            super(itemView);
            titleText =  itemView.findViewById(R.id.zdw);
            selectRoot =  itemView.findViewById(R.id.xx);
        }
    }

    /**
     * Views of a left-column cell: icon, rank badge, rank number and team name.
     */
    static class TeamRankHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final ImageView badgeView;
        public final TextView rankText;
        public final TextView firstText;
        public TeamRankHolder(@NonNull View itemView) {
            super(itemView);
            iconView =  itemView.findViewById(R.id.yr);
            badgeView =  itemView.findViewById(R.id.zh1);
            rankText =  itemView.findViewById(R.id.zhq);
            firstText =  itemView.findViewById(R.id.zlz);
        }
    }

    /**
     * Gets the type of the clicked heading and its 0 or 1 index after each click.
     */
    public interface OnSelectListener {
        void onSelected(int selectedType, int selectedIndex);
    }
}
