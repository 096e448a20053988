/*
 * Shows one match row. A layout is inflated once in the constructor, its child views are cached in
 * fields, and setMatchItemDetail fills them from a MatchItemBean each time the row is bound. Two
 * click targets forward to optional callbacks: the small right-hand view calls the open listener
 * and the whole row calls the jump listener, and each does nothing while its listener is unset.
 * The view is also its own LifecycleOwner, and its lifecycle moves only when the caller invokes
 * onCreate, onStart or onKillApp.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MatchItemBean;

import com.talvitia.sports.baselib.utils.DensityUtils;
import listener.ClickListener;
import app.util.StringDefaults;

/* 比赛条目 */
public class MatchItemView extends RelativeLayout implements LifecycleOwner {

    /**
     * Kept so the binding methods can look up strings and colors from resources.
     */
    private Context context;
    /**
     * Created in the constructor, so getLifecycle never returns null; its state changes only
     * through the three marking methods at the end of the class.
     */
    private LifecycleRegistry lifecycleRegistry;

    private View rootView;
    private TextView tvLeftTime;
    private TextView tvRightTime;
    private TextView tvMatchName;
    private TextView tvHostName;
    private TextView tvGuestName;
    private ImageView ivHostLogo;
    private ImageView ivGuestLogo;
    private TextView tvVS;
    private TextView tvReadTime;
    private View ivRightSmall;

    /**
     * Both listeners may stay null; the click handlers check for null before calling them.
     */
    private OnClickOpenListener mOnClickOpenListener;
    private OnJumpClickListener mOnJumpClickListener;

    public interface OnClickOpenListener {
        void onClick();
    }

    public interface OnJumpClickListener {
        void onClick();
    }

    public void setOnClickOpenListener(OnClickOpenListener onClickOpenListener) {
        mOnClickOpenListener = onClickOpenListener;
    }

    public void setOnJumpClickListener(OnJumpClickListener onJumpClickListener) {
        mOnJumpClickListener = onJumpClickListener;
    }

    public MatchItemView(Context context) {
        this(context, null);
    }

    public MatchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        lifecycleRegistry = new LifecycleRegistry(this);
        initViews();
    }

    private void initViews() {
        // Clearing children first keeps exactly one inflated layout inside this view. The layout
        // is inflated with attachToRoot false and then added, so its own root layout params apply
        // inside this RelativeLayout.
        removeAllViews();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.f4, this, false);
        addView(contentView);
        rootView = contentView.findViewById(R.id.l1e);
        tvLeftTime = contentView.findViewById(R.id.l13);
        tvRightTime = contentView.findViewById(R.id.l1r);
        tvMatchName = contentView.findViewById(R.id.l1k);
        tvHostName = contentView.findViewById(R.id.l1z);
        tvGuestName = contentView.findViewById(R.id.l19);
        ivHostLogo = contentView.findViewById(R.id.l1i);
        ivGuestLogo = contentView.findViewById(R.id.l1w);
        tvVS = contentView.findViewById(R.id.l1n);
        tvReadTime = contentView.findViewById(R.id.l1f);
        ivRightSmall = contentView.findViewById(R.id.l1u);
        // Tapping the small right-hand view fires only the open callback, and it is a separate
        // click target from the row handler below.
        ivRightSmall.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnClickOpenListener != null) {
                    mOnClickOpenListener.onClick();
                }
            }
        });
        rootView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnJumpClickListener != null) {
                    mOnJumpClickListener.onClick();
                }
            }
        });
    }

    /**
     * Only states 2 and 3 change the label: 2 sets one string in orange and 3 sets another in
     * grey. Any other value leaves the previous text and color in place, which is why the caller
     * hides the label for those states.
     */
    private void setReadTimeText(int state) {
        if (tvReadTime != null) {
            if (2 == state) {
                tvReadTime.setText(context.getResources().getString(R.string.m7));
                tvReadTime.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
            } else if (3 == state) {
                tvReadTime.setText(context.getResources().getString(R.string.my));
                tvReadTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }
    }


    /**
     * Every call rewrites each field, because the view may be rebound with a different bean. A
     * null bean is not checked and would throw on the first getter.
     */
    public void setMatchItemDetail(MatchItemBean matchItemBean) {
        tvLeftTime.setText(StringDefaults.orEmpty(matchItemBean.getLeftTime()));
        String rightTime = matchItemBean.getRightTime();
        // An empty or null right time hides the view with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(rightTime)) {
            tvRightTime.setVisibility(VISIBLE);
            tvRightTime.setText(rightTime);
        } else {
            tvRightTime.setVisibility(GONE);
        }
        tvMatchName.setText(StringDefaults.orEmpty(matchItemBean.getMatchName()));
        tvHostName.setText(StringDefaults.orEmpty(matchItemBean.getHostTeamName()));
        tvGuestName.setText(StringDefaults.orEmpty(matchItemBean.getGuestTeamName()));

        ImageLoader.loadMipmapPlaceholder(context, matchItemBean.getHostTeamLogoUrl(), ivHostLogo);
        ImageLoader.loadMipmapPlaceholder(context, matchItemBean.getGuestTeamLogoUrl(), ivGuestLogo);

        String hostScore = matchItemBean.getHostScore();
        String guestScore = matchItemBean.getGuestScore();
        // A score replaces VS only when both sides have a score and the match is finished. For
        // example, host 2 and guest 1 on a finished match give the orange text 2-1, while the same
        // scores on an unfinished match still show VS.
        if (!TextUtils.isEmpty(hostScore) && !TextUtils.isEmpty(guestScore) && matchItemBean.isFinishMatch()) {
            tvVS.setText(hostScore + "-" + guestScore);
            tvVS.setTextColor(context.getResources().getColor(R.color.color_f76e00));
        } else {
            tvVS.setText("VS");
            tvVS.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
        }

        // The right margin of the right time is 45dp when the small view is shown or the row is a
        // detail row, and 8dp otherwise.
        RelativeLayout.LayoutParams rightTimeLayoutParams = (RelativeLayout.LayoutParams) tvRightTime.getLayoutParams();
        if (matchItemBean.isShowRightSmall()) {
            ivRightSmall.setVisibility(VISIBLE);
            rightTimeLayoutParams.rightMargin = DensityUtils.dp(45F);
        } else {
            ivRightSmall.setVisibility(GONE);
            if (matchItemBean.isDetail()) {
                rightTimeLayoutParams.rightMargin = DensityUtils.dp(45F);
            } else {
                rightTimeLayoutParams.rightMargin = DensityUtils.dp(8F);
            }
        }
        // The background depends only on the detail flag, not on whether the small view is shown.
        if (matchItemBean.isDetail()) {
            tvRightTime.setBackgroundResource(R.drawable.r6);
        } else {
            tvRightTime.setBackgroundResource(R.drawable.r9);
        }

        int state = matchItemBean.getState();
        // The read-time label is visible only for states 2 and 3, and setReadTimeText is called
        // only then, so its own state checks always match here.
        if (2 == state || 3 == state) {
            tvReadTime.setVisibility(VISIBLE);
            setReadTimeText(state);
        } else {
            tvReadTime.setVisibility(GONE);
        }
    }




    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * These three methods are the only places the registry state changes, so observers of
     * getLifecycle see CREATED, STARTED or DESTROYED only when the host calls them.
     */
    public void onCreate() {
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    public void onKillApp() {
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }


    public void onStart() {
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }
}
