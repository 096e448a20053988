/*
 * Shows a bottom, full-screen wheel picker over a list of CompanyWheel items and reports the
 * confirmed item to a listener. The chained setters store the list, the preselected company and
 * the listener. They must run before initData, since initPickerView reads these fields once to
 * fill and style the wheel. Confirm reads the wheel's current item, calls the listener if one is
 * set and dismisses; cancel only dismisses.
 */
package com.talvitia.sports.gsb.ui.match.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.widget.picker.OptionPickerView;
import com.talvitia.sports.common.widget.picker.wheel.WheelView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.CompanyWheel;
import com.talvitia.sports.skin.SkinManager;

import java.util.List;

public class IndexCompanySelectDialog extends BaseDialogFragment {

   private OptionPickerView<CompanyWheel> pickerView;
   private TextView cancelTv;
   private TextView confirmTv;

   private List<CompanyWheel> list;
   private CompanyWheel indexCompany;
   private IndexCompanySelectDialog.OnCompanySelectListener selectListener;

   @Override
   protected void initView() {
      pickerView = (OptionPickerView<CompanyWheel>) findView(R.id.lmy);
      cancelTv = (TextView) findView(R.id.lm6);
      confirmTv = (TextView) findView(R.id.lmx);
      setBottom(true);
      setFullScreen(true);
   }

   /**
    * A null list leaves the picker unfilled and unstyled.
    */
   private void initPickerView() {
      if (list == null) {
         return;
      }
      pickerView.setData(list);
      pickerView.setTextSize(16.0f, true);
      pickerView.setAutoFitTextSize(true);
      // Item colours depend on whether a skin is loaded and come from the gsb3 resource set.
      if (SkinManager.getInstance().isCurrentSkinLoaded()) {
         pickerView.setSelectedItemTextColorRes(com.talvitia.sports.gsb3.R.color.color_ccffffff);
         pickerView.setNormalItemTextColorRes(com.talvitia.sports.gsb3.R.color.color_66ffffff);
      } else {
         pickerView.setSelectedItemTextColorRes(com.talvitia.sports.gsb3.R.color.color_505B71);
         pickerView.setNormalItemTextColorRes(com.talvitia.sports.gsb3.R.color.color_9BA7BD);
      }

      pickerView.setLineSpacing(16f, true);
      pickerView.setVisibleItems(7);
      pickerView.setShowDivider(true);
      pickerView.setDividerColorRes(R.color.color_skin_match_line_top);
      pickerView.setDividerHeight(1f);
      WheelView<CompanyWheel> optionsWv1 = pickerView.getOptionsWv1();
      optionsWv1.setCyclic(false);

      // Without a preselected company the wheel keeps its default position.
      if (indexCompany == null) {
         return;
      }
      // Preselects the first item whose book id equals the given company's; TextUtils.equals also
      // treats two null ids as equal. With no match the position stays unchanged.
      for (int i = 0; i < list.size(); i++) {
         if (TextUtils.equals(list.get(i).getBookId(), indexCompany.getBookId())) {
            pickerView.setOpt1SelectedPosition(i);
            break;
         }
      }
   }


   @Override
   protected void setListener() {
      cancelTv.setOnClickListener(v -> {
         dismiss();
      });
      confirmTv.setOnClickListener(v -> {
         // Without a listener the wheel is never read and the dialog simply closes.
         if (selectListener != null) {
            CompanyWheel company = pickerView.getOpt1SelectedData();
            selectListener.onCompanySelected(company);
         }
         dismiss();
      });
   }

   @Override
   protected int getLayoutId() {
      return R.layout.z8h;
   }

   @Override
   protected void initData() {
      initPickerView();
   }

   /**
    * Each setter returns this, so the calls can be chained.
    */
   public IndexCompanySelectDialog setOnCompanySelectListener(final IndexCompanySelectDialog.OnCompanySelectListener selectListener) {
      this.selectListener = selectListener;
      return this;
   }

   public IndexCompanySelectDialog setList(List<CompanyWheel> list) {
      this.list = list;
      return this;
   }


   public IndexCompanySelectDialog setSelectCompany(CompanyWheel indexCompany) {
      this.indexCompany = indexCompany;
      return this;
   }

   public interface OnCompanySelectListener {
      void onCompanySelected(CompanyWheel company);
   }
}
