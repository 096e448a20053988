/*
 * A group header row that toggles expansion when tapped. It titles itself with the host taken from
 * the group's URL. When a configured extra-params key occurs in that host, the title is prefixed
 * with that key's value. The arrow icon rotates to one of two absolute angles to show the state.
 * Expansion itself is left to the parent class and its listener.
 */
package capture.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import capture.ui.GroupItem;
import app.http2.RxHttpConfig;
import store.CaptureStore;

import com.rxhttp.R;

import java.util.HashMap;
import java.util.Map;

public class ExpandableHeaderItem extends ExpandableItem {

    private TextView titleView;
    private ImageView arrowView;

    @Override
    public int getLayoutId() {
        return R.layout.x9;
    }

    @Override
    public void bindView(View root) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
        titleView = (TextView) root.findViewById(R.id.yx);
        arrowView = (ImageView) root.findViewById(R.id.o3);
    }

    @Override
    public void bindData(Object data, int position) {
        // Must run first so that the parent item and position are stored before toggle can act on
        // them.
        super.bindData(data, position);
        if (data instanceof GroupItem) {
            GroupItem item = (GroupItem) data;

            String url = item.url;
            // The host string is dereferenced below without a null check.
            String domain = CaptureStore.getInstance().getHost(url);
            // label of the first configured key found after the start of the domain
            String title = "";
            HashMap<String, String> map = RxHttpConfig.getExtraParams();
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (domain.indexOf(entry.getKey()) > 0) {
                        title = entry.getValue();
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title + ":" + domain);
            } else {
                titleView.setText(domain);
            }
        }
    }

    @Override
    public void animateIcon(boolean toExpand) {
        if (toExpand) {
            rotateArrowExpanded();
        } else {
            rotateArrowCollapsed();
        }
    }

    /**
     * Rotation targets are absolute. Expanding turns the arrow from 360 back to 180; collapsing
     * turns it forward to 360, which looks the same as the unrotated 0.
     */
    private static final float ROTATION_STATE_COLLAPSED = 360f;

    private static final float ROTATION_STATE_EXPANDED = 180f;

    private void rotateArrowCollapsed() {
        arrowView.animate()
                .rotation(ROTATION_STATE_COLLAPSED)
                .setDuration(300);
    }

    private void rotateArrowExpanded() {
        arrowView.animate()
                .rotation(ROTATION_STATE_EXPANDED)
                .setDuration(300);
    }

    @Override
    public void init() {

    }
}
