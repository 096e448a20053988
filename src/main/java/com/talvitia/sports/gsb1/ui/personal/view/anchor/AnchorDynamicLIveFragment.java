/*
 * Embeds the anchor activity list inside a parent screen and keeps it in step with that parent
 * through LiveEventBus channels whose keys end in the parent's hash code. The fragment turns off
 * its own pull-to-refresh and hides the floating button. It reloads when the parent posts a
 * refresh-start event. When a load-more starts, or a refresh or load-more finishes, it posts its
 * own index back to the parent. An adapter observer repaints the list background whenever the rows
 * change, but only while no skin is loaded.
 */
package com.talvitia.sports.gsb1.ui.personal.view.anchor;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.skin.SkinManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

@Route(path = "/LIVEzone/AnchorDynamicFragment")
public class AnchorDynamicLIveFragment extends AnchorDynamicFragment {
    /**
     * Puts params into the arguments through the inherited getBundle, so the fragment reads them
     * back during its own setup.
     */
    public static AnchorDynamicLIveFragment newInstance(AnchorZoneParams params) {
        AnchorDynamicLIveFragment fragment = new AnchorDynamicLIveFragment();
        fragment.setArguments(getBundle(params));
        return fragment;
    }

    /**
     * Does nothing when a skin is loaded or the adapter or list is missing. Otherwise the colour
     * depends on whether rows exist, and a null list counts as empty: 0 rows gives 0xffffffff, 3
     * rows give 0xfff8faff.
     */
    private void setRVBG(){
        if(null != releaseAdapter && null != recyclerView){
            List dataList = releaseAdapter.getData();
            if(!SkinManager.getInstance().isCurrentSkinLoaded()){
                if(null != dataList && dataList.size() > 0){
                    recyclerView.setBackgroundColor(0xfff8faff);
                }else{
                    recyclerView.setBackgroundColor(0xffffffff);
                }
            }
        }
    }
    @Override
    protected void bindEvent() {
        super.bindEvent();
        // The parent hash code in the key limits this to events from the same parent. The posted
        // Integer is ignored, so any value triggers a reload. Observing with this fragment as
        // owner ties the subscription to its lifecycle.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                onRefreshData();
            }
        });

        if(null != floatBt){
            floatBt.setVisibility( View.GONE);
        }

        if(null != releaseAdapter){
            // Every kind of change notification, including payload changes, calls setRVBG, so
            // clearing, inserting or removing rows always updates the background.
            releaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    setRVBG();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    setRVBG();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    setRVBG();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    setRVBG();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    setRVBG();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    setRVBG();
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // A failure in any of these layout tweaks is only printed, and the steps after it are
        // skipped.
        try {
            // Refresh is driven by the parent's refresh-start event instead of the user's pull
            // gesture.
            enableRefresh(false);

            recyclerView.setPadding(0, 0, 0, 0);
            // Wrap-content height lets the placeholder take only its content's height inside the
            // parent layout.
            ViewGroup.LayoutParams lp = getPlaceholderView().getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(lp);
            int marginTop = (int) getResources().getDimension(R.dimen.dp_40);
            // The placeholder's top padding grows by 40dp, so the empty view doesn't hug
            // the top of a list embedded in the parent.
            getPlaceholderView().setPadding(
                    getPlaceholderView().getPaddingLeft(),
                    getPlaceholderView().getPaddingTop() + marginTop,
                    getPlaceholderView().getPaddingRight(),
                    getPlaceholderView().getPaddingBottom());

            // Without a skin, the placeholder's inner view gets an opaque white background to
            // match the empty-list colour set by setRVBG.
            if(!SkinManager.getInstance().isCurrentSkinLoaded()){
                getPlaceholderView().findViewById(R.id.s5).setBackgroundColor(0xffffffff);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onLoadMoreData() {
        // The start event is posted before super starts loading, so the parent hears about it
        // first. The payload is this fragment's index, which tells the parent which child is
        // loading.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
        super.onLoadMoreData();
    }

    @Override
    protected void onPlayBtClick(BaseQuickAdapter adapter, View view, int position) {
        // A play-button tap is routed to the adapter's row click listener, so it behaves like
        // tapping the row. Nothing happens if no listener is set.
        if (adapter != null && adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(adapter, view, position);
        }
    }

    @Override
    protected void onRefreshFinish() {
        super.onRefreshFinish();
        // Posted after super's handling, so the parent learns of the finished refresh only once
        // this fragment has processed it.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    protected void onloadMorefinish() {
        super.onloadMorefinish();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
    }
}
