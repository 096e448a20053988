/*
 * Shows a panel of definitions in a three-column grid and reports a tap on an unselected entry to
 * the OnDefinitionClickListener. The list lives here and the adapter shares the same instance, so
 * setResolutionList, setCurrentDefinition and setSelectResolution change it in place and then
 * refresh the adapter. Only setCurrentDefinition also pushes the matched name through the
 * ControlWrapper's observable. showResolutionOptions opens the panel, the close icon or mask
 * closes it, and adjustView sets its width by orientation.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.R;

import com.dueeeke.videocontroller.ControllerResolution;
import com.dueeeke.videocontroller.ResolutionRcvAdapter;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import java.util.ArrayList;
import java.util.List;

public class ResolutionOptionsView extends FrameLayout implements IControlComponent {

    private OnDefinitionClickListener definitionListener;
    private RecyclerView containerRcv;
    private ImageView closeIv;
    private RelativeLayout resolutionOptionsRl;

    private ResolutionRcvAdapter rcvAdapter;
    private ControlWrapper mControlWrapper;
    /**
     * Handed to the adapter in initRecyclerView and never reassigned, so the adapter sees every
     * in-place change once notified.
     */
    private List<ControllerResolution> resolutionList = new ArrayList<>();

    public ResolutionOptionsView(@NonNull Context context) {
        this(context, null);
    }

    public ResolutionOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Starts hidden. The close icon and mask set only this view GONE; resolutionOptionsRl keeps
     * its own visibility until showResolutionOptions changes it.
     */
    private void init() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.xj, this, true);
        containerRcv = (RecyclerView) findViewById(R.id.v1);
        closeIv = (ImageView) findViewById(R.id.vq);
        resolutionOptionsRl = (RelativeLayout) findViewById(R.id.vb);
        FrameLayout maskNormal = (FrameLayout) findViewById(R.id.vl);

        initRecyclerView();

        closeIv.setOnClickListener(view -> {
            setVisibility(GONE);
        });

        maskNormal.setOnClickListener(view -> {
            setVisibility(GONE);
        });
    }

    private void initRecyclerView() {
        rcvAdapter = new ResolutionRcvAdapter(getContext(), resolutionList);
        containerRcv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        containerRcv.setAdapter(rcvAdapter);
        // Three columns with 16dp row and column spacing, converted to pixels by dp2px.
        containerRcv.addItemDecoration(new GridSpaceItemDecoration(3, (int) dp2px(16f), (int) dp2px(16f)));

        rcvAdapter.setOnResolutionItemClickListener(position -> {
            // The size check skips a position that is past the list's end, and a tap on the entry
            // already marked selected sends nothing.
            if (definitionListener != null && resolutionList != null && resolutionList.size() > position) {
                ControllerResolution resolution = resolutionList.get(position);
                if (resolution != null && !resolution.isSelectStatus()) {
                    definitionListener.onChangeDefinition(resolution.getName());
                }
            }
        });
    }

    @Override
    public void adjustView(int orientation, int extra) {
        // Portrait fills the parent and shows the close icon. Landscape becomes a dp_300-wide
        // panel pinned to the end edge, without the close icon. Other orientations keep the
        // previous layout.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            resolutionOptionsRl.setLayoutParams(lp);
            closeIv.setVisibility(VISIBLE);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            int width = (int) getResources().getDimension(R.dimen.dp_300);
            LayoutParams lp = new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.END;
            resolutionOptionsRl.setLayoutParams(lp);
            closeIv.setVisibility(GONE);
        }
    }

    public void setOnDefinitionClickListener(OnDefinitionClickListener definitionListener) {
        this.definitionListener = definitionListener;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1 and 0 hide the whole view; any other state leaves it as it is.
        switch (playState) {
            case -1:
            case 0:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {
        //ignore
    }

    @Override
    public void show(Animation showBreathingAnim) {

    }

    @Override
    public void hide(Animation hideBreathingAnim) {

    }

    /**
     * Adds 0.5 so the caller's int cast rounds to nearest. At density 1.8, 16dp gives 28.8 + 0.5 =
     * 29.3, which casts to 29.
     */
    private float dp2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    /**
     * Spaces grid cells so that the gaps between neighbouring columns are equal and outer edges
     * get no margin.
     */
    private static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpanCount;//列数
        private int mRowSpacing;//行间距
        private int mColumnSpacing;//列间距

        private GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
            this.mSpanCount = spanCount;
            this.mRowSpacing = rowSpacing;
            this.mColumnSpacing = columnSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int index = parent.getChildAdapterPosition(view);
            int column = index % mSpanCount;

            // Each gap adds up to the full column spacing. With 3 columns and 48px: column 0 gets
            // left 0 and right 32, column 1 gets 16 and 16, column 2 gets 32 and 0.
            outRect.left = column * mColumnSpacing / mSpanCount;
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;

            // Top spacing starts from the second row, so the first row sits flush with the top.
            if (index >= mSpanCount) {
                outRect.top = mRowSpacing;
            }
        }
    }

    /**
     * Receives the name of the definition the user tapped.
     */
    public interface OnDefinitionClickListener {
        boolean onChangeDefinition(String definition);
    }

    /**
     * A null or empty name changes nothing. Otherwise only entries whose name equals it are marked
     * and all others are cleared; null entries are skipped. The observable is notified once per
     * matching entry, so two entries with the same name notify twice.
     */
    public void setCurrentDefinition(String definition) {
        if (TextUtils.isEmpty(definition)) return;
        if (resolutionList != null) {
            for (ControllerResolution resolution : resolutionList) {
                if (resolution == null) continue;
                boolean selectStatus = definition.equals(resolution.getName());
                resolution.setSelectStatus(selectStatus);

                if (selectStatus && mControlWrapper != null && mControlWrapper.getObservable() != null) {
                    mControlWrapper.getObservable().onDefinitionChange(definition);
                }
            }

            if (rcvAdapter != null) {
                rcvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends to the list, so a second call keeps the first batch; null is ignored.
     */
    public void setResolutionList(List<ControllerResolution> resolutions) {
        if (resolutions == null)
            return;

        resolutionList.addAll(resolutions);

        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same marking as setCurrentDefinition, but it notifies no observer and does not skip null
     * entries.
     */
    public void setSelectResolution(String resolution) {
        if (TextUtils.isEmpty(resolution))
            return;

        for (ControllerResolution controllerResolution : resolutionList) {
            controllerResolution.setSelectStatus(false);
            if (resolution.equals(controllerResolution.getName())) {
                controllerResolution.setSelectStatus(true);
            }
        }

        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opening brings this view above its siblings, shows it and the inner panel, and hides the
     * other controls through hideInner. Closing hides only the inner panel and leaves this view
     * itself VISIBLE.
     */
    public void showResolutionOptions(boolean show) {
        if (show) {
            bringToFront();
            setVisibility(VISIBLE);
            resolutionOptionsRl.setVisibility(VISIBLE);
            if (mControlWrapper != null) {
                mControlWrapper.hideInner();
            }
        } else {
            resolutionOptionsRl.setVisibility(GONE);
        }
    }
}
