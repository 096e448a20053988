/*
 * Shows a refreshable list of messages of one type for one uid. The static starter packs title,
 * type and uid into the intent, and initView reads them back. initView then picks a list adapter
 * by type and binds it to the shared datas list. Each refresh fetches a JSON string from the user
 * API and replaces the contents of datas in place. Pull-to-refresh and the placeholder's retry
 * button both lead to refresh, and the placeholder moves between loading, empty and error states
 * around each request.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.MesTypeListBeen;
import com.talvitia.sports.user.ui.account.adapter.DianZaiAdapter;
import com.talvitia.sports.user.ui.account.adapter.SystemMesListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.user.UserApi;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BaSpDeActivity extends BaseRefreshActivity {
    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter baseQueciAdapter;
    private List<MesTypeListBeen> datas = new ArrayList<>();
    private int messageType;
    private UserApi userHttpApi = new UserApi();
    private long uid;
    boolean isNoticeRead = true;

    /**
     * initView reads these extras back under the same keys: title becomes the centre title text,
     * and type selects both the adapter and the server query.
     */
    public static void startActivity(Context context, String title, int type, long uid) {
        Intent intent = new Intent(context, BaSpDeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("uid", uid);

        context.startActivity(intent);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The later call wins, so load-more ends up disabled and only pull-to-refresh stays active
        // for this list.
        smartRefreshLayout.setEnableLoadMore(false);
        // The adapter stays null for any type outside the switch cases in initView, and then no
        // click listener is attached.
        if (baseQueciAdapter != null) {
            baseQueciAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

        placeholder.setEmptyImage(R.drawable.z7f);
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry after an error repeats the first-load path, so the loading state shows
                // again before the request.
                initData();
            }
        });
    }

    @Override
    protected void initData() {

        placeholder.showLoading();
        refresh();

    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findViewById(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.lz);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        commonTitleBar.getCenterTextView().setText(title);
        // Missing extras fall back to type 1, which uses the system-list adapter, and to uid -1.
        messageType = intent.getIntExtra("type", 1);
        uid = intent.getLongExtra("uid", -1);
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only title-bar action 2 closes this screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.p5);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Types 1, 3, 5 and 9 to 12 share one adapter, and types 2 and 6 use the other. Both
        // adapters are built on the same datas list, so refresh changes that list in place and
        // only has to call notifyDataSetChanged.
        switch (messageType){
            case 1:
            case 3:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
                baseQueciAdapter = new SystemMesListAdapter(datas);
                break;
            case 2:
            case 6:
                baseQueciAdapter=new DianZaiAdapter(this,datas);
                break;


        }
        recyclerView.setAdapter(baseQueciAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ze5;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
    }

    protected void refresh() {
        userHttpApi.getMessageTypes(messageType, uid, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String bean) {
                // The reply may arrive after the screen has started closing, so the views are
                // touched only while it is still alive.
                if (!isFinishing()) {
                    placeholder.hide();
                    smartRefreshLayout.finishRefresh();
                    // Old items are dropped before parsing, so a failed parse leaves an empty list
                    // rather than stale items.
                    datas.clear();
                    // A body of two characters or fewer, such as "[]", counts as empty and shows
                    // the empty placeholder. Longer bodies are parsed as a JSON array of
                    // MesTypeListBeen. A parse error is only printed, which leaves the list empty
                    // without showing the empty state.
                    if (!TextUtils.isEmpty(bean) && bean.length() > 2) {
                        try {
                            datas.addAll(JsonUtils2.getGson().fromJson(bean, new TypeToken<List<MesTypeListBeen>>() {
                            }.getType()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        placeholder.showEmpty(AppUtils.getString2(R.string.zbw));
                    }
                    baseQueciAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure datas is not touched, and the error placeholder shows msg; its retry
                // button calls initData.
                if (!isFinishing()) {
                    placeholder.hide();
                    smartRefreshLayout.finishRefresh();
                    placeholder.showError(msg);
                }

            }
        });
    }
}
