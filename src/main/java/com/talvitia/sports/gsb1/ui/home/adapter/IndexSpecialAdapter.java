/*
 * Binds MatchData items to fixed-width match cards sized so two fit the screen width, showing
 * league, team names and logos, scores colored by who leads, a status text and a live icon. The
 * screen width is read once in the constructor and reused for every card's width. Each bind also
 * sets a click listener that opens the match detail page for that card's match and sport ids.
 */
package com.talvitia.sports.gsb1.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.MatchData;

import app.context.AppHolder;
import com.talvitia.sports.baselib.utils.DensityUtils;
import app.binding.Navigator;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class IndexSpecialAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {

    SimpleDateFormat dataFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Screen width in pixels, captured at construction, so cards are not resized if the width
     * changes later.
     */
    int screenWidth;


    public IndexSpecialAdapter(@Nullable List<MatchData> data) {
        super(R.layout.ol, data);
        screenWidth = ScreenUtils.getScreenWidth(AppHolder.getContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchData item, int position) {
        View root_ll = helper.getView(R.id.l0a);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root_ll.getLayoutParams();
        // Two cards plus 32dp of margins fill the screen: at 1080px wide and 3x density, 32dp is
        // 96px and each card is (1080 - 96) / 2 = 492px.
        layoutParams.width=(screenWidth - DensityUtils.dpToPx(32.0F)) / 2;
        // The first card gets a 12dp left margin and later ones 8dp, so the first two cards use
        // 20dp of the 32dp subtracted above, leaving 12dp at the right edge.
        if (position == 0) {
            layoutParams.leftMargin=(DensityUtils.dpToPx(12.0F));
        } else {
            layoutParams.leftMargin=(DensityUtils.dpToPx(8.0F));
        }
        root_ll.setLayoutParams(layoutParams);
        TextView leagueName_tv = helper.getView(R.id.l04);
        TextView matchStatus_tv = helper.getView(R.id.l0c);
        ImageView hostLogo_iv = helper.getView(R.id.l0d);
        TextView hostName_tv = helper.getView(R.id.l0h);
        TextView hostScore_tv = helper.getView(R.id.l03);
        ImageView guestLogo_iv = helper.getView(R.id.l0k);
        TextView guestName_tv = helper.getView(R.id.l0r);
        TextView guestScore_tv = helper.getView(R.id.l0u);
        ImageView hasLive_iv = helper.getView(R.id.l05);

        //比赛状态
        int matchStatus = item.getMatchStatus();
        String matchStatusDesc = item.getMatchStatusDesc();
        item.getMatchTime();

        String leagueName = item.getLeagueName();
        String hostTeamLogo = item.getHostTeamLogo();
        String hostTeamName = item.getHostTeamName();
        int hostTeamScore = item.getHostTeamScore();
        String guestTeamLogo = item.getGuestTeamLogo();
        String guestTeamName = item.getGuestTeamName();
        int guestTeamScore = item.getGuestTeamScore();


        //赛事名称
        leagueName_tv.setText(isNotNull(leagueName));

        //主队Logo
        ImageLoader.loadPlaceholderB9(mContext, hostTeamLogo, hostLogo_iv);

        //主队名称
        hostName_tv.setText(isNotNull(hostTeamName));

        //客队Logo
        ImageLoader.loadPlaceholderB9(mContext, guestTeamLogo, guestLogo_iv);

        //客队名称
        guestName_tv.setText(isNotNull(guestTeamName));

        //主队比分大,字体加黑
        if (hostTeamScore > guestTeamScore) {
            // The higher score is drawn in the dark color and the lower in the grey one, and a tie
            // uses the dark color for both, e.g. 2-1 darkens only the host score.
            hostScore_tv.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
            guestScore_tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else if (hostTeamScore == guestTeamScore) {
            //主客队比分相等,字体加黑
            hostScore_tv.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
            guestScore_tv.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
        } else {
            hostScore_tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            guestScore_tv.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
        }

        // Scores are ints, so the text is always a number such as "0" and never empty.
        hostScore_tv.setText(isNotNull(hostTeamScore + ""));
        guestScore_tv.setText(isNotNull(guestTeamScore + ""));

        //按比赛状态显示
        if (matchStatus == 1) {
            // Status 1 hides the live icon and shows a fixed text, status 2 shows the icon, status
            // 3 shows a string resource, and any other value clears the text and hides the icon.
            hasLive_iv.setVisibility(View.GONE);
            matchStatus_tv.setText("未开始");
        } else if (matchStatus == 2) {
            //比分直播状态（0:关, 1:开）
            hasLive_iv.setVisibility(View.VISIBLE);
            // hasLive 1 selects one icon; hasLive 0 with a non-zero lmtMode selects the text-live
            // icon; other combinations set no image here.
            if (1 == item.getHasLive()) {
                hasLive_iv.setImageResource(R.drawable.zec);
            } else if (item.getHasLive() == 0 && item.getLmtMode() != 0) {
                //文字直播:（lmtMode!=0）
                hasLive_iv.setImageResource(R.drawable.zee);
            }
            // A null or empty description becomes an empty string.
            matchStatus_tv.setText(!TextUtils.isEmpty(matchStatusDesc) ? matchStatusDesc : "");
        } else if (matchStatus == 3) {
            hasLive_iv.setVisibility(View.GONE);
            matchStatus_tv.setText(AppUtils.getString2(R.string.ho));
        } else {
            hasLive_iv.setVisibility(View.GONE);
            matchStatus_tv.setText("");
        }

        //点击事件
        int matchId = item.getMatchId();
        int sportId = item.getSportId();
        // The listener is replaced on every bind so a recycled card opens the match it currently
        // shows; the ids are read first into locals the anonymous class can capture.
        helper.getView(R.id.l0a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMatchDetail(mContext, matchId, sportId);
            }
        });
    }

    /**
     * Maps null or empty text to an empty string so setText never receives null.
     */
    private String isNotNull(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }


}
