/*
 * Posts and observes FinishMatchEvent values on the LiveEventBus channel KEY_FINISH_MATCH_SELECT.
 * post and observe just delegate to post2 and observe2, so both pairs share that one key.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.talvitia.sports.gsb2.model.entity.FinishMatchEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class FinishMatchEventBus {

    public static void post2(FinishMatchEvent event) {
        LiveEventBus.get("KEY_FINISH_MATCH_SELECT", FinishMatchEvent.class).post(event);
    }

    public static void post(FinishMatchEvent event) {
        post2(event);
    }

    /**
     * The observer is bound to the owner's lifecycle through LiveEventBus.
     */
    public static void observe(LifecycleOwner owner, Observer<FinishMatchEvent> observer) {
        observe2(owner, observer);
    }

    public static void observe2(LifecycleOwner owner, Observer<FinishMatchEvent> observer) {
        LiveEventBus.get("KEY_FINISH_MATCH_SELECT", FinishMatchEvent.class).observe(owner, observer);
    }
}
