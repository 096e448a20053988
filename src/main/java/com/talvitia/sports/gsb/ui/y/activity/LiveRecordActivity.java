/*
 * Shows a club, FIFA or FIBA ranking list in a RecyclerView and lets the user filter it through a
 * two-column selection dialog. The "type" intent extra picks which ranking is shown. initData asks
 * MatchLibDetailRankVM for data using the current confederation, page, page size, gender and type.
 * When fifaRankData changes, the observer set in bindEvent hides the loading dialog and showList
 * rebuilds the adapter rows. Tapping either filter label or its icon calls openSelectDialog, which
 * builds both option columns from vm.selectItemLive and vm.worldName and hands the dialog
 * fillSelectItems to refill the second column and applySelection to commit, which updates the
 * filters and requests data again.
 */
package com.talvitia.sports.gsb.ui.y.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.api.data.FifaRankData;
import com.talvitia.sports.baselib.api.data.MatchLibRankDataModel;
import com.talvitia.sports.baselib.api.data.SelectItem;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.picker.OptionPickerView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.dialog.RankSelectDialog;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibRankAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibDetailRankVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

@Route(path = "/SCORE/LiveRecordActivity")
public class LiveRecordActivity extends BaseRefreshActivity {

    private PlaceholderView placeholderView;
    TextView backIv;
    CommonTitleBar commonTitleBar;
    ImageView tvImageSize, tvImageCountry;
    MatchLibDetailRankVM vm;
    RecyclerView mList;
    MatchLibRankAdapter adapter;
    private String seasonId = "";
    /**
     * Rank type from the intent, compared against RankType values; the default 0 matches none of
     * them.
     */
    private int type = 0;

    TextView tvCountry, tvSize;
    /**
     * Confederation key sent to the VM: empty until a selection is applied, then the worldName key
     * whose display name matched, or the display name itself when none matched.
     */
    String confederation = "";
    /**
     * Gender code for the request: FIFA uses 0 for men's and 1 for women's, while FIBA uses 0 to 3
     * for men's, women's, youth men's and youth women's. Club ranking leaves it unchanged.
     */
    int gender = 0;
    /**
     * 1-based page index; for club ranking applySelection derives it from the chosen range, so
     * with pageSize 100 page 2 covers ranks 101 to 200.
     */
    int pageNum = 1;
    int pageSize = 100;
    /**
     * Display texts of the last applied choices, passed back to the dialog as its starting
     * selection; select1 holds the confederation display name, not its key.
     */
    String select1 = "";
    String select2 = "";

    /**
     * Rank type codes carried in the "type" extra; every type branch in this activity compares
     * against these values.
     */
    public static class RankType {

        public static int fifaRank = 2;//FIFA世界排名
        public static int clubRank = 1;//俱乐部
        public static int fibaRank = 3;//FIBA世界排名
    }


