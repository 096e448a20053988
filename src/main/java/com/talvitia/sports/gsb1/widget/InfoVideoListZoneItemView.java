/*
 * Builds the zone-list video row, with an author header, a title, a video preview with its
 * thumbnail, and an action bar bound from one InformationItemData. The constructors inflate the
 * layout and keep references to its children. setData saves the item and rebinds the header, title
 * style and thumbnail from it. The preview view and the player container are exposed through
 * getters for code outside this row. Click setters wrap caller listeners in helpers that skip null
 * listeners.
 */
package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.constants.Constants;
import listener.FunctionClickListener;
import listener.UserClickListener;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.data.InformationItemData;
import skin.ColorUtils2;

public class InfoVideoListZoneItemView extends LinearLayout {
    private UserInfoView userInfoView;
    private TextView titleView;

    private FrameLayout playerContainer;
    private NewsPrepareView newsPrepareView;
    private InfoFunctionView functionView;
    /**
     * This stays null until setData is called; bindData then does nothing.
     */
    private InformationItemData itemData;

    public InfoVideoListZoneItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListZoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Any previous children are removed, so the inflated layout is the only content.
        removeAllViews();
        // With this view as the inflate root, the returned view is this row, so the following
        // lookups cover the whole layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ny, this);
        userInfoView = view.findViewById(R.id.td);
        titleView = view.findViewById(R.id.yj);
        playerContainer = view.findViewById(R.id.t3);
        newsPrepareView = view.findViewById(R.id.tk);
        functionView = view.findViewById(R.id.ti);
    }

    private void bindData() {
        if (itemData != null) {
            // The header is filled only when it will be shown. The title margin is left unchanged
            // here, unlike the non-zone video row.
            if (itemData.showUser) {
                userInfoView.setData(itemData.userInfoData);
                userInfoView.setVisibility(VISIBLE);
            } else {
                userInfoView.setVisibility(GONE);
            }
            functionView.setData(itemData.toInfoFunctionItemData());
            if (itemData.isTop) {
                setTopTitle(titleView, itemData.title);
            } else {
                // The raw title is set without converting null or empty values.
                titleView.setText(itemData.title);
            }
            if (itemData.gray) {
                ColorUtils2.applyTextStyle(titleView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
            } else {
                ColorUtils2.applyTextStyle(titleView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
            }

            // This is found inside the preview view rather than in this row's own tree.
            ImageView deepThumbImageView = newsPrepareView.findViewById(R.id.w7);
            newsPrepareView.setThumbURL(itemData.imgUrl);
            // When the preview view calls this back, the loader puts the given thumbnail URL into
            // the given ImageView.
            newsPrepareView.setOnLoadThumbCallback(
                    new NewsPrepareView.OnLoadThumbCallback() {
                        @Override
                        public void onLoadThumb(ImageView imageView, String thumbURL) {
                            ImageLoader.loadAltPlaceholder(getContext(), thumbURL, imageView);
                        }
                    });
            // The inner thumbnail is loaded right away from the item's URL as well.
            ImageLoader.loadAltPlaceholder(getContext(), itemData.imgUrl, deepThumbImageView);

        }
    }

    // Prefixes the title with a tag whose first two characters get the top-item span.
    private void setTopTitle(TextView textView, String content) {
        if (textView == null) return;
        String titleText = content == null ? "" : content;
        // The span size is the truncated pixel text size minus 8. For example, 36.7 becomes 36,
        // giving 28.
        int textSize = (int) textView.getTextSize();

        SpannableString spannableString = new SpannableString(Constants.uiTextV2b + "　" + titleText);
        // This tag span gets a size only and is not given a skin color.
        TopTagSpan span = new TopTagSpan(textSize - 8);
        // The span covers only indices 0 to 2 of the joined text, and the title part stays in the
        // normal style.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    public void setData(InformationItemData itemData) {
        this.itemData = itemData;
        bindData();
    }

    public void setOnFunctionClickListener(FunctionClickListener listener) {
        if (functionView != null) {
            // Clicks on the action bar reach the listener only if it was non-null when this was
            // called.
            functionView.setOnClickListeners(v -> dispatchFunctionClick(listener, v));
        }
    }

    public void setUserClickListener(UserClickListener listener) {
        if (userInfoView != null) {
            userInfoView.setOnClickListeners(v -> dispatchUserClick(listener, v));
        }

    }

    private static void dispatchFunctionClick(FunctionClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * This forwards header clicks and ignores them when no listener was supplied.
     */
    private static void dispatchUserClick(UserClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }
}
