/*
 * Lists anchors with avatar, nickname and announcement text, plus an action label. The label
 * depends on a status string shared by all rows, set in the constructor and changeable through
 * `setStatus`.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

/**
 * 主播查询
 *
 */

public class AnchorSelectAdapter extends BaseQuickAdapter<AnchorInfo2, BaseViewHolder> {
    protected String status;

    public AnchorSelectAdapter(@Nullable List<AnchorInfo2> data, String status) {
        super(R.layout.mx, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo2 item, int position) {
        if (item == null) return;
        // Status "3" makes every row's label read "回放". Any other value, including null, shows
        // "进入".
        if ("3".equals(status)) {
            helper.setText(R.id.zm5, "回放");
        } else {
            helper.setText(R.id.zm5, "进入");
        }
        ImageLoader.loadDefaultPlaceholder(mContext, item.getHeadImageUrl(), helper.getView(R.id.rn));
        helper.setText(R.id.yx, item.getNickname());
        // An empty or null description falls back to "暂无公告".
        helper.setText(R.id.zmc, TextUtils.isEmpty(item.getSystemDesc()) ? "暂无公告" : item.getSystemDesc());
    }

    /**
     * Only rows bound after this call show the new label, because the adapter is not notified
     * here.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
