/*
 * Renders the shared parts of a basketball match list row into a layout chosen by a subclass: the
 * round label, the follow button, host and guest names with optional ranks, and the live or anchor
 * badge. A subclass supplies the layout through getLayoutRes and binds its own views in bindExtra.
 * The adapter calls bind once per row with the item's MatchScheduleListItemBean and
 * BaseViewHolder. bind runs the shared steps in a fixed order and then passes the same arguments
 * to bindExtra.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config2.PrefsHolder;
import feature.LiveFeatures;
import feature.MatchFeatures;
import app.helper.DisplayTextUtils;
import app.route.MatchRouter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.ScoreAnchorView;
import com.talvitia.sports.common.widget.shinebutton.ShineButton;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.r.ui.basketball.BasketballItemCallback;
import com.talvitia.sports.common.utils.DisplayUtils;

public abstract class ScoreBasketHostStartView extends SkinCompatFrameLayout {
    public ScoreBasketHostStartView(Context context) {
        super(context);
        // Each constructor inflates right away, so getLayoutRes runs inside the superclass
        // constructor before any subclass field initializer has run; an override must return a
        // constant, not a field.
        initView();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketHostStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this);
    }

    /**
     * This is package-private, so only subclasses in this package can supply the layout, and that
     * layout must contain every id the bind steps look up.
     */
    abstract int getLayoutRes();

    private void bindLiveAndAnchor(MatchScheduleListItemBean bean, BaseViewHolder helper) {
        ImageView live = findViewById(R.id.zgk);
        // The video icon is shown only when video live exists and status is below 3. Otherwise the
        // animation icon is shown only when the item has animation live and the feature is on,
        // else the fallback drawable. For example, video live with status 3 falls through to the
        // animation check.
        if (bean.isHasVideoLive() && bean.getStatus() < 3) {
            live.setImageResource(R.mipmap.yj);
        } else {
            if (bean.isHasAnimLive()) {
                if (LiveFeatures.isAnimLiveEnabled()) {
                    live.setImageResource(R.mipmap.y2);
                } else {
                    live.setImageResource(R.drawable.z94);
                }
            } else {
                live.setImageResource(R.drawable.z94);
            }
        }
        // When the feature is off, this method changes neither the anchor view nor the badge's
        // visibility.
        if (MatchFeatures.isAnchorEnabled()) {
            ScoreAnchorView scoreAnchorView = findViewById(R.id.zg3);
            String anchorImg = bean.getAnchorImg();
            boolean show = bean.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
            // INVISIBLE rather than GONE keeps the anchor's space in the row while it is hidden.
            scoreAnchorView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (show) {
                scoreAnchorView.setAnchor(anchorImg);
            }
            // Only status 2 calls stopAnimation; other statuses leave the animation alone.
            if (2 == bean.getStatus()) {
                scoreAnchorView.stopAnimation(true);
            }
            // The anchor and the live badge are never shown together: showing the anchor hides the
            // badge, and hiding it shows the badge.
            if (show) {
                helper.getView(R.id.zgk).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.zgk).setVisibility(View.VISIBLE);
            }
            // A new listener replaces the old one on each bind, so a recycled view opens the
            // current bean's match.
            scoreAnchorView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the match screen with tab index 2 and the given label.
                    MatchRouter.openMatchTab(getContext(), bean.matchId, 2, "直播");
                }
            });
        }
    }

    private void bindFocus(MatchScheduleListItemBean bean, BaseViewHolder helper, int gameType) {
        ShineButton focus = findViewById(R.id.zgr);
        // Only focus == 1 counts as followed; any other value shows the button unchecked.
        focus.setChecked(bean.focus == 1);
        // gameType 3 hides the button and clears its listener. Other types register it as a child
        // click, so the adapter's item-child click listener receives the tap.
        if (gameType != 3) {
            helper.setVisible(R.id.zgr, true);
            helper.addOnClickListener(R.id.zgr);
        } else {
            helper.setVisible(R.id.zgr, false);
            helper.setOnClickListener(R.id.zgr, null);
        }
    }

    private void bindTeamInfo(MatchScheduleListItemBean bean, BaseViewHolder helper, int gameType) {
        // For gameType 3 the team block gets a 12 dp left margin, applied only when its parent
        // uses RelativeLayout params.
        if (gameType == 3) {
            LinearLayout sch = findViewById(R.id.sch);
            if(sch!=null && sch.getLayoutParams() instanceof RelativeLayout.LayoutParams){
                RelativeLayout.LayoutParams param=(RelativeLayout.LayoutParams) sch.getLayoutParams();
                param.leftMargin= DisplayUtils.dpToPx(12);
            }
        }
        TextView hostOrderTv = findViewById(R.id.sla);
        TextView guestOrderTv = findViewById(R.id.sl4);
        // Ranks appear only when the stored flag is true, and it defaults to false. A rank of "5"
        // is shown as "[5]"; an empty rank is shown as empty text.
        if (MmkvStore.getBooleanOrDefault("b_matchRankShow_basket", false)) {
            DensityUtils.instance.setViewVisible(guestOrderTv, true);
            DensityUtils.instance.setViewVisible(hostOrderTv, true);
            if(!TextUtils.isEmpty(bean.guestTeamRank)){
                guestOrderTv.setText("[" + bean.guestTeamRank + "]");
            }else{
                guestOrderTv.setText("");
            }
            if(!TextUtils.isEmpty(bean.hostTeamRank)){
                hostOrderTv.setText("[" + bean.hostTeamRank + "]");
            }else{
                hostOrderTv.setText("");
            }
        } else {
            DensityUtils.instance.setViewVisible(guestOrderTv, false);
            DensityUtils.instance.setViewVisible(hostOrderTv, false);
        }
        TextView leftTeamName = findViewById(R.id.lhi);
        // The full name is preferred, and an empty full name falls back to the short name before
        // the mode-based choice.
        String hostTeamFullName = bean.hostTeamFullName;
        if (TextUtils.isEmpty(hostTeamFullName)) {
            hostTeamFullName = bean.hostTeamName;
        }
        PrefsHolder.Prefs holder = PrefsHolder.prefs;
        String originHostTeamName = DisplayTextUtils.pickDisplayText(
                holder.getMode(),
                hostTeamFullName,
                bean.tcHostTeamName,
                bean.enHostTeamName,
                1,
                gameType
        );
        ImageView rightIconFloat = (ImageView) helper.getView(R.id.sl0);
        // The host name goes to lhi with the sl0 icon, and the guest name goes to lh6 with the sls
        // icon.
        setTeamName(
                originHostTeamName,
                leftTeamName,
                rightIconFloat
        );
        String guestTeamFullName = bean.guestTeamFullName;
        if (TextUtils.isEmpty(guestTeamFullName)) {
            guestTeamFullName = bean.guestTeamName;
        }
        String originGuestTeamName = DisplayTextUtils.pickDisplayText(
                holder.getMode(),
                guestTeamFullName,
                bean.tcGuestTeamName,
                bean.enGuestTeamName,
                1,
                gameType
        );
        TextView rightTeamName = (TextView) helper.getView(R.id.lh6);
        ImageView leftIconFloat = (ImageView) helper.getView(R.id.sls);

        setTeamName(
                originGuestTeamName,
                rightTeamName,
                leftIconFloat
        );
    }

    /**
     * The icon is shown only for names longer than six characters: "ABCDEFG" (7) shows it, while
     * "ABCDEF" (6), null or empty hides it. On any exception the text is still set.
     */
    private void setTeamName(String originTeamName, TextView teamName, ImageView teamIcon) {
        try {
            teamName.setText(originTeamName);
            boolean isAts = false;
            if (!TextUtils.isEmpty(originTeamName) && originTeamName.length() > 6) {
                isAts = true;
            }
            if (isAts) {
                teamIcon.setVisibility(View.VISIBLE);
            } else {
                teamIcon.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            teamName.setText(originTeamName);
        }
    }

    /**
     * A null or empty round clears the text and hides the label with GONE, removing its space, so
     * a recycled row shows no old round.
     */
    private void setJcView(MatchScheduleListItemBean bean) {
        String jcRound = bean.getJcRound();
        TextView jcCutTitle = findViewById(R.id.lcu);
        if (!TextUtils.isEmpty(jcRound)) {
            jcCutTitle.setText(jcRound);
            jcCutTitle.setVisibility(VISIBLE);
        } else {
            jcCutTitle.setText("");
            jcCutTitle.setVisibility(GONE);
        }
    }

    /**
     * The steps run in this order and bindExtra runs last, so a subclass sees the shared views
     * already bound for this bean. A null onChangeCallback is passed on unchanged.
     */
    public void bind(MatchScheduleListItemBean bean, BaseViewHolder helper, int gameType, int displayType, BasketballItemCallback onChangeCallback) {
        setJcView(bean);
        bindFocus(bean, helper, gameType);
        bindTeamInfo(bean, helper, gameType);
        bindLiveAndAnchor(bean, helper);
        bindExtra(bean, helper,
                gameType, displayType, onChangeCallback
        );
    }

    /**
     * Called at the end of every bind with the same arguments; subclasses bind their own views
     * here.
     */
    protected abstract void bindExtra(
            MatchScheduleListItemBean bean,
            BaseViewHolder holder,
            int gameType, int displayType,
            BasketballItemCallback onChangeCallback
    );

}
