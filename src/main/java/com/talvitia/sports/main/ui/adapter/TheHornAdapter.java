/*
 * Binds review records into rows showing a status title, the record's content and a reformatted
 * creation time. The title text and color are picked from the record type, and the time is
 * rewritten from the dash pattern to the slash pattern when it can be parsed.
 */
package com.talvitia.sports.main.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.main.R;

import java.util.Date;
import java.util.List;

public class TheHornAdapter extends BaseQuickAdapter<TheHornItem, BaseViewHolder> {
  public TheHornAdapter(@Nullable List<TheHornItem> data) {
    super(R.layout.go, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, TheHornItem item, int position) {
    if (item == null) {
      return;
    }
    TextView tvTitle = helper.getView(R.id.zex);
    TextView tvContent = helper.getView(R.id.zey);
    TextView tvDate = helper.getView(R.id.ze7);
    // Type 1 shows 通过 (approved) and type 2 shows 拒绝 (rejected). Any other value, including
    // whatever parseInt returns for bad input, falls to 审核中 (pending review).
    int type = ParseUtils.parseInt(item.getType());
    switch (type) {
      case 1:
        tvTitle.setText("通过");
        // Colors are resolved against the application context from AppUtils rather than the item
        // view's context.
        tvTitle.setTextColor(ContextCompat.getColor(AppUtils.getContext(), R.color.color_77c48f));
        break;
      case 2:
        tvTitle.setText("拒绝");
        tvTitle.setTextColor(ContextCompat.getColor(AppUtils.getContext(), R.color.color_e43232));
        break;
      default:
        tvTitle.setText("审核中");
        tvTitle.setTextColor(ContextCompat.getColor(AppUtils.getContext(), R.color.color_FEAE2B));
        break;
    }
    tvContent.setText(item.getContent());
    String date = item.getCreatedDate();
    // The creation time is parsed with the dash pattern and written back out with slashes. If
    // parsing gives null or formatting gives an empty string, the raw string is shown unchanged.
    Date createDate = DateUtils.parseDateOrNull(date, "yyyy-MM-dd HH:mm:ss");

    if(createDate != null){
      String dateFormat = DateUtils.formatDateWith(createDate, "yyyy/MM/dd HH:mm:ss");
      if(!TextUtils.isEmpty(dateFormat)){
        date = dateFormat;
      }
    }
    tvDate.setText(date);
  }


}
