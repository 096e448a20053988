/*
 * Fetches a player's sub-total statistics with query type "0" and publishes them through
 * dataSubTotalData. It differs from its sibling subclasses only in that type string.
 */
package com.talvitia.sports.gsb1.ui.profile.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.gsb1.ui.profile.data.DataSubTotalBean;

import callback.ApiCallback;

import java.util.List;

public class DataTotalVM extends DataSubTotalVM {

  public DataTotalVM(@NonNull Application application) {
    super(application);
  }

  @Override
  public void loadDataSubTotal() {
    http.getPlayerDataSubTotal(playerId, "0", new ApiCallback<List<DataSubTotalBean>>(this) {
      @Override
      public void onSuccess(List<DataSubTotalBean> data) {
        dataSubTotalData.setData(data);
      }

      @Override
      public void onFailed(int code, String err) {
        // TextUtils.isEmpty covers both null and "", and either case publishes the fixed fallback
        // message in place of the server's text.
        dataSubTotalData.setError(code, TextUtils.isEmpty(err) ? "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5" : err);
      }
    });
  }
}
