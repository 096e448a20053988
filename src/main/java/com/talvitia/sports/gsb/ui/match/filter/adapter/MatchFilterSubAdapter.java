/*
 * Lists league groups, each with an optional title over a nested grid of league rows fed to
 * MatchEventFilterItemAdapter. Each holder builds its nested RecyclerView, child adapter and
 * spacing decoration once in onBindView. onBindData sets the title, shows view sbc only on the
 * last group, adjusts the bottom margin and refills the child adapter. filterId, clsCount and
 * filterType come from the four-argument constructor and pass down to the children.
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

public class MatchFilterSubAdapter extends BaseRecyclerAdapter<MatchFilterDataTitleListBean> {

    class SubListHolder extends BaseViewHolder<MatchFilterDataTitleListBean> {

        MatchEventFilterItemAdapter itemAdapter;
        GridItemCustomDecoration decoration;

        public SubListHolder(Context context, ViewGroup parent, int res) {
            super(context, parent, res);
        }

        /**
         * Cell spacing for clsCount columns; after the casts truncate, the column gap is 2 dp when
         * live and 4 dp otherwise.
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

            // sbc is visible only on the last position; with 4 groups only position 3 shows it.
            if (getDataPosition() == getDataCount() - 1) {
                setVisible(R.id.sbc);
            } else {
                setGone(R.id.sbc);
            }

            // With a valid filterId, the title "热" shows as "热门赛事" and any other non-empty title
            // as is, while an empty title hides sb5. getTitle must not be null, because equals
            // runs first.
            if (MatchFilterUtils.isValidStatus(filterId)) {
                if (item.getTitle().equals("热")) {
                    setText(R.id.sb5, "热门赛事");
                    setVisible(R.id.sb5);
                } else if (!TextUtils.isEmpty(item.getTitle())) {
                    setText(R.id.sb5, item.getTitle());
                    setVisible(R.id.sb5);
                } else {
                    setGone(R.id.sb5);
                }
            } else {
                setGone(R.id.sb5);
            }

            // Checks the last group with indexOf, which returns the first equal element. This test
            // works on the bean while the sbc test above uses the position.
            if (getAllData().indexOf(item) == getAllData().size() - 1) {
                decoration.setBottomMargin(0);
            } else {
                decoration.setBottomMargin(DensityUtils.dp2px(10));
            }
            // Relies on itemAdapter from onBindView, which must run before any bind.
            itemAdapter.setData(item.getResultList());

        }

        @Override
        protected void onBindView(Context context) {
            super.onBindView(context);

            // Set up once per holder: the child adapter gets filterId and clsCount, the grid gets
            // clsCount spans, and the gap depends on MatchFilterUtils.isLiveStatus(filterType,
            // filterId).
            RecyclerView recyclerView = (RecyclerView) findView(R.id.p5);
            itemAdapter = new MatchEventFilterItemAdapter(context, filterId, clsCount);
            recyclerView.setAdapter(itemAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, clsCount));
            recyclerView.addItemDecoration(decoration = createDecoration(MatchFilterUtils.isLiveStatus(filterType, filterId)));

        }
    }

    private int clsCount;
    /**
     * Both stay 0 with the list constructor; filterId gates titles and is forwarded to each child
     * adapter's events.
     */
    private int filterId, filterType;

    public MatchFilterSubAdapter(Context context, List<MatchFilterDataTitleListBean> listBeans) {
        super(context, listBeans);
    }

    public MatchFilterSubAdapter(Context context, int filterId, int clsCount, int filterType) {
        super(context);
        this.filterId = filterId;
        this.clsCount = clsCount;
        this.filterType = filterType;
    }

    @Override
    public BaseViewHolder<MatchFilterDataTitleListBean> onCreateHolder(ViewGroup parent, int viewType) {
        return new SubListHolder(getContext(), parent, R.layout.zqs);
    }
}
