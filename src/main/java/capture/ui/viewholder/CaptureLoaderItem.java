/*
 * A list row that shows a title and, when tapped, asks CaptureLoader to load entries for that
 * row's stored path and title. The callback replaces the data of the shared CaptureContentAdapter
 * passed in at construction, so tapping one row swaps the content shown by that other adapter. The
 * row keeps the last bound CaptureItemData and reads it when clicked.
 */
package capture.ui.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import capture.ui.adapter.CaptureContentAdapter;
import store.CaptureLoader;

import com.rxhttp.R;

import java.util.List;

public class CaptureLoaderItem extends AdapterItem {

    private TextView titleView;
    private CaptureContentAdapter adapter;
    /**
     * Set only by bindData; the click handler reads whatever was bound most recently.
     */
    private CaptureItemData item;

    public static class CaptureItemData {
        public String title, path;

        public CaptureItemData(String title, String path) {
            this.title = title;
            this.path = path;
        }
    }

    public CaptureLoaderItem(CaptureContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x6;
    }

    @Override
    public void bindView(View root) {
        titleView = (TextView) root.findViewById(R.id.yx);
        root.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // The loader receives the view's Context, and its success callback is the only
                // path that updates the adapter.
                CaptureLoader.load(view.getContext(), item.path, item.title, new CaptureLoader.Callback() {
                    @Override
                    public void success(List<CaptureContentAdapter.ContentItem> list) {
                        adapter.setData(list);
                    }
                });
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(Object data, int position) {
        // Data of any other type leaves the previous item and title unchanged.
        if (data instanceof CaptureItemData) {
            item = (CaptureItemData) data;
            titleView.setText(item.title);
        }
    }
}
