package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvitia.sports.gsb1.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a long-pressed comment (reply, copy, report), shown from the bottom. Each item
 * shows its reason text; a tap reports the item and its position and leaves dismissing to the
 * owner.
 */
public class CommentOptionDialog extends BottomSheetDialog {

    private final LinearLayout container;
    private final List<ReportAuthorReason> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CommentOptionDialog(@NonNull Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        setContentView(container);
    }

    public void setItems(List<ReportAuthorReason> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            container.addView(itemView(items.get(i), i));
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
            });
        }
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ReportAuthorReason reason, int position);
    }
}
