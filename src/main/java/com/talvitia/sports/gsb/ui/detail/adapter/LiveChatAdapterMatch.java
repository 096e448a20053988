/*
 * Renders each chat message into one TextView row as a single spannable line. The line is built
 * from leading icons (red packet, role, broadcast, noble, wealth or anchor level), a clickable
 * nickname, content that depends on the message type, and a trailing send-failure icon. convert
 * binds a row: it starts an async load for any remote icons not yet cached, sets the row
 * background and margins, then builds the text from whatever drawables are cached now. When a load
 * finishes, rxMainListener rebuilds the same row's text with the now-cached icons. Taps on spans
 * and long presses are forwarded, with the message, a span-type code and the position, to
 * listeners supplied through the two setters.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb.R;

import app.executor.ChatImageLoader;
import app.executor.NobilityUtils;
import listener.ChatClickListener;
import listener.ChatLongClickListener;
import span.SpanUtils;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveChatAdapterMatch extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {

    /**
     * Context passed to the constructor; role icons are resolved through it, while other icons go
     * through the base adapter's mContext or AppUtils.
     */
    private Context context;
    /**
     * Holds drawables fetched from remote URLs; getCachedDrawable returns null for a URL until its
     * load has finished, so every icon builder must accept a null drawable.
     */
    private ChatImageLoader imageLoader;

    private static int default_color = 0xFF111111; //默认内容颜色
    /**
     * Normalised to "" in the constructor and never null; with an empty id, isAnchor is false for
     * every sender.
     */
    private String anchorUserId = ""; //主播Id
    private String anchorLevelUrl = ""; //主播等级图标地址
    private ChatClickListener chatClickListener; //item中聊天框监听
    private ChatLongClickListener longClickListener; //长按监听
    /**
     * Pixel sizes read once in the constructor, so the icon builders do no resource lookups per
     * row.
     */
    private int dp_22;
    private int dp_24;
    private int dp_16;
    private int dp_51;
    /**
     * Full-width space used as the single placeholder character that an image span draws over;
     * half_space separates an icon from the next piece of text.
     */
    private static String space = "　";
    private static String half_space = " ";


    /**
     * 会话图片加载结果回调
     */
    private ResultConsumer<ChatImageLoader.LoadResult> rxMainListener = new ResultConsumer<ChatImageLoader.LoadResult>() {
        @Override
        public void accept(@NonNull ChatImageLoader.LoadResult loadResult) {
            if (loadResult == null || loadResult.view == null || loadResult.message == null) {
                return;
            }
            setItemViewContent(loadResult.view, loadResult.message, loadResult.index);
        }
    };

    public LiveChatAdapterMatch(Context ctx, String anchorUserId, String anchorLevelUrl) {
        // Starts with a fresh, empty, mutable list that the base adapter fills later.
        super(R.layout.qr, new ArrayList<ChatMsgBody>());
        this.context = ctx;
        imageLoader = new ChatImageLoader(ctx);

        // Null arguments become "" before they are stored, so later isEmpty checks and equals
        // calls never see null.
        anchorLevelUrl = anchorLevelUrl == null ? "" : anchorLevelUrl;
        anchorUserId = anchorUserId == null ? "" : anchorUserId;

        this.anchorUserId = anchorUserId;
        this.anchorLevelUrl = anchorLevelUrl;

        // getDimension returns pixels as a float; the cast drops the fraction.
        dp_22 = (int) ctx.getResources().getDimension(R.dimen.dp_22);
        dp_24 = (int) ctx.getResources().getDimension(R.dimen.dp_24);
        dp_16 = (int) ctx.getResources().getDimension(R.dimen.dp_16);
        dp_51 = (int) ctx.getResources().getDimension(R.dimen.dp_51);

    }


    //主播级别
    private SpannableStringBuilder createAnchorLevelImageSpan(Drawable anchorLevelDrawable) {
        // Returns an empty builder when the level icon is not cached yet, so appending it adds
        // nothing until the reload redraws the row.
        SpannableStringBuilder anchorLevelSpan = new SpannableStringBuilder();
        if (anchorLevelDrawable != null) {
            // The icon is 1.5 times as wide as it is tall; with dp_24 at 24 px this gives 36 × 24.
            // The bounds must be set before wrapping, because an image span draws at the
            // drawable's bounds.
            anchorLevelDrawable.setBounds(0, 0, (int) (1.5f * dp_24), dp_24);
            anchorLevelSpan.append(SpanUtils.imageSpan(space, anchorLevelDrawable));
            anchorLevelSpan.append(half_space);
        }
        return anchorLevelSpan;
    }

    //音响标识
    private SpannableStringBuilder createBroadcastImageSpan(int msgType) {
        SpannableStringBuilder broadcastSpan = new SpannableStringBuilder();

        // Only type 15 (the broadcast type in msgContent) gets this icon; for every other type the
        // builder stays empty.
        if (msgType == 15) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ztw);
            if (drawable != null) {
                int width = dp_51;
                int height = dp_22;
                drawable.setBounds(0, 0, width, height);
                broadcastSpan.append(SpanUtils.imageSpan(space, drawable));
                broadcastSpan.append(half_space);
            }
        }

        return broadcastSpan;
    }

    //彩条图标
    private SpannableStringBuilder createBubbleImageSpan(Drawable bubbleDrawable) {
        SpannableStringBuilder bubbleSpan = new SpannableStringBuilder();
        if (bubbleDrawable != null) {
            int size = dp_16;
            bubbleDrawable.setBounds(0, 0, size, size);
            // The half space comes before the icon here because this icon trails the message
            // content instead of leading it.
            bubbleSpan.append(half_space);
            bubbleSpan.append(SpanUtils.imageSpan(space, bubbleDrawable));
        }
        return bubbleSpan;
    }

    //角色标识（房管，超管）
    private SpannableStringBuilder createIdentityImageSPan(int identity) {

        SpannableStringBuilder identitySpan = new SpannableStringBuilder();

        // -1 marks a role with no icon. Any identity other than 1, 2 or 3 yields an empty builder,
        // and msgPrefix always passes 3 for the anchor.
        int drawableId = -1;
        if (identity == 2) {
            drawableId = R.drawable.z4y;
        } else if (identity == 3) {
            drawableId = R.drawable.z4g;
        } else if (identity == 1) {
            drawableId = R.drawable.z47;

        }

        if (drawableId != -1) {
            Drawable identityDrawable = context.getResources().getDrawable(drawableId);
            if (identityDrawable != null) {
                int size = dp_16;
                // Role badges are twice as wide as they are tall, for example 32 × 16 when dp_16
                // is 16 px.
                identityDrawable.setBounds(0, 0, (int) (2f * size), size);
                identitySpan.append(SpanUtils.imageSpan(space, identityDrawable));
                identitySpan.append(half_space);
            }
        }

        return identitySpan;
    }


    //红包标识
    private SpannableStringBuilder createLuckyPackageImageSpan(int msgType) {
        SpannableStringBuilder identitySpan = new SpannableStringBuilder();

        // Types 17 and 18 share this icon, and msgContent colours both alike.
        if (msgType == 17 || msgType == 18) {
            Drawable luckPackageDrawable = mContext.getResources().getDrawable(R.drawable.rq);
            if (luckPackageDrawable != null) {
                // size holds a dimension resource id, not pixels; AppUtils.getDimension2 turns it
                // into pixels for both width and height.
                int size = R.dimen.dp_20;
                luckPackageDrawable.setBounds(0, 0, (int) AppUtils.getDimension2(size), (int) AppUtils.getDimension2(size));
                identitySpan.append(SpanUtils.imageSpan(space, luckPackageDrawable));
                identitySpan.append(half_space);
            }
        }

        return identitySpan;
    }


    //消息发送失败标识
    private SpannableStringBuilder createMsgFailImageSpan() {
        SpannableStringBuilder failSpan = new SpannableStringBuilder();
        // A failed message shows a square dp_16 icon, preceded by a half space because it is
        // appended at the end of the line.
        Drawable failDrawable = AppUtils.getDrawable(R.drawable.zt9);
        if (failDrawable != null) {
            int size = dp_16;
            failDrawable.setBounds(0, 0, size, size);
            failSpan.append(half_space);
            failSpan.append(SpanUtils.imageSpan(space, failDrawable));
        }
        return failSpan;
    }

    //贵族图标
    private SpannableStringBuilder createNobleImageSpan(final ChatMsgBody data, final int position) {
        SpannableStringBuilder nobleSpan = new SpannableStringBuilder();
        String nobleLevel = data.getNobleLevel();
        // The level string is parsed to an int; only levels above zero look up an icon, and a null
        // drawable leaves the builder empty.
        int level = ParseUtils.parseInt(nobleLevel);
        if (level > 0) {
            int nobleResId = NobilityUtils.getNobleResId(level); //通过贵族级别，获取对应贵族图标
            Drawable nobleDrawable = AppUtils.getDrawable(nobleResId);
            if (nobleDrawable != null) {
                int size = dp_22;
                nobleDrawable.setBounds(0, 0, size, size);
                nobleSpan.append(SpanUtils.imageSpan(space, nobleDrawable));
                // The click span covers only the icon placeholder. Because it is set before the
                // trailing half space is appended, the gap after the icon is not clickable. It
                // reports span type 1.
                nobleSpan.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            chatClickListener.onChatClick(data, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The transparent paint keeps the placeholder character itself invisible
                        // and suppresses the link underline; the image is still drawn.
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, nobleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nobleSpan.append(half_space);
            }
        }
        return nobleSpan;
    }

    //财富图标
    private SpannableStringBuilder createWealthImageSpan(Drawable wealthDrawable) {
        SpannableStringBuilder wealthSpan = new SpannableStringBuilder();
        if (wealthDrawable != null) {
            // The width is 2.25 times dp_22 and the height is dp_24; with 22 px and 24 px this
            // gives 49 × 24, since 49.5 is truncated.
            wealthDrawable.setBounds(0, 0, (int) (2.25f * dp_22), dp_24);
            wealthSpan.append(SpanUtils.imageSpan(space, wealthDrawable));
            wealthSpan.append(half_space);
        }
        return wealthSpan;
    }

    //升级
    private SpannableStringBuilder createWealthLevelChangeBuilder(ChatMsgBody data, Drawable wealthImageDrawable) {
        // Builds the whole text for type 13 rows: the wealth icon, then the congratulation text
        // with the nickname in blue and the new level in orange. None of its parts are clickable.
        SpannableStringBuilder wealthLevelSpan = new SpannableStringBuilder();
        //财富图标
        SpannableStringBuilder wealthImage = createWealthImageSpan(wealthImageDrawable);
        wealthLevelSpan.append(wealthImage);
        wealthLevelSpan.append("恭喜");
        wealthLevelSpan.append(SpanUtils.colorSpan(data.getNickName(), 0xFF5383FF));
        wealthLevelSpan.append("财富等级晋升到");
        wealthLevelSpan.append(SpanUtils.colorSpan(data.getWealthLevel() + "级", 0xFFFE9100));
        return wealthLevelSpan;
    }

    /**
     * 获取当前内容颜色，按照默认先后到主题字体颜色
     */
    private int getContentColor(ChatMsgBody chatMsgBody) {
        // Resolution order: with no server colour, noble or wealth senders get orange and everyone
        // else gets default_color. The server's default grey, with or without alpha, is treated
        // the same as no colour. Any other string is parsed, and a parse failure keeps
        // default_color.
        int contentColor = default_color;
        String colorStr = chatMsgBody.getContentColor();
        if (!TextUtils.isEmpty(colorStr)) {
            if ("#32343a".equalsIgnoreCase(colorStr) || "#ff32343a".equalsIgnoreCase(colorStr)) { //服务端获取到默认值，就采用本地的颜色
                if (isNobleUser(chatMsgBody) || isWealthUser(chatMsgBody)) { //贵族、财富颜色
                    contentColor = 0xFFF54E11;
                }
            } else {
                try {
                    contentColor = Color.parseColor(colorStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isNobleUser(chatMsgBody) || isWealthUser(chatMsgBody)) {
            contentColor = 0xFFF54E11;
        }
        return contentColor;
    }


    //是否为贵族
    private boolean isNobleUser(ChatMsgBody data) {
        // A user counts as noble only if the parsed level maps to a non-zero icon resource. An
        // empty level is never noble.
        boolean isNoble = false;
        if (data != null && !TextUtils.isEmpty(data.getNobleLevel())) {
            int level = ParseUtils.parseInt(data.getNobleLevel());
            isNoble = NobilityUtils.getNobleResId(level) != 0;
        }
        return isNoble;
    }


    //是否为主播用户
    private boolean isAnchor(String anchorUserId, String senderUserId) {
        // An empty anchor id never matches, so a missing anchor id gives no sender anchor
        // treatment.
        return !TextUtils.isEmpty(anchorUserId) && anchorUserId.equals(senderUserId);
    }


    //是否为财富用户
    private boolean isWealthUser(ChatMsgBody data) {
        if (data == null) {
            return false;
        }
        // Wealth status means only that a wealth icon URL is present; the level itself is not
        // checked.
        return !TextUtils.isEmpty(data.getWealthImgUrl());
    }


    //加载Image
    private void loadImage(TextView chatContent, ChatMsgBody data, int position) {
        // A recycled view may still have a load pending for the message it showed before.
        // Disposing it stops that load's callback from redrawing this view with the old message.
        Object tag = chatContent.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.disposeQuietly((Disposable) tag);
        }
        chatContent.setTag(null);

        // Only URLs missing from the cache are requested. Cached icons are drawn straight away by
        // setItemViewContent in the same bind.
        List<ChatImageLoader.ImageSpec> imageSpecs = new ArrayList<>();
        if (isAnchor(anchorUserId, data.getUserId())) { //判断是否为主播
            if (!TextUtils.isEmpty(anchorLevelUrl)) {
                if (imageLoader.getCachedDrawable(anchorLevelUrl) == null) {
                    // The anchor level URL is requested only when the sender is the anchor,
                    // matching msgPrefix, which shows that icon only for the anchor.
                    imageSpecs.add(new ChatImageLoader.ImageSpec(anchorLevelUrl, 183, 108));
                }
            }
        }
        boolean isWealthy = !TextUtils.isEmpty(data.getWealthImgUrl());
        if (isWealthy && imageLoader.getCachedDrawable(data.getWealthImgUrl()) == null) {
            imageSpecs.add(new ChatImageLoader.ImageSpec(data.getWealthImgUrl(), 282, 108));
        }

        // The bubble icon URL matters only for type 11 rows, the only type that appends it in
        // msgContent.
        if (data.getMsgType() == 11 && !TextUtils.isEmpty(data.getColorBarrageLogoUrl())) {
            if (imageLoader.getCachedDrawable(data.getColorBarrageLogoUrl()) == null) {
                imageSpecs.add(new ChatImageLoader.ImageSpec(data.getColorBarrageLogoUrl(), 108, 108));
            }
        }

        // When everything is already cached, no load starts and the tag stays null, so the next
        // bind has nothing to dispose.
        if (!imageSpecs.isEmpty()) {
            ChatImageLoader.LoadResult loadResult = new ChatImageLoader.LoadResult(chatContent, data, position);
            // The disposable is stored in the view's tag so that the next bind of this view can
            // cancel it. The result later reaches rxMainListener.
            Disposable disposable = imageLoader.loadDrawables(imageSpecs, loadResult, rxMainListener);
            chatContent.setTag(disposable);
        }
    }

    //消息主体内容
    private void msgContent(SpannableStringBuilder chatItemBuilder, ChatMsgBody data, final int position) {
        SpannableString nickName;
        // The nickname gets a trailing colon and span type 0, so tapping it reports the sender.
        nickName = tintNickName(data.getNickName() + ":", 0xFF4171E3, data, position);
        chatItemBuilder.append(nickName);

        SpannableString content;
        chatItemBuilder.append("  ");

        // Type 1 is plain chat, orange for noble or wealth senders and default_color otherwise;
        // here the server colour is ignored, unlike types 0 and the fallback.
        if (1 == data.getMsgType()) {//聊天
            if (isNobleUser(data) || isWealthUser(data)) {
                content = tintContent(data.getContent(), 0xFFF54E11, data, position);
            } else {
                content = tintContent(data.getContent(), default_color, data, position);
            }
            chatItemBuilder.append(content);
        } else if (4 == data.getMsgType() || 9 == data.getMsgType() || 8 == data.getMsgType()) {
            content = tintContent("送给主播 ", default_color, data, position);
            chatItemBuilder.append(content);
            chatItemBuilder.append(tintContent(data.getContent() + " x" + data.getCount(), 0xFFFE9100, data, position));
        } else if (10 == data.getMsgType()) {
            content = tintContent("骑着 " + data.getMountName() + " 驾临", 0xFF3CBCCC, data, position);
            chatItemBuilder.append(content);
        } else if (15 == data.getMsgType()) {//大喇叭广播
            content = tintContent(data.getContent(), 0xFF3E2CBD, data, position);
            chatItemBuilder.append(content);
        } else if (14 == data.getMsgType()) {
            // The multiple and the amount are joined into fixed text; both parts carry the content
            // click span.
            chatItemBuilder.append(tintContent("通过赠送返奖礼物，获得" + data.getMultiple() + "倍返奖", default_color, data, position));
            chatItemBuilder.append(tintContent(data.getQzNum() + "球钻", 0xFFD8AD66, data, position));
        } else if (17 == data.getMsgType() || 18 == data.getMsgType()) {
            content = tintContent(data.getContent(), 0xFFD8AD66, data, position);
            chatItemBuilder.append(content);
        } else if (11 == data.getMsgType()) {
            content = tintContent(data.getContent(), default_color, data, position);
            chatItemBuilder.append(content);
            chatItemBuilder
                    .append(createBubbleImageSpan(imageLoader.getCachedDrawable(data.getColorBarrageLogoUrl())));

        } else if (data.getMsgType() == 0) {
            // Type 0 without a linked user is ordinary content in the resolved colour. With a
            // linked user it renders as a reply to "@name".
            if (data.getLinkUserId() == null || data.getLinkUserId().isEmpty()) {
                content = tintContent(data.getContent(), getContentColor(data), data, position);
                chatItemBuilder.append(content);
            } else {
                int linkColor = Color.parseColor("#4171E3");
                int otherLinkColor = Color.parseColor("#3AA02C");
                // The sender is taken to be the current user when their nickname equals the
                // session nickname. The reply target is then blue, otherwise green.
                if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(data.getNickName())) { //自己回复别人消息
                    // @昵称＋内容
                    String linkNickName = "@" + data.getLinkNickName();
                    // "&nbsp;" is turned into spaces before the "@name" is cut out of the content.
                    String modifyContent = data.getContent().replaceAll("&nbsp;", " ");
                    SpannableString linkNickBuilder = tintNickName(linkNickName, linkColor, data, position);
                    chatItemBuilder.append(linkNickBuilder);
                    //回复的内容
                    String trueContent = modifyContent.replace(linkNickName, "");
                    SpannableString spannableString = tintContent(trueContent, getContentColor(data), data, position);
                    chatItemBuilder.append(spannableString);
                } else { //不是自己发的消息
                    String content1 = data.getContent();
                    String linkNickName = data.getLinkNickName();
                    String linkUserID = data.getLinkUserId();

                    if (linkUserID == null || linkUserID.isEmpty()) {
                        content = tintContent(data.getContent(), getContentColor(data), data, position);
                        chatItemBuilder.append(content);
                    } else {
                        // For replies from others, an explicit space follows the green "@name" and
                        // the mention is cut from the raw content without the &nbsp; replacement.
                        SpannableString linkNickBuilder = tintNickName("@" + linkNickName, otherLinkColor, data,
                                position);
                        chatItemBuilder.append(linkNickBuilder);
                        chatItemBuilder.append(" ");
                        String trueContent1 = content1.replace("@" + linkNickName, "");
                        SpannableString spannableString = tintContent(trueContent1, getContentColor(data), data,
                                position);
                        chatItemBuilder.append(spannableString);
                    }
                }
            }

        } else {
            // Every other type uses the resolved content colour. When isLink is "1", the line is
            // built as prefix text, then an underlined link with span type 4, then suffix text.
            int contentColor = getContentColor(data);
            if ("1".equals(data.getIsLink())) {
                content = tintContent(data.getPreLink(), contentColor, data, position);
                chatItemBuilder.append(content);

                SpannableString link;
                // Without an explicit link, the link text is the content with two characters cut
                // from each end. A 7-character content leaves 3 characters; a content shorter
                // than four characters, or none, gives an empty link.
                if (TextUtils.isEmpty(data.getLink())) {
                    //去掉首尾各两个字符
                    link = tintLink(data.getContent() == null || data.getContent().length() < 4 ? "" : data.getContent().substring(2, data.getContent().length() - 2), 0xFF4171E3, data,
                            position);
                } else {
                    link = tintLink(data.getLink(), 0xFF4171E3, data, position);
                }
                chatItemBuilder.append(link);
                content = tintContent(data.getSufLink(), contentColor, data, position);
                chatItemBuilder.append(content);
            } else {
                content = tintContent(data.getContent(), contentColor, data, position);
                chatItemBuilder.append(content);
            }
        }
        // The trailing half space separates the content from the failure icon that msgSuffix may
        // add.
        chatItemBuilder.append(half_space);
    }

    //消息前缀（角色标识，贵族，财富，主播等级）
    private void msgPrefix(SpannableStringBuilder chatItemBuilder, ChatMsgBody data, int position) {
        // Prefix order is red packet, role, broadcast, then either the anchor level icon or the
        // noble and wealth icons. Each builder is empty when its condition fails, so only matching
        // icons appear.
        String senderUserId = data.getUserId();
        if (isAnchor(anchorUserId, senderUserId)) {

            // The anchor always shows role badge 3, whatever its identity field holds, and never
            // shows noble or wealth icons.
            chatItemBuilder.append(createLuckyPackageImageSpan(data.getMsgType()))
                    .append(createIdentityImageSPan(3))
                    .append(createBroadcastImageSpan(data.getMsgType()))
                    .append(createAnchorLevelImageSpan(imageLoader.getCachedDrawable(anchorLevelUrl)));

        } else {
            chatItemBuilder.append(createLuckyPackageImageSpan(data.getMsgType()))
                    .append(createIdentityImageSPan(ParseUtils.parseInt(data.getIdentity())))
                    .append(createBroadcastImageSpan(data.getMsgType()))
                    .append(createNobleImageSpan(data, position))
                    .append(createWealthImageSpan(imageLoader.getCachedDrawable(data.getWealthImgUrl()))) //财富图标
            ;
        }
    }

    //消息后缀（发送消息失败图标）
    private void msgSuffix(SpannableStringBuilder chatItemBuilder, ChatMsgBody data, final int position) {
        // 用户消息在结尾显示发送失败
        if (data.getStatus() == 2) {
            // start marks where the failure icon begins, so the click span covers only that icon.
            // If the drawable is missing, the length is unchanged and no span is added.
            int start = chatItemBuilder.length();
            SpannableStringBuilder obj = createMsgFailImageSpan();
            chatItemBuilder.append(obj);
            if (chatItemBuilder.length() > start) {
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            // Tapping the failure icon reports span type 2.
                            chatClickListener.onChatClick(data, 2, position);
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

                chatItemBuilder.setSpan(clickSpan, start, chatItemBuilder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }


    //设置背景颜色和高度

    private void setItemViewBgColor(ViewGroup itemView, ChatMsgBody data) {

        // Rows start with the pale default background and a dp_28 minimum height. The branches are
        // checked in order, so type checks win over noble, wealth and reply status.
        int bgColor = 0xFFFFF8F4;
        int bgColorHeight = (int) AppUtils.getDimension2(R.dimen.dp_28);

        if (13 == data.getMsgType()) { //财富等级升级
            bgColor = 0xFFF3F7FF;
        } else if (15 == data.getMsgType()) {//大喇叭显示
            bgColor = 0xFFE7E7FF;
        } else if (11 == data.getMsgType()) {//彩条信息
            // A type 11 row uses the server colour. An empty or unparseable colour becomes 0,
            // meaning no background.
            String colorBarrageBotColor = data.getColorBarrageBotColor();

            if (!TextUtils.isEmpty(colorBarrageBotColor)) {
                try {
                    bgColor = Color.parseColor(colorBarrageBotColor);
                } catch (Exception e) {
                    e.printStackTrace();
                    bgColor = 0;
                }
            } else {
                bgColor = 0;
            }
        } else if (isNobleUser(data) || isWealthUser(data)) {
            // Noble and wealth senders keep the same colour as the default. Because this branch is
            // matched first, such rows never get the reply colour below.
            bgColor = 0xFFFFF8F4;

        } else if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(data.getLinkNickName())) {
            bgColor = 0xFFE9FADD;

        }

        // Any non-zero colour, which covers every case except a type 11 row without a usable
        // colour, makes the row taller and adds dp_2 margins. A colour that parses to exactly 0
        // also counts as none.
        if (bgColor != 0) {
            bgColorHeight = (int) AppUtils.getDimension2(R.dimen.dp_33);
            setMargin(itemView, (int) AppUtils.getDimension2(R.dimen.dp_2));
        } else {
            setMargin(itemView, 0);
        }

        // A colour of 0 is fully transparent, which clears any background left from earlier use of
        // this row.
        itemView.setBackgroundColor(bgColor);
        itemView.setMinimumHeight(bgColorHeight);
    }


    /***
     * 设置聊天内容
     * @param content
     * @param data
     * @param position
     */
    private void setItemViewContent(TextView content, ChatMsgBody data, int position) {
        // Type 13 rows get only the level-up banner, with no prefix icons, failure icon or
        // clickable spans.
        if (13 == data.getMsgType()) {
            //财富等级升级
            content.setText(createWealthLevelChangeBuilder(data, imageLoader.getCachedDrawable(data.getWealthImgUrl())));
        } else {
            // The builder is filled in a fixed order, prefix then content then suffix, because
            // msgSuffix measures the builder's length to place its click span.
            SpannableStringBuilder chatItemBuilder = new SpannableStringBuilder();
            //前缀
            msgPrefix(chatItemBuilder, data, position);
            //主体内容
            msgContent(chatItemBuilder, data, position);
            //后缀
            msgSuffix(chatItemBuilder, data, position);

            content.setText(chatItemBuilder);
            // The line count is known only after layout, so the padding is chosen in a posted
            // task. Multi-line text gets dp_6 top and dp_8 bottom padding, single-line text none,
            // and the side padding is kept.
            content.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = content.getLineCount();
                    if (lineCount > 1) { // 多行时，调整padding
                        int leftPadding = content.getPaddingLeft();
                        int rightPadding = content.getPaddingRight();
                        int topPadding = (int) AppUtils.getDimension2(R.dimen.dp_6);
                        int bottomPadding = (int) AppUtils.getDimension2(R.dimen.dp_8);
                        content.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                    } else { // 单行不调整padding
                        int leftPadding = content.getPaddingLeft();
                        int rightPadding = content.getPaddingRight();
                        int topPadding = 0;
                        int bottomPadding = 0;
                        content.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                    }
                }
            });
        }
    }

    /**
     * Margins are changed only when the view's params are RecyclerView.LayoutParams. Setting the
     * params again requests a new layout so the change takes effect.
     */
    private void setMargin(View itemView, int margin) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
            params.topMargin = margin;
            params.bottomMargin = margin;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置clicksSpan
     */
    private SpannableString tintColorWithClickSpan(String content, int color, final ChatMsgBody data, final int position, final int spanType) {
        // The colour is applied through the click span's draw state rather than a separate colour
        // span. Empty text gets no span, so it is neither coloured nor clickable.
        SpannableString spannableString = new SpannableString(ValueUtils.nonNullString(content));
        if (spannableString.length() > 0) {
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives taps.
                    if (chatClickListener != null) {
                        chatClickListener.onChatClick(data, spanType, position);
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

            spannableString.setSpan(clickSpan, 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Same as tintColorWithClickSpan, except that the text is underlined to mark it as a link.
     */
    private SpannableString tintLinkClickSpan(String content, int color, final ChatMsgBody data, final int position, final int spanType) {
        SpannableString spannableString = new SpannableString(ValueUtils.nonNullString(content));
        if (spannableString.length() > 0) {
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) {
                        chatClickListener.onChatClick(data, spanType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            };

            spannableString.setSpan(clickSpan, 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatMsgBody data, final int position) {
        // item is the row container that receives the background and margins; content is the
        // TextView that shows the whole message.
        ViewGroup item = helper.getView(R.id.zg);
        final TextView content = helper.getView(R.id.r3);
        //加载图片
        loadImage(content, data, position);
        //设置item点击
        content.setMovementMethod(SpanClickMovement.getInstance());

        // Type -1 is a notice. It gets fixed red text, a fixed background and size, no clickable
        // spans and no long-press listener, and the method returns before the normal styling is
        // applied.
        if (data.getMsgType() == -1) {
            int bgColor = 0xFFF8FAFF;
            item.setBackgroundColor(bgColor);
            //提示信息
            SpannableString spannable = SpanUtils.colorSpan(data.getContent(), 0xFFF26161);
            content.setText(spannable);

            item.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            setMargin(item, (int) AppUtils.getDimension2(R.dimen.dp_2));
            // The long-press listener is cleared because a recycled view could otherwise keep the
            // one set for a normal message.
            content.setOnLongClickListener(null);
            content.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = content.getLineCount();
                    if (lineCount > 1) {
                        int leftPadding = content.getPaddingLeft();
                        int rightPadding = content.getPaddingRight();
                        int topPadding = (int) AppUtils.getDimension2(R.dimen.dp_6);
                        int bottomPadding = (int) AppUtils.getDimension2(R.dimen.dp_8);
                        content.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                    } else {
                        int leftPadding = content.getPaddingLeft();
                        int rightPadding = content.getPaddingRight();
                        int topPadding = 0;
                        int bottomPadding = 0;
                        content.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                    }
                }
            });
            return;
        }

        //设置背景颜色
        setItemViewBgColor(item, data);
        setItemViewContent(content, data, position);

        //长按显示菜单
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onChatLongClick(data, 0, position);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Content spans report type 3, link spans type 4 and nickname spans type 0. These codes,
     * together with 1 for the noble icon and 2 for the failure icon, are what ChatClickListener
     * receives.
     */
    private SpannableString tintContent(String content, int color, ChatMsgBody data, int position) {
        return tintColorWithClickSpan(content, color, data, position, 3);
    }

    private SpannableString tintLink(String content, int color, ChatMsgBody data, int position) {
        return tintLinkClickSpan(content, color, data, position, 4);
    }

    private SpannableString tintNickName(String nickName, int color, final ChatMsgBody data, final int position) {
        return tintColorWithClickSpan(nickName, color, data, position, 0);
    }

    /**
     * Spans read this field when tapped, so it can be set or replaced at any time without
     * rebinding rows.
     */
    public void setChatClickListener(ChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    /**
     * The long-press handler also reads this field when the press happens, so a listener set after
     * binding takes effect.
     */
    public void setLongClickListener(ChatLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
