/*
 * Adapter on layout R.layout.y1 that shows each ShareItem's icon with its selected state. The name
 * line shows the item's URL when the item is selected and its text otherwise.
 */
package com.talvitia.sports.common.sharesdk;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;

import java.util.List;

public class TopicDetialShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

  public TopicDetialShareAdapter(@Nullable List<ShareItem> infos) {
    super(R.layout.y1, infos);
  }

  @Override protected void convert(final BaseViewHolder helper, ShareItem item, int position) {
    if (item == null) {
      return;
    }
    int itemId = item.getItemId();

    // A binding error is only printed, leaving the row's views as the recycled holder last had
    // them.
    try {
      ImageView logoImv = (ImageView) helper.getView(R.id.me);
      TextView nameTv = (TextView) helper.getView(R.id.ma);
      logoImv.setBackgroundResource(item.getIconRes());
      logoImv.setSelected(item.isSelected());
      // Selection switches the label from the item's text to its URL, matching the selected state
      // set on the icon.
      nameTv.setText(item.isSelected() ? item.getUrl() : item.getText());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
