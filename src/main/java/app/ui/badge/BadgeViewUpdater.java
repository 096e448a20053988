/*
 * Sizes and labels a badge from a count. Zero or less gives a plain dot; 1–9 a square holding the
 * digit; 10–99 a wrap-content pill with side padding; 100 or more the same pill reading 99+.
 */
package app.ui.badge;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeViewUpdater {
    public static void updateBadge(MsgView bv, int num) {
        if (bv == null) {
            return;
        }

        // The cast requires the badge to sit in a RelativeLayout; any other parent's params throw
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bv.getLayoutParams();
        DisplayMetrics dm = bv.getResources().getDisplayMetrics();
        // Set for every count, so a count of 0 still shows the dot; this method never hides the
        // badge.
        bv.setVisibility(View.VISIBLE);

        if (num <= 0) {//圆点,设置默认宽高
            // 显示小红点（num为0或负数时）
            bv.setStrokeWidth(0); // 移除描边
            bv.setText("");
            lp.width = (int) (5f * dm.density);
            lp.height = (int) (5f * dm.density);
            bv.setLayoutParams(lp);
            return;
        }

        // 显示数字
        lp.height = (int) (18f * dm.density);
        if (num > 0 && num < 10) { // [1,10)宽高一样
            lp.width = (int) (18f * dm.density);
            bv.setPadding(0, 0, 0, 0);
            bv.setText(num + "");
        } else if (num > 9 && num < 100) { // [10,100)矩形
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            bv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
            bv.setText(num + "");
        } else { //[100,+∞)带+的矩形
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            bv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
            bv.setText("99+");
        }
        bv.setLayoutParams(lp);

    }
}
