package com.talvitia.sports.gsb.ui.match.dialog;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.api.data.RoundInfo;
import com.talvitia.sports.baselib.api.data.RoundItem;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.widget.picker.OptionPickerView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.TripleValueListener;

/**
 * Bottom-sheet round picker of a season schedule with three linked wheels: group, round and bo
 * (the rounds of the selected group, the bo list of the selected round). A wheel whose level is
 * empty stays empty. Call setRoundInfoList and setSelectRound before the dialog is shown. Confirm
 * reports the three indexes; getSelectLevel then tells how many levels the selection has.
 */
public class RoundSelectDialog extends BaseDialogFragment {

    private OptionPickerView<String> groupPicker;
    private OptionPickerView<String> roundPicker;
    private OptionPickerView<String> boPicker;
    private TextView cancelTv;
    private TextView confirmTv;

    private List<RoundInfo> roundInfoList;
    private int selectGroupIndex;
    private int selectRoundIndex;
    private int selectBoIndex;
    private int selectLevel = 1;
    private OnSelectRoundListener selectListener;

    public interface OnSelectRoundListener {
        void onSelectRound(int selectGroupIndex, int selectRoundIndex, int selectBoIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_round_select;
    }

    @Override
    protected void initView() {
        groupPicker = findView(R.id.round_select_group);
        roundPicker = findView(R.id.round_select_round);
        boPicker = findView(R.id.round_select_bo);
        cancelTv = findView(R.id.round_select_cancel);
        confirmTv = findView(R.id.round_select_confirm);
        setBottom(true);
        setFullScreen(true);
    }

    @Override
    protected void initData() {
        if (roundInfoList == null || roundInfoList.isEmpty()) {
            return;
        }
        stylePicker(groupPicker);
        stylePicker(roundPicker);
        stylePicker(boPicker);
        List<String> groups = new ArrayList<>();
        for (RoundInfo info : roundInfoList) {
            groups.add(info.getGroupName());
        }
        groupPicker.setData(groups);
        if (selectGroupIndex < 0 || selectGroupIndex >= groups.size()) {
            selectGroupIndex = 0;
        }
        groupPicker.setOpt1SelectedPosition(selectGroupIndex);
        fillRounds(selectGroupIndex, selectRoundIndex, selectBoIndex);
    }

    private void stylePicker(OptionPickerView<String> pickerView) {
        pickerView.setTextSize(16, true);
        pickerView.setAutoFitTextSize(true);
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
        pickerView.getOptionsWv1().setCyclic(false);
    }

    /**
     * Fills the round wheel from the group at groupIndex and selects roundIndex (0 when out of
     * range), then fills the bo wheel the same way.
     */
    private void fillRounds(int groupIndex, int roundIndex, int boIndex) {
        List<RoundItem> rounds = roundsOf(groupIndex);
        List<String> names = new ArrayList<>();
        for (RoundItem item : rounds) {
            names.add(item.round);
        }
        roundPicker.setData(names);
        if (roundIndex < 0 || roundIndex >= names.size()) {
            roundIndex = 0;
        }
        if (!names.isEmpty()) {
            roundPicker.setOpt1SelectedPosition(roundIndex);
        }
        fillBos(groupIndex, roundIndex, boIndex);
    }

    private void fillBos(int groupIndex, int roundIndex, int boIndex) {
        List<String> bos = bosOf(groupIndex, roundIndex);
        boPicker.setData(bos);
        if (boIndex < 0 || boIndex >= bos.size()) {
            boIndex = 0;
        }
        if (!bos.isEmpty()) {
            boPicker.setOpt1SelectedPosition(boIndex);
        }
    }

    private List<RoundItem> roundsOf(int groupIndex) {
        List<RoundItem> rounds = roundInfoList.get(groupIndex).getRoundList();
        return rounds == null ? new ArrayList<>() : rounds;
    }

    private List<String> bosOf(int groupIndex, int roundIndex) {
        List<RoundItem> rounds = roundsOf(groupIndex);
        if (roundIndex < 0 || roundIndex >= rounds.size() || rounds.get(roundIndex).boList == null) {
            return new ArrayList<>();
        }
        return rounds.get(roundIndex).boList;
    }

    @Override
    protected void setListener() {
        cancelTv.setOnClickListener(view -> dismiss());
        confirmTv.setOnClickListener(view -> {
            TouchVibrationManager.INSTANCE.vibrate();
            if (roundInfoList != null && !roundInfoList.isEmpty()) {
                selectGroupIndex = Math.max(0, groupPicker.getOptionsWv1().getSelectedItemPosition());
                List<RoundItem> rounds = roundsOf(selectGroupIndex);
                selectRoundIndex = rounds.isEmpty() ? 0 : Math.max(0, roundPicker.getOptionsWv1().getSelectedItemPosition());
                List<String> bos = bosOf(selectGroupIndex, selectRoundIndex);
                selectBoIndex = bos.isEmpty() ? 0 : Math.max(0, boPicker.getOptionsWv1().getSelectedItemPosition());
                selectLevel = rounds.isEmpty() ? 1 : (bos.isEmpty() ? 2 : 3);
                if (selectListener != null) {
                    selectListener.onSelectRound(selectGroupIndex, selectRoundIndex, selectBoIndex);
                }
            }
            dismiss();
        });
        // A new group refills the rounds from its first one; a new round refills its bo list.
        groupPicker.setOnOptionsSelectedListener(new TripleValueListener<String>() {
            @Override
            public void onValuesChanged(int opt1Index, @Nullable String opt1Value, int opt2Index, @Nullable String opt2Value, int opt3Index, @Nullable String opt3Value) {
                if (roundInfoList != null && opt1Index >= 0 && opt1Index < roundInfoList.size()) {
                    fillRounds(opt1Index, 0, 0);
                }
            }
        });
        roundPicker.setOnOptionsSelectedListener(new TripleValueListener<String>() {
            @Override
            public void onValuesChanged(int opt1Index, @Nullable String opt1Value, int opt2Index, @Nullable String opt2Value, int opt3Index, @Nullable String opt3Value) {
                if (roundInfoList != null && !roundInfoList.isEmpty()) {
                    fillBos(Math.max(0, groupPicker.getOptionsWv1().getSelectedItemPosition()), opt1Index, 0);
                }
            }
        });
    }

    public RoundSelectDialog setRoundInfoList(List<RoundInfo> roundInfoList) {
        this.roundInfoList = roundInfoList;
        return this;
    }

    public RoundSelectDialog setSelectRound(int selectGroupIndex, int selectRoundIndex, int selectBoIndex) {
        this.selectGroupIndex = selectGroupIndex;
        this.selectRoundIndex = selectRoundIndex;
        this.selectBoIndex = selectBoIndex;
        return this;
    }

    public RoundSelectDialog setOnSelectRoundListener(OnSelectRoundListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * Levels of the confirmed selection: 1 group only, 2 group and round, 3 with a bo as well.
     */
    public int getSelectLevel() {
        return selectLevel;
    }
}
