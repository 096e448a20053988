/*
 * Embeds the recordings list inside a parent screen. It turns off its own pull-to-refresh, reloads
 * when the parent posts a refresh-start event keyed by the parent's hash code, and posts its index
 * when a load-more starts and when a refresh or load-more finishes. When no skin is loaded, it
 * paints its container and placeholder white.
 */
package com.talvitia.sports.gsb1.ui.personal.view.anchor;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.skin.SkinManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

@Route(path = "/LIVEzone/AnchorRecordFragment")
public class AnchorRecordLiveFragment extends AnchorRecordFragment {
    public static AnchorRecordLiveFragment newInstance(AnchorZoneParams params) {
        AnchorRecordLiveFragment fragment = new AnchorRecordLiveFragment();
        fragment.setArguments(getBundle(params));
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Any posted value leads to onRefreshData, which asks the presenter for the first page
        // again.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                onRefreshData();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // A failure in these layout tweaks is printed, and the steps after it are skipped.
        try {
            enableRefresh(false);
            recyclerView.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams lp = getPlaceholderView().getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(lp);
            // The placeholder's top padding grows by the dp_40 dimension.
            int marginTop = (int) getResources().getDimension(R.dimen.dp_40);
            getPlaceholderView().setPadding(
                    getPlaceholderView().getPaddingLeft(),
                    getPlaceholderView().getPaddingTop() + marginTop,
                    getPlaceholderView().getPaddingRight(),
                    getPlaceholderView().getPaddingBottom());

            if(!SkinManager.getInstance().isCurrentSkinLoaded()){
                findView(R.id.ey).setBackgroundColor(0xffffffff);
                getPlaceholderView().setBgColor(mContext.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLoadMoreData() {
        // Posted before the presenter is asked for more, so the parent hears about it before the
        // data arrives.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
        super.onLoadMoreData();
    }

    @Override
    protected void onRefreshFinish() {
        super.onRefreshFinish();
        // Fires after every refresh result, including failures and null results, because the base
        // class calls this hook before it checks the result.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    protected void onloadMorefinish() {
        super.onloadMorefinish();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }
}
