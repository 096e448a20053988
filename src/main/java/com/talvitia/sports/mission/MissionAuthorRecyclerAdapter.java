/*
 * Binds creator task rows. Each row gets its own MissionAuthorAdapter on the row's TableList,
 * holding the item, its author flag and a header of name and progress. setActivity should be
 * called before rows bind, because each row's adapter is built with that activity.
 */
package com.talvitia.sports.mission;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.MissionAuthorBean;
import com.talvitia.sports.common.widget.TableList;

import span.SpanUtils;

import java.util.List;

public class MissionAuthorRecyclerAdapter
        extends BaseQuickAdapter<MissionAuthorBean, BaseViewHolder> {

  private Activity activity;

  public MissionAuthorRecyclerAdapter(@Nullable List<MissionAuthorBean> data) {
    super(R.layout.pn, data);
  }

  @Override
  public int getItemCount() {
    // A null data list counts as zero rows.
    return mData != null ? mData.size() : 0;
  }

  @Override
  protected void convert(BaseViewHolder helper, MissionAuthorBean item, int position) {
    TableList table = helper.itemView.findViewById(R.id.bn);
    // A fresh inner adapter is made on each bind, so nothing carries over from a recycled row.
    MissionAuthorAdapter adapter = new MissionAuthorAdapter(activity);
    adapter.setPwLinkEnabled(item.getAuthor());
    table.setAdapter(adapter);

    // The header reads name (value/total), with value passed through SpanUtils.colorText. When
    // value exceeds total, only value is shown: 3 of 5 gives "Name (3/5)", while 7 of 5 gives
    // "Name (7)".
    int value = item.getValue();
    int total = item.getTotalNumberOfGoals();
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    spannableStringBuilder.append(item.getName());
    spannableStringBuilder.append(" (");
    spannableStringBuilder.append(SpanUtils.colorText(String.valueOf(value), -7088));
    if (value <= total) {
      spannableStringBuilder.append("/");
      spannableStringBuilder.append(String.valueOf(total));
    }
    spannableStringBuilder.append(")");
    adapter.setHeadText(spannableStringBuilder);
    adapter.setAuthor(item);
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }
}
