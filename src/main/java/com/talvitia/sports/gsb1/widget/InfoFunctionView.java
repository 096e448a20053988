package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoFunctionItemData;

/**
 * The function bar under a news row or post: comments (R.id.ke), likes (R.id.kc, with the icon
 * R.id.k5 and the count R.id.kd) and share (R.id.k8). The owner tells the three apart by view id
 * in the listener given to setOnClickListeners.
 */
public class InfoFunctionView extends LinearLayout {

    private LinearLayout commentLayout;
    private TextView commentCount;
    private LinearLayout likeLayout;
    private ImageView likeIcon;
    private TextView likeCount;
    private LinearLayout shareLayout;
    private TextView shareCount;

    private InfoFunctionItemData data;

    public InfoFunctionView(Context context) {
        this(context, null);
    }

    public InfoFunctionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        commentLayout = newItem(R.id.ke);
        commentLayout.addView(newIcon(0, android.R.drawable.sym_action_chat));
        commentCount = newCount(0);
        commentLayout.addView(commentCount);

        likeLayout = newItem(R.id.kc);
        likeIcon = newIcon(R.id.k5, android.R.drawable.btn_star);
        likeLayout.addView(likeIcon);
        likeCount = newCount(R.id.kd);
        likeLayout.addView(likeCount);
        // PostLikeHelper finds the icon through the like item's tag and the count through the
        // icon's tag.
        likeLayout.setTag(likeIcon);
        likeIcon.setTag(likeCount);

        shareLayout = newItem(R.id.k8);
        shareLayout.addView(newIcon(0, android.R.drawable.ic_menu_share));
        shareCount = newCount(0);
        shareLayout.addView(shareCount);

        addView(commentLayout);
        addView(likeLayout);
        addView(shareLayout);
    }

    private LinearLayout newItem(int id) {
        LinearLayout item = new LinearLayout(getContext());
        item.setId(id);
        item.setOrientation(HORIZONTAL);
        item.setGravity(Gravity.CENTER);
        item.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return item;
    }

    private ImageView newIcon(int id, int res) {
        ImageView icon = new ImageView(getContext());
        if (id != 0) {
            icon.setId(id);
        }
        icon.setImageResource(res);
        int size = dp(18);
        icon.setLayoutParams(new LayoutParams(size, size));
        return icon;
    }

    private TextView newCount(int id) {
        TextView count = new TextView(getContext());
        if (id != 0) {
            count.setId(id);
        }
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        count.setPadding(dp(4), 0, 0, 0);
        return count;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the counts of data and marks the like item selected when the user has liked it. A
     * count of 0 shows no number.
     */
    public void setData(InfoFunctionItemData data) {
        this.data = data;
        refresh();
    }

    /**
     * Shows the current data again, after its counts or like flag were changed in place.
     */
    public void refresh() {
        if (data == null) {
            commentCount.setText("");
            likeCount.setText("");
            shareCount.setText("");
            likeIcon.setSelected(false);
            likeCount.setSelected(false);
            return;
        }
        commentCount.setText(countText(data.commentCount));
        likeCount.setText(countText(data.likeCount));
        shareCount.setText(countText(data.shareCount));
        likeIcon.setSelected(data.isLike);
        likeCount.setSelected(data.isLike);
    }

    private static String countText(int count) {
        return count > 0 ? String.valueOf(count) : "";
    }

    /**
     * One listener for the comment, like and share items; it receives the tapped item.
     */
    public void setOnClickListeners(OnClickListener listener) {
        commentLayout.setOnClickListener(listener);
        likeLayout.setOnClickListener(listener);
        shareLayout.setOnClickListener(listener);
    }
}
