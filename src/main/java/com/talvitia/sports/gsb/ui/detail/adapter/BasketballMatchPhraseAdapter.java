/*
 * Renders a match's event feed as a mixed list of four row kinds, each with its own layout and
 * cast to its entity class in convert. The kinds are text events, a period selector, statistics
 * comparisons and a team header. Types 0 and 1 hold MatchPhraseBean, type 2 holds
 * BasketballMatchStatistics and type 4 holds EventPhraseBean, so the data list must pair each item
 * type with that class. getPeriodString turns a period number into a label for both event rows and
 * selector chips. Chip taps go out through the clickMenu callback, which a caller replaces via
 * setClickMenu.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.BasketballMatchStatistics;
import com.talvitia.sports.baselib.api.data.MatchPhraseBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.MatchCompareView;
import com.talvitia.sports.common.im.entity.EventPhraseBean;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import java.util.List;

import skin.ColorUtils2;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import kotlin.jvm.functions.Function1;

public class BasketballMatchPhraseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The default callback ignores the period and returns 0, so chip taps do nothing until
     * setClickMenu installs a handler.
     */
    Function1<Integer,Integer> clickMenu = integer -> 0;

    /**
     * Types 0, 1, 2 and 4 are registered, and convert's switch binds nothing for any other type.
     */
    public BasketballMatchPhraseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.zll);
        addItemType(1, R.layout.zlb);
        addItemType(2, R.layout.zmt);
        addItemType(4, R.layout.zl9);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int pos) {
        switch (helper.getItemViewType()){
            case 0:
                // The cast relies on type 0 items being MatchPhraseBean; any other class here
                // throws ClassCastException.
                MatchPhraseBean phraseBean = (MatchPhraseBean) item;
                TextView scoreInfo =  helper.getView(R.id.m);
                // The time is cut at the first dot, e.g. "10:23.5" shows as "10:23". A null time
                // leaves only the period label and a space.
                scoreInfo.setText(getPeriodString(phraseBean.getPeriod()) + " "
                        +(phraseBean.getTime() == null?"":phraseBean.getTime().split("\\.")[0]));

                TextView score =  helper.getView(R.id.zmw);
                score.setText(phraseBean.getHostScore()+"-" +phraseBean.getGuestScore());

                TextView content = helper.getView(R.id.mk);
                content.setText(phraseBean.getCnText());

                // Team 1 gets #647aef on the side view, and every other team value gets #ff4343.
                if(phraseBean.getTeam() == 1){
                    helper.getView(R.id.lui).setBackgroundColor(Color.parseColor("#647aef"));
                }else{
                    helper.getView(R.id.lui).setBackgroundColor(Color.parseColor("#ff4343"));
                }
                // Only the row at adapter position 1 shows this view. INVISIBLE rather than GONE
                // keeps the other rows' spacing the same.
                if(pos == 1){
                    helper.getView(R.id.s).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.s).setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                MatchPhraseBean phraseBean1 = (MatchPhraseBean) item;
                LinearLayout linearLayout = helper.getView(R.id.luz);

                // Recycled rows may still show chips from an earlier bind, so all children are
                // hidden before the current ones are shown.
                for (int i1 = 0; i1 < linearLayout.getChildCount(); i1++) {
                    linearLayout.getChildAt(i1).setVisibility(View.GONE);
                }

                // Each period in the select list takes the child at the same index. The layout
                // therefore needs at least as many children as there are periods, and each child
                // must be a TextView.
                for (int i = 0; i < phraseBean1.getSelectItems().size(); i++) {
                    TextView periodText = (TextView) linearLayout.getChildAt(i);
                    periodText.setVisibility(View.VISIBLE);
                    periodText.setText(getPeriodString(phraseBean1.getSelectItems().get(i)));
                    // The chip whose period equals the selected one gets the highlight background
                    // and text color; the rest get a transparent background.
                    if (phraseBean1.getSelectItems().get(i) == phraseBean1.getSelectIndex()) {
                        periodText.setBackgroundResource(R.drawable.dm);
                        periodText.setTextColor(Color.parseColor("#CC9E01"));
                    } else {
                        periodText.setBackgroundColor(Color.argb(0, 0, 0, 0));
                        periodText.setTextColor(Color.parseColor("#9BA7BD"));
                    }
                    // The period value, not the chip index, is copied to a local for the lambda;
                    // e.g. periods [1, 2, 5] make the third chip pass 5 to clickMenu.
                    int finalI = phraseBean1.getSelectItems().get(i);
                    periodText.setOnClickListener(v ->{
                        clickMenu.invoke(finalI);
                    });

                }
                break;

            case 2:
                View v =   helper.getView(R.id.sqi);
                BasketballMatchStatistics matchStatistics = (BasketballMatchStatistics) item;
                MatchCompareView matchCompareView = helper.getView(R.id.lft);
                // The compare view draws from the statistics object's data list.
                matchCompareView.setData(matchStatistics.getData());
                // Only the row three places from the end shows the extra view and takes the
                // alternative background, e.g. position 7 when there are 10 items. All other
                // statistics rows get the other background.
                helper.getView(R.id.lf8).setVisibility(pos == (getItemCount() - 3) ? View.VISIBLE : View.GONE);
                if(pos == getItemCount() - 3){
                    v.setBackground(ColorUtils2.getDrawable(mContext,R.drawable.lj8));
                }else{
                    v.setBackground(ColorUtils2.getDrawable(mContext,R.drawable.ljt));
                }
                break;

            case 4:
                // Type 4 items must be EventPhraseBean. Logos load through ImageLoader with its
                // placeholder, and the names go to the two text views.
                EventPhraseBean bean = (EventPhraseBean) item;
                ImageView hostLogoView = helper.getView(R.id.lfm);
                TextView hostNameView = helper.getView(R.id.lhd);
                ImageView guestLogoView = helper.getView(R.id.lfp);
                TextView guestNameView = helper.getView(R.id.lhh);

                String hostTeamName = bean.getHostTeamName();
                String hostTeamLogo = bean.getHostTeamLogo();
                String guestTeamName = bean.getGuestTeamName();
                String guestTeamLogo = bean.getGuestTeamLogo();

                ImageLoader.loadMipmapPlaceholder(mContext,hostTeamLogo,hostLogoView);
                ImageLoader.loadMipmapPlaceholder(mContext,guestTeamLogo,guestLogoView);

                hostNameView.setText(hostTeamName);
                guestNameView.setText(guestTeamName);

                break;
        }
    }

    /**
     * Periods 1 to 4 build a label from three strings, with a period-specific middle part between
     * a shared prefix and suffix. Periods 5 to 10 and 101 map to one string each. Any other value,
     * including 0, falls back to the same string as 10.
     */
    private String getPeriodString(int eventType) {
        StringBuilder periodString = new StringBuilder();
        switch (eventType) {
            case 1:
                periodString.append(AppUtils.getString2(R.string.vu) );
                periodString.append(AppUtils.getString2(R.string.vo) );
                periodString.append(AppUtils.getString2(R.string.vz) );
                break;
            case 2:
                periodString.append(AppUtils.getString2(R.string.vu));
                periodString.append(AppUtils.getString2(R.string.vn));
                periodString.append(AppUtils.getString2(R.string.vz));
                break;
            case 3:
                periodString.append(AppUtils.getString2(R.string.vu));
                periodString.append(AppUtils.getString2(R.string.vf));
                periodString.append(AppUtils.getString2(R.string.vz));
                break;
            case 4:
                periodString.append(AppUtils.getString2(R.string.vu));
                periodString.append(AppUtils.getString2(R.string.vi));
                periodString.append(AppUtils.getString2(R.string.vz));
                break;
            case 5:
                periodString.append(AppUtils.getString2(R.string.vy));
                break;
            case 6:
                periodString.append(AppUtils.getString2(R.string.v7));
                break;
            case 7:
                periodString.append(AppUtils.getString2(R.string.vw));
                break;
            case 8:
                periodString.append(AppUtils.getString2(R.string.v9));
                break;
            case 9:
                periodString.append(AppUtils.getString2(R.string.v6));
                break;
            case 10:
                periodString.append(AppUtils.getString2(R.string.vx));
                break;
            case 101:
                periodString.append(AppUtils.getString2(R.string.vg));
                break;
            default:
                periodString.append(AppUtils.getString2(R.string.vx));
                break;
        }
        return periodString.toString();
    }

    /**
     * Each chip's listener reads this field when tapped, so the new handler also applies to chips
     * already on screen. Its return value is ignored.
     */
    public void setClickMenu(Function1<Integer,Integer> f) {
        clickMenu = f;
    }
}
