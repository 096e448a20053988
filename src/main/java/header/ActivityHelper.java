package header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The header a HorizontalRefreshLayout shows beside its list while it is pulled past the end: a
 * narrow vertical "more" label.
 */
public class ActivityHelper {

    private final Context context;
    private TextView view;

    public ActivityHelper(Context context) {
        this.context = context;
    }

    public View getView() {
        if (view == null) {
            view = new TextView(context);
            view.setText("查\n看\n更\n多");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.parseColor("#959DB0"));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
        return view;
    }
}