    @Override
    public int getLayoutId() {
        return R.layout.zjk;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.zv);
        tvSize = findView(R.id.lri);
        tvImageSize = findView(R.id.lrz);
        tvCountry = findView(R.id.z50);
        tvImageCountry = findView(R.id.lrf);
        commonTitleBar = findView(R.id.lf);
        // These branches see the type only if it was already read from the intent; for type 0 no
        // title or default label is set.
        if (type == RankType.clubRank) {
            commonTitleBar.setLeftTitle("世界足球俱乐部排名");
            tvSize.setText("001~100");
        }
        if (type == RankType.fifaRank) {
            commonTitleBar.setLeftTitle("FIFA世界排名");
            tvSize.setText("男足");
        }
        if (type == RankType.fibaRank) {
            commonTitleBar.setLeftTitle("FIBA世界排名");
            tvSize.setText("男篮");
        }
        commonTitleBar.setListener((v, action, extra) -> finish());
        mList = findView(R.id.lrw);
        adapter = new MatchLibRankAdapter(null, 1);
        mList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mList.setAdapter(adapter);
        // The empty state stays visible until data arrives and showList replaces it.
        showPageEmpty("暂无数据");
    }

    @Override
    protected void bindEvent() {
        // Every emission rebuilds the whole list and ends the loading dialog started in initData.
        vm.fifaRankData.observe(this, listResource -> {
            hideDialogLoading();
            showList();
        });
        tvCountry.setOnClickListener((v) -> {
            openSelectDialog();
        });
        tvSize.setOnClickListener((v) -> {
            openSelectDialog();
        });
        tvImageSize.setOnClickListener((v) -> {
            openSelectDialog();
        });
        tvImageCountry.setOnClickListener((v) -> {
            openSelectDialog();
        });
    }

    @Override
    protected void getIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    protected void initData() {
        showDialogLoading();
        // Also called after each applied selection, so every request carries the current filter
        // fields.
        vm.getData(confederation, pageNum, pageSize, gender, type);

    }

    private Integer applySelection(String select1, String select2) {
        this.select1 = select1;
        this.select2 = select2;
        if (type == RankType.clubRank) {
            String select2Str = select2.split("~")[0];
            // Takes the range start and drops its last two digits to get the hundreds: "101~200"
            // gives "101", then "1", so pageNum is 2; "001~100" gives pageNum 1.
            pageNum = Integer.parseInt(select2Str.substring(0, select2Str.length() - 2)) + 1;
        }
        if (type == RankType.fifaRank) {
            // Any text containing 男 counts as men's (0); everything else counts as women's (1).
            gender = select2.contains("男") ? 0 : 1;
        }
        // Text matching none of the four options leaves gender as it was.
        if (type == RankType.fibaRank) {
            if (select2.equals("男篮")) {
                gender = 0;
            }
            if (select2.equals("女篮")) {
                gender = 1;
            }
            if (select2.equals("青年男篮")) {
                gender = 2;
            }
            if (select2.equals("青年女篮")) {
                gender = 3;
            }
        }
        // The label keeps the display name even though the request uses the key found below.
        tvCountry.setText(select1);
        Set<String> strings = vm.worldName.keySet();
        // Reverse lookup in worldName from display name to key; only the local select1 is
        // replaced, not the field.
        for (String name : strings) {
            if (vm.worldName.get(name).equals(select1)) {
                select1 = name;
                break;
            }
        }
        confederation = select1;
        tvSize.setText(select2);
        initData();
        // Returns 0 in every case.
        return 0;
    }

    /**
     * For club ranking, refills the picker with one 100-wide range per started hundred of the
     * matching item's getSize(). For example, size 250 gives 001~100, 101~200 and 201~300.
     * Matching uses getCnName, which openSelectDialog fills in first; no match yields an empty
     * list, and other types leave the picker untouched.
     */
    private Integer fillSelectItems(String select1, OptionPickerView pvOptions) {
        if (type == RankType.clubRank) {
            List<SelectItem> datas = vm.selectItemLive.getData();
            List<String> applyDataList = new LinkedList<>();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getCnName().equals(select1)) {
                    int temp = datas.get(i).getSize() % 100;
                    int len = datas.get(i).getSize() / 100 + ((temp == 0) ? (0) : (1));
                    for (int j = 0; j < len; j++) {
                        applyDataList.add(j + "01~" + (j + 1) + "00");
                    }
                    break;

                }
            }
            pvOptions.setData(applyDataList);
        }
        return 0;
    }


    /**
     * Starts the activity with the rank type under the "type" extra, which getIntentData reads
     * back.
     */
    public static void launch(Activity activity, String seasonId, int type) {
        Intent intent = new Intent(activity, LiveRecordActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void initVM() {
        vm = new MatchLibDetailRankVM(getApplication());
    }

    private void initViewPager() {

    }


    /**
     * Builds the first column from confederation display names and the second from ranges or
     * gender options for the current type, then shows RankSelectDialog.
     */
    void openSelectDialog() {
        List<String> applyDialogDataList = new ArrayList<>();
        List<String> applyDataList = new ArrayList<>();
        if (vm.selectItemLive.getData() != null && vm.selectItemLive.getData().size() > 0) {
            for (int i = 0; i < vm.selectItemLive.getData().size(); i++) {
                String cnName = vm.worldName.get(vm.selectItemLive.getData().get(i).getConfederation());
                // Stores the display name on the item so that fillSelectItems and the club branch
                // below can match by cnName.
                vm.selectItemLive.getData().get(i).setCnName(cnName);
                applyDialogDataList.add(cnName);
            }
        }

        if (type == RankType.clubRank) {
            if (vm.selectItemLive.getData() != null) {
                List<SelectItem> datas = vm.selectItemLive.getData();
                for (int i = 0; i < datas.size(); i++) {
                    // With no confederation chosen yet (empty, or the 国家/地区 placeholder text), the
                    // first item's size decides the ranges.
                    if (datas.get(i).getCnName().equals(select1) || select1.equals("国家/地区") || select1.equals("")) {
                        int temp = datas.get(i).getSize() % 100;
                        int len = datas.get(i).getSize() / 100 + ((temp == 0) ? (0) : (1));
                        for (int j = 0; j < len; j++) {
                            applyDataList.add(j + "01~" + (j + 1) + "00");
                        }
                        break;
                    }
                }
            }
            // Falls back to five fixed ranges when no sizes are loaded or no item matched.
            if (applyDataList.size() == 0) {
                applyDataList.add("001~100");
                applyDataList.add("101~200");
                applyDataList.add("201~300");
                applyDataList.add("301~400");
                applyDataList.add("401~500");
            }
        }

        if (type == RankType.fifaRank) {
            applyDataList.add("男足");
            applyDataList.add("女足");
        }
        if (type == RankType.fibaRank) {
            applyDataList.add("男篮");
            applyDataList.add("女篮");
            applyDataList.add("青年男篮");
            applyDataList.add("青年女篮");
        }
        // showNow adds the dialog synchronously, and the current select1 and select2 are passed as
        // its starting selection.
        new RankSelectDialog(
                applyDialogDataList,
                applyDataList,
                select1,
                select2,
                this::applySelection,
                this::fillSelectItems
        ).showNow(getSupportFragmentManager(), "FirstDialogFragment");
    }

    /**
     * Converts the VM's rank entries into adapter rows, toggling between the empty placeholder and
     * the list.
     */
    void showList() {
        List<FifaRankData> data = vm.fifaRankData.getData();
        List<SelectItem> tempList = vm.selectItemLive.getData();
        List<MatchLibRankDataModel> dataList = new LinkedList<>();
        adapter.setNewData(dataList);
        MatchLibRankDataModel top = new MatchLibRankDataModel();
        // Item type 2 is a header row that stays first, also when there is no data.
        top.setItemType(2);
        dataList.add(top);
        if (data == null || data.size() == 0) {
            showPageEmpty("暂无数据");
            mList.setVisibility(View.GONE);
        } else {
            placeholderView.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                MatchLibRankDataModel item = new MatchLibRankDataModel();
                item.setIndex(data.get(i).rank.intValue());
                // Types 1 and 2 (club and FIFA) map to sport id 1; any other type maps to 2.
                item.setSportId(type == 1 || type == 2 ? 1 : 2);
                item.setLogo(data.get(i).teamLogo);
                item.setName(data.get(i).teamName);
                item.setValue1(data.get(i).point.intValue() + "");
                item.setValue2(data.get(i).prePoint.intValue() + "");
                item.setValue3(data.get(i).rankChange.intValue() + "");
                item.setTeamId(data.get(i).teamId.intValue());
                // The sign of the rank change picks the color for a rise, a fall or no change.
                if (data.get(i).rankChange > 0) {
                    item.setValue3Color(R.color.color_ff6060);
                } else if (data.get(i).rankChange < 0) {
                    item.setValue3Color(R.color.color_16a854);
                } else if (data.get(i).rankChange == 0) {
                    item.setValue3Color(R.color.color_666666);
                }
                item.setItemType(3);
                dataList.add(item);
            }
            adapter.setNewData(dataList);
        }

    }

    /**
     * Exposes the rank type read from the intent.
     */
    public int getType() {
        return type;
    }

}
