/*
 * Shows one lineup player: a home or away shirt graphic, shirt number, name, the first down-time
 * entry as a minute mark, and small event badges. The constructor inflates the layout into this
 * LinearLayout and caches its child views, and bind then fills them from a MatchLineupItemBean.
 * Event counts come from a '^'-separated string in which position i holds the count for event type
 * i, and only types 1, 2, 3, 6 and 7 are read.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class FootballLineupShareView extends LinearLayout {
    private TextView playerNameView;
    private TextView shirtNumberView;
    private ImageView shirtIcon;

    private ViewGroup timeContainer;
    private ImageView timeIcon;
    private TextView timeText;

    /**
     * Each badge field shows the event type that matches its own number, because bind calls
     * eventViewN.setEvent(N, count).
     */
    private FootballEventBaseView eventView1;
    private FootballEventBaseView eventView2;
    private FootballEventBaseView eventView3;
    private FootballEventBaseView eventView6;
    private FootballEventBaseView eventView7;

    public FootballLineupShareView(Context context) {
        this(context, null);
    }

    public FootballLineupShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballLineupShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews(){
        // Passing this as the root attaches the inflated children to this view. That has to happen
        // before the findViewById calls below, or they return null.
        LayoutInflater.from(getContext()).inflate(R.layout.football_lineup_share_view, this);

        shirtIcon = findViewById(R.id.iv_player_icon);
        shirtNumberView = findViewById(R.id.tv_shirt_number);

        timeContainer = findViewById(R.id.ll_down_time);
        timeIcon = findViewById(R.id.iv_down_time);
        timeText = findViewById(R.id.tv_down_time);

        eventView1 = findViewById(R.id.event_view_1);
        eventView3 = findViewById(R.id.event_view_3);
        eventView7 = findViewById(R.id.event_view_7);
        eventView6 = findViewById(R.id.event_view_6);
        eventView2 = findViewById(R.id.event_view_2);
        playerNameView = findViewById(R.id.tv_player_name);
    }

    /**
     * lineupItemBean must be non-null, because its getters are called without a check.
     */
    public void bind(MatchLineupItemBean lineupItemBean, boolean isHome){
        if(isHome){
            shirtIcon.setImageResource(R.drawable.shirt_home);
        }else{
            shirtIcon.setImageResource(R.drawable.shirt_away);
        }

        shirtNumberView.setText(lineupItemBean.getShirtNumber());
        playerNameView.setText(lineupItemBean.getPlayerName());

        List<Integer> downTimeList = lineupItemBean.getDownTimeList();
        if(downTimeList != null && !downTimeList.isEmpty()){
            // seconds shown as a minute mark
            String timeStr = downTimeList.get(0)/60+"'";
            timeText.setText(timeStr);

            timeIcon.setImageResource(R.drawable.time_icon);
            timeContainer.setVisibility(View.VISIBLE);
        }

        String events = lineupItemBean.getEvents();
        // A string with no '^' is skipped entirely, so a bare number shows no badges.
        if(!TextUtils.isEmpty(events) && events.contains("^")){
            // '^'-separated counts, indexed by event type
            String[] ecArray = events.split("\\^");
            // Each block below checks the length first, so a short string such as "0^2" only
            // reaches index 1. Index 0 is never read.
            int count = ecArray.length;
            if(count > 1){
                // Each entry is parsed in its own try, so a non-numeric or empty entry skips only
                // its own badge. For example, "0^2^x^1" shows type 1 with count 2, skips index 2
                // after a NumberFormatException, and shows type 3 with count 1.
                try {
                    int ec = Integer.parseInt(ecArray[1]);
                    if(ec > 0){
                        eventView1.setEvent(1, ec);
                        eventView1.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(count > 2){
                try {
                    int ec = Integer.parseInt(ecArray[2]);
                    if(ec > 0){
                        eventView2.setEvent(2, ec);
                        eventView2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(count > 3){
                try {
                    int ec = Integer.parseInt(ecArray[3]);
                    if(ec > 0){
                        eventView3.setEvent(3, ec);
                        eventView3.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Indexes 4 and 5 are not read, and type 6 needs at least seven elements.
            if(count > 6){
                try {
                    int ec = Integer.parseInt(ecArray[6]);
                    if(ec > 0){
                        eventView6.setEvent(6, ec);
                        eventView6.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(count > 7){
                try {
                    int ec = Integer.parseInt(ecArray[7]);
                    if(ec > 0){
                        eventView7.setEvent(7, ec);
                        eventView7.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
