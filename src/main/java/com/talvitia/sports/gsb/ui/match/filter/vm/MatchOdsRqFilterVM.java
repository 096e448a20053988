/*
 * Drives a filter screen for the Asia rate odds list. loadOdsFilter requests filter data for the
 * set date, status and filter type and posts the result or error to filterOdsAllBeanResult.
 * parserMain reloads locally saved filter ids and builds a single titled group from the Asia rate
 * entries, tallying matchCount and selectedCount as it goes. Selection starts from the saved ids,
 * or from all selected when none exist, and choices kept in selectMap override it. The toggle
 * methods update entries, selectMap and selectedCount together, and saveFilters packs selected
 * keys and match ids into a MatchFilterConfig.
 */
package com.talvitia.sports.gsb.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.data.FilterOdsAllBean;
import com.talvitia.sports.gsb.data.FilterOdsBean;
import com.talvitia.sports.gsb.data.MatchFilterOdsTitleListBean;

import app.config.AppConstants;

import callback.ApiCallback;

import app.filter.MatchFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchOdsRqFilterVM extends BaseViewModel {

    //********************************** 页面数据 ************************************
    private String date;
    private String name = AppConstants.DEFAULT_NAME;

    private int status;

    private int filterType;

    /**
     * Remains -1, since nothing here assigns it; the cache lookup and saveFilters both receive it.
     */
    private int tabType = -1;

    /**
     * Total of getSize() across parsed entries; cleared by loadOdsFilter, increased by
     * pkgMatchList, and the base for unSelectedCount.
     */
    private int matchCount;

    //选中的赛事数目
    private int selectedCount;

    //********************************** api ************************************
    private MatchApi matchHttpApi = new MatchApi();

    //********************************** local filter 相关 ************************************
    private ArrayList<String> cacheIds = new ArrayList<>();

    //保存筛选时，用户勾选数据
    private HashMap<String, Boolean> selectMap = new HashMap<>();

    //********************************** live data ************************************
    public LiveDataWrap<FilterOdsAllBean> filterOdsAllBeanResult = new LiveDataWrap<>();

    //********************************** constructor ************************************
    public MatchOdsRqFilterVM(@NonNull Application application) {
        super(application);
    }

    /**
     * An empty cache means no saved filter, so every entry starts selected; otherwise membership
     * in the cache decides.
     */
    private boolean isSetSelected(String selectKey) {
        if (cacheIds != null && !cacheIds.isEmpty()) {
            return cacheIds.contains(selectKey);
        }
        return true;
    }

    private void pkgMatchList(String titleKey, List<FilterOdsBean> list, List<MatchFilterOdsTitleListBean> result) {
        // Cleared here as well as in onSuccess, so each parse recounts selections from zero even
        // if parserMain runs again on the same data.
        setSelectedCount(0);

        if (list != null && !list.isEmpty()) {
            for (FilterOdsBean it : list) {
                addMatchCount(it.getSize());
                // Key is titleKey plus "_" plus oValue; with the empty title from parserMain,
                // oValue "-0.5" gives "_-0.5", the form saveFilters stores and isSetSelected looks
                // up.
                it.setSelectKey(titleKey + "_" + it.getoValue());
                it.setSelected(isSetSelected(it.getSelectKey()));

                // Remembered choices replace the cache default here, and selected sizes are added
                // to selectedCount.
                restoreTempSlt(titleKey, it);
            }

            result.add(new MatchFilterOdsTitleListBean(titleKey, list));
        }
    }

    public void allSelected(List<MatchFilterOdsTitleListBean> filterStatusList) {
        // A null or empty list leaves entries and counts untouched.
        if (filterStatusList != null && !filterStatusList.isEmpty()) {
            for (MatchFilterOdsTitleListBean bean : filterStatusList) {
                List<FilterOdsBean> list = bean.getResultList();
                if (list != null && !list.isEmpty()) {
                    for (FilterOdsBean it : list) {
                        it.setSelected(true);

                        sycnTempSlt(it.getSelectKey(), it.isSelected());
                    }
                }
            }

            // All entries are now selected, so the count equals matchCount without re-adding
            // sizes.
            setSelectedCount(getMatchCount());
        }
    }

    public void loadOdsFilter(boolean isRefresh) {
        // pkgMatchList only accumulates, so the total must start at zero before each request.
        matchCount = 0;

        onScopeStart(matchHttpApi.fetchFilteredOdds(getDate(), getStatus(), getFilterType(), new ApiCallback<FilterOdsAllBean>(this) {
            @Override
            public void onSuccess(FilterOdsAllBean filterOdsAllBean) {
                setSelectedCount(0);

                filterOdsAllBeanResult.setData(filterOdsAllBean, isRefresh);
            }

            @Override
            public void onFailed(int errorCode, String hintMsg) {
                // Only a refresh failure clears the selection count; on load-more it is kept.
                if (isRefresh) {
                    setSelectedCount(0);
                }
                // The error is posted without the refresh flag.
                filterOdsAllBeanResult.setError(errorCode, hintMsg);
            }
        }));
    }

    /**
     * @return 列表数据解析
     */
    public ArrayList<MatchFilterOdsTitleListBean> parserMain(FilterOdsAllBean data) {
        /**
         * 加载本地缓存数据
         */
        loadCacheFilterIds();

        /**
         * 处理列表数据
         */
        ArrayList<MatchFilterOdsTitleListBean> filterStatusList = new ArrayList<>();

        // Only the Asia rate list is parsed, with an empty title key.
        pkgMatchList("", data.getAsiaRate(), filterStatusList);

        return filterStatusList;
    }

    //设置是否选中
    public void restoreTempSlt(String titleKey, FilterOdsBean it) {
        if (selectMap.containsKey(it.getSelectKey())) {
            Boolean slt = selectMap.get(it.getSelectKey());

            // A stored null falls back to the cache default.
            boolean selected = slt == null ? it.isSelected() : slt;

            it.setSelected(selected);

            if (it.isSelected()) {
                addSelectedCount(it.getSize());
            }
        } else {
            // Unseen key: its default is stored so later toggles have something to compare
            // against.
            sycnTempSlt(it.getSelectKey(), it.isSelected());

            if (it.isSelected()) {
                addSelectedCount(it.getSize());
            }
        }
    }

    /**
     * Null for a null or empty list; otherwise gathers keys and match ids of selected entries
     * only.
     */
    public MatchFilterConfig saveFilters(List<MatchFilterOdsTitleListBean> filterStatusList) {
        if (filterStatusList == null || filterStatusList.isEmpty()) {
            return null;
        }

        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> filterStatusIds = new ArrayList<>();

        for (MatchFilterOdsTitleListBean bean : filterStatusList) {
            List<FilterOdsBean> list = bean.getResultList();
            if (list != null && !list.isEmpty()) {
                for (FilterOdsBean it : list) {
                    if (it.isSelected()) {
                        filterStatusIds.add(it.getSelectKey());
                        ids.addAll(it.toMatchIds());
                    }
                }
            }
        }
        // Passes true for the all-selected flag when nothing is unselected; 5 is the same value
        // loadCacheFilterIds uses, keeping the save and load arguments aligned.
        return MatchFilterUtils.createFilterConfig(getFilterType(), getStatus(), getDate(), tabType, getName()
                , unSelectedCount() <= 0, filterStatusIds, ids, 5);
    }

    //********************************** 工具方法 ************************************
    public void selectedFilter(boolean isSlt, String selectKey, int size) {
        //查询临时数据
        Boolean slt = selectMap.get(selectKey);

        // Count changes only if the new state differs from the stored one; e.g. size 4 stored
        // unselected and now selected raises selectedCount by 4, while a repeat does nothing.
        if (slt != null) {
            //临时数据为存在时，判断是否选中状态一致
            if (slt != isSlt) {
                addSelectedCount(isSlt ? size : -size);

                sycnTempSlt(selectKey, isSlt);
            }
        } else {
            // Without stored state the change is always counted and then stored.
            addSelectedCount(isSlt ? size : -size);
            //没有临时数据
            sycnTempSlt(selectKey, isSlt);
        }
    }

    public void unSelected(List<MatchFilterOdsTitleListBean> filterStatusList) {
        if (filterStatusList != null && !filterStatusList.isEmpty()) {
            for (MatchFilterOdsTitleListBean bean : filterStatusList) {
                List<FilterOdsBean> list = bean.getResultList();
                if (list != null && !list.isEmpty()) {
                    for (FilterOdsBean it : list) {
                        // Flips each entry's state instead of clearing it, and stores the new
                        // state.
                        it.setSelected(!it.isSelected());

                        sycnTempSlt(it.getSelectKey(), it.isSelected());
                    }
                }
            }

            // After a full flip, selected becomes the old unselected count: matchCount 10 with 7
            // selected leaves 3.
            setSelectedCount(getMatchCount() - getSelectedCount());
        }
    }

    private void loadCacheFilterIds() {
        cacheIds.clear();
        // Clears then refills the cached keys for the current filter type, status, date and
        // tabType.
        cacheIds.addAll(MatchFilterUtils.getFilterIds(filterType, status, date, tabType, 5));
    }

    public void addMatchCount(int itemSize) {
        this.matchCount += itemSize;
    }

    public void addSelectedCount(int itemSize) {
        this.selectedCount += itemSize;
    }

    //********************************** getter 方法 ************************************
    public String getDate() {
        return date;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public String getName() {
        return name;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getStatus() {
        return status;
    }

    //********************************** setter 方法 ************************************
    public void setDate(String date) {
        this.date = date;
    }

    public MatchOdsRqFilterVM setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public MatchOdsRqFilterVM setStatus(int status) {
        this.status = status;
        return this;
    }

    public void sycnTempSlt(String selectKey, boolean isSelect) {
        selectMap.put(selectKey, isSelect);
    }

    /**
     * Zero or below means everything counted is selected; saveFilters uses this as its
     * all-selected flag.
     */
    public int unSelectedCount() {
        return getMatchCount() - getSelectedCount();
    }
}
