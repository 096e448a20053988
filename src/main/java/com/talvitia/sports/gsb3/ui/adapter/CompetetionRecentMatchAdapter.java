/*
 * Renders a tree of match nodes with three row kinds: a date-and-name header, a match row with
 * teams and logos, and per-game battle rows that sit under a match. getItemType maps each node
 * class to view type 1, 2 or 3, and each provider claims one of those types. With isRecentMatch
 * true, match rows show the final score and an expand arrow, and tapping one expands or collapses
 * its battle rows. Otherwise they show "- VS -" with a follow icon and open a sport-specific
 * detail screen. Both the match and battle providers choose that screen from sportId.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.CompetetionRecentMatchBean.HeadTiltle;
import com.talvitia.sports.gsb3.model.CompetetionRecentMatchBean.MatchMainInfo;
import com.talvitia.sports.gsb3.model.CompetetionRecentMatchBean.TeamBattle;
import com.talvitia.sports.gsb3.ui.activity.AnAWebActivity;
import com.talvitia.sports.gsb3.ui.activity.LikeHistoryActivity;
import com.talvitia.sports.gsb3.ui.activity.MAnchorActivity;
import com.talvitia.sports.gsb3.ui.activity.MatLActivity;

import com.talvitia.sports.baselib.utils.DensityUtils;
import span.SpanUtils;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class CompetetionRecentMatchAdapter extends BaseNodeAdapter {

    /**
     * Fixed at construction; it decides both how match rows render and what a tap on them does.
     */
    private boolean isRecentMatch;//判断最近交手 vs 历史比赛
    /**
     * Compared against MatchEnum codes to pick battle icons and the detail screen to open.
     */
    private int     sportId;


    public CompetetionRecentMatchAdapter(boolean isRecentMatch, int sportId) {
        this.isRecentMatch = isRecentMatch;
        this.sportId = sportId;
        addFullSpanNodeProvider(new HeadTitleProvider());
        addFullSpanNodeProvider(new MatchMainInfoProvider());
        addFullSpanNodeProvider(new TeamBattleProvider());
        // Registering iv_action as a child-click view only in the non-recent mode makes the follow
        // icon a separate click target; in recent mode that same view is just the expand arrow.
        if (!isRecentMatch ) {//如果不是最近交手，那就是历史比赛，则子项需要有点击事件
            addChildClickViewIds(R.id.iv_action);
        }
    }

    @Override
    protected int getItemType(@NotNull List<? extends com.chad.library.adapternew.base.entity.node.BaseNode> list, int i) {
        // The numbers returned here must match each provider's getItemViewType. Any other node
        // class returns -1, which no provider claims.
        BaseNode item = list.get(i);
        if (item instanceof HeadTiltle) {
            return 1;
        } else if (item instanceof MatchMainInfo) {
            return 2;
        } else if (item instanceof TeamBattle) {
            return 3;
        }
        return -1;
    }


    class HeadTitleProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recent_match_head;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode data) {
            HeadTiltle titleData = (HeadTiltle) data;
            //格式化如：12-19
            holder.setText(R.id.tv_match_time, DateUtils.formatMillis(DateUtils.parseDefaultMillis(titleData.matchTime), "MM-dd"));
            holder.setText(R.id.tv_match_name, titleData.matchName);
        }
    }

    class MatchMainInfoProvider extends BaseNodeProvider {
        /**
         * Overwritten on every bind; the value only matters within the convert call that set it.
         */
        private long   matchTimeMillis;
        private String timeText;

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recent_match_info;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, BaseNode data) {
            MatchMainInfo matchMainInfo = (MatchMainInfo) data;

            //格式化如：19:30
            matchTimeMillis = DateUtils.parseDefaultMillis(matchMainInfo.matchTime);
            timeText = DateUtils.formatMillis(matchTimeMillis, "HH:mm");
            holder.setText(R.id.tv_match_time, timeText);
            holder.setText(R.id.tv_home_team_name, matchMainInfo.homeTeamName);
            ImageLoader.loadPlaceholderBy(getContext(), matchMainInfo.homeTeamLogo, (ImageView) holder.getView(R.id.iv_home_team_logo));
            ImageLoader.loadPlaceholderBy(getContext(), matchMainInfo.awayTeamLogo, (ImageView) holder.getView(R.id.iv_away_team_logo));
            holder.setText(R.id.tv_away_team_name, matchMainInfo.awayTeamName);
            if (isRecentMatch) {//判断最近交手 vs 历史比赛
                //设置分数 且是最近交手直接显示分数
                holder.setText(R.id.tv_score, buildScoreSpan("" + matchMainInfo.homeTeamScore, "" + matchMainInfo.awayTeamScore));

                // The arrow is shown only when the match has child battle nodes, since a null or
                // empty child list has nothing to expand.
                holder.setVisible(R.id.iv_action, true);

                if (matchMainInfo.getChildNode() == null || matchMainInfo.getChildNode().size() == 0) {
                    holder.setVisible(R.id.iv_action, false);
                } else {
                    holder.setVisible(R.id.iv_action, true);//最近交手 需要有箭头

                }
                //isExpand ？展开icon ：折叠icon
                holder.setImageResource(R.id.iv_action, matchMainInfo.isExpanded() ? R.drawable.ic_arrow_expanded : R.drawable.ic_arrow_collapsed);//箭头
            } else {
                holder.setText(R.id.tv_score, "- VS -");
                // hasFollow equal to 0 shows the off icon; any other value shows the on icon.
                holder.setImageResource(R.id.iv_action, matchMainInfo.hasFollow == 0 ? R.drawable.ic_follow_off : R.drawable.ic_follow_on);//收藏icon
                // The follow icon is visible only when the match starts more than five minutes
                // (300,000 ms) from now. A match starting in 4 minutes or already started hides
                // it.
                holder.setVisible(R.id.iv_action, matchTimeMillis - System.currentTimeMillis() > 5 * 60 * 1000);
            }
        }


        @NotNull
        private SpannableStringBuilder buildScoreSpan(String hostScore, String awayScore) {
            boolean colorful = false;
            boolean isLeftMax = false;
            // Both scores are parsed as integers to find the winner. The " - " separator attaches
            // to the host text on a tie or away win, and to the away text on a host win.
            if (ParseUtils.parseInt(hostScore) == ParseUtils.parseInt(awayScore)) {
                //平局
                hostScore = hostScore + " - ";
            } else if (ParseUtils.parseInt(hostScore) < ParseUtils.parseInt(awayScore)) {
                //客队赢
                hostScore = hostScore + " - ";
                colorful = true;
                isLeftMax = true;
            } else {
                //主队赢
                awayScore = " - " + awayScore;
                colorful = true;
                isLeftMax = false;
            }
            // For "3" vs "1" the result is "3" in 0xFFF24947 followed by " - 1" in grey. For "1"
            // vs "2" it is "1 - " in grey followed by "2" in 0xFFF24947. A tie such as "2" vs "2"
            // is fully grey.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int grey = getContext().getResources().getColor(R.color.color_b6bccb);
            if (!colorful) {
                ssb.append(SpanUtils.createColorSpan(hostScore, grey));
                ssb.append(SpanUtils.createColorSpan(awayScore, grey));
            } else {
                ssb.append(SpanUtils.createColorSpan(hostScore, isLeftMax ? grey : 0xFFF24947));
                ssb.append(SpanUtils.createColorSpan(awayScore, isLeftMax ? 0xFFF24947 : grey));
            }
            return ssb;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, View view, BaseNode data, int position) {
            if (isRecentMatch) {
                // In recent mode a tap toggles this match's battle children instead of opening a
                // screen.
                getAdapter().expandOrCollapse(position);
            } else {
                MatchMainInfo matchMainInfo = (MatchMainInfo) data;
                // Only the CS, DOTA, KOG and LOL codes open a detail screen; any other sportId
                // makes the tap do nothing.
                if (sportId == MatchEnum.CS.code) {
                    LikeHistoryActivity.start(getContext(), matchMainInfo.matchId);
                } else if (sportId == MatchEnum.DOTA.code) {
                    MAnchorActivity.start(getContext(), matchMainInfo.matchId);
                } else if (sportId == MatchEnum.KOG.code) {
                    MatLActivity.start(getContext(), matchMainInfo.matchId);
                } else if (sportId == MatchEnum.LOL.code) {
                    AnAWebActivity.start(getContext(), matchMainInfo.matchId);
                }
            }

        }
    }

    class TeamBattleProvider extends BaseNodeProvider {
        /**
         * Nine numerals for rounds one to nine, indexed by round number minus one.
         */
        private char[] chineseNumbers = {'一', '二', '三', '四', '五', '六', '七', '八', '九'};

        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recent_match_battle;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, BaseNode data) {
            TeamBattle teamBattle = (TeamBattle) data;

            int resultViewId = R.id.tv_battle_result;
            // isWinner equal to 1 gets the win background and text; every other value is shown as
            // a loss.
            holder.setBackgroundResource(resultViewId,
                teamBattle.isWinner == 1 ? R.drawable.bg_battle_win : R.drawable.bg_battle_lose);
            holder.setText(resultViewId, teamBattle.isWinner == 1 ? "胜利" : "失败");
            holder.setText(R.id.tv_battle_round, getRoundText(teamBattle.battleId));
            holder.setText(R.id.tv_score, teamBattle.hostScore + "-" + teamBattle.awayScore);
            //设置icons
            LinearLayout llIcons = (LinearLayout) holder.getView(R.id.ll_battle_icons);

            List<Integer> iconResIds = getIconResIds(teamBattle);
            addIcons(llIcons, iconResIds);
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, View view, BaseNode data, int position) {
            // Opens the same per-sport detail screen as a non-recent match row, using the battle's
            // own matchId.
            super.onClick(holder, view, data, position);
            TeamBattle teamBattle = (TeamBattle) data;

            if (sportId == MatchEnum.CS.code) {
                LikeHistoryActivity.start(getContext(), teamBattle.matchId);
            } else if (sportId == MatchEnum.DOTA.code) {
                MAnchorActivity.start(getContext(), teamBattle.matchId);
            } else if (sportId == MatchEnum.KOG.code) {
                MatLActivity.start(getContext(), teamBattle.matchId);
            } else if (sportId == MatchEnum.LOL.code) {
                AnAWebActivity.start(getContext(), teamBattle.matchId);
            }
        }

        private void addIcons(ViewGroup layout, List<Integer> iconResIds) {
            // Views are recycled, so old icons are cleared first; without this, each rebind would
            // append another set.
            layout.removeAllViews();
            for (int i = 0; i < iconResIds.size(); i++) {
                Integer iconResId = iconResIds.get(i);
                ImageView imageView = createIcon(i, iconResId);
                layout.addView(imageView);
            }
        }

        /**
         * Each icon is a 12dp square, and all but the first get an 18dp left margin, spacing them
         * evenly in the row.
         */
        private ImageView createIcon(int position, int iconResId) {
            Context context = getContext();
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(12f)
            );
            if (position != 0) {
                layoutParams.leftMargin = DensityUtils.dpToPx(18f);
            }
            imageView.setImageResource(iconResId);
            imageView.setLayoutParams(layoutParams);
            return imageView;
        }

        @NotNull
        private String getRoundText(String battleId) {
            String battleChar = battleId.substring(battleId.length() - 1);
            int index = ParseUtils.parseInt(battleChar) - 1;
            return "第" + (index >= 0 ? chineseNumbers[index] : chineseNumbers[0]) + "局";
        }

        /**
         * Each sport lists its on/off event icons in a fixed order: four for DOTA and CS, six for
         * LOL and KOG. Any other sportId yields an empty list, leaving the icon row blank.
         */
        public List<Integer> getIconResIds(TeamBattle teamBattle) {
            List<Integer> icons = new ArrayList<>();
            if (sportId == MatchEnum.DOTA.code) {
                icons.add(teamBattle.isFirstBlood == 1 ? R.drawable.ic_first_blood_on : R.drawable.ic_first_blood_off);
                icons.add(teamBattle.isFirstTower == 1 ? R.drawable.ic_dota_first_tower_on : R.drawable.ic_dota_first_tower_off);
                icons.add(teamBattle.isFiveKills == 1 ? R.drawable.ic_dota_five_kills_on : R.drawable.ic_dota_five_kills_off);
                icons.add(teamBattle.isTenKills == 1 ? R.drawable.ic_dota_ten_kills_on : R.drawable.ic_dota_ten_kills_off);
            } else if (sportId == MatchEnum.CS.code) {
                icons.add(teamBattle.periodOneFirstWin == 1 ? R.drawable.ic_cs_period_one_win_on : R.drawable.ic_cs_period_one_win_off);
                icons.add(teamBattle.periodTwoFirstWin == 1 ? R.drawable.ic_cs_period_two_win_on : R.drawable.ic_cs_period_two_win_off);
                icons.add(teamBattle.fiveRoundFirstWin == 1 ? R.drawable.ic_cs_five_round_win_on : R.drawable.ic_cs_five_round_win_off);
                icons.add(teamBattle.tenRoundFirstWin == 1 ? R.drawable.ic_cs_ten_round_win_on : R.drawable.ic_cs_ten_round_win_off);
            } else if (sportId == MatchEnum.LOL.code) {
                icons.add(teamBattle.isFirstBlood == 1 ? R.drawable.ic_first_blood_on : R.drawable.ic_first_blood_off);
                icons.add(teamBattle.isFirstTower == 1 ? R.drawable.ic_first_tower_on : R.drawable.ic_first_tower_off);
                icons.add(teamBattle.isFiveKills == 1 ? R.drawable.ic_five_kills_on : R.drawable.ic_five_kills_off);
                icons.add(teamBattle.isTenKills == 1 ? R.drawable.ic_ten_kills_on : R.drawable.ic_ten_kills_off);
                icons.add(teamBattle.isFirstDragon == 1 ? R.drawable.ic_first_dragon_on : R.drawable.ic_first_dragon_off);
                icons.add(teamBattle.isFirstNashor == 1 ? R.drawable.ic_first_nashor_on : R.drawable.ic_first_nashor_off);
            } else if (sportId == MatchEnum.KOG.code) {
                icons.add(teamBattle.isFirstBlood == 1 ? R.drawable.ic_first_blood_on : R.drawable.ic_first_blood_off);
                icons.add(teamBattle.isFirstTower == 1 ? R.drawable.ic_first_tower_on : R.drawable.ic_first_tower_off);
                icons.add(teamBattle.isFiveKills == 1 ? R.drawable.ic_five_kills_on : R.drawable.ic_five_kills_off);
                icons.add(teamBattle.isTenKills == 1 ? R.drawable.ic_ten_kills_on : R.drawable.ic_ten_kills_off);
                icons.add(teamBattle.isFirstTyrant == 1 ? R.drawable.ic_first_tyrant_on : R.drawable.ic_first_tyrant_off);
                icons.add(teamBattle.isFirstDominates == 1 ? R.drawable.ic_first_dominate_on : R.drawable.ic_first_dominate_off);
            }
            return icons;
        }
    }
}
