/*
 * Renders a follow button as a text view: it is either hidden, shown enabled with the follow
 * label, or shown disabled with the followed label. It also keeps a fans count and a last follow
 * state set from outside, and the shown code only stores them.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LiveFollowTextView extends AppCompatTextView {

    /**
     * 上次的关注状态
     */
    private boolean lastFollowState;

    /**
     * 粉丝数量
     */
    private long fansCount;

    /**
     * isInvisible wins over isFollow. When it is true the view becomes GONE, and its text and
     * enabled state stay as they were.
     */
    public void setFollow(boolean isFollow, boolean isInvisible) {
        if (isInvisible) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            if (isFollow) {
                setEnabled(false);
                setText("已关注");
            } else {
                setEnabled(true);
                setText("关注");
            }
        }
    }

    public LiveFollowTextView(Context context) {
        super(context);
    }

    public LiveFollowTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveFollowTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public void setLastFollowState(boolean lastFollowState) {
        this.lastFollowState = lastFollowState;
    }

}
