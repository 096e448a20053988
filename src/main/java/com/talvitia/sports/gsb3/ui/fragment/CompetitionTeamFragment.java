/*
 * Shows the members of each team in a league as a three-column grid for one sport, with a checkbox
 * that switches the member display on and off. The league and sport ids come in through the
 * fragment arguments and are read before the views are built, because the sport id is handed to
 * the grid adapter when it is created. initData asks the view model for the member list, and the
 * LiveData observer set up in bindVM either fills the adapter or shows the empty placeholder. The
 * adapter and views are shared fields, so initView must run before setListener and before any
 * result arrives.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.model.CompetitionTeamMemberBean;
import com.talvitia.sports.gsb3.ui.adapter.CompetitionTeamRcvAdapter;
import com.talvitia.sports.gsb3.vm.CompetitionTeamVM;

import java.util.List;

import skin.ColorUtils2;

public class CompetitionTeamFragment extends BaseESportsFragment {
    /**
     * Read back from the arguments in getIntentData; leagueId is used only for the request, while
     * sportId also goes to the adapter.
     */
    private long leagueId;
    private int sportId;


    private CompetitionTeamVM teamVM;
    private CheckBox cbAllTeamMember;
    private TextView cbTitle;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private CompetitionTeamRcvAdapter rcvAdapter;


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts with no data; rows appear only when setNewData is called from the success
        // callback.
        rcvAdapter = new CompetitionTeamRcvAdapter(null, sportId);
        recyclerView.setAdapter(rcvAdapter);
    }

    /**
     * The keys written here must match the ones getIntentData reads; a fragment built any other
     * way has no arguments.
     */
    public static CompetitionTeamFragment newInstance(long leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetitionTeamFragment fragment = new CompetitionTeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindVM() {
        super.bindVM();
        // Registered with this fragment as owner, so callbacks stop when the fragment's lifecycle
        // ends; teamVM must already be set by initVM.
        teamVM.getCompetitionMemberResult.observe(this, new LiveDataObserver<List<CompetitionTeamMemberBean>>() {
            @Override
            public void onSuccess(List<CompetitionTeamMemberBean> data) {
                // A null or empty result shows the placeholder and leaves any rows already in the
                // adapter untouched.
                if (data == null || data.size() == 0) {
                    showPageEmpty();
                } else {
                    rcvAdapter.setNewData(data);
                }
            }

            @Override
            public void onFailed(int code, @Nullable String describe) {
                super.onFailed(code, describe);
                // After the base failure handling, shows the empty page with a fixed message.
                showPageEmpty("\u6682\u65e0\u6570\u636e");
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // getArguments() returns null when no arguments were set, and this line would then throw.
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void initView() {
        // These views must exist before initRecyclerView and setListener use them.
        cbAllTeamMember = findView(R.id.z3p);
        recyclerView = findView(R.id.z56);
        placeholderView = findView(R.id.z58);
        cbTitle = findView(R.id.z3t);
        initRecyclerView();
    }

    @Override
    protected void observeEvent() {
    }

    @Override
    protected void setListener() {
        cbAllTeamMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards the checked state to the adapter and highlights the title colour while
                // it is checked.
                rcvAdapter.setShowTeamMember(isChecked);
                cbTitle.setTextColor(ColorUtils2.getColor(getContext(), isChecked ? R.color.color_67B6FF_1 : R.color.color_b6bccb));
            }
        });
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws every item on each resume; the check skips this if the adapter has not been
        // created yet.
        if (rcvAdapter != null){
            rcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h2;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // Only starts the request; the list arrives through the observer registered in bindVM.
        teamVM.getCompetitionMemberList(leagueId, sportId);
    }

}
