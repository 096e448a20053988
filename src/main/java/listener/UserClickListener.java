package listener;

import android.view.View;

/**
 * Receives the clicks of the author part (avatar, name) of an information list item; the view's id tells
 * which child was tapped.
 */
public interface UserClickListener {

    void onClick(View view);
}
