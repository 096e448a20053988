package adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitia.sports.common.widget.BaseAdapter2;
import com.talvitia.sports1.app.entity.MainTab;

/**
 * The bottom tabs of the main screen: each tab is its icon above its label. A selected tab shows
 * its selected icon and selected text state. The item view is built in code.
 */
public class MainTabAdapter extends BaseAdapter2<MainTab> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);

        MainTab tab = getItem(position);
        ImageView icon = new ImageView(context);
        icon.setImageResource(tab.getNormalImageRes());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        item.addView(icon, new LinearLayout.LayoutParams(size, size));

        TextView label = new TextView(context);
        label.setText(tab.getName());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setGravity(Gravity.CENTER);
        item.addView(label, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    @Override
    public void setSelectedState(View view, boolean isSelected, int pos) {
        if (!(view instanceof LinearLayout) || pos < 0 || pos >= getCount()) {
            return;
        }
        LinearLayout item = (LinearLayout) view;
        MainTab tab = getItem(pos);
        ((ImageView) item.getChildAt(0)).setImageResource(isSelected ? tab.getSelectImageRes() : tab.getNormalImageRes());
        item.getChildAt(1).setSelected(isSelected);
        item.setSelected(isSelected);
    }
}
