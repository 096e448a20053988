// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.videoview.DanmukuVideoView: the live player view
// with a danmu layer, a mask view over the picture and the current definition name. The danmu layer keeps
// the items sent to it and its shown/hidden state and line limit; it renders nothing.
package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IDanmuController;
import com.tencent.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;

public class DanmukuVideoView extends SuperPlayerView implements IDanmuController {

    /** One danmu sent to the layer: plain text with a colour, or a bubble with three bitmaps. */
    private static class DanmuItem {
        public final String text;
        public final int color;
        public final Bitmap left;
        public final Bitmap center;
        public final Bitmap right;

        DanmuItem(String text, int color, Bitmap left, Bitmap center, Bitmap right) {
            this.text = text;
            this.color = color;
            this.left = left;
            this.center = center;
            this.right = right;
        }
    }

    private final List<DanmuItem> mDanmuOnScreen = new ArrayList<>();
    private boolean mDanmuShown = true;
    private int mDanmuMaxLines;
    private View mMask;
    private String mDefinitionName;

    public DanmukuVideoView(@NonNull Context context) {
        super(context);
    }

    public DanmukuVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmukuVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindController(BaseVideoController videoController) {
        videoController.setMediaPlayer(this, mObservable, this);
    }

    // ---- danmu ----

    /** Adds a text danmu while the layer is shown; dropped while it is hidden. */
    public void addDanmu(String content, int color) {
        if (mDanmuShown && content != null) {
            mDanmuOnScreen.add(new DanmuItem(content, color, null, null, null));
        }
    }

    public void addBubbleDanma(String text, Bitmap left, Bitmap center, Bitmap right) {
        if (mDanmuShown && text != null) {
            mDanmuOnScreen.add(new DanmuItem(text, 0, left, center, right));
        }
    }

    public void clearDanmuOnScreen() {
        mDanmuOnScreen.clear();
    }

    @Override
    public void showDanmu() {
        mDanmuShown = true;
    }

    @Override
    public void hideDanmu() {
        mDanmuShown = false;
        mDanmuOnScreen.clear();
    }

    /** Line limit for scrolling danmu; 0 means no limit. */
    @Override
    public void setDanmuMaxLines(int maxLines) {
        mDanmuMaxLines = maxLines;
    }

    // ---- mask ----

    /** Lays mask over the picture, replacing an earlier mask. */
    public void addMask(View mask) {
        removeMask();
        if (mask == null) {
            return;
        }
        if (mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mMask = mask;
        mPlayerContainer.addView(mask, 1,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeMask() {
        if (mMask != null) {
            mPlayerContainer.removeView(mMask);
            mMask = null;
        }
    }

    // ---- definition ----

    public String getDefinitionName() {
        return mDefinitionName;
    }

    public void setDefinitionName(String definitionName) {
        mDefinitionName = definitionName;
    }
}
