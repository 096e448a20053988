/*
 * A bottom popup offering player positions. The five labels show either role names or numbered
 * positions, depending on the numbered flag. Taps on y0 and the five labels are mapped to the
 * numbers 0 to 5, which go to the PositionSelectListener before the popup closes. q7 only closes
 * it. rootView is assigned in initView from the content inflated by createContentView, and
 * bindViews wires the labels from that view.
 */
package com.talvitia.sports.gsb3.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.common.widget.xpopup.BottomPopupView;
import com.talvitia.sports.gsb3.R;

public class PlayerPostionSelectBottomDialog extends BottomPopupView implements View.OnClickListener {
    private PositionSelectListener listener;
    private View rootView;
    /**
     * Picks the label set: numbered positions when true, role names when false.
     */
    private boolean numbered;//numbered 带编号的

    public PlayerPostionSelectBottomDialog(@NonNull Context context, boolean numbered) {
        super(context);
        this.numbered = numbered;
        bindViews(rootView);
    }

    /**
     * Each of the five labels gets one text from its pair according to numbered, and every
     * tappable view is routed to onClick.
     */
    private void bindViews(@NonNull View contentView) {
        contentView.findViewById(R.id.y0).setOnClickListener(this);
        TextView position1 = contentView.findViewById(R.id.z5f);//上单
        position1.setText(numbered ? "一号位" : "上单");
        position1.setOnClickListener(this);

        TextView position2 = contentView.findViewById(R.id.z5i);//打野
        position2.setText(numbered ? "二号位" : "打野");
        position2.setOnClickListener(this);

        TextView position3 = contentView.findViewById(R.id.z5z);//中单
        position3.setText(numbered ? "三号位" : "中单");
        position3.setOnClickListener(this);

        TextView position4 = contentView.findViewById(R.id.z5w);//ADC
        position4.setText(numbered ? "四号位" : "ADC");
        position4.setOnClickListener(this);

        TextView position5 = contentView.findViewById(R.id.z59);//辅助
        position5.setText(numbered ? "五号位" : "辅助");
        position5.setOnClickListener(this);

        contentView.findViewById(R.id.q7).setOnClickListener(this);
    }

    public void setListener(PositionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // q7 closes the popup without reporting a selection.
        if (v.getId() == R.id.q7) {
            dismiss();
            return;
        }
        // The ids map as follows: y0 to 0, z5f to 1, z5i to 2, z5z to 3, z5w to 4 and z59 to 5.
        // For example, tapping z5z reports 3. Any other id reports -1.
        int position = -1;
        if (v.getId() == R.id.y0) {
            position = 0;
        }else if (v.getId() == R.id.z5f) {
            position = 1;
        }else if (v.getId() == R.id.z5i) {
            position = 2;
        } else if (v.getId() == R.id.z5z) {
            position = 3;
        } else if (v.getId() == R.id.z5w) {
            position = 4;
        } else if (v.getId() == R.id.z59) {
            position = 5;
        }
        // The listener is told first, and then the popup closes.
        listener.onPositionSelected(position);
        dismiss();
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.ug, viewGroup, false);
    }
    @Override
    protected void initView(@NonNull View contentView) {
        super.initView(contentView);
        // Keeps the inflated content so bindViews can look up the labels.
        rootView = contentView;

    }

    /**
     * Receives a number from 0 to 5 as mapped in onClick, or -1 for an unmapped view.
     */
    public interface PositionSelectListener {
        void onPositionSelected(int position);
    }
}
