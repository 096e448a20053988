/*
 * Keeps one SuperPlayerView at a time in a floating window, stored under a string key. show moves
 * the player from its parent into the window, stores a weak reference and sets active, and show is
 * ignored while active is set. close, and destroy through close, call hide(true), which releases
 * the player and drops its key. The registered observer closes the window when a start is reported
 * for a different player. destroy also releases every player still referenced and unregisters the
 * observer.
 */
package app.pip;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.window.FloatView;
import com.tencent.superplayer.SuperPlayerView;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FloatPlayerManager {

    private static volatile FloatPlayerManager instance;
    /**
     * The weak references mean a stored player can be collected, and getPlayer then returns null.
     */
    private final Map<String, WeakReference<SuperPlayerView>> players = new HashMap<>();
    private final FloatView floatView;
    private final VideoObserver<View> observer;

    private String currentKey;
    private boolean active;

    public static FloatPlayerManager getInstance() {
        if (instance == null) {
            synchronized (FloatPlayerManager.class) {
                if (instance == null) {
                    instance = new FloatPlayerManager();
                }
            }
        }
        return instance;
    }

    private FloatPlayerManager() {
        // This is the same bound arithmetic as the media manager: the screen size minus one window
        // width and minus two window heights.
        int screenWidth = DisplayUtils.getScreenWidth() - FloatView.width;
        int screenHeight = DisplayUtils.getScreenHeight(
                AppUtils.getApplication()) - FloatView.height * 2;

        floatView = new FloatView(
                AppUtils.getApplication(),
                screenWidth,
                screenHeight
        );

        observer = new VideoObserver<View>() {
            @Override
            public void onStart(View player) {
                SuperPlayerView activePlayer = getPlayer(currentKey);
                // A null match happens when currentKey is "" after hide, or when the player was
                // collected. Either way close runs, and it does nothing when inactive.
                if (activePlayer == null || activePlayer != player) {
                    close();
                }
            }
        };

        VideoPlayObservable.register(observer);
    }

    /**
     * Exceptions are printed and swallowed, so a failing release still lets hide or destroy
     * finish.
     */
    private void releasePlayer(SuperPlayerView player) {
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private void resumePlayer(SuperPlayerView player) {
        if (player != null) {
            try {
                player.resume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With release false the player stays stored under its key for later reuse.
     */
    public void hide(boolean release) {
        if (!active) {
            return;
        }

        floatView.hide();

        SuperPlayerView player = getPlayer(currentKey);
        if (player != null) {
            floatView.removeView(player);
            if (release) {
                releasePlayer(player);
                players.remove(currentKey);
            }
        }

        currentKey = "";
        active = false;
    }

    public SuperPlayerView getPlayer(String key) {
        WeakReference<SuperPlayerView> ref = players.get(key);
        return ref != null ? ref.get() : null;
    }

    public void resume() {
        Logger.info("0xPIPManager", "resume");
        // The window is made visible even when nothing is active. The player is resumed only when
        // active is set.
        floatView.setVisibility(View.VISIBLE);

        if (active) {
            resumePlayer(getPlayer(currentKey));
        }
    }

    /**
     * close runs first so the shown player is released and unkeyed. The loop then handles players
     * that were only hidden.
     */
    public void destroy() {
        if (this.isShowing()) {
            this.close();
        }

        for (Iterator<Map.Entry<String, WeakReference<SuperPlayerView>>> it =
             players.entrySet().iterator(); it.hasNext(); ) {

            Map.Entry<String, WeakReference<SuperPlayerView>> entry = it.next();
            if (entry != null) {
                WeakReference<SuperPlayerView> ref = entry.getValue();
                if (ref != null && ref.get() != null) {
                    detachFromParent(ref.get());
                    releasePlayer(ref.get());
                }
                // Every entry is removed, including entries whose player was already collected, so
                // the map ends up empty.
                it.remove();
            }
        }

        // After this, starts elsewhere no longer close the window, although the singleton instance
        // remains.
        VideoPlayObservable.unregister(observer);
    }

    /**
     * Unlike the media manager, this leaves layout params as they are and does not resume the
     * player.
     */
    public void show(String key, SuperPlayerView player) {
        if (active) {
            return;
        }

        detachFromParent(player);
        floatView.addView(player);
        floatView.show();

        players.put(key, new WeakReference<>(player));
        currentKey = key;
        active = true;
    }

    public void close() {
        hide(true);
    }

    public boolean isShowing() {
        return active;
    }
}
