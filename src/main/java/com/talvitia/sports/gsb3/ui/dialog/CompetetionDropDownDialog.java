/*
 * A drop-down popup that lists strings and highlights the selected one. setDataAndSelect replaces
 * the list, sets the selection and scrolls to it. A tap records the new index, passes the position
 * and text to the PageTitleListener, dismisses when autoDismiss is set, and redraws the highlight
 * colours. setDataAndSelect uses listAdapter and recyclerView, which initView creates, so it works
 * only after the popup's views exist.
 */
package com.talvitia.sports.gsb3.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.xpopup.impl.PartShadowPopupView;
import com.talvitia.sports.gsb3.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.imageviewer.PageTitleListener;
import skin.ColorUtils2;

public class CompetetionDropDownDialog extends PartShadowPopupView {
  private RecyclerView recyclerView;
  private EasyAdapter<String> listAdapter;
  private PageTitleListener selectListener;
  /**
   * An index into the current list. bind compares it with each row's position, and it starts at
   * the first entry.
   */
  private int selectedIndex = 0;
  public CompetetionDropDownDialog(@NonNull Context context) {
    super(context);
  }

  public CompetetionDropDownDialog setDataAndSelect(List<String> data, int curIndex) {
    selectedIndex = curIndex;
    listAdapter.setData(data);
    // Scrolls so the preselected entry is visible when the list opens.
    recyclerView.scrollToPosition(curIndex);
    return this;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // Without a shadow background, the container gets the popup background drawable, or white when
    // there is none. Its elevation is set to zero.
    if (!popupInfo.hasShadowBg) {
      if (getPopupBackground() == null) {
        popupContainer.setBackgroundColor(Color.WHITE);
      } else {
        popupContainer.setBackgroundDrawable(getPopupBackground());
      }
      // PopupImplView的阴影效果
      popupContainer.setElevation(0f);
    }

  }

  @Override
  protected void initView(@NonNull View contentView) {
    super.initView(contentView);
    recyclerView = (RecyclerView) contentView.findViewById(R.id.zcm);

    listAdapter = new EasyAdapter<String>(new ArrayList<>(), R.layout.bb) {
      @Override
      protected void bind(@NonNull ViewHolder holder, @NonNull String item, int position) {
        TextView textView = holder.getView(R.id.mk);
        textView.setText(item);
        // The selected row uses a fixed colour, while other rows use the skin colour, so a skin
        // change affects only unselected rows.
        int colorId = selectedIndex == position ? AppUtils.getColor2(R.color.color_67B6FF) : ColorUtils2.getInstance().getSkinColor(R.color.skin_3C4A63_CCFFFFFF);
        textView.setTextColor(colorId);

        View divider = holder.getView(R.id.d);
        // Hides the divider on the last row. For example, with 4 items only rows 0 to 2 draw one.
        divider.setVisibility(position == getData().size() - 1 ? GONE : VISIBLE);
      }
    };

    listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.c_2() {
      @Override
      public void b(View view, RecyclerView.ViewHolder holder, int position) {
        // The selection is stored before the listener runs, so the later refresh highlights the
        // tapped row.
        selectedIndex = position;
        if (selectListener != null) {
          selectListener.onTitleChanged(position, listAdapter.getData().get(position));
        }
        if (popupInfo.autoDismiss) {
          dismiss();
        }
        // A full refresh is needed because both the previously selected row and the new one change
        // colour.
        listAdapter.notifyDataSetChanged();
      }
    });
    recyclerView.setAdapter(listAdapter);
  }

  /**
   * 设置选择监听
   *
   * @param selectListener 选择监听器
   * @return CompetetionDropDownDialog
   */
  public CompetetionDropDownDialog setOnSelectListener(PageTitleListener selectListener) {
    this.selectListener = selectListener;
    return this;
  }

  @Override
  protected View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
    return layoutInflater.inflate(R.layout.u9, viewGroup, false);
  }
}
