/*
 * Lists the withdrawal accounts already bound for one bind type, either Alipay or bank, read from
 * the intent in initView. initData shows the loading page and asks the view model for the list;
 * the wdAccountData observer fills the adapter or shows the empty or error page. Tapping a row's
 * R.id.szd child records its position in curPos and asks for confirmation; on confirm, unBind
 * sends a request built from that account. When wdAccountUnBindData reports success, the row at
 * curPos is removed. Bind-success events from LiveEventBus reload the list for the current type.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.adapter.WdAccountListAdapter;
import com.talvitia.sports.user.data.WdAccount;
import com.talvitia.sports.user.data.WdAccountReqBody;
import com.talvitia.sports.user.ui.account.activity.vm.AliPayAccountListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * des 已经绑定的提现列表
 */
public class FansListActivity extends SystemBarActivity {
    /**
     * Bind type codes are passed under the BANK_TYPE extra key: 1 means Alipay and 2 means bank
     * card.
     */
    public static final int BANK_TYPE_ALI_PAY = 1;
    public static final int BANK_TYPE_BANK = 2;
    public static final String BANK_TYPE = "bindType";

    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholder;
    private AliPayAccountListVM mPresenter;

    private WdAccountListAdapter accountListAdapter;
    private Button btnBind;

    /**
     * Stays Alipay when the intent carries no type.
     */
    private int bindType = BANK_TYPE_ALI_PAY;

    /**
     * Position of the row whose unbind is pending. It is -1 until an R.id.szd child is tapped, and
     * it is read when the unbind result arrives.
     */
    private int curPos = -1;

    /**
     * For Alipay this opens IComActivity; for any other type it opens UAttActivity with false.
     */
    private void bindAction() {
        if (BANK_TYPE_ALI_PAY == bindType) {
            IComActivity.start(getContext());
        } else {
            UAttActivity.goActivity(FansListActivity.this, false);
        }
    }

    private void showUnBindDialog(WdAccount account) {
        MessageDialog messageDialog;

        // The dialog gets an empty first text and the unbind prompt string as its message.
        messageDialog = new MessageDialog(this, "", AppUtils.getString2(R.string.z15));

        messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                // Confirm dismisses first and then starts the unbind; cancel only dismisses, so
                // curPos stays set but unused.
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
                unBind(account);
            }

            @Override
            public void cancel() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
            }
        });
        messageDialog.show();
        // The confirm label is applied after show(), on the dialog that is already displayed.
        messageDialog.setConfirmText(AppUtils.getString2(R.string.zj2));
    }

    /**
     * @param context  Activity
     * @param bingType 绑定的类型
     */
    public static void start(Context context, int bingType) {
        Intent intent = new Intent(context, FansListActivity.class);
        intent.putExtra(BANK_TYPE, bingType);
        context.startActivity(intent);
    }

    /**
     * Copies every identifying field of the chosen account into the request and leaves the code
     * empty. The dialog loading it shows is hidden by the wdAccountUnBindData observer.
     */
    private void unBind(WdAccount account) {
        WdAccountReqBody body = new WdAccountReqBody();
        body.setAccount(account.getAccount());
        body.setBankName(account.getBankName());
        body.setBankType(account.getBankType());
        body.setCode("");
        body.setId(account.getId());
        body.setIdCard(account.getIdCard());
        body.setName(account.getName());
        showDialogLoading();
        mPresenter.unBindAccount(body);
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error page repeats the full initial load, including the loading
                // page.
                initData();
            }
        });

        commonTitleBar.setListener((v, action, extra) -> {
            // Only action 2 closes this screen.
            if (action == 2) {
                finish();
            }
        });

        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAction();//用户绑定
            }
        });

        accountListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception thrown while handling the child click is printed and swallowed, so
                // a bad position does not close the screen.
                try {
                    int itemId = view.getId();
                    WdAccount account = accountListAdapter.getItem(position);
                    if (account == null) return;
                    // Only the R.id.szd child starts the unbind flow; other child clicks on a
                    // non-null row do nothing.
                    if (itemId == R.id.szd) {
                        curPos = position;
                        showUnBindDialog(account);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        accountListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens BaBActivity with this screen's bind type and the account string of the
                // tapped row.
                BaBActivity.goActivity(FansListActivity.this, bindType, accountListAdapter.getData().get(position).getAccount());
            }
        });

        mPresenter.wdAccountData.observe(this, new Observer<Resource<List<WdAccount>>>() {
            @Override
            public void onChanged(Resource<List<WdAccount>> listResource) {
                // A null resource only hides the loading page. A success with a null or empty list
                // shows the empty page, and any failure shows the error page.
                hidePageLoading();
                if (listResource != null) {
                    if (listResource.isSuccess()) {
                        List<WdAccount> wdAccountList = listResource.getData();
                        if (wdAccountList == null || wdAccountList.isEmpty()) {
                            showPageEmpty("");
                        } else {
                            accountListAdapter.setNewData(wdAccountList);
                        }
                    } else {
                        showPageError("");
                    }
                }
            }
        });

        mPresenter.wdAccountUnBindData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringValue) {
                hideDialogLoading();
                if (stringValue != null) {
                    if (stringValue.isSuccess()) {
                        ToastUtils.showToast(AppUtils.getString2(R.string.z1c));
                        // Removes the row recorded when the dialog was opened, so curPos must
                        // still point at the account that was sent.
                        accountListAdapter.remove(curPos);
                    } else {
                        // On failure the server message is toasted and the list is left unchanged.
                        ToastUtils.showToast(stringValue.getMessage());
                    }
                }
            }
        });

        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // A successful Alipay or bank binding elsewhere reloads this list for the current
                // type without showing the loading page.
                mPresenter.getWdAccountList(bindType);//重新刷新一次列表
            }
        });

        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                mPresenter.getWdAccountList(bindType);
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getWdAccountList(bindType);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findView(R.id.sug);
        placeholder = (PlaceholderView) findView(R.id.l9);
        btnBind = (Button) findView(R.id.sop);

        RecyclerView rvAccount = (RecyclerView) findView(R.id.p5);
        accountListAdapter = new WdAccountListAdapter();
        rvAccount.setAdapter(accountListAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra falls back to Alipay when it is absent.
            bindType = intent.getIntExtra(BANK_TYPE, BANK_TYPE_ALI_PAY);
        }

        // The bind type chooses both the title and the bind button text: Alipay gets one pair of
        // strings and any other type the other.
        commonTitleBar.setCenterTitle(AppUtils.getString2(BANK_TYPE_ALI_PAY == bindType ? R.string.zji : R.string.z1s));
        btnBind.setText(AppUtils.getString2(BANK_TYPE_ALI_PAY == bindType ? R.string.z1a : R.string.z14));
    }

    @Override
    public int getLayoutId() {
        return R.layout.zek;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AliPayAccountListVM.class);
    }
}
