/*
 * A bottom dialog that shows a non-cyclic wheel of strings and reports the chosen one. The caller
 * chains setDataList, setSelectNum and setOnConfirmClickListener before the view is built, because
 * initView reads dataList and selectNum to fill the wheel and pick its starting row. Cancel only
 * closes the dialog. Confirm closes it and hands the wheel's selected string to the listener.
 */
package com.talvitia.sports.gsb3.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.common.widget.picker.wheel.WheelView;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseDialogFragment;
import com.talvitia.sports.skin.SkinManager;

import java.util.List;

public class SinglePickDialog extends BaseDialogFragment {
    /*        ------------------------      成员变量      ------------------------        */

    private WheelView<String> pickerView;
    private TextView cancelTv;
    private TextView confirmTv;
    private List<String> dataList;
    private String selectNum;

    private OnConfirmClickListener clickListener;


    /*        ------------------------      实现父类抽象方法      ------------------------        */

    @Override
    protected int getLayoutId() {
        return R.layout.jb;
    }

    @Override
    protected void initView() {
        pickerView = findView(R.id.zn4);
        cancelTv = findView(R.id.nb);
        // The wheel is configured only after all three views are found, so pickerView is already
        // assigned when initOptionPickerView uses it.
        confirmTv = findView(R.id.n1);
        initOptionPickerView();

        setBottom(true);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        cancelTv.setOnClickListener(v -> dismiss());
        // The dialog closes on confirm even with no listener; the listener is called only when
        // both it and the wheel exist.
        confirmTv.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null && pickerView != null) {
                String selectTypes = pickerView.getSelectedItemData();
                clickListener.onConfirm(selectTypes);
            }
        });

    }

    /**
     * 设置自定义数据
     */
    private void initOptionPickerView() {
        // dataList is read here, so setDataList has to be called before the dialog's view is
        // created.
        pickerView.setData(dataList);
        pickerView.setTextSize(17, true);
        pickerView.setAutoFitTextSize(true);
        // Which pair of selected and normal text colours the wheel uses depends on whether the
        // skin manager reports a loaded skin.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            pickerView.setSelectedItemTextColorRes(R.color.color_ccffffff);
            pickerView.setNormalItemTextColorRes(R.color.color_66ffffff);
        } else {
            pickerView.setSelectedItemTextColorRes(R.color.color_505B71);
            pickerView.setNormalItemTextColorRes(R.color.color_9BA7BD);
        }
        pickerView.setLineSpacing(15, true);
        // Seven rows are visible, and with cycling off the wheel stops at the first and last items
        // instead of wrapping.
        pickerView.setVisibleItems(7);
        pickerView.setCyclic(false);
        pickerView.setShowDivider(true);
        pickerView.setDividerColor(0xFFE7F0FC);
        pickerView.setDividerHeight(0.5f, true);
        // With dataList ["1","2","3"] and selectNum "2", index is 1 and the wheel starts on the
        // second row. A null or missing selectNum gives -1, and the wheel keeps its default
        // position.
        int index = dataList.indexOf(selectNum);
        if (index >= 0) {
            pickerView.setSelectedItemPosition(index);
        }
    }

    /**
     * Each setter returns this, so the dialog can be built in one chained expression.
     */
    public SinglePickDialog setDataList(List<String> dataList) {
        this.dataList = dataList;
        return this;
    }

    public SinglePickDialog setOnConfirmClickListener(OnConfirmClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public SinglePickDialog setSelectNum(String selectNum) {
        this.selectNum = selectNum;
        return this;
    }

    /**
     * Receives the selected item's string exactly as it appears in dataList.
     */
    public interface OnConfirmClickListener {
        void onConfirm(String data);
    }

}
