/*
 * Loads a paged list of matches for one sport type, narrowed by a chosen play type and set of
 * league ids, and builds the league filter groups the selector shows. The host calls setSportType
 * and setFilter before a load, since load reads both fields when it builds the request.
 * getMatchFilter fetches leagues separately and posts them, grouped, to filterData. fixData is a
 * helper that writes a display date hint onto each match in a list it is given.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import api.MaterialApi;

import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb2.entity.MaterialMatch;
import com.talvitia.sports.gsb2.model.entity.MaterialFilter;
import com.talvitia.sports.gsb2.model.entity.MaterialFilterGroup;
import com.talvitia.sports.gsb2.model.entity.SelectorFilter;
import com.talvitia.sports.gsb2.model.entity.TempFilter;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class MaterialFootballSelectVM extends LoadMoreVM<MaterialMatch> {
    private MaterialApi materialApi = new MaterialApi();

    /**
     * Holds either a success resource with the grouped league filters or an error resource;
     * getMatchFilter's callback is its only writer here.
     */
    public MutableLiveData<Resource<MaterialFilterGroup>> filterData = new MutableLiveData<>();

    /**
     * Read by each load; it stays null until setFilter is called.
     */
    private SelectorFilter filter;
    private String sportType;

    public MaterialFootballSelectVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Mutates the given matches in place; a null or empty list is left untouched, and null entries
     * are skipped.
     */
    public void fixData(List<MaterialMatch> materialMatches) {
        if (materialMatches == null || materialMatches.isEmpty())
            return;
        for (MaterialMatch mm : materialMatches) {
            if (mm == null)
                continue;
            String hour = DateUtils2.formatTime(mm.getMatchTime());
            boolean isToday = DateUtils.isToday(mm.getMatchTime());
            // For today's matches the clock time is replaced by the "今天" label, so only the part
            // after the slash changes.
            if (isToday) {
                hour = "今天";
            }
            // Joins the month-day date and the time or label with a '/'; nonNullString guards each
            // part before concatenation.
            String time = ValueUtils.nonNullString(DateUtils.formatTimestamp(mm.getMatchTime(), "MM\u6708dd\u65e5")) + '/' + ValueUtils.nonNullString(hour);
            mm.setDateHint(time);
        }
    }

    @Override
    protected void load() {
        // Params come from the paging base class; the filter keys are added on top of them.
        Map<String, String> params = getParams();
        SelectorFilter selectorFilter = this.filter;
        String filter = "";
        String filters = "";
        // With no filter set, both "filter" and "leagueIds" are still sent, as empty strings.
        if (selectorFilter != null) {
            filter = selectorFilter.getPlayType();
            filters = this.filter.getFilters();
        }
        params.put("filter", filter);
        params.put("leagueIds", filters);
        params.put("sportType", sportType);
        // Results and paging state flow back through the base class's scope callback.
        onScopeStart(materialApi.getMatchList(params, getScopeCallback()));
    }

    /**
     * The sport type argument is only parsed and passed to the request; it does not update the
     * sportType field used by load.
     */
    public void getMatchFilter(String sportType) {
        onScopeStart(materialApi.getTempFilterList(ParseUtils.parseInt(sportType), new ResultCallback<List<TempFilter>>() {
            // Each category list gets its own instance, so toggling an entry there does not change
            // the matching entry in the full list.
            private MaterialFilter cloneFilter(MaterialFilter src) {
                MaterialFilter filter = new MaterialFilter(src.getLeagueName());
                filter.setLeagueId(src.getLeagueId());
                filter.setLastSelected(true);
                filter.setSelected(true);
                filter.setLeagueName(src.getLeagueName());
                filter.setSportType(src.getSportType());
                return filter;
            }

            @Override
            public void onSuccess(List<TempFilter> tempFilters) {
                if (tempFilters != null) {
                    List<MaterialFilter> all = new ArrayList<>();
                    List<MaterialFilter> jcList = new ArrayList<>();
                    List<MaterialFilter> hotList = new ArrayList<>();
                    List<MaterialFilter> fiveList = new ArrayList<>();
                    MaterialFilter filter;
                    for (TempFilter tempFilter : tempFilters) {
                        if (tempFilter == null)
                            continue;
                        filter = new MaterialFilter(tempFilter.getCnAlias());
                        filter.setLeagueId(tempFilter.getId());
                        filter.setLastSelected(true);
                        filter.setSelected(true);
                        all.add(filter);
                        // One league can land in several groups: a TempFilter flagged "1" for jc,
                        // hot and five yields one entry in all plus three copies.
                        if ("1".equals(tempFilter.getIsJc())) {
                            jcList.add(cloneFilter(filter));
                        }
                        if ("1".equals(tempFilter.getIsHot())) {
                            hotList.add(cloneFilter(filter));
                        }
                        if ("1".equals(tempFilter.getIsFive())) {
                            fiveList.add(cloneFilter(filter));
                        }
                    }
                    MaterialFilterGroup filterGroup = new MaterialFilterGroup();
                    filterGroup.setAll(all);
                    filterGroup.setFive(fiveList);
                    filterGroup.setHot(hotList);
                    filterGroup.setJc(jcList);
                    Resource<MaterialFilterGroup> resource = new Resource<>();
                    resource.success(filterGroup);
                    filterData.setValue(resource);
                } else {
                    // A null list is reported through the same failure path, with code -1 and an
                    // empty message.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // The error resource always carries -1; the incoming code is not passed on.
                Resource<MaterialFilterGroup> resource = new Resource<>();
                resource.error(-1, message);
                filterData.setValue(resource);
            }
        }));
    }

    public void setFilter(SelectorFilter filter) {
        this.filter = filter;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
