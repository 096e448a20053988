/*
 * Renders one video entry of the information list, with an author header, a title, a video preview
 * with its thumbnail, and an action bar. The constructors inflate the layout and cache its
 * children. setData stores the item and rebinds them, moving the title's top margin by whether the
 * header shows. The preview view, the player container and the bound item are handed out through
 * getters so outside code can reach them. applySkin recolors the title from the stored item's gray
 * flag.
 */
package com.talvitia.sports.gsb1.widget;

import skin.SkinAware;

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

public class InfoVideoListItemView extends LinearLayout implements SkinAware {
    private UserInfoView userInfoView;
    private TextView titleView;
    /**
     * The title's params are kept so bindData can change their top margin and set them back.
     */
    private LinearLayout.LayoutParams titleLayoutParams;
    private FrameLayout playerContainer;
    private NewsPrepareView newsPrepareView;
    private InfoFunctionView functionView;
    /**
     * This holds the last item passed to setData and is read back by applySkin and getItemData.
     */
    private InformationItemData itemData;

    public InfoVideoListItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The row is cleared before inflating, so only the inflated layout remains as its content.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.nx, this);
        userInfoView = view.findViewById(R.id.td);
        titleView = view.findViewById(R.id.yj);
        // The cast needs the title's params to be LinearLayout params; any other kind throws
        // ClassCastException during construction.
        titleLayoutParams = (LayoutParams) titleView.getLayoutParams();
        playerContainer = view.findViewById(R.id.t3);
        newsPrepareView = view.findViewById(R.id.tk);
        functionView = view.findViewById(R.id.ti);
    }

    private void bindData() {
        if (itemData != null) {
            // Header data is set only when the header is shown, unlike in the image rows.
            if (itemData.showUser) {
                userInfoView.setData(itemData.userInfoData);
                userInfoView.setVisibility(VISIBLE);
                // getDimension returns pixels, truncated to an int: the dp_10 margin is used with
                // a header, and the dp_5 margin below without one.
                titleLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_10);
            } else {
                userInfoView.setVisibility(GONE);
                titleLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_5);
            }
            // Setting the mutated params back is what applies the new margin on the next layout
            // pass.
            titleView.setLayoutParams(titleLayoutParams);
            functionView.setData(itemData.toInfoFunctionItemData());
            if (itemData.isTop) {
                setTopTitle(titleView, itemData.title);
            } else {
                // The title goes in as is here, without the empty-string substitution the image
                // rows use.
                titleView.setText(itemData.title);
            }
            if (itemData.gray) {
                ColorUtils2.applyTextStyle(titleView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
            } else {
                ColorUtils2.applyTextStyle(titleView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);
            }

            // This looks inside the preview view, not in this row's own tree.
            ImageView deepThumbImageView = newsPrepareView.findViewById(R.id.w7);
            newsPrepareView.setThumbURL(itemData.imgUrl);
            // When the preview view invokes this callback, the given URL is loaded into the given
            // ImageView with the same loader used below.
            newsPrepareView.setOnLoadThumbCallback(
                    new NewsPrepareView.OnLoadThumbCallback() {
                        @Override
                        public void onLoadThumb(ImageView imageView, String thumbURL) {
                            ImageLoader.loadAltPlaceholder(getContext(), thumbURL, imageView);
                        }
                    });
            // The inner thumbnail is also loaded directly from the item's URL, without waiting for
            // the callback.
            ImageLoader.loadAltPlaceholder(getContext(), itemData.imgUrl, deepThumbImageView);

        }
    }

    // Prefixes the title with a tag whose first two characters get the top-item span.
    private void setTopTitle(TextView textView, String content) {
        if (textView == null) return;
        String titleText = content == null ? "" : content;
        // The tag size is the title's pixel size truncated to an int, minus 8. For example, 45.3
        // gives 45, then 37.
        int textSize = (int) textView.getTextSize();

        SpannableString spannableString = new SpannableString(Constants.uiTextV2b + "　" + titleText);
        TopTagSpan span = new TopTagSpan(textSize - 8, ColorUtils2.getColor(getContext(),
                R.color.color_skin_txt_top));
        // Only range 0 to 2 of the joined string gets the span, so the title after the separator
        // keeps its own style.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    public void setData(InformationItemData itemData) {
        this.itemData = itemData;
        bindData();
    }

    public void setOnFunctionClickListener(FunctionClickListener listener) {
        if (functionView != null) {
            // A null listener still gets wired; the helper just ignores its clicks.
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

    private static void dispatchUserClick(UserClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public void applySkin() {
        // This does nothing until a title view exists and an item is bound, because the color
        // depends on the item's gray flag.
        if (titleView != null && itemData != null) {
            // Gray items get a fixed ARGB literal that does not follow the skin; other items take
            // the skin's title color.
            titleView.setTextColor(itemData.gray ? 0xffAAAAAA
                    : ColorUtils2.getColor(getContext(), R.color.skin_comm_title_text_color_ccffffff));
        }
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public InformationItemData getItemData() {
        return itemData;
    }
}
