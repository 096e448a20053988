/*
 * Feeds gift, noble, lucky-package, envelope and wealth-level notices into a GiftAnimationManager,
 * which is attached to a layout container when the controller is built. Each show method ignores
 * null and hands the gift to one of five enqueue methods on that manager. Several show methods
 * share a queue: showNobleMarquee and four others all use enqueueBigGift. The nested GiftConverter
 * turns chat, broadcast and other messages into new Gift objects. It copies sender and anchor
 * details and sets display flags such as big marquee, banner, launch and forward.
 */
package com.talvitia.sports.base.manager;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.talvitia.sports.anchor.LiveBroadcastMsg;
import com.talvitia.sports.anchor.LiveGiftFeedback;
import com.talvitia.sports.anchor.LiveWealthLevel;
import com.talvitia.sports.anchor.LuckyPkgMsg;
import com.talvitia.sports.anchor.VipBigGiftGlobalMarquee;
import com.talvitia.sports.anchor.VipOpenEmperor;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.utils.ImageUrlUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;

/**
 * 礼物跑马灯控制器
 */
public class GiftMarqueeController {

    /**
     * Created with the controller and never replaced, so every show call and release reach the
     * same manager.
     */
    private GiftAnimationManager marquee = new GiftAnimationManager();

    /**
     * Attaches the manager immediately, passing the three margins through unchanged.
     */
    public GiftMarqueeController(RelativeLayout container, int giftMarginLeft, int giftMarginTop, int giftMarginRight) {
        marquee.attachToContainer(container, giftMarginLeft, giftMarginTop, giftMarginRight);
    }

    /**
     * Changes the caller's Gift before queueing it: big marquee and noble-for-marquee are turned
     * on, banner and launch off. The same object keeps these flags if it is used again later.
     */
    public void showNobleMarquee(Gift gift) {
        if (null == gift) {
            return;
        }
        gift.setOpenBigBanner(false);
        gift.setOpenBigLaunch(false);
        gift.setOpenBigMarquee(true);
        gift.setOpenNobleForMarquee(true);
        marquee.enqueueBigGift(gift);
    }

    /**
     * Passes straight through to the manager's visibility setting; nothing queued is cleared here.
     */
    public void setMarqueeEnabled(boolean enable) {
        marquee.setVisible(enable);
    }

    public void release() {
        marquee.release();
    }


    /**
     * The only method that uses the manager's speaker queue.
     */
    public void showBanner(Gift gift) {
        if (null == gift) {
            return;
        }
        marquee.enqueueSpeaker(gift);
    }

    /**
     * Uses the reward queue, as showLaunchEffect does; both pass the gift on unchanged.
     */
    public void showLaunch(Gift gift) {
        if (null == gift) {
            return;
        }
        marquee.enqueueReward(gift);
    }

    /**
     * The only method that uses enqueueMarqueeGift.
     */
    public void showEnvelope(Gift gift) {
        if (null == gift) {
            return;
        }
        marquee.enqueueMarqueeGift(gift);
    }

    /**
     * The only method that uses enqueueGift.
     */
    public void showFullScreen(Gift gift) {
        if (null == gift) {
            return;
        }
        marquee.enqueueGift(gift);
    }

    /**
     * showGiftMarquee, showPackageMarquee, showLuckyMarquee and showWealthMarquee have the same
     * body. Each drops null and queues the gift on enqueueBigGift without touching its flags,
     * unlike showNobleMarquee.
     */
    public void showGiftMarquee(Gift gift) {
        if (null == gift) {
            return;
        }
        marquee.enqueueBigGift(gift);
    }

    public void showPackageMarquee(Gift gift) {
        if (null == gift) {
            return;
        }
        marquee.enqueueBigGift(gift);
    }

    public void showLuckyMarquee(Gift gift) {
        if (null == gift) {
            return;
        }
        marquee.enqueueBigGift(gift);
    }

    public void showWealthMarquee(Gift gift) {
        if (null == gift) {
            return;
        }
        marquee.enqueueBigGift(gift);
    }

    public void showLaunchEffect(Gift gift) {
        if (null == gift) {
            return;
        }
        marquee.enqueueReward(gift);
    }

