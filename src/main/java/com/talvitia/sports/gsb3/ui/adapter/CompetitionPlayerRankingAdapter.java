/*
 * Fills a grid-style ranking table built on BaseExcelPanel. The top row holds clickable column
 * headings. The left column shows each row's rank badge or number, the player icon and the names.
 * The major cells show one statistic each, laid out by the item's type. The fields selectedType
 * and selectedIndex are shared by the heading clicks and the bind methods: they decide which
 * column is highlighted and which drawable the highlighted heading shows. Heading clicks, and for
 * DOTA or LOL matches the picks made in the position dialog opened from the corner header, are
 * reported through OnSelectListener.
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

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.excelpanel.BaseExcelPanel;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.RateProgress;
import com.talvitia.sports.common.widget.xpopup.XPopup;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.CompetitionPlayerRankingBean;
import com.talvitia.sports.gsb3.ui.dialog.PlayerPostionSelectBottomDialog;

/**
 * All three item type parameters are the same DataItem; its type field says which statistic a
 * column holds and is matched against selectedType.
 */
public class CompetitionPlayerRankingAdapter extends BaseExcelPanel<CompetitionPlayerRankingBean.DataItem, CompetitionPlayerRankingBean.DataItem, CompetitionPlayerRankingBean.DataItem> {

    /**
     * Type of the highlighted column; it starts at 0, so the column whose items have type 0 is
     * highlighted before any click.
     */
    private int selectedType = 0;
    /**
     * Two-state value for the highlighted column: repeated clicks on the same heading flip it
     * between 0 and 1, and clicking another heading resets it to 0.
     */
    private int selectedIndex = 0;

    private Context context;
    private OnSelectListener selectListener;
    /**
     * Compared with MatchEnum codes; only DOTA and LOL turn on the position dialog and the second
     * name line in the left column.
     */
    private int matchType;
    public CompetitionPlayerRankingAdapter(Context context, int matchType) {
        super(context);
        this.context = context;
        this.matchType = matchType;
    }

