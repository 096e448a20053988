/*
 * Binds a list of KogData rows into two layouts chosen by view type. Rows whose type equals
 * AppState.defaultState get a title card with a team's record, win rate and an optional average.
 * Every other type gets a match card with league, teams, logos, scores and start time. convert
 * dispatches on helper.getItemViewType(), so each item's type must match one of the constants
 * registered in the constructor. Match cards compare their leagueId with the previous row in
 * getData() to decide whether to draw a league header, so the list order decides how matches group
 * under headers.
 */
package com.talvitia.sports.gsb3.ui.adapter.kog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.kog.KogData;

import app.config.AppConstants;

import java.util.ArrayList;

import app.api2.AppState;

import com.talvitia.sports.common.utils.StringUtils;

public class KogDataRcvAdapter extends BaseMultiItemQuickAdapter<KogData, BaseViewHolder> {
    private Context context;

    /**
     * The list starts empty, and callers fill it through the base adapter's data methods. The
     * context is kept only for image loading.
     */
    public KogDataRcvAdapter(Context context) {
        super( new ArrayList<>());
        // Maps each view type to its layout. convert tests the same constant, so changing one
        // place means changing both.
        addItemType(AppState.defaultState, R.layout.tw);
        addItemType(AppState.currentState, R.layout.tz);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KogData item, int position) {
        // Null items are skipped and leave the recycled views as they were.
        if (item == null) return;
        if(helper.getItemViewType() == AppState.defaultState){
            setTitleData(helper, item);
        }else{
            setCommonData(helper, item);
        }

    }
    /**
     * The header is shown when this row's leagueId differs from the previous row's. For example,
     * rows with leagues A, A, B show headers at positions 0 and 2 only. A holder without a
     * position yet returns a negative position, which falls into the visible branch.
     */
    private void setCommonData(BaseViewHolder helper, KogData item) {
        int curPosition = helper.getAdapterPosition();
        //头部分割行的处理
        FrameLayout group_league = (FrameLayout) helper.getView(R.id.zxr);
        // Row 0 has no previous row, so its header is always shown.
        if (curPosition > 0) {
            // The size check keeps get(curPosition - 1) inside the list when the adapter position
            // runs ahead of the data.
            if (curPosition - 1 < getData().size()
                    && !StringUtils.isEqual(item.getLeagueId(), getData().get(curPosition - 1).getLeagueId())) {
                group_league.setVisibility(View.VISIBLE);
            } else {
                group_league.setVisibility(View.GONE);
            }
        } else {
            group_league.setVisibility(View.VISIBLE);
        }
        //赛事名称
        helper.setText(R.id.zcr, item.getLeagueName());
        //赛事图标
        ImageView ic_league = (ImageView) helper.getView(R.id.zck);
        ImageLoader.loadPlaceholderBy(context, item.getLeagueLogo(), ic_league);
        //BO赛制
        helper.setText(R.id.zxo, "BO".concat(item.getBo()));
        //队伍名称
        helper.setText(R.id.z7o, item.getHomeTeamName());
        helper.setText(R.id.z7n, item.getAwayTeamName());
        //队伍icon
        ImageView ic_home_team = (ImageView) helper.getView(R.id.z7r);
        ImageLoader.loadPlaceholderBy(context, item.getHomeTeamLogo(), ic_home_team);
        ImageView ic_away_team = (ImageView) helper.getView(R.id.z7u);
        ImageLoader.loadPlaceholderBy(context, item.getAwayTeamLogo(), ic_away_team);
        //主队得分
        helper.setText(R.id.z7f, String.valueOf(item.getHomeTeamScore()));
        //客队得分
        helper.setText(R.id.z7i, String.valueOf(item.getAwayTeamScore()));
        //开赛时间
        helper.setText(R.id.z7k, item.getMatchTime());
    }
    /**
     * The title text and its companion view are toggled together through setGone with the same
     * flag. An empty title hides both, and a non-empty one shows both and sets the text.
     */
    private void setTitleData(BaseViewHolder helper, KogData item) {
        String title = item.getTitle();
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(title)) {
            helper.setGone(R.id.z7z,false);
            helper.setGone(R.id.z61, false);
        } else {
            helper.setGone(R.id.z7z, true);
            helper.setGone(R.id.z61, true);
            helper.setText(R.id.z61, title);
        }
        helper.setText(R.id.z79, AppConstants.TITLE_LABEL);
        //左边队伍名称
        helper.setText(R.id.zxs, item.getTitleTeamName());
        //胜场数
        helper.setText(R.id.z7v, item.getWinCount());
        //负场数
        helper.setText(R.id.z7x, item.getLoseCount());
        //胜率
        helper.setText(R.id.zxg, item.getWRate());
        //左边队伍Logo
        ImageView ic_team_title = (ImageView) helper.getView(R.id.zx8);
        ImageLoader.loadPlaceholderBy(context, item.getTitleTeamLogo(), ic_team_title);
        //平均数，为"0"时隐藏
        if (!"0".equals(item.getAvgCount())) {
            helper.setText(R.id.z77, item.getAvgCount());
            helper.setVisibleGone(R.id.z7y, true);
            helper.setVisibleGone(R.id.z77, true);
        } else {
            helper.setVisibleGone(R.id.z7y, false);
            helper.setVisibleGone(R.id.z77, false);
        }
        //是不是主队
        View lineHostFlag = helper.getView(R.id.z7w);
        // The host flag picks one of two ARGB colours for the marker line.
        if(item.isHostFlag()){
            lineHostFlag.setBackgroundColor(0XFF4980F1);
        }else{
            lineHostFlag.setBackgroundColor(0XFFF84442);
        }
    }
}
