/*
 * Renders one information-list entry as a row with an author header, a title, an image grid and an
 * action bar, all filled from one InformationItemData. The constructors inflate the layout once
 * and cache its children. setData stores the item and rebinds every child from it. Click setters
 * wire caller listeners onto the cached children through static helpers that drop the click when
 * the listener is null. The face listener is read only while binding, so it must be set before
 * setData to reach the grid adapter.
 */
package com.talvitia.sports.gsb1.widget;

import skin.SkinAware;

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

public class InfoListItemView extends LinearLayout implements SkinAware {
    private View contentView;

    private UserInfoView userInfoView;
    private TextView titleView;
    private NineGridView imageGrid;
    /**
     * A new adapter replaces this on every bind, built from the current item's image list.
     */
    private NineGridAdapter gridAdapter;

    private SingleImageView singleImage;
    private InfoFunctionView functionView;
    private FaceClickListener faceClickListener;

    /**
     * This holds the last item passed to setData and stays null until then; while it is null,
     * binding does nothing.
     */
    private InformationItemData itemData;

    public InfoListItemView(Context context) {
        this(context, null);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Any existing children are cleared first, so the inflated layout is the only content of
        // this row.
        removeAllViews();
        // Inflating with this view as root attaches the layout and returns this view, so the
        // lookups below search the whole inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.n9, this);
        contentView = view.findViewById(R.id.kk);
        userInfoView = view.findViewById(R.id.td);
        titleView = view.findViewById(R.id.yj);
        imageGrid = view.findViewById(R.id.tr);
        functionView = view.findViewById(R.id.ti);
        singleImage = view.findViewById(R.id.kr);
    }

    private void bindData() {
        // With no item set, the children keep whatever they showed before.
        if (itemData != null) {
            UserInfoData userInfoData = itemData.userInfoData;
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
                // Null and empty titles both end up as an empty string.
                titleView.setText(nonNullText(itemData.title));
            }
            if (itemData.gray) {
                ColorUtils2.applyTextStyle(titleView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
            } else {
                ColorUtils2.applyTextStyle(titleView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
            }

            // Visibility is reset on each bind, so a reused row keeps nothing from an earlier
            // item: the grid is shown and the single image is hidden.
            imageGrid.setVisibility(VISIBLE);
            singleImage.setVisibility(GONE);

            gridAdapter = new NineGridAdapter(getContext(), itemData.newsImgs);
            // This takes the face listener present right now; a listener set after setData is not
            // seen until the next bind.
            gridAdapter.setListener(faceClickListener);
            imageGrid.setAdapter(gridAdapter);
        }
    }

    // Prefixes the title with a tag whose first two characters get the top-item span.
    private void setTopTitle(TextView textView, String content) {
        if (textView == null) return;
        String titleText = content == null ? "" : content;
        // The pixel size is truncated to an int, and the tag is drawn 8 px smaller. For example, a
        // 42.6 px title gives 42 and a tag size of 34.
        int textSize = (int) textView.getTextSize();

        // The tag constant, a full-width space and the title are joined here, with a null title
        // treated as empty.
        SpannableString spannableString = new SpannableString(Constants.uiTextV2b + "　" + titleText);
        TopTagSpan span = new TopTagSpan(textSize - 8, ColorUtils2.getColor(getContext(),
                R.color.color_skin_txt_top));
        // The span covers only range 0 to 2 of the joined string, so the title after it keeps the
        // TextView's normal style.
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
            // One listener serves both the action bar and the whole content area below.
            functionView.setOnClickListeners(v -> dispatchFunctionClick(listener, v));
        }

        if (contentView != null) {
            contentView.setOnClickListener(v -> dispatchContentClick(listener, v));
        }
    }

    public void setUserClickListener(UserClickListener listener) {
        if (userInfoView != null) {
            userInfoView.setOnClickListeners(v -> dispatchUserClick(listener, v));
        }
    }

    /**
     * The three dispatch helpers forward to the caller's listener and ignore the click when that
     * listener is null.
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

    @Override
    public void applySkin() {
    }

    public void setOnFaceClickListener(FaceClickListener faceClickListener) {
        this.faceClickListener = faceClickListener;
    }
}
