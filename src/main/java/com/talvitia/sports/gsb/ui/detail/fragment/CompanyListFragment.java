/*
 * Shows a list of CusDataBean entries loaded through CompanyVM and lets the user toggle their
 * selection, mirroring each change into a CusDataHolder controller taken from the host
 * WCoPActivity. The first load starts in initData, and its result arrives in the companyData
 * observer set up in bindEvent, which fills the adapter or shows an empty or error page. The
 * isInit flag, set in initData, makes remove and onDataRefresh do nothing until that first load
 * has been started, so calls the controller makes earlier are dropped.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.api.entity.CusDataBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.activity.WCoPActivity;
import com.talvitia.sports.gsb.ui.detail.adapter.CompanyAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.CompanyVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyListFragment extends BaseRefreshFragment implements CusDataHolder {
    private TextView tvTip;


    private CompanyVM mCompanyVM;
    private boolean isInit;

    public static CompanyListFragment newInstance() {
        return new CompanyListFragment();
    }

    @Override
    protected void initVM() {
        super.initVM();
        mCompanyVM = getViewModel(CompanyVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_list;
    }

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * The adapter is built on this list, but each successful load swaps in the newly received list
     * through setNewData.
     */
    private List<CusDataBean> dataList = new ArrayList<>();
    private CompanyAdapter adapter;

    private HomePlaceholderView placeHolder;

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        tvTip = findView(R.id.tv_tip);
        // Both refresh gestures are off, so data reloads only through the error retry listener or
        // onDataRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView = findView(R.id.recycler_view);
        placeHolder = findView(R.id.place_holder);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new CompanyAdapter(dataList);
        recyclerView.setAdapter(adapter);


        // The tip is assembled as prefix, first highlighted string, join text, second highlighted
        // string, then a suffix carrying AppConstants.COMPANY_COUNT; both highlights use the same
        // color value passed to SpanUtils.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        spannableString.append(AppUtils.getString(R.string.company_tip_prefix))
                .append(SpanUtils.getColoredText(AppUtils.getString(R.string.company_tip_highlight_first), 0xFFE3AC72))
                .append(AppConstants.TIP_JOIN_TEXT);
        spannableString.append(SpanUtils.getColoredText(AppUtils.getString(R.string.company_tip_highlight_second), 0xFFE3AC72));
        spannableString.append("为" + AppConstants.COMPANY_COUNT + "所机构");
        tvTip.setText(spannableString);



    }

    @Override
    protected void bindEvent() {
        placeHolder.setPageErrorRetryListener(v -> {
            showPageLoading();
            mCompanyVM.getCompany();
        });
        // Both loading indicators are hidden first so that either outcome, empty, filled or error,
        // replaces them.
        mCompanyVM.companyData.observe(this, it -> {
            hideDialogLoading();
            hidePageLoading();
            if (it.isSuccess()) {
                List<CusDataBean> data = it.getData();
                if (null == data || data.isEmpty()) {
                    showPageEmpty(AppUtils.getString(R.string.empty_company));
                } else {
                    // compare receives the controller's list and the fresh list before the adapter
                    // shows the fresh list.
                    mCompanyVM.compare(getController().getData(), data);
                    adapter.setNewData(data);
                }
            } else {
                showPageError(it.getMessage());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the child view with id xt change selection; other child clicks
                // fall through with no effect.
                if(view!=null&&view.getId()== R.id.xt) {
                    CusDataBean item = (CusDataBean) adapter.getItem(position);
                    if(item!=null)
                    {
                        if(item.isSelected())
                        {
                            // A selected item whose isBan is true stays selected, and the click
                            // changes nothing.
                            if(!item.isBan())
                            {
                                item.setSelected(!item.isSelected());
                                adapter.notifyItemChanged(position);
                                getController().remove(item);
                            }
                        }else{
                            // at most 30 companies can be selected
                            if(mCompanyVM.getSelectedCount(adapter.getData())>=30)
                            {
                                // With getSelectedCount already at 30 or more, the 31st attempt
                                // only shows this toast and returns, leaving the row and
                                // controller untouched.
                                showToast(AppUtils.getString(R.string.company_select_limit));
                                return;
                            }
                            // The row is flipped and redrawn before being handed to the
                            // controller, keeping the list and controller in step.
                            item.setSelected(!item.isSelected());
                            adapter.notifyItemChanged(position);
                            getController().add(item);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        mCompanyVM.getCompany();
        // The flag is set only after the first request is issued, opening remove and onDataRefresh
        // to the controller.
        isInit = true;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public boolean onBackEvent() {
        return false;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeHolder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void remove(CusDataBean item) {
        if(!isInit)
        {
            return;
        }
        if(item!=null)
        {
            // The row is found by book id rather than by reference, because the controller may
            // pass a different object than the adapter holds; a result of -1 means the book is not
            // in the list.
            int index = mCompanyVM.getIndexById(item.getBookId(), adapter.getData());
            if(index>-1)
            {
                CusDataBean selectData = adapter.getItem(index);
                // getItem can return null for the index, so the row is only cleared and redrawn
                // when an entry is found.
                if(selectData!=null)
                {
                    selectData.setSelected(false);
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void onDataRefresh() {
        if(!isInit)
        {
            return;
        }
        showPageLoading();
        // Like the retry listener, this shows the page loader and lets the companyData observer
        // handle the result.
        mCompanyVM.getCompany();
    }

    @Override
    public List<CusDataBean> getData() {
        return null;
    }

    @Override
    public void add(CusDataBean item) {

    }
    private CusDataHolder getController() {
        // When the fragment is detached or hosted elsewhere, a new EmptyCusDataHolder is returned
        // on every call, so add and remove calls from the click handler go to that object instead
        // of the activity's controller.
        if (getActivity() != null&&getActivity() instanceof WCoPActivity) {
            return ((WCoPActivity) getActivity()).getMyController();
        }
        return new EmptyCusDataHolder();
    }
}
