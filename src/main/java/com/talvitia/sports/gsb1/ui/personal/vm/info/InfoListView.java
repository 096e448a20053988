/*
 * Callbacks a list screen receives for the first load, refresh and load-more, each reporting
 * either success data or a failure message.
 */
package com.talvitia.sports.gsb1.ui.personal.vm.info;

import com.talvitia.sports.gsb1.data.InfoNews;

import java.util.List;

public interface InfoListView {

    void requestLoading();

    void resultSuccess(List<InfoNews> rst, int maxPage);

    void resultFail(int errorType, String errorMsg);

    void resultLoadMoreFail(String msg);

    void resultLoadMoreSuccess(int loadMoreType);

    void resultRefreshSuccess();

    void resultRefreshFail(String msg);
}
