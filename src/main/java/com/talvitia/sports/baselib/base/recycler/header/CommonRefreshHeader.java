/*
 * Pull-to-refresh header for the SmartRefresh layout. It inflates its own layout, scales a
 * container with the drag distance, and starts or resets a frame animation on an ImageView as the
 * pull crosses a 10% threshold. The pulling flag, shared by onMoving and onFinish, keeps start and
 * reset from repeating on every move event.
 */
package com.talvitia.sports.baselib.base.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.FrameAnimator;
import com.talvitia.sports.common.utils.ImageLoader;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class CommonRefreshHeader extends InternalAbstract implements RefreshHeader {

    private ViewGroup container;
    private FrameAnimator animController;
    /**
     * True between a pull start and the following release, so the animator is triggered once per
     * crossing rather than on each move.
     */
    private boolean pulling;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected CommonRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors chain into this one, so every construction path inflates the
        // views.
        initViews();
    }

    private void initViews() {
        // Passing true attaches the inflated layout as a child of the header itself.
        LayoutInflater.from(getContext()).inflate(R.layout.p2, this, true);
        container = findViewById(R.id.ln);
        animController = ImageLoader.createRefreshDrawable(getContext(), (ImageView) findViewById(R.id.u4));
    }

    private void onPullStart() {
        pulling = true;
        // When no animator was created, only the scaling runs.
        if (animController != null) {
            animController.resume(0);
        }
    }

    private void onPullRelease() {
        pulling = false;
        if (animController != null) {
            animController.reset(true);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float precent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, precent, offset, height, maxDragHeight);
        // start pull
        if (!pulling && precent >= 0.1f) onPullStart();
        // pull process: scale the header with the drag offset, clamped to [0, 1]
        float flag = offset * 1f / height;
        if (flag > 1) flag = 1;
        if (flag < 0) flag = 0.0f;
        container.setScaleX(flag);
        container.setScaleY(flag);
        // pull cancel
        if (precent <= 0.1f && this.pulling) onPullRelease();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Clears pulling so the next drag can trigger onPullStart again, and resets the animator
        // before the layout's own finish handling supplies the return value.
        onPullRelease();
        return super.onFinish(refreshLayout, success);
    }
}
