/*
 * Loads pages of news for a keyword through InfoApi, 15 per request, and reports to an
 * InfoListView that setView must supply before any load. refresh and loadMore set the refreshing
 * and loadingMore flags, which pick the view callbacks for both success and failure and are
 * cleared when a response arrives. pageNum and totalPage decide whether loadMore requests
 * anything.
 */
package personal.info;

import callback.RequestCallback;
import app.log.Logger;
import app.news.InfoApi;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoNewsList;
import com.talvitia.sports.gsb1.ui.personal.vm.info.InfoListView;

import java.util.ArrayList;
import java.util.List;

public class InfoNewsPresenter {

    private InfoListView        view;
    private InfoApi             requester;
    private List<InfoNews>      newsList;
    private int                 totalPage;
    private int                 pageNum;
    private String keyword;
    private boolean refreshing;
    private boolean loadingMore;
    private int type;

    public InfoNewsPresenter() {

        this.pageNum = 1;
        this.requester = new InfoApi();
        this.newsList = new ArrayList<>();
    }

    public void setView(InfoListView view) {
        this.view = view;
    }

    /**
     * Only a plain load, with neither flag set, calls requestLoading.
     */
    public void loadPage(final int pageNum) {
        if (!refreshing && !loadingMore) {
            this.view.requestLoading();
        }

        requester.fetchNews(keyword, pageNum, 15, new RequestCallback<InfoNewsList>() {
            @Override
            public void onSuccess(InfoNewsList response) {
                Logger.debug(response.pageNum);
                totalPage = response.totalPage;
                List<InfoNews> newsList = response.list;

                // An empty page goes through handleLoadError, so it is reported as a failure, with
                // code 1 and an empty message on a plain load.
                if (newsList == null || newsList.size() == 0) {
                    handleLoadError();
                    return;
                }

                if (refreshing) {
                    InfoNewsPresenter.this.newsList.clear();
                }


                InfoNewsPresenter.this.newsList.addAll(newsList);
                if (refreshing) {
                    refreshing = false;
                    view.resultRefreshSuccess();
                }

                if (loadingMore) {
                    loadingMore = false;
                    view.resultLoadMoreSuccess(0);
                }

                // pageNum here is the parameter, not the field. The view receives the presenter's
                // own list, which is cleared right after the call, so it must copy what it keeps.
                view.resultSuccess(InfoNewsPresenter.this.newsList, pageNum);
                InfoNewsPresenter.this.newsList.clear();

            }

            @Override
            public void onFailure(int type, String msg) {
                if (refreshing) {
                    refreshing = false;
                    view.resultRefreshFail(AppUtils.getString(R.string.gr));
                }
                else if (loadingMore) {
                    loadingMore = false;
                    view.resultLoadMoreFail(AppUtils.getString(R.string.go));
                }
                else {
                    view.resultFail(0, msg);
                }
            }
        });
    }

    /**
     * Code 1 marks an empty result, while request failures in onFailure pass code 0 with the
     * server message.
     */
    private void reportFailure() {
        view.resultFail(1, "");
    }



    public InfoNewsPresenter(String keyword) {
        this();
        this.keyword = keyword;
    }

    /**
     * pageNum rises before the check, e.g. with totalPage 3 and pageNum 3 it becomes 4, no request
     * is sent and the view gets code 1. Before any successful page totalPage is 0, so this path
     * always ends there.
     */
    public void loadMore() {
        loadingMore = true;
        pageNum++;

        if (pageNum <= totalPage) {
            loadPage(pageNum);
        }
        else {
            loadingMore = false;
            view.resultLoadMoreSuccess(1);
        }
    }

    private void handleLoadError() {

        if (refreshing) {
            refreshing = false;

            view.resultRefreshFail(AppUtils.getString(R.string.gu));
        }
        else if (loadingMore) {
            loadingMore = false;

            view.resultLoadMoreFail(AppUtils.getString(R.string.gn));
        }
        else {
            reportFailure();
        }
    }

    public void setType(int type) {
        this.type = type;
    }


    public void refresh() {
        refreshing = true;
        pageNum = 1;
        loadPage(pageNum);
    }
}
