/*
 * Multi-type list with a banner carousel (type 1), a jump-link row (type 2), live match cards
 * (type 3) and hot match cards (type 4). convert dispatches on view type to a handler that checks
 * the class of item.getData() before casting, so data of the wrong class leaves the view unbound.
 * Card types 3 and 4 alternate their side margins from each item's base position to form two
 * columns. Banner taps open a live room or a match tab.
 */
package com.talvitia.sports.main.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.talvitia.sports.baselib.data.live.data.entity.MatchLiveEntity;
import com.talvitia.sports.baselib.data.live.data.entity.RecommendInfo;
import com.talvitia.sports.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.talvitia.sports.baselib.data.live.data.itemdata.JumpLinkItem;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.banner.MZBannerView;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.HolderCreator;
import app.ui.binding.ItemViewBinder;
import navigation.LiveNavigator;
import app.route.MatchRouter;

public class HotMatchItemQuickAdapter extends BaseMultiItemQuickAdapter<HotMatchDataItem, BaseViewHolder> {

    /**
     * Kept for getContext, which match navigation uses; live-room navigation uses the base
     * adapter's mContext instead.
     */
    private Context context;

    public HotMatchItemQuickAdapter(Context context, List<HotMatchDataItem> data) {
        super(data);
        this.context = context;
        // View types 1 to 4 are registered with these layouts, and convert handles the same four
        // numbers.
        addItemType(1, R.layout.mv);
        addItemType(2, R.layout.d2);
        addItemType(3, R.layout.dm);
        addItemType(4, R.layout.dq);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotMatchDataItem item, int position) {
        int itemViewType = helper.getItemViewType();
        // Any other view type falls through the switch and binds nothing.
        switch (itemViewType) {
            case 1:
                handlerBanner(helper, item, position);
                break;
            case 2:
                handlerJumpLink(helper, item);
                break;
            case 3:
                handlerMatchLiveData(helper, item, position);
                break;
            case 4:
                handlerHotMatchData(helper, item, position);
                break;
        }
    }

    /**
     * 热门赛事
     */
    private void handlerHotMatchData(BaseViewHolder helper, HotMatchDataItem item, int position) {
        RelativeLayout relativeLayout = helper.getView(R.id.lw);
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        int basePos = item.getBasePos();
        // The item at basePos always gets the left-column margins (12dp left, 6dp right), and
        // later positions alternate. With basePos 3, offset is 1: position 3 becomes 4, (4 - 3) %
        // 2 = 1 matches the offset and gives left; position 4 becomes 5, (5 - 3) % 2 = 0 and gives
        // right.
        int offset = basePos % 2;
        if (offset != 0) {
            position++;
        }
        if ((position - item.getBasePos()) % 2 == offset) {
            lp.leftMargin = DisplayUtils.dpToPx(12);
            lp.rightMargin = DisplayUtils.dpToPx(6);
        } else {
            lp.leftMargin = DisplayUtils.dpToPx(6);
            lp.rightMargin = DisplayUtils.dpToPx(12);
        }


        // The instanceof test alone already rejects null data.
        if (item.getData() != null && item.getData() instanceof HotMatchEntity) {
            HotMatchEntity hotMatchEntity = (HotMatchEntity) item.getData();
            ImageView ivCover = helper.getView(R.id.zpd);
            ImageLoader.loadWithPlaceholder(mContext, hotMatchEntity.getThumbVid(), ivCover, R.mipmap.qu);
            //设置热门赛事title
            String title = hotMatchEntity.getHostTeamName() + " vs " + hotMatchEntity.getGuestTeamName();
            helper.setText(R.id.zmc, title);
        }
    }

    /**
     * 跳转链接
     */
    private void handlerJumpLink(BaseViewHolder helper, HotMatchDataItem item) {
        if (item.getData() != null) {
            if (item.getData() != null) {
                // Only JumpLinkItem data is bound; its own click listener is attached to the
                // right-hand text view zmo.
                if (item.getData() instanceof JumpLinkItem) {
                    JumpLinkItem jumpLinkItem = (JumpLinkItem) item.getData();
                    helper.setImageResource(R.id.zmr, jumpLinkItem.getResId());
                    helper.setText(R.id.zmu, jumpLinkItem.getLeftText());
                    helper.setText(R.id.zmo, jumpLinkItem.getRightText());
                    helper.setOnClickListener(R.id.zmo, jumpLinkItem.getOnClickListener());
                }
            }
        }
    }

