/*
 * Shows a team's season statistics on the detail screen, borrowing the view model from the host
 * activity. The first data load fetches the season tabs. Their observer builds one button per tab,
 * selects the first and requests team data for that season. A tab click or a pull-to-refresh
 * requests it again with the current seasonId. The team-data observer fills the averages block by
 * reflection and then rebuilds a stack of tables, each inflated from a layout. Each table cell is
 * filled by calling a getter named after its column key.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvitia.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.talvitia.sports.baselib.api.data.TeamData;
import com.talvitia.sports.baselib.api.data.TeamDataAvgStat;
import com.talvitia.sports.baselib.api.data.TeamDataBase;
import com.talvitia.sports.baselib.api.data.TeamDataCorner;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.activity.MatchLibTeamDetailActivity;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibTeamDetailVM;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import java.lang.reflect.Method;
import java.util.Locale;

import resource.Resource;
import skin.ColorUtils2;

public class MatchLibTeamDetailDataFooterBallFragment extends BaseRefreshIntervalFragment {

    /**
     * Assigned in initView. It is returned to the base class through getPlaceholderView.
     */
    private PlaceholderView placeholderView;
    /**
     * Null until initVM runs, so initData and bindEvent rely on initVM having run first.
     */
    private MatchLibTeamDetailVM vm;
    private int teamId;
    private int sportId;
    /**
     * The season used by every getTeamData call. It holds the value from the arguments, then the
     * activity's value once initData runs, then the season of whichever tab is selected.
     */
    private String seasonId = "";

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * The ids are set as fields and kept in the fragment arguments. seasonId is later replaced by
     * the host activity's value and by tab clicks.
     */
    public static Fragment newInstance(int teamId, String seasonId, int sportId) {
        MatchLibTeamDetailDataFooterBallFragment fragment = new MatchLibTeamDetailDataFooterBallFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sportId;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zt3;
    }

    @Override
    protected void initView() {
        // The refresh view is set up before the arguments are read. initData sets it up again.
        initRefreshView();
        placeholderView = (PlaceholderView) findView(R.id.lkg);
        Bundle args = getArguments();
        if (args != null) {
            teamId = args.getInt("teamId");
            seasonId = args.getString("seasonId");
            sportId = args.getInt("sportId");
        }
        // The page starts in the empty state. The tab observer hides it only once at least one tab
        // arrives.
        showPageEmpty("");
    }

    @Override
    protected void initData() {
        initRefreshView();
        // The activity's season replaces the one from the arguments. It is only a starting value,
        // since the tab observer overwrites it with the first tab's season.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        // Only the tab list is requested here. Team data is requested by the tab observer once it
        // has picked the first tab.
        vm.tabSelect(teamId, seasonId, sportId);
    }

    @Override
    public void initVM() {
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return (SmartRefreshLayout) findView(R.id.ssc);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefreshData() {
        // Reloads team data for whichever season is currently selected, not the one from the
        // arguments.
        vm.getTeamData(teamId, seasonId, sportId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    protected void processClick(View view) {

    }


    @Override
    protected void bindEvent() {
        //比赛切换
        vm.tabSelect.observe(this, resource -> {
            if (resource.getData() != null && resource.getData().size() > 0) {
                hidePage();
            }
            // Tabs are rebuilt from scratch on every emission, so a repeated emission never
            // duplicates buttons.
            LinearLayout lik = (LinearLayout) findView(R.id.lik);
            lik.removeAllViews();
            // The tab bar container is shown only when there is more than one tab. With a single
            // tab, that tab is still built and loaded, just hidden.
            if (resource.getData() != null && resource.getData().size() > 1) {
                findView(R.id.li3).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.li3).setVisibility(View.GONE);
            }

            if (resource.getData() == null) {
                return;
            }
            for (int i = 0; i < resource.getData().size(); i++) {
                MatchLibTeamTabSelect matchLibTeamTabSelect = resource.getData().get(i);
                TextView txt = new TextView(mContext);
                txt.setText(matchLibTeamTabSelect.getSelectName());
                // The tag carries the tab's season string, which the click handler reads back as
                // the new seasonId.
                txt.setTag(matchLibTeamTabSelect.getSeasonIdArray());
                txt.setGravity(Gravity.CENTER);
                txt.setTextSize(12);
                if (i == 0) {
                    txt.setTextColor(Color.parseColor("#ffffff"));
                    txt.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.c3));
                    // The first tab is always the selected one after a rebuild, and its season is
                    // loaded straight away.
                    seasonId = matchLibTeamTabSelect.getSeasonIdArray();
                    vm.getTeamData(teamId, seasonId, sportId);
                } else {
                    txt.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
                    txt.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.nm));
                }
                // Width 0 with weight 1 splits the bar evenly. For example, three tabs each take a
                // third of the width, at a fixed 32dp height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(32));
                layoutParams.weight = 1;
                layoutParams.gravity = Gravity.CENTER;
                txt.setOnClickListener(v -> {
                    // Every button in the bar is reset to the unselected style before the clicked
                    // one is highlighted, so exactly one looks selected.
                    for (int j = 0; j < lik.getChildCount(); j++) {
                        ((TextView) lik.getChildAt(j)).setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
                        lik.getChildAt(j).setBackground(ColorUtils2.getDrawable(mContext, R.drawable.nm));
                    }
                    txt.setTextColor(Color.parseColor("#ffffff"));
                    txt.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.c3));
                    seasonId = txt.getTag().toString();
                    vm.getTeamData(teamId, seasonId, sportId);
                });
                lik.addView(txt, layoutParams);
            }
        });

        vm.teamData.observe(this, (Resource<TeamData> resource) -> {
            // The refresh indicator is stopped before the null check, so it also stops when no
            // data comes back.
            stopRefresh();
            TeamData data = resource.getData();
            if (data == null) {
                return;
            }
            // The averages block is hidden while its text views are rewritten and shown again
            // afterwards.
            findView(R.id.ss5).setVisibility(View.GONE);
            setAvgText((LinearLayout) findView(R.id.ss5), data.getAvgStat());
            findView(R.id.ss5).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.ssd)).removeAllViews();

            // The two odds tables are added only when the stored riskFlag is false. Because the
            // default is true, they are skipped when the flag has never been stored.
            if (!MmkvStore.getBooleanOrDefault("riskFlag", true)) {
                // The label array and the key array run in parallel: the label at index j heads
                // the column whose cells are filled from the getter for the key at index j.
                String[] asiaOddTable = {"", "已赛", AppConstants.OVER_ASIA_LABEL, AppConstants.UNDER_ASIA_LABEL, AppConstants.OVER_ASIA_NUM_LABEL, AppConstants.UNDER_ASIA_NUM_LABEL, "近6场走势"};
                String[] asiaOddTableKey = {"hostGuestType", "matchSize", "overAsia", "underAsia", "overAsiaNum", "underAsiaNum", "recentList"};
                addTableView(AppConstants.ASIA_ODDS_TITLE, asiaOddTable, asiaOddTableKey, data.getAsiaOdd().toArray(new TeamDataBase[0]));

                String[] dxOddTable = {"", "已赛", "≤2", "≥3", "大", "小", "近6场走势"};
                String[] dxOddTableKey = {"hostGuestType", "matchSize", "underDx2", "overDx3", "overDxNum", "underDxNum", "recentList"};
                addTableView(AppConstants.DX_ODDS_TITLE, dxOddTable, dxOddTableKey, data.getDxOdd().toArray(new TeamDataBase[0]));

            }
            // Each table is added only if its list has exactly three entries, since addTableView
            // skips anything else.
            addTableView("进球总数", new String[]{"", "已赛", "0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+"},
                    new String[]{"hostGuestType", "matchSize", "goal0", "goal1", "goal2", "goal3", "goal4", "goal5", "goal6", "goalMoreOrEqual7"},
                    data.getGoal().toArray(new TeamDataBase[0]));

            addTableView("进球时间", new String[]{"", "进球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"}, new String[]{"hostGuestType", "goal", "range15", "range30", "range45", "range60", "range75", "range90"},
                    data.getGoalTime().toArray(new TeamDataBase[0]));

            addTableView("失球时间", new String[]{"", "失球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"}, new String[]{"hostGuestType", "goal", "range15", "range30", "range45", "range60", "range75", "range90"},
                    data.getLoseTime().toArray(new TeamDataBase[0]));

            // Corner rows are TeamDataCorner objects passed as a TeamDataBase array. Their getters
            // are therefore looked up on TeamDataCorner itself.
            addTableView("角球分布", new String[]{"", "已赛", "≤7个", "8个", "9个", "10个", "11个", "≥12个"}, new String[]{"hostGuestType", "matchSize", "cornerLessOrEqual7", "corner8", "corner9", "corner10", "corner11", "cornerMoreOrEqual12"},
                    data.getCorner().toArray(new TeamDataCorner[0]));

            addTableView("半全场分布", new String[]{"", "胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"}, new String[]{"hostGuestType", "winAndWin", "winAndDraw", "winAndLose", "drawAndWin", "drawAndDraw", "drawAndLose", "loseAndWin", "loseAndDraw", "loseAndLose"},
                    data.getHalfFull().toArray(new TeamDataBase[0]));
        });


    }

    /**
     * Walks the view tree recursively through nested LinearLayouts only; other container types are
     * not entered. Each tagged TextView gets the result of the public getter named "get" plus its
     * tag, used as-is. For example, the tag BallPossession calls getBallPossession, and a value of
     * 55 is shown as "55%".
     */
    void setAvgText(LinearLayout rootLayout, TeamDataAvgStat data) {
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            if (rootLayout.getChildAt(i) instanceof LinearLayout) {
                setAvgText(((LinearLayout) rootLayout.getChildAt(i)), data);
                continue;
            }
            if (rootLayout.getChildAt(i) instanceof TextView && ((TextView) rootLayout.getChildAt(i)).getTag() != null) {
                TextView txt = (TextView) rootLayout.getChildAt(i);
                // A missing getter or a null value throws here and is caught, so that text view
                // keeps its previous text.
                try {
                    String tag = txt.getTag().toString();
                    Object teamDataLineUp = TeamDataAvgStat.class.getMethod("get" + tag)
                            .invoke(data);
                    String str = teamDataLineUp.toString();
                    if (txt.getTag().toString().equals("BallPossession")) {
                        str += "%";
                    }
                    txt.setText(str);
                } catch (Exception exception) {

                }
            }
        }
    }

    /**
     * Fills a table layout with one header row and three data rows, then appends it to the ssd
     * container. Any input that is not exactly three entries produces no table.
     */
    void addTableView(String tableName, String[] header, String[] headerKey, TeamDataBase[] teamDataBase) {
        if (teamDataBase.length != 3) {
            return;
        }
        // Input entries 1 and 2 become the first two data rows and entry 0 becomes the last.
        TeamDataBase[] sortTeamDataBase = new TeamDataBase[3];
        sortTeamDataBase[0] = (teamDataBase[1]);
        sortTeamDataBase[1] = (teamDataBase[2]);
        sortTeamDataBase[2] = (teamDataBase[0]);
        View tableView;
        // Odds tables use zto. Goal time, conceded time and corners have 8 headers and use ztf;
        // goal totals and half/full have 10 and use ztn.
        if (tableName.equals(AppConstants.ASIA_ODDS_TITLE) || tableName.equals(AppConstants.DX_ODDS_TITLE)) {
            tableView = LayoutInflater.from(getContext()).inflate(R.layout.zto, null);
        } else if (header.length == 8) {
            tableView = LayoutInflater.from(getContext()).inflate(R.layout.ztf, null);
        } else {
            tableView = LayoutInflater.from(getContext()).inflate(R.layout.ztn, null);
        }

        TextView txt = tableView.findViewById(R.id.h);
        if (txt != null) {
            txt.setText(AppConstants.ASIA_ODDS_TITLE);
        }
        ((TextView) tableView.findViewById(R.id.h)).setText(tableName);

        LinearLayout tableLayout = tableView.findViewById(R.id.ssi);
        // Row 0 is the header and rows 1 to 3 take the reordered entries. Any further rows in the
        // layout are left untouched.
        for (int i = 0; i < tableLayout.getChildCount(); i++) {
            if (i == 0) {
                LinearLayout tableViewTR = (LinearLayout) tableLayout.getChildAt(i);
                for (int j = 0; j < tableViewTR.getChildCount(); j++) {
                    // Header cells beyond the label array keep the text from the layout.
                    if (j < header.length) {
                        ((TextView) tableViewTR.getChildAt(j)).setText(header[j]);
                    }
                }

            } else if (i - 1 < 3) {
                TeamDataBase teamData = sortTeamDataBase[i - 1];
                LinearLayout tableViewTR = (LinearLayout) tableLayout.getChildAt(i);
                for (int j = 0; j < tableViewTR.getChildCount(); j++) {
                    try {
                        // If the row has more cells than there are keys, the index fails here and
                        // the exception is caught, so the extra cells are left unchanged.
                        String headName = headerKey[j];
                        String getHeadName = "get";
                        Object o = null;
                        // Builds the getter name by capitalising the key, so "overAsia" becomes
                        // "getOverAsia". Upper-casing uses Locale.ROOT so it does not depend on
                        // the device language.
                        getHeadName += headName.substring(0, 1).toUpperCase(Locale.ROOT) + headName.substring(1);
                        // getDeclaredMethod finds only methods declared on the row's runtime
                        // class, not inherited ones.
                        Method getMethod = teamData.getClass().getDeclaredMethod(getHeadName);
                        o = getMethod.invoke(sortTeamDataBase[i - 1]);
                        // The side code is turned into a label: "1" becomes 总 and "2" becomes 主.
                        // Any other value, including an unexpected one, becomes 客.
                        if (headerKey[j].equals("hostGuestType")) {
                            if (o.toString().equals("1")) {
                                o = "总";
                            } else if (o.toString().equals("2")) {
                                o = "主";
                            } else {
                                o = "客";
                            }
                        }
                        //特殊处理赔率组赛事走势图标
                        if (headerKey[j].equals("recentList")) {
                            // For this key the cell is a container of small text views rather than
                            // a single text view. The getter is expected to return an int array.
                            int[] recentList = (int[]) o;
                            LinearLayout linearLayout = (LinearLayout) tableViewTR.getChildAt(j);
                            for (int k = 0; k < linearLayout.getChildCount(); k++) {
                                TextView recentListTextView = (TextView) linearLayout.getChildAt(k);
                                // Slots past the end of the array are made invisible rather than
                                // gone, so the icons keep their positions. For example, four
                                // results in six slots leave the last two blank.
                                if (k >= recentList.length) {
                                    recentListTextView.setVisibility(View.INVISIBLE);
                                    continue;
                                }
                                if (recentList[k] == 1) {
                                    recentListTextView.setBackgroundResource(R.drawable.zvu);
                                    recentListTextView.setText(AppConstants.OVER_ASIA_NUM_LABEL);
                                } else if (recentList[k] == 2) {
                                    recentListTextView.setBackgroundResource(R.drawable.zv3);
                                    recentListTextView.setText(AppConstants.UNDER_ASIA_NUM_LABEL);
                                } else if (recentList[k] == 3) {
                                    recentListTextView.setBackgroundResource(R.drawable.zvu);
                                    recentListTextView.setText(AppConstants.RECENT_TYPE_THREE_LABEL);
                                } else if (recentList[k] == 4) {
                                    recentListTextView.setBackgroundResource(R.drawable.zv3);
                                    recentListTextView.setText(AppConstants.RECENT_TYPE_FOUR_LABEL);
                                } else {
                                    recentListTextView.setBackgroundResource(R.drawable.zvr);
                                    recentListTextView.setText(AppConstants.RECENT_OTHER_TYPE_LABEL);
                                }
                            }
                            // Skips the plain-text assignment below, which would fail on the
                            // container.
                            continue;
                        }
                        ((TextView) tableViewTR.getChildAt(j)).setText(o.toString());

                    } catch (Exception exception) {

                    }
                }


            }
        }
        LinearLayout ssd = (LinearLayout) findViewById(R.id.ssd);
        ssd.addView(tableView);

    }
}
