/*
 * Shows one lineup player: a photo loaded with Glide, shirt number, name, a rating badge whose
 * background depends on the score band, the first down-time entry as a minute mark, and event
 * badges. The constructor inflates the layout and caches the child views. bind then sets or resets
 * every one of those views, so the same row can be rebound to another player. The last bound item
 * is kept and returned by getMatchLineupItemBean.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class FootballLineupView extends LinearLayout {

    private STCircleImageView photoView;
    private TextView playerNameView;
    private TextView shirtNumberView;

    private ViewGroup timeContainer;
    private ImageView timeIcon;
    private TextView timeText;

    private LinearLayout ratingContainer;
    private TextView ratingView;

    /**
     * Field numbers do not match event types here: eventView2 shows type 4, eventView3 types 2 and
     * 3, eventView6 type 7, and eventView7 types 6 and 10; see bindEvents.
     */
    private FootballEventBaseView eventView1;
    private FootballEventBaseView eventView2;
    private FootballEventBaseView eventView3;
    private FootballEventBaseView eventView5;
    private FootballEventBaseView eventView6;
    private FootballEventBaseView eventView7;

    /**
     * The last item passed to bind; null when bind received null or has not been called.
     */
    private MatchLineupItemBean lineupItem;

    public FootballLineupView(Context context) {
        this(context, null);
    }

    public FootballLineupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballLineupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews(){
        // The children must be attached to this root before the lookups below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.football_lineup_view, this);

        photoView = findViewById(R.id.iv_player_icon);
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

        ratingView = findViewById(R.id.tv_rating);
        ratingContainer = findViewById(R.id.ll_rating);

        eventView5 = findViewById(R.id.event_view_5);
    }

    public void bind(MatchLineupItemBean lineupItemBean, boolean isHome){
        // Stored before the null check, so getMatchLineupItemBean also reflects a null bind.
        this.lineupItem = lineupItemBean;

        if(lineupItem != null){
            // Glide shows the placeholder while the picture loads; the text fields are set below
            // from the same item.
            Glide.with(getContext())
                    .load(lineupItem.getPicUrl())
                    .placeholder(R.drawable.player_photo_placeholder)
                    .into(photoView);
        }
        else{
            // No player: an empty row with only the placeholder photo.
            photoView.setImageResource(R.drawable.player_photo_placeholder);
            shirtNumberView.setText("");
            playerNameView.setText("");
            // INVISIBLE keeps the rating's layout space, while GONE removes the time row entirely.
            ratingContainer.setVisibility(INVISIBLE);
            timeContainer.setVisibility(View.GONE);
            // With null, bindEvents only hides the badges, so all six stay gone.
            bindEvents(null);
            return;
        }

        shirtNumberView.setText(lineupItemBean.getShirtNumber());
        playerNameView.setText(lineupItemBean.getPlayerName());

        String rating = lineupItemBean.getRating();
        float ratingValue = 0f;
        try{
            // A null rating throws NullPointerException and bad text throws NumberFormatException;
            // both are caught and leave 0, which hides the badge.
            ratingValue = Float.parseFloat(rating);
        }catch (Exception exception){
            exception.printStackTrace();
        }

        // Bands are checked from the top, so each value lands in the highest one it reaches. For
        // example, "7.50" parses to 7.5 and is shown as "7.5" on the mid background; 9.0 gets
        // high, 8.3 gets good and 6.9 gets low.
        if(ratingValue > 0){
            ratingView.setText(String.valueOf(ratingValue));
            ratingContainer.setVisibility(VISIBLE);

            if(ratingValue >= 9){
                ratingContainer.setBackgroundResource(R.drawable.rating_bg_high);
            }
            else if(ratingValue >= 8){
                ratingContainer.setBackgroundResource(R.drawable.rating_bg_good);
            }
            else if(ratingValue >= 7){
                ratingContainer.setBackgroundResource(R.drawable.rating_bg_mid);
            }
            else{
                ratingContainer.setBackgroundResource(R.drawable.rating_bg_low);
            }
        }
        else{
            // Cleared and hidden so that a rebind to an unrated player leaves no earlier rating
            // showing.
            ratingView.setText("");
            ratingContainer.setVisibility(INVISIBLE);
        }

        List<Integer> downTimeList = lineupItemBean.getDownTimeList();
        if(downTimeList != null && !downTimeList.isEmpty()){
            // seconds shown as a minute mark
            String timeStr = downTimeList.get(0)/60+"'";
            timeText.setText(timeStr);

            timeIcon.setImageResource(R.drawable.event_icon_9);
            timeContainer.setVisibility(View.VISIBLE);
        }
        else{
            // Reset for the same reason, so a rebind without a down time hides the row.
            timeText.setText("");
            timeContainer.setVisibility(View.GONE);
        }

        bindEvents(lineupItemBean.getEventList());
    }

    /**
     * First hides every badge so events from a previously bound player do not linger, then shows
     * badges according to each item's getResetTypeId. The count passed is always 1, so repeats of
     * the same type do not add up.
     */
    private void bindEvents(List<MatchLineupItemBean.EventItem> eventItemList){
        eventView1.setVisibility(View.GONE);
        eventView2.setVisibility(View.GONE);
        eventView3.setVisibility(View.GONE);
        eventView5.setVisibility(View.GONE);
        eventView6.setVisibility(View.GONE);
        eventView7.setVisibility(View.GONE);
        if(eventItemList != null && eventItemList.size() > 0){
            // Ids other than 1 to 7 and 10 match no branch and show nothing.
            for (MatchLineupItemBean.EventItem eventItem : eventItemList) {
                if(eventItem.getResetTypeId() == 1){
                    try {
                        eventView1.setEvent(1, 1);
                        eventView1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(eventItem.getResetTypeId() == 4){
                    try {
                        eventView2.setEvent(4, 1);
                        eventView2.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Types 2 and 3 share eventView3, so when a player has both, the later item in the
                // list decides which is shown; for example, [3, 2] leaves type 2.
                if(eventItem.getResetTypeId() == 2){
                    try {
                        eventView3.setEvent(2, 1);
                        eventView3.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(eventItem.getResetTypeId() == 3){
                    try {
                        eventView3.setEvent(3, 1);
                        eventView3.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(eventItem.getResetTypeId() == 7){
                    try {
                        eventView6.setEvent(7, 1);
                        eventView6.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(eventItem.getResetTypeId() == 6){
                    try {
                        eventView7.setEvent(6, 1);
                        eventView7.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Types 6 and 10 share eventView7 in the same way, so the later of the two wins.
                if(eventItem.getResetTypeId() == 10){
                    try {
                        eventView7.setEvent(10, 1);
                        eventView7.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(eventItem.getResetTypeId() == 5){
                    try {
                        eventView5.setEvent(5,1);
                        eventView5.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    public MatchLineupItemBean getMatchLineupItemBean(){
        return this.lineupItem;
    }
}
