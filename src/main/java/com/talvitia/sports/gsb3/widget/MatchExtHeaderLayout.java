/*
 * Shows one match's live state and reports vertical swipes. setData is the entry point: it fills
 * the status text, logos, side labels and icons, team names, gold lead and battle scores, then
 * calls updateAchieves to refresh both achievement lists. onTouchEvent records where a touch goes
 * down and, on release, calls the ScrollListener given to setExtHeaderScrollListener if the
 * movement was mostly vertical.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchStatus;
import com.talvitia.sports.gsb3.model.MatchStatusCode;
import com.talvitia.sports.gsb3.ui.adapter.MatchAchieveRcvAdapter;
import com.talvitia.sports.utils.TextFormatUtils;
import app.ui2.MatchResources;

import java.util.ArrayList;
import java.util.List;

public class MatchExtHeaderLayout extends RelativeLayout {
    private MatchInfo match;
    private TextView statusText;
    private ImageView hostLogo, awayLogo;
    private TextView hostNameText, awayNameText;
    private TextView hostSideText, awaySideText;

    private TextView hostScoreText, awayScoreText;
    private RecyclerView hostAchieveRecycler, awayAchieveRecycler;
    private LinearLayout awayGoldLayout, hostGoldLayout;
    private TextView awayGoldText, hostGoldText;
    /**
     * These lists are handed to the adapters once; updateAchieves refills them in place, so
     * notifyDataSetChanged makes the adapters show the new contents.
     */
    private final List<Integer> hostAchieveList = new ArrayList<>();
    private final List<Integer> awayAchieveList = new ArrayList<>();
    private MatchAchieveRcvAdapter hostAchieveAdapter, awayAchieveAdapter;
    private ScrollListener scrollListener;

    /**
     * Receives a finished vertical swipe on the header, as decided in onTouchEvent.
     */
    public interface ScrollListener {
        void onSwipeUp();

        void onSwipeDown();
    }

    public MatchExtHeaderLayout(Context context) {
        super(context);
        initViews();
    }

    public MatchExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MatchExtHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_match_ext_header, this);
        hostLogo = findViewById(R.id.header_iv_host_logo);
        awayLogo = findViewById(R.id.header_iv_away_logo);
        statusText = findViewById(R.id.header_tv_status);
        hostNameText = findViewById(R.id.header_tv_host_name);
        awayNameText = findViewById(R.id.header_tv_away_name);
        hostScoreText = findViewById(R.id.header_tv_host_score);
        awayScoreText = findViewById(R.id.header_tv_away_score);
        hostSideText = findViewById(R.id.header_tv_host_side);
        awaySideText = findViewById(R.id.header_tv_away_side);
        awayGoldLayout = findViewById(R.id.header_ll_away_gold);
        hostGoldLayout = findViewById(R.id.header_ll_host_gold);
        awayGoldText = findViewById(R.id.header_tv_away_gold);
        hostGoldText = findViewById(R.id.header_tv_host_gold);

        hostAchieveRecycler = findViewById(R.id.header_rv_host_achieve);
        awayAchieveRecycler = findViewById(R.id.header_rv_away_achieve);
    }

    /**
     * Needs match to be non-null; setData calls it only after its null check. A null list from the
     * match keeps the previous contents. Adapters and layout managers are built on the first call
     * with the match type at that time, and later calls only notify changes. The host list uses
     * reverseLayout, so it fills from the end while the away list fills from the start.
     */
    private void updateAchieves() {
        final List<Integer> hostList = match.getHostAchieveList();
        final List<Integer> awayList = match.getAwayAchieveList();
        if (hostList != null) {
            hostAchieveList.clear();
            hostAchieveList.addAll(hostList);
        }
        if (awayList != null) {
            awayAchieveList.clear();
            awayAchieveList.addAll(awayList);
        }
        if (hostAchieveAdapter == null) {
            hostAchieveAdapter = new MatchAchieveRcvAdapter(match.getMatchType(), hostAchieveList);
            hostAchieveRecycler.setAdapter(hostAchieveAdapter);
            LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
            hostAchieveRecycler.setLayoutManager(lm);
        } else {
            hostAchieveAdapter.notifyDataSetChanged();
        }
        if (awayAchieveAdapter == null) {
            awayAchieveAdapter = new MatchAchieveRcvAdapter(match.getMatchType(), awayAchieveList);
            awayAchieveRecycler.setAdapter(awayAchieveAdapter);
            LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            awayAchieveRecycler.setLayoutManager(lm);
        } else {
            awayAchieveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For a match in progress, joins the round label with whole minutes: first round with
     * timePlayed 754 gives "第一局 12'" (754 / 60 = 12). A timePlayed of 60 or less adds no minutes.
     * A null match or any other status gives an empty string.
     */
    private String getMatchStatusStr() {
        String matchStr = "";
        if (match == null) {
            return matchStr;
        }
        if (match.getStatus() == MatchStatus.MATCHING.code) {
            final MatchStatusCode matchStatusCode = MatchStatusCode.typeOfValue(match.getStatusCode());
            String statusCodeStr = "";
            // Round codes outside these five leave the label empty, so only the minutes, if any,
            // are shown.
            switch (matchStatusCode) {
                case FIRST_ROUND -> statusCodeStr = "第一局";
                case SECOND_ROUND -> statusCodeStr = "第二局";
                case THIRD_ROUND -> statusCodeStr = "第三局";
                case FORTH_ROUND -> statusCodeStr = "第四局";
                case FIFTH_ROUND -> statusCodeStr = "第五局";
            }

            if (!TextUtils.isEmpty(statusCodeStr)) {
                matchStr = matchStr.concat(statusCodeStr).concat(" ");
            }

            if (match.getTimePlayed() > 60) {
                matchStr = matchStr.concat(String.valueOf(match.getTimePlayed() / 60).concat("'"));
            }
        } else if (match.getStatus() == MatchStatus.UN_START.code) {
            matchStr = "待开";
        }


        return matchStr;
    }

    /**
     * Single-element arrays hold the ACTION_DOWN position until ACTION_UP; onTouchEvent always
     * uses index 0.
     */
    final float[] downX = {0};
    final float[] downY = {0};

    /**
     * Returns true for every event, so this view keeps receiving the gesture through ACTION_UP.
     * Only a release whose vertical distance exceeds its horizontal distance counts. Down at (100,
     * 200) and up at (110, 320) gives dX 10 and dY 120, a swipe down. A tap with no movement
     * compares 0 with 0 and reports nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                downX[x] = event.getX();
                downY[x] = event.getY();
            }
            case MotionEvent.ACTION_UP -> {
                float upX = event.getX();
                float upY = event.getY();
                float deltaX = absValue(upX - downX[x]);
                float deltaY = absValue(upY - downY[x]);
                //只判断上下滑过滤左右滑动
                if (deltaY > deltaX) {
                    // Screen y grows downward, so upY >= downY means the finger moved down.
                    if (upY >= downY[x] && scrollListener != null) {
                        //向下滑动
                        scrollListener.onSwipeDown();
                    } else if (scrollListener != null) {
                        //向上滑动
                        scrollListener.onSwipeUp();
                    }
                }
            }
            default -> {
            }
        }
        return true;
    }

    private float absValue(float value) {
        if (value < 0) return -value;
        return value;
    }

    public void setExtHeaderScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * A null argument is stored and the views keep their current contents.
     */
    public void setData(MatchInfo matchInfo) {
        this.match = matchInfo;
        if (this.match == null) return;
        //3. 设置中间比赛状态
        statusText.setText(getMatchStatusStr());

        Glide.with(getContext()).load(match.getHostLogo()).into(hostLogo);
        Glide.with(getContext()).load(match.getAwayLogo()).into(awayLogo);

        //4. 获取营地战队名称
        final int matchType = match.getMatchType();
        final int hostTeam = match.getHostSide();
        final int awayTeam = match.getAwaySide();

        // A team icon id of zero or less leaves the side label's background unchanged.
        hostSideText.setText(MatchResources.getTeamName(matchType, hostTeam));
        final int resIdHost = MatchResources.getTeamIcon(matchType, hostTeam, true);
        if (resIdHost > 0) hostSideText.setBackgroundResource(resIdHost);

        awaySideText.setText(MatchResources.getTeamName(matchType, awayTeam));
        final int resIdAway = MatchResources.getTeamIcon(matchType, awayTeam, false);
        if (resIdAway > 0) awaySideText.setBackgroundResource(resIdAway);

        //5. 设置战队战名
        hostNameText.setText(String.valueOf(match.getHostName()));
        awayNameText.setText(String.valueOf(match.getAwayName()));
        //6. 显示经济领先
        if (matchType != MatchEnum.CS.code) {
            int hostGoldLead = ParseUtils.parseInt(match.getHostGoldLead());
            int awayGoldLead = ParseUtils.parseInt(match.getAwayGoldLead());
            if (hostGoldLead > 0) {
                hostGoldText.setText(TextFormatUtils.toShortCount(hostGoldLead));
                hostGoldLayout.setVisibility(VISIBLE);
                awayGoldLayout.setVisibility(INVISIBLE);
            } else if (awayGoldLead > 0) {
                awayGoldText.setText(TextFormatUtils.toShortCount(Math.abs(awayGoldLead)));
                hostGoldLayout.setVisibility(INVISIBLE);
                awayGoldLayout.setVisibility(VISIBLE);
            } else {
                hostGoldLayout.setVisibility(INVISIBLE);
                awayGoldLayout.setVisibility(INVISIBLE);
            }
        }
        //7. 设置大局积分
        hostScoreText.setText(match.getHostBattleScore());
        awayScoreText.setText(match.getAwayBattleScore());

        //8. 设置战队成就
        updateAchieves();
    }


}