    /**
     * Static factories that each build a new Gift from one kind of message. Every factory except
     * createNobleNotice and fromEmperor returns null when its source is null. Fields a factory
     * does not set keep whatever a new Gift holds.
     */
    public static class GiftConverter {

        /**
         * Copies sender name, avatar, content, animation URL and wealth image from the chat body
         * and takes the anchor id from the caller. The noble level string is parsed with
         * ParseUtils.parseInt, and no display flags are set.
         */
        public static Gift fromChatMsg(ChatMsgBody body, String anchorId) {
            if (null != body) {
                Gift gift = new Gift();
                gift.setAnimationUrl(body.getAnimationUrl());
                gift.setAnchorId(anchorId);
                gift.setSenderHeaderUrl(body.getHeadUrl());
                gift.setContentStr(body.getContent());
                gift.setSenderName(body.getNickName());
                gift.setWealthImgUrl(body.getWealthImgUrl());
                gift.setNobleLevel(ParseUtils.parseInt(body.getNobleLevel()));

                return gift;
            }
            return null;
        }

        /**
         * Every field comes from the broadcast message itself, including the anchor id.
         */
        public static Gift fromBroadcastMsg(LiveBroadcastMsg broadcastMsg) {
            if (null != broadcastMsg) {
                Gift gift = new Gift();
                gift.setSenderHeaderUrl(broadcastMsg.getHeadUrl());
                gift.setSenderId(broadcastMsg.getUserId());
                gift.setAnimationUrl(broadcastMsg.getAnimationUrl());
                gift.setContentStr(broadcastMsg.getInfo());
                gift.setAnchorId(broadcastMsg.getAnchorId());
                gift.setWealthImgUrl(broadcastMsg.getWealthImgUrl());
                gift.setNobleLevel(ParseUtils.parseInt(broadcastMsg.getUserNobility()));
                gift.setSenderName(broadcastMsg.getUserName());
                // Forwarding is allowed only when the message names an anchor: a null or empty
                // anchor id gives false, and "123" gives true.
                if (TextUtils.isEmpty(broadcastMsg.getAnchorId())) {
                    gift.setEnableForward(false);
                } else {
                    gift.setEnableForward(true);
                }
                return gift;
            }
            return null;
        }

        /**
         * Copies getQzNum into num along with the multiple. levelUpStatus false marks a plain
         * gift, while the wealth-level factories set it true.
         */
        public static Gift fromGiftMsg(ChatMsgBody body, String anchorId) {
            if (null != body) {
                Gift gift = new Gift();
                gift.setSenderName(body.getNickName());
                gift.setSenderId(body.getUserId());
                gift.setSenderHeaderUrl(body.getHeadUrl());
                gift.setAnchorId(anchorId);
                gift.setNum(body.getQzNum());
                gift.setMultiple(body.getMultiple());
                gift.setLevelUpStatus(false);

                return gift;
            }
            return null;
        }

        /**
         * Sets the same fields as fromGiftMsg, but reads them from a feedback message that carries
         * its own anchor id, and turns forwarding on.
         */
        public static Gift fromGiftFeedback(LiveGiftFeedback liveGiftFeedback) {
            if (null != liveGiftFeedback) {
                Gift gift = new Gift();
                gift.setSenderHeaderUrl(liveGiftFeedback.getHeadUrl());
                gift.setSenderName(liveGiftFeedback.getUserName());
                gift.setSenderId(liveGiftFeedback.getUserId());
                gift.setAnchorId(liveGiftFeedback.getAnchorId());
                gift.setNum(liveGiftFeedback.getQzNum());
                gift.setMultiple(liveGiftFeedback.getMultiple());
                gift.setLevelUpStatus(false);
                gift.setEnableForward(true);

                return gift;
            }
            return null;
        }

