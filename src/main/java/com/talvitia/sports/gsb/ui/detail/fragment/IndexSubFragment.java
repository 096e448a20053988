/*
 * Displays one index table for a match and, for match type 1, a history summary for one chosen
 * company. Parameters arrive through the "params" argument and are read back in getLayoutId.
 * initVM then builds the view model and picks an IndexProvider strategy from the index type, and
 * initView wires the adapters that depend on that strategy. Rows reach the view model's indexData
 * through update, are kept in originList, and updateIndexAdapter filters them to main or all
 * companies for the table(s). Choosing a company requests history totals, which return through
 * allHistoryData. The index type inside params is shared state: updateSelectedCompany rewrites it
 * in place to its half-time or full-time code.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.CompanyWheel;
import com.talvitia.sports.gsb.data.IndexHistoryTotal;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.detail.activity.AnNotActivity;
import com.talvitia.sports.gsb.ui.detail.activity.CreateShortVideoActivity;
import com.talvitia.sports.gsb.ui.detail.vm.IndexSubVM;
import com.talvitia.sports.gsb.ui.match.dialog.IndexCompanySelectDialog;
import com.talvitia.sports.gsb.ui.y.adapter.IndexHistoryTotalAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.IndexSubAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.YPanAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.ZhShLeftAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.config.AppConstants;

import app.helper.MatchIndexHelper;

import resource.Resource;

import rxhttp.wrapper.utils.LogUtil;

import app.config2.NumberFormatter;

/**
 * 子项指数
 */
public class IndexSubFragment extends BaseRefreshFragment {

    private ViewGroup layoutDingZhi;
    private TextView mainCompanyTv;
    private TextView totalCompanyTv;
    /**
     * Starts true to match the selected state that bindEvent gives the main-company tab.
     */
    private boolean isMainCompanySelect = true;//是否是主流公司
    /**
     * Shows three history summary values filled by the allHistoryData observer, or three dashes
     * when no total row is found.
     */
    private MultTextView<String> tvBt;
    private TextView tvBtCompany;
    private ViewGroup layoutBt;
    private ViewGroup layoutHistory;
    private TableList tableList;
    private TableList tableList2;
    private NestedScrollView sc_content;
    private IndexSubVM indexSubVM;
    private PlaceholderView placeholderView;
    private IndexHistoryTotalAdapter historyAdapter;
    private IndexSubAdapter indexAdapter;
    /**
     * Company whose history totals are shown. It persists across data refreshes and is replaced
     * only when it is absent from new filtered data, or when the user picks another in the dialog.
     */
    private CompanyWheel selectedCompany;
    private TextView tvHistoryTitle;
    /**
     * Restored from the arguments in getLayoutId, or a fresh IndexParams if none is found. Its
     * index type is later switched in place between full-time and half-time codes.
     */
    private IndexParams params;
    /**
     * Holds the last non-empty list delivered by indexData, after each row is formatted. Both the
     * main and the all-companies tabs derive their rows from it.
     */
    private List<MatchIndex> originList = new ArrayList<>();

    /**
     * Chosen once from the index type present when initVM runs. It is passed to the view model's
     * wrapData and getRawData and supplies the history title and the main adapter.
     */
    private IndexProvider strategy;
    /**
     * Index types 2, 3 and 9 get their own providers, and every other value falls through to
     * YPanIndexProvider. This must run before initView, which calls strategy.getTitle() and
     * createSubAdapter.
     */
    private void createIndexSubStrategy() {
        int type = params.getIndexType();
        if (type ==2) {
            strategy =new EuropeanIndexProvider();
        }else if (type ==3) {
            strategy = new TripleColumnYPanProvider();
        }else if (type == 9) {
            strategy = new NineColumnYPanProvider();
        } else {
            strategy = new YPanIndexProvider();
        }

    }

    /**
     * Full-time or half-time flag, set only by update. It selects half-time index codes and the
     * query typeId.
     */
    private boolean isHalf;
    /**
     * Set in initData; until then update drops incoming data.
     */
    private boolean isInit;

    /**
     * The "params" key used here must match the key getLayoutId reads back.
     */
    public static IndexSubFragment newInstance(IndexParams params) {
        IndexSubFragment indexSubFragment = new IndexSubFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        indexSubFragment.setArguments(bundle);

        return indexSubFragment;
    }

