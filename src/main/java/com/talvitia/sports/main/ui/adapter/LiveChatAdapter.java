/*
 * Binds chat message bodies into one rich-text TextView per RecyclerView row and styles the row
 * around it. convert picks the row background, margins and minimum height, then builds the text in
 * three parts: a prefix of badge images, the nickname and body chosen by message type, and a
 * suffix that marks failed sends. Badge images are drawn only once ChatImageLoader holds them in
 * its cache. Any that are missing are requested in loadImage, and rxMainListener rebuilds the same
 * text when they arrive. Clickable spans and the long-click handler report taps to listeners set
 * on the adapter; each tap carries a small type code that says which part was tapped.
 */
package com.talvitia.sports.main.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.base.manager.SpanClickMovement;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.BuildFlavor;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.main.R;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.utils.SpanTextHelper;

import listener.ChatClickListener;

import listener.ChatLongClickListener;

import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.executor.ChatImageLoader;
import app.executor.NobilityUtils;

import io.reactivex.disposables.Disposable;

import skin.ColorUtils2;

/**
 * 直播间聊天列表
 *
 */

public class LiveChatAdapter extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    /**
     * Holds the remote badge drawables. getCachedDrawable is read on every text build, and a null
     * result means the image is not loaded yet.
     */
    private ChatImageLoader imageLoader;
    /**
     * Receives span taps as (message, type, position). Type is 0 for nickname, 1 for noble badge,
     * 2 for failed-send icon, 3 for content and 4 for link text. It may be null, and every click
     * handler checks for that first.
     */
    private ChatClickListener chatClickListener;
    private ChatLongClickListener longClickListener;
    /**
     * Never null after construction. An empty value makes isAnchor false for every message.
     */
    private String anchorUserId;
    /**
     * Never null after construction. When empty, no anchor level image is requested or drawn.
     */
    private String anchorLevelUrl;
    private Context context;
    /**
     * Single-character placeholder text that each ImageSpan covers, so every badge takes up one
     * character in the built text.
     */
    private static String space = "　";
    private static String half_space = " ";
    /**
     * Fallback text color used when a message gives no parsable color of its own.
     */
    private static int default_color = 0xff111111;
    /**
     * Appended as the "tag" query parameter to every link opened from chat content.
     */
    private String ipStb;

    /**
     * Pixel sizes read once from dimension resources and truncated to int. They size the badge
     * drawables so that getResources is not called on every bind.
     */
    private int dp_22;
    private int dp_24;
    private int dp_16;
    private int dp_51;

    /**
     * Null anchor id and level URL become empty strings, so later equals and isEmpty checks need
     * no null guard.
     */
    public LiveChatAdapter(Context context, String anchorUserId, String anchorLevelUrl,String ipStb) {
        super(R.layout.qr, new ArrayList<ChatMsgBody>());
        this.context = context;
        imageLoader = new ChatImageLoader(context);
        this.ipStb = ipStb;
        if (anchorLevelUrl == null) anchorLevelUrl = "";
        if (anchorUserId == null) anchorUserId = "";
        this.anchorUserId = anchorUserId;
        this.anchorLevelUrl = anchorLevelUrl;

        // getDimension returns density-scaled pixels as a float, and the cast drops the fraction.
        // For example, 24dp at density 1.5 is 36.0, stored as 36.
        dp_22 = (int)context.getResources().getDimension(R.dimen.dp_22);
        dp_24 = (int)context.getResources().getDimension(R.dimen.dp_24);
        dp_16 = (int)context.getResources().getDimension(R.dimen.dp_16);
        dp_51 = (int)context.getResources().getDimension(R.dimen.dp_51);

    }


    /**
     * Runs for each bind, including rebinds of recycled views. Because of that, every branch must
     * reset the views' visibility, background, minimum height and long-click listener itself, or
     * the row shows state left over from another message.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBody item, int position) {
        ViewGroup ll_wrapper = (ViewGroup) helper.getView(R.id.zg);
        TextView contentView = (TextView) helper.getView(R.id.r3);

        // Runs before any text is set so that a load still pending from the previous occupant of
        // this recycled view is cancelled first.
        loadImage(contentView, item, position);

        // Without this movement method, the ClickableSpans below would draw but not respond to
        // taps.
        contentView.setMovementMethod(SpanClickMovement.getInstance());

        // Message type -1 takes a short path. It shows the content in one fixed color, has no
        // long-click and no prefix or suffix, and returns before the normal formatting runs.
        if (item.getMsgType() == -1) {
            contentView.setOnLongClickListener(null);
            contentView.setVisibility(View.VISIBLE);
            ll_wrapper.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.color_fff8faff_0affffff));
            if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                contentView.setText(SpanUtils.colorSpan(item.getContent(), ColorUtils2.getColor(mContext, R.color.color_f26161)));
            } else {
                contentView.setText(SpanUtils.colorSpan(item.getContent(), ColorUtils2.getColor(mContext, R.color.color_f26161)));
            }

            // A fixed tinted background, so it uses the same minimum height and 2dp vertical
            // margins as setItemViewBgColor gives coloured rows.
            ll_wrapper.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            setMargin(ll_wrapper, (int) AppUtils.getDimension2(R.dimen.dp_2));
            // getLineCount is only valid after layout, so padding is adjusted on a later pass.
            // Multi-line text gets 6dp top and 8dp bottom padding; single-line text gets none.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    if (contentView.getLineCount() > 1) {
                        contentView.setPadding(contentView.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), contentView.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
                    } else {
                        contentView.setPadding(contentView.getPaddingLeft(), 0, contentView.getPaddingRight(), 0);
                    }
                }
            });
            return;
        }

            // The background comes first because setItemViewBgColor also sets minimum height and
            // margins. The minimum height is then overridden again just below.
            setItemViewBgColor(ll_wrapper, item);
            setItemViewContent(contentView, item, position);

            // Returning true only when a listener exists consumes the long press. Otherwise the
            // event is passed on.
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onChatLongClick(item, 0, position);
                        return true;
                    }
                    return false;
                }
            });
            // These minimum heights are set last and replace the ones set by setItemViewBgColor.
            // For types 10 and 1, the text is still built but the view is hidden, and the row may
            // collapse to zero height.
            if (item.getMsgType() == 10 || item.getMsgType() == 1) {
                ll_wrapper.setMinimumHeight(0);
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                ll_wrapper.setMinimumHeight(DensityUtils.dp2px(28));
            }

    }

    public void setChatClickListener(ChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    public void setLongClickListener(ChatLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * An empty anchor id never matches, even if userId is also empty.
     */
    private boolean isAnchor(String anchorUserId, String userId) {
        return !TextUtils.isEmpty(anchorUserId)
                && anchorUserId.equals(userId);
    }

    /**
     * Collects only the badge URLs that are not cached yet and starts one load for them. The
     * Disposable is stored in the view's tag so the next bind of this view can cancel it.
     */
    private void loadImage(TextView contentView, ChatMsgBody msgBody, int position) {
        // The tag is cleared even when it holds something other than a Disposable, so one rebind
        // never sees a stale handle.
        Object tag = contentView.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.disposeQuietly((Disposable) tag);
        }
        contentView.setTag(null);

        // Up to three images are requested: the anchor level badge for the anchor's own messages,
        // the wealth badge, and for type 11 the colour-barrage logo. The two numbers passed with
        // each URL go to ImageSpec unchanged.
        List<ChatImageLoader.ImageSpec> imageSpecs = new ArrayList<>();
        if (isAnchor(anchorUserId, msgBody.getUserId())
                && !TextUtils.isEmpty(anchorLevelUrl)
                && imageLoader.getCachedDrawable(anchorLevelUrl) == null) {
            imageSpecs.add(new ChatImageLoader.ImageSpec(anchorLevelUrl, 183, 108));
        }
        if (!TextUtils.isEmpty(msgBody.getWealthImgUrl())
                && imageLoader.getCachedDrawable(msgBody.getWealthImgUrl()) == null) {
            imageSpecs.add(new ChatImageLoader.ImageSpec(msgBody.getWealthImgUrl(), 282, 108));
        }
        if (msgBody.getMsgType() == 11
                && !TextUtils.isEmpty(msgBody.getColorBarrageLogoUrl())
                && imageLoader.getCachedDrawable(msgBody.getColorBarrageLogoUrl()) == null) {
            imageSpecs.add(new ChatImageLoader.ImageSpec(msgBody.getColorBarrageLogoUrl(), 108, 108));
        }

        // If every image is cached or absent, no load starts and the tag stays null.
        if (!imageSpecs.isEmpty()) {
            ChatImageLoader.LoadResult result = new ChatImageLoader.LoadResult(contentView, msgBody, position);
            Disposable disposable = imageLoader.loadDrawables(imageSpecs, result, rxMainListener);
            contentView.setTag(disposable);
        }
    }

    /**
     * Called with the LoadResult built in loadImage. It rebuilds the text for the stored view,
     * message and index, and at that point the newly cached drawables are found by
     * getCachedDrawable.
     */
    private ResultConsumer<ChatImageLoader.LoadResult> rxMainListener = new ResultConsumer<ChatImageLoader.LoadResult>() {
        @Override
        public void accept(@NonNull ChatImageLoader.LoadResult loadResult) {
            if (loadResult != null
                    && loadResult.view != null
                    && loadResult.message != null) {
                setItemViewContent(loadResult.view, loadResult.message, loadResult.index);
            }
        }
    };

    /**
     * Width is 1.5 times the 24dp height. At density 1 that is 36 by 24 px. A null drawable yields
     * empty text, so the prefix simply has no anchor badge.
     */
    private SpannableStringBuilder createAnchorLevelImageSpan(Drawable anchorDrawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (anchorDrawable != null) {
            // setBounds is needed because an ImageSpan draws a drawable at its bounds, and a
            // drawable from a cache or resource may have none set.
            anchorDrawable.setBounds(0, 0, (int) (dp_24 * 1.5f), dp_24);
            builder.append(SpanUtils.imageSpan(space, anchorDrawable));
            builder.append(half_space);
        }
        return builder;
    }

    /**
     * Adds a bundled 20dp square icon only for message types 17 and 18. Any other type returns an
     * empty builder.
     */
    private SpannableStringBuilder createLuckyPackageImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable bmp = mContext.getResources().getDrawable(R.drawable.rq);
            if (bmp != null) {
                bmp.setBounds(0, 0, (int) AppUtils.getDimension2(R.dimen.dp_20), (int) AppUtils.getDimension2(R.dimen.dp_20));
                builder.append(SpanUtils.imageSpan(space, bmp));
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * Adds a bundled badge of 51dp by 22dp only for message type 15.
     */
    private SpannableStringBuilder createBroadcastImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable bmp = mContext.getResources().getDrawable(R.drawable.ztw);
            if (bmp != null) {
                bmp.setBounds(0, 0, dp_51, dp_22);
                builder.append(SpanUtils.imageSpan(space, bmp));
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * Adds a noble badge when the parsed noble level is above 0. The badge is a tappable span that
     * reports type 1.
     */
    private SpannableStringBuilder createNobleImageSpan(final ChatMsgBody msgBody, final int index) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // If nobleLevel does not parse to a positive number, no badge is shown.
        int lv = ParseUtils.parseInt(msgBody.getNobleLevel());
        if (lv > 0) {
            int resId = NobilityUtils.getNobleIconRes(lv);
            Drawable bmp = AppUtils.getDrawable(resId);
            if (bmp != null) {
                bmp.setBounds(0, 0, dp_22, dp_22);
                builder.append(SpanUtils.imageSpan(space, bmp));
                // The span covers only the image placeholder, because the trailing space is
                // appended after it. The transparent paint and no underline keep the span from
                // changing how the badge looks.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            chatClickListener.onChatClick(msgBody, 1, index);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Added after the span so the gap between badges cannot be tapped.
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * The space comes before the image because this badge trails the colour-barrage content rather
     * than leading it.
     */
    private SpannableStringBuilder createBubbleImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space);
            builder.append(SpanUtils.imageSpan(space, drawable));
        }
        return builder;
    }

    /**
     * Width is 2.25 times dp_22 and height is dp_24. At density 1 that is 49 by 24 px, since 49.5
     * is truncated.
     */
    private SpannableStringBuilder createWealthImageSpan(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (dp_22 * 2.25f), dp_24);
            builder.append(SpanUtils.imageSpan(space, drawable));
            builder.append(half_space);
        }
        return builder;
    }

    /**
     * A 16dp icon with a leading space, placed at the end of the text. It may be empty if the
     * drawable cannot be loaded, and msgSuffix checks for that.
     */
    private SpannableStringBuilder createMsgFailImageSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = AppUtils.getDrawable(R.drawable.zt9);
        if (drawable != null) {
            drawable.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space);
            builder.append(SpanUtils.imageSpan(space, drawable));
        }
        return builder;
    }

    /**
     * The parameter is an identity code, not a list position. Codes 1, 2 and 3 each select a
     * bundled drawable; any other value, such as 0 from an unparsable identity, gives empty text.
     */
    private SpannableStringBuilder createIdentityImageSPan(int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        int resId = -1;

        if (position == 2) {
            resId = R.drawable.z4y;
        } else if (position == 3) {
            resId = R.drawable.z4g;
        } else if (position == 1) {
            resId = R.drawable.z47;
        }

        if (resId != -1) {
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                // A 2:1 badge. At density 1, dp_16 gives 32 by 16 px.
                drawable.setBounds(0, 0, (int) (dp_16 * 2.0f), dp_16);
                builder.append(SpanUtils.imageSpan(space, drawable));
                builder.append(half_space);
            }
        }

        return builder;
    }

    /**
     * Sets the badge order: lucky package, identity, broadcast, then either the anchor level badge
     * for the anchor or the noble and wealth badges for everyone else. Remote badges that are not
     * cached yet are left out until rxMainListener rebuilds the text.
     */
    private void msgPrefix(SpannableStringBuilder builder, ChatMsgBody msgBody, int index) {
        if (isAnchor(anchorUserId, msgBody.getUserId())) {
            int level = 3;//主播固定显示身份 3，并显示主播等级

            builder.append(createLuckyPackageImageSpan(msgBody.getMsgType()))
                    .append(createIdentityImageSPan(level))
                    .append(createBroadcastImageSpan(msgBody.getMsgType()))
                    .append(createAnchorLevelImageSpan(imageLoader.getCachedDrawable(anchorLevelUrl)));

        } else {
            // For non-anchor senders, the identity comes from the message. If it is not numeric,
            // it parses to a value that createIdentityImageSPan does not map, so no identity badge
            // appears.
            int identity = ParseUtils.parseInt(msgBody.getIdentity());

            builder.append(createLuckyPackageImageSpan(msgBody.getMsgType()))
                    .append(createIdentityImageSPan(identity))
                    .append(createBroadcastImageSpan(msgBody.getMsgType()))
                    .append(createNobleImageSpan(msgBody, index))
                    .append(createWealthImageSpan(imageLoader.getCachedDrawable(msgBody.getWealthImgUrl())));
        }
    }

    /**
     * Status 2 adds a tappable failed-send icon that reports type 2. Any other status adds
     * nothing.
     */
    private void msgSuffix(SpannableStringBuilder builder, final ChatMsgBody msgBody, final int index) {
        if (msgBody.getStatus() == 2) {
            int start = builder.length();
            builder.append(createMsgFailImageSpan());
            int end = builder.length();
            // end equals start when the icon drawable was null. In that case no span is set,
            // because a zero-length span could not be tapped anyway.
            if (end > start) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            chatClickListener.onChatClick(msgBody, 2, index);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                };
                builder.setSpan(clickableSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Works out the body text color from the message's hex color, the sender's noble or wealth
     * status, and the skin state. The checks are ordered, and later ones override earlier ones.
     */
    private int getContentColor(ChatMsgBody msgBody) {

        if (msgBody.isMute()) {
            BuildFlavor.isRelease();
        }

        /**
         * 用户信息颜色默认为黑色
         */
        int defaultColor = default_color;
        String hexColor = msgBody.getContentColor();
        // An empty color or either spelling of the 32343a grey counts as "no color". In that case
        // noble or wealth senders get orange 0xfff54e11 and everyone else keeps the default.
        if (TextUtils.isEmpty(hexColor) || "#32343a".equalsIgnoreCase(hexColor) || "#ff32343a".equalsIgnoreCase(hexColor)) {
            if (isNobleUser(msgBody) || isWealthUser(msgBody)) {
                defaultColor = 0xfff54e11;
            }
        } else {
            // Color.parseColor throws IllegalArgumentException for text such as "#12" or a missing
            // '#'. The catch keeps the color chosen so far.
            try {
                defaultColor = Color.parseColor(hexColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*夹杂换肤*/
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            // A loaded skin replaces any color decided above with translucent white.
            defaultColor = 0xE6FFFFFF;
        }

        // This check overrides the skin. For example, with an empty hex color and nobleLevel "2",
        // the skin branch sets white, but this line returns orange. A non-empty hex color never
        // reaches this return.
        if (TextUtils.isEmpty(hexColor) && ParseUtils.parseInt(msgBody.getNobleLevel()) > 0) {
            return 0xfff54e11;
        }

        return defaultColor;
    }

    /**
     * Writes the nickname followed by a body chosen by message type. Only types 0 and other types
     * not listed use getContentColor and link handling; the listed types use fixed colors or fixed
     * wording.
     */
    private void msgContent(SpannableStringBuilder builder, ChatMsgBody msgBody, int index) {

            // The ":" is part of the nickname span, so tapping it reports type 0 as well.
            builder.append(tintNickName(msgBody.getNickName() + ":", 0xffcc9e01, msgBody, index));
            builder.append("  ");

            // For type 1, the body color depends on whether the sender is noble or wealthy and
            // whether a skin is loaded.
            if (1 == msgBody.getMsgType()) {//普通聊天消息
                if (!(isNobleUser(msgBody) || isWealthUser(msgBody))) {
                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                        builder.append(tintContent(msgBody.getContent(), 0x66FFFFFF, msgBody, index));
                    } else {
                        builder.append(tintContent(msgBody.getContent(), 0xffb6bfce, msgBody, index));
                    }
                } else {
                    builder.append(tintContent(msgBody.getContent(), 0xfff54e11, msgBody, index));
                }
            } else if (4 == msgBody.getMsgType() || 9 == msgBody.getMsgType() || 8 == msgBody.getMsgType()) {
                //礼物消息
                if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                    builder.append(tintContent("送给主播 ", 0xE6FFFFFF, msgBody, index));
                } else {
                    builder.append(tintContent("送给主播 ", default_color, msgBody, index));
                }
                builder.append(tintContent(msgBody.getContent() + " x" + msgBody.getCount(), 0xfffe9100, msgBody, index));
            } else if (10 == msgBody.getMsgType()) {
                //座驾消息
                builder.append(tintContent("骑着 " + msgBody.getMountName() + " 驾临", 0xff3cbccc, msgBody, index));
            } else if (14 == msgBody.getMsgType()) {
                //赠送彩金消息
                if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                    builder.append(tintContent("通过赠送返奖礼物，获得" + msgBody.getMultiple() + "倍返奖", 0xE6FFFFFF, msgBody, index));
                } else {
                    builder.append(tintContent("通过赠送返奖礼物，获得" + msgBody.getMultiple() + "倍返奖", default_color, msgBody, index));
                }
                builder.append(tintContent(msgBody.getQzNum() + "球钻", 0xffd8ad66, msgBody, index));
            } else if (17 == msgBody.getMsgType() || 18 == msgBody.getMsgType()) {
                //红包
                builder.append(tintContent(msgBody.getContent(), 0xffd8ad66, msgBody, index));
            } else if (15 == msgBody.getMsgType()) {
                //系统消息
                builder.append(tintContent(msgBody.getContent(), 0xff3e2cbd, msgBody, index));
            } else if (11 == msgBody.getMsgType()) {
                //彩色弹幕
                if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                    builder.append(tintContent(msgBody.getContent(), 0xE6FFFFFF, msgBody, index));
                } else {
                    builder.append(tintContent(msgBody.getContent(), 0xfff26161, msgBody, index));
                }
                builder.append(createBubbleImageSpan(imageLoader.getCachedDrawable(msgBody.getColorBarrageLogoUrl())));
            } else if (msgBody.getMsgType() == 0) {//正常直播间正常消息
                // "1" marks content containing links. SpanTextHelper colors plain text with
                // contentColor and links with 0xff4171e3, and passes the tapped URL to the
                // callback.
                if ("1".equals(msgBody.getIsLink())) {
                    int contentColor = getContentColor(msgBody);
                    // setContent changes the message itself, so later rebinds of the same item
                    // already see the text without "&nbsp;".
                    if (!TextUtils.isEmpty(msgBody.getContent()) && msgBody.getContent().contains("&nbsp;")) {
                        msgBody.setContent(msgBody.getContent().replaceAll("&nbsp;", ""));
                    }
                    // The click callback turns the tapped text into a full URL before opening it.
                    builder.append(SpanTextHelper.createLinkedText(msgBody.getContent(), contentColor, 0xff4171e3, new SpanTextHelper.SpanClickCallback() {
                        @Override
                        public void onSpanClick(String url) {
                            if (!TextUtils.isEmpty(url)) {
                                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                    if (!url.contains("www")) {
                                        url = "https://www." + url;
                                    } else {
                                        url = "https://" + url;
                                    }
                                }
                                // Only one trailing slash is removed. Then "tag" and, for a
                                // logged-in user, "channel" are added through Uri.Builder, which
                                // encodes the values.
                                if (url.endsWith("/")) {
                                    url = url.substring(0, url.length() - 1);
                                }
                                if (UserSession.isLoggedIn()) {
                                    url = Uri.parse(url).buildUpon().appendQueryParameter("channel", String.valueOf(UserSession.getUid2())).appendQueryParameter("tag", ipStb).build().toString();
                                } else {
                                    url = Uri.parse(url).buildUpon().appendQueryParameter("tag", ipStb).build().toString();
                                }
                                AppUtils.openUrl(url);
                            }
                        }
                    }));
                } else {
                    // An @-mention is a message with a non-empty linkUserId. The mentioned
                    // nickname is drawn as a separate tappable span in link blue.
                    if (msgBody.getLinkUserId() != null && !msgBody.getLinkUserId().isEmpty()) {
                        int linkColor = Color.parseColor("#4171e3");
                        Color.parseColor("#3aa02c");
                        // Compares the logged-in user's nickname with the sender's, so this branch
                        // covers mentions the user sent.
                        if (UserSession.getUserInfo() != null
                                && UserSession.getUserInfo().getNickName().equals(msgBody.getNickName())) {
                            // 自己发出的 @ 消息：高亮被 @ 的昵称，并从内容中去掉
                            String atNickName = "@" + msgBody.getLinkNickName();
                            // Here "&nbsp;" becomes a space, while the link branches above remove
                            // it completely.
                            String content = msgBody.getContent().replaceAll("&nbsp;", " ");
                            builder.append(tintNickName(atNickName, linkColor, msgBody, index));
                            // Pattern.quote makes replaceAll match the nickname literally, even if
                            // it contains regex characters such as '.' or '*'. Every occurrence is
                            // removed, not just the first.
                            builder.append(tintContent(content.replaceAll(Pattern.quote(atNickName), ""), getContentColor(msgBody), msgBody, index));
                        } else {
                            String content = msgBody.getContent();
                            String linkNickName = msgBody.getLinkNickName();
                            String linkUserId = msgBody.getLinkUserId();
                            if (linkUserId != null && !linkUserId.isEmpty()) {
                                builder.append(tintNickName("@" + linkNickName, linkColor, msgBody, index));//at他的内容  配置颜色
                                builder.append(" ");
                                // Same removal as in the self-sent branch, but with a single space
                                // between the mention and the rest of the text.
                                String remove = content.replaceAll(Pattern.quote("@" + linkNickName), "");
                                builder.append(tintContent(remove, getContentColor(msgBody), msgBody, index));
                            } else {
                                builder.append(tintContent(msgBody.getContent(), getContentColor(msgBody), msgBody, index));
                            }
                        }

                    } else {
                        builder.append(tintContent(msgBody.getContent(), getContentColor(msgBody), msgBody, index));
                    }
                }
            } else {
                // The fallback for any type not handled above. It works like type 0 but without
                // mention handling.
                int contentColor = getContentColor(msgBody);

                // Same "&nbsp;" cleanup and URL rules as the type 0 link branch.
                if ("1".equals(msgBody.getIsLink())) {
                    if (!TextUtils.isEmpty(msgBody.getContent()) && msgBody.getContent().contains("&nbsp;")) {
                        msgBody.setContent(msgBody.getContent().replaceAll("&nbsp;", ""));
                    }
                    builder.append(SpanTextHelper.createLinkedText(msgBody.getContent(), contentColor, 0xff4171e3, new SpanTextHelper.SpanClickCallback() {
                        @Override
                        public void onSpanClick(String url) {
                            if (!TextUtils.isEmpty(url)) {
                                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                    if (!url.contains("www")) {
                                        url = "https://www." + url;
                                    } else {
                                        url = "https://" + url;
                                    }
                                }
                                if (url.endsWith("/")) {
                                    url = url.substring(0, url.length() - 1);
                                }
                                if (UserSession.isLoggedIn()) {
                                    url = Uri.parse(url).buildUpon().appendQueryParameter("channel", String.valueOf(UserSession.getUid2())).appendQueryParameter("tag", ipStb).build().toString();
                                } else {
                                    url = Uri.parse(url).buildUpon().appendQueryParameter("tag", ipStb).build().toString();
                                }
                                AppUtils.openUrl(url);
                            }
                        }
                    }));
                } else {
                    builder.append(tintContent(msgBody.getContent(), contentColor, msgBody, index));
                }
            }
        // Separates the body from the failed-send icon that msgSuffix may add next.
        builder.append(half_space);
    }

    /**
     * Changes only the vertical margins, and only when the view is a direct RecyclerView child
     * with RecyclerView layout params. In any other case it does nothing.
     */
    private void setMargin(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) lp;
            params.topMargin = margin;
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }


    /**
     * A sender counts as wealthy just by having a non-empty wealth image URL. The level is not
     * checked.
     */
    private boolean isWealthUser(ChatMsgBody msgBody) {
        if (msgBody == null) return false;
        return !TextUtils.isEmpty(msgBody.getWealthImgUrl());
    }


    /**
     * A sender counts as noble only when NobilityUtils maps the parsed level to a non-zero
     * resource. A non-empty but unmapped level does not count.
     */
    private boolean isNobleUser(ChatMsgBody msgBody) {
        return msgBody != null
                && !TextUtils.isEmpty(msgBody.getNobleLevel())
                && NobilityUtils.getNobleIconRes(ParseUtils.parseInt(msgBody.getNobleLevel())) != 0;
    }

    /**
     * Tapping reports type 0.
     */
    private SpannableString tintNickName(String text, int color, final ChatMsgBody msgBody, final int index) {
        return tintColorWithClickSpan(text, color, msgBody, index, 0);
    }

    /**
     * Tapping reports type 3.
     */
    private SpannableString tintContent(String text, int color, final ChatMsgBody msgBody, final int index) {
        return tintColorWithClickSpan(text, color, msgBody, index, 3);
    }

    /**
     * Underlined variant that reports type 4 when tapped.
     */
    private SpannableString tintLink(String text, int color, final ChatMsgBody msgBody, final int index) {
        return tintLinkClickSpan(text, color, msgBody, index, 4);
    }

    /**
     * Chooses the row background by message type. Types 13 and 15 always get the tinted color.
     * Type 11 gets the tinted color when a skin is loaded and its own colour otherwise. Other
     * types get the tinted color if the current user's uid matches the message's linkUserId or if
     * the sender is noble or wealthy.
     */
    private void setItemViewBgColor(ViewGroup ll_wrapper, ChatMsgBody msgBody) {
        int color = 0;
        if (msgBody.isMute()) {
            BuildFlavor.isRelease();
        }
        // A color of 0 means fully transparent. The code below uses it as "no highlight" to pick
        // the row height and margins.
        if (13 == msgBody.getMsgType()) {//财富等级提升
            color = ColorUtils2.getColor(ll_wrapper.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (15 == msgBody.getMsgType()) {//系统公告
            color = ColorUtils2.getColor(ll_wrapper.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (11 == msgBody.getMsgType()) {//彩色弹幕
            if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                color = ColorUtils2.getColor(ll_wrapper.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
            } else {
                // A missing or unparsable colour leaves color at 0, so the row falls back to the
                // unhighlighted height and margins.
                String bg = msgBody.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(bg)) {
                    try {
                        color = Color.parseColor(bg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {

            // The uid is turned into a string with + "" so it can be compared with the string
            // linkUserId.
            if (UserSession.getUserInfo() != null
                    && (UserSession.getUserInfo().getUid() + "").equals(msgBody.getLinkUserId())) {
                color = ColorUtils2.getColor(ll_wrapper.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
            } else if (isNobleUser(msgBody) || isWealthUser(msgBody)) {
                //贵族或财富用户背景
                color = ColorUtils2.getColor(ll_wrapper.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
            }else {
                color = 0;
            }
        }
        ll_wrapper.setBackgroundColor(color);
        // Highlighted rows get a 33dp minimum height and 2dp vertical margins. Plain rows get 28dp
        // and no margins.
        if (0 != color) {
            ll_wrapper.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            setMargin(ll_wrapper, (int) AppUtils.getDimension2(R.dimen.dp_2));
        } else {
            ll_wrapper.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_28));
            setMargin(ll_wrapper, 0);
        }
    }

    /**
     * Called from convert and again from rxMainListener after images load. Because of that, it
     * must rebuild the whole text every time instead of appending to what is already shown.
     */
    private void setItemViewContent(final TextView contentView, ChatMsgBody msgBody, int index) {
        if (13 == msgBody.getMsgType()) {//财富等级提升
            // Type 13 skips the prefix, mention and suffix logic and uses only the congratulation
            // template.
            SpannableStringBuilder builder = createWealthLevelChangeBuilder(msgBody, imageLoader.getCachedDrawable(msgBody.getWealthImgUrl()));
            contentView.setText(builder);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The order fixes the layout: badges first, then nickname and body, then the
            // failed-send icon.
            msgPrefix(builder, msgBody, index);
            msgContent(builder, msgBody, index);
            msgSuffix(builder, msgBody, index);
            contentView.setText(builder);

            // Same padding pass as in convert's type -1 path. It runs again after image loads
            // because badges can change how the text wraps.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    if (contentView.getLineCount() > 1) {
                        contentView.setPadding(contentView.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), contentView.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
                    } else {
                        contentView.setPadding(contentView.getPaddingLeft(), 0, contentView.getPaddingRight(), 0);
                    }
                }
            });
        }

    }


    /**
     * The wealth badge is left out until it is cached. The nickname and the level plus "级" use
     * fixed colors and are not tappable.
     */
    private SpannableStringBuilder createWealthLevelChangeBuilder(ChatMsgBody msgBody, Drawable wealthDrawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (wealthDrawable != null) {
            builder.append(createWealthImageSpan(wealthDrawable));
        }
        builder.append("恭喜");
        builder.append(SpanUtils.colorSpan(msgBody.getNickName(), 0xff5383ff));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils.colorSpan(msgBody.getWealthLevel() + "级", 0xfffe9100));
        return builder;
    }

    /**
     * Wraps the text in one ClickableSpan. The span sets the text color in updateDrawState and
     * passes the given type code to the listener. Empty text is returned with no span attached.
     */
    private SpannableString tintColorWithClickSpan(String text, final int color, final ChatMsgBody msgBody, final int index, final int type) {

        SpannableString spannableString = new SpannableString(ValueUtils.nonNullString(text));
        // A span over zero characters could never be tapped, so none is added to empty text.
        if (spannableString.length() > 0) {
            ClickableSpan nickNameSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) {
                        chatClickListener.onChatClick(msgBody, type, index);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            };

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later by the builder from inheriting
            // this span's color or click handling.
            spannableString.setSpan(nickNameSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Same as tintColorWithClickSpan except that the text is underlined.
     */
    private SpannableString tintLinkClickSpan(String text, final int color, final ChatMsgBody msgBody, final int index, final int type) {

        SpannableString spannableString = new SpannableString(ValueUtils.nonNullString(text));
        if (spannableString.length() > 0) {
            ClickableSpan nickNameSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) {
                        chatClickListener.onChatClick(msgBody, type, index);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        // The underline is the only visual difference from the nickname and
                        // content spans.
                        ds.setUnderlineText(true);
                    }
                }
            };

            spannableString.setSpan(nickNameSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


}
