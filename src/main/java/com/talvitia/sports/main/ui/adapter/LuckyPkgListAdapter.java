/*
 * Binds lucky packet records into rows showing a shortened nickname, an amount and a duration
 * formatted by LuckyPkgVM.
 */
package com.talvitia.sports.main.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkg;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.LuckyPkgVM;

import java.util.List;

public class LuckyPkgListAdapter extends BaseQuickAdapter<LuckyPkg, BaseViewHolder> {
  public LuckyPkgListAdapter(@Nullable List<LuckyPkg> data) {
    super(R.layout.u1, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, LuckyPkg item, int position) {
    // The amount is divided by 100 and truncated toward zero. For example, "12345" gives 123.45
    // and is shown as 123球钻.
    helper
        .setText(R.id.z4j, format(item.getNickname()))
        .setText(R.id.z4l, ((long) (ParseUtils.parseDouble(item.getAmount()) / 100.0)) + "球钻")
        .setText(R.id.z4b, LuckyPkgVM.formatTime(item.getDuration()));
  }

  /**
   * A null or empty nickname gives an empty string. A nickname over four characters is cut by
   * TextTruncateUtils with a limit of 4 and gets "..." appended; four or fewer characters are kept
   * as they are.
   */
  private String format(String nickname) {
    if (TextUtils.isEmpty(nickname)) {
      return "";
    }
    return nickname.length() > 4 ? TextTruncateUtils.truncate(nickname, 4) + "..." : nickname;
  }
}
