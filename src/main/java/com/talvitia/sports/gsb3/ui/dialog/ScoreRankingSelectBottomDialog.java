/*
 * A bottom popup that lists CompetitionTeamWorldRankingType values under a title of either "时间" or
 * "赛区". updateData sets the title, selection, list height and data, then scrolls to the selected
 * entry. A tap stores the index, reports the position to the RankingSelectListener, dismisses when
 * autoDismiss is set, and redraws. updateData uses titleView, recyclerView and adapter, which
 * initView creates, so it must be called after initView.
 */
package com.talvitia.sports.gsb3.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.common.widget.xpopup.BottomPopupView;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.CompetitionTeamWorldRankingType;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.DensityUtils;

public class ScoreRankingSelectBottomDialog extends BottomPopupView implements View.OnClickListener {

    private RecyclerView recyclerView;
    private EasyAdapter<CompetitionTeamWorldRankingType> adapter;
    private RankingSelectListener listener;

    private TextView titleView;
    /**
     * An index into the current list, compared with each row's position in bind to choose its
     * colour.
     */
    private int selectedIndex = 0;

    public ScoreRankingSelectBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // q7 only closes the popup. It sends no selection.
        if (v.getId() == R.id.q7) {
            dismiss();
        }
    }

    public void setListener(RankingSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(@NonNull View contentView) {
        super.initView(contentView);
        contentView.findViewById(R.id.q7).setOnClickListener(this);

        titleView = (TextView) contentView.findViewById(R.id.h);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.zcm);
        adapter = new EasyAdapter<CompetitionTeamWorldRankingType>(new ArrayList<>(), R.layout.b1) {
            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull CompetitionTeamWorldRankingType item, int position) {
                TextView textView = holder.getView(R.id.mk);
                textView.setText(item.value);
                // The selected row gets the highlight colour and the rest get the default. Both
                // are parsed from hex strings on every bind.
                String colorStr = selectedIndex == position ? "#67b6ff" : "#333333";
                textView.setTextColor(Color.parseColor(colorStr));

                View divider = holder.getView(R.id.d);
                // Hides the divider on the last row. For example, with 3 items only rows 0 and 1
                // draw one.
                divider.setVisibility(position == getData().size() - 1 ? GONE : VISIBLE);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.c_2() {
            @Override
            public void b(View view, RecyclerView.ViewHolder holder, int position) {
                // Storing the index before refreshing makes the tapped row the highlighted one.
                selectedIndex = position;
                if (listener != null) {
                    listener.onRankingSelected(position);
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.uv, viewGroup, false);
    }

    /**
     * isTimeZone picks the title text. The list keeps its natural height up to 6 items, and from 7
     * items it is fixed at 315dp converted to pixels, so longer lists scroll inside the popup. For
     * example, 10 items get the fixed height. The method returns true only when the list is empty.
     */
    public boolean updateData(List<CompetitionTeamWorldRankingType> dataList, int selectedIndex, boolean isTimeZone) {
        titleView.setText(isTimeZone ? "时间" : "赛区");
        this.selectedIndex = selectedIndex;
        //超过6项时固定列表高度，否则自适应
        if (dataList.size() <= 6) {
            recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            recyclerView.getLayoutParams().height = DensityUtils.dp2px(315f);
        }
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
        // Scrolls so the preselected entry is visible.
        recyclerView.scrollToPosition(selectedIndex);
        return dataList.size() == 0;
    }

    /**
     * Receives the tapped row's position in the list passed to updateData.
     */
    public interface RankingSelectListener {
        void onRankingSelected(int position);
    }
}
