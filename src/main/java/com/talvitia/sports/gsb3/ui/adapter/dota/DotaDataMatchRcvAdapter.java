/*
 * Binds a team's match history list with two row kinds: a summary header with team name and logo,
 * win, loss and draw counts, win rate and an optional league filter toggle, and one row per match
 * with league, time, best-of count, both teams' logos, names, scores and values, and a win marker.
 * convert sends each row by its view type to setTitleData or setCommonData. The constructor
 * registers the two layouts against those view types. The filter toggle's clicks are registered on
 * every row, so the host's child click listener receives them.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.BigDecimalUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.dota.DotaDataMatch;

import java.util.ArrayList;

import app.config.AppConstants;
import app.api2.AppState;

public class DotaDataMatchRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataMatch, BaseViewHolder> {
    private Context context;

    public DotaDataMatchRcvAdapter(Context context) {
        super(new ArrayList<>());
        // Rows of type AppState.defaultState use the header layout and AppState.currentState rows
        // use the match layout.
        addItemType(AppState.defaultState, R.layout.tc);
        addItemType(AppState.currentState, R.layout.t4);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaDataMatch item, int i) {
        if (item == null) return;

        // Registered on both row kinds before the type check, so taps on the filter toggle reach
        // the child click listener.
        helper.addOnClickListener(R.id.zx7);

        if (helper.getItemViewType() == AppState.defaultState) {
            setTitleData(helper, item);
        } else {
            setCommonData(helper, item);
        }
    }

    private void setTitleData(BaseViewHolder helper, DotaDataMatch item) {
        boolean hostFlag = item.isHostFlag();
        // setGone shows this view when the item is flagged as host and removes it from layout
        // otherwise.
        helper.setGone(R.id.zxy, hostFlag);

        helper.setText(R.id.zk2, AppConstants.HEADER_TEXT);
        helper.setText(R.id.z61, "比赛记录");

        helper.setText(R.id.zxs, item.getTitleTeamName());

        String titleTeamLogo = item.getTitleTeamLogo();
        ImageView mImageView = (ImageView) helper.getView(R.id.zx8);
        ImageLoader.loadLogo(context, titleTeamLogo, mImageView);

        String winCount = item.getWinCount();
        String matchCount = item.getMatchCount();
        String drawCount = item.getDrawCount();
        String winRateStr;
        // Only the exact string "0" skips the division. For winCount "7" and matchCount "10", the
        // quotient is taken at scale 2 and then multiplied by 100 at scale 0, giving "70%".
        if ("0".equals(matchCount)) {
            winRateStr = "0%";
        } else {
            winRateStr = BigDecimalUtils.divideWithScale(winCount, matchCount, 2);
            winRateStr = BigDecimalUtils.multiplyWithScale(winRateStr, 100, 0) + "%";
        }

        // With no draws, the draw label and its count are both removed from layout; otherwise both
        // are shown and the count is filled in.
        if ("0".equals(drawCount)) {
            helper.setGone(R.id.zyj, false);
            helper.setGone(R.id.zy2, false);
        } else {
            helper.setVisible(R.id.zyj, true);
            helper.setVisible(R.id.zy2, true);
            helper.setText(R.id.zy2, drawCount);
        }

        helper.setText(R.id.zxv, winCount);
        helper.setText(R.id.zyl, item.getFailCount());
        helper.setText(R.id.zxg, winRateStr);

        // This branch only makes the toggle visible; its selected state mirrors whether the league
        // filter is currently on.
        if (item.isShowFilterLeague()) {
            LinearLayout filterLeagueView = (LinearLayout) helper.getView(R.id.zx7);
            filterLeagueView.setVisibility(View.VISIBLE);
            filterLeagueView.setSelected(item.isFilterLeague());
        }
    }

    private void setCommonData(BaseViewHolder helper, DotaDataMatch item) {
        // The league header with its name and logo appears only on rows flagged to show it and is
        // gone on all other rows.
        if (item.isShowLeague()) {
            helper.setVisible(R.id.zxr, true);
            helper.setText(R.id.zxp, item.getLeagueName());
            ImageView oneLeagueLogoView = (ImageView) helper.getView(R.id.zxu);
            ImageLoader.loadLogo(context, item.getLeagueLogo(), oneLeagueLogoView);
        } else {
            helper.setGone(R.id.zxr, false);
        }
        helper.setText(R.id.zxm, item.getMatchTimeStr());
        // The best-of count is shown with a literal "BO" prefix, for example "BO3".
        helper.setText(R.id.zxo, "BO" + item.getBo());

        ImageView mainTeamLogoView = (ImageView) helper.getView(R.id.z6q);
        ImageView secondaryTeamLogoView = (ImageView) helper.getView(R.id.z6m);
        ImageLoader.loadLogo(context, item.getHomeTeamLogo(), mainTeamLogoView);
        ImageLoader.loadLogo(context, item.getAwayTeamLogo(), secondaryTeamLogoView);

        helper.setText(R.id.zxn, item.getHomeTeamName());
        helper.setText(R.id.zxf, item.getAwayTeamName());

        helper.setText(R.id.zxi, item.getHomeTeamScore());
        helper.setText(R.id.zxz, item.getAwayTeamScore());

        helper.setText(R.id.zxw, item.getHomeValue());
        helper.setText(R.id.zx9, item.getAwayValue());

        // A host win flag of 1 shows the first marker and -1 the second; any other value, such as
        // 0, leaves both invisible while they still take space.
        helper.setVisible(R.id.zx6, item.getHostWinFlag() == 1);
        helper.setVisible(R.id.zxx, item.getHostWinFlag() == -1);
    }
}
