/*
 * Fills a full-screen feed row for one ObriBex: like, comment and share counters, an
 * owner-or-follow switch, avatar, nickname, follow state and title. The GestureDetector given to
 * setGestureDetector is copied into each row's MyRelativeLayout during convert. It therefore
 * reaches only rows bound after it is set.
 */
package com.talvitia.sports.micro_video.adapter;

import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.FollowLayout;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.micro_video.bean.ObriBex;
import com.talvitia.sports.micro_video.widget.MyRelativeLayout;

import java.util.List;

import app.binding.Navigator;
import app.community.util.CountFormatter;

/**
 * Binds one ObriBex per row of layout R.layout.og. Taps on the registered child views are
 * reported through BaseQuickAdapter's child-click listener.
 */
public class ObriBexAdapter extends BaseQuickAdapter<ObriBex, BaseViewHolder> {

    /**
     * Null until setGestureDetector is called, and rows bound before that receive null.
     */
    private GestureDetector gestureDetector;

    public ObriBexAdapter(@Nullable List<ObriBex> data) {
        super(R.layout.og, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObriBex item, int position) {
        MyRelativeLayout myRelativeLayout = helper.getView(R.id.lal);
        // BaseViewHolder.getView returns null when the row layout lacks the id, so the detector is
        // only set where that view exists.
        if (myRelativeLayout != null) {
            myRelativeLayout.setGestureDetector(gestureDetector);
        }

        ImageView img_selfu = helper.getView(R.id.k5);
        TextView t1 = helper.getView(R.id.le2);
        TextView t2 = helper.getView(R.id.zap);
        LinearLayout ll_follow =  helper.getView(R.id.z4g);
        TextView t3 = helper.getView(R.id.lab);
        //自己
        ImageView img_self = helper.getView(R.id.la1);
        //头像
        ImageView img_head = helper.getView(R.id.zmd);
        //用户名
        TextView tv_user_name = helper.getView(R.id.t1);
        //点击关注
        FollowLayout followLayout = helper.getView(R.id.llo);
        followLayout.setTextTheme(2);
        //描述
        TextView tv_describe = helper.getView(R.id.laq);

        DKVideoView dkVideoView = helper.getView(R.id.z2z);
        //视频封面、
        dkVideoView.getVideoBgView();

        img_selfu.setSelected(item.isLike());
        // The same rule holds for all three counters: a count string that parses above zero is
        // shown through CountFormatter, and anything else shows a fixed string resource instead of
        // a number.
        if (ParseUtils.parseInt(item.getLikeCount()) > 0) {
            t1.setText(CountFormatter.formatCount(item.getLikeCount()));
        } else {
            t1.setText(AppUtils.getString2(R.string.hx));
        }
        if (ParseUtils.parseInt(item.getCommentCount()) > 0) {
            t2.setText(CountFormatter.formatCount(item.getCommentCount()));
        } else {
            t2.setText(AppUtils.getString2(R.string.ky));
        }

        if (ParseUtils.parseInt(item.getSharesCount()) > 0) {
            t3.setText(CountFormatter.formatCount(item.getSharesCount()));
        } else {
            t3.setText(AppUtils.getString2(R.string.f2));
        }
        // Both visibilities are set on every bind because a recycled row still carries the
        // previous item's state; own posts show the self marker and hide the follow area, others
        // the reverse.
        if (Navigator.isCurrentUser(item.getUserId())) {
            img_self.setVisibility(View.VISIBLE);
            ll_follow.setVisibility(View.GONE);
        } else {
            ll_follow.setVisibility(View.VISIBLE);
            img_self.setVisibility(View.GONE);
        }

        // getUser substitutes an empty ObriBexUser when none was sent. A missing user then
        // binds as an empty URL, an empty nickname and not followed.
        ImageLoader.loadDefaultPlaceholder(mContext, item.getUser().getHeadImgUrl(), img_head);

        tv_user_name.setText(item.getUser().getNickname());

        followLayout.setSelected(item.getUser().isAttentionStatus());
        tv_describe.setText(item.getTitle());

        // Among the registered ids are the self marker, avatar, nickname, like icon and follow
        // layout bound above, plus ka and ks, which are not otherwise touched here.
        helper.addOnClickListener(R.id.ka, R.id.ks, R.id.la1, R.id.zmd, R.id.t1,R.id.k5,R.id.llo);

    }

    /**
     * Rows already bound keep the previous detector until they are bound again.
     */
    public  void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
