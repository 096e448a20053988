/*
 * Binds a match's per-player statistics for DOTA-style and LOL-style games. Team header rows show
 * a team's gold and kill/death/assist totals in the camp color, plus its logo, name and win badge.
 * Player rows show hero, name, level, stats, equipment and game-specific extras. The constructor
 * picks the player row layout once from the match type, and later binds use the same type to
 * choose spell icons, the equipment adapter and the bottom section. Each player row builds its own
 * nested adapters for equipment and, for DOTA, runes, and it expands through a toggle whose clicks
 * reach the host's child click listener.
 */
package com.talvitia.sports.gsb3.ui.adapter.dota;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.dota.DotaOutsPlayer;
import com.talvitia.sports.gsb3.model.dota.PlayerRune;
import com.talvitia.sports.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.api2.AppState;
import app.ui2.DrawableFactory;
import app.ui2.MatchResources;

public class DotaOutsRcvAdapter extends BaseMultiItemQuickAdapter<DotaOutsPlayer, BaseViewHolder> {
    private Context context;
    private final MatchInfo matchInfo;
    private final int matchType;
    /**
     * Corner radii for the rounded background of the hero level label; built once in the
     * constructor and shared by every bind.
     */
    private final float[] radiusArr;

    public DotaOutsRcvAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<>());
        this.matchInfo = matchInfo;
        // matchInfo is dereferenced here, so it must not be null, and the match type stays fixed
        // for the adapter's lifetime.
        this.matchType = matchInfo.getMatchType();

        addItemType(AppState.defaultState, R.layout.tr);
        // Only DOTA matches get the DOTA player layout; LOL, KOG and any other type share the
        // other layout.
        if (matchType == MatchEnum.DOTA.code) {
            addItemType(AppState.currentState, R.layout.td);
        } else {
            addItemType(AppState.currentState, R.layout.tx);
        }
        this.radiusArr = new float[]{0, 7f, 0, 0};
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaOutsPlayer item, int i) {
        if (item == null) return;

        if (helper.getItemViewType() == AppState.defaultState) {
            setTitleData(helper, item);
        } else {
            setCommonData(helper, item);
        }

        // Registered after binding on both row kinds, so taps on the expand toggle reach the child
        // click listener.
        helper.addOnClickListener(R.id.d4);
    }

    private void setTitleData(BaseViewHolder holder, DotaOutsPlayer item) {
        if (matchInfo == null) return;

        TextView killDataTv = (TextView) holder.getView(R.id.zyk);
        TextView goldTv = (TextView) holder.getView(R.id.zyu);

        goldTv.setText(item.getStatGold());
        killDataTv.setText(TextFormatUtils.joinDate(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));

        // Header text takes the team color for this match type and the item's camp, the same color
        // the player rows use.
        goldTv.setTextColor(MatchResources.getTeamColor(matchType, item.getCamp()));
        killDataTv.setTextColor(MatchResources.getTeamColor(matchType, item.getCamp()));

        // The item's host flag decides whether the host or the away side of matchInfo supplies the
        // logo and team name.
        if (item.isHostFlag()) {
            ImageLoader.loadLogo(context, matchInfo.getHostLogo(), (ImageView) holder.getView(R.id.yr));
            holder.setText(R.id.zlz, matchInfo.getHostName());
        } else {
            ImageLoader.loadLogo(context, matchInfo.getAwayLogo(), (ImageView) holder.getView(R.id.yr));
            holder.setText(R.id.zlz, matchInfo.getAwayName());
        }

        // setVisible keeps the win badge's space even when the badge is hidden.
        holder.setVisible(R.id.z9n, item.isWin());
    }

    private void setCommonData(BaseViewHolder helper, DotaOutsPlayer item) {
        ImageView herImgView = (ImageView) helper.getView(R.id.z6y);
        ImageLoader.loadPlaceholderBz(context, item.getHeroImg(), herImgView);

        // getPlayerCnName is preferred; when it is null or empty, getPlayerEnName is shown
        // instead.
        if (!TextUtils.isEmpty(item.getPlayerCnName())) {
            helper.setText(R.id.zyo, item.getPlayerCnName());
        } else {
            helper.setText(R.id.zyo, item.getPlayerEnName());
        }

        helper.setText(R.id.zks, item.getStatLevel());
        // The sub section and the toggle label both follow isExpandSub, so the label reads "收起"
        // (collapse) while expanded and "展开" (expand) while collapsed.
        helper.setVisibleGone(R.id.zyq, item.isExpandSub());
        if (item.isExpandSub()) {
            helper.setText(R.id.d4, "收起");
        } else {
            helper.setText(R.id.d4, "展开");
        }

        TextView killDataTv = (TextView) helper.getView(R.id.z3v);
        TextView goldTv = (TextView) helper.getView(R.id.zyf);

        ImageView doTypeImg = (ImageView) helper.getView(R.id.zyi);
        ImageView doTypeDrawable = (ImageView) helper.getView(R.id.zyn);


        TextView heroLevelTv = (TextView) helper.getView(R.id.zks);


        killDataTv.setText(TextFormatUtils.joinDate(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));
        goldTv.setText(item.getStatGold());

        // One team color drives the gold and KDA text, both icon tints and the level label's
        // rounded background, and that background drawable is created anew on every bind.
        int teamColor = MatchResources.getTeamColor(matchType, item.getCamp());
        GradientDrawable gd = DrawableFactory.createRoundedRectWithCorners(teamColor, radiusArr);

        goldTv.setTextColor(teamColor);
        killDataTv.setTextColor(teamColor);
        doTypeImg.setColorFilter(teamColor);
        doTypeDrawable.setColorFilter(teamColor);
        heroLevelTv.setBackground(gd);

        initEquipmentRcv(helper, item);

        // DOTA shows the two per-minute stat fields and hides both spell icons, LOL shows both
        // spell icons, and KOG shows only the first. Other match types change none of these four
        // views.
        if (matchType == MatchEnum.DOTA.code) {
            helper.setVisible(R.id.zyz, true);
            helper.setVisible(R.id.zy9, true);
            helper.setVisible(R.id.zyx, false);
            helper.setVisible(R.id.zyy, false);

            helper.setText(R.id.zyw, item.getStatXpPerMin());
            helper.setText(R.id.zy6, item.getStatGoldPerMin());
        } else if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(R.id.zyz, false);
            helper.setVisible(R.id.zy9, false);
            helper.setVisible(R.id.zyx, true);
            helper.setVisible(R.id.zyy, true);

            ImageLoader.loadCrossFade(context, item.getSummonerSpellsOneImg(), (ImageView) helper.getView(R.id.zyx), R.drawable.wr);
            ImageLoader.loadCrossFade(context, item.getSummonerSpellsTwoImg(), (ImageView) helper.getView(R.id.zyy), R.drawable.wr);
        } else if (matchType == MatchEnum.KOG.code) {
            helper.setVisible(R.id.zyz, false);
            helper.setVisible(R.id.zy9, false);
            helper.setVisible(R.id.zyx, true);
            helper.setVisible(R.id.zyy, false);

            ImageLoader.loadCrossFade(context, item.getSummonerSpellsOneImg(), (ImageView) helper.getView(R.id.zyx), R.drawable.wr);
        }

        // Every non-DOTA type, KOG included, uses the LOL bottom section.
        if (matchType == MatchEnum.DOTA.code) {
            setDotaBottomData(helper, item);
        } else {
            setLolBottomData(helper, item);
        }
    }

    private void initEquipmentRcv(BaseViewHolder helper, DotaOutsPlayer item) {
        RecyclerView rcvView = (RecyclerView) helper.getView(R.id.zk4);
        // A new layout manager and a new adapter are set on every bind, replacing whatever the
        // recycled row held.
        rcvView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rcvView.setNestedScrollingEnabled(false);
        // The DOTA adapter gets no cap, so it shows six slots; LOL gets seven slots and every
        // other type six. All of them clear slots beyond the list.
        if (matchType == MatchEnum.DOTA.code) {
            rcvView.setAdapter(new DotaEquipmentRcvAdapter(context, item.getEquipmentImgList()));
        } else {
            int itemCount;
            if (matchType == MatchEnum.LOL.code) {
                itemCount = 7;
            } else {
                itemCount = 6;
            }
            rcvView.setAdapter(new LolEquipmentRcvAdapter(context, item.getEquipmentImgList(), itemCount));
        }
    }

    private void setDotaBottomData(BaseViewHolder helper, DotaOutsPlayer item) {
        helper.setText(R.id.zy8, item.getKda());
        // The last-hit text joins the two soldier counts with a slash, for example "120/8".
        helper.setText(R.id.zyp, item.getStatKillSoldier() + "/" + item.getStatKillSelfSoldier());
        helper.setText(R.id.zy0, item.getParticipationRate() + "%");

        RecyclerView rcv = (RecyclerView) helper.getView(R.id.zye);
        rcv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        List<PlayerRune> playerRuneList = item.getPlayerRuneList();
        // A null rune list becomes an empty one because the rune adapter reads its size; the four
        // rune rows then show only their fixed values.
        if (playerRuneList == null) {
            playerRuneList = new ArrayList<>();
        }

        rcv.setAdapter(new DotaOutsSubRcvAdapter(context, playerRuneList));
    }

    private void setLolBottomData(BaseViewHolder helper, DotaOutsPlayer item) {
        helper.setText(R.id.zy8, item.getKda());
        // Unlike the DOTA section, only the first soldier count is shown, and the hero damage and
        // bear fields are filled only here.
        helper.setText(R.id.zyp, item.getStatKillSoldier());
        helper.setText(R.id.zy0, item.getParticipationRate() + "%");
        helper.setText(R.id.zy4, item.getStatHeroDamage());
        helper.setText(R.id.zy5, item.getBear());
    }
}
