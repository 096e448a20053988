package com.talvitia.sports.gsb1.ui.personal.adapter.community;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.view.CreateMomentActivity;

import java.util.List;

/**
 * The replies tab of a personal page: each reply with the post it answers, its time and likes.
 * The like item (R.id.l18) and, for community administrators, the ban item (R.id.fd) go to the
 * item child click listener; a tap on the row opens the post.
 */
public class PostReplyAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

    private static final int ID_CONTENT = View.generateViewId();
    private static final int ID_PARENT = View.generateViewId();
    private static final int ID_TIME = View.generateViewId();

    private final Activity activity;
    private boolean communityAdmin;

    public PostReplyAdapter(@Nullable List<CommunityPost> data, Activity activity) {
        super(0, data);
        this.activity = activity;
        setOnItemClickListener((adapter, view, position) -> {
            CommunityPost item = getItem(position);
            if (item == null) {
                return;
            }
            String postId = !TextUtils.isEmpty(item.getMainPostId()) ? item.getMainPostId() : item.getPostId();
            CreateMomentActivity.start(this.activity, postId);
        });
    }

    public void setCommunityAdmin(boolean communityAdmin) {
        this.communityAdmin = communityAdmin;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(text(context, ID_CONTENT, 15));
        TextView quoted = text(context, ID_PARENT, 13);
        quoted.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        quoted.setMaxLines(2);
        quoted.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(quoted);
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.addView(text(context, ID_TIME, 12), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView like = text(context, R.id.l18, 12);
        like.setPadding(pad, 0, pad, 0);
        bottom.addView(like);
        TextView more = text(context, R.id.fd, 12);
        more.setText("···");
        bottom.addView(more);
        row.addView(bottom);
        return createBaseViewHolder(row);
    }

    private static TextView text(Context context, int id, int sp) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        helper.setText(ID_CONTENT, item.getContent() == null ? "" : item.getContent());
        CommunityPost parent = item.getParent();
        TextView quoted = helper.getView(ID_PARENT);
        if (parent != null) {
            quoted.setVisibility(View.VISIBLE);
            quoted.setText("@" + (parent.getNickname() == null ? "" : parent.getNickname()) + "：" + (parent.getContent() == null ? "" : parent.getContent()));
        } else {
            quoted.setVisibility(View.GONE);
        }
        helper.setText(ID_TIME, item.getCreatedDate() == null ? "" : item.getCreatedDate());
        TextView like = helper.getView(R.id.l18);
        like.setText((item.isLike() ? "已赞 " : "赞 ") + item.getLikeCount());
        like.setSelected(item.isLike());
        helper.getView(R.id.fd).setVisibility(communityAdmin ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.l18, R.id.fd);
    }
}
