/*
 * Lists country groups, each with an optional title over a nested grid of country rows fed to
 * MatchCountryFilterItemAdapter. Each holder builds its own nested RecyclerView, child adapter and
 * spacing decoration once in onBindView. onBindData then refills the child adapter with the
 * group's result list and sets the title and bottom margin. filterId, clsCount and filterType come
 * from the four-argument constructor and pass down to every child adapter and decoration.
 */
package com.talvitia.sports.gsb.ui.match.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.MatchFilterUtils;

import com.talvitia.sports.baselib.base.recycler.BaseRecyclerAdapter;
import com.talvitia.sports.baselib.base.recycler.BaseViewHolder;
import com.talvitia.sports.baselib.base.recycler.decorate.GridItemCustomDecoration;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchFilterDataTitleListBean;

import java.util.List;

public class MatchFilterCountryAdapter extends BaseRecyclerAdapter<MatchFilterDataTitleListBean> {

    /**
     * Holds one group; itemAdapter and decoration live as long as the holder and are reused on
     * every bind.
     */
    class CountryListHolder extends BaseViewHolder<MatchFilterDataTitleListBean> {

        MatchCountryFilterItemAdapter itemAdapter;
        GridItemCustomDecoration decoration;

        public CountryListHolder(Context context, ViewGroup parent, int res) {
            super(context, parent, res);
        }

        /**
         * Builds the gaps between grid cells for clsCount columns. The casts truncate, so the
         * column gap is 2 dp when live and 4 dp otherwise.
         */
        private GridItemCustomDecoration createDecoration(boolean isLive) {
            GridItemCustomDecoration decoration = new GridItemCustomDecoration(clsCount);
            decoration.setMidHeight(DensityUtils.dp2px(5));
            decoration.setMidWidth(DensityUtils.dp2px(isLive ? (int) 2.5F : (int) 4.5F));
            decoration.setTopBottomMargin(DensityUtils.dp2px(10));
            decoration.setStartEndMargin(DensityUtils.dp2px(5));
            return decoration;
        }

        @Override
        public void onBindData(MatchFilterDataTitleListBean item) {
            // Titles appear only when MatchFilterUtils.isValidStatus(filterId) holds. The title
            // "热" is shown as "热门", any other non-empty title as is, and an empty one hides sb5.
            // getTitle must not be null here, because equals is called before the emptiness check.
            if (MatchFilterUtils.isValidStatus(filterId)) {
                if (item.getTitle().equals("热")) {
                    setText(R.id.sb5, "热门");
                    setVisible(R.id.sb5);
                } else if (!TextUtils.isEmpty(item.getTitle())) {
                    setVisible(R.id.sb5);
                    setText(R.id.sb5, item.getTitle());
                } else {
                    setGone(R.id.sb5);
                }
            } else {
                setGone(R.id.sb5);
            }
            // indexOf matches by equals and returns the first match, so only the list's last
            // group, checked that way, gets a zero bottom margin. Every other group gets 10 dp.
            if (getAllData().indexOf(item) == getAllData().size() - 1) {
                decoration.setBottomMargin(0);
            } else {
                decoration.setBottomMargin(DensityUtils.dp2px(10));
            }
            // Needs onBindView to have run first, since itemAdapter and decoration are created
            // there.
            itemAdapter.setData(item.getResultList());
        }

        @Override
        protected void onBindView(Context context) {
            super.onBindView(context);

            RecyclerView recyclerView = (RecyclerView) findView(R.id.p5);
            itemAdapter = new MatchCountryFilterItemAdapter(context, filterId, clsCount);
            recyclerView.setAdapter(itemAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, clsCount));
            recyclerView.addItemDecoration(decoration = createDecoration(MatchFilterUtils.isLiveStatus(filterType, filterId)));
        }
    }

    /**
     * Drives both the child row layout and the span count of each nested grid; stays 0 with the
     * list constructor.
     */
    private int clsCount;
    private int filterId, filterType;

    public MatchFilterCountryAdapter(Context context, List<MatchFilterDataTitleListBean> listBeans) {
        super(context, listBeans);
    }

    public MatchFilterCountryAdapter(Context context, int filterId, int clsCount, int filterType) {
        super(context);
        this.filterId = filterId;
        this.clsCount = clsCount;
        this.filterType = filterType;
    }

    @Override
    public BaseViewHolder<MatchFilterDataTitleListBean> onCreateHolder(ViewGroup parent, int viewType) {
        return new CountryListHolder(getContext(), parent, R.layout.zqs);
    }
}
