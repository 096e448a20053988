/*
 * Draws a two-sided comparison of one statistic: a host and a guest player, each with a vertical
 * bar, a number label, an avatar and a name, plus a shared title. The constructor reads XML
 * attributes and passes them to applyAttributes. That method inflates the layout into this view
 * once, caches the child views and the bars' layout params in fields, then sets initial values
 * through the same public setters that setData uses later. Both bars are scaled against the larger
 * of the two values, so whenever that value is positive the leader's bar gets the full dp_46
 * height.
 */
package com.talvitia.sports.gsb.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.talvitia.sports.gsb.R;

public class BestPlayerView extends LinearLayout {

    /**
     * Bar height threshold in pixels. A bar shorter than this leaves too little room to align its
     * label with the bar's top, so the bar setters pin the label to the parent bottom instead. The
     * field initializer runs after the LinearLayout constructor, so resources are already
     * available.
     */
    private int minBarHeight = (int) getResources().getDimension(R.dimen.dp_20);

    private View hostBar;
    private TextView hostValue;
    private ImageView hostAvatar;
    private TextView hostName;
    private TextView title;

    private View guestBar;
    private TextView guestValue;
    private ImageView guestAvatar;
    private TextView guestName;

    private RelativeLayout.LayoutParams hostBarParams;
    private RelativeLayout.LayoutParams guestBarParams;

    /**
     * Value holder consumed by setData. Its constructor takes arguments in a mixed order (title,
     * guestAvatar, hostName, hostValue, hostAvatar, guestName, guestValue), so callers must match
     * positions carefully. Title has no getter; setData reads the field directly.
     */
    public static class PlayerData {
        private String guestAvatar;
        private String guestName;
        private int guestValue;

        private String hostAvatar;
        private String hostName;
        private int hostValue;
        private String title;

        public PlayerData(String title, String guestAvatar, String hostName, int hostValue, String hostAvatar, String guestName, int guestValue) {
            this.title = title;
            this.guestAvatar = guestAvatar;
            this.hostName = hostName;
            this.hostValue = hostValue;
            this.hostAvatar = hostAvatar;
            this.guestName = guestName;
            this.guestValue = guestValue;
        }

        public String getGuestAvatar() {
            return guestAvatar;
        }

        public String getGuestName() {
            return guestName;
        }

        public int getGuestValue() {
            return guestValue;
        }

        public String getHostAvatar() {
            return hostAvatar;
        }

        public String getHostName() {
            return hostName;
        }

        public int getHostValue() {
            return hostValue;
        }
    }

    public BestPlayerView(Context context) {
        this(context, null);
    }

