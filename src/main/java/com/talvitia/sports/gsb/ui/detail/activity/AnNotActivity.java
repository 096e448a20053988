/*
 * Shows a refreshable, pageable history list for one match and one selected company, with a header
 * filled from the first result. start stores the company list in the static map and passes params
 * and a title through the intent. initVM reads these back and picks a strategy from the index
 * type, and initView then uses that strategy for the title, title view, header name and adapter.
 * Every request sends the match id, the company's book id, the index type and the title bar right
 * view's selected flag to the view model. Refresh results replace the list and fill the header,
 * while load-more results are appended. Choosing another company or toggling the right view
 * triggers a new refresh.
 */
package com.talvitia.sports.gsb.ui.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.CompanyWheel;
import com.talvitia.sports.gsb.data.IndexHistoryData;
import com.talvitia.sports.gsb.data.IndexHistoryItem;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.ui.detail.vm.IndexHistoryDetailVM;
import com.talvitia.sports.gsb.ui.detail.widget.IndexHistoryHeadView;
import com.talvitia.sports.gsb.ui.match.dialog.IndexCompanySelectDialog;
import com.talvitia.sports.gsb.ui.y.adapter.DXIndexHistoryStrategy;
import com.talvitia.sports.gsb.ui.y.adapter.EURIndexHistoryStrategy;
import com.talvitia.sports.gsb.ui.y.adapter.IndexHistoryStrategy;
import com.talvitia.sports.gsb.ui.y.adapter.JQIndexHistoryStrategy;
import com.talvitia.sports.gsb.ui.y.adapter.RQIndexHistoryStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class AnNotActivity extends BaseRefreshActivity {
    /**
     * Carries the company list from start() to the new screen by params key, since the list is not
     * put in the intent. onDestroy removes the entry once the screen finishes, so a screen recreated
     * after a configuration change reads it again. Two screens sharing a key share one entry, and
     * the first one finished clears it for both.
     */
    private static Map<String, List<CompanyWheel>> map = new HashMap<>();

    private IndexHistoryDetailVM indexHistoryDetailVM;
    private IndexHistoryStrategy strategy;
    private List<CompanyWheel> companyList;
    /**
     * Starts from the book name and id in params and is replaced by the dialog selection. Both
     * load and onLoadMoreData send its book id.
     */
    private CompanyWheel selectedCompany;
    private IndexParams params;

    /**
     * Its selected state is the last argument of every setParams call. initView seeds it from
     * params.isSameHistory, and its click listener flips it.
     */
    private View rightView;
    private CommonTitleBar commonTitleBar;
    private HomePlaceholderView placeholder;
    private FrameLayout titleContainer;
    private IndexHistoryHeadView headView;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> adapter;


    // Picks the history strategy by index type code
    private IndexHistoryStrategy getStrategy() {
        // Four codes map to each of three strategies. For example, type 128 gives the EUR strategy
        // and 134 the DX one, and any code not listed, such as 1, falls to the RQ strategy.
        switch (params.getIndexType()) {
            case 2:
            case 128:
            case 12:
            case 133:
                return new EURIndexHistoryStrategy();
            case 3:
            case 122:
            case 14:
            case 134:
                return new DXIndexHistoryStrategy();
            case 9:
            case 130:
            case 26:
            case 135:
                return new JQIndexHistoryStrategy();
            default:
                return new RQIndexHistoryStrategy();
        }
    }

    private void load() {
        // Reads selectedCompany and rightView, so it needs initVM and initView to have run.
        // Results come back through refreshData, not as a return value.
        indexHistoryDetailVM.setParams(params.getMatchId(), selectedCompany.getBookId(), params.getIndexType(), rightView.isSelected());
        indexHistoryDetailVM.refresh();
    }

    private void showDateSelectDialog(List<CompanyWheel> list) {
        // With no companies there is nothing to pick, so the dialog is not shown at all.
        if (list == null || list.isEmpty()) return;
        final IndexCompanySelectDialog dialog = new IndexCompanySelectDialog()
                .setList(list)
                .setOnCompanySelectListener((CompanyWheel wheel) -> {
                    // A null pick leaves the current company untouched. Otherwise the header name
                    // is updated before the reload, so it matches the request being sent.
                    if (wheel == null) return;
                    selectedCompany = wheel;
                    headView.setCompanyName(wheel.getBookName());
                    showDialogLoading();
                    load();
                });
        if (selectedCompany != null) {
            dialog.setSelectCompany(selectedCompany);
        }
        dialog.showDialog(getSupportFragmentManager());
    }

    public static void start(final Context context, final IndexParams params, final List<CompanyWheel> list,
                             final String allHalfTitle) {
        // With null params or an empty key nothing is stored, and the new screen's map lookup
        // returns null.
        if (null != params && !TextUtils.isEmpty(params.getKey())) {
            map.put(params.getKey(), list);
        }
        final Intent intent = new Intent(context, AnNotActivity.class);
        // params travels as a Serializable extra, which initVM reads back with a type check. The
        // company list is not put in the intent.
        intent.putExtra("params", params);
        intent.putExtra("allHalfTitle", allHalfTitle);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Retry goes through initData, so the full-page loading state is shown again rather than
        // the dialog loader.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                showDialogLoading();
                load();
            }
        });
        headView.setCompanyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateSelectDialog(companyList);
            }
        });
        indexHistoryDetailVM.refreshData.observe(this, new Observer<Resource<List<IndexHistoryItem>>>() {
            @Override
            public void onChanged(Resource<List<IndexHistoryItem>> resource) {
                // All loading indicators are stopped before the null check, so a null resource
                // still ends any spinner. resetNoMoreData clears a no-more-data footer left by an
                // earlier load-more.
                hidePageLoading();
                hideDialogLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();
                if (resource == null) return;
                IndexHistoryData data = null;
                // On success the header is filled from the first item's index history. An empty
                // list shows the empty page and disables load more, while a non-empty one enables
                // it.
                if (resource.isSuccess()) {
                    List<IndexHistoryItem> list = ValueUtils.nonNullList(resource.getData());
                    if (!list.isEmpty()) {
                        IndexHistoryItem item = list.get(0);
                        if (item != null) {
                            data = item.getIndexHistory();
                        }
                    } else {
                        showPageEmpty(AppUtils.getString2(R.string.fa));
                    }
                    adapter.setNewData(list);
                    getSmartRefreshLayout().setEnableLoadMore(!list.isEmpty());
                } else {
                    // On failure the list is cleared and load more is turned off, so rows from an
                    // earlier company or flag do not stay visible.
                    adapter.setNewData(new ArrayList<IndexHistoryItem>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.fa));
                }
                // data is still null after a failure, an empty list or a null history. A default
                // object is used instead, so the header setters below always receive one.
                if (data == null) {
                    data = new IndexHistoryData();
                }
                // Indexes 0 to 2 are read, so the strategy's result must hold at least three
                // values.
                String[] values = strategy.getMultTV03(data);
                headView.setRightValues(values[0], values[1], values[2]);
                headView.setMidValues(data.getWRate(), data.getDrawRate(), data.getLoseRate());
                headView.setLeftValues(data.getValue0(), data.getValuex(), data.getValue1());
            }
        });
        indexHistoryDetailVM.loadMoreData.observe(this, new Observer<Resource<List<IndexHistoryItem>>>() {
            @Override
            public void onChanged(Resource<List<IndexHistoryItem>> resource) {
                // Unlike the refresh path, the no-more-data state is not reset here, because a
                // load-more response is what sets it.
                hidePageLoading();
                hideDialogLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (resource == null) return;
                if (resource.isSuccess()) {
                    // With no backing list yet, the page becomes the list. Otherwise rows are
                    // appended in place and the whole adapter is redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(resource.getData());
                    } else {
                        adapter.getData().addAll(ValueUtils.nonNullList(resource.getData()));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failure whose code is Integer.MAX_VALUE switches the footer to
                    // no-more-data. Other failures only stop the loaders and keep the current
                    // rows.
                    if (resource.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Used for the first load and for retries. The refreshData observer hides this loader.
        showPageLoading();
        load();
    }

    @Override
    public void initVM() {
        indexHistoryDetailVM = getViewModel(IndexHistoryDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or wrongly typed extra leaves params null, and a blank IndexParams is used
            // instead, so later reads of params do not hit null.
            Serializable ss = intent.getSerializableExtra("params");
            if (ss != null && ss instanceof IndexParams) {
                this.params = (IndexParams) ss;
            }
        }
        if (this.params == null) {
            this.params = new IndexParams();
        }
        companyList = ValueUtils.nonNullList(map.get(this.params.getKey()));
        // The starting company comes from params, not from companyList, so it need not be one of
        // the listed companies.
        selectedCompany = new CompanyWheel(this.params.getBookName(), this.params.getBookId());
        // The strategy is fixed here for the screen's life. initView reads it along with params
        // and selectedCompany, so this must run before initView.
        strategy = getStrategy();
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int viewType, String text) {
                // Only click type 2 from the title bar closes the screen; other types are ignored.
                if (viewType == 2) {
                    finish();
                }
            }
        });
        TextView leftTitleTV = (TextView) findView(R.id.lru);
        if (leftTitleTV != null) {
            leftTitleTV.setText(AppConstants.TITLE_LEFT_TEXT);
        }
        rightView = commonTitleBar.getRightCustomView();
        rightView.setSelected(this.params.isSameHistory());
        // Joins the strategy title and the allHalfTitle extra with a dash. For example, a title T
        // and an extra Full give "T-Full".
        commonTitleBar.setCenterTitle(strategy.getTitle() + "-" + getIntent().getStringExtra("allHalfTitle"));
        placeholder = findViewById(R.id.l9);
        titleContainer = findViewById(R.id.lrr);
        titleContainer.addView(strategy.getTitleView(this, titleContainer, this.params.getMatchType()));
        headView = findViewById(R.id.lrk);
        headView.setTypeName(ValueUtils.nonNullString(strategy.getName()) + AppConstants.TYPE_NAME_SUFFIX);
        headView.setCompanyName(selectedCompany.getBookName());
        smartRefreshLayout = findViewById(R.id.lz);
        initRefreshView();
        enableRefresh(true);
        // Load more starts off, and the refreshData observer turns it on once a non-empty list
        // arrives.
        enableLoadMore(false);
        setFooterNoMoreDataMsg(AppUtils.getString2(R.string.w6));
        recyclerView = findViewById(R.id.p5);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Row layout and title view both come from the same strategy and match type, so they stay
        // consistent.
        adapter = strategy.getAdapter(this.params.getMatchType());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key check mirrors the one in start, so removal is attempted only for a key that
        // start could have stored under.
        if (isFinishing() && !(null == params || TextUtils.isEmpty(params.getKey()))) {
            map.remove(params.getKey());
        }
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        // Sends the same parameters as load, so the next page follows the current company and
        // toggle. Results arrive through loadMoreData and are appended.
        indexHistoryDetailVM.setParams(params.getMatchId(), selectedCompany.getBookId(), params.getIndexType(), rightView.isSelected());
        indexHistoryDetailVM.loadMore();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Pull-to-refresh reuses load, so its results take the refreshData path that replaces the
        // list.
        load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zjh;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Null until initView assigns placeholder.
        return placeholder;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
