/*
 * Bottom-sheet list for choosing the odds company, backed by a RecyclerView over the list passed
 * to the constructor. initViews wires the adapter, pre-selects and scrolls to selectedIndex, and
 * routes taps to onCompanySelected, which calls saveOddCompany and then dismisses. saveOddCompany
 * reports the choice to the caller's callback. It then persists the company id to MMKV and
 * AppConfig.instance and posts a SettingEvent on the football setting channel.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.QueryOdsBookBeen;
import com.talvitia.sports.gsb.ui.y.adapter.ScoreFootballSetOddCompanyAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config2.AppConfig;
import callback.ItemCallback;
import match.data.SettingEvent;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.List;

/**
 * 赔率公司选择弹窗。
 * 负责展示可选赔率源，并把选择结果同步到偏好配置。
 */
public class OddCompanyDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    ScoreFootballSetOddCompanyAdapter adapter;
    private List<QueryOdsBookBeen> companies;
    /**
     * Optional; when it is null the selection is still saved and broadcast, and only the caller
     * notification is skipped.
     */
    private ItemCallback<String, Integer> callback;
    /**
     * Position within companies that the adapter marks as selected and the list scrolls to when
     * the list is first built.
     */
    private int selectedIndex;

    /**
     * 创建赔率公司选择弹窗并持有当前可用公司列表。
     */
    public OddCompanyDialog(@NonNull Context context, List<QueryOdsBookBeen> companies,
                            ItemCallback<String, Integer> callback, int selectedIndex) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.companies = companies;
        this.callback = callback;
        this.selectedIndex = selectedIndex;
    }

    /**
     * 初始化公司列表、默认选中位置和关闭按钮。
     */
    private void initViews() {
        recyclerView = findViewById(R.id.p5);
        adapter = new ScoreFootballSetOddCompanyAdapter(companies);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Handed to the adapter's selIndex before the click listener is wired, so the initial
        // state comes from the caller.
        adapter.selIndex = this.selectedIndex;
        recyclerView.scrollToPosition(this.selectedIndex);
        adapter.setClickListenre(this::onCompanySelected);

        findViewById(R.id.loz).setOnClickListener(this::onCloseClick);
    }

    /**
     * 保存选中的公司并关闭弹窗。
     */
    private void onCompanySelected(QueryOdsBookBeen been, Integer index) {
        saveOddCompany(been, index);
        dismiss();
    }

    /**
     * 保存用户选择的赔率公司，并通知足球设置监听方。
     */
    public void saveOddCompany(QueryOdsBookBeen been, int index) {
        // The callback receives the company name and its list position before anything is stored,
        // so it runs even if the later writes fail.
        if (callback != null) {
            callback.call(been.getName(), index);
        }

        ToastUtils.show(R.string.fe);
        // The id, not the list position, is what gets persisted, so the saved choice survives a
        // reordering of the company list.
        MmkvStore.putInt("f_odd_company_id", been.getId());
        AppConfig.instance.setOddCompanyId(been.getId());
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_odd_company_id",
                1));
    }

    /**
     * 关闭弹窗后释放公司列表引用。
     */
    @Override
    public void dismiss() {
        // The list reference is dropped after the superclass dismiss on every close path: a
        // selection, the close control or any other dismiss call.
        super.dismiss();
        companies = null;
    }

    /**
     * 使用底部弹层样式。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl5);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initViews();
    }

    /**
     * 关闭赔率公司选择面板。
     */
    private void onCloseClick(View view) {
        dismiss();
    }
}
