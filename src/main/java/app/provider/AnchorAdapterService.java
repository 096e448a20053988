/*
 * ARouter provider contract through which other modules obtain a list adapter of AnchorInfo items
 * via getAdapter.
 */
package app.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.AnchorInfo;

/**
 * 主播列表适配器服务
 */
public interface AnchorAdapterService extends IProvider {
    BaseQuickAdapter<AnchorInfo, BaseViewHolder> getAdapter();
}