    @Override
    protected void initView() {

        TextView tvTitle = findView(R.id.sbi);
        if (tvTitle != null) {
            tvTitle.setText("百家" + AppConstants.TITLE_SUFFIX);
        }

        tableList = findView(R.id.s20);
        tableList2 = findView(R.id.s2a);
        sc_content = findView(R.id.s2t);
        placeholderView = findView(R.id.zeq);

        layoutDingZhi = findView(R.id.sbz);
        mainCompanyTv = findView(R.id.sbw);
        totalCompanyTv = findView(R.id.sb9);
        tvBt = findView(R.id.sbx);
        tvBtCompany = findView(R.id.sb7);
        // Placeholder label shown until updateSelectedCompany writes the chosen book name.
        tvBtCompany.setText(AppConstants.DEFAULT_COMPANY_TEXT);
        layoutBt = findView(R.id.sby);
        layoutHistory = findView(R.id.s2e);
        tvHistoryTitle = findView(R.id.sb6);
        // Depends on strategy, so initVM must already have run.
        tvHistoryTitle.setText(strategy.getTitle());

        // The history section exists only for match type 1, the same test that isShowIndexHistory
        // applies elsewhere.
        if (isShowIndexHistory()) {
            layoutHistory.setVisibility(View.VISIBLE);
        } else {
            layoutHistory.setVisibility(View.GONE);
        }

        indexAdapter = strategy.createSubAdapter(getActivity(), params.getMatchType());
        indexAdapter.setHasHeadView(true);
        tableList.setAdapter(indexAdapter);

        historyAdapter = new IndexHistoryTotalAdapter(getActivity(), params.getMatchType(), params.getIndexType());
        historyAdapter.setHasHeadView(true);
        tableList2.setAdapter(historyAdapter);

        // Mirrors the test in getLayoutId: only layout z1h carries the left table. In every other
        // case mZhShLeftAdapter stays null, which is why later callers check it before use.
        if (params.getMatchType() == 1 && params.getIndexType() != 2) {
            //左侧列表
            tablelistLeft = findView(R.id.s28);
            tablelistLeft.setOrientation(LinearLayout.VERTICAL);
            mZhShLeftAdapter = new ZhShLeftAdapter(getActivity(), params.getMatchType() , params.getIndexType());
            mZhShLeftAdapter.setHasHeadView(true);
            tablelistLeft.setAdapter(mZhShLeftAdapter);
        }

    }

    /**
     * Both fields remain null unless the left-table branch in initView ran.
     */
    private TableList tablelistLeft;
    private ZhShLeftAdapter mZhShLeftAdapter;

    @Override
    protected int getLayoutId() {
        // Besides choosing the layout, this is where params is restored. A missing value, or one
        // that is not an IndexParams, falls back to an empty IndexParams.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable obj = bundle.getSerializable("params");
            if (obj != null && obj instanceof IndexParams) {
                params = (IndexParams) obj;
            }
        }
        if (params == null) {
            params = new IndexParams();
        }

