/*
 * Builds the zone-list variant of an information row, with an author header, a title, an image
 * grid and an action bar bound from one InformationItemData. The layout is inflated and its
 * children cached at construction. Each setData call stores the item and redraws every child from
 * it. Listeners for actions, content and the user header are attached to the cached children and
 * forwarded only when non-null. The face-click listener reaches the grid only through the adapter
 * created in bindData, so it has to be set before the item is bound.
 */
package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.constants.Constants;
import callback.FaceClickListener;
import listener.FunctionClickListener;
import listener.UserClickListener;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.widget.multiview.NineGridAdapter;
import com.talvitia.sports.common.widget.multiview.NineGridView;
import com.talvitia.sports.gsb1.data.InformationItemData;
import com.talvitia.sports.gsb1.data.UserInfoData;

import skin.ColorUtils2;

public class InfoListZoneItemView extends LinearLayout {
    private View contentView;

    private UserInfoView userInfoView;
    private TextView titleView;
    private NineGridView imageGrid;
    /**
     * This is rebuilt on every bind from the item's image list.
     */
    private NineGridAdapter gridAdapter;

    private SingleImageView singleImage;
    private InfoFunctionView functionView;

    /**
     * This stays null until setData; binding with null leaves the children untouched.
     */
    private InformationItemData itemData;
    /**
     * This is read only when bindData builds the adapter.
     */
    private FaceClickListener faceClickListener;

    public InfoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Existing children are removed first, so the inflated layout is the row's only content.
        removeAllViews();
        // Because this view is the inflate root, the returned view is this row, and the lookups
        // cover the full inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.n6, this);
        contentView = view.findViewById(R.id.kk);

        userInfoView = view.findViewById(R.id.td);
        titleView = view.findViewById(R.id.yj);
        imageGrid = view.findViewById(R.id.tr);
        functionView = view.findViewById(R.id.ti);
        singleImage = view.findViewById(R.id.kr);
    }

    private void bindData() {
        if (itemData != null) {
            UserInfoData userInfoData = itemData.userInfoData;
            // The header receives its data even when it is hidden below.
            userInfoView.setData(userInfoData);
            functionView.setData(itemData.toInfoFunctionItemData());
            if (itemData.showUser) {
                userInfoView.setVisibility(VISIBLE);
            } else {
                userInfoView.setVisibility(GONE);
            }
            if (itemData.isTop) {
                setTopTitle(titleView, itemData.title);
            } else {
                // This turns null or empty titles into an empty string.
                titleView.setText(nonNullText(itemData.title));
            }
            if (itemData.gray) {
                ColorUtils2.applyTextStyle(titleView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
            } else {
                ColorUtils2.applyTextStyle(titleView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
            }

            // The grid and single-image visibility is reset on every bind, so a recycled row does
            // not carry over an earlier item's state.
            imageGrid.setVisibility(VISIBLE);
            singleImage.setVisibility(GONE);

            gridAdapter = new NineGridAdapter(getContext(), itemData.newsImgs);
            // A listener set after this call only takes effect on the next setData.
            gridAdapter.setListener(faceClickListener);
            imageGrid.setAdapter(gridAdapter);
        }
    }

    // Prefixes the title with a tag whose first two characters get the top-item span.
    private void setTopTitle(TextView textView, String content) {
        if (textView == null) return;
        String titleText = content == null ? "" : content;
        // The text size is a pixel float truncated to an int; the tag gets 8 px less. For example,
        // 40.9 becomes 40, which gives 32.
        int textSize = (int) textView.getTextSize();

        SpannableString spannableString = new SpannableString(Constants.uiTextV2b + "　" + titleText);
        // Unlike the non-zone row, the tag span here is built with a size only and gets no color
        // argument.
        TopTagSpan span = new TopTagSpan(textSize - 8);
        // The span covers indices 0 to 2 of the joined string, the leading characters only, and
        // the title text stays unstyled.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    public void setData(InformationItemData itemData) {
        this.itemData = itemData;
        bindData();
    }

    private String nonNullText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public void setOnFunctionClickListener(FunctionClickListener listener) {
        if (functionView != null) {
            functionView.setOnClickListeners(v -> dispatchFunctionClick(listener, v));
        }

        if (contentView != null) {
            // The content area shares the same function listener as the action bar.
            contentView.setOnClickListener(v -> dispatchContentClick(listener, v));
        }
    }

    public void setUserClickListener(UserClickListener listener) {
        if (userInfoView != null) {
            userInfoView.setOnClickListeners(v -> dispatchUserClick(listener, v));
        }
    }

    /**
     * Each dispatch helper drops the click silently when no listener was given.
     */
    private static void dispatchFunctionClick(FunctionClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    private static void dispatchContentClick(FunctionClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    private static void dispatchUserClick(UserClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setOnFaceClickListener(FaceClickListener faceClickListener){
        this.faceClickListener = faceClickListener;
    }
}
