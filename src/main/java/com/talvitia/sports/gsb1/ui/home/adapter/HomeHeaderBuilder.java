package com.talvitia.sports.gsb1.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.common.utils.BannerJumpHandler;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.ui.home.bean.MatchData;
import com.talvitia.sports.gsb1.ui.home.bean.hot.BulletBlocks;
import com.talvitia.sports.gsb1.ui.home.bean.hot.SpecialBlocks;

import java.util.List;

/**
 * Builds the header of the hot news list: the banners, the bullet lines and the special blocks
 * with their match cards, top to bottom, each only when it has data. The header replaces the
 * adapter's previous one, so a refresh shows the newest blocks only.
 * Bullet lines and special blocks open their target the way a banner does: jumpType is the
 * banner's relate type and jumpId (or, without one, jumpUrl) the banner's link.
 */
public final class HomeHeaderBuilder {

    private HomeHeaderBuilder() {
    }

    public static void bindHeader(BaseQuickAdapter adapter, Activity activity, List<CommonBannerInfo> bannerList,
                                  List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        if (adapter == null || activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (bannerList != null && !bannerList.isEmpty()) {
            header.addView(buildBanner(activity, bannerList));
        }
        if (bulletBlocks != null) {
            for (BulletBlocks block : bulletBlocks) {
                if (block != null) {
                    header.addView(buildBullet(activity, block));
                }
            }
        }
        if (specialBlocks != null && specialBlocks.getSpecialBlockVo() != null) {
            for (SpecialBlocks.SpecialBlockVoBean block : specialBlocks.getSpecialBlockVo()) {
                if (block != null) {
                    header.addView(buildSpecial(activity, block));
                }
            }
        }
        adapter.setHeaderView(header);
    }

    private static View buildBanner(Activity activity, List<CommonBannerInfo> bannerList) {
        RecyclerView pager = new RecyclerView(activity);
        pager.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 160)));
        pager.setAdapter(new BannerAdapter(activity, bannerList));
        return pager;
    }

    private static View buildBullet(Activity activity, BulletBlocks block) {
        TextView line = new TextView(activity);
        line.setText(block.getTitle() == null ? "" : block.getTitle());
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.END);
        int pad = dp(activity, 12);
        line.setPadding(pad, pad / 2, pad, pad / 2);
        line.setOnClickListener(v -> open(activity, block.getJumpType(), block.getJumpId(), block.getJumpUrl(),
                block.getSportId(), block.getTitle()));
        return line;
    }

    private static View buildSpecial(Activity activity, SpecialBlocks.SpecialBlockVoBean block) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(activity, 12);

        TextView title = new TextView(activity);
        title.setText(block.getTitle() == null ? "" : block.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setPadding(pad, pad / 2, pad, pad / 2);
        title.setOnClickListener(v -> open(activity, block.getJumpType(), block.getJumpId(), block.getJumpUrl(),
                block.getSportId(), block.getTitle()));
        layout.addView(title);

        List<MatchData> matches = block.getMatchData();
        if (matches != null && !matches.isEmpty()) {
            RecyclerView cards = new RecyclerView(activity);
            cards.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // A single match gets the full-width card, more matches the half-width cards.
            cards.setAdapter(matches.size() == 1 ? new IndexSpecialJustOneAdapter(matches) : new IndexSpecialAdapter(matches));
            layout.addView(cards, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (!TextUtils.isEmpty(block.getImgUrl())) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadDefault(activity, block.getImgUrl(), image);
            image.setOnClickListener(v -> open(activity, block.getJumpType(), block.getJumpId(), block.getJumpUrl(),
                    block.getSportId(), block.getTitle()));
            layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 120)));
        }
        return layout;
    }

    private static void open(Activity activity, int jumpType, String jumpId, String jumpUrl, String sportId, String title) {
        String target = !TextUtils.isEmpty(jumpId) ? jumpId : jumpUrl;
        if (TextUtils.isEmpty(target)) {
            return;
        }
        BannerJumpHandler.dispatchBannerAction(activity, String.valueOf(jumpType), "1", target, sportId, "0", title);
    }

    private static int dp(Activity activity, int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static final class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Activity activity;
        private final List<CommonBannerInfo> banners;

        BannerAdapter(Activity activity, List<CommonBannerInfo> banners) {
            this.activity = activity;
            this.banners = banners;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CommonBannerInfo banner = banners.get(position);
            ImageView image = (ImageView) holder.itemView;
            ImageLoader.loadDefault(activity, banner.getImgUrl(), image);
            image.setContentDescription(banner.getTitle());
            image.setOnClickListener(v -> BannerJumpHandler.handleBannerClick(activity, banner));
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }
    }
}
