/*
 * Shows two lists of mission groups, each in its own TableList with its own MissionAdapter, and
 * sends a tap on either list to one delegate. initView creates both adapters, so it must run
 * before bindEvent and before any update or hasTks call. showDataLayout and showEmpty switch
 * between the data layout and the empty layout as a whole. Each update method also shows or hides
 * its own section, depending on hasData.
 */
package com.talvitia.sports.mission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.widget.TableList;

import java.util.ArrayList;
import java.util.List;

public class MissionListFragment extends BaseFragment {
    /**
     * Optional. While it is null, taps from either list are dropped.
     */
    private TaskTapListener delegate;
    private LinearLayout llHasDataLayout, llHasMoneyView, llHasTkView;
    private MissionAdapter moneyAdapter, tkAdapter;
    private RelativeLayout rlEmptyLayout;
    private TableList tableNewsMoney, tableNewsTk;

    public void setDelegate(TaskTapListener delegate) {
        this.delegate = delegate;
    }

    private void itemTapped(MissionGroupBean missionGroupBean) {
        if (null != this.delegate) {
            this.delegate.itemTapped(missionGroupBean);
        }
    }

    @Override
    protected void bindEvent() {
        // Both adapters send taps to the same itemTapped, so the delegate cannot tell which list a
        // group came from.
        this.moneyAdapter.addGoToListener(new MissionAdapter.OnGoToListener() {
            @Override
            public void onGoTo(MissionGroupBean missionGroupBean) {
                MissionListFragment.this.itemTapped(missionGroupBean);
            }
        });
        this.tkAdapter.addGoToListener(new MissionAdapter.OnGoToListener() {
            @Override
            public void onGoTo(MissionGroupBean missionGroupBean) {
                MissionListFragment.this.itemTapped(missionGroupBean);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ey;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        this.llHasDataLayout = (LinearLayout) findView(R.id.cz);
        this.llHasMoneyView = (LinearLayout) findView(R.id.cw);
        this.llHasTkView = (LinearLayout) findView(R.id.c6);
        this.tableNewsMoney = (TableList) findView(R.id.c9);
        // Each adapter is kept in a field so that bindEvent and the update methods can reach it
        // after setup.
        MissionAdapter missionAdapter = new MissionAdapter();
        this.moneyAdapter = missionAdapter;
        this.tableNewsMoney.setAdapter(missionAdapter);
        this.tableNewsTk = (TableList) findView(R.id.cx);
        MissionAdapter missionAdapter2 = new MissionAdapter();
        this.tkAdapter = missionAdapter2;
        this.tableNewsTk.setAdapter(missionAdapter2);
        this.rlEmptyLayout = (RelativeLayout) findView(R.id.cn);
    }

    public void showDataLayout() {
        this.rlEmptyLayout.setVisibility(View.GONE);
        this.llHasDataLayout.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        this.llHasDataLayout.setVisibility(View.GONE);
        this.rlEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When hasData is false the list argument is ignored, so it may be null. The adapter is given an
     * empty list and the money section is hidden.
     */
    public void updateMoneyList(boolean hasData, List<MissionGroupBean> list) {
        MissionAdapter missionAdapter = this.moneyAdapter;
        if (!hasData) {
            list = new ArrayList<>();
        }
        missionAdapter.setItems(list);
        this.llHasMoneyView.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    /**
     * Reflects the last list given to updateTkList. It is false after updateTkList(false, ...)
     * because the adapter then holds an empty list.
     */
    public boolean hasTks() {
        return !this.tkAdapter.isEmpty();
    }

    /**
     * Same rule as updateMoneyList: when hasData is false, the list is replaced with an empty one
     * and the tk section is hidden.
     */
    public void updateTkList(boolean hasData, List<MissionGroupBean> list) {
        MissionAdapter missionAdapter = this.tkAdapter;
        if (!hasData) {
            list = new ArrayList<>();
        }
        missionAdapter.setItems(list);
        this.llHasTkView.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }
}
