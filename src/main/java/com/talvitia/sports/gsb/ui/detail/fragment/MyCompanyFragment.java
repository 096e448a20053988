/*
 * Edits the user's list of CusDataBean items: it loads the list through CompanyVM, lets the user
 * delete rows, drag to reorder or reset, and offers to save on back when the list differs. As a
 * CusDataHolder, it lets the host activity add or remove items from outside. Its own deletions and
 * reloads are forwarded to the activity's list controller through getController. After every
 * change onDataChange rewrites the item counter. isInit stays false until initData has issued the
 * first request, and until then the holder methods and onBackEvent do nothing. A successful save
 * finishes the activity and posts an index-list refresh event.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.entity.CusDataBean;
import com.talvitia.sports.baselib.api.entity.RefreshIndexListEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.drag.ItemDragHelperCallback;
import com.talvitia.sports.baselib.widget.drag.OnDragAdapterListener;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.dialog.MessageDialog;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.activity.WCoPActivity;
import com.talvitia.sports.gsb.ui.detail.adapter.MyCompanyAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.CompanyVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class MyCompanyFragment extends BaseRefreshFragment implements CusDataHolder {

    /**
     * MMKV flag key. Once it is set, the hint toast after a non-empty load is no longer shown.
     */
    private static String KEY = "company_switch_index";
    private ItemTouchHelper itemTouchHelper;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvCount;
    private TextView tvReset;
    private HomePlaceholderView placeHolder;
    private RecyclerView recyclerView;
    private MyCompanyAdapter adapter;
    private CompanyVM companyVM;
    private boolean isInit;
    private MessageDialog choiceDialog;

    /**
     * Falls back to a fresh EmptyCusDataHolder when the host is not WCoPActivity, so callers never
     * get null.
     */
    private CusDataHolder getController() {
        if (getActivity() != null && getActivity() instanceof WCoPActivity) {
            return ((WCoPActivity) getActivity()).getListController();
        }
        return new EmptyCusDataHolder();
    }

    /**
     * The counter reads the adapter, with a null list counting as 0. With three items the text is
     * the prefix string, then "3" in the accent colour, then AppConstants.countSuffix.
     */
    private void onDataChange() {
        List<CusDataBean> data = adapter.getData();
        int count = 0;
        if (data != null) {
            count = data.size();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(AppUtils.getString2(R.string.aa))
                .append(SpanUtils.colorText("" + count, 0xFFE3AC72))
                .append(AppConstants.countSuffix);
        tvCount.setText(builder);
    }

    @Override
    protected void bindEvent() {
        placeHolder.setPageErrorRetryListener(view -> {
            showPageLoading();
            companyVM.getMyBook();
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog loader is used here because the list stays on screen. Both observers
                // below hide it.
                showDialogLoading();
                companyVM.resetBook();
            }
        });
        companyVM.myBookData.observe(this, new Observer<Resource<List<CusDataBean>>>() {
            @Override
            public void onChanged(Resource<List<CusDataBean>> resource) {
                // Both loaders are hidden whichever request caused this result: the first load, a
                // retry or a reset.
                hideDialogLoading();
                hidePageLoading();
                if (resource.isSuccess()) {
                    List<CusDataBean> list = resource.getData();
                    if (list != null && !list.isEmpty()) {
                        adapter.setNewData(list);
                        // The hint toast appears only on the first non-empty load while the stored
                        // flag is unset.
                        if (!MmkvStore.getBoolean(KEY)) {
                            MmkvStore.putBoolean(KEY, true);
                            showToast(AppUtils.getString2(R.string.ae));
                        }
                    } else {
                        showPageEmpty(AppUtils.getString2(R.string.fa));
                        // The adapter is cleared along with showing the empty page so that no
                        // stale rows remain.
                        adapter.setNewData(new ArrayList<>());
                    }
                    // Only an extra that is a Boolean true posts the refresh event. A null or
                    // non-Boolean extra is ignored.
                    Object refreshFlag = resource.getExtra();
                    if (refreshFlag != null && refreshFlag instanceof Boolean) {
                        boolean refresh = (boolean) refreshFlag;
                        if (refresh) {
                            LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class).post(new RefreshIndexListEvent());
                        }
                    }
                } else {
                    showPageError(resource.getMessage());
                    adapter.setNewData(new ArrayList<>());
                }
                // The controller is notified after every result, success or failure, and then the
                // counter is recomputed.
                getController().onDataRefresh();
                onDataChange();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view != null) {
                    // Only the child view with id sp3 deletes. The bean is read before removal
                    // because positions shift afterwards.
                    if (view.getId() == R.id.sp3) {
                        CusDataBean bean = (CusDataBean) adapter.getItem(position);
                        getController().remove(bean);
                        // The fragment's own adapter field is named explicitly because the
                        // callback parameter shadows it.
                        MyCompanyFragment.this.adapter.remove(position);
                        onDataChange();
                    }
                }
            }
        });
        // A successful save closes the screen and tells the index list to reload. A failure only
        // shows the message and keeps the unsaved edits.
        companyVM.saveCompanyData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> data) {
                hideDialogLoading();
                hidePageLoading();
                if (data.isSuccess()) {
                    showToastMsgLong(AppUtils.getString2(R.string.ik));
                    getActivity().finish();
                    LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class).post(new RefreshIndexListEvent());
                } else {
                    showToastMsgLong(data.getMessage());
                }
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        companyVM = getViewModel(CompanyVM.class);
    }

    @Override
    protected void initData() {
        // isInit is set here, so from now on the holder methods and the back check act on the
        // adapter.
        showPageLoading();
        companyVM.getMyBook();
        isInit = true;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.lz);
        tvCount = findView(R.id.au);
        tvReset = findView(R.id.lvw);
        initRefreshView();
        smartRefreshLayout.setEnableLoadMore(false);
        // Both refresh and load more are off. The list reloads only through the error retry or
        // reset.
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView = findView(R.id.p5);
        placeHolder = findView(R.id.l9);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Dragging starts only from the long-press listener below, and not from the helper's own
        // gestures.
        ItemDragHelperCallback itemDragHelperCallback = new ItemDragHelperCallback();
        itemTouchHelper = new ItemTouchHelper(itemDragHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter = new MyCompanyAdapter();
        adapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onPress(BaseViewHolder viewHolder, int position) {
            }

            @Override
            public void onLongPress(BaseViewHolder viewHolder, int position) {
                // startDrag works because the helper was attached to this RecyclerView above.
                if (itemTouchHelper != null && viewHolder != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public boolean onBackEvent() {
        // Returning false lets the default back handling run. Returning true means the dialog now
        // owns the decision.
        if (!isInit) {
            return false;
        }
        // hasChange compares the current adapter order and contents against what CompanyVM holds.
        if (companyVM.hasChange(adapter.getData())) {
            // The dialog is created once and reused, but its listener is replaced on each back
            // press.
            if (choiceDialog == null) {
                choiceDialog = new MessageDialog(getActivity(), AppUtils.getString2(R.string.a4));
            }
            choiceDialog.setListener(new MessageDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    // On a successful save the activity is finished by the saveCompanyData
                    // observer. If saveCompany throws, the activity closes directly without
                    // saving.
                    try {
                        //保存
                        companyVM.saveCompany(adapter.getData());
                        choiceDialog.dismiss();
                    } catch (Exception e) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void cancel() {
                    // Cancel discards the edits by closing the activity. Exceptions such as a
                    // detached fragment are ignored.
                    try {
                        choiceDialog.dismiss();
                        getActivity().finish();
                    } catch (Exception e) {
                    }
                }
            });
            choiceDialog.show();
            return true;
        }
        return false;
    }

    public static MyCompanyFragment newInstance() {
        return new MyCompanyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1a;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeHolder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Does nothing, because this fragment is itself the list being refreshed.
     */
    @Override
    public void onDataRefresh() {
    }

    @Override
    public void remove(CusDataBean cusDataBean) {
        if (!isInit) {
            return;
        }
        if (cusDataBean != null) {
            int index = companyVM.getIndexById(cusDataBean.getBookId(), adapter.getData());
            if (index > -1) {
                adapter.remove(index);
                onDataChange();
            }
        }
    }

    @Override
    public void add(CusDataBean cusDataBean) {
        if (!isInit) {
            return;
        }
        if (cusDataBean != null) {
            companyVM.cloneObject(cusDataBean, new ResultConsumer<CusDataBean>() {
                @Override
                public void accept(@NonNull CusDataBean cusDataBean) {
                    if (cusDataBean != null) {
                        if (adapter != null) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                cusDataBean.setAddTime(System.currentTimeMillis());
                                adapter.addData(cusDataBean);
                                onDataChange();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public List<CusDataBean> getData() {
        if (isInit) {
            if (adapter != null) {
                return adapter.getData();
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the fragment.
        if (choiceDialog != null) {
            choiceDialog.dismiss();
        }
    }
}
