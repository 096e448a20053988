/*
 * Builds a scrollable hero ranking table on BaseExcelPanel, made of a fixed corner header, a row
 * of selectable column headers, a rank column for each row and stat cells in the body. Tapping a
 * column header updates selectedType and selectedSort and reports both through OnSelectListener.
 * The adapter does not re-sort or refresh anything itself, so header arrows and highlighted cells
 * change only once the panel rebinds. bindTopCell and bindMajorCell both compare each DataItem's
 * type with selectedType, and that field links the chosen column to its highlighted body cells.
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

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.HeroRankingBean;
import com.talvitia.sports.baselib.widget.excelpanel.BaseExcelPanel;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.RateProgress;
import com.talvitia.sports.gsb3.R;

public class HeroRankingAdapter2 extends BaseExcelPanel<HeroRankingBean.DataItem, HeroRankingBean.DataItem, HeroRankingBean.DataItem> {

    /**
     * Receives the new type and sort after every header tap. It stays null until
     * setOnSelectListener is called, and until then a tap only changes local state.
     */
    private OnSelectListener listener;
    /**
     * Type of the chosen column, matched against DataItem.type in both the header bind and the
     * body bind. It starts at 0.
     */
    private int selectedType = 0;
    /**
     * Sort direction of the chosen column, either 0 or 1. onItemClick keeps it within those two
     * values and resets it to 0 when the column changes.
     */
    private int selectedSort = 0;

    public interface OnSelectListener {
        void onSelect(int type, int sort);
    }

    private Context context;

    public HeroRankingAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createHeaderView() {
        // 创建左上角顶部视图
        View headerView = LayoutInflater.from(context)
                .inflate(R.layout.hk, null);
        TextView titleText = headerView.findViewById(R.id.h);
        titleText.setText("英雄");
        return headerView;
    }

    @Override
    public RecyclerView.ViewHolder createTopCell(ViewGroup parent, int viewType) {
        // 创建顶部标题单元格
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hu, parent, false);
        return new SelectorViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createLeftCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hr, parent, false);
        return new StatViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createMajorCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.h3, parent, false);
        return new RankViewHolder(view);
    }


    @Override
    public void bindMajorCell(RecyclerView.ViewHolder holder, int row, int col) {
        // A body cell shows one of three layouts, picked by dataItem.type. Every branch sets all
        // three visibilities because a recycled holder may still show the layout of its previous
        // type.
        HeroRankingBean.DataItem dataItem = getMajorItem(row, col);
        if (holder != null && (holder instanceof StatViewHolder) && dataItem != null) {
            StatViewHolder cell = (StatViewHolder) holder;
            cell.root.setBackgroundResource(isLastRow(row) ? R.drawable.cn : R.drawable.cf);
            // The cell is marked selected when its type matches the column chosen in the header.
            cell.root.setSelected(selectedType == dataItem.type);
            if (dataItem.type == 5) {
                cell.singleValue.setVisibility(View.GONE);
                cell.pairLayout.setVisibility(View.VISIBLE);
                cell.rateLayout.setVisibility(View.GONE);
                cell.firstValue.setText(dataItem.fistValue);
                cell.secondValue.setText(dataItem.secondValue);
            } else if (dataItem.type == 1) {
                cell.singleValue.setVisibility(View.GONE);
                cell.pairLayout.setVisibility(View.GONE);
                cell.rateLayout.setVisibility(View.VISIBLE);
                cell.rateText.setText(dataItem.fistValue + "%");
                // For type 1, fistValue must parse as a float. For example, "62.5" gives the text
                // "62.5%" and a bar value of 62.5. Float.valueOf throws NumberFormatException on
                // anything else.
                cell.rateBar.setRatePress(Float.valueOf(dataItem.fistValue));
            } else {
                cell.singleValue.setVisibility(View.VISIBLE);
                cell.pairLayout.setVisibility(View.GONE);
                cell.rateLayout.setVisibility(View.GONE);
                if (dataItem.type == 0 || dataItem.type == 3) {
                    cell.singleValue.setText(dataItem.fistValue);
                } else {
                    cell.singleValue.setText(dataItem.fistValue + "%");
                }
            }
        }
    }

    /**
     * Holds three alternative body layouts inside one root: a single value, a value pair, and rate
     * text with a bar. A cell switches between them only by visibility.
     */
    static class StatViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout root;
        public final TextView singleValue;
        public final LinearLayout pairLayout;
        public final TextView firstValue;
        public final TextView secondValue;

        public final LinearLayout rateLayout;
        public final TextView rateText;
        public final RateProgress rateBar;

        public StatViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.zhm);
            singleValue = itemView.findViewById(R.id.aj);
            pairLayout = itemView.findViewById(R.id.zhp);
            firstValue = itemView.findViewById(R.id.zht);
            secondValue = itemView.findViewById(R.id.zh8);
            rateLayout = itemView.findViewById(R.id.zhs);
            rateText = itemView.findViewById(R.id.rj);
            rateBar = itemView.findViewById(R.id.zh0);
        }
    }


    static class SelectorViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final FrameLayout container;

        public SelectorViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.zdw);
            container = view.findViewById(R.id.xx);
        }
    }


    @Override
    public void bindTopCell(RecyclerView.ViewHolder holder, int col) {
        HeroRankingBean.DataItem dataItem = getTopItem(col);
        if (holder instanceof SelectorViewHolder && dataItem != null) {
            SelectorViewHolder cell = (SelectorViewHolder) holder;
            cell.label.setText(dataItem.fistValue);
            cell.container.setSelected(dataItem.type == selectedType);

            // Arrow drawable selection: znz for columns that are not chosen; for the chosen
            // column, znw when selectedSort is 0 and zn9 when it is 1.
            int drawableRes = R.drawable.znz;
            if (dataItem.type == selectedType) {
                drawableRes = (selectedSort == 0) ? R.drawable.znw : R.drawable.zn9;
            }

            cell.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
            // The click listener is reattached on every bind so that it captures this column's
            // DataItem instead of the one from the holder's previous position.
            cell.container.setOnClickListener(v -> {
                onItemClick(dataItem, v);
            });
        }
    }


    /**
     * Tapping a new column starts it at sort 0. Tapping the chosen column again flips the sort,
     * because abs(0 - 1) = 1 and abs(1 - 1) = 0.
     */
    private void onItemClick(HeroRankingBean.DataItem dataItem, View view) {
        if (selectedType != dataItem.type) {
            selectedSort = 0;
        } else {
            selectedSort = Math.abs(selectedSort - 1);
        }
        selectedType = dataItem.type;
        if (listener != null) {
            listener.onSelect(selectedType, selectedSort);
        }
    }

    @Override
    public void bindLeftCell(RecyclerView.ViewHolder holder, int row) {
        HeroRankingBean.DataItem item = getLeftItem(row);
        if (holder != null && (holder instanceof RankViewHolder) && item != null) {
            RankViewHolder cell = (RankViewHolder) holder;
            // The first three rows get a badge background and no number. From row 3 onward the
            // text is row + 1, so row 3 shows "4". Resource 0 clears any badge left on a recycled
            // holder.
            switch (row) {
                case 0:
                    cell.rankText.setText("");
                    cell.rankBackground.setBackgroundResource(R.drawable.zd8);
                    break;
                case 1:
                    cell.rankText.setText("");
                    cell.rankBackground.setBackgroundResource(R.drawable.zns);
                    break;
                case 2:
                    cell.rankText.setText("");
                    cell.rankBackground.setBackgroundResource(R.drawable.z51);
                    break;
                default:
                    cell.rankText.setText(String.valueOf(row + 1));
                    cell.rankBackground.setBackgroundResource(0);
                    break;
            }
            // fistValue is the icon source passed to ImageLoader, and secondValue is the text
            // shown beside the icon.
            ImageLoader.loadPlaceholderBy(context, item.fistValue, cell.rankIcon);
            cell.scoreText.setText(item.secondValue);
        }
    }

    static class RankViewHolder extends RecyclerView.ViewHolder {
        public final ImageView rankIcon;
        public final ImageView rankBackground;
        public final TextView rankText;
        public final TextView scoreText;

        public RankViewHolder(View view) {
            super(view);
            rankIcon = view.findViewById(R.id.yr);
            rankBackground = view.findViewById(R.id.zh1);
            rankText = view.findViewById(R.id.zhq);
            scoreText = view.findViewById(R.id.zlz);
        }
    }


    // 设置选择监听器
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
