package com.talvitia.sports.gsb2.view.ui.fragemnt;

import com.talvitia.sports.common.base.BaseRefreshFragment;

/**
 * 包含筛选功能的 fragment
 */
public abstract class MaterialBaseSelectFragment extends BaseRefreshFragment {
    /**
     * 适配器开启选择
     */
    public abstract void setAdapterEnableSelect();

    /**
     * 筛选按钮点击回调
     */
    public abstract void onFilterButtonClick();
}
