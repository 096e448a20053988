/*
 * Renders each row of a scrolling live-room chat list as one TextView whose text is a span
 * builder: prefix badges, then a tinted nickname and message body, then an optional resend icon.
 * convert sends rows of msgType -1 down a short red-notice path and sends every other row through
 * loadImage, setItemViewBgColor and setItemViewContent. loadImage requests any badge images that
 * are not yet cached and stores the returned Disposable as the view's tag. When the load
 * completes, rxMainListener rebuilds that view's text from the now-filled cache. Clickable spans
 * report taps to chatClickListener with a type code and the row position, and long presses go to
 * longClickListener.
 */
package com.talvitia.sports.main.ui.adapter;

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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.talvitia.sports.main.R;
import com.talvitia.sports.skin.SkinManager;

import listener.ChatClickListener;
import listener.ChatLongClickListener;

import span.SpanUtils;

import app.executor.ChatImageLoader;
import app.executor.NobilityUtils;

import io.reactivex.disposables.Disposable;

import skin.ColorUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天列表（滚动模式）
 */
public class LiveChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
	/**
	 * Kept from the constructor; dimension lookups and identity badges use it, while other badges
	 * resolve through the base adapter's mContext.
	 */
	private Context context;
	/**
	 * Pixel sizes read once in the constructor and reused as badge bounds on every bind;
	 * getDimension returns a float, truncated here to int.
	 */
	private int dp_16;
	private int dp_22;
	private int dp_24;
	private int dp_51;

	/**
	 * Opaque ARGB text color used when no skin is loaded and no other color applies.
	 */
	private static int default_color = 0xff111111;
	/**
	 * Placeholder character under each image span, so each badge takes exactly one character of
	 * the builder.
	 */
	private static String space = "\u3000";
	/**
	 * Appended once after every message body in msgContent.
	 */
	private static String half_space = " ";

	/**
	 * getCachedDrawable returns null until loadImage has fetched a URL, so the span helpers simply
	 * skip badges that are not loaded yet.
	 */
	private ChatImageLoader imageLoader;
	// 主播信息
	private String anchorUserId;
	/**
	 * Both anchor fields are fixed at construction and never null, because the constructor turns
	 * null into "".
	 */
	private String anchorLevelUrl;

	/**
	 * Either listener may be unset; every callback checks it for null before calling.
	 */
	private ChatClickListener chatClickListener;
	private ChatLongClickListener longClickListener;

	public LiveChatAdapterFormarquee(Context context, String userId, String anchorLevelUrl) {
		super(R.layout.qr, new ArrayList<>());
		this.context = context;
		imageLoader = new ChatImageLoader(context);

		// An empty anchor id makes isAnchor false for every message, so a null userId turns off
		// the anchor prefix rather than throwing.
		if (anchorLevelUrl == null) anchorLevelUrl = "";
		if (userId == null) userId = "";

		this.anchorUserId = userId;
		this.anchorLevelUrl = anchorLevelUrl;

		dp_22 = (int) context.getResources().getDimension(R.dimen.dp_22);
		dp_24 = (int) context.getResources().getDimension(R.dimen.dp_24);
		dp_16 = (int) context.getResources().getDimension(R.dimen.dp_16);
		dp_51 = (int) context.getResources().getDimension(R.dimen.dp_51);
	}

	public void setChatClickListener(ChatClickListener chatClickListener) {
		this.chatClickListener = chatClickListener;
	}

	public void setLongClickListener(ChatLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

	@Override
	protected void convert(BaseViewHolder helper, final ChatMsgBody body, final int position) {
		// container carries the background, minimum height and margins; view carries all text and
		// spans.
		ViewGroup container = helper.getView(R.id.zg);
		final TextView view = helper.getView(R.id.r3);
		// Runs before the notice branch, so any load still tagged on this recycled view is
		// disposed before the row is rebound.
		loadImage(view, body, position);

		// Without this movement method, the ClickableSpans built below would not receive taps.
		view.setMovementMethod(SpanClickMovement.getInstance());
		// Notice rows show only red content on a fixed background, with no badges or suffix. The
		// long-click listener is cleared because a recycled view may still hold one from an
		// earlier row.
		if (body.getMsgType() == -1) {
			container.setBackgroundColor(ColorUtils2.getColor(mContext, R.color.color_fff8faff_0affffff));
			if (SkinManager.getInstance().isCurrentSkinLoaded()) {
				view.setText(SpanUtils.colorSpan(body.getContent(), ColorUtils2.getColor(mContext, R.color.color_f26161)));
			} else {
				view.setText(SpanUtils.colorSpan(body.getContent(), ColorUtils2.getColor(mContext, R.color.color_f26161)));
			}
			container.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
			setMargin(container, (int) AppUtils.getDimension2(R.dimen.dp_2));
			view.setOnLongClickListener(null);
			// Line count is known only after layout, hence the post. Multi-line rows get 6dp top
			// and 8dp bottom padding; single-line rows get zero vertical padding.
			view.post(new Runnable() {
				@Override
				public void run() {
					if (view.getLineCount() > 1) {
						view.setPadding(view.getPaddingLeft(),
								(int) AppUtils.getDimension2(R.dimen.dp_6), view.getPaddingRight(),
								(int) AppUtils.getDimension2(R.dimen.dp_8));
					} else {
						view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), 0);
					}
				}
			});
			return;
		}

		setItemViewBgColor(container, body);

		setItemViewContent(view, body, position);
		// Long click reports type 0. It returns true only when a listener exists, so otherwise the
		// event is left unconsumed.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (longClickListener != null) {
					longClickListener.onChatLongClick(body, 0, position);
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * 是否是主播消息
	 */
	private boolean isAnchor(@Nullable String anchorUserId, @Nullable String msgUserId) {
		// An empty anchor id never matches, even when the message's user id is also empty.
		return !TextUtils.isEmpty(anchorUserId) && anchorUserId.equals(msgUserId);
	}

	/**
	 * 是否是贵族用户
	 */
	private boolean isNobleUser(@Nullable ChatMsgBody body) {
		// A level string alone is not enough: NobilityUtils must also map the parsed level to a
		// non-zero icon resource.
		return body != null && !TextUtils.isEmpty(body.getNobleLevel())
				&& NobilityUtils.getNobleIconRes(ParseUtils.parseInt(body.getNobleLevel())) != 0;
	}

	/**
	 * 是否是财富用户（有财富等级图片）
	 */
	private boolean isWealthUser(@Nullable ChatMsgBody body) {
		// Any non-empty wealth image URL counts, whether or not the image has been loaded.
		if (body == null) return false;
		return !TextUtils.isEmpty(body.getWealthImgUrl());
	}

	/**
	 * 设置文字的颜色和 TextView 点击事件
	 */
	private SpannableString tintContent(String content, int color,
			ChatMsgBody body, int position) {
		// The type codes passed to onChatClick identify the clicked part: 3 for body text, 4 for
		// links, 0 for nicknames.
		return tintColorWithClickSpan(content, color, body, position, 3);
	}

	/**
	 * 设置文字的颜色、下划线和 TextView 点击事件
	 */
	private SpannableString tintLink(String content, int color,
			ChatMsgBody body, int position) {
		return tintLinkClickSpan(content, color, body, position, 4);
	}

	/**
	 * 设置昵称的颜色和 TextView 点击事件
	 */
	private SpannableString tintNickName(String content, int color,
			ChatMsgBody body, int position) {
		return tintColorWithClickSpan(content, color, body, position, 0);
	}

	/**
	 * 整体文案描述的前缀
	 */
	private void msgPrefix(SpannableStringBuilder ssb, ChatMsgBody body, int position) {
		// Each create* helper returns an empty builder when its condition fails, so these chained
		// appends only add the badges that apply. The anchor always gets identity 3 and the level
		// badge, in place of the noble and wealth badges.
		if (isAnchor(anchorUserId, body.getUserId())) { // 房间主播
			ssb.append(createLuckyPackageImageSpan(body.getMsgType()))
					.append(createIdentityImageSPan(3))
					.append(createBroadcastImageSpan(body.getMsgType()))
					.append(createAnchorLevelImageSpan(imageLoader.getCachedDrawable(anchorLevelUrl)));
		} else {
			ssb.append(createLuckyPackageImageSpan(body.getMsgType()))
					.append(createIdentityImageSPan(ParseUtils.parseInt(body.getIdentity())))
					.append(createBroadcastImageSpan(body.getMsgType()))
					.append(createNobleImageSpan(body, position))
					.append(createWealthImageSpan(imageLoader.getCachedDrawable(body.getWealthImgUrl())));
		}
	}

	/**
	 * 消息内容
	 */
	private void msgContent(SpannableStringBuilder ssb, ChatMsgBody body, int position) {
		// The nickname always leads, with a colon and two spaces; every branch below appends only
		// the body.
		ssb.append(tintNickName(body.getNickName() + ":", 0xff4171e3, body, position));
		ssb.append("  ");
		if (1 == body.getMsgType()) {
			// Type 1 bodies from noble or wealth users use the same orange-red that
			// getContentColor gives them; other users get a grey that depends on the skin.
			if (isNobleUser(body) || isWealthUser(body)) {
				ssb.append(tintContent(body.getContent(), 0xfff54e11, body, position));
			} else {
				if (SkinManager.getInstance().isCurrentSkinLoaded()) {
					ssb.append(tintContent(body.getContent(), 0x66ffffff, body, position));
				} else {
					ssb.append(tintContent(body.getContent(), 0xffb6bfce, body, position));
				}
			}
		} else if (4 == body.getMsgType()
				|| 9 == body.getMsgType()
				|| 8 == body.getMsgType()) { // 送礼
			if (SkinManager.getInstance().isCurrentSkinLoaded()) {
				ssb.append(tintContent("送给主播 ", 0xe6ffffff, body, position));
			} else {
				ssb.append(tintContent("送给主播 ", default_color, body, position));
			}
			// For example, content "Rose" with count 3 appends "Rose x3" in orange after the fixed
			// gift phrase.
			ssb.append(tintContent(body.getContent() + " x" + body.getCount(), 0xfffe9100, body, position));
		} else if (10 == body.getMsgType()) { // 骑着 {坐骑名称} 驾临
			ssb.append(tintContent("骑着 " + body.getMountName() + " 驾临", 0xff3cbccc, body, position));
		} else if (15 == body.getMsgType()) {
			ssb.append(tintContent(body.getContent(), 0xff3e2cbd, body, position));
		} else if (14 == body.getMsgType()) {
			// 通过赠送返奖礼物，获得{倍数}倍返奖{球钻数量}球钻
			if (SkinManager.getInstance().isCurrentSkinLoaded()) {
				ssb.append(tintContent("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", 0xe6ffffff, body, position));
			} else {
				ssb.append(tintContent("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", default_color, body, position));
			}
			// For example, a multiple of 2 and a QzNum of 50 read "...获得2倍返奖" followed by "50球钻"
			// in gold.
			ssb.append(tintContent(body.getQzNum() + "球钻", 0xffd8ad66, body, position));
		} else if (11 == body.getMsgType()) { // 多彩弹幕
			if (SkinManager.getInstance().isCurrentSkinLoaded()) {
				ssb.append(tintContent(body.getContent(), 0xe6ffffff, body, position));
			} else {
				ssb.append(tintContent(body.getContent(), default_color, body, position));
			}
			Drawable colorBarrage = imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl());
			// The bubble icon follows the text and is skipped until its URL is cached; loadImage
			// only requests it for type 11.
			ssb.append(createBubbleImageSpan(colorBarrage));
		} else if (0 == body.getMsgType()) {
			// Link messages are built as three parts: pre-link text, an underlined link span of
			// type 4, and suffix text. The pre and suffix parts use getContentColor.
			if ("1".equals(body.getIsLink())) {
				int color = getContentColor(body);
				ssb.append(tintContent(body.getPreLink(), color, body, position));

				if (TextUtils.isEmpty(body.getLink())) {
					// With no separate link, the link text comes from content with two characters
					// removed at each end. For example, a 7-character content keeps characters 2
					// to 4. Content shorter than four characters, or none, gives an empty link.
					String text = body.getContent() == null || body.getContent().length() < 4 ? "" : body.getContent().substring(2, body.getContent().length() - 2);
					SpannableString ss = tintLink(text, 0xff4171e3, body, position);
					ssb.append(ss);
				} else {
					SpannableString ss = tintLink(body.getLink(), 0xff4171e3, body, position);
					ssb.append(ss);
				}
				ssb.append(tintContent(body.getSufLink(), color, body, position));
			} else if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) { // 发送者 回复 接收者
				int color1 = Color.parseColor("#4171e3");
				Color.parseColor("#3aa02c");
				// This branch is taken when the message's nickname equals the logged-in user's
				// nickname; it also turns each "&nbsp;" in the body into a space.
				if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(body.getNickName())) {
					String linkNickName = "@" + body.getLinkNickName();
					String content = body.getContent().replaceAll("&nbsp;", " ");
					ssb.append(tintNickName(linkNickName, color1, body, position));
					// replace takes linkNickName as literal text. Characters such as '.' or '('
					// in a nickname are therefore matched as they are.
					ssb.append(tintContent(content.replace(linkNickName, ""), getContentColor(body), body, position));
				} else {
					String content = body.getContent();
					String linkNickName = body.getLinkNickName();
					String linkUserId = body.getLinkUserId();
					if (linkUserId != null && !linkUserId.isEmpty()) {
						ssb.append(tintNickName("@" + linkNickName, color1, body, position));
						ssb.append(" ");
						ssb.append(tintContent(content.replace("@" + linkNickName, ""), getContentColor(body), body, position));
					} else {
						ssb.append(tintContent(body.getContent(), getContentColor(body), body, position));
					}
				}
			} else {
				ssb.append(tintContent(body.getContent(), getContentColor(body), body, position));
			}
		} else if (17 == body.getMsgType()
				|| 18 == body.getMsgType()) { // 福袋
			// Lucky-bag bodies use a fixed gold, matching the bag icon that msgPrefix adds for
			// types 17 and 18.
			ssb.append(tintContent(body.getContent(), 0xffd8ad66, body, position));
		} else {
			// Types not listed above use the same link handling as type 0, but without the reply
			// branch.
			int color = getContentColor(body);

			if ("1".equals(body.getIsLink())) {
				ssb.append(tintContent(body.getPreLink(), color, body, position));
				if (TextUtils.isEmpty(body.getLink())) {
					String text = body.getContent() == null || body.getContent().length() < 4 ? "" : body.getContent().substring(2, body.getContent().length() - 2);
					SpannableString ss = tintLink(text, 0xff4171e3, body, position);
					ssb.append(ss);
				} else {
					SpannableString ss = tintLink(body.getLink(), 0xff4171e3, body, position);
					ssb.append(ss);
				}
				ssb.append(tintContent(body.getSufLink(), color, body, position));
			} else {
				ssb.append(tintContent(body.getContent(), color, body, position));
			}
		}
		ssb.append(half_space);
	}

	/**
	 * 整体文案描述的后缀
	 */
	private void msgSuffix(SpannableStringBuilder ssb, final ChatMsgBody body, final int position) {
		// Status 2 is a failed send; the comment on this line says a resend icon is shown.
		if (body.getStatus() == 2) { // 发送失败，显示重发图标
			// indexRoot marks where the icon starts, so the click span covers only the icon. If
			// the drawable was missing nothing was appended, and the length check skips the span.
			final int indexRoot = ssb.length();
			ssb.append(createMsgFailImageSpan());
			if (ssb.length() > indexRoot) {
				// Taps report type 2; the placeholder's paint is made transparent and not
				// underlined.
				ssb.setSpan(new ClickableSpan() {
					@Override
					public void onClick(@NonNull View widget) {
						if (chatClickListener != null) {
							chatClickListener.onChatClick(body, 2,
									position);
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
				}, indexRoot, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	/**
	 * 整体文案描述的 TextView 内容
	 */
	private void setItemViewContent(final TextView view, ChatMsgBody body, final int position) {
		// Type 13 uses its own builder with colored text only: no click spans, no resend suffix
		// and no padding adjustment.
		if (13 == body.getMsgType()) { // 财富等级更新
			view.setText(createWealthLevelChangeBuilder(body, imageLoader.getCachedDrawable(body.getWealthImgUrl())));
		} else {
			// Order matters: prefix badges, then body, then suffix, because msgSuffix measures the
			// builder's length to place its click span.
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			msgPrefix(ssb, body, position);
			msgContent(ssb, body, position);
			msgSuffix(ssb, body, position);
			view.setText(ssb);
			// Same post-layout padding rule as the notice path; it runs again on each rebuild
			// triggered by rxMainListener.
			view.post(new Runnable() {
				@Override
				public void run() {
					if (view.getLineCount() > 1) {
						view.setPadding(view.getPaddingLeft(),
								(int) AppUtils.getDimension2(R.dimen.dp_6), view.getPaddingRight(),
								(int) AppUtils.getDimension2(R.dimen.dp_8));
					} else {
						view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), 0);
					}
				}
			});
		}
	}

	/**
	 * 加载图片
	 */
	private void loadImage(TextView view, ChatMsgBody body, int position) {
		// The tag holds the Disposable of the previous load started for this view; it is disposed
		// so a recycled row does not keep an earlier message's load alive.
		Object tag = view.getTag();
		if (tag != null && tag instanceof Disposable) {
			imageLoader.disposeQuietly((Disposable) tag);
		}
		view.setTag(null);

		// Only URLs that are not yet cached are requested. The width and height pairs match the
		// 183*108 noted on createAnchorLevelImageSpan for the level badge.
		List<ChatImageLoader.ImageSpec> specs = new ArrayList<>();
		// anchorLevelUrl
		if (isAnchor(anchorUserId, body.getUserId()) && !TextUtils.isEmpty(anchorLevelUrl)
				&& imageLoader.getCachedDrawable(anchorLevelUrl) == null) {
			specs.add(new ChatImageLoader.ImageSpec(anchorLevelUrl, 183, 108));
		}
		// wealthImgUrl
		if (!TextUtils.isEmpty(body.getWealthImgUrl())
				&& imageLoader.getCachedDrawable(body.getWealthImgUrl()) == null) {
			specs.add(new ChatImageLoader.ImageSpec(body.getWealthImgUrl(), 282, 108));
		}
		// colorBarrageLogoUrl
		if (body.getMsgType() == 11 && !TextUtils.isEmpty(body.getColorBarrageLogoUrl())
				&& imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()) == null) {
			specs.add(new ChatImageLoader.ImageSpec(body.getColorBarrageLogoUrl(), 108, 108));
		}
		// When everything is already cached, no load starts and the tag stays null, so the next
		// bind has nothing to dispose.
		if (!specs.isEmpty()) {
			ChatImageLoader.LoadResult loadResult = new ChatImageLoader.LoadResult(view, body, position);
			// LoadResult carries the view, message and position, so the callback can rebuild
			// exactly this row.
			view.setTag(imageLoader.loadDrawables(specs, loadResult, rxMainListener));
		}
	}

	/**
	 * 图片加载完成后刷新消息内容
	 */
	private ResultConsumer<ChatImageLoader.LoadResult> rxMainListener = new ResultConsumer<ChatImageLoader.LoadResult>() {
		@Override
		public void accept(@NonNull ChatImageLoader.LoadResult loadResult) {
			if (loadResult != null) {
				TextView view = loadResult.view;
				if (view != null) {
					ChatMsgBody body = loadResult.message;
					if (body != null) {
						setItemViewContent(view, body, loadResult.index);
					}
				}
			}
		}
	};

	private SpannableStringBuilder createAnchorLevelImageSpan(Drawable anchorLevelDrawable) { // 原始大小183*108
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		if (anchorLevelDrawable != null) {
			// Height is dp_24 and width is 1.5 times that; for example, dp_24 of 24px gives a
			// 36x24 badge.
			anchorLevelDrawable.setBounds(0, 0, (int) (dp_24 * 1.5f), dp_24);
			ssb.append(SpanUtils.imageSpan(space, anchorLevelDrawable));
			ssb.append(" ");
		}
		return ssb;
	}

	/**
	 * 创建其他身份的相关头像
	 */
	private SpannableStringBuilder createIdentityImageSPan(int identity) {
		// Identities 1, 2 and 3 each map to a drawable. Any other value, including one that does
		// not parse to these, adds no badge. The width is twice the height: dp_16 of 16px gives
		// 32x16.
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		@DrawableRes int resId;
		if (identity == 2) {
			resId = R.drawable.z4y;
		} else if (identity == 3) {
			resId = R.drawable.z4g;
		} else if (identity == 1) {
			resId = R.drawable.z47;
		} else {
			resId = -1;
		}
		if (resId != -1) {
			Drawable identityDrawable = context.getResources().getDrawable(resId);

			if (identityDrawable != null) {
				identityDrawable.setBounds(0, 0, (int) (dp_16 * 2f), dp_16);
				ssb.append(SpanUtils.imageSpan(space, identityDrawable));
				ssb.append(" ");
			}
		}
		return ssb;
	}

	/**
	 * 创建业务身份相关头像
	 */
	private SpannableStringBuilder createBroadcastImageSpan(int msgType) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// Only type 15 gets this badge, which is dp_51 wide by dp_22 tall.
		if (msgType == 15) {
			Drawable broadcastDrawable = mContext.getResources().getDrawable(R.drawable.ztw);
			if (broadcastDrawable != null) {
				broadcastDrawable.setBounds(0, 0, dp_51, dp_22);
				ssb.append(SpanUtils.imageSpan(space, broadcastDrawable));
				ssb.append(" ");
			}
		}
		return ssb;
	}

	/**
	 * 创建贵族相关头像
	 */
	private SpannableStringBuilder createNobleImageSpan(final ChatMsgBody body, final int position) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		int nobleInt = ParseUtils.parseInt(body.getNobleLevel());
		// The click span is set before the trailing space is appended, so only the square icon
		// reports type 1 to chatClickListener.
		if (nobleInt > 0) {
			Drawable nobleDrawable = AppUtils.getDrawable(NobilityUtils.getNobleIconRes(nobleInt));
			if (nobleDrawable != null) {
				nobleDrawable.setBounds(0, 0, dp_22, dp_22);

				ssb.append(SpanUtils.imageSpan(space, nobleDrawable));
				ssb.setSpan(new ClickableSpan() {
					@Override
					public void onClick(@NonNull View widget) {
						if (chatClickListener != null) {
							chatClickListener.onChatClick(body, 1, position);
						}
					}

					@Override
					public void updateDrawState(@NonNull TextPaint ds) {
						if (ds != null) {
							ds.setColor(Color.TRANSPARENT); // 设置文字的颜色
							ds.setUnderlineText(false);//去掉下划线
						}
					}
				}, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ssb.append(" ");
			}
		}
		return ssb;
	}

	/**
	 * 创建财富相关头像
	 */
	private SpannableStringBuilder createWealthImageSpan(Drawable drawable) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		if (drawable != null) {
			// Width is 2.25 times dp_22, with dp_24 as the height; for example, 22px and 24px give
			// a 49x24 badge (49.5 truncated).
			drawable.setBounds(0, 0, (int) (dp_22 * 2.25f), dp_24);
			ssb.append(SpanUtils.imageSpan(space, drawable));
			ssb.append(" ");
		}
		return ssb;
	}

	/**
	 * 创建特定头像（多彩弹幕）
	 */
	private SpannableStringBuilder createBubbleImageSpan(Drawable drawable) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		if (drawable != null) {
			drawable.setBounds(0, 0, dp_16, dp_16);
			// The space comes before the icon because this span is appended after the body text.
			ssb.append(" ");
			ssb.append(SpanUtils.imageSpan(space, drawable));
		}
		return ssb;
	}

	private SpannableStringBuilder createLuckyPackageImageSpan(int msgType) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// Types 17 and 18 get a 20dp-square icon at the very front of the prefix.
		if ((msgType == 17) || (msgType == 18)) {
			Drawable broadcastDrawable = mContext.getResources().getDrawable(R.drawable.rq);
			if (broadcastDrawable != null) {
				broadcastDrawable.setBounds(0, 0, (int) AppUtils.getDimension2(R.dimen.dp_20), (int) AppUtils.getDimension2(R.dimen.dp_20));
				ssb.append(SpanUtils.imageSpan(space, broadcastDrawable));
				ssb.append(" ");
			}
		}
		return ssb;
	}

	private SpannableStringBuilder createMsgFailImageSpan() {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		Drawable resendDrawable = AppUtils.getDrawable(R.drawable.zt9);
		if (resendDrawable != null) {
			resendDrawable.setBounds(0, 0, dp_16, dp_16);
			// The leading space separates the resend icon from the body's trailing half space.
			ssb.append(" ");
			ssb.append(SpanUtils.imageSpan(space, resendDrawable));
		}
		return ssb;
	}

	/**
	 * 财富等级更新
	 */
	private SpannableStringBuilder createWealthLevelChangeBuilder(ChatMsgBody body, Drawable drawable) {
		// For example, nickname "A" with wealth level 5 reads as the wealth badge, then
		// "恭喜A财富等级晋升到5级", with the name in blue and "5级" in orange.
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(createWealthImageSpan(drawable));
		ssb.append("恭喜").append(SpanUtils.colorSpan(body.getNickName(), 0xff5383ff));
		ssb.append("财富等级晋升到").append(SpanUtils.colorSpan(body.getWealthLevel() + "级", 0xfffe9100));
		return ssb;
	}

	private void setItemViewBgColor(ViewGroup container, ChatMsgBody body) {
		// The first matching case sets the color; 0 means no background. Checks run in this order:
		// types 13 and 15, type 11, replies aimed at the current user, then noble or wealth
		// senders.
		int color = 0;
		if (13 == body.getMsgType()) { // 财富等级更新
			color = ColorUtils2.getColor(container.getContext(),
					R.color.skin_EFF8FF_0AFFFFFF);
		} else if (15 == body.getMsgType()) {
			color = ColorUtils2.getColor(container.getContext(),
					R.color.skin_EFF8FF_0AFFFFFF);
		} else if (11 == body.getMsgType()) { // 多彩弹幕
			if (SkinManager.getInstance().isCurrentSkinLoaded()) {
				color = ColorUtils2.getColor(container.getContext(),
						R.color.skin_EFF8FF_0AFFFFFF);
			} else {
				// Without a skin, type 11 uses the message's own bottom color; an empty or
				// unparseable value leaves the background at 0.
				String c = body.getColorBarrageBotColor();
				if (!TextUtils.isEmpty(c)) {
					try {
						color = Color.parseColor(c);
					} catch (Exception e) {
						e.printStackTrace();
						color = 0;
					}
				}
			}
		} else if (UserSession.getUserInfo() != null && (UserSession.getUserInfo().getUid() + "").equals(body.getLinkUserId())) {
			color = ColorUtils2.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
		} else if (isNobleUser(body) || (isWealthUser(body))) {
			color = ColorUtils2.getColor(container.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
		}
		container.setBackgroundColor(color);
		// Tinted rows get a 33dp minimum height and 2dp vertical margins, while plain rows get
		// 28dp and no margins; both cases are set, so recycled rows are always reset.
		if (color != 0) {
			container.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_33));
			setMargin(container, (int) AppUtils.getDimension2(R.dimen.dp_2));
		} else {
			container.setMinimumHeight((int) AppUtils.getDimension2(R.dimen.dp_28));
			setMargin(container, 0);
		}
	}

	private void setMargin(View view, int margin) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Margins change only when the view already has RecyclerView layout params; otherwise the
		// call does nothing.
		if (lp != null && lp instanceof RecyclerView.LayoutParams) {
			RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) lp;
			marginLayoutParams.topMargin = margin;
			marginLayoutParams.bottomMargin = margin;
			view.setLayoutParams(lp);
		}
	}

	private int getContentColor(ChatMsgBody body) {
		// Precedence: an explicit color wins unless it is empty or the #32343a default. A loaded
		// skin then overrides everything, and finally an empty color from a noble sender turns
		// orange-red again, even under a skin. For example, skin loaded with "#ff0000" gives
		// 0xe6ffffff, while skin loaded with no color and noble level 3 gives 0xfff54e11.
		int color = default_color;

		String c = body.getContentColor();
		if (TextUtils.isEmpty(c)
				|| "#32343a".equalsIgnoreCase(c)
				|| "#ff32343a".equalsIgnoreCase(c)) {
			if (isNobleUser(body) || (isWealthUser(body))) {
				color = 0xfff54e11;
			}
		} else {
			try {
				// A parse failure is caught and leaves color at default_color.
				color = Color.parseColor(c);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (SkinManager.getInstance().isCurrentSkinLoaded()) {
			color = 0xe6ffffff;
		}
		if (TextUtils.isEmpty(c)) {
			if (ParseUtils.parseInt(body.getNobleLevel()) > 0) {
				color = 0xfff54e11; // 未设置颜色的贵族用户使用贵族颜色
			}
		}
		return color;
	}

	private SpannableString tintColorWithClickSpan(String text, final int color,
			final ChatMsgBody body, final int position, final int type) {
		// Null text becomes an empty string, and empty text gets no span, so zero-length click
		// targets never appear in the builder.
		SpannableString ss = new SpannableString(ValueUtils.nonNullString(text));
		if (ss.length() > 0) {
			ss.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View widget) {
					if (chatClickListener != null) {
						chatClickListener.onChatClick(body, type, position);
					}
				}

				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					if (ds != null) {
						ds.setColor(color); // 设置文字的颜色
						ds.setUnderlineText(false);//去掉下划线
					}
				}
			}, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	private SpannableString tintLinkClickSpan(String text, final int color,
			final ChatMsgBody body, final int position, final int type) {
		// Same as tintColorWithClickSpan, except that the drawn text is underlined.
		SpannableString ss = new SpannableString(ValueUtils.nonNullString(text));
		if (ss.length() > 0) {
			ss.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View widget) {
					if (chatClickListener != null) {
						chatClickListener.onChatClick(body, type, position);
					}
				}

				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					if (ds != null) {
						ds.setColor(color); // 设置文字的颜色
						ds.setUnderlineText(true);//显示下划线
					}
				}
			}, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}
}