        LogUtil.c("title:" + bundle.getString("title") + ", params" + new Gson().toJson(params));
        // Match type 1 with any index type other than 2 gets the layout with the left fixed table;
        // everything else uses z13.
        if (params.getMatchType() == 1 && params.getIndexType() != 2) {
            return R.layout.z1h;
        }
        return R.layout.z13;
    }

    @Override
    protected void bindEvent() {
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This only reacts for YPanAdapter with index type 1 or 3. The left adapter, when
                // present, is reset together with the main one, so both tables stay in step.
                if (indexAdapter instanceof YPanAdapter && isHpOrBigSmall()) {
                    YPanAdapter adapter = (YPanAdapter) indexAdapter;
                    adapter.setindex();
                    adapter.notifyDataSetChanged();

                    if (mZhShLeftAdapter != null) {
                        mZhShLeftAdapter.setindex();
                        mZhShLeftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });


        // Initial tab state matches isMainCompanySelect being true.
        mainCompanyTv.setSelected(true);
        totalCompanyTv.setSelected(false);

        mainCompanyTv.setOnClickListener(v -> {
            isMainCompanySelect = true;
            mainCompanyTv.setSelected(true);
            totalCompanyTv.setSelected(false);
            // Tab switches redraw without animation; only fresh data from indexData animates.
            updateIndexAdapter(false);

        });

        totalCompanyTv.setOnClickListener(v -> {
            isMainCompanySelect = false;
            mainCompanyTv.setSelected(false);
            totalCompanyTv.setSelected(true);
            updateIndexAdapter(false);
        });

        layoutBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog's company list is built from the rows the table currently holds, not
                // from originList, so it follows the active tab.
                showDateSelectDialog(indexSubVM.getCompanyWhells(indexSubVM.getRawData(indexAdapter.getData(), strategy)));
            }
        });

        tableList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup listView, View convertView, int index, long id) {
                MatchIndex indexData = (MatchIndex) indexAdapter.getItem(index);
                // Rows without a typeId and the min, max and average summary rows stand for no
                // single company, so tapping them does nothing.
                if (indexData == null || TextUtils.isEmpty(indexData.getTypeId()) || indexData.isMinBookId() || indexData.isMaxBookId() || indexData.isAvgBookId()) {
                    return;
                }
                // The query typeId depends on isHalf, while the plain typeId travels separately as
                // typeId_ori.
                String typeId4Query = indexData.getTypeId4Query(isHalf);
                String typeId = indexData.getTypeId();

                IndexParams params1 = new IndexParams();
                params1.setMatchType(params.getMatchType());
                params1.setOdsType(typeId4Query);
                params1.setBookName(indexData.getBookName());
                params1.setHostName(params.getHostName());
                params1.setGuestName(params.getGuestName());
                params1.setHalf(isHalf);
                params1.setMatchTime(params.getMatchTime());
                // The key is the hash code of this fragment's params as a string, the same key the
                // history table's click handler builds.
                params1.setKey(params.hashCode() + "");
                params1.setTypeId_ori(typeId);
                CreateShortVideoActivity.start(getActivity(), params1, indexSubVM.getRawData(indexAdapter.getData(), strategy));

            }
        });

        tableList2.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup listView, View convertView, int index, long id) {
                IndexHistoryTotal model = (IndexHistoryTotal) historyAdapter.getItem(index);

                if (model != null) {
                    IndexParams params1 = new IndexParams();
                    params1.setMatchId(params.getMatchId());
                    if (selectedCompany != null) {
                        params1.setBookId(selectedCompany.getBookId());
                        params1.setBookName(selectedCompany.getBookName());
                    }
                    params1.setMatchType(params.getMatchType());
                    params1.setIndexType(params.getIndexType());
                    // Only the copy is translated here (1→13, 2→12, 3→14, 9→26), using the same
                    // mapping updateSelectedCompany applies to params. If params already holds a
                    // half-time code, no branch matches and that code passes as is.
                    if (isHalf) {
                        if (params1.getIndexType() == 1) {
                            params1.setIndexType(13);
                        } else if (params1.getIndexType() == 2) {
                            params1.setIndexType(12);
                        } else if (params1.getIndexType() == 3) {
                            params1.setIndexType(14);
                        } else if (params1.getIndexType() == 9) {
                            params1.setIndexType(26);
                        }
                    }

                    params1.setKey(params.hashCode() + "");
                    // An isSameLeague value of "1" marks the same-tournament history row; any
                    // other value opens the general history.
                    boolean isSameTournament = "1".equals(model.getIsSameLeague());
                    params1.setSameHistory(isSameTournament);
                    ArrayList<MatchIndex> list = new ArrayList<>();
                    // The company wheels passed on are built from a new empty list, not from the
                    // table's rows.
                    AnNotActivity.start(getActivity(), params1, indexSubVM.getCompanyWhells(indexSubVM.getRawData(list, strategy)), getIndexAllHalfTitle());
                }
            }
        });

        indexSubVM.indexData.observe(this, new Observer<Resource<List<MatchIndex>>>() {
            @Override
            public void onChanged(Resource<List<MatchIndex>> listResource) {
                List<MatchIndex> datas = listResource.getData();
                // A null or empty payload hides the content and shows the empty page, leaving
                // originList and selectedCompany untouched.
                if (datas == null || datas.isEmpty()) {
                    sc_content.setVisibility(View.GONE);
                    showPageEmpty(AppUtils.getString2(R.string.fa));//数据为空
                    return;
                }
                sc_content.setVisibility(View.VISIBLE);
                hidePage();
                // Every row is formatted in place before originList is refilled, so both tabs work
                // from formatted values.
                originList.clear();
                for (int i = 0; i < datas.size(); i++) {
                    MatchIndexHelper.formatIndexValues(datas.get(i));
                }
                originList.addAll(datas);
                // Passing true animates the table because this is freshly delivered data.
                updateIndexAdapter(true);

                if (isShowIndexHistory()) {
                    List<MatchIndex> filteredData = indexSubVM.getRawData(datas, strategy);


                    // The current company is kept if it still appears in the filtered data;
                    // otherwise the view model's default replaces it. When there is no default,
                    // the previous choice, possibly null, remains.
                    if (selectedCompany == null || !indexSubVM.hadCurrentCompany(selectedCompany.getBookId(), filteredData)) {
                        MatchIndex defaultIndex = indexSubVM.getDefaultCompany(filteredData);
                        if (defaultIndex != null) {
                            selectedCompany = new CompanyWheel(defaultIndex.getBookName(), defaultIndex.getBookId());
                        }
                    }

                    // Each data refresh requests the history totals again, which also aligns the
                    // stored index type with the current isHalf.
                    if (selectedCompany != null) {
                        updateSelectedCompany(selectedCompany);
                    }
                }
                hidePage();
            }
        });


        indexSubVM.allHistoryData.observe(this, new Observer<Resource<List<IndexHistoryTotal>>>() {
            @Override
            public void onChanged(Resource<List<IndexHistoryTotal>> listResource) {
                List<IndexHistoryTotal> data = listResource.getData();

                // If getAllIndex yields no total row, all three summary cells show dashes.
                IndexHistoryTotal indexAll = indexSubVM.getAllIndex(data);
                if (indexAll != null) {
                        // Group 1 flips the sign of the middle value before decimal formatting,
                        // groups 3 and 9 format it without a sign change, and any other type shows
                        // the raw middle value.
                        if (MatchIndexHelper.isTypeGroup(params.getIndexType(), 1) ) {
                            tvBt.setTexts(new String[]{indexAll.getValue0(), MatchIndexHelper.formatDecimal(NumberFormatter.toggleSign( indexAll.getValuex())), indexAll.getValue1()});

                        } else if(  MatchIndexHelper.isTypeGroup(params.getIndexType(), 3)
                               || MatchIndexHelper.isTypeGroup(params.getIndexType(), 9)){
                            tvBt.setTexts(new String[]{indexAll.getValue0(), MatchIndexHelper.formatDecimal(indexAll.getValuex()), indexAll.getValue1()});
                        }
                        else {
                            tvBt.setTexts(new String[]{indexAll.getValue0(), indexAll.getValuex(), indexAll.getValue1()});
                        }


                } else {
                    tvBt.setTexts(new String[]{"-", "-", "-"});
                }
                // With zero rows, or one non-null row, padding rows bring the table to two rows
                // with the same-league row second. For example, one row marked "1" gets an empty
                // row inserted before it, while one row with any other value gets a "1" row
                // appended after it.
                List<IndexHistoryTotal> list = ValueUtils.nonNullList(data);
                if (list.isEmpty()) {
                    IndexHistoryTotal index = new IndexHistoryTotal();
                    IndexHistoryTotal index1 = new IndexHistoryTotal();
                    index1.setIsSameLeague("1");
                    list.add(index);
                    list.add(index1);
                } else if (list.size() == 1) {
                    IndexHistoryTotal index = list.get(0);
                    if (index != null) {
                        if ("1".equals(index.getIsSameLeague())) {
                            list.add(0, new IndexHistoryTotal());
                        } else { //同联赛在第2列
                            IndexHistoryTotal index1 = new IndexHistoryTotal();
                            index1.setIsSameLeague("1");
                            list.add(index1);
                        }
                    }
                }
                historyAdapter.update(list);
            }
        });

    }


    @Override
    public void initVM() {
        // createIndexSubStrategy reads params, so getLayoutId must have restored params before
        // this runs.
        indexSubVM = getViewModel(IndexSubVM.class);
        createIndexSubStrategy();

    }

    /**
     * Only match type 1 has a history section or a company selection.
     */
    private boolean isShowIndexHistory() {
        return params.getMatchType() == 1;
    }

    /**
     * Ignored until initData has set isInit, and while the activity is gone or finishing. isHalf
     * is stored first, so the adapter updates and company selection that follow read the new
     * half/full state.
     */
    public void update(List<MatchIndex> data, boolean isHalf) {
        if (!isInit) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) return;
        this.isHalf = isHalf;
        reSetHsc();
        indexSubVM.wrapData(data, strategy);
        // Counts distinct book names for the all-companies label; for example, rows from A, A and
        // B give 全部2家. data is iterated directly, so it must not be null.
        Set<String> set = new HashSet<>();
        for (MatchIndex bean : data) {
            set.add(bean.getBookName());
        }
        totalCompanyTv.setText("全部" + set.size() + "家");
    }


    /**
     * Scrolls the horizontal table back to its left edge. The null check covers layouts that have
     * no such view.
     */
    private void reSetHsc() {
        if (params.getMatchType() == 1) {
            if (params.getIndexType() != 2) {
                HorizontalScrollView hsc = findView(R.id.s2s);
                if (hsc != null) {
                    hsc.scrollTo(0, 0);
                }
            }
        }
    }

    /**
     * Label handed to the history screen: 半场 in half-time mode, otherwise 全场.
     */
    private String getIndexAllHalfTitle() {
        String ret = "全场";
        if (isHalf) {
            ret = "半场";
        }
        return ret;
    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        isInit = true;
    }


    /**
     * Expects the last two entries of the list to be summary rows. It removes them, refills them
     * from the remaining company rows, and appends them back in their original order. A one-row
     * list is left as is, and any exception is printed and swallowed.
     */
    private void resetMaxMin(List<MatchIndex> originData) {
        try {
            if (originData != null && !originData.isEmpty()) {
                if (originData.size() == 1) {
                    return;
                }
                MatchIndex lastObj = originData.get(originData.size() - 1);
                originData.remove(originData.size() - 1);
                MatchIndex secondLastObj = originData.get(originData.size() - 1);
                originData.remove(originData.size() - 1);
                MatchIndex minMaxData = originData.get(0);
                // Types 2 and 12, the full-time and half-time codes of the same index, use six
                // columns with min and average; other types use four columns with max and min.
                if (params.getIndexType() == 2 || params.getIndexType() == 12) { //欧赔
                    // Minimums start at Float.MAX_VALUE, so the loop covers every remaining row
                    // from index 0.
                    float xiaomax0_type1 = Float.MAX_VALUE;
                    float xiaomax0_typex = Float.MAX_VALUE;
                    float xiaomax0_type2 = Float.MAX_VALUE;
                    float xiaomaxType1 = Float.MAX_VALUE;
                    float xiaomaxTypex = Float.MAX_VALUE;
                    float xiaomaxType2 = Float.MAX_VALUE;
                    float sumMax0_type1 = 0;
                    float sumMax0_typex = 0;
                    float sumMax0_type2 = 0;
                    float sumMaxType1 = 0;
                    float sumMaxTypex = 0;
                    float sumMaxType2 = 0;
                    for (int i = 0; i < originData.size(); i++) {
                        MatchIndex bean = originData.get(i);
                        float value0Type1 = ParseUtils.parseFloat(bean.getValue0ForType1());
                        float value0TypeX = ParseUtils.parseFloat(bean.getValue0ForTypeX());
                        float value0Type2 = ParseUtils.parseFloat(bean.getValue0ForType2());
                        float valueType1 = ParseUtils.parseFloat(bean.getValueForType1());
                        float valueTypeX = ParseUtils.parseFloat(bean.getValueForTypeX());
                        float valueType2 = ParseUtils.parseFloat(bean.getValueForType2());

                        xiaomax0_type1 = Math.min(xiaomax0_type1, value0Type1);
                        xiaomax0_typex = Math.min(xiaomax0_typex, value0TypeX);
                        xiaomax0_type2 = Math.min(xiaomax0_type2, value0Type2);
                        xiaomaxType1 = Math.min(xiaomaxType1, valueType1);
                        xiaomaxTypex = Math.min(xiaomaxTypex, valueTypeX);
                        xiaomaxType2 = Math.min(xiaomaxType2, valueType2);

                        sumMax0_type1 += value0Type1;
                        sumMax0_typex += value0TypeX;
                        sumMax0_type2 += value0Type2;
                        sumMaxType1 += valueType1;
                        sumMaxTypex += valueTypeX;
                        sumMaxType2 += valueType2;
                    }
                    // 倒数第二行取最小值，最后一行取平均值
                    secondLastObj.setValue0ForType1(String.valueOf(xiaomax0_type1));
                    secondLastObj.setValue0ForTypeX(String.valueOf(xiaomax0_typex));
                    secondLastObj.setValue0ForType2(String.valueOf(xiaomax0_type2));
                    secondLastObj.setValueForType1(String.valueOf(xiaomaxType1));
                    secondLastObj.setValueForTypeX(String.valueOf(xiaomaxTypex));
                    secondLastObj.setValueForType2(String.valueOf(xiaomaxType2));

                    // Averages divide by the number of company rows. For example, 1.8, 2.0 and 2.2
                    // sum to about 6.0, and dividing by 3 gives about 2.0, which is then passed
                    // through two-decimal formatting.
                    lastObj.setValue0ForType1(StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(sumMax0_type1 / originData.size())));
                    lastObj.setValue0ForTypeX(StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(sumMax0_typex / originData.size())));
                    lastObj.setValue0ForType2(StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(sumMax0_type2 / originData.size())));
                    lastObj.setValueForType1(StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(sumMaxType1 / originData.size())));
                    lastObj.setValueForTypeX(StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(sumMaxTypex / originData.size())));
                    lastObj.setValueForType2(StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(sumMaxType2 / originData.size())));

                    originData.add(secondLastObj);
                    originData.add(lastObj);
                } else {
                    // Min and max are seeded from the first company row, so the loop starts at
                    // index 1. With a single remaining row, min and max are equal.
                    float xiaomax0_type1 = ParseUtils.parseFloat(minMaxData.getValue0ForType1());
                    float xiaomax0_type2 = ParseUtils.parseFloat(minMaxData.getValue0ForType2());
                    float xiaomaxType1 = ParseUtils.parseFloat(minMaxData.getValueForType1());
                    float xiaomaxType2 = ParseUtils.parseFloat(minMaxData.getValueForType2());
                    float max0_type1 = xiaomax0_type1;
                    float max0_type2 = xiaomax0_type2;
                    float maxType1 = xiaomaxType1;
                    float maxType2 = xiaomaxType2;
                    for (int i = 1; i < originData.size(); i++) {
                        MatchIndex bean = originData.get(i);
                        float value0Type1 = ParseUtils.parseFloat(bean.getValue0ForType1());
                        float value0Type2 = ParseUtils.parseFloat(bean.getValue0ForType2());
                        float valueType1 = ParseUtils.parseFloat(bean.getValueForType1());
                        float valueType2 = ParseUtils.parseFloat(bean.getValueForType2());

                        xiaomax0_type1 = Math.min(xiaomax0_type1, value0Type1);
                        max0_type1 = Math.max(max0_type1, value0Type1);
                        xiaomax0_type2 = Math.min(xiaomax0_type2, value0Type2);
                        max0_type2 = Math.max(max0_type2, value0Type2);
                        xiaomaxType1 = Math.min(xiaomaxType1, valueType1);
                        maxType1 = Math.max(maxType1, valueType1);
                        xiaomaxType2 = Math.min(xiaomaxType2, valueType2);
                        maxType2 = Math.max(maxType2, valueType2);
                    }
                    // 最后一行取最小值，倒数第二行取最大值
                    lastObj.setValue0ForType1(String.valueOf(xiaomax0_type1));
                    lastObj.setValue0ForType2(String.valueOf(xiaomax0_type2));
                    lastObj.setValueForType1(String.valueOf(xiaomaxType1));
                    lastObj.setValueForType2(String.valueOf(xiaomaxType2));

                    secondLastObj.setValue0ForType1(String.valueOf(max0_type1));
                    secondLastObj.setValue0ForType2(String.valueOf(max0_type2));
                    secondLastObj.setValueForType1(String.valueOf(maxType1));
                    secondLastObj.setValueForType2(String.valueOf(maxType2));

                    originData.add(secondLastObj);
                    originData.add(lastObj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is shown for a null or empty list. The current company, if any, is preselected, and
     * a null pick leaves the selection unchanged.
     */
    private void showDateSelectDialog(List<CompanyWheel> companyWhells) {
        if (companyWhells == null || companyWhells.isEmpty()) {
            return;
        }
        IndexCompanySelectDialog dialog = new IndexCompanySelectDialog()
                .setList(companyWhells)
                .setOnCompanySelectListener(select -> {
                    if (select == null) {
                        return;
                    }
                    selectedCompany = select;
                    updateSelectedCompany(select);
                });
        if (selectedCompany != null) {
            dialog.setSelectCompany(selectedCompany);
        }
        dialog.showDialog(getChildFragmentManager());
    }


    /**
     * True only while params holds index type 1 or 3. Once updateSelectedCompany writes the
     * half-time codes 13 or 14 into params, this returns false.
     */
    public boolean isHpOrBigSmall(){
        
        if(params != null && 
                (params.getIndexType() == 3  || params.getIndexType() == 1)){
            return true;
        }
        
        return false;
    }
    

    /**
     * Both directions are mapped, so repeated calls are stable. With isHalf true, 3 becomes 14 and
     * stays 14; when isHalf turns false, 14 returns to 3. Types without a mapping pass unchanged.
     * The request uses the adjusted type, and its result arrives through allHistoryData.
     */
    private void updateSelectedCompany(CompanyWheel selectCompany) {
        if (selectCompany == null) {
            return;
        }
        tvBtCompany.setText(selectCompany.getBookName());
        // 按半场/全场切换指数类型
        if (isHalf) {
            if (params.getIndexType() == 1) {
                params.setIndexType(13);
            } else if (params.getIndexType() == 2) {
                params.setIndexType(12);
            } else if (params.getIndexType() == 3) {
                params.setIndexType(14);
            } else if (params.getIndexType() == 9) {
                params.setIndexType(26);
            }

        } else {
            if (params.getIndexType() == 13) {
                params.setIndexType(1);
            } else if (params.getIndexType() == 12) {
                params.setIndexType(2);
            } else if (params.getIndexType() == 14) {
                params.setIndexType(3);
            } else if (params.getIndexType() == 26) {
                params.setIndexType(9);
            }
        }
        indexSubVM.getIndexHistoryAll(params.getMatchId(), selectCompany.getBookId(), params.getIndexType());
    }

    /**
     * Stops the main adapter's timers so none keeps running against the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (indexAdapter != null) {
            indexAdapter.cancelAllTimers();
        }
    }

    /**
     * Main mode keeps only rows whose isMajorFlag is set, while all mode passes originList whole.
     * buildSummaryList receives the index type currently stored in params, which may be a
     * half-time code. When the left adapter exists, it receives a list built the same way, so both
     * tables show matching rows.
     */
    private void updateIndexAdapter(boolean isAnim) {
        if (isMainCompanySelect) {
            List<MatchIndex> list = new ArrayList<>();
            for (int i = 0; i < originList.size(); i++) {
                if (originList.get(i).isMajorFlag()) {
                    list.add(originList.get(i));
                }
            }
            List<MatchIndex> sum_list = MatchIndexHelper.buildSummaryList(params.getIndexType(), isMainCompanySelect, list);
            indexAdapter.update(sum_list, isAnim, isHalf);
            if (params.getMatchType() == 1 && params.getIndexType() != 2 && mZhShLeftAdapter != null) {
                mZhShLeftAdapter.update(sum_list, isAnim, isHalf);
            }
        } else {
            indexAdapter.update(MatchIndexHelper.buildSummaryList(params.getIndexType() ,isMainCompanySelect, originList), isAnim, isHalf);
            if (params.getMatchType() == 1 && params.getIndexType() != 2 && mZhShLeftAdapter != null) {
                mZhShLeftAdapter.update(MatchIndexHelper.buildSummaryList(params.getIndexType(),isMainCompanySelect, originList), isAnim, isHalf);
            }
        }
    }
}
