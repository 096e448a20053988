/*
 * Loads pages of league prophecy material for a list screen through the LoadMoreVM paging flow,
 * with query values taken from the SelectorFilter set by setFilter.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.entity.SelectorFilter;

import callback.ApiCallback;

import java.util.Map;

import app.prophecy.api.ProphecyApi;

public class MaterialListVM extends LoadMoreVM<MaterialData> {

    private SelectorFilter filter;

    private ProphecyApi httpApi = new ProphecyApi();

    public MaterialListVM(@NonNull Application application) {
        super(application);
    }


    @Override
    protected void load() {
        // Without a filter every query value is an empty string; with one, concatenation turns a
        // null order into the text "null", while the other values pass through as returned.
        String orderBy = "";
        String playType = "";
        String payType = "";
        String filters = "";
        String sportType = "";
        if (filter != null) {
            orderBy += filter.getOrderBy();
            playType = filter.getPlayType();
            payType = filter.getPayType();
            filters = filter.getFilters();
            sportType = filter.getSportType();
        }

        Map<String, String> params = getParams();
        params.put("orderType", orderBy);
        params.put("payType", payType);
        params.put("playType", playType);
        params.put("sportType", sportType);

        // The order type is also stored on the paging callback, alongside the orderType parameter.
        ApiCallback callback = getScopeCallback();
        callback.setOrderType(orderBy);

        onScopeStart(httpApi.getLeagueProphecyList(params, filters, callback));
    }

    /**
     * Only stores the filter; it takes effect on the next load.
     */
    public void setFilter(SelectorFilter filter) {
        this.filter = filter;
    }


}
