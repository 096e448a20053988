/*
 * Binds each MesTypeListBeen to a like-notification row: the like text styled through
 * DensityUtils, the title and the head image. Tapping a row does nothing unless
 * FeatureGate.isPrimaryEnabled() is true; otherwise it opens the user screen for the sender and
 * posts the item's type on the KEY_USER_MESSAGE_READ event bus key.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.MesTypeListBeen;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.gate.FeatureGate;

import java.util.List;

public class DianZaiAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    /**
     * Used as the navigation origin when a row is tapped.
     */
    private Context context;

    public DianZaiAdapter(Context context, @Nullable List<MesTypeListBeen> data) {
        super(R.layout.zcm, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {

        TextView sss = (TextView) helper.getView(R.id.szq);
        sss.setText(item.getDifferDianZan());
        DensityUtils.setTextStyle(sss, 0);

        helper.setText(R.id.sz1, item.getTitle());
        ImageLoader.loadDefaultPlaceholder(mContext, item.getHeadImage(), helper.getView(R.id.l4e));

        helper.itemView.setOnClickListener(view -> {
            if (!FeatureGate.isPrimaryEnabled()) {
                return;
            }
            ARouter.getInstance()
                    .build("/USER/MatFActivity")
                    .withString("userId", String.valueOf(item.senderUserId))
                    .withInt("type", 0)
                    .navigation(context);

            // Posted after navigation is started, so listeners on this key receive the tapped
            // item's type.
            LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
        });
    }
}
