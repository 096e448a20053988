package skintext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText;
import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;

import skincore.SkinLoader;

/**
 * Skin loader for text: a TextView or EditText in a layout is created as its skinnable version,
 * which reapplies its text colours and background on a skin change.
 */
public class SkinTextPlugin implements SkinLoader {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "EditText":
                return new SkinCompatEditText(context, attrs);
            default:
                return null;
        }
    }
}
