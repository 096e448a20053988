/*
 * Header row showing a user's avatar, name and time, with a follow button, filled from an
 * InfoDetailUserFollowBean. The constructor inflates the fa layout and wires the follow button.
 * setUserInfo binds the bean, hiding the follow button for the signed-in user's own entry and
 * showing that user's status icon instead. Follow taps vibrate and go to OnFollowClickListener.
 * showFollowTip takes a bean to set the button's state and, when it reports a follow, show a +1
 * label.
 */
package com.talvitia.sports.gsb1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.FollowLayout;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.InfoDetailUserFollowBean;
import com.talvitia.sports.gsb1.widget.ThumbUpView;
import com.talvitia.sports.manager.TouchVibrationManager;

import app.binding.Navigator;
import app.binding.StringUtils;
import listener.ClickListener;

/**
 * 用户信息与关注
 */

public class InfoDetailUserFollowView extends RelativeLayout {

    private Context context;

    public InfoDetailUserFollowView(Context context) {
        this(context, null);
    }

    public InfoDetailUserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private FollowLayout followLayout;
    private ImageView statusView;

    private void initViews() {
        // Clears any existing children so only the inflated layout is present.
        removeAllViews();

        // Inflated against this view with attachToRoot false and then added, so its layout params
        // come from this RelativeLayout.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.fa, this, false);
        addView(view);

        avatarView = view.findViewById(R.id.l1a);
        nameView = view.findViewById(R.id.l14);
        timeView = view.findViewById(R.id.l1c);
        followLayout = view.findViewById(R.id.l15);

        statusView = view.findViewById(R.id.l1d);

        followLayout.setOnClickListener(this::onFollowClicked);
    }


    private OnFollowClickListener followListener;

    /**
     * 设置关注点击事件监听器
     */
    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.followListener = listener;
    }

    /**
     * Vibration and the callback both happen only when a listener is set; without one a tap does
     * nothing.
     */
    private void onFollowClicked(View view) {
        if (followListener != null) {
            TouchVibrationManager.instance.vibrate();
            followListener.onFollowClick(view);
        }
    }

    /**
     * A new ThumbUpView is built on each call: when followed it shows +1 on followLayout,
     * otherwise that new one is hidden. Either way the selected state mirrors the bean.
     */
    public void showFollowTip(View clickedView, @NonNull InfoDetailUserFollowBean bean) {
        ThumbUpView thumbUpView = new ThumbUpView(context);
        if (bean.isHasFollow()){
            thumbUpView.setLabel("+1");
            thumbUpView.attachTo(followLayout);
        }else{
            thumbUpView.hide();
        }
        followLayout.setSelected(bean.isHasFollow());
    }

    public void setUserInfo(@NonNull InfoDetailUserFollowBean bean) {
        /**
         * 自己，不显示关注
         */
        String selfId = String.valueOf(UserSession.getUid2());
        if (selfId.equals(bean.getUserId())) {
            // INVISIBLE keeps the button's space in the layout, so the other fields do not shift.
            followLayout.setVisibility(INVISIBLE);
            // A status other than "0", "1" or "2" leaves statusView as it was.
            String status = bean.getStatus();//认证信息
            if ("0".equals(status)) {//不认证
                statusView.setImageResource(R.drawable.zy6);
                statusView.setVisibility(VISIBLE);
            } else if ("1".equals(status)) {//认证中
                statusView.setImageResource(R.drawable.zyi);
                statusView.setVisibility(VISIBLE);
            } else if ("2".equals(status)) {//认证
                statusView.setImageResource(R.drawable.zyw);
                statusView.setVisibility(VISIBLE);
            }
        } else {
            followLayout.setVisibility(VISIBLE);
        }
        // A null name or time is shown as an empty string.
        nameView.setText(StringUtils.emptyIfNull(bean.getUserName()));
        timeView.setText(StringUtils.emptyIfNull(bean.getTime()));
        ImageLoader.loadDefaultPlaceholder(context, bean.getUserHeadImg(), avatarView);
        // Avatar and name both open the home page of the bean's user.
        avatarView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Navigator.openUserHome(context, bean.getUserId());
            }
        });
        nameView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Navigator.openUserHome(context, bean.getUserId());
            }
        });
        // The selected state marks the button as already following.
        followLayout.setSelected(bean.isHasFollow());
    }

    /**
     * 关注按钮点击监听器
     */
    public interface OnFollowClickListener {
        void onFollowClick(View v);
    }
}