        /**
         * Merges two sources: sender and noble level come from the chat body, and name, id, type,
         * article id, package flag and big animation come from the gift definition.
         * ImageUrlUtils.chooseImageUrl picks the animation URL from the gift's animation URL and
         * image URL. The chat body's count string is parsed into cbCount, and the gift passed in
         * is not modified.
         */
        public static Gift fromBackpackGift(ChatMsgBody chatMsgBody, Gift gift) {
            if (null != chatMsgBody && null != gift) {
                Gift newGift = new Gift();
                newGift.setNobleLevel(ParseUtils.parseInt(chatMsgBody.getNobleLevel()));
                newGift.setSenderId(chatMsgBody.getUserId());
                newGift.setSenderName(chatMsgBody.getNickName());
                newGift.setSenderHeaderUrl(chatMsgBody.getHeadUrl());

                newGift.setBigAnimationUrl(gift.getBigAnimationUrl());
                newGift.setAnimationUrl(ImageUrlUtils.chooseImageUrl(gift.getAnimationUrl(), gift.getImgUrl()));
                newGift.setName(gift.getName());
                newGift.setId(gift.getId());
                newGift.setType(gift.getType());

                newGift.setCbCount(ParseUtils.parseInt(chatMsgBody.getCount()));

                newGift.setArticleId(gift.getArticleId());
                newGift.setPackageGIft(gift.isPackageGIft());

                return newGift;
            }

            return null;
        }

        /**
         * Builds a mount notice with noble level, mount name and URL, and sender id and name; no
         * avatar or anchor is set.
         */
        public static Gift fromMount(ChatMsgBody msgBody) {
            if (null != msgBody) {
                Gift newGift = new Gift();
                newGift.setNobleLevel(ParseUtils.parseInt(msgBody.getNobleLevel()));
                newGift.setMountName(msgBody.getMountName());
                newGift.setMountUrl(msgBody.getMountUrl());
                newGift.setSenderId(msgBody.getUserId());
                newGift.setSenderName(msgBody.getNickName());
                return newGift;
            }
            return null;
        }

        /**
         * Has no null checks, so it always returns a Gift, even for null names.
         */
        public static Gift createNobleNotice(String anchorName, String senderName, int level) {
            Gift gift = new Gift();
            gift.setSenderName(senderName);
            gift.setReceiverName(anchorName);
            gift.setNobleLevel(level);
            return gift;
        }

        /**
         * Returns a blank Gift rather than null when emperor is null. The noble level is fixed at
         * 5 for every emperor notice, and forwarding is on.
         */
        public static Gift fromEmperor(VipOpenEmperor emperor) {
            Gift newGift = new Gift();
            if (null != emperor) {
                String anchorName = emperor.getAnchorName();
                String userName = emperor.getUserName();
                newGift = new Gift();
                newGift.setSenderName(userName);
                newGift.setReceiverName(anchorName);
                newGift.setAnchorId(emperor.getAnchorId());
                newGift.setNobleLevel(5);
                newGift.setEnableForward(true);
            }
            return newGift;
        }

        /**
         * Does the same merge as fromBackpackGift, adds the receiver name, and turns big marquee,
         * banner and launch all on.
         */
        public static Gift fromBackpackGiftWithReceiver(ChatMsgBody chatMsgBody, Gift gift, String receiverName) {
            if (null != chatMsgBody && null != gift) {
                Gift newGift = new Gift();
                newGift.setNobleLevel(ParseUtils.parseInt(chatMsgBody.getNobleLevel()));
                newGift.setSenderId(chatMsgBody.getUserId());
                newGift.setSenderName(chatMsgBody.getNickName());
                newGift.setSenderHeaderUrl(chatMsgBody.getHeadUrl());

                newGift.setBigAnimationUrl(gift.getBigAnimationUrl());
                newGift.setAnimationUrl(ImageUrlUtils.chooseImageUrl(gift.getAnimationUrl(), gift.getImgUrl()));
                newGift.setName(gift.getName());
                newGift.setId(gift.getId());
                newGift.setType(gift.getType());

                newGift.setCbCount(ParseUtils.parseInt(chatMsgBody.getCount()));

                newGift.setArticleId(gift.getArticleId());
                newGift.setPackageGIft(gift.isPackageGIft());

                newGift.setReceiverName(receiverName);

                newGift.setOpenBigMarquee(true);
                newGift.setOpenBigBanner(true);
                newGift.setOpenBigLaunch(true);

                return newGift;
            }

            return null;

        }

