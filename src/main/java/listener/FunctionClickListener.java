package listener;

import android.view.View;

/**
 * Receives the clicks of the function bar and content of an information list item; the view's id tells
 * which child was tapped.
 */
public interface FunctionClickListener {

    void onClick(View view);
}
