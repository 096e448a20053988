package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvitia.sports.common.widget.ItemClickCallback;
import com.talvitia.sports.gsb1.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

/**
 * The report reasons for a post, comment or author, shown from the bottom. The reasons come from
 * the server through setReasons; a tap on one goes to the listener and to the callback (whichever
 * the owner set), which dismiss the dialog themselves.
 */
public class ReportAuthorDialog extends BottomSheetDialog {

    private final LinearLayout container;
    private List<ReportAuthorReason> reasons;
    private OnItemClickListener onItemClickListener;
    private ItemClickCallback<ReportAuthorReason> itemClickCallback;

    public ReportAuthorDialog(@NonNull Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        setContentView(container);
    }

    public List<ReportAuthorReason> getReasons() {
        return reasons;
    }

    public void setReasons(List<ReportAuthorReason> list) {
        reasons = list == null ? null : new ArrayList<>(list);
        container.removeAllViews();
        if (reasons != null) {
            for (int i = 0; i < reasons.size(); i++) {
                container.addView(itemView(reasons.get(i), i));
            }
        }
        TextView cancel = itemView(null, -1);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        container.addView(cancel);
    }

    private TextView itemView(ReportAuthorReason reason, int position) {
        TextView view = new TextView(getContext());
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (reason != null) {
            view.setText(reason.getReason());
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(reason, position);
                }
                if (itemClickCallback != null) {
                    itemClickCallback.onItemChosen(reason, position);
                }
            });
        }
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setItemClickCallback(ItemClickCallback<ReportAuthorReason> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public interface OnItemClickListener {
        void onItemClick(ReportAuthorReason reason, int position);
    }
}