    /**
     * 赛事直播
     */
    private void handlerMatchLiveData(BaseViewHolder helper, HotMatchDataItem item, int position) {
        RelativeLayout relativeLayout = helper.getView(R.id.lw);
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        int basePos = item.getBasePos();
        int offset = basePos % 2;
        if (offset != 0) {
            position++;
        }
        // Same column rule as hot match cards: the item at basePos gets 12dp left and 6dp right,
        // and the next position gets the mirror.
        if ((position - item.getBasePos()) % 2 == offset) {
            lp.leftMargin = DisplayUtils.dpToPx(12);
            lp.rightMargin = DisplayUtils.dpToPx(6);
        } else {
            lp.leftMargin = DisplayUtils.dpToPx(6);
            lp.rightMargin = DisplayUtils.dpToPx(12);
        }

        if (item.getData() != null && item.getData() instanceof MatchLiveEntity) {
            MatchLiveEntity matchLiveEntity = (MatchLiveEntity) item.getData();
            ImageView ivCover = helper.getView(R.id.zpd);
            ImageLoader.loadWithPlaceholder(mContext, matchLiveEntity.getLiveImage(), ivCover, R.mipmap.qu);
            ImageView ivHead = helper.getView(R.id.rn);
            ImageLoader.loadDefaultPlaceholder(mContext, matchLiveEntity.getLiveHeadImage(), ivHead);
            //赛事直播title
            helper.setText(R.id.zmc, matchLiveEntity.getLiveTitle());
            //设置名字
            helper.setText(R.id.uw, matchLiveEntity.getNickname());
            //设置人数
            helper.setText(R.id.zp3, matchLiveEntity.getScanCount());
        }
    }

    /**
     * banner
     */
    private void handlerBanner(BaseViewHolder helper, HotMatchDataItem item, int position) {
        // Each element is treated as a RecommendInfo, so a list holding another class fails with a
        // ClassCastException inside the loop. An empty list skips all banner setup.
        if (item.getData() != null && item.getData() instanceof List) {
            List<RecommendInfo> banners = (List<RecommendInfo>) item.getData();
            if (banners.size() > 0) {
                List<String> bannerPics = new ArrayList<>();
                for (RecommendInfo banner : banners) {
                    bannerPics.add(banner.getAppImage());
                }
                MZBannerView bannerView = helper.getView(R.id.s8);
                //设置小圆点指示器背景
                bannerView.setIndicatorRes(R.drawable.rd, R.drawable.rk);
                // A single picture turns looping off; two or more loop.
                if (bannerPics.size() == 1) {
                    bannerView.setCanLoop(false);
                } else {
                    bannerView.setCanLoop(true);
                }
                // Picture URLs are added in the same order as the banners, so the page index
                // passed back on a click indexes the matching RecommendInfo; the size check guards
                // against an index past the list.
                bannerView.setPages(bannerPics, new HolderCreator<BannerImageHolder>() {
                    @Override
                    public BannerImageHolder create() {
                        return new BannerImageHolder(new MZBannerView.BannerPageClickListener() {
                            @Override
                            public void onPageClick(View view, int position) {
                                if (position < banners.size()) {
                                    RecommendInfo banner = banners.get(position);
                                    // Type 1 opens the anchor's live room and needs mContext to be
                                    // an Activity for the cast. Type 2 opens the match tab, and
                                    // other types do nothing.
                                    if (banner.getType() == 1) {
                                        //直播
                                        LiveNavigator.openLiveRoom((Activity) mContext, new LiveParams(banner.getAnchorId()));
                                    } else if (banner.getType() == 2) {
                                        //赛事
                                        startHotMatchActivity(banner.getMatchId(), banner.getMatchType());
                                    }
                                }
                            }
                        });
                    }
                });
                //开始轮播
                bannerView.start();
            }
        }
    }

    /**
     * The long match id is narrowed to int before routing, so ids above Integer.MAX_VALUE wrap.
     */
    public void startHotMatchActivity(long matchId, int matchType) {
        MatchRouter.openMatchTabDefault(getContext(), (int) matchId, matchType);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Page binder for the banner. createView inflates the page layout and stores its ImageView in
     * a field, and bindView loads the URL into that stored view and wires the click. The binder
     * therefore relies on createView running on the same holder before bindView.
     */
    public static class BannerImageHolder implements ItemViewBinder<String> {

        private ImageView imageView;
        private MZBannerView.BannerPageClickListener listener;

        public BannerImageHolder(MZBannerView.BannerPageClickListener listener) {
            this.listener = listener;
        }

        @Override
        public View createView(Context context, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.mr, null);
            imageView = view.findViewById(R.id.zq6);
            return view;
        }

        @Override
        public void bindView(Context context, final int position, String banner, View view) {
            // Shows the n mipmap while the banner URL loads.
            ImageLoader.loadWithPlaceholder(context, banner, imageView, R.mipmap.n);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps on the page do nothing.
                    if (listener != null) {
                        listener.onPageClick(imageView, position);
                    }
                }
            });
        }
    }
}
