/*
 * Renders live-room chat messages in a RecyclerView. Each ChatMsgBody becomes one spannable line
 * in a TextView, and the parent row gets a background, minimum height and margins chosen from the
 * message. convert first starts any missing badge image loads. It then either shows a plain tinted
 * notice for type -1 or builds the line from prefix badges, the nickname with type-specific
 * content, and an optional failed-send icon. Badge images are read from the ChatImageLoader cache
 * at build time, and the consumer passed to the loader rebuilds the same view when it is called.
 * The Disposable kept in the TextView tag lets a later bind cancel an earlier load, and every
 * tappable part reports to one ChatClickListener with its own type code.
 */
package com.talvitia.sports.gsb.ui.detail.adapter.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.skin.SkinManager;

import app.executor.ChatImageLoader;
import app.executor.NobilityUtils;

import listener.ChatClickListener;
import listener.ChatLongClickListener;

import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import skin.ColorUtils2;

public class LiveChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {

    private Context context;

    private ChatImageLoader imageLoader;
    private ChatClickListener chatClickListener;
    private ChatLongClickListener longClickListener;
    /**
     * Handed to imageLoader.loadDrawables together with a LoadResult holding the TextView, message
     * and adapter position. Each call rebuilds the whole line, so the badge spans pick up whatever
     * getCachedDrawable now returns. A result with no view or no message is ignored.
     */
    private ResultConsumer<ChatImageLoader.LoadResult> rxMainListener = new ResultConsumer<ChatImageLoader.LoadResult>() {
        @Override
        public void accept(@NonNull ChatImageLoader.LoadResult loadResult) {
            if (loadResult == null)
                return;
            if (loadResult.view != null && loadResult.message != null) {
                setItemViewContent(loadResult.view, loadResult.message, loadResult.index);
            }
        }
    };

    /**
     * Pixel sizes read once in the constructor and truncated to int. They size the badge
     * drawables; for example, the identity badge is twice dp_16 wide and dp_16 high.
     */
    private int dp_22, dp_24, dp_16, dp_51;

    //主播标识
    private String anchorUserId;    //主播id
    private String anchorLevelUrl;  //主播等级图标地址

    /**
     * The full-width space is the placeholder character that each image span covers, while
     * half_space separates badges from text. default_color is opaque near-black text, used when no
     * skin is loaded.
     */
    private static String space = "　";   //全角空格，
    private static String half_space = " ";   //半角空格，
    private static int default_color = 0xFF111111; //默认字体颜色

    /**
     * Null ids and URLs are stored as empty strings, so isAnchor and the TextUtils.isEmpty checks
     * in loadImage return false instead of throwing. The adapter starts with an empty list and
     * inflates R.layout.qr for every row.
     */
    public LiveChatAdapterFormarquee(Context context, String anchorId, String anchorLevelUrl) {
        super(R.layout.qr, new ArrayList<>());
        this.context = context;
        this.imageLoader = new ChatImageLoader(context);
        this.anchorLevelUrl = anchorLevelUrl == null ? "" : anchorLevelUrl;
        this.anchorUserId = anchorId == null ? "" : anchorId;

        dp_22 = (int) context.getResources().getDimension(R.dimen.dp_22);
        dp_24 = (int) context.getResources().getDimension(R.dimen.dp_24);
        dp_16 = (int) context.getResources().getDimension(R.dimen.dp_16);
        dp_51 = (int) context.getResources().getDimension(R.dimen.dp_51);
    }

