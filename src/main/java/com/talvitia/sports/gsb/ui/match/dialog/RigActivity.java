package com.talvitia.sports.gsb.ui.match.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.utils.PendingStringHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.route.MatchRouter;

/**
 * Bottom sheet listing the other matches of the league shown on a match page. The page hands the
 * list over as JSON through PendingStringHolder and passes leagueId, leagueLogo, leagueName,
 * seasonId and sportType as extras; the list is posted back as JSON when the sheet closes.
 */
public class RigActivity extends BaseActivity {
    private List<MatchScheduleScoreBean> list = new ArrayList<>();
    private String leagueName;
    private String leagueLogo;
    private int sportType;

    @Override
    public int getLayoutId() {
        return R.layout.so;
    }

    @Override
    protected void initView() {
        // Anchored to the bottom edge at full width, so it looks like a bottom sheet.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        leagueName = getIntent().getStringExtra("leagueName");
        leagueLogo = getIntent().getStringExtra("leagueLogo");
        sportType = getIntent().getIntExtra("sportType", 0);
        String json = PendingStringHolder.getPendingString();
        if (!TextUtils.isEmpty(json)) {
            list = JsonUtils2.jsonToList(json, MatchScheduleScoreBean.class);
        }

        findViewById(R.id.p6).setVisibility(View.GONE);
        findViewById(R.id.px).setVisibility(View.GONE);
        TextView name = findViewById(R.id.p9);
        name.setText(leagueName == null ? "" : leagueName);
        ImageLoader.loadPlaceholderBy(this, leagueLogo, (ImageView) findViewById(R.id.pw));

        RecyclerView recyclerView = findViewById(R.id.p5);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MatchAdapter());
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(JsonUtils2.toJson(list));
    }

    /** A tap closes the sheet and opens that match's page. */
    private void openMatch(MatchScheduleListItemBean match) {
        finish();
        MatchRouter.openMatchDetail(this, match.getMatchId(), sportType);
    }

    /** One line per match: start time, host, score (once started) and guest. */
    private static String rowText(MatchScheduleListItemBean match) {
        String time = DateUtils.formatTimestamp(match.getMatchTime(), "MM-dd HH:mm");
        String score = match.getStatus() == 1 ? "VS"
                : match.getHostTeamScore() + " - " + match.getGuestTeamScore();
        return (time == null ? "" : time) + "  " + match.getHostTeamName() + "  " + score + "  "
                + match.getGuestTeamName();
    }

    private class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MatchScheduleListItemBean match = list.get(position).getMatch();
            TextView row = (TextView) holder.itemView;
            if (match == null) {
                row.setText("");
                row.setOnClickListener(null);
                return;
            }
            row.setText(rowText(match));
            row.setOnClickListener(v -> openMatch(match));
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }
}