        /**
         * Builds a global big-gift notice in which sender, receiver, anchor and gift all come from
         * the message. The animation URL is chosen from the gift URL and the cover URL, and only
         * big marquee and forwarding are on.
         */
        public static Gift fromGlobalMarquee(VipBigGiftGlobalMarquee vipBigGiftGlobalMarquee) {
            if (null != vipBigGiftGlobalMarquee) {
                Gift newGift = new Gift();
                newGift.setNobleLevel(ParseUtils.parseInt(vipBigGiftGlobalMarquee.getUserNobility()));
                newGift.setSenderId(vipBigGiftGlobalMarquee.getUserId());
                newGift.setSenderName(vipBigGiftGlobalMarquee.getUserName());
                newGift.setReceiverName(vipBigGiftGlobalMarquee.getAnchorName());
                newGift.setSenderHeaderUrl(vipBigGiftGlobalMarquee.getHeadUrl());

                newGift.setBigAnimationUrl(vipBigGiftGlobalMarquee.getBigAnimationUrl());
                newGift.setAnimationUrl(ImageUrlUtils.chooseImageUrl(vipBigGiftGlobalMarquee.getGiftUrl(), vipBigGiftGlobalMarquee.getCoverUrl()));
                newGift.setAnchorId(vipBigGiftGlobalMarquee.getAnchorId());

                newGift.setName(vipBigGiftGlobalMarquee.getGiftName());

                newGift.setOpenBigMarquee(true);
                newGift.setOpenBigBanner(false);
                newGift.setOpenBigLaunch(false);
                newGift.setEnableForward(true);
                newGift.setOpenNobleForMarquee(false);


                return newGift;
            }

            return null;


        }

        /**
         * Builds a lucky-package notice from a local chat body. The amount comes from getQz
         * through centsToYuanSimple, and the anchor details come from the arguments.
         * luckyPkgStatus 2 separates it from the envelope factories, which use 1. Forwarding is
         * off here but on in fromLuckyPkgMsg, and openBigMarquee keeps its default.
         */
        public static Gift fromLuckyPkg(ChatMsgBody chatMsgBody, String id, String anchorName, String anchorLevelUrl, boolean isAnchor) {
            Gift gift;
            if (null != chatMsgBody) {
                gift = new Gift();
                gift.setSenderName(chatMsgBody.getNickName());
                gift.setSenderId(chatMsgBody.getUserId());
                gift.setAnchorId(id);
                gift.setAnchorName(anchorName);
                gift.setNum(StringFormatUtils.centsToYuanSimple(chatMsgBody.getQz()));
                gift.setAnchorLevelUrl(anchorLevelUrl);
                gift.setNobleLevel(ParseUtils.parseInt(chatMsgBody.getNobleLevel()));
                gift.setWealthImgUrl(chatMsgBody.getWealthImgUrl());
                gift.setAnchor(isAnchor);
                gift.setOpenBigBanner(false);
                gift.setOpenBigLaunch(false);
                gift.setOpenNobleForMarquee(false);
                gift.setLuckyPkg(true);
                gift.setLuckyPkgStatus(2);
                gift.setEnableForward(false);

                return gift;
            }
            return null;
        }

        /**
         * Message-based counterpart of fromLuckyPkg: anchor id, level image and noble level come
         * from the message. The anchor name and anchor flag are not set, and all four display
         * flags are set to false.
         */
        public static Gift fromLuckyPkgMsg(LuckyPkgMsg luckyPkgMsg) {
            if (null != luckyPkgMsg) {
                Gift gift = new Gift();
                gift.setSenderName(luckyPkgMsg.getUserName());
                gift.setSenderId(luckyPkgMsg.getUserId());
                gift.setAnchorId(luckyPkgMsg.getAnchorId());
                gift.setNum(StringFormatUtils.centsToYuanSimple(luckyPkgMsg.getQz()));
                // Reads the level image URL through getLevelImg(), so the message must carry a
                // level image object.
                gift.setAnchorLevelUrl(luckyPkgMsg.getLevelImg().getImg());
                gift.setNobleLevel(ParseUtils.parseInt(luckyPkgMsg.getUserNobility()));
                gift.setWealthImgUrl(luckyPkgMsg.getWealthImgUrl());
                gift.setOpenBigMarquee(false);
                gift.setOpenBigBanner(false);
                gift.setOpenBigLaunch(false);
                gift.setOpenNobleForMarquee(false);
                gift.setLuckyPkg(true);
                gift.setLuckyPkgStatus(2);
                gift.setEnableForward(true);

                return gift;
            }
            return null;
        }

