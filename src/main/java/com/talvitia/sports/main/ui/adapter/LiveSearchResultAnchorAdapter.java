/*
 * Binds anchor search results into a vertical list of rows. Each row gets margins based on its
 * position, the anchor's avatar, nickname and formatted fan count, a follow control that reflects
 * the attention flag, and a live or not-live tag. Clicks on the follow control are not handled
 * here; they go to the adapter's child-click listener.
 */
package com.talvitia.sports.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.common.widget.FollowLayout;
import com.talvitia.sports.main.R;

import java.util.List;

public class LiveSearchResultAnchorAdapter extends BaseQuickAdapter<LiveSearchAnchor, BaseViewHolder> {

  public LiveSearchResultAnchorAdapter(List<LiveSearchAnchor> data) {
    super(R.layout.d0, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, LiveSearchAnchor anchor, int position) {
    RecyclerView.LayoutParams params =
        (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
    // Only the first row gets an 8dp top gap. When the list holds a single item this branch wins,
    // so that row gets no 8dp gap below it.
    if (position == 0) {
      params.setMargins(
          DisplayUtils.dipToPx(11.5f),
          DisplayUtils.dipToPx(8),
          DisplayUtils.dipToPx(11.5f),
          DisplayUtils.dipToPx(0));
    } else if (position == getItemCount() - 1) {
      // The last row gets 8dp below it to close the list. Every row after the first uses a 5dp top
      // gap, and all rows use 11.5dp sides.
      params.setMargins(
          DisplayUtils.dipToPx(11.5f),
          DisplayUtils.dipToPx(5),
          DisplayUtils.dipToPx(11.5f),
          DisplayUtils.dipToPx(8));
    } else {
      params.setMargins(
          DisplayUtils.dipToPx(11.5f),
          DisplayUtils.dipToPx(5),
          DisplayUtils.dipToPx(11.5f),
          0);
    }
    holder.itemView.setLayoutParams(params);

    ImageView ivHead = holder.getView(R.id.tb);
    ImageLoader.loadDefaultPlaceholder(mContext, anchor.getHeadImageUrl(), ivHead);

    holder.setText(R.id.t1, anchor.getNickname());
    // The fan count arrives as a string, is parsed to a long and formatted, then prefixed with the
    // label 粉丝数 (fan count).
    holder.setText(
        R.id.tt,
        "粉丝数 " + NumberFormatUtils.formatCountLong(ParseUtils.parseLong(anchor.getFans())));

    FollowLayout followLayout = holder.getView(R.id.t8);
    followLayout.setTextTheme(1);
    // The follow control is selected only when the attention flag is exactly the string "1".
    followLayout.setSelected("1".equals(anchor.getIsAttention()));
    ((ImageView) holder.getView(R.id.tq)).setVisibility(View.GONE);

    View llLivingTag = holder.getView(R.id.tm);
    ImageView ivLivingTag = holder.getView(R.id.tp);
    // Both branches set the background and the icon, so a recycled row never keeps the other
    // state's tag.
    if ("1".equals(anchor.getIsLive())) {
      llLivingTag.setBackgroundResource(R.drawable.z2i);
      ImageLoader.loadResourceId(mContext, R.drawable.z50, ivLivingTag);
    } else {
      llLivingTag.setBackgroundResource(R.drawable.z2f);
      ImageLoader.loadResourceId(mContext, R.drawable.z5s, ivLivingTag);
    }

    holder.addOnClickListener(R.id.t8);
  }
}
