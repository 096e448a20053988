/*
 * Binds each author entry to a row showing the nickname, three counters, an avatar loaded with a
 * placeholder, and a follow toggle. Each counter is shown after its own label. The follow toggle's
 * selected state mirrors the item's attention flag. Taps on the follow view, avatar and nickname
 * all go to the adapter's child-click listener, so the hosting screen decides what following or
 * opening a profile does.
 */
package com.talvitia.sports.gsb1.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.bean.AuthorBeanList;

import java.util.List;

public class AllAuthorAdapter extends BaseQuickAdapter<AuthorBeanList.ListBean, BaseViewHolder> {

    /**
     * Kept only for the image loader call in convert.
     */
    private Context mContext;

    public AllAuthorAdapter(Context context, @Nullable List<AuthorBeanList.ListBean> data) {
        super(R.layout.v3, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBeanList.ListBean item, int position) {

        ImageView avatarImg = (ImageView) helper.getView(R.id.llh);
        helper.setText(R.id.yx, item.getNickname());

        // Each counter is the label string joined directly to the number, so any spacing has to
        // come from the string resource.
        helper.setText(R.id.ltf, AppUtils.getString2(R.string.g8) + item.getPopularity());
        helper.setText(R.id.ltz, AppUtils.getString2(R.string.gs) + item.getFollowerCount());
        helper.setText(R.id.lt9, AppUtils.getString2(R.string.g4) + item.getPostCount());

        TextView attentionTxt = (TextView) helper.getView(R.id.f5);

        helper.addOnClickListener(R.id.f5, R.id.llh, R.id.yx);

        ImageLoader.loadDefaultPlaceholder(mContext, item.getHeadImgUrl(), avatarImg);
        // Set on every bind because rows are recycled, and a previous author's follow state would
        // otherwise stay on the view.
        attentionTxt.setSelected(item.isIsAttention());
    }
}