        // 添加红包 资源
        public static Gift fromEnvelope(ChatMsgBody data, String anchorId, String anchorName, String anchorLevelUrl, boolean isAnchor) {
            // Works like fromLuckyPkg but also parses the envelope type and sets luckyPkgStatus to
            // 1; forwarding is off.
            Gift gift;
            if (null != data) {
                gift = new Gift();
                gift.setSenderName(data.getNickName());
                gift.setSenderId(data.getUserId());
                gift.setAnchorId(anchorId);
                gift.setAnchorName(anchorName);
                gift.setNum(StringFormatUtils.centsToYuanSimple(data.getQz()));
                gift.setAnchorLevelUrl(anchorLevelUrl);
                gift.setEnvelopeType(ParseUtils.parseInt(data.getEnvelopeType()));
                gift.setNobleLevel(ParseUtils.parseInt(data.getNobleLevel()));
                gift.setWealthImgUrl(data.getWealthImgUrl());
                gift.setAnchor(isAnchor);
                gift.setOpenBigBanner(false);
                gift.setOpenBigLaunch(false);
                gift.setOpenNobleForMarquee(false);
                gift.setLuckyPkg(true);
                gift.setLuckyPkgStatus(1);
                gift.setEnableForward(false);

                return gift;
            }
            return null;
        }

        /**
         * Message-based counterpart of fromEnvelope: anchor name, level image and envelope type
         * all come from the message, and forwarding is on.
         */
        public static Gift fromEnvelopeMsg(LuckyPkgMsg data) {
            if (null != data) {
                Gift gift;
                gift = new Gift();
                gift.setSenderName(data.getUserName());
                gift.setSenderId(data.getUserId());
                gift.setAnchorId(data.getAnchorId());
                gift.setAnchorName(data.getAnchorName());
                gift.setNum(StringFormatUtils.centsToYuanSimple(data.getQz()));
                gift.setAnchorLevelUrl(data.getLevelImg().getImg());
                gift.setEnvelopeType(ParseUtils.parseInt(data.getEnvelopeType()));
                gift.setNobleLevel(ParseUtils.parseInt(data.getUserNobility()));
                gift.setWealthImgUrl(data.getWealthImgUrl());
                // The anchor flag is true only when the message's string is exactly "true";
                // "TRUE", "1" or null all give false.
                gift.setAnchor(String.valueOf(true).equals(data.getIsAnchor()));
                gift.setOpenBigMarquee(false);
                gift.setOpenBigBanner(false);
                gift.setOpenBigLaunch(false);
                gift.setOpenNobleForMarquee(false);
                gift.setLuckyPkg(true);
                gift.setLuckyPkgStatus(1);
                gift.setEnableForward(true);

                return gift;
            }
            return null;
        }


        /**
         * Builds a wealth level-up notice: num holds the wealth level rather than a gift count,
         * and levelUpStatus true marks the level-up case.
         */
        public static Gift fromWealthLevel(ChatMsgBody chatMsgBody, String anchorId) {
            Gift gift;
            if (null != chatMsgBody) {
                gift = new Gift();
                gift.setSenderName(chatMsgBody.getNickName());
                gift.setSenderId(chatMsgBody.getUserId());
                gift.setSenderHeaderUrl(chatMsgBody.getHeadUrl());
                gift.setAnchorId(anchorId);
                gift.setNum(chatMsgBody.getWealthLevel());
                gift.setWealthImgUrl(chatMsgBody.getWealthImgUrl());
                gift.setLevelUpStatus(true);

                return gift;
            }
            return null;
        }

        /**
         * Message-based counterpart of fromWealthLevel: the anchor id comes from the message and
         * forwarding is on.
         */
        public static Gift fromWealthLevelMsg(LiveWealthLevel liveWealthLevel) {
            if (null != liveWealthLevel) {
                Gift gift = new Gift();
                gift.setSenderHeaderUrl(liveWealthLevel.getHeadUrl());
                gift.setSenderName(liveWealthLevel.getUserName());
                gift.setSenderId(liveWealthLevel.getUserId());
                gift.setNum(liveWealthLevel.getWealthLevel());
                gift.setWealthImgUrl(liveWealthLevel.getWealthImgUrl());
                gift.setAnchorId(liveWealthLevel.getAnchorId());
                gift.setLevelUpStatus(true);
                gift.setEnableForward(true);

                return gift;
            }

            return null;
        }

    }

}
