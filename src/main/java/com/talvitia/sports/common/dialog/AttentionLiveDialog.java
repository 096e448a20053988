/*
 * Shows a bottom, full-screen sheet with a user's nickname, avatar and an optional level image,
 * plus a tappable area that forwards clicks to a listener supplied by the caller. setData and
 * addOnAttentionListener only store values. initView copies the listener reference into the view,
 * so a listener given after that point is not attached. Taps on the top and center areas dismiss
 * the sheet instead of reaching the caller.
 */
package com.talvitia.sports.common.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.utils.PendingIntHolder;

public class AttentionLiveDialog extends BaseDialogFragment {

    private ImageView ivIcon;
    private TextView tvName;
    private ImageView ivLevel;

    private String nickname;
    private String strIcon;
    private String levelImg;

    private View.OnClickListener clickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.pm;
    }

    @Override
    protected void initData() {
        // Bottom placement and full screen are requested before any view content is filled in.
        setBottom(true);
        setFullScreen(true);
        tvName.setText(nickname);
        ImageLoader.loadDefaultPlaceholder(getContext(), strIcon, ivIcon);
        // The level image is hidden first so that a null or empty levelImg leaves no empty slot.
        // It is shown only when there is an image to load.
        ivLevel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(levelImg)) {
            ivLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), levelImg, ivLevel);
        }
    }

    @Override
    protected void initView() {
        ivIcon = (ImageView) findView(R.id.uz);
        tvName = (TextView) findView(R.id.uw);
        ivLevel = (ImageView) findView(R.id.u9);

        RelativeLayout rlAttention = (RelativeLayout) findView(R.id.ux);
        // Attaches whatever listener is stored at this moment; a null value leaves the area with
        // no click handling.
        rlAttention.setOnClickListener(clickListener);

        // Turns off the base dialog background so the custom top area shows instead.
        showBackground(false);
        View top = findView(R.id.yt);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Full-size params replace those from the layout, and the top area is pushed down by
        // PendingIntHolder's value minus 2 pixels.
        params.setMargins(0, PendingIntHolder.getPendingInt()-2, 0, 0);
        top.setLayoutParams(params);
        top.setOnClickListener(v -> dismiss());

        View center = findView(R.id.yp);
        center.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void setListener() {
    }

    public void setData(String nickname, String strIcon, String levelImg) {
        this.nickname = nickname;
        this.strIcon = strIcon;
        this.levelImg = levelImg;
    }

    public void addOnAttentionListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
