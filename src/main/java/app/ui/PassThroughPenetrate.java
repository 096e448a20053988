/*
 * Decides whether a touch should pass through the penetrating frame, based on the target view's
 * visibility.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.widget.PenetrateFrameLayout;

public final class PassThroughPenetrate implements PenetrateFrameLayout.TouchEventListener {
    @Override
    public boolean isPenetrateFrameEvent(MotionEvent ev, View targetView) {


        // With no target view the event is never passed through.
        if (targetView == null) {
            return false;
        }

        // The view's plain tag must be a Rect or null, because any other type throws
        // ClassCastException.
        Rect rect = (Rect) targetView.getTag();
        if (rect == null) {
            rect = new Rect();
        }

        boolean visibleRect = targetView.getGlobalVisibleRect(rect);
        // When visible on screen the result is true, unless the id_tag tag holds an Integer equal
        // to View.VISIBLE. For example, GONE gives true, VISIBLE gives false, and a missing or
        // non-Integer tag gives true.
        if (visibleRect) {
            return (targetView.getTag(R.id.id_tag) != null && targetView.getTag(R.id.id_tag) instanceof Integer) ?
                    (int) targetView.getTag(R.id.id_tag) != View.VISIBLE : true;
        }

        return false;
    }
}