    public BestPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BestPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // applyAttributes reads every value it needs before returning, because the array is
        // recycled immediately afterwards.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BestPlayerView, defStyleAttr, 0);
        applyAttributes(a);
        a.recycle();

    }

    private void applyAttributes(TypedArray a) {
        // 主队
        int hostColor = a.getColor(R.styleable.BestPlayerView_bpv_host_color, 0xff647aef);
        int hostValue = a.getInt(R.styleable.BestPlayerView_bpv_host_value, 0);
        int hostPlayerAvatar = a.getResourceId(R.styleable.BestPlayerView_bpv_host_player_avatar, R.drawable.zc2);

        // 客队
        int guestColor = a.getColor(R.styleable.BestPlayerView_bpv_guest_color, 0xffff4343);
        int guestValue = a.getInt(R.styleable.BestPlayerView_bpv_guest_value, 0);
        int guestPlayerAvatar = a.getResourceId(R.styleable.BestPlayerView_bpv_guest_player_avatar, R.drawable.zc2);

        int titleColor = a.getColor(R.styleable.BestPlayerView_bpv_title_color, 0xff959db0);
        String title = a.getString(R.styleable.BestPlayerView_bpv_title);

        // getString returns null for a missing attribute, so the title and names may be null;
        // TextView.setText(null) shows empty text.
        String hostPlayerName = a.getString(R.styleable.BestPlayerView_bpv_player_host_name);
        String guestPlayerName = a.getString(R.styleable.BestPlayerView_bpv_player_guest_name);

        // 显示最大值
        int showMaxValue = Math.max(hostValue, guestValue);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the layout's children directly to this LinearLayout. A
        // second call would add a second copy, so this runs only from the constructor.
        inflater.inflate(R.layout.zsx, this);

        // 主队
        hostBar = findViewById(R.id.shk);
        this.hostValue = ((TextView) findViewById(R.id.shr));
        hostAvatar = findViewById(R.id.sh3);
        hostName = findViewById(R.id.shn);

        // 标题
        this.title = findViewById(R.id.yj);

        // 客队
        guestBar = findViewById(R.id.shd);
        this.guestValue = (findViewById(R.id.shh));
        guestAvatar = findViewById(R.id.shu);
        guestName = findViewById(R.id.sho);

        hostBarParams = (RelativeLayout.LayoutParams) hostBar.getLayoutParams();
        guestBarParams = (RelativeLayout.LayoutParams) guestBar.getLayoutParams();

        // The setters must run after every findViewById above, since each one dereferences a
        // cached field. If both XML values are 0, the bar setters return early and the labels and
        // bars keep their layout defaults.
        setTitle(title);
        setTitleColor(titleColor);

        setHostColor(hostColor);
        setHostBar(hostValue, showMaxValue);
        setHostPlayerAvatar(hostPlayerAvatar);
        setHostPlayerName(hostPlayerName);

        setGuestColor(guestColor);
        setGuestBar(guestValue, showMaxValue);
        setGuestPlayerAvatar(guestPlayerAvatar);
        setGuestPlayerName(guestPlayerName);
    }

    /**
     * Updates the title, bars, avatars and names but keeps the colors set from XML or by
     * setHostColor/setGuestColor. Avatars are loaded from URLs through Glide here, while XML
     * supplies drawable resources through the int overloads.
     */
    public void setData(PlayerData data) {
        String hostPlayerAvatar = data.getHostAvatar();
        String guestPlayerAvatar = data.getGuestAvatar();
        String hostPlayerName = data.getHostName();
        String guestPlayerName = data.getGuestName();

        int hostValue = data.getHostValue();
        int guestValue = data.getGuestValue();

        int showMaxValue = Math.max(hostValue, guestValue);

        setTitle(data.title);
        setHostBar(hostValue, showMaxValue);
        setHostPlayerAvatar(hostPlayerAvatar);
        setHostPlayerName(hostPlayerName);

        setGuestBar(guestValue, showMaxValue);
        setGuestPlayerAvatar(guestPlayerAvatar);
        setGuestPlayerName(guestPlayerName);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setTitle(String value) {
        title.setText(value);
    }

    public void setHostColor(int color) {
        hostBar.setBackgroundColor(color);
        hostValue.setTextColor(color);
    }

    /**
     * Sets the label text and scales the bar to value / maxValue of the dp_46 dimension, truncated
     * to whole pixels. A zero or negative maxValue changes nothing, which also avoids dividing by
     * zero.
     */
    public void setHostBar(int value, int maxValue) {

        if (maxValue <= 0) {
            return;
        }

        hostValue.setText(value + "");

        // Example: if dp_46 resolved to 92 px and minBarHeight to 40 px, value 1 against max 4
        // gives 23 px, which is below 40, so the label moves to the parent bottom. Value 3 gives
        // 69 px, so the label aligns with the bar's top.
        int hostBarHeight = (int) (value * 1.0f / maxValue * getResources().getDimension(R.dimen.dp_46));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hostValue.getLayoutParams();

        if (hostBarHeight < minBarHeight) {
            // These params persist between calls, so each branch clears the opposite rule (a
            // subject of 0 removes it) before adding its own. Otherwise both rules could stay
            // active at once.
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, hostBar.getId());
        }

        // The label's params were edited in place and not re-applied. setLayoutParams on the bar
        // requests a new layout, and that pass also picks up the label's changed rules.
        hostBarParams.height = hostBarHeight;
        hostBarParams.width = (int) getResources().getDimension(R.dimen.dp_13);
        hostBar.setLayoutParams(hostBarParams);
    }

    /**
     * Glide shows zc2 while the image loads and when loading fails.
     */
    public void setHostPlayerAvatar(String avatarUrl) {
        Glide.with(getContext())
                .load(avatarUrl)
                .placeholder(R.drawable.zc2)
                .error(R.drawable.zc2)
                .into(hostAvatar);
    }

    public void setHostPlayerAvatar(int res) {
        hostAvatar.setImageResource(res);
    }

    public void setHostPlayerName(String value) {
        hostName.setText(value);
    }

    public void setGuestColor(int color) {
        guestBar.setBackgroundColor(color);
        guestValue.setTextColor(color);
    }

    /**
     * Mirrors setHostBar for the guest bar and label. Callers pass the same maxValue to both
     * setters so the two sides share one scale.
     */
    public void setGuestBar(int value, int maxValue) {
        if (maxValue <= 0) {
            return;
        }

        guestValue.setText(value + "");

        int guestBarHeight = (int) (value * 1.0f / maxValue * getResources().getDimension(R.dimen.dp_46));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guestValue.getLayoutParams();

        if (guestBarHeight < minBarHeight) {
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, guestBar.getId());
        }

        guestBarParams.height = guestBarHeight;
        guestBarParams.width = (int) getResources().getDimension(R.dimen.dp_13);
        guestBar.setLayoutParams(guestBarParams);
    }

    public void setGuestPlayerAvatar(String avatarUrl) {
        Glide.with(getContext())
                .load(avatarUrl)
                .placeholder(R.drawable.zc2)
                .error(R.drawable.zc2)
                .into(guestAvatar);
    }

    public void setGuestPlayerAvatar(int res) {
        guestAvatar.setImageResource(res);
    }

    public void setGuestPlayerName(String value) {
        guestName.setText(value);
    }


}
