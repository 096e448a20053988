/*
 * Scrolls a RecyclerView by itself on a timer and ignores touch input. start() sets the running
 * flags and posts one task. Each run of that task scrolls the list 2 px on both axes and reposts
 * itself 50 ms later, until stop() clears running and removes the pending post. The task holds the
 * view only weakly, so the loop also ends once the view is gone.
 */
package com.talvitia.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 50;
    AutoPollTask autoPollTask;

    private boolean running;
    private boolean canRun;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    public void start() {
        // Removing any pending post first keeps a second copy of the task from running alongside
        // the first and doubling the scroll rate.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        AutoPollRecyclerView.this.removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // Returning false without calling super skips RecyclerView's own drag and fling handling.
        return false;
    }




    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference; //Weak Reference to prevent memory leaks

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                // Requires a LinearLayoutManager, because any other manager fails this cast.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //last visible position
                int firstPosition = layoutManager.findLastVisibleItemPosition();
                //If last visible position is max value - 1, recycler should scroll to top.
                if (firstPosition == Integer.MAX_VALUE - 1) {
                    recyclerView.scrollToPosition(0);
                }
                recyclerView.scrollBy(2, 2);
                // Reposting the view's own task instance lets stop() cancel it with
                // removeCallbacks.
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }
}
