package com.talvitia.sports.gsb1.widget.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.CommentBean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The rows of the comment sheet: a comment (type 1), a reply (type 2, indented) and the empty
 * row (type 4). The content (R.id.l82) and the like item (R.id.l8j) go to the item child click
 * listener with the row type as their view tag; "N replies" under a comment goes to the
 * EventClickListener, which opens that comment's replies.
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_REPLY = 2;
    private static final int TYPE_EMPTY = 4;

    private static final int ID_AVATAR = View.generateViewId();
    private static final int ID_NAME = View.generateViewId();
    private static final int ID_TIME = View.generateViewId();
    private static final int ID_LIKE_COUNT = View.generateViewId();
    private static final int ID_REPLIES = View.generateViewId();

    private EventClickListener eventClickListener;

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View row = viewType == TYPE_EMPTY ? emptyRow(context) : commentRow(context, viewType == TYPE_REPLY);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(row);
    }

    private View emptyRow(Context context) {
        TextView empty = new TextView(context);
        empty.setId(R.id.l82);
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, dp(context, 48), 0, dp(context, 48));
        empty.setText("暂无评论，快来抢沙发吧");
        return empty;
    }

    private View commentRow(Context context, boolean reply) {
        int pad = dp(context, 12);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(reply ? pad * 4 : pad, pad, pad, pad / 2);

        ImageView avatar = new ImageView(context);
        avatar.setId(ID_AVATAR);
        int size = dp(context, 32);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad / 2, 0, pad / 2, 0);
        TextView name = new TextView(context);
        name.setId(ID_NAME);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        body.addView(name);
        TextView content = new TextView(context);
        content.setId(R.id.l82);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setPadding(0, pad / 3, 0, pad / 3);
        body.addView(content);
        TextView time = new TextView(context);
        time.setId(ID_TIME);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        body.addView(time);
        TextView replies = new TextView(context);
        replies.setId(ID_REPLIES);
        replies.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        replies.setPadding(0, pad / 3, 0, 0);
        body.addView(replies);
        row.addView(body, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout like = new LinearLayout(context);
        like.setId(R.id.l8j);
        like.setOrientation(LinearLayout.HORIZONTAL);
        like.setGravity(Gravity.CENTER_VERTICAL);
        ImageView likeIcon = new ImageView(context);
        likeIcon.setImageResource(android.R.drawable.btn_star);
        like.addView(likeIcon, new LinearLayout.LayoutParams(dp(context, 18), dp(context, 18)));
        TextView likeCount = new TextView(context);
        likeCount.setId(ID_LIKE_COUNT);
        likeCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        like.addView(likeCount);
        row.addView(like);
        return row;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        int type = item.getItemType();
        if (type == TYPE_EMPTY) {
            helper.getView(R.id.l82).setTag(type);
            helper.addOnClickListener(R.id.l82);
            return;
        }
        if (!(item instanceof CommentBean.ListBean)) {
            return;
        }
        CommentBean.ListBean bean = (CommentBean.ListBean) item;
        ImageLoader.loadDefaultPlaceholder(mContext, bean.getHeadImgUrl(), (ImageView) helper.getView(ID_AVATAR));
        helper.setText(ID_NAME, bean.getNickName() == null ? "" : bean.getNickName());
        helper.setText(R.id.l82, bean.getContent() == null ? "" : bean.getContent());
        helper.setText(ID_TIME, bean.getCreatedDate() == null ? "" : bean.getCreatedDate());
        helper.setText(ID_LIKE_COUNT, bean.getLikeCount() > 0 ? String.valueOf(bean.getLikeCount()) : "");
        View like = helper.getView(R.id.l8j);
        like.setSelected(bean.isIsLike());
        like.setTag(type);
        helper.getView(R.id.l82).setTag(type);
        helper.addOnClickListener(R.id.l82);
        helper.addOnClickListener(R.id.l8j);

        TextView replies = helper.getView(ID_REPLIES);
        boolean showReplies = type == TYPE_COMMENT && bean.getSonNum() > 0 && !bean.isDiaplayAllReply();
        replies.setVisibility(showReplies ? View.VISIBLE : View.GONE);
        if (showReplies) {
            replies.setText(bean.getSonNum() + "条回复 >");
            replies.setOnClickListener(v -> {
                if (eventClickListener != null) {
                    eventClickListener.onEventClick(helper.getAdapterPosition() - getHeaderLayoutCount(), bean);
                }
            });
        } else {
            replies.setOnClickListener(null);
        }
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A tap on "N replies" under a comment.
     */
    public interface EventClickListener {
        void onEventClick(int position, CommentBean.ListBean commentBean);
    }
}
