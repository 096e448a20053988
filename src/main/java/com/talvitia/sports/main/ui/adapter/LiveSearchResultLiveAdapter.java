/*
 * Binds live-room search results into a two-column grid of cells. Each cell gets column-dependent
 * margins, an optional corner mark image, envelope and live indicators, a cover image, the
 * anchor's avatar and name, the title and a formatted heat count. The cover comes from either the
 * screenshot or the room image, depending on a stored preference and a league block check. Every
 * bind resets visibility and layout state first, so recycled cells don't carry over the previous
 * item's look.
 */
package com.talvitia.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.MarkItem;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.main.R;

import java.util.List;

import app.data.cache.BlockingFilter;

import com.talvitia.sports.baselib.utils.DensityUtils;

public class LiveSearchResultLiveAdapter extends BaseQuickAdapter<LiveSearchLive, BaseViewHolder> {

  /**
   * Mark size in pixels. It is read from dimensions on the first bind and cached for all later
   * binds; zero means it has not been loaded yet.
   */
  private int markHeight;
  private int markWidth;

  public LiveSearchResultLiveAdapter(List<LiveSearchLive> data) {
    super(R.layout.gz, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, LiveSearchLive item, int position) {
    if (item == null) {
      return;
    }

    GridLayoutManager.LayoutParams params =
        (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
    // Even positions get a 2dp left margin and odd positions a 2dp right margin, which insets the
    // outer edges of each row. For example, position 3 gets right 2dp and left 0.
    if (position % 2 == 0) {
      params.rightMargin = DensityUtils.dipToPx(0);
      params.leftMargin = DensityUtils.dipToPx(2);
    } else {
      params.rightMargin = DensityUtils.dipToPx(2);
      params.leftMargin = DensityUtils.dipToPx(0);
    }
    helper.itemView.setLayoutParams(params);

    ImageView ivCover = helper.getView(R.id.rn);
    ImageView ivAvatar = helper.getView(R.id.z2q);
    TextView tvTitle = helper.getView(R.id.yx);
    TextView tvAnchorName = helper.getView(R.id.z2m);
    TextView tvAnchorHot = helper.getView(R.id.zlw);
    ImageView ivMark = helper.getView(R.id.zeg);

    if (markHeight == 0 || markWidth == 0) {
      markHeight = (int) mContext.getResources().getDimension(R.dimen.dp_46);
      markWidth = (int) mContext.getResources().getDimension(R.dimen.dp_92);
    }
    // The mark is hidden first so a recycled cell never shows the previous item's mark. It becomes
    // visible only when the item has a non-empty image and a place from 1 to 4.
    ivMark.setVisibility(View.GONE);
    if (item.getMark() != null) {
      if (!TextUtils.isEmpty(item.getMark().getImg())) {
        ivMark.setVisibility(View.VISIBLE);
        boolean canSet = true;
        // A fresh LayoutParams is built on each bind, so alignment rules from an earlier item
        // never pile up on the mark view.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(markWidth, markHeight);
        MarkItem markItem = item.getMark();
        // Place picks the corner of the cover the mark is pinned to
        switch (markItem.getPlace()) {
          case 1:
            params1.addRule(RelativeLayout.ALIGN_PARENT_END);
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            break;
          case 2:
            params1.addRule(RelativeLayout.ALIGN_PARENT_END);
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            break;
          case 3:
            params1.addRule(RelativeLayout.ALIGN_PARENT_START);
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            break;
          case 4:
            params1.addRule(RelativeLayout.ALIGN_PARENT_START);
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            break;
          // Any place outside 1 to 4 hides the mark again and skips loading its image.
          default:
            canSet = false;
            ivMark.setVisibility(View.GONE);
            break;
        }

        if (canSet) {
          ivMark.setLayoutParams(params1);
          ImageLoader.loadImage(mContext, markItem.getImg(), ivMark);
        }
      }
    }

    ImageView ivLivingTag = helper.getView(R.id.zl9);

    // These views are forced visible on every bind, which undoes any hiding left on a recycled
    // cell.
    ivAvatar.setVisibility(View.VISIBLE);
    tvAnchorName.setVisibility(View.VISIBLE);
    tvAnchorHot.setVisibility(View.VISIBLE);
    ivLivingTag.setVisibility(View.VISIBLE);
    long now = System.currentTimeMillis();
    // Refresh the stored time once it is more than ten minutes off
    if (Math.abs(item.getTempTime() - now) > 10 * 60 * 1000) {
      // For example, a stored time 11 minutes old is replaced with now, while one 9 minutes old is
      // kept.
      item.setTempTime(now);
    }

    boolean isLive = "1".equals(item.getIsGsing());
    // The view is shown only when the item's isGsing flag is exactly "1", and set to gone
    // otherwise.
    helper.setVisibleGone(R.id.zev, isLive);

    boolean isEnvelope = "1".equals(item.getIsEnvelope());
    helper.getView(R.id.za2).setVisibility(isEnvelope ? View.VISIBLE : View.GONE);
    // Envelope items show the envelope view and a colored avatar border. Other items get a
    // transparent border, so a recycled avatar loses the old one.
    if (ivAvatar instanceof STCircleImageView) {
      ((STCircleImageView) ivAvatar).setBorderColorRes(isEnvelope ? R.color.color_fa494f : R.color.transparent);
    }

    // The screenshot is used as the cover only when the showLiveCover preference is on (it
    // defaults to off) and the item's league is not blocked. Otherwise the room image is shown.
    boolean cannotCover = BlockingFilter.isLeagueBlocked(item.getLeagueId());
    boolean showCover = MmkvStore.getBooleanOrDefault("showLiveCover", false);

    String coverUrl;
    if (showCover && !cannotCover) {
      coverUrl = item.getScreenShotUrl();
    } else {
      coverUrl = item.getRoomImg();
    }

    ImageLoader.loadWithPlaceholder(mContext, coverUrl, ivCover, R.mipmap.qu);

    ImageLoader.loadDefaultPlaceholder(ivCover.getContext(), item.getHeadImageUrl(), ivAvatar);

    tvTitle.setText(item.getTitle());
    tvAnchorName.setText(item.getNickname());
    // Anchor heat arrives as a string and is parsed to a long before formatting.
    tvAnchorHot.setText(NumberFormatUtils.formatCountLong(ParseUtils.parseLong(item.getAnchorHot())));
  }
}
