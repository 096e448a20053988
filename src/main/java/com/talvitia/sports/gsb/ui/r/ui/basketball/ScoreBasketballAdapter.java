package com.talvitia.sports.gsb.ui.r.ui.basketball;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.data.MatchScoreRootBean;
import com.talvitia.sports.gsb.data.MatchTimeBean;
import com.talvitia.sports.gsb.ui.match.widget.ScoreBasketHostStartView;
import com.talvitia.sports.gsb.ui.match.widget.ScoreBasketTopView;

import java.util.List;

import app.config2.AppConfig;
import app.route.MatchRouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Basketball score list. View types: 1 is a match row with scores (top bar plus the quarter
 * scores, layout zq1), 2 a match row not started yet (top bar plus the odds), 0 a group title and
 * 3 a date title. Odds moves are marked through one BasketballItemCallback for the whole list.
 */
public class ScoreBasketballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Payload of notifyItemChanged when only a match's clock or status moved; the row is bound
     * again in full.
     */
    public static final String ChangeTime = "ChangeTime";

    /** The tab index of the list; 3 (results) hides the follow button. */
    private final int sportStatus;
    private final BasketballItemCallback oddsCallback = new BasketballItemCallback();

    public ScoreBasketballAdapter(int sportStatus, List<MultiItemEntity> data) {
        super(data);
        this.sportStatus = sportStatus;
        addItemType(1, R.layout.zq1);
        addItemType(2, R.layout.score_basket_not_start_row);
        addItemType(0, R.layout.z08);
        addItemType(3, R.layout.z0t);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (item instanceof MatchScoreRootBean) {
            helper.setText(R.id.zvl, ((MatchScoreRootBean) item).getValue());
            return;
        }
        if (item instanceof MatchTimeBean) {
            helper.setText(R.id.zvl, ((MatchTimeBean) item).getValue());
            return;
        }
        if (!(item instanceof MatchScheduleScoreBean)) {
            return;
        }
        final MatchScheduleListItemBean match = ((MatchScheduleScoreBean) item).getMatch();
        if (match == null) {
            return;
        }
        int oddsType = ParseUtils.parseIntOrDefault(AppConfig.instance.getOddsType(), 1);

        ScoreBasketTopView topView = helper.getView(R.id.slf);
        // Live matches (status 2) get the highlighted status colour.
        topView.bind(match, helper, sportStatus, false, match.getStatus() == 2 ? 2 : 1);

        ScoreBasketHostStartView rowView = helper.getItemViewType() == 1
                ? helper.getView(R.id.slz)
                : helper.getView(R.id.score_basket_not_start);
        rowView.bind(match, helper, sportStatus, oddsType, oddsCallback);

        helper.itemView.setOnClickListener(v -> MatchRouter.openMatchTabDefault(mContext, match.matchId, 2));
    }
}