    public void setLongClickListener(ChatLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setChatClickListener(ChatClickListener listener) {
        this.chatClickListener = listener;
    }

    /**
     * Rows are recycled, so each bind sets background, minimum height, margin and long-click
     * listener afresh rather than relying on defaults. loadImage runs first for every item,
     * including type -1 notices, so a stale load on this recycled view is cancelled before new
     * text is set.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ChatMsgBody item, final int position) {
        ViewGroup gg = helper.getView(R.id.zg);
        final TextView textView = helper.getView(R.id.r3);
        loadImage(textView, item, position);
        textView.setMovementMethod(SpanClickMovement.getInstance());
        // Type -1 shows only its content as one coloured span, with no prefix, nickname or suffix,
        // and returns before setItemViewBgColor and the long-click setup. The listener is cleared
        // so one left by a previous item bound to this view cannot fire.
        if (item.getMsgType() == -1) {
            gg.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.color_fff8faff_0affffff));
            if (SkinManager.getInstance().isCurrentSkinLoaded())
                textView.setText(SpanUtils.colorText(item.getContent(), ColorUtils2.getColor(mContext, R.color.color_f26161)));
            else
                textView.setText(SpanUtils.colorText(item.getContent(), ColorUtils2.getColor(mContext, R.color.color_f26161)));
            gg.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            setMargin(gg, (int) AppUtils.getDimension2(R.dimen.dp_2));//设置上下margin
            textView.setOnLongClickListener(null);

            // The line count is only known after the TextView has been laid out, hence the post. A
            // wrapped message gets dp_6 top and dp_8 bottom padding; a one-line message gets none.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), textView.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
            return;
        }
        setItemViewBgColor(gg, item);
        setItemViewContent(textView, item, position);
        // Returns true only when a listener exists, consuming the long press; otherwise it returns
        // false so the view's default handling continues. The listener always receives 0 as its
        // second argument.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(item, 0, position);//长按的逻辑交给监听器中去
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 设置上下margin
     */
    private void setMargin(View v, int margin) {
        // Only RecyclerView.LayoutParams are changed; a view with no params or another kind keeps
        // its margins. setLayoutParams is called again so the new margins take effect.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) lp;
            marginLayoutParams.topMargin = margin;
            marginLayoutParams.bottomMargin = margin;
            v.setLayoutParams(lp);
        }
    }

