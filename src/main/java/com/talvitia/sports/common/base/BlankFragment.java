/*
 * Inflates a fixed layout and leaves the view, event and data hooks empty, so it shows only that
 * layout; newInstance just constructs it.
 */
package com.talvitia.sports.common.base;

import com.talvitia.sports.baselib.R;

/**
 * 空白Fragment
 */
public class BlankFragment extends BaseFragment {

    public static BlankFragment newInstance() {
        return new BlankFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e9;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }
}
