/*
 * Header view made of a stats header and a row of player cards. setHeaderData stores the match
 * type and forwards the titles to the header. setPlayers defers card creation with post, and
 * addPlayerViews inflates up to six cards, fills in avatar, name and position, and opens a player
 * detail screen on tap.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.DensityUtils;

import com.talvitia.sports.baselib.data.CompetetionDataBean;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.ui.activity.MyAnLiActivity;

import java.util.List;

public class CompetetionTeamDataMemberHeadLayout extends LinearLayout{
    private PlayerExtHeaderLayout playerExtHeader;
    private LinearLayout playerContainer;
    /**
     * Set by setHeaderData; the card code uses the type passed to setPlayers instead.
     */
    private int matchType;
    public CompetetionTeamDataMemberHeadLayout(Context context) {
        super(context);
        initViews();
    }

    public CompetetionTeamDataMemberHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompetetionTeamDataMemberHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.b3, this, true);
        playerExtHeader = findViewById(R.id.zrc);
        playerContainer=findViewById(R.id.zr4);
    }

    public void setHeaderData(List<String> titles, int type) {
        matchType=type;
        playerExtHeader.setDataList(titles);
    }

    public void setPlayers(int type, List<CompetetionDataBean.TeamPlayer> players) {
         // Null or empty lists add nothing. Otherwise the cards are built later, through post on
         // the header view, rather than during this call.
         if(players!=null && players.size()>0){
             playerExtHeader.post(()->addPlayerViews(players,type));
         }
    }

    private void addPlayerViews(List<CompetetionDataBean.TeamPlayer> players, int type) {
        int itemWidth =64;
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The gap between cards assumes five 64dp cards across the screen width minus 16dp, with
        // four gaps. On a 1080px screen at 3 pixels per dp: (1080 - 48 - 960) / 4 = 18px.
        int space=(screenWidth- DensityUtils.dpToPx(16)-DensityUtils.dpToPx(itemWidth)*5)/4;
        // At most six players get cards; extra players are ignored.
        int playerCount = Math.min(players.size(), 6);
        LayoutParams layoutParams=new LayoutParams(DensityUtils.dpToPx(itemWidth),LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=space;

        for (int i = 0; i < playerCount; i++) {
            // Card children are read by index: 0 is the avatar, 1 the name and 2 the position
            // text. The position text is hidden for CS matches, and getPostionDes receives true
            // only for LOL.
            LinearLayout itemView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.jl,null);
            CompetetionDataBean.TeamPlayer player = players.get(i);
            ImageLoader.loadPlaceholderB6(getContext(), player.picUrl, (ImageView) itemView.getChildAt(0));
            ((TextView)itemView.getChildAt(1)).setText(player.getPlayerName());
            ((TextView)itemView.getChildAt(2)).setVisibility(type== MatchEnum.CS.code?GONE:VISIBLE);
            ((TextView)itemView.getChildAt(2)).setText(player.getPostionDes(type== MatchEnum.LOL.code));

            // Cards are inflated with a null root, so every card receives explicit params; the
            // first gets them without the gap margin.
            if(i!=0) {
                // All later cards share this one params object, whose left margin is the computed
                // gap.
                itemView.setLayoutParams(layoutParams);
            } else {
                itemView.setLayoutParams(new LayoutParams(DensityUtils.dpToPx(itemWidth),LayoutParams.WRAP_CONTENT));
            }
            itemView.setOnClickListener(view -> openPlayerDetail(type, player, view));
            playerContainer.addView(itemView);
        }
    }

    private void openPlayerDetail(int type, CompetetionDataBean.TeamPlayer player, View view) {
        // Player and team ids are turned into strings by concatenation before being passed to the
        // detail screen.
        MyAnLiActivity.start(getContext(),type,player.id+"",player.teamId+"");
    }

    /**
     * Exposes the stats header so callers can work with it directly.
     */
    public PlayerExtHeaderLayout getPlayerExt() {
        return playerExtHeader;
    }
}
