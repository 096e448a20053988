/*
 * Shows a list of matches in an embedded RecyclerView with one result icon beside it, and opens a
 * match screen when a row is tapped. updateData is the entry point. It stores the type that the
 * click handler reads later, hands the rows to the inner adapter and decides whether the icon is
 * visible. Every constructor runs initView, so the adapter and the click listener exist before any
 * updateData call.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialConfigUtil;
import com.talvitia.sports.gsb2.model.entity.MaterialData;

import java.util.ArrayList;
import java.util.List;

import app.route.MatchRouter;

public class MaterialMatchView extends FrameLayout {

    private MatchAdapter adapter;
    private boolean showResultIcon;
    private String prophecyResult;
    /**
     * Match type passed to the router on a tap, parsed as an int. It stays "1" until updateData
     * replaces it.
     */
    private String type = "1";
    private ImageView resultIcon;

    public MaterialMatchView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.z2u, this, true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ljs);
        this.resultIcon = findViewById(R.id.lef);
        // Turns off nested scrolling, so the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new MatchAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialData.MaterialMatchData data = null;
                // An out-of-range position or an item of another type throws here. data then stays
                // null and the tap is ignored.
                try {
                    data = (MaterialData.MaterialMatchData) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data == null) {
                    return;
                }
                // The type field is read at tap time, so it follows the latest updateData call.
                // Both the match id and the type are parsed to ints before routing.
                MatchRouter.openMatchTab(getContext(), ParseUtils.parseInt(data.getMatchId()), ParseUtils.parseInt(type), "有料");
            }
        });
    }

    /**
     * Null data is replaced by an empty list, so passing null clears every row rather than keeping
     * the old ones.
     */
    public void updateData(List<MaterialData.MaterialMatchData> data, String type, String prophecyResult, boolean showResultIcon) {
        if (adapter != null) {
            if (data == null) {
                data = new ArrayList<>();
            }
            this.showResultIcon = showResultIcon;
            this.prophecyResult = prophecyResult;
            this.type = type;
            adapter.setNewData(data);
            //判定是否显示预言结果的图标
            boolean show = "0".equals(prophecyResult) ? false : true;
            // The icon ends up visible only when three checks pass: prophecyResult is not "0", the
            // config lookup returns a positive resource id, and showResultIcon is true. For
            // example, "0" hides it at once. A result with a valid icon but showResultIcon false
            // is first made visible and then hidden again below.
            if (resultIcon != null) {
                if (show) {
                    resultIcon.setVisibility(View.VISIBLE);
                    //预言结果图标
                    int icon = MaterialConfigUtil.getProphecyResultIcon(prophecyResult);
                    if (icon > 0) {
                        resultIcon.setBackgroundResource(icon);
                    } else {
                        resultIcon.setVisibility(View.GONE);
                    }
                } else {
                    resultIcon.setVisibility(View.GONE);
                }

                // Runs last, so the caller's flag overrides whatever the prophecy checks decided.
                if (!showResultIcon) {
                    resultIcon.setVisibility(View.GONE);
                }
            }
        }
    }


    private class MatchAdapter extends BaseQuickAdapter<MaterialData.MaterialMatchData, BaseViewHolder> {

        public MatchAdapter() {
            super(R.layout.o3);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialData.MaterialMatchData item, int position) {
            if (item == null) {
                return;
            }
            // The league name goes to the truncate helper with a limit of 4, and each team name
            // with a limit of 5.
            helper.setText(R.id.zcr, TextTruncateUtils.truncate(item.getLeagueName(), 4));
            helper.setText(R.id.leu, TextTruncateUtils.truncate(item.getHostTeamName(), 5));
            helper.setText(R.id.len, TextTruncateUtils.truncate(item.getGuestTeamName(), 5));
            helper.setText(R.id.z3d, DateUtils.formatTimestamp(ParseUtils.parseLong(item.getMatchTime()), "MM-dd HH:mm"));
            // Statuses 2 and 3 show the score and hide the "vs" label. Every other status does the
            // reverse, so exactly one of the two views is visible.
            if (2 == item.getMatchStatus() || 3 == item.getMatchStatus()) {
                // Both scores are parsed to ints and joined with a dash, so host "2" and guest "1"
                // display as "2-1".
                helper.setText(R.id.zmw, ParseUtils.parseInt(item.getHostTeamScore()) + "-" + ParseUtils.parseInt(item.getGuestTeamScore()));
                helper.setVisibleGone(R.id.zmw, true);
                helper.setVisibleGone(R.id.leo, false);
            } else {
                helper.setText(R.id.leo, "vs");
                helper.setVisibleGone(R.id.zmw, false);
                helper.setVisibleGone(R.id.leo, true);
            }


        }
    }
}
