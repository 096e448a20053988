/*
 * Draws a small overlay icon showing a composed avatar of all SuspensionManager items; the icon
 * can be dragged vertically, and a tap opens MeLDetActivity. showWindow builds the window
 * parameters once, replaces any earlier view, and through loadItems registers one event-bus
 * observer that reloads items and calls refreshIcons on every manager change. refreshIcons
 * composes the avatars and shows the icon through refresh, or hides it when no items remain.
 * Overlay calls need the draw-over-apps permission, which the IfAllowed methods check first.
 */
package com.talvitia.sports.common.manager.levitation.suspension;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.Utils;
import com.talvitia.sports.common.dialog.OptionDialog;
import com.talvitia.sports.common.manager.levitation.FloatWindowManager;
import com.talvitia.sports.common.utils.ListHelperT;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SuspensionWindow {
    private volatile static SuspensionWindow instance;

    private SuspensionWindow() {
    }

    /**
     * the permission to draw the floating window
     */
    public static boolean requestPermission(Activity activity) {
        // The result is the permission state before the dialog, so a grant made in settings is not
        // reflected here; callers must check again later.
        boolean result = hasPermission(activity);
        if (!result) {
            OptionDialog dialog = new OptionDialog(activity, "你的手机还没有授予悬浮窗权限，请开启后再试", new OptionDialog.OptionListener() {
                @Override
                public void onResult(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        FloatWindowManager.getInstance().requestPermission(activity);
                    }
                    dialog.dismiss();
                }
            });

            dialog.setContentText("");
            dialog.setContentVisible(false);
            dialog.setCancelText("暂不开启");
            dialog.setConfirmText("现在去开启");
            dialog.show();
        }
        return result;
    }

    public static SuspensionWindow getInstance() {
        if (instance == null) {
            synchronized (SuspensionWindow.class) {
                if (instance == null) {
                    instance = new SuspensionWindow();
                }
            }
        }
        return instance;
    }

    private WindowManager windowManager;


    View floatView;

    int xOffset = DensityUtils.dpToPx(AppUtils.getContext(), 66);
    int yOffset = DensityUtils.dpToPx(AppUtils.getContext(), 62);
    int posX = 0;
    int posY = 0;


    WindowManager.LayoutParams layoutParams;
    int iconSize = DensityUtils.dpToPx(AppUtils.getContext(), 62);

    List<SuspensionItem> items = new LinkedList<>();

    private boolean showing = false;

    private boolean observing = false;

    // drags the floating view vertically; the click listener opens the list unless it was moved
    private boolean onTouch(View view, MotionEvent motionEvent) {
        int eventAction = motionEvent.getAction();
        motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        switch (eventAction) {
            // Remembers the touch point inside the view and clears moved, so a plain tap still
            // reaches onClick.
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                layoutParams.alpha = 1f;
                windowManager.updateViewLayout(floatView, layoutParams);
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float touchY = motionEvent.getY();
                // Movement of more than 3 px counts as a drag. The new y is rawY minus downY,
                // which keeps the finger on the same spot of the view: with downY 20 and rawY 500
                // the top edge moves to 480. x is never changed, so the drag is vertical only.
                if (Math.abs(downY - touchY) > 3) {
                    moved = true;
                     layoutParams.y = (int) (rawY - downY);
                    windowManager.updateViewLayout(floatView, layoutParams);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downX = 0;
                downY = 0;
                break;
        }
        // Returning false lets the view's own touch handling run, so the click listener still
        // fires when the touch ends.
        return false;
    }

    private float downX;
    private float downY;
    private boolean moved;


    private void onClick(View view) {
        if (!moved) {
            openDetail();
        }
    }

    public void openDetail() {
        // The application context needs FLAG_ACTIVITY_NEW_TASK. The icon is hidden here and
        // refresh keeps it hidden until the list screen clears its open flag.
        Intent intent = new Intent(AppUtils.getContext(), MeLDetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);
        hideWindow();
    }


    public void hideWindow() {
        // Before showWindow has run, floatView and windowManager are null; the exception is caught
        // and printed, and showing keeps its value.
        try {
            this.floatView.setVisibility(View.GONE);
            this.windowManager.updateViewLayout(this.floatView, this.layoutParams);
            showing = false;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void hideIfAllowed(Context context) {
        if (hasPermission(context)) {
            hideWindow();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public void showWindow(Context context) {

        loadItems();
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        int screenWidth = point.x;
        // Replaces the 62 dp field value, so the first placement is 230 dp from the top.
        this.yOffset = DensityUtils.dp(230);
        // The params are built only once, so later showWindow calls keep the last dragged position
        // instead of resetting it.
        if (null == this.layoutParams) {
            this.layoutParams = new WindowManager.LayoutParams();
            this.layoutParams.packageName = context.getPackageName();
            this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Not focusable and not touch-modal, so key events and touches outside the icon go to
            // the windows underneath.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;


            // Apps must use TYPE_APPLICATION_OVERLAY from Android 8.0 on; older versions get
            // TYPE_SYSTEM_ERROR.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

            this.layoutParams.format = PixelFormat.RGBA_8888;
            this.layoutParams.gravity = Gravity.START | Gravity.TOP;
            // START gravity measures x from the left, so screenWidth minus xOffset places the icon
            // xOffset pixels from the right edge.
            this.layoutParams.x = screenWidth - xOffset;
            this.layoutParams.y = yOffset;


        }
        SuspensionWindow that = this;
        // Any earlier view is detached before a new one is inflated, so repeated calls do not
        // leave two icons on screen; a failed removal is ignored.
        if (this.floatView != null) {
            try {
                this.windowManager.removeView(this.floatView);
            } catch (Exception ignored) {
            }
        }
        this.floatView = View.inflate(AppUtils.getContext(), R.layout.n4, null);

        this.floatView.setOnTouchListener((v, e) -> that.onTouch(v, e));
        this.floatView.setOnClickListener((v) -> that.onClick(v));
        this.floatView.addOnLayoutChangeListener((v, a, b, c, d, e, f, g, h) -> SuspensionWindow.onLayoutChanged(v, a, b, c, d, e, f, g, h));


        try {
            this.windowManager.addView(this.floatView, this.layoutParams);
            showing = true;
            // Runs after addView, so refresh updates an attached view, or the icon is hidden when
            // the manager is empty.
            refreshIcons(this.floatView);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }


    }

    void loadItems() {
        items.clear();
        for (Map.Entry<String, SuspensionItem> entry : SuspensionManager.getInstance().getItems().entrySet()) {
            items.add(entry.getValue());
        }

        // The singleton registers its observeForever listener only once, so repeated showWindow
        // calls do not stack observers.
        if (!observing) {
            observing = true;
        LiveEventBus.get("key_suspension_window_data", Boolean.class).observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                items.clear();
                for (Map.Entry<String, SuspensionItem> entry : SuspensionManager.getInstance().getItems().entrySet()) {
                    items.add(entry.getValue());
                }

                if (floatView != null) {
                    refreshIcons(floatView);
                }
            }
        });
        }

    }

    void refreshIcons(View floatView) {
        ImageView icon = floatView.findViewById(R.id.jy);
        for (int i = 0; i < items.size(); i++) {
            SuspensionItem item = items.get(i);
            // Type 4 items get the first character of their trimmed name as avatar text for the
            // composed image; items of other types are left unchanged.
            if (item.getType() == 4) {
                if (!TextUtils.isEmpty(item.getName().trim())) {
                    item.setAvatarText(item.getName().trim().substring(0, 1));
                }
            }
        }
        if (items.size() > 0) {
            refresh();
            ListHelperT.composeAsync(items, 50, 50, new Utils.BitmapCallback<Bitmap>() {
                @Override
                public void onCall(Bitmap response) {
                    // The callback may arrive off the main thread, so the bitmap is set through
                    // runOnMainThread; a null result leaves the previous image in place.
                    if (response != null) {
                        Utils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (icon != null) {
                                    icon.setImageBitmap(response);
                                }
                            }
                        });
                    }
                }
            });

        } else {
            hideWindow();
        }
    }

    /**
     * display the floating window
     */
    public void refresh() {
        // Returns without showing anything when there are no items or while MeLDetActivity is
        // open; MeLDetActivity.onDestroy calls this again after clearing open.
        if (items == null || items.size() == 0) {
            return;
        }
        if (MeLDetActivity.open) {
            return;
        }
        try {
            if (View.GONE == this.floatView.getVisibility()) {
                this.floatView.setVisibility(View.VISIBLE);
            }
            // This throws if the view was never added, for example before showWindow; the error is
            // logged and showing stays as it was.
            this.windowManager.updateViewLayout(this.floatView, this.layoutParams);
            showing = true;
        }catch (Exception e){
            Log.d("SuspensionWindow", e.toString());
        }

    }

    public void refreshIfAllowed(Context context) {
        if (hasPermission(context)) {
            refresh();
        }
    }

    public static boolean hasPermission(Context context) {
       return FloatWindowManager.getInstance().canDrawOverlays(context);
    }

    private static void onLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left == 0 && right == 0 && top == 0 && bottom == 0) {
            return;
        }
        int orientation = AppUtils.getContext().getResources().getConfiguration().orientation;
    }

    public boolean isShowing() {
        return showing;
    }
}
