/*
 * Bottom-anchored, full-width dialog with no dimming that shows LuckyBox entries in a four-column
 * grid and can have an item click listener. Data and the listener can be set before or after the
 * dialog is created. Before onCreate they wait in boxes and itemClickListener, and initViews
 * applies them. After onCreate they go straight to the adapter. showBoxes sets the data and then
 * shows the dialog, and updateCountdown rewrites one visible row's time text from that box's
 * openTime.
 */
package com.talvitia.sports.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBox;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.main.R;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class LuckyBoxDialog extends Dialog {

    private RecyclerView recyclerView;
    private Context activity;
    private List<LuckyBox> boxes;
    private LuckyBoxAdapter adapter;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public LuckyBoxDialog(@NonNull Activity activity) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
    }

    /**
     * boxes falls back to an empty list so the adapter always starts with a non-null list. A
     * listener stored earlier is attached here. The R.id.zll text joins fixed wording with
     * AppConstants.GIFT_ACTION_TEXT.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.pr);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        if (boxes == null) {
            boxes = new ArrayList<>();
        }
        adapter = new LuckyBoxAdapter(boxes);
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
        recyclerView.setAdapter(adapter);

        TextView tv_content = findViewById(R.id.zll);
        tv_content.setText("看直播，领球票，" + AppConstants.GIFT_ACTION_TEXT + "礼物送给喜欢的主播");
    }

    public void showBoxes(List<LuckyBox> data) {
        setBoxes(data);
        show();
    }

    /**
     * Looks up the R.id.zll view inside the row at position. A row that is not laid out gives
     * null, and nothing changes. openTime is parsed as a long and formatted with the pattern mm:ss
     * by DateUtils. Exceptions are printed, not thrown.
     */
    public void updateCountdown(int position) {
        try {
            if (adapter != null) {
                TextView countdownView = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.zll);
                if (countdownView != null) {
                    LuckyBox luckyBox = adapter.getData().get(position);
                    long countdown = ParseUtils.parseLong(luckyBox.getOpenTime());
                    String tv_countdown = DateUtils.formatTimestamp(countdown, "mm:ss");
                    countdownView.setText(tv_countdown);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Null becomes an empty list. Before onCreate the list is stored for initViews, and afterwards
     * setNewData hands it to the adapter.
     */
    public void setBoxes(List<LuckyBox> data) {
        try {
            if (data == null) {
                data = new ArrayList<>();
            }
            if (adapter == null) {
                boxes = data;
            } else {
                adapter.setNewData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from Dialog.dismiss are printed instead of propagated to the caller.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r9);
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A dimAmount of 0 leaves the content behind the dialog undimmed; the transparent
            // background and the dialog_bottom animation apply to the same window.
            layoutParams.dimAmount = 0f;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stored for initViews if the adapter does not exist yet, and also applied to the adapter at
     * once if it does, so the listener takes effect whenever this is called.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }
}
