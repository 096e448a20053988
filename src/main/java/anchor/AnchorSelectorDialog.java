package anchor;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Dialog for picking one of a match's live anchors. It keeps the callers' row-tap listener, which
 * dismisses the dialog and opens the tapped anchor's room.
 */
public class AnchorSelectorDialog extends Dialog {

    private final BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public AnchorSelectorDialog(@NonNull Context context, BaseQuickAdapter.OnItemClickListener listener) {
        super(context);
        this.onItemClickListener = listener;
    }
}
