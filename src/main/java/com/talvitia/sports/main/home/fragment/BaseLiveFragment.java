/*
 * Base for the live-tab list fragments. It wires the placeholder's error-retry action to retryLoad
 * and collects request subscriptions so they can be dropped when the view is destroyed. It also
 * gives subclasses scrolling and opening a match page.
 */
package com.talvitia.sports.main.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.smartrefresh.CustomClassicsFooter;
import com.talvitia.sports.main.R;

import app.route.MatchRouter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public abstract class BaseLiveFragment extends BaseRefreshFragment{

    /**
     * Every request passed to add lands here. Clearing it in onDestroyView disposes them, so
     * callbacks don't reach views that are gone.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    protected PlaceholderView placeholder;

    @Override
    protected RefreshFooter getRefreshFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l9);

    }

    @Override
    protected void bindEvent() {
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // retryLoad is empty here; subclasses override it to reload.
                retryLoad();
            }
        });
    }

    public void retryLoad(){

    }
    @Override
    protected void processClick(View v) {

    }

    /**
     * Needs initView to have run first, since placeholder is only found there.
     */
    public void setPageErrorRetryListener(View.OnClickListener onClickListener) {
        placeholder.setPageErrorRetryListener(onClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachView();
    }

    protected abstract RecyclerView getRecyclerView();

    protected void scrollToPosition(int pos) {
        if (getRecyclerView() != null) {
            getRecyclerView().smoothScrollToPosition(pos);
        }
    }


    public void add(Disposable subscription) {
        mDisposables.add(subscription);
    }

    public void detachView() {
        mDisposables.clear();
    }

    public void startHotMatchActivity(long matchId, int sportId) {
        // The match id is narrowed to int for the router.
        MatchRouter.openMatchTabDefault(getContext(), (int) matchId, sportId);
    }
}
