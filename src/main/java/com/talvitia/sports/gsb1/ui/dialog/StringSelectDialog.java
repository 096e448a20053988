/*
 * Lets the user pick one string from a wheel picker in a dialog and reports the choice. Callers
 * fill contentList, the title and the listener through the chained setters; initPickerView then
 * loads the list into the picker, styles it by skin state and moves to the entry equal to content.
 * Confirm reads the picker's current option, looks up its index in the same list and passes both
 * to the listener before dismissing, while cancel only dismisses.
 */
package com.talvitia.sports.gsb1.ui.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.picker.OptionPickerView;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;

import java.util.List;

public class StringSelectDialog extends BaseDialogFragment {
    private String mTittle;
    private String content;
    private List<String> contentList;
    private OnSelectListener selectListener;

    private OptionPickerView<String> pickerView;
    private TextView cancelTv;
    private TextView confirmTv;
    private TextView tvTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.ws;
    }

    @Override
    protected void initView() {
        pickerView = findView(R.id.lmy);
        cancelTv = (TextView) findView(R.id.lm6);
        confirmTv = (TextView) findView(R.id.lmx);
        tvTitle = findView(R.id.yj);
        setBottom(true);
        setFullScreen(true);
    }

    @Override
    protected void setListener() {
        cancelTv.setOnClickListener(v -> dismiss());
        confirmTv.setOnClickListener(v -> {
            // The vibration runs on every confirm tap, even when no listener is set.
            TouchVibrationManager.INSTANCE.vibrate();
            if (selectListener != null) {
                String opt1SelectedData = pickerView.getOpt1SelectedData();
                // indexOf returns the first equal entry, so with duplicate strings the index is
                // that of the earliest copy, and it is -1 if the value is not in the list.
                selectListener.onSelect(opt1SelectedData, contentList.indexOf(opt1SelectedData));
            }
            dismiss();
        });
    }


    @Override
    protected void initData() {
        initPickerView();
    }

    private void initPickerView() {
        // With no list the picker stays empty and the title keeps its layout text.
        if (contentList == null) return;

        if (!StringFormatUtils.isNullOrEmpty(mTittle)) {
            tvTitle.setText(mTittle);
        }
        pickerView.setData(contentList);
        pickerView.setSelectedTextSize(16.0F, true);
        pickerView.setAutoFitTextSize(true);

        // Item text colors follow the skin state: one pair of color resources when SkinManager
        // reports a loaded skin, another pair otherwise.
        if (SkinManager.getInstance().isCurrentSkinLoaded()){
            pickerView.setSelectedItemTextColorRes(R.color.color_ccffffff);
            pickerView.setNormalItemTextColorRes(R.color.color_66ffffff);
        }else {
            pickerView.setSelectedItemTextColorRes(R.color.color_505B71);
            pickerView.setNormalItemTextColorRes(R.color.color_9BA7BD);
        }
        pickerView.setNormalTextSize(16.0F, true);
        pickerView.setVisibleItems(7);
        pickerView.setShowDivider(true);
        pickerView.setDividerColorRes(R.color.color_skin_match_line_top);
        pickerView.setDividerHeight(1.0F);

        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping around.
        pickerView.getOptionsWv1().setCyclic(false);

        // Without content the picker keeps its default position; otherwise the first equal entry
        // is selected, e.g. content "B" in [A, B, B] selects index 1.
        if (this.content == null) return;
        for (int i = 0; i < contentList.size(); i++) {
            if (TextUtils.equals(contentList.get(i), this.content)) {
                pickerView.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    public StringSelectDialog setContentList(List<String> contentList) {
        this.contentList = contentList;
        return this;
    }

    public StringSelectDialog setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public StringSelectDialog setTittle(String tittle) {
        this.mTittle = tittle;
        return this;
    }

    public interface OnSelectListener {
        void onSelect(String content, int index);
    }
}
