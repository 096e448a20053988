/*
 * Shows two bottom wheel pickers of strings and reports the pair chosen on confirm. Data, initial
 * selections and both callbacks come only through the full constructor. initData checks the data,
 * then initPickerView fills, styles and preselects both wheels, and setListener wires up the
 * buttons. Turning the first wheel passes its new value and the second picker to
 * selectOptionListener, so the caller can change what the second wheel offers.
 */
package com.talvitia.sports.gsb.ui.match.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.widget.picker.OptionPickerView;
import com.talvitia.sports.common.widget.picker.wheel.WheelView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.ui.listener.TripleValueListener;

public class RankSelectDialog extends BaseDialogFragment {


   private OptionPickerView<String> pickerView1;
   private OptionPickerView<String> pickerView2;
   private TextView cancelTv;
   private TextView confirmTv;

   private List<String> data1;
   private List<String> data2;
   private String select1;
   private String select2;
   /**
    * Receives the two confirmed values; the Integer results of both callbacks are ignored.
    */
   private Function2<String, String, Integer> selectListener;
   private Function2<String, OptionPickerView<String>, Integer> selectOptionListener;

   /**
    * Used by the system when the dialog is recreated. Data and callbacks are not kept, so the
    * recreated dialog closes itself.
    */
   public RankSelectDialog() {
   }

   public RankSelectDialog(List<String> data1, List<String> data2, String select1, String select2, Function2<String, String, Integer> selectListener, Function2<String, OptionPickerView<String>, Integer> selectOptionListener) {
      this.data1 = data1;
      this.data2 = data2;
      this.select1 = select1;
      this.select2 = select2;
      this.selectListener = selectListener;
      this.selectOptionListener = selectOptionListener;
   }

   @Override
   protected void initView() {
      pickerView1 = (OptionPickerView<String>) findView(R.id.saa);
      pickerView2 = (OptionPickerView<String>) findView(R.id.sa4);
      cancelTv = (TextView) findView(R.id.sa0);
      confirmTv = (TextView) findView(R.id.sae);
      setBottom(true);
      setFullScreen(true);
   }

   /**
    * Assumes data1 and data2 are non-null, which initData checks before calling this.
    */
   private void initPickerView() {
      pickerView1.setData(data1);
      pickerView1.setTextSize(16f, true);
      pickerView1.setAutoFitTextSize(true);

      // Both wheels get identical styling, with colours chosen by whether a skin is loaded.
      if (SkinManager.getInstance().isCurrentSkinLoaded()) {
         pickerView1.setSelectedItemTextColorRes(R.color.color_ffffff);
         pickerView1.setNormalItemTextColorRes(R.color.grey_99);
      } else {
         pickerView1.setSelectedItemTextColorRes(R.color.color_222222);
         pickerView1.setNormalItemTextColorRes(R.color.color_4a4a4a);
      }

      pickerView1.setLineSpacing(16f, true);
      pickerView1.setVisibleItems(7);
      pickerView1.setShowDivider(true);
      pickerView1.setDividerColorRes(R.color.color_divider);
      pickerView1.setDividerHeight(1f);
      WheelView<String> optionsWv1 = pickerView1.getOptionsWv1();
      optionsWv1.setCyclic(false);

      pickerView2.setData(data2);
      pickerView2.setTextSize(16f, true);
      pickerView2.setAutoFitTextSize(true);

      if (SkinManager.getInstance().isCurrentSkinLoaded()) {
         pickerView2.setSelectedItemTextColorRes(R.color.color_ffffff);
         pickerView2.setNormalItemTextColorRes(R.color.grey_99);
      } else {
         pickerView2.setSelectedItemTextColorRes(R.color.color_222222);
         pickerView2.setNormalItemTextColorRes(R.color.color_4a4a4a);
      }

      pickerView2.setLineSpacing(16f, true);
      pickerView2.setVisibleItems(7);
      pickerView2.setShowDivider(true);
      pickerView2.setDividerColorRes(R.color.color_divider);
      pickerView2.setDividerHeight(1f);
      // Each picker uses only its first wheel, so the second picker's wheel is also fetched with
      // getOptionsWv1.
      WheelView<String> optionsWv2 = pickerView2.getOptionsWv1();
      optionsWv2.setCyclic(false);
      // Preselects the first entry equal to select1. For example, data1 ["A","B"] with select1 "B"
      // selects index 1, while a null or absent select1 leaves the default position. The same rule
      // applies to select2.
      for (int i = 0; i < data1.size(); i++) {
         if (data1.get(i).equals(select1)) {
            pickerView1.setOpt1SelectedPosition(i);
            break;
         }
      }
      for (int i = 0; i < data2.size(); i++) {
         if (data2.get(i).equals(select2)) {
            pickerView2.setOpt1SelectedPosition(i);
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
         // Vibrates on every confirm, even when no listener is set.
         TouchVibrationManager.INSTANCE.vibrate();
         if (selectListener != null) {
            // The picked values overwrite select1 and select2 before they are passed on.
            select1 = pickerView1.getOpt1SelectedData();
            select2 = pickerView2.getOpt1SelectedData();
            if (selectListener != null) {
               selectListener.invoke(select1, select2);
            }
         }
         dismiss();
      });
      // Only opt1Value is forwarded; the index and the second and third levels are ignored.
      pickerView1.setOnOptionsSelectedListener(new TripleValueListener<String>() {
         @Override
         public void onValuesChanged(int opt1Index, @Nullable String opt1Value, int opt2Index, @Nullable String opt2Value, int opt3Index, @Nullable String opt3Value) {
            if (selectOptionListener != null) {
               selectOptionListener.invoke(opt1Value, pickerView2);
            }
         }
      });
   }

   @Override
   protected int getLayoutId() {
      return R.layout.z8c;
   }

   @Override
   protected void initData() {
      // Dismissing before initPickerView also keeps its loops from reading a null list.
      if (data1 == null || data2 == null) {
         dismiss();
         return;
      }
      initPickerView();
   }

}
