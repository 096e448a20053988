package com.talvitia.sports.gsb.ui.r.ui.football;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.match.LeagueListItem;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.data.MatchScoreRootBean;
import com.talvitia.sports.gsb.data.MatchTimeBean;
import com.talvitia.sports.gsb.ui.hotmatch.HotMatchProvider;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Football score list. View types: 1 and 2 are match rows (2 not started yet), both bound like a
 * football row of the hot list (layout z1g: league, time, teams, score, cards, follow button and
 * the event timeline); 0 is a group title, 3 a date title and 10 a league's title (LeagueListItem, when the list is
 * grouped by league).
 */
public class ScoreFootballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /** The tab index of the list (0 all, 1 going, 2 schedule, 3 results, 4 followed). */
    private final int index;
    /** The league the list is limited to, -1 for none. */
    private final int leagueId;
    private final HotMatchProvider rowBinder;

    public ScoreFootballAdapter(int index, List<MultiItemEntity> data, Context context) {
        this(index, data, context, -1);
    }

    public ScoreFootballAdapter(int index, List<MultiItemEntity> data, Context context, int leagueId) {
        super(data);
        this.index = index;
        this.leagueId = leagueId;
        this.rowBinder = new HotMatchProvider(context);
        addItemType(1, R.layout.z1g);
        addItemType(2, R.layout.z1g);
        addItemType(0, R.layout.z08);
        addItemType(3, R.layout.z0t);
        addItemType(10, R.layout.z08);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (item instanceof MatchScoreRootBean) {
            helper.setText(R.id.zvl, ((MatchScoreRootBean) item).getValue());
        } else if (item instanceof MatchTimeBean) {
            helper.setText(R.id.zvl, ((MatchTimeBean) item).getValue());
        } else if (item instanceof LeagueListItem) {
            helper.setText(R.id.zvl, ((LeagueListItem) item).leagueName);
        } else if (item instanceof MatchScheduleScoreBean) {
            MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
            if (scoreBean.getMatch() == null) {
                return;
            }
            rowBinder.convert(helper, new HotMatchScoreBean(scoreBean.getMatch(), 1), position);
        }
    }
}
