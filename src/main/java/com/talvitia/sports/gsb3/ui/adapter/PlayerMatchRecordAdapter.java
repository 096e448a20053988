/*
 * Renders a player's match history as an expandable node tree with three full-span row kinds: a
 * date row, a match score row and a per-game battle row. getItemType routes each node to a
 * provider by view type, taking the record's own itemType for records and 2 for battle nodes, so a
 * record must carry 0 or 1 to match a provider. Tapping a score row expands or collapses that node
 * through the adapter, and its arrow image follows isExpanded on each bind. Battle rows fill one
 * of three stat layouts depending on the match type: CS, DOTA or any other game.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.PlayerDetailMatchBattleInfo;
import com.talvitia.sports.gsb3.model.PlayerDetailMatchRecord;
import com.talvitia.sports.gsb3.ui.activity.LikeHistoryActivity;
import com.talvitia.sports.gsb3.ui.adapter.dota.DotaEquipmentRcvAdapter;
import com.talvitia.sports.gsb3.widget.HistoryPercentLayout;
import com.talvitia.sports.gsb3.widget.PercentThreeColorLayout;

import span.SpanUtils;

import app.route.MatchRouter;

import com.chad.library.adapternew.base.entity.node.BaseNode;

import com.chad.library.adapternew.base.provider.BaseNodeProvider;

import java.util.List;

public class PlayerMatchRecordAdapter extends BaseNodeAdapter {

    public PlayerMatchRecordAdapter() {
        addFullSpanNodeProvider(new MatchDateNodeProvider());
        addFullSpanNodeProvider(new MatchScoreNodeProvider());
        addFullSpanNodeProvider(new BattleInfoNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> items, int position) {
        BaseNode node = items.get(position);
        if (node instanceof PlayerDetailMatchRecord) {
            return ((PlayerDetailMatchRecord) node).itemType;
        }
        if (node instanceof PlayerDetailMatchBattleInfo) {
            return 2;
        }
        return -1;
    }

    /**
     * Date header row for records whose itemType is 0: shows the match day as MM-dd and the
     * tournament name.
     */
    static class MatchDateNodeProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.hh;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            PlayerDetailMatchRecord record = (PlayerDetailMatchRecord) item;
            // matchTime is parsed with DateUtils' default pattern before reformatting; the score
            // row parses the same field but keeps only HH:mm.
            long time = DateUtils.parseDefaultMillis(record.matchTime);
            String dateStr = DateUtils.formatMillis(time, "MM-dd");
            helper.setText(R.id.zdx, dateStr);
            helper.setText(R.id.zhb, record.tournamentName);
        }
    }

    /**
     * Score row for records whose itemType is 1; it is also the expandable parent whose click
     * toggles expansion.
     */
    static class MatchScoreNodeProvider extends BaseNodeProvider {


        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.h5;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            PlayerDetailMatchRecord record = (PlayerDetailMatchRecord) item;
            long time = DateUtils.parseDefaultMillis(record.matchTime);
            String dateStr = DateUtils.formatMillis(time, "HH:mm");

            helper.setText(R.id.zdx, dateStr);

            helper.setText(R.id.zdy, record.homeTeamName);
            ImageLoader.loadPlaceholderBy(getContext(), record.hostLogo, helper.getView(R.id.zd7));
            ImageLoader.loadPlaceholderBy(getContext(), record.awayLogo, helper.getView(R.id.zdg));
            helper.setText(R.id.zdv, record.awayTeamName);

            // Both scores go through nullToZero before buildScoreText compares them as integers.
            helper.setText(R.id.zmw, buildScoreText(StringUtils.nullToZero(record.hostScore), StringUtils.nullToZero(record.awayScore)));

            // The arrow view is made visible and its image is picked from the current expansion
            // state on every bind, so a recycled holder shows this node's state.
            helper.setVisible(R.id.zh2, true);
            helper.setImageResource(R.id.zh2, record.isExpanded() ? R.drawable.zd5 : R.drawable.zo4);

        }


        // Colors the higher score as the highlighted side, the other one grey
        private SpannableStringBuilder buildScoreText(String homeScore, String awayScore) {
            // Example: home "1", away "2" gives right = true, with "1 - " grey and "2" red; on a
            // tie such as "1" and "1" the else branch runs, so the home score is red and " - 1"
            // grey. The separator always joins the grey side.
            boolean right;
            if(ParseUtils.parseInt(homeScore) < ParseUtils.parseInt(awayScore)){
                right = true;
                homeScore = homeScore + " - ";
            }else{
                right = false;
                awayScore = " - " + awayScore;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(SpanUtils.colored(homeScore, right? 0xFF999999: 0xFFF24947));
            builder.append(SpanUtils.colored(awayScore, right? 0xFFF24947: 0xFF999999));
            return builder;
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // Asks the adapter to expand or collapse the record node at the clicked position.
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * Battle row for PlayerDetailMatchBattleInfo nodes (view type 2), with one layout shared by
     * the CS branch and the hero-based branch.
     */
    static class BattleInfoNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.be;
        }

        /**
         * Index 0 holds the character for one, so round n reads entry n - 1.
         */
        private final char[] chineseDigits = {'一', '二', '三', '四', '五', '六', '七', '八', '九'};

        /**
         * Builds the label from the last character of battleId only: an id ending in 3 gives
         * chineseDigits[2] and "第三局". That character must parse to 1 through 9 to land inside the
         * array.
         */
        private String roundLabel(String battleId) {
            int round = ParseUtils.parseInt(battleId.substring(battleId.length() - 1));
            return "第" + chineseDigits[round - 1] + "局";
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            PlayerDetailMatchBattleInfo battle = (PlayerDetailMatchBattleInfo) item;

            // Both action views start hidden because holders are recycled; each branch then shows
            // and wires only its own one, so a rebind never leaves the other branch's view
            // visible.
            helper.setGone(R.id.zkm, true);
            helper.setGone(R.id.zkc, true);
            // CS games fill win/loss, round, kd, avg, kpr/dpr, rating and adr, then return early
            // so the hero, spell and equipment views below are not touched.
            if (battle.matchType == MatchEnum.CS.code) {
                helper.getView(R.id.zkc).setOnClickListener(v -> openLikeHistory(battle, v));
                helper.setGone(R.id.zkc, false);
                helper.setBackgroundResource(R.id.zk5, battle.win ? R.drawable.wg : R.drawable.wy);
                helper.setText(R.id.zk5, battle.win ? "胜利" : "失败");
                helper.setText(R.id.zkd, roundLabel(battle.battleId));
                helper.setText(R.id.zko, "K/D " + StringUtils.valueOrZeroOneDecimal(battle.kd));
                helper.setText(R.id.zkn, "AVG-" + StringUtils.valueOrZeroOneDecimal(battle.avg));
                helper.setText(R.id.zkf, StringUtils.valueOrZeroOneDecimal(battle.kpr) + "/" + StringUtils.valueOrZeroOneDecimal(battle.dpr));
                helper.setText(R.id.zkr, StringUtils.valueOrZeroOneDecimal(battle.rating));
                helper.setText(R.id.zk3, StringUtils.valueOrZeroOneDecimal(battle.adr));

                // The split bar puts kpr on the left and dpr on the right, both formatted to one
                // decimal like the text labels, with all values shown.
                HistoryPercentLayout percentLayout = helper.getView(R.id.zku);
                percentLayout.setShowAll(true);
                percentLayout.setLeftValue(StringUtils.valueOrZeroOneDecimal(battle.kpr));
                percentLayout.setRightValue(StringUtils.valueOrZeroOneDecimal(battle.dpr));

                percentLayout.setColors(
                        0xFFF6B32D,
                        0xFFF6B32D,
                        0xFF477ED8,
                        0xFF477ED8);
                return;
            }

            // Non-CS rows open match detail with the match type, match id and battle id, passing
            // false as the last argument.
            helper.getView(R.id.zkm).setOnClickListener(v -> openMatchDetail(battle, v));
            helper.setGone(R.id.zkm, false);
            helper.setBackgroundResource(R.id.zhj, battle.win ? R.drawable.wg : R.drawable.wy);
            helper.setText(R.id.zhj, battle.win ? "胜利" : "失败");
            helper.setText(R.id.r7, roundLabel(battle.battleId));
            helper.setText(R.id.z3x, battle.heroName);
            helper.setText(R.id.z3g, "KDA " + StringUtils.valueOrZeroOneDecimal(battle.kda));
            helper.setText(R.id.z3v, StringUtils.valueOrZeroOneDecimal(battle.statKill) + "/" + StringUtils.valueOrZeroOneDecimal(battle.statDeath) + "/" + StringUtils.valueOrZeroOneDecimal(battle.statAssists));

            // DOTA rows hide one hero image, one level text and the two spell images and show the
            // other hero image and level text; other games do the reverse, matching the loads
            // below.
            helper.setGone(R.id.z36, battle.matchType == MatchEnum.DOTA.code);
            helper.setGone(R.id.zks, battle.matchType == MatchEnum.DOTA.code);
            helper.setGone(R.id.zkt, battle.matchType == MatchEnum.DOTA.code);
            helper.setGone(R.id.zk8, battle.matchType == MatchEnum.DOTA.code);
            helper.setGone(R.id.zk0, battle.matchType != MatchEnum.DOTA.code);
            helper.setGone(R.id.zke, battle.matchType != MatchEnum.DOTA.code);

            if (battle.matchType == MatchEnum.DOTA.code) {
                ImageLoader.loadPlaceholderBz(getContext(), battle.heroImg, helper.getView(R.id.zk0));
                helper.setText(R.id.zke, StringUtils.valueOrZeroOneDecimal(battle.statLevel));
            } else {
                ImageLoader.loadPlaceholderBz(getContext(), battle.heroImg, helper.getView(R.id.z36));

                ImageLoader.loadPlaceholderBx(getContext(), battle.summonerSpellsOneImg, helper.getView(R.id.zkt));
                ImageLoader.loadPlaceholderBx(getContext(), battle.summonerSpellsTwoImg, helper.getView(R.id.zk8));
                helper.setText(R.id.zks, StringUtils.valueOrZeroOneDecimal(battle.statLevel));
            }

            // The three-color bar takes kills, deaths and assists as raw fields, unlike the text
            // above, which formats them to one decimal.
            PercentThreeColorLayout threeColorLayout = helper.getView(R.id.zka);
            threeColorLayout.setValues(battle.statKill, battle.statDeath, battle.statAssists);

            // Without equipment the grid's adapter is cleared. Each bind with equipment creates a
            // new three-column layout manager and a new adapter.
            if (battle.equipmentImgList != null && !battle.equipmentImgList.isEmpty()) {
                RecyclerView rcv = helper.getView(R.id.zk4);
                rcv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                // Arguments after the context: the item list, its size, a 16dp offset, and 20dp
                // for DOTA or 16dp for other games.
                rcv.setAdapter(new DotaEquipmentRcvAdapter(getContext(), battle.equipmentImgList, battle.equipmentImgList.size(),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.dp_16)
                        , battle.matchType == MatchEnum.DOTA.code ? getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20) : getContext().getResources().getDimensionPixelOffset(R.dimen.dp_16)));


            } else {
                ((RecyclerView) helper.getView(R.id.zk4)).setAdapter(null);
            }
        }

        private void openMatchDetail(PlayerDetailMatchBattleInfo battle, View v) {
            MatchRouter.openMatchDetail(getContext(), battle.matchType, battle.matchId, battle.battleId, false);
        }

        /**
         * CS rows open LikeHistoryActivity for this match and battle instead of the match detail
         * screen.
         */
        private void openLikeHistory(PlayerDetailMatchBattleInfo battle, View v) {
            LikeHistoryActivity.start(getContext(), battle.matchId, battle.battleId);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            super.onClick(helper, view, data, position);
        }
    }

}