    /**
     * 加载prefix或者suffix需要的图片
     */
    private void loadImage(TextView nicknameTv, ChatMsgBody item, int index) {
        //取消上一次的遗留
        Object tag = nicknameTv.getTag();
        // The tag holds the Disposable of the last load started for this TextView. Disposing it
        // before the new binding keeps a pending callback for an earlier message from redrawing
        // this view. The tag is cleared even when nothing new is started.
        if (tag != null && tag instanceof Disposable) {
            imageLoader.disposeQuietly((Disposable) tag);//取消
        }
        nicknameTv.setTag(null);
        // Only images not yet cached are requested, since cached ones are drawn straight from
        // getCachedDrawable during the build. The anchor level icon is requested only for the
        // anchor's messages, and the colour-bubble logo only for type 11.
        List<ChatImageLoader.ImageSpec> imgs = new ArrayList<>();
        //  有主播标签、并且本地没有缓存，需要加载
        if (isAnchor(anchorUserId, item.getUserId()) && !TextUtils.isEmpty(anchorLevelUrl)
                && imageLoader.getCachedDrawable(anchorLevelUrl) == null)
            imgs.add(new ChatImageLoader.ImageSpec(anchorLevelUrl, 183, 108));
        //  有财富等级、并且暂时没有缓存并且有url待解析
        if (!TextUtils.isEmpty(item.getWealthImgUrl()) && imageLoader.getCachedDrawable(item.getWealthImgUrl()) == null)
            imgs.add(new ChatImageLoader.ImageSpec(item.getWealthImgUrl(), 282, 108));
        //  彩色弹幕图标
        if (item.getMsgType() == 11) {
            if (!TextUtils.isEmpty(item.getColorBarrageLogoUrl()) && imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl()) == null)
                imgs.add(new ChatImageLoader.ImageSpec(item.getColorBarrageLogoUrl(), 108, 108));

        }
        // With nothing to fetch, no load starts and the tag stays null, so the next bind has
        // nothing to cancel.
        if (!imgs.isEmpty()) {
            ChatImageLoader.LoadResult result = new ChatImageLoader.LoadResult(nicknameTv, item, index);
            Disposable disposable = imageLoader.loadDrawables(imgs, result, rxMainListener);
            nicknameTv.setTag(disposable);
        }
    }

    /**
     * 是否是主播，主播标签处理不一样
     */
    private boolean isAnchor(String anchorId, String uid) {
        // An empty anchor id never matches, even when the message's user id is also empty. A null
        // uid gives false through equals.
        return !TextUtils.isEmpty(anchorId) && anchorId.equals(uid);
    }

    /**
     * 设置内容项背景色
     *
     * @param item 消息实体
     */
    private void setItemViewBgColor(ViewGroup view, ChatMsgBody item) {
        // A colour of 0 means transparent and selects the compact row: minimum height dp_28 and no
        // margins. Any other colour gives dp_33 with dp_2 top and bottom margins. Branches are
        // tested in order, so types 13, 15 and 11 fix the colour before the linked-user and
        // noble/wealth checks are reached.
        int color = 0;
        if (item.getMsgType() == 13)//您的财富等級提升到了xxxx
            color = ColorUtils2.getColor(view.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        else if (item.getMsgType() == 15)//全麦广播
            color = ColorUtils2.getColor(view.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        else if (item.getMsgType() == 11) {//彩色弹幕
            // Under a loaded skin the barrage's own colour is ignored. Otherwise the string is
            // parsed: "#FFEEDD" gives 0xFFFFEEDD, while an unparsable value throws, is caught and
            // leaves 0, so the row falls back to the compact transparent style.
            if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                color = ColorUtils2.getColor(view.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
            } else {
                String colorstr = item.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(colorstr)) {//背景色
                    try {
                        color = Color.parseColor(colorstr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (UserSession.getUserInfo() != null && ("" + UserSession.getUserInfo().getUid()).equals(item.getLinkUserId()))
            color = ColorUtils2.getColor(view.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        else if (isNobleUser(item) || isWealthUser(item))
            color = ColorUtils2.getColor(view.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        view.setBackgroundColor(color);
        if (color != 0) {
            view.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
            setMargin(view, (int) AppUtils.getDimension2(R.dimen.dp_2));//设置上下margin
        } else {
            view.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_28));
            setMargin(view, 0);
        }

    }

    /**
     * 是否是贵族用户
     */
    private boolean isNobleUser(ChatMsgBody item) {
        // Needs both a non-empty level and a non-zero icon resource from NobilityUtils, so a level
        // with no icon does not count as noble.
        return null != item && !TextUtils.isEmpty(item.getNobleLevel())
                && NobilityUtils.getNobleIconRes(ParseUtils.parseInt(item.getNobleLevel())) != 0;
    }

    /**
     * 是否是富豪用户
     */
    private boolean isWealthUser(ChatMsgBody item) {
        if (null == item)
            return false;
        // Any non-empty wealth image URL counts, whether or not the image has been loaded yet.
        return !TextUtils.isEmpty(item.getWealthImgUrl());
    }

    /**
     * 设置内容
     *
     * @param item     消息实体
     */
    private void setItemViewContent(final TextView textView, final ChatMsgBody item, final int pos) {
        // Called both from convert and from the image-load consumer, so it always replaces the
        // whole text rather than appending. Type 13 shows a congratulation line. Every other type
        // is assembled as prefix, content, then suffix, which is also the on-screen order.
        if (item.getMsgType() == 13) {//您的财富等级晋升到了xxxx
            textView.setText(createWealthLevelChangeBuilder(item, imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        } else {//聊天内容
            SpannableStringBuilder builder = new SpannableStringBuilder();
            msgPrefix(builder, item, pos);
            msgContent(builder, item, pos);
            msgSuffix(builder, item, pos);
            textView.setText(builder);
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) AppUtils.getDimension2(R.dimen.dp_6), textView.getPaddingRight(), (int) AppUtils.getDimension2(R.dimen.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

    /**
     * 财富等级晋升提示
     */
    private SpannableStringBuilder createWealthLevelChangeBuilder(ChatMsgBody item, Drawable imgSpans) {
        // For example, nickname "Ann" and wealth level 5 give the icon, "恭喜", a blue "Ann",
        // "财富等级晋升到" and an orange "5级". With no cached icon, the line simply starts at "恭喜".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createWealthImageSpan(imgSpans));
        builder.append("恭喜");
        builder.append(SpanUtils.colorText(item.getNickName(), 0xFF5383FF));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils.colorText(item.getWealthLevel() + "级", 0xFFFE9100));

        return builder;
    }

    /**
     * 设置prefix
     */
    private void msgPrefix(SpannableStringBuilder builder, ChatMsgBody item, int pos) {
        // Each create method returns an empty builder when it has nothing to show, so appending
        // all of them in a fixed order adds only the badges that apply. The anchor always gets
        // identity badge 3 and the anchor-level icon, in place of the item's own identity, noble
        // and wealth badges.
        if (isAnchor(anchorUserId, item.getUserId())) {
            builder.append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(3))//显示主播标签
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createAnchorLevelImageSpan(imageLoader.getCachedDrawable(anchorLevelUrl)));
        } else {
            //  抽奖标识
            //  身份标识
            //  全麦广播
            //  贵族标识
            //  富豪等级图片
            builder.append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(ParseUtils.parseInt(item.getIdentity())))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createNobleImageSpan(item, pos))
                    .append(createWealthImageSpan(imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        }
    }

    /**
     * 设置content
     */
    private void msgContent(SpannableStringBuilder builder, final ChatMsgBody item, final int pos) {
        //用户昵称
        builder.append(tintNickName(item.getNickName() + ":", 0xFF4171E3, item, pos));//4171e3
        // The nickname span reports click type 0 and the text after it type 3, so a tap tells the
        // listener which part was hit.
        builder.append("  ");//双空格
        // For plain chat, the noble or wealth orange wins over the skin colour, unlike
        // getContentColor, where the skin overrides.
        if (1 == item.getMsgType()) {//普通聊天文字
            if (isNobleUser(item) || isWealthUser(item))//有贵族或者财富等级
                builder.append(tintContent(item.getContent(), 0xFFF54E11, item, pos));
            else if (SkinManager.getInstance().isCurrentSkinLoaded())//直播皮肤
                builder.append(tintContent(item.getContent(), 0x66FFFFFF, item, pos));
            else
                builder.append(tintContent(item.getContent(), 0xFFB6BFCE, item, pos));
        } else if (4 == item.getMsgType() || 9 == item.getMsgType() || 8 == item.getMsgType()) {//送礼
            if (SkinManager.getInstance().isCurrentSkinLoaded())
                builder.append(tintContent("送给主播 ", 0xE6FFFFFF, item, pos));
            else
                builder.append(tintContent("送给主播 ", default_color, item, pos));
            // For example, content "Rose" with count 3 shows "Rose x3" in orange after the fixed
            // gift text.
            builder.append(tintContent(item.getContent() + " x" + item.getCount(), 0xFFFE9100, item, pos));
        } else if (item.getMsgType() == 10) {//骑着:** 驾临
            builder.append(tintContent("骑着 " + item.getMountName() + " 驾临", 0xFF3CBCCC, item, pos));

        } else if (15 == item.getMsgType()) {//全麦广播
            builder.append(tintContent(item.getContent(), 0xFF3E2CBD, item, pos));
        } else if (14 == item.getMsgType()) {//返奖
            if (SkinManager.getInstance().isCurrentSkinLoaded())
                builder.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", 0xE6FFFFFF, item, pos));
            else
                builder.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", default_color, item, pos));
            // For example, multiple 2 and qzNum 100 give "通过赠送返奖礼物，获得2倍返奖" followed by "100球钻" in
            // gold.
            builder.append(tintContent(item.getQzNum() + "球钻", 0xFFD8AD66, item, pos));
        } else if (17 == item.getMsgType() || 18 == item.getMsgType()) {//派奖
            builder.append(tintContent(item.getContent(), 0xFFD8AD66, item, pos));
        } else if (11 == item.getMsgType()) {//彩色弹幕
            if (SkinManager.getInstance().isCurrentSkinLoaded())
                builder.append(tintContent(item.getContent(), 0xE6FFFFFF, item, pos));
            else
                builder.append(tintContent(item.getContent(), default_color, item, pos));
            builder.append(createBubbleImageSpan(imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl())));
        } else if (item.getMsgType() == 0) {
            // A link message shows pre-link text, an underlined link, then post-link text. With no
            // explicit link, the content is unwrapped by innerLink, so "[[abc]]" becomes "abc".
            if ("1".equals(item.getIsLink())) {
                int colorContent = getContentColor(item);
                builder.append(tintContent(item.getPreLink(), colorContent, item, pos));
                if (TextUtils.isEmpty(item.getLink())) {

                    builder.append(tintLink(innerLink(item.getContent()), 0xFF4171E3, item, pos));
                } else {
                    builder.append(tintLink(item.getLink(), 0xFF4171E3, item, pos));
                }
                builder.append(tintContent(item.getSufLink(), colorContent, item, pos));

            } else if (null != item.getLinkUserId() && !item.getLinkUserId().isEmpty()) {//如果它的链接的用户ID不为空那么就可以说明这是一条AT消息
                int linkSkyBule = Color.parseColor("#4171e3");
                int linkGreen = Color.parseColor("#3aa02c");

                // When the current user's nickname matches the sender, &nbsp; is first turned into
                // a half-width space. Then every occurrence of "@name" is removed so the name is
                // not shown twice after the blue mention.
                if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(item.getNickName())) {
                    // For example, link nickname "Bo" and content "hi @Bo&nbsp;there" show a blue
                    // "@Bo" followed by "hi  there". The &nbsp; first becomes a space, then "@Bo"
                    // is removed, leaving a double space.
                    String nickName = "@" + item.getLinkNickName();
                    final String contentMsg = item.getContent().replaceAll("&nbsp;", half_space);
                    builder.append(tintNickName(nickName, linkSkyBule, item, pos));
                    builder.append(tintContent(contentMsg.replace(nickName, ""), getContentColor(item), item, pos));

                } else {
                    // Here the content is used as received, with &nbsp; left in place, and a
                    // half-width space separates the blue mention from the remaining text.
                    String contentMsg = item.getContent();
                    String linkNickName = item.getLinkNickName();
                    String linkUserId = item.getLinkUserId();
                    if (linkUserId != null && !linkUserId.isEmpty()) {
                        String at = "@" + linkNickName;
                        builder.append(tintNickName(at, linkSkyBule, item, pos));
                        builder.append(half_space);
                        builder.append(tintContent(contentMsg.replace("@" + linkNickName, ""), getContentColor(item), item, pos));
                    } else {
                        builder.append(tintContent(item.getContent(), getContentColor(item), item, pos));
                    }
                }
            } else {
                builder.append(tintContent(item.getContent(), getContentColor(item), item, pos));
            }
        } else {//其他消息默认处理
            // Uses the same pre-link, link and post-link layout as the type 0 link case. Otherwise
            // the whole content is shown in the colour from getContentColor.
            int colorContent = getContentColor(item);
            if ("1".equals(item.getIsLink())) {
                //  前面部分
                builder.append(tintContent(item.getPreLink(), colorContent, item, pos));
                //  链接部分，可能为空，拼接前后固定字符串
                if (TextUtils.isEmpty(item.getLink())) {
                    builder.append(tintLink(innerLink(item.getContent()), 0XFF4171E3, item, pos));
                } else {
                    builder.append(tintLink(item.getLink(), 0XFF4171E3, item, pos));
                }
                //  后面部分，可能为空
                builder.append(tintContent(item.getSufLink(), colorContent, item, pos));
            } else {
                builder.append(tintContent(item.getContent(), colorContent, item, pos));
            }
        }
        // The trailing half-width space keeps a following failed-send icon off the text.
        builder.append(half_space);
    }


    /**
     * 设置suffix
     */
    private void msgSuffix(SpannableStringBuilder builder, final ChatMsgBody item, final int pos) {
        // Status 2 adds a tappable icon that reports click type 2. The span is set only when
        // something was appended, since with no drawable the range would be empty. It also covers
        // the leading half space, and its draw state paints that text transparent and without
        // underline.
        if (item.getStatus() == 2) {//发送失败
            final int oldLen = builder.length();
            builder.append(createMsgFailImageSpan());
            if (builder.length() > oldLen) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (chatClickListener != null)
                            chatClickListener.onChatClick(item, 2, pos);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(0);
                            ds.setUnderlineText(false);//是否显示下划线
                        }
                    }
                }, oldLen, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 富豪等级标识
     */
    private SpannableStringBuilder createWealthImageSpan(Drawable imgSpans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (imgSpans != null) {
            // The wealth badge is 2.25 times dp_22 wide and dp_24 high; at 1 px per dp that is
            // 49.5, truncated to 49, by 24.
            imgSpans.setBounds(0, 0, (int) (dp_22 * 2.25f), dp_24);
            builder.append(SpanUtils.imageSpan(space, imgSpans));
            builder.append(half_space);
        }
        return builder;
    }

    /**
     * 气泡
     */
    private SpannableStringBuilder createBubbleImageSpan(Drawable imgSpans) {
        // Unlike the prefix badges, the space comes before the image, because the bubble follows
        // the content.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (imgSpans != null) {
            imgSpans.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space);
            builder.append(SpanUtils.imageSpan(space, imgSpans));
        }
        return builder;
    }


    /**
     * 获取文本颜色，
     */
    private int getContentColor(ChatMsgBody item) {
        // Steps run in order. An empty colour, or the stock "#32343a"/"#ff32343a", keeps the
        // default unless the sender is noble or wealthy, which gives orange. Any other string is
        // parsed, and a parse failure keeps the default. A loaded skin then overrides everything.
        // Finally, an empty colour with noble level above 0 forces orange, even under a skin. So
        // with the skin on, "#32343a" with noble 3 yields 0xE6FFFFFF, but an empty colour with
        // noble 3 yields 0xFFF54E11.
        int color = default_color;
        String colorstr = item.getContentColor();
        if (TextUtils.isEmpty(colorstr) || "#32343a".equalsIgnoreCase(colorstr) || "#ff32343a".equalsIgnoreCase(colorstr)) {
            if (isNobleUser(item) || isWealthUser(item))//贵族用户聊天色，
                color = 0xFFF54E11;
        } else if (!TextUtils.isEmpty(colorstr)) {
            try {
                color = Color.parseColor(colorstr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SkinManager.getInstance().isCurrentSkinLoaded())
            color = 0xE6FFFFFF;
        if (TextUtils.isEmpty(colorstr) && ParseUtils.parseInt(item.getNobleLevel()) > 0)//有贵族，采用聊天色
            color = 0xFFF54E11;
        return color;
    }

    /**
     * 贵族等级标识
     */
    private SpannableStringBuilder createNobleImageSpan(final ChatMsgBody item, final int pos) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The clickable span covers only the image placeholder and is set before the separating
        // space is appended, so only the badge reports click type 1. Its text paint is made
        // transparent.
        int nobleLevel = ParseUtils.parseInt(item.getNobleLevel());
        if (nobleLevel > 0) {//贵族
            Drawable drawable = AppUtils.getDrawable(NobilityUtils.getNobleIconRes(nobleLevel));
            if (drawable != null) {
                drawable.setBounds(0, 0, dp_22, dp_22);
                builder.append(SpanUtils.imageSpan(space, drawable));
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (chatClickListener != null) {
                            chatClickListener.onChatClick(item, 1, pos);//点击贵族等级标签，item是消息实体
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(0);//透明
                            ds.setUnderlineText(false);//是否显示下滑线  false没有下划线
                        }
                    }
                }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//Spanned.SPAN_EXCLUSIVE_EXCLUSIVE不包含左右
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * 创建主播标识
     */
    private SpannableStringBuilder createAnchorLevelImageSpan(Drawable imgSpans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (imgSpans != null) {
            // For example, dp_24 of 24 px gives a 36 by 24 badge.
            imgSpans.setBounds(0, 0, (int) (dp_24 * 1.5f), dp_24);
            builder.append(SpanUtils.imageSpan(space, imgSpans));
            builder.append(half_space);
        }
        return builder;
    }


    /**
     * 抽奖标识，
     */
    private SpannableStringBuilder createLuckyPackageImageSpan(final int msg) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Only prize messages of type 17 or 18 get this badge, a square icon of dp_20.
        if (msg == 17 || msg == 18) {//抽奖标识
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.rq);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) AppUtils.getDimension2(R.dimen.dp_20), (int) AppUtils.getDimension2(R.dimen.dp_20));
                builder.append(SpanUtils.imageSpan(space, drawable));
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * 全麦广播
     */
    private SpannableStringBuilder createBroadcastImageSpan(final int msg) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msg == 15) {//全麦广播
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ztw);
            if (drawable != null) {
                drawable.setBounds(0, 0, dp_51, dp_22);
                builder.append(SpanUtils.imageSpan(space, drawable));
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * 创建身份标识
     */
    private SpannableStringBuilder createIdentityImageSPan(final int identity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Identities 1, 2 and 3 each map to a badge that is twice as wide as it is high. Any other
        // value leaves -1 and returns an empty builder.
        int resDrawable = -1;
        if (identity == 2) {//守护
            resDrawable = R.drawable.z4y;
        } else if (identity == 3) {//主播
            resDrawable = R.drawable.z4g;
        } else if (identity == 1) {//粉丝
            resDrawable = R.drawable.z47;
        }
        if (resDrawable != -1) {
            Drawable drawable = context.getResources().getDrawable(resDrawable);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (dp_16 * 2f), dp_16);
                builder.append(SpanUtils.imageSpan(space, drawable));
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * 创建失败标签
     */
    private SpannableStringBuilder createMsgFailImageSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The space comes before the icon, as with the bubble, because this icon trails the
        // message.
        Drawable imgSpans = AppUtils.getDrawable(R.drawable.zt9);
        if (imgSpans != null) {
            imgSpans.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space);
            builder.append(SpanUtils.imageSpan(space, imgSpans));
        }
        return builder;
    }

    /**
     * Shared by the nickname and content helpers. The whole string gets one ClickableSpan that
     * reports the given type with the message and position, and paints the text in the given
     * colour without underline. Null text becomes an empty string through ValueUtils, and an empty
     * string gets no span. Type codes are 0 for nickname, 3 for content and 4 for link.
     */
    private SpannableString tintColorWithClickSpan(String text, final int color, final ChatMsgBody entity, final int pos, final int type) {
        SpannableString span = new SpannableString(ValueUtils.nonNullString(text));
        if (span.length() > 0) {
            ClickableSpan cspan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null)
                        chatClickListener.onChatClick(entity, type, pos);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            };
            span.setSpan(cspan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Works like tintColorWithClickSpan, except the text is underlined to mark it as a link.
     */
    private SpannableString tintLinkClickSpan(String text, final int color, final ChatMsgBody entity, final int pos, final int type) {
        SpannableString span = new SpannableString(ValueUtils.nonNullString(text));
        if (span.length() > 0) {
            ClickableSpan cspan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null)
                        chatClickListener.onChatClick(entity, type, pos);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            };
            span.setSpan(cspan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    //用户名
    private SpannableString tintNickName(String nickName, int color, ChatMsgBody entity, int pos) {
        return tintColorWithClickSpan(nickName, color, entity, pos, 0);
    }

    //内容
    private SpannableString tintContent(String content, int color, ChatMsgBody entity, int pos) {
        return tintColorWithClickSpan(content, color, entity, pos, 3);
    }

    private SpannableString tintLink(String link, int color, ChatMsgBody entity, int pos) {
        return tintLinkClickSpan(link, color, entity, pos, 4);
    }

    private String innerLink(String content) {
        // Strips two characters from each end. Null content, or content shorter than 4 characters
        // such as "ab", yields an empty string, which tintLinkClickSpan then leaves without a
        // span.
        if (content == null || content.length() < 4)
            return "";
        return content.substring(2, content.length() - 2);
    }
}
