/*
 * Shows a list of barrage items (LivePackData) in a popup placed above an anchor view, and reports
 * picks and the confirm tap to a BarrageSelectListener. The items live in barrages, which
 * setBarrages replaces and which removeBarrage and selectBarrage change. The adapter built in show
 * wraps that same list, so selection flags set on items appear after notifyDataSetChanged. show
 * must run before row taps or the confirm button can fire, because it creates the PopupWindow and
 * the adapter. dismissPopup, isShowing, selectBarrage and removeBarrage check those for null. Each
 * selection path clears every flag before marking one item.
 */
package com.talvitia.sports.main.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.match.LivePackData;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.BarrageListAdapter;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class BarrageListPopup {

    private PopupWindow popupWindow;
    private BarrageListAdapter adapter;
    private List<LivePackData> barrages = new ArrayList<>();
    private BarrageSelectListener selectListener;
    private View contentView;
    private Activity activity;

    public BarrageListPopup(Activity activity, BarrageSelectListener listener) {
        this.activity = activity;
        this.selectListener = listener;
    }

    /**
     * Runs when a row is tapped. The position is checked against the list size first. The listener
     * receives the item before its flag is set, then the tapped row becomes the only selected one
     * and the popup closes. The adapter here is the one passed in by the click callback, not the
     * field.
     */
    private void onBarrageItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (barrages != null && barrages.size() > position) {
            LivePackData item = barrages.get(position);
            if (selectListener != null) {
                selectListener.onBarrageSelected(item);
            }
            clearSelection();
            item.setSelected(true);
            adapter.notifyDataSetChanged();
            dismissPopup();
        }
    }

    /**
     * Clears every selection flag and closes the popup before passing the tapped view to the
     * listener. The adapter is not refreshed here.
     */
    private void onConfirmClick(View view) {
        clearSelection();
        dismissPopup();
        if (selectListener != null) {
            selectListener.onConfirm(view);
        }
    }

    /**
     * Returns the given id when an item carries it, and otherwise falls back to the first item's
     * id. A null or empty list gives "". Example: with ids [a, b], asking for b returns b and
     * asking for c returns a. If the first item is null and nothing matches, the result is also
     * "".
     */
    public String findArticleId(String articleId) {
        if (barrages == null || barrages.isEmpty()) {
            return "";
        }
        try {
            LivePackData matchItem = null;
            int count = barrages.size();
            for (int i = 0; i < count; i++) {
                LivePackData item = barrages.get(i);
                if (item != null && articleId.equals(item.getArticleId())) {
                    matchItem = item;
                    break;
                }
            }
            if (matchItem == null) {
                matchItem = barrages.get(0);
            }
            if (matchItem != null) {
                return matchItem.getArticleId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Takes one unit off the first item with this articleId. A count above 1 is decremented and
     * that item is unselected, while a count of 1 or less removes the item. Example: an item with
     * count 2 drops to 1 on the first call and is removed on the second. The remaining items are
     * then copied into a new list passed to setBarrages, so the adapter receives a fresh list
     * object.
     */
    public void removeBarrage(String articleId) {
        if (barrages == null || barrages.isEmpty()) {
            return;
        }
        try {
            List<LivePackData> tempList = new ArrayList<>();
            LivePackData matchItem = null;
            for (LivePackData item : barrages) {
                // getArticleId is called on every item up to the match, so a null item or a null
                // id ends in the catch. In that case nothing is removed, but the adapter is still
                // refreshed below.
                if (item.getArticleId().equals(articleId)) {
                    if (item.getCount() > 1) {
                        item.setSelected(false);
                        item.setCount(item.getCount() - 1);
                    } else {
                        matchItem = item;
                    }
                    break;
                }
            }
            if (matchItem != null) {
                barrages.remove(matchItem);
            }
            tempList.addAll(barrages);
            setBarrages(tempList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        if (barrages != null && !barrages.isEmpty()) {
            for (LivePackData item : barrages) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Selects the item matching articleId with the same effect as tapping its row: the listener is
     * told, the item becomes the only selected one, the adapter is refreshed if it exists, and the
     * popup closes. When nothing matches, all flags are still cleared, but there is no callback
     * and no refresh.
     */
    public void selectBarrage(String articleId) {
        if (barrages == null || barrages.isEmpty()) {
            return;
        }
        try {
            clearSelection();
            LivePackData matchItem = null;
            int count = barrages.size();
            for (int i = 0; i < count; i++) {
                LivePackData item = barrages.get(i);
                if (item != null && articleId.equals(item.getArticleId())) {
                    matchItem = item;
                    break;
                }
            }
            if (matchItem != null) {
                if (selectListener != null) {
                    selectListener.onBarrageSelected(matchItem);
                }
                clearSelection();
                matchItem.setSelected(true);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                dismissPopup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the given list object itself, so removeBarrage and selectBarrage later act on the
     * caller's list. The adapter, once it exists, is pointed at it through setNewData.
     */
    public void setBarrages(List<LivePackData> data) {
        if (barrages == null) {
            barrages = new ArrayList<>();
        }
        barrages = data;
        if (adapter != null) {
            adapter.setNewData(barrages);
        }
    }

    /**
     * Builds a new PopupWindow and content view on each call, with a fixed dp_96 width and
     * wrap-content height. Outside taps dismiss it, and it does not take focus.
     */
    public void show(View anchor) {
        if (activity != null) {
            popupWindow = new PopupWindow(activity);
            contentView = LayoutInflater.from(activity).inflate(R.layout.di, null);
            RecyclerView recyclerView = contentView.findViewById(R.id.p5);
            // With more than four items the list height is fixed at dp_20 plus five dp_44 rows, so
            // five rows are visible and the rest scroll. With four or fewer, the layout's own
            // height applies.
            if (barrages.size() > 4) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = (int) activity.getResources().getDimension(R.dimen.dp_20) + (int) activity.getResources().getDimension(R.dimen.dp_44) * 5;
                recyclerView.setLayoutParams(layoutParams);
            }
            TextView tv_confirm = contentView.findViewById(R.id.yq);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth((int) activity.getResources().getDimension(R.dimen.dp_96));
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            // With no items a toast is shown and the method returns before the adapter is attached
            // and before placement, so nothing is displayed.
            if (barrages == null || barrages.isEmpty()) {
                ToastUtils.show("暂时还没有炫彩弹幕哦，去开宝箱领取吧~");
                return;
            }
            adapter = new BarrageListAdapter(barrages);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this::onBarrageItemClick);

            tv_confirm.setOnClickListener(this::onConfirmClick);
        }
        // Measures the content and the anchor to place the popup above the anchor. yOffset is the
        // anchor height plus the content height plus dp_6, and it is passed negated to
        // showAsDropDown with right gravity. Example: a 40 px anchor, 300 px content and a dp_6 of
        // 6 px give 346, which puts the popup's bottom 6 px above the anchor's top.
        if (contentView != null && popupWindow != null) {
            // 测量弹框宽高
            contentView.measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
            int width = popupWindow.getContentView().getMeasuredHeight();
            //获取需要在其上方显示的控件的宽高
            anchor.measure(toMeasureSpec(anchor.getWidth()), toMeasureSpec(anchor.getHeight()));
            int height = anchor.getMeasuredHeight();
            //获取在整个屏幕内的绝对坐标
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            // height now holds the anchor height plus the measured content height stored in width.
            height += width;
            int xOffset = 0;
            int yOffset = height + ((int) activity.getResources().getDimension(R.dimen.dp_6));
            PopupWindowCompat.showAsDropDown(popupWindow, anchor, xOffset, -yOffset, Gravity.RIGHT);
        }
    }

    /**
     * Converts a LayoutParams-style size into a MeasureSpec. -2 (WRAP_CONTENT) measures without
     * limit, and any other value measures exactly at that size. Because the popup height is
     * WRAP_CONTENT, the content's height is measured freely at the fixed width.
     */
    private int toMeasureSpec(int size) {
        int mode = size == -2 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }

    public boolean isShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    public void setOnItemSelectListener(BarrageSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Callbacks to the host. onBarrageSelected gets the picked item before the popup closes, and
     * onConfirm gets the tapped confirm view after the popup is dismissed.
     */
    public interface BarrageSelectListener {

        public void onBarrageSelected(LivePackData data);

        public void onConfirm(View view);
    }
}
