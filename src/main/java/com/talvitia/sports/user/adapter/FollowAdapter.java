/*
 * Binds Follow rows into a layout id chosen by the caller, finding each view by id, so that layout
 * must contain every id used here. It shows the avatar, anchor and author badges, nickname, a
 * follow button theme for the follow state, and a fans and posts summary. The follow button is
 * hidden on the signed-in user's own row, and the divider is hidden under the last row.
 */
package com.talvitia.sports.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.FollowLayout;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.Follow;

public class FollowAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {

    /**
     * No data is passed here; rows are supplied later through the base adapter.
     */
    public FollowAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Follow item, int position) {
        ImageView imgIcon = helper.itemView.findViewById(R.id.l4e);
        ImageView imgLevelIcon1 = helper.itemView.findViewById(R.id.rn);
        ImageView imgLevelIcon2 = helper.itemView.findViewById(R.id.llr);
        TextView txvTitle = helper.itemView.findViewById(R.id.zm0);
        TextView txvSignal = helper.itemView.findViewById(R.id.s9v);
        FollowLayout bttnFollow = helper.itemView.findViewById(R.id.t8);
        bttnFollow.setTextTheme(1);
        View bottomLine = helper.itemView.findViewById(R.id.d);

        ImageLoader.loadSizedDefault(mContext, item.getHeadImgUrl(), imgIcon,
                (int) AppUtils.getDimension2(R.dimen.dp_50), (int) AppUtils.getDimension2(R.dimen.dp_50));
        if (item.getIsAnchor()) {
            imgLevelIcon1.setVisibility(View.VISIBLE);
        } else {
            imgLevelIcon1.setVisibility(View.GONE);
        }
        if (item.getIsAuthor()) {
            imgLevelIcon2.setVisibility(View.VISIBLE);
        } else {
            imgLevelIcon2.setVisibility(View.GONE);
        }

        txvTitle.setText(item.getNickname());

        // Theme 3 means mutual and followed, 2 means followed only and 1 means not followed; a
        // mutual flag without attention falls back to 1.
        if (item.isMutualConcern() && item.getIsAttention()) {
            bttnFollow.applyTheme(3);
        } else {
            bttnFollow.applyTheme(item.getIsAttention() ? 2 : 1);
        }

        txvSignal.setText(AppUtils.getString2(R.string.zjy) + item.getFansCount() + AppUtils.getString2(R.string.zjv) + item.getPostCount());
        helper.addOnClickListener(R.id.t8);
        // The id is joined with "" into text, so isSelf compares decimal strings.
        bttnFollow.setVisibility(isSelf(item.getUserId() + "") ? View.GONE : View.VISIBLE);
        // INVISIBLE keeps the divider's space on the last row, position size-1, while hiding the
        // line.
        bottomLine.setVisibility((getData().size() - 1 == position) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Returns false for an empty id or when no uid is signed in (0); otherwise uid 1024 matches
     * only "1024".
     */
    private boolean isSelf(String id) {
        if (TextUtils.isEmpty(id)) return false;
        long lid = UserSession.getUid2();
        if (lid == 0) return false;
        return String.valueOf(lid).equals(id);
    }
}
