package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.UserInfoData;

/**
 * The author line of a news row or post: avatar (R.id.fe), nickname (R.id.f4) and how long ago it
 * was published. Avatar and nickname take the listener given to setOnClickListeners (usually
 * opening the user's page); the owners tell them apart by those ids.
 */
public class UserInfoView extends LinearLayout {

    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(28);
        avatarView = new ImageView(getContext());
        avatarView.setId(R.id.fe);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(size, size));

        nameView = new TextView(getContext());
        nameView.setId(R.id.f4);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setPadding(dp(8), 0, dp(8), 0);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        timeView = new TextView(getContext());
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A null data clears the line.
     */
    public void setData(UserInfoData data) {
        if (data == null) {
            avatarView.setImageDrawable(null);
            nameView.setText("");
            timeView.setText("");
            return;
        }
        ImageLoader.loadDefaultPlaceholder(getContext(), data.getHeadImgUrl(), avatarView);
        nameView.setText(data.getNickname() == null ? "" : data.getNickname());
        timeView.setText(data.getTime() == null ? "" : data.getTime());
    }

    public void setOnClickListeners(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
        nameView.setOnClickListener(listener);
    }
}
