package api;

import com.rxjava.rxlife.RxLife;
import com.talvitia.sports.gsb2.model.entity.MaterialMatchData;
import com.talvitia.sports.gsb2.model.entity.TempFilter;

import java.util.List;
import java.util.Map;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.rx.IoScheduler;
import app.rx.MainScheduler;

import callback.ApiCallback;
import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import yf.g_2;

/**
 * The match choice of the prediction publisher: the matches that can take a prediction, and the
 * league filters of a sport.
 */
public class MaterialApi extends ApiClient {
    private static final String matchListUrl = AppConstants.SERVICE_PREFIX + "-news/app/prophecy/publish/match/list";
    private static final String matchFilterUrl = AppConstants.SERVICE_PREFIX + "-news/app/prophecy/publish/match/filter";

    public Disposable getMatchList(Map<String, String> params, ApiCallback<MaterialMatchData> callback) {
        return getApi(g_2.t(matchListUrl))
                .addAll(params)
                .asResponse(MaterialMatchData.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** The league filters of a sport (1 football, 2 basketball). */
    public Disposable getTempFilterList(int sportType, ResultCallback<List<TempFilter>> callback) {
        return getApi(g_2.t(matchFilterUrl))
                .a("sportType", sportType)
                .asResponseList(TempFilter.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
