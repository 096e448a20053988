/*
 * Shows either one video player or one web view inside a single floating window, and each view is
 * stored under a string key. showPlayer and showWebView take the view out of its parent, add it to
 * the window, store a weak reference under the key, and set currentKey and active. While active is
 * set, every show call returns early, so hide or close must run first. hide(true), which close
 * calls, also forgets the entry and releases a player. The observer registered in the constructor
 * closes the window when a start is reported for any view other than the floating player.
 */
package app.pip;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.webview.MatchWebView;
import com.talvitia.sports.window.FloatView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FloatMediaManager {

    /**
     * getInstance creates this lazily with double-checked locking, and volatile lets other threads
     * see the fully built object.
     */
    private static volatile FloatMediaManager instance;
    /**
     * The weak references let a keyed view be garbage collected, and after that the getters return
     * null for its key.
     */
    private final Map<String, WeakReference<DKVideoView>> players = new HashMap<>();
    private final Map<String, WeakReference<MatchWebView>> webViews = new HashMap<>();
    private final FloatView floatView;
    private final VideoObserver<View> observer;

    private String currentKey;
    private boolean active;

    public static FloatMediaManager getInstance() {
        if (instance == null) {
            synchronized (FloatMediaManager.class) {
                if (instance == null) {
                    instance = new FloatMediaManager();
                }
            }
        }
        return instance;
    }

    private FloatMediaManager() {
        // These are the window's movement bounds: screen width minus one window width, and screen
        // height minus two window heights. For example, a 1080 px screen with a 300 px wide window
        // gives 780.
        int screenWidth = DisplayUtils.getScreenWidth() - FloatView.width;
        int screenHeight = DisplayUtils.getScreenHeight(AppUtils.getApplication()) - FloatView.height * 2;

        floatView = new FloatView(AppUtils.getApplication(), screenWidth, screenHeight);

        observer = new VideoObserver<View>() {
            @Override
            public void onStart(View player) {
                DKVideoView activePlayer = getPlayer(currentKey);
                // After hide sets currentKey to "" the lookup finds nothing, so any start calls
                // close. That close does nothing while no view is showing.
                if (activePlayer == null || activePlayer != player) {
                    close();
                }
            }
        };

        VideoPlayObservable.register(observer);
    }

    private void releasePlayer(DKVideoView player) {
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void detachFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * With release false the view only leaves the window and stays keyed, so the getters can still
     * return it. With release true the player is also released and its key removed. A web view is
     * only dropped from its map.
     */
    public void hide(boolean release) {
        if (!active) return;

        floatView.hide();

        DKVideoView player = getPlayer(currentKey);
        if (player != null) {
            floatView.removeView(player);
            if (release) {
                releasePlayer(player);
                players.remove(currentKey);
            }
        }

        // WebView
        MatchWebView webView = getWebView(currentKey);
        if (webView != null) {
            floatView.removeView(webView);
            if (release) {
                webViews.remove(currentKey);
            }
        }

        // Lookups by currentKey now find nothing, unless a view was stored under the empty string.
        currentKey = "";
        active = false;
    }

    public MatchWebView getWebView(String tag) {
        WeakReference<MatchWebView> webViewWeakReference = webViews.get(tag);
        return (webViewWeakReference != null) ? webViewWeakReference.get() : null;
    }

    public DKVideoView getPlayer(String key) {
        WeakReference<DKVideoView> ref = players.get(key);
        return ref != null ? ref.get() : null;
    }

    public void showPlayer(String key, DKVideoView player) {
        // While another view is showing, the call is ignored and the given view stays in its old
        // parent.
        if (active) return;

        // A view can have only one parent, and addView throws IllegalStateException for a view
        // that still has one.
        detachFromParent(player);

        floatView.addView(player);

        ViewGroup.LayoutParams params = player.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
            }
            // The player is made to fill the window, but only when its current params are
            // FrameLayout params. Other params are left unchanged.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            player.setLayoutParams(lp);
        }

        floatView.show();

        // Any earlier reference under the same key is replaced.
        players.put(key, new WeakReference<>(player));
        player.resume();
        currentKey = key;
        active = true;
    }

    public void showWebView(String tag, MatchWebView webView) {

        if (active) return;

        // Rotation, the back button and the switch are turned off before the page moves into the
        // small window.
        webView.setAutoRotateEnabled(false, null);

        detachFromParent(webView);
        webView.hideBackButton();
        webView.setSwitchVisible(false);

        floatView.addView(webView);

        ViewGroup.LayoutParams params = webView.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            webView.setLayoutParams(lp);
        }
        floatView.show();

        // Unlike showPlayer, nothing is resumed here.
        webViews.put(tag, new WeakReference<>(webView));
        currentKey = tag;
        active = true;

    }

    public void close() {
        hide(true);
    }

    public boolean isShowing() {
        return active;
    }
}
