/*
 * Table adapter for the odds statistics block: a header row whose columns depend on indexType,
 * then one row per IndexHistoryTotal with a scope label, three counts and three percentages.
 * update swaps in a new list and calls notifyDataSetChanged. getCount, getItem and getData all
 * read that same list, so the table stays empty until update is called. Header widths and text
 * size come from the static values in IndexStrategy.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.IndexHistoryTotal;

import app.config.AppConstants;

import java.util.List;

import skin.ColorUtils2;

/**
 *复式盘-赔率统计适配器
 */
public class IndexHistoryTotalAdapter extends TableListAdapter {

    private Context context;
    private List<IndexHistoryTotal> list;
    private int matchType;
    /**
     * Chooses the header column set in getHeadView; 1, 2, 3 and 9 each have a branch.
     */
    private int indexType;

    public IndexHistoryTotalAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = indexType;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        View v = convertView;
        // Reuses the header view that the list hands back and inflates z16 only when there is
        // none.
        if(v == null){
            v = LayoutInflater.from(context).inflate(R.layout.z16, parent, false);
        }

        MultTextView mult = v.findViewById(R.id.s26);

        // Only the first column, 公司, is given a fixed width, a skin color and a text size here;
        // the other six cells get no width, color or size in this method.
        int width = IndexStrategy.dp_90;
        // Type 2 uses the win, draw and lose labels, type 1 the home-win and handicap labels, and
        // types 3 and 9 both use 大, draw and 小. Each set is three labels followed by the same
        // three with "%". Any other indexType leaves whatever texts are already on the view.
        if (indexType == 2){

            mult.setTexts(
                    new TableCell("公司").setWidth(width).setTextColor(ColorUtils2.getColor(context, R.color.skin_4c3b00)).setTextSize(IndexStrategy.dp_11),
                    new TableCell(AppConstants.winLabel),
                    new TableCell(AppConstants.drawLabel),
                    new TableCell(AppConstants.loseLabel),
                    new TableCell(AppConstants.winLabel+"%"),
                    new TableCell(AppConstants.drawLabel+"%"),
                    new TableCell(AppConstants.loseLabel+"%")

            );
        }else if (indexType == 1){
            mult.setTexts(
                    new TableCell("公司").setWidth(width).setTextColor(ColorUtils2.getColor(context, R.color.skin_4c3b00)).setTextSize(IndexStrategy.dp_11),
                    new TableCell(AppConstants.homeWinLabel),
                    new TableCell(AppConstants.handicapDrawLabel),
                    new TableCell(AppConstants.handicapLoseLabel),
                    new TableCell(AppConstants.homeWinLabel+"%"),
                    new TableCell(AppConstants.handicapDrawLabel+"%"),
                    new TableCell(AppConstants.handicapLoseLabel+"%")

            );
        }else if (indexType == 3) {
            mult.setTexts(
                    new TableCell("公司").setWidth(width).setTextColor(ColorUtils2.getColor(context, R.color.skin_4c3b00)).setTextSize(IndexStrategy.dp_11),

                    new TableCell("大"),
                    new TableCell(AppConstants.drawLabel),
                    new TableCell("小"),

                    new TableCell("大%"),
                    new TableCell(AppConstants.drawLabel + "%"),
                    new TableCell("小%")

            );

        }else if (indexType == 9) {
            mult.setTexts(
                    new TableCell("公司").setWidth(width).setTextColor(ColorUtils2.getColor(context, R.color.skin_4c3b00)).setTextSize(IndexStrategy.dp_11),
                    new TableCell("大"),
                    new TableCell(AppConstants.drawLabel),
                    new TableCell("小"),
                    new TableCell("大%"),
                    new TableCell(AppConstants.drawLabel + "%"),
                    new TableCell("小%")

            );

        }
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The row is inflated and its child views are looked up once, then kept in the tag so that
        // reused rows skip findViewById.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.zpl, parent, false);
            vh = new ViewHolder();
            vh.textView = convertView.findViewById(R.id.yx);
            vh.multTextView1 = convertView.findViewById(R.id.s2c);

            vh.multTextView2 = convertView.findViewById(R.id.s2k);

            // Set once at inflation, so the percentage row keeps this default text color every
            // time the row is reused.
            vh.multTextView2.setDefTextColorResId(R.color.skin_afafaf_66ffffff);
            vh.ivBack = convertView.findViewById(R.id.zc8);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }

        // Odd positions get skin_F6F7F9_0AFFFFFF and even ones get skin_ffffff_05ffffff. Both
        // branches set a color, so a recycled row never keeps an old stripe.
        if(position%2 != 0){
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(),R.color.skin_F6F7F9_0AFFFFFF));
        }
        else {
            convertView.setBackgroundColor(ColorUtils2.getColor(AppUtils.getContext(),R.color.skin_ffffff_05ffffff));

        }

        // A null item leaves the row's texts as they were.
        IndexHistoryTotal la = (IndexHistoryTotal) getItem(position);
        if(la != null){
            // An isSameLeague of "1" labels the row 同联赛; any other value, null included, labels it
            // 全部.
            vh.textView.setText("1".equals(la.getIsSameLeague()) ? "同联赛" : "全部");
            vh.multTextView1.setTexts(la.getWin(), la.getDraw(), la.getLose());
            vh.multTextView2.setTexts(la.getWRate(), la.getDrawRate(), la.getLoseRate());
        }
        return convertView;

    }

    static class ViewHolder{
        TextView textView;
        MultTextView multTextView1;
        MultTextView multTextView2;
        ImageView ivBack;
    }


    /**
     * Replaces the list with the result of ValueUtils.nonNullList and asks the table to redraw.
     */
    public void update(List<IndexHistoryTotal> list) {
        this.list = ValueUtils.nonNullList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public List<IndexHistoryTotal> getData() {
        return list;
    }

    @Override
    public Object getItem(int position) {
        return null == list ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list changes.
        return position;
    }
}
