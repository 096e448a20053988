/*
 * Renders the user's message-category rows, each with an unread badge, title, summary text and a
 * type-specific icon, and routes taps to the matching screen. Each bind first attaches click
 * listeners to the whole row, the title and the right-hand area. It then sets which of those inner
 * views are clickable by type, which decides whether a tap is handled by the inner view or falls
 * through to the row. Taps navigate through ARouter or BaSpDeActivity, and most of them post the
 * message type on the KEY_USER_MESSAGE_READ LiveEventBus channel. Profile jumps only happen when
 * FeatureGate.isPrimaryEnabled() returns true.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UserMessageListBeen;
import com.talvitia.sports.user.ui.account.activity.BaSpDeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.gate.FeatureGate;

import java.util.List;
import java.util.Map;

public class UserMessageNewAdapter extends BaseQuickAdapter<UserMessageListBeen, BaseViewHolder> {
    /**
     * Used as the navigation context for every ARouter jump and BaSpDeActivity start in this
     * adapter.
     */
    private Context context;

    public UserMessageNewAdapter(Context context, @Nullable List<UserMessageListBeen> data) {
        super(R.layout.zcp, data);
        this.context = context;
    }

    /**
     * Attaches the row, title and right-area listeners; the separate sz8 listener in clickDianZan
     * is not attached here.
     */
    private void clickView(BaseViewHolder helper, UserMessageListBeen item) {
        clickItemView(helper, item);
        clickTitleView(helper, item);
        clickRightLinear(helper, item);
    }

    /**
     * Passing true makes the inner views non-clickable, so types 1, 3, 5 and 7 to 12 route every
     * tap to the row. Types 2, 4, 6 and unknown types let the title and right area handle their
     * own taps. Types 9 to 11 share one icon, and 1, 7, 8, 12 and unknown types use the default
     * one.
     */
    private void setClickEnableVisible(BaseViewHolder helper, UserMessageListBeen item) {
        switch (item.getType()) {
            case 1:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.l4e, R.drawable.zam);
                break;
            case 2:
                setItemEnable(helper, item, false);
                helper.setImageResource(R.id.l4e, R.drawable.zal);
                break;
            case 3:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.l4e, R.drawable.zaq);
                break;
            case 4:
                setItemEnable(helper, item, false);
                helper.setImageResource(R.id.l4e, R.drawable.zat);
                break;
            case 5:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.l4e, R.drawable.zab);
                break;
            case 6:
                setItemEnable(helper, item, false);
                helper.setImageResource(R.id.l4e, R.drawable.za1);
                break;
            case 7:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.l4e, R.drawable.zam);
                break;
            case 8:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.l4e, R.drawable.zam);
                break;
            case 9:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.l4e, R.drawable.zcj);
                break;
            case 10:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.l4e, R.drawable.zcj);
                break;
            case 11:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.l4e, R.drawable.zcj);
                break;
            case 12:
                setItemEnable(helper, item, true);
                helper.setImageResource(R.id.l4e, R.drawable.zam);
                break;
            default:
                setItemEnable(helper, item, false);
                helper.setImageResource(R.id.l4e, R.drawable.zam);
                break;
        }
    }

    /**
     * The flag is inverted: enable true means the row takes the tap, so the title, right area and
     * sz8 are set non-clickable and touches pass up to the row's listener.
     */
    private void setItemEnable(BaseViewHolder helper, UserMessageListBeen item, boolean enable) {
        helper.getView(R.id.sz1).setClickable(!enable);
        helper.getView(R.id.szm).setClickable(!enable);
        helper.getView(R.id.sz8).setClickable(!enable);
    }

    /**
     * Opens the content that a comment-type message points to, reading every key from the item's
     * map; a null map does nothing, and an unmatched type value falls out of the switch.
     */
    public void clickComment(UserMessageListBeen item) {
        Map<String, String> map = item.map;
        if (map == null) {
            return;
        }
        String type = map.get("type");

        // A missing "type" key leaves type null, and switching on a null String throws
        // NullPointerException, which the caller in clickRightLinear catches.
        switch (type) {
            case "1": {
                String newsType = item.map.get("newsType");
                String newsId = item.map.get("newsId");

                // Only newsType "1" or "0" navigates; any other value, including null, opens
                // nothing.
                if ("1".equals(newsType)) {
                    startInformation("/INFORMATION/InformationDetailActivity", newsId);
                } else if ("0".equals(newsType)) {
                    startInformation("/INFORMATION/CompMatchHonorActivity", newsId);
                }
                break;
            }
            case "2": {
                String mainPostId = item.map.get("mainPostId");

                // Opens the post given by mainPostId, with isToFirst set to true.
                ARouter.getInstance()
                        .build("/INFORMATION/CreateMomentActivity")
                        .withString("topicId", mainPostId)
                        .withBoolean("isToFirst", true)
                        .navigation(context);
                break;
            }
            case "3": {
                // Integer.valueOf throws for a missing or non-numeric id, and the catch then only
                // logs it, so no screen opens.
                try {
                    String mainCommentId = item.map.get("mainCommentId");
                    String commentId = item.map.get("commentId");
                    String newsId = item.map.get("newsId");
                    String newsType = item.map.get("newsType");

                    ARouter.getInstance().build("/INFORMATION/EventDetailActivity")
                            .withInt("MAIN_COMMENT_ID", Integer.valueOf(commentId))
                            .withInt("COMMENT_ID", Integer.valueOf(mainCommentId))
                            .withInt("COMMENT_TYPE", 1)
                            .withString("NEWS_ID", newsId)
                            .withString("COMMENT_NEWS_TYPE", newsType)
                            .navigation(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "4": {
                String mainPostId = item.map.get("mainPostId");
                String postId = item.map.get("postId");
                // This is the same "type" entry the switch matched, so TOPIC_TYPE is always 4
                // here.
                String typeValue = item.map.get("type");
                // As in case "3", a missing or non-numeric id throws before navigation and is only
                // logged.
                try {
                    ARouter.getInstance().build("/INFORMATION/SettingsActivity")
                            .withInt("MAIN_TOPIC_ID", Integer.valueOf(postId))
                            .withInt("TOPIC_ID", Integer.valueOf(mainPostId))
                            .withInt("TOPIC_TYPE", Integer.valueOf(typeValue))
                            .navigation(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Every information jump passes the news id with the same fixed NEWS_TYPE true and IS_REVIEW
     * "2" extras.
     */
    protected void startInformation(String activity, String newsId) {
        ARouter.getInstance().build(activity).withString("NEWS_ID", newsId).withBoolean("NEWS_TYPE", true).withString("IS_REVIEW", "2").navigation(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageListBeen item, int pos) {

        // A zero or negative unread count hides the badge; any positive count shows the text from
        // getUnReadNumText.
        if (item.getUnreadCount() <= 0) {
            helper.getView(R.id.szt).setVisibility(View.GONE);
        } else {
            ((TextView) helper.getView(R.id.szt)).setText(item.getUnReadNumText());
            helper.getView(R.id.szt).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.sz1, item.getTitle());
        helper.setText(R.id.szq, item.getDifferText());
        helper.setText(R.id.szp, item.getContent());

        clickView(helper, item);

        // Must run after clickView: View.setOnClickListener makes a view clickable again, which
        // would undo the clickability chosen here by type.
        setClickEnableVisible(helper, item);
    }

    private void clickItemView(BaseViewHolder helper, UserMessageListBeen item) {
        // Types 1, 2, 3, 5, 9, 10, 11 and 12 open BaSpDeActivity with the title, type and sender
        // id, and types 7 and 8 open the channel list; each of these posts the type as read.
        helper.itemView.setOnClickListener(v -> {

            switch (item.getType()) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 12:
                    BaSpDeActivity.startActivity(context, item.getTitle(), item.getType(), item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 7:
                    ARouter.getInstance().build("/INFORMATION/ChannelListActivity").navigation(context);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 8:
                    ARouter.getInstance().build("/INFORMATION/ChannelListActivity").navigation(context);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 9:
                case 10:
                case 11:
                    BaSpDeActivity.startActivity(context, item.getTitle(), item.getType(), item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                default:
                    // Types 4, 6 and unknown ones get no action: the first tap just clears this
                    // listener until the row is bound again.
                    helper.itemView.setOnClickListener(null);
                    break;
            }
        });
    }

    /**
     * Only type 2 reacts, opening BaSpDeActivity with a fixed title string and posting type 2 as
     * read.
     */
    public void clickDianZan(BaseViewHolder helper, UserMessageListBeen item) {
        helper.getView(R.id.sz8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.getType() == 2) {
                    BaSpDeActivity.startActivity(context, "点赞列表", item.getType(), item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                }
            }
        });
    }

    /**
     * Handles taps on the right-hand area, which is only clickable for types 2, 4, 6 and unknown
     * types. Type 2 opens the same list as clickDianZan, type 4 opens the commented content, and
     * other types do nothing.
     */
    public void clickRightLinear(BaseViewHolder helper, UserMessageListBeen item) {
        helper.getView(R.id.szm).setOnClickListener(v -> {
            switch (item.getType()) {
                case 2: // 点赞
                    BaSpDeActivity.startActivity(context, "点赞列表", item.getType(), item.senderUserId);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
                case 4: //评论
                    // Exceptions from clickComment, such as one from a missing "type" key, are
                    // logged, and the read event is still posted.
                    try {
                        clickComment(item);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;

                case 6:
                    // Type 6 opens the profile only when isPrimaryEnabled() is true. Otherwise it
                    // returns without posting the read event.
                    if (!FeatureGate.isPrimaryEnabled()) return;

                    ARouter.getInstance().build("/USER/MatFActivity")
                            .withString("userId", String.valueOf(item.senderUserId))
                            .withInt("type", 0)
                            .navigation(context);
                    LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
                    break;
            }
        });
    }

    /**
     * Opens the sender's profile from the title for types 2, 4 and 6; unlike the other handlers,
     * it posts no read event, and other types do nothing.
     */
    public void clickTitleView(BaseViewHolder helper, UserMessageListBeen item) {
        helper.getView(R.id.sz1).setOnClickListener(v -> {
            switch (item.getType()) {
                case 2:
                case 4:
                case 6:
                    if (!FeatureGate.isPrimaryEnabled()) return;

                    ARouter.getInstance().build("/USER/MatFActivity")
                            .withString("userId", String.valueOf(item.senderUserId))
                            .withInt("type", 0)
                            .navigation(context);
                    break;
            }
        });
    }
}
