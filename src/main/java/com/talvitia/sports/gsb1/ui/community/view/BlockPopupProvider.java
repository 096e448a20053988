package com.talvitia.sports.gsb1.ui.community.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.gsb1.data.SelectData;
import com.talvitia.sports.gsb1.ui.community.CommunityApi;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockPop;
import com.talvitia.sports.gsb1.widget.CommunitySelectDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import http.HttpCallback;

/**
 * The news administrator's ban panel for the author of a post: it asks the server about the user
 * ("-news/v1/app/banned/popup"), shows whether he is banned and until when, and lets the
 * administrator pick a ban length (days, or permanent) and ban him. Users who are not news
 * administrators get nothing.
 */
public class BlockPopupProvider {

    private static final String[] DAYS = {"1", "3", "7", "30", "永久"};
    private static final String BANNED_TYPE_POST = "1";

    private final Activity activity;
    private final LifecycleOwner owner;
    private final CommunityApi api = new CommunityApi();

    public BlockPopupProvider(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public void show(CommunityBlockBean blockBean, View anchor) {
        showBlockPopup(blockBean, anchor);
    }

    public void showBlockPopup(CommunityBlockBean blockBean, View anchor) {
        if (blockBean == null || activity == null || activity.isFinishing()) {
            return;
        }
        api.loadBlockPopup(blockBean.getUserId(), new HttpCallback<CommunityBlockPop>(owner) {
            @Override
            public void onSuccess(CommunityBlockPop data) {
                if (data == null || data.getIsNewsAdmin() != 1 || activity.isFinishing()) {
                    return;
                }
                showPanel(blockBean, data);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    private void showPanel(CommunityBlockBean blockBean, CommunityBlockPop pop) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        String name = !TextUtils.isEmpty(pop.getNickname()) ? pop.getNickname() : blockBean.getNickName();
        title.setText(pop.getIsBanned() == 1
                ? name + " 已被封禁至 " + pop.getRemoveBannedTime()
                : "封禁 " + name);
        root.addView(title);

        List<SelectData> days = new ArrayList<>();
        for (int i = 0; i < DAYS.length; i++) {
            days.add(new SelectData(DAYS[i], i == 0));
        }
        CommunitySelectDialogAdapter adapter = new CommunitySelectDialogAdapter(days, true);
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectData(position));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        root.addView(list);

        Button ban = new Button(activity);
        ban.setText("确认封禁");
        ban.setGravity(Gravity.CENTER);
        ban.setOnClickListener(v -> {
            String dayNum = DAYS[0];
            for (SelectData item : adapter.getData()) {
                if (item.select) {
                    dayNum = item.text;
                }
            }
            blockBean.setDayNum(dayNum);
            blockBean.setBannedType(BANNED_TYPE_POST);
            api.banUser(blockBean, new HttpCallback<String>(owner) {
                @Override
                public void onSuccess(String data) {
                    dialog.dismiss();
                    ToastUtils.show("封禁成功");
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(TextUtils.isEmpty(msg) ? "封禁失败" : msg);
                }
            });
        });
        root.addView(ban);
        dialog.setContentView(root);
        dialog.show();
    }
}