    @Override
    public View createHeaderView() {
        // Inflated with no parent, so layout params on the XML root are not applied to the
        // returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.hk, null);
        TextView positionText = view.findViewById(R.id.h);
        positionText.setText("选手");
        // Only DOTA and LOL matches give the header a trailing drawable and a click handler; for
        // any other match type it stays plain text.
        if (matchType == MatchEnum.DOTA.code || matchType == MatchEnum.LOL.code) {
            positionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zho, 0);
            positionText.setOnClickListener(v -> {
                showPositionDialog(v);
            });
        }
        return view;
    }

    @Override
    public RecyclerView.ViewHolder createLeftCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hr, parent, false);
        return new PlayerItemHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createMajorCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ba, parent, false);
        return new PlayerRankHolder(view);
    }

    @Override
    public void bindMajorCell(RecyclerView.ViewHolder holder, int row, int column) {
        // Returns early on a null holder, a holder of another class or a missing item, which
        // leaves the cell showing whatever it was last bound with.
        CompetitionPlayerRankingBean.DataItem item = getMajorItem(row, column);
        if (holder == null || !(holder instanceof PlayerItemHolder) || item == null) {
            return;
        }
        PlayerItemHolder itemHoldr = (PlayerItemHolder) holder;
        // Set on every bind because recycled holders keep their old background; the row that
        // isLastRow reports as last gets its own drawable.
        itemHoldr.rootLayout.setBackgroundResource(isLastRow(row)? R.drawable.cn : R.drawable.cf);
        // The highlight uses the View selected state, so every cell whose type equals selectedType
        // is marked, down the whole column.
        itemHoldr.rootLayout.setSelected(selectedType == item.type);
        // Each branch sets all three sub-views' visibility, because a recycled holder may still
        // show the layout of a different type; type 0 shows two values side by side.
        if (item.type == 0) {
            itemHoldr.valueText.setVisibility(View.GONE);
            itemHoldr.splitRow.setVisibility(View.VISIBLE);
            itemHoldr.rateRow.setVisibility(View.GONE);
            itemHoldr.firstText.setText(item.fistValue);
            itemHoldr.secondText.setText(item.secondValue);
        } else if (item.type == 2) {
            itemHoldr.valueText.setVisibility(View.GONE);
            itemHoldr.splitRow.setVisibility(View.GONE);
            itemHoldr.rateRow.setVisibility(View.VISIBLE);
            itemHoldr.rateText.setText(item.fistValue + "%");
            // Text such as "45.5" becomes 45.5f for the bar and "45.5%" for the label. Non-numeric
            // text throws NumberFormatException and null throws NullPointerException.
            itemHoldr.rateBar.setRatePress(Float.valueOf(item.fistValue));
        } else {
            itemHoldr.valueText.setVisibility(View.VISIBLE);
            itemHoldr.splitRow.setVisibility(View.GONE);
            itemHoldr.rateRow.setVisibility(View.GONE);
            // Among the plain-value types only 12 gets a percent suffix; every other type shows
            // fistValue unchanged.
            if (item.type == 12) {
                itemHoldr.valueText.setText(item.fistValue + "%");
            } else {
                itemHoldr.valueText.setText(item.fistValue);
            }
        }
    }

    @Override
    public void bindTopCell(RecyclerView.ViewHolder holder, int col) {
        CompetitionPlayerRankingBean.DataItem item = getTopItem(col);
        if (holder == null || !(holder instanceof PlayerSelectHolder) || item == null) {
            return;
        }
        PlayerSelectHolder playerHolder = (PlayerSelectHolder) holder;
        playerHolder.titleText.setText(item.fistValue);
        playerHolder.selectRoot.setSelected(item.type == selectedType);
        // Headings that are not highlighted get znz; the highlighted one shows znw while
        // selectedIndex is 0 and zn9 while it is 1.
        int drawableId = R.drawable.znz;
        if (item.type == selectedType) {
            drawableId = (selectedIndex == 0) ? R.drawable.znw : R.drawable.zn9;
        }
        playerHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        // Re-attached on every bind so the lambda captures the item this recycled holder now
        // shows.
        playerHolder.selectRoot.setOnClickListener(v -> onTypeClicked(item, v));

    }

    @Override
    public void bindLeftCell(RecyclerView.ViewHolder holder, int row) {
        CompetitionPlayerRankingBean.DataItem item = getLeftItem(row);
        if (holder == null || !(holder instanceof PlayerRankHolder) || item == null) {
            return;
        }
        PlayerRankHolder rankHolder = (PlayerRankHolder) holder;

        // Rows 0 to 2 show a badge image and blank text; from row 3 on the text is row + 1, so row
        // 3 shows "4". Every branch resets both views so a recycled holder never keeps a stale
        // badge or number.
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
        // fistValue is handed to ImageLoader for the icon, secondValue fills the first name line
        // and thirdValue the second.
        ImageLoader.loadPlaceholderB6(context, item.fistValue, rankHolder.iconView);
        rankHolder.firstText.setText(item.secondValue);
        rankHolder.secondText.setText(item.thirdValue);
        rankHolder.secondText.setVisibility(matchType == MatchEnum.DOTA.code || matchType == MatchEnum.LOL.code ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder createTopCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hu, parent, false);
        return new PlayerSelectHolder(view);
    }

    /**
     * Optional; with no listener set, heading clicks still update the selection fields but nothing
     * is notified.
     */
    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * A click on a different heading selects it with index 0. A click on the highlighted heading
     * flips the index: Math.abs(0 - 1) = 1 and Math.abs(1 - 1) = 0. Nothing here rebinds the
     * cells, so the new highlight and drawable appear once the cells are bound again.
     */
    private void onTypeClicked(CompetitionPlayerRankingBean.DataItem dataItem, View view) {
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

    private void onPositionSelected(int position) {
        if (selectListener != null) {
            // Passes -1 in the type slot and the dialog's position in the index slot; selectedType
            // and selectedIndex are left unchanged.
            selectListener.onSelected(-1, position);
        }
    }

    private void showPositionDialog(View view) {
        // Only reached for DOTA or LOL, and the flag is true only for DOTA, so LOL opens the
        // dialog with false.
        PlayerPostionSelectBottomDialog dialog = new PlayerPostionSelectBottomDialog(context, matchType == MatchEnum.DOTA.code);
        dialog.setListener(position -> onPositionSelected(position));
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    /**
     * Views of a statistic cell, which can show a single value, a pair of values, or a percentage
     * with a bar; the bind code shows exactly one of these three.
     */
    static class PlayerItemHolder extends RecyclerView.ViewHolder {
        public final FrameLayout rootLayout;
        public final TextView valueText;
        public final LinearLayout splitRow;
        public final TextView firstText;
        public final TextView secondText;
        public final LinearLayout rateRow;
        public final TextView rateText;
        public final RateProgress rateBar;

        public PlayerItemHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.zhm);
            valueText = itemView.findViewById(R.id.aj);
            splitRow = itemView.findViewById(R.id.zhp);
            firstText = itemView.findViewById(R.id.zht);
            secondText = itemView.findViewById(R.id.zh8);
            rateRow = itemView.findViewById(R.id.zhs);
            rateText = itemView.findViewById(R.id.rj);
            rateBar = itemView.findViewById(R.id.zh0);
        }
    }

    /**
     * Views of a column heading: the title text, with its trailing drawable, and the clickable
     * root whose selected state marks the highlighted column.
     */
    static class PlayerSelectHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final FrameLayout selectRoot;

        public PlayerSelectHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.zdw);
            selectRoot = itemView.findViewById(R.id.xx);
        }
    }

    /**
     * Views of a left-column cell: the icon, the rank badge, the rank number and two name lines.
     */
    static class PlayerRankHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final ImageView badgeView;
        public final TextView rankText;
        public final TextView firstText;
        public final TextView secondText;
        public PlayerRankHolder(@NonNull View itemView) {
            super(itemView);
            iconView =  itemView.findViewById(R.id.yr);
            badgeView =  itemView.findViewById(R.id.zh1);
            rankText =  itemView.findViewById(R.id.zhq);
            firstText =  itemView.findViewById(R.id.zlz);
            secondText =  itemView.findViewById(R.id.zkz);
        }
    }

    /**
     * Gets heading clicks as (type, index) and position picks as (-1, position).
     */
    public interface OnSelectListener {
        void onSelected(int selectedType, int selectedIndex);
    }
}
