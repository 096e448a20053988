/*
 * Shows a single-choice list of strings in a RecyclerView backed by VideoTwitchAdapter, with a
 * title and a cancel entry. Items, title and selected index are stored by setters and read in
 * onCreate, which builds the adapter, pushes the selection and data, then attaches click handlers.
 * They therefore take effect only when set before the first show. Any tap closes the dialog;
 * choosing a new row updates the stored index and reports the position to the item listener.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceDialog extends Dialog {

  private TextView titleView, cancelView;
  private RecyclerView recyclerView;
  private VideoTwitchAdapter adapter;

  private List<String> items;
  private String titleText;
  private String cancelText;
  private int selectedIndex = -1;
  private ItemSelectListener cancelListener, itemListener;

  public SingleChoiceDialog(Context context) {
    super(context, R.style.VideoDialog);
  }

  private void refreshViews() {
    if (titleText != null) {
      titleView.setText(titleText);
    }
    if (cancelText != null) {
      cancelView.setText(cancelText);
    }
    if (adapter != null) {
      adapter.setSelectedPst(selectedIndex);
      adapter.setNewData(items);
    }
  }

  private void bindListeners() {
    cancelView.setOnClickListener(v -> onCancelClick(v));

    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  private void initViews() {
    titleView = findViewById(R.id.qo);
    cancelView = findViewById(R.id.qf);
    recyclerView = findViewById(R.id.p5);

    // A null item list becomes an empty one so the adapter always gets a list.
    if (items == null) {
      items = new ArrayList<>();
    }
    adapter = new VideoTwitchAdapter(items);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  /**
   * The -1 passed to cancelListener tells cancelling apart from picking a row, whose positions
   * start at 0.
   */
  private void onCancelClick(View v) {
    dismiss();
    if (cancelListener != null) {
      cancelListener.onItemSelected(-1);
    }
  }

  /**
   * Tapping the already-selected row closes the dialog without a callback. With selectedIndex 2,
   * tapping row 2 just dismisses, while tapping row 0 stores 0, redraws the list and passes 0 to
   * itemListener.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    dismiss();
    if (selectedIndex == position) {
      return;
    }
    selectedIndex = position;
    this.adapter.setSelectedPst(selectedIndex);
    this.adapter.notifyDataSetChanged();
    if (itemListener != null) {
      itemListener.onItemSelected(position);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sh);
    setCanceledOnTouchOutside(false);
    initViews();
    refreshViews();
    bindListeners();
  }

  public void setItems(List<String> items) {
    this.items = items;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public void setTitle(String title) {
    this.titleText = title;
  }

  public void setItemOnclickListener(ItemSelectListener listener) {
    this.itemListener = listener;
  }

  @Override
  public void show() {
    super.show();
  }

  public interface ItemSelectListener {
    void onItemSelected(int position);
  }


}
