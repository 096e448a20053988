/*
 * Header with two filter modes, by match count and by competition, plus a drop-down that picks one
 * entry of the current mode's list. Tapping the mode control asks the listener first and flips the
 * mode only if it agrees, resetting the selection to the first entry. Choosing a drop-down item
 * stores its index, shows its text and reports it to the listener. Match mode offers five fixed
 * "last N matches" labels, while competition mode uses the list given through setDataList.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.common.widget.xpopup.XPopup;
import com.talvitia.sports.common.widget.xpopup.core.BasePopupView;
import com.talvitia.sports.common.widget.xpopup.enums.PopupPosition;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.ui.dialog.CompetetionDropDownDialog;

import java.util.ArrayList;
import java.util.List;

import app.imageviewer.DefaultViewerCallback;

/**
 * 按场次/按赛事筛选头部
 */
public class PlayerExtHeaderLayout extends RelativeLayout {
    private TextView sortTitleText;
    private TextView dropDownText;
    private ImageView arrowImage;
    /**
     * Index into the current mode's drop-down list; reset to 0 on every accepted mode change.
     */
    private int selectedIndex = 0;
    /**
     * Starts in match mode, so the header first shows the match-count title and the first fixed
     * label.
     */
    private boolean isMatchMode = true;
    private List<String> dataList;
    private BasePopupView popupView;
    private CompetetionDropDownDialog dropDownDialog;
    private OnSelectListener onSelectListener;

    public PlayerExtHeaderLayout(Context context) {
        super(context);
        initView();
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bz, this);
        sortTitleText = findViewById(R.id.zu3);
        dropDownText = findViewById(R.id.z8j);
        arrowImage = findViewById(R.id.zur);
        // Two click targets: one switches mode, the other opens or closes the drop-down.
        findViewById(R.id.zuh).setOnClickListener(this::onModeClick);
        findViewById(R.id.zuk).setOnClickListener(this::onDropDownClick);

        refreshTitle();
    }

    private void onModeClick(View v) {
        // The listener receives the mode being switched to, index -1 and an empty value; returning
        // false vetoes the switch and leaves the title and selection unchanged, and with no
        // listener the switch always happens.
        boolean result = true;
        if (onSelectListener != null) {
            result = onSelectListener.onSelect(!isMatchMode, -1, "");
        }
        if (result) {
            isMatchMode = !isMatchMode;
            selectedIndex = 0;
            refreshTitle();
        }
    }

    private void onDropDownClick(View v) {
        showDropDown();
    }

    private List<String> getDroDownData() {
        // Match mode builds a new five-item list on each call; competition mode returns the stored
        // list, which is null until setDataList supplies one.
        if (!isMatchMode) {
            return dataList;
        } else {
            List<String> list = new ArrayList<>();
            list.add("近 10 场");
            list.add("近 20 场");
            list.add("近 30 场");
            list.add("近 40 场");
            list.add("近 50 场");
            return list;
        }
    }

    private void onItemSelected(int index, String value) {
        // Unlike a mode switch, the listener's return value is ignored here.
        selectedIndex = index;
        dropDownText.setText(value);
        if (onSelectListener != null) {
            onSelectListener.onSelect(isMatchMode, index, value);
        }
    }

    private void showDropDown() {
        // An empty or missing list makes the tap do nothing; a tap while the popup is showing only
        // dismisses it, and otherwise a new dialog and popup are built each time, marked with the
        // current selection.
        if (getDroDownData() == null || getDroDownData().isEmpty()) {
            return;
        }
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
            return;
        }
        dropDownDialog = new CompetetionDropDownDialog(getContext());
        dropDownDialog.setDataAndSelect(getDroDownData(), selectedIndex);
        dropDownDialog.setOnSelectListener((index, value) -> onItemSelected(index, value));
        // The popup sits below the drop-down text with a dp_5 vertical offset and no shadow
        // background.
        popupView = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .atView(dropDownText)
                .watchView(dropDownText)
                .offsetY(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .popupPosition(PopupPosition.Bottom)
                .setPopupCallback(new DefaultViewerCallback() {
                    // The arrow's selected state follows the popup: set on show, cleared on
                    // dismiss.
                    @Override
                    public void onShow() {
                        arrowImage.setSelected(true);
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void onDismiss() {
                        arrowImage.setSelected(false);
                    }
                }).asCustom(dropDownDialog);
        popupView.show();
    }

    /**
     * Sets the mode title and, only when the index fits the list, the drop-down text; e.g. a
     * two-item list with selectedIndex 3 leaves the text unchanged. setDataList does not call
     * this, so callers must refresh after changing the list.
     */
    public void refreshTitle() {
        sortTitleText.setText(isMatchMode ? "按场次" : "按赛事");
        List<String> dataList = getDroDownData();
        if (dataList != null) {
            if (dataList.size() > selectedIndex) {
                dropDownText.setText(dataList.get(selectedIndex));
            }
        }
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        boolean onSelect(boolean isMatchMode, int index, String value);
    }
}
