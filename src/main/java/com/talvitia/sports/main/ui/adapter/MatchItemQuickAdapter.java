/*
 * Binds hot match entries into a two-column grid, each cell showing a thumbnail and the two team
 * names joined by "vs". Only item type 0 is registered, and it maps to one layout. Margins are
 * chosen from the holder's layout position, so the outer columns and the first row get wider gaps
 * than the inner edges.
 */
package com.talvitia.sports.main.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.talvitia.sports.baselib.data.live.data.itemdata.RoomMatchItem;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

public class MatchItemQuickAdapter extends BaseMultiItemQuickAdapter<RoomMatchItem, BaseViewHolder> {
  private Context context;

  public MatchItemQuickAdapter(Context context,List<RoomMatchItem> data) {
    super(data);
    this.context = context;
    addItemType(0, R.layout.dq);

  }

  @Override
  protected void convert(BaseViewHolder holder, RoomMatchItem item, int position) {
    RelativeLayout layout = (RelativeLayout) holder.getView(R.id.lw);
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
    // Layout positions 0 and 1 form the first row of the two columns and get a 12dp top gap. All
    // later rows get none.
    if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1) {
      layoutParams.topMargin = DisplayUtils.dpToPx(12);
    } else {
      layoutParams.topMargin = 0;
    }
    // Even positions are the left column (12dp on the outside, 6dp on the inside) and odd
    // positions the right. For example, position 3 gets left 6dp, right 12dp and top 0.
    if (holder.getLayoutPosition() % 2 == 0) {
      layoutParams.leftMargin = DisplayUtils.dpToPx(12);
      layoutParams.rightMargin = DisplayUtils.dpToPx(6);
    } else {
      layoutParams.leftMargin = DisplayUtils.dpToPx(6);
      layoutParams.rightMargin = DisplayUtils.dpToPx(12);
    }

    // When the item has no data, the thumbnail and title keep whatever the recycled view showed
    // last.
    if (item.getData() != null) {
      HotMatchEntity entity = item.getData();
      ImageLoader.loadWithPlaceholder(mContext, entity.getThumbVid(), (ImageView) holder.getView(R.id.zpd), R.mipmap.qu);

      // The title joins the host and guest team names as "Host vs Guest", always in host-first
      // order, unlike the other adapters here that swap by sport type.
      String content = entity.getHostTeamName() + " vs " + entity.getGuestTeamName();

      holder.setText(R.id.zmc, content);
    }
  }
}
