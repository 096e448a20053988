/*
 * Shows score-gap table rows, with home total/win/lose, a gap value and away total/win/lose per
 * row, through the TableListAdapter table widget. update installs the row list and asks for a
 * redraw. getCount then decides how many times getView is called. getView fills a recycled row
 * view from the bean at that position. A fixed header layout is supplied once, and a separate
 * empty-state layout is used when there are no rows.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.entity.BasketFenChaBean;
import com.talvitia.sports.common.widget.TableListAdapter;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;
import java.util.List;

public class BasketScoreDiffAdapter extends TableListAdapter {
    private List<BasketFenChaBean> items;

    /**
     * Null input becomes an empty list. The caller's list reference is kept, not copied, and
     * notifyDataSetChanged makes the widget query getCount and getView again.
     */
    public void update(List<BasketFenChaBean> items) {
        if(items == null) {
            items = new ArrayList<>();
        }

        // flag stays true only when every entry is null, or the list is empty. For example, [null,
        // null] is swapped for an empty list so getCount returns 0 and the empty view shows, while
        // [null, bean] is kept with two rows.
        boolean flag = true;
        for(BasketFenChaBean bean : items) {
            if(bean != null) {
                flag = false;break;
            }
        }

        if(flag) {
            items = new ArrayList<>();
        }

        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Always reports that the table has a header row, which getHeadView supplies.
     */
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The header layout is inflated only when there is no view to reuse, and it is returned
        // without binding any data.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zl2, parent, false);
        }
        return convertView;
    }

    /**
     * Ignores convertView and inflates a fresh empty-state layout on every call.
     */
    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.zlk, parent, false);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Always returns null, so callers cannot fetch row data through this method.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zlj, parent, false);
        }

        // position must be below getCount, because items is indexed directly with no bounds check.
        BasketFenChaBean bean = items.get(position);
        if (bean == null) {
            bean = new BasketFenChaBean(); // a null row shows empty cells
        }

        LinearLayout ll_homeLayout = convertView.findViewById(R.id.luk);
        LinearLayout ll_guestLayout = convertView.findViewById(R.id.lur);


        TextView tv_homeCount = convertView.findViewById(R.id.lew);
        TextView tv_homeMatch = convertView.findViewById(R.id.le9);
        TextView tv_homeLoss = convertView.findViewById(R.id.lc6);
        TextView tv_fenCha = convertView.findViewById(R.id.luu);
        TextView tv_guestCount = convertView.findViewById(R.id.luo);
        TextView tv_guestDraw = convertView.findViewById(R.id.lun);
        TextView tv_guestLoss = convertView.findViewById(R.id.z3h);

        // Each getter result is passed straight to setText, with no formatting or null
        // substitution here.
        tv_homeCount.setText(bean.getHomeTotal());
        tv_homeMatch.setText(bean.getHomeWin());
        tv_homeLoss.setText(bean.getHomeLose());
        tv_fenCha.setText(bean.getGap());
        tv_guestCount.setText(bean.getAwayTotal());
        tv_guestDraw.setText(bean.getAwayWin());
        tv_guestLoss.setText(bean.getAwayLose());


        ll_homeLayout.setBackgroundColor(position %2 == 0 ? 0xFFFFFFFF : 0xFFF6F7F9);
        ll_guestLayout.setBackgroundColor(position %2 == 0 ? 0xFFFFFFFF : 0xFFF6F7F9);


        // Row shading alternates by position parity, so even rows such as 0 and 2 get the first
        // skin color resource and odd rows get the second, on both the home and away halves.
        if(position %2 == 0) {
            ll_homeLayout.setBackgroundResource(R.color.skin_ffffff_0affffff);
            ll_guestLayout.setBackgroundResource(R.color.skin_ffffff_0affffff);
        }else{
            ll_homeLayout.setBackgroundResource(R.color.skin_f6f7f9_14ffffff);
            ll_guestLayout.setBackgroundResource(R.color.skin_f6f7f9_14ffffff);
        }

        return convertView;
    }
}
