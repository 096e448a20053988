/*
 * A dialog fragment that shows one non-cyclic wheel of team seasons, preselects the caller's
 * current season by year, and passes the wheel's item to a listener on confirm. The chained
 * setters must run before the dialog is shown, because initData reads seasonList and selectSeason
 * once to fill and position the wheel. Cancel only dismisses; confirm vibrates, calls the listener
 * if one is set, then always dismisses.
 */
package com.talvitia.sports.gsb.ui.match.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.data.MatchLibTeamSeason;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.widget.picker.OptionPickerView;
import com.talvitia.sports.common.widget.picker.wheel.WheelView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;

import java.util.List;

public class TeamSeasonSelectDialog extends BaseDialogFragment {

    private OptionPickerView<MatchLibTeamSeason> pickerView;
    private TextView cancelTv;
    private TextView confirmTv;

    /**
     * Supplied by setSeasonList; while null the wheel gets no data and no styling.
     */
    private List<MatchLibTeamSeason> seasonList;
    private MatchLibTeamSeason selectSeason;
    private TeamSeasonSelectListener selectListener;

    public interface TeamSeasonSelectListener {
        void onSeasonSelected(MatchLibTeamSeason selectSeason);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8d;
    }

    @Override
    protected void initView() {
        pickerView = findView(R.id.lmy);
        cancelTv = findView(R.id.lm6);
        confirmTv = findView(R.id.lmx);
        setBottom(true);
        setFullScreen(true);
    }

    @Override
    protected void initData() {
        initPickerView();
    }

    private void initPickerView() {
        // Without a list nothing is configured, so setSeasonList must be called before initData
        // runs.
        if (seasonList == null) {
            return;
        }
        pickerView.setData(seasonList);
        pickerView.setTextSize(16, true);
        pickerView.setAutoFitTextSize(true);
        // The wheel text colours depend on whether a skin is loaded, with one selected/normal pair
        // for each state.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            pickerView.setSelectedItemTextColorRes(com.talvitia.sports.gsb3.R.color.color_ccffffff);
            pickerView.setNormalItemTextColorRes(com.talvitia.sports.gsb3.R.color.color_66ffffff);
        } else {
            pickerView.setSelectedItemTextColorRes(com.talvitia.sports.gsb3.R.color.color_505B71);
            pickerView.setNormalItemTextColorRes(com.talvitia.sports.gsb3.R.color.color_9BA7BD);
        }
        pickerView.setLineSpacing(16, true);
        pickerView.setVisibleItems(7);
        pickerView.setShowDivider(true);
        pickerView.setDividerColorRes(R.color.color_skin_match_line_top);
        pickerView.setDividerHeight(1);
        WheelView<MatchLibTeamSeason> optionsWv1 = pickerView.getOptionsWv1();
        optionsWv1.setCyclic(false);
        // With no preselected season the wheel keeps its default position.
        if (selectSeason == null) {
            return;
        }
        // Matches on getYear with TextUtils.equals, which accepts nulls, and stops at the first
        // hit; for example years "2021","2022","2023" with "2022" selected move the wheel to
        // position 1, and no match leaves the default.
        for (int i = 0; i < seasonList.size(); i++) {
            if (TextUtils.equals(seasonList.get(i).getYear(), selectSeason.getYear())) {
                pickerView.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    @Override
    protected void setListener() {
        cancelTv.setOnClickListener(view -> dismiss());
        confirmTv.setOnClickListener(view -> {
            TouchVibrationManager.INSTANCE.vibrate();
            if (selectListener != null) {
                // Read at click time, so this is the item the wheel currently rests on, not
                // necessarily selectSeason.
                MatchLibTeamSeason season = pickerView.getOpt1SelectedData();
                selectListener.onSeasonSelected(season);
            }
            dismiss();
        });
    }

    /**
     * Each setter returns this, so a caller can configure the dialog in one chained expression.
     */
    public TeamSeasonSelectDialog setOnSeasonSelectListener(TeamSeasonSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public TeamSeasonSelectDialog setSeasonList(List<MatchLibTeamSeason> seasonList) {
        this.seasonList = seasonList;
        return this;
    }

    public TeamSeasonSelectDialog setSelectSeason(MatchLibTeamSeason selectSeason) {
        this.selectSeason = selectSeason;
        return this;
    }
}
