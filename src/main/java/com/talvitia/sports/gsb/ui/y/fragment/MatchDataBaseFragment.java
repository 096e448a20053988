package com.talvitia.sports.gsb.ui.y.fragment;

import com.talvitia.sports.common.base.BaseRefreshFragment;

//赛事库基类
public abstract class MatchDataBaseFragment extends BaseRefreshFragment {
}
