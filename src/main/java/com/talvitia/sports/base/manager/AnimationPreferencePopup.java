/*
 * Shows a small popup list of three animation and message toggles for a live room, and stores each
 * toggle as a per-user boolean in MmkvStore. The constructor builds the window and the list
 * adapter once. Each show or refresh rebuilds the items from storage, so the list matches what is
 * saved for the current user. A tap flips one item's show flag, writes it back through
 * setPreferenceEnabled and fires the change listener. The static isPreferenceEnabled and
 * setPreferenceEnabled work without an instance, and both key the stored value by item id plus the
 * logged-in user's UID.
 */
package com.talvitia.sports.base.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.AnimationPreference;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.MmkvStore;

import java.util.ArrayList;
import java.util.List;

public class AnimationPreferencePopup {
    private Context context;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    /**
     * Holds the list items shown in the popup; hasHiddenPreference reads them before falling back
     * to storage.
     */
    private LiveAnimationPrefenceAdapter adapter;
    private ViewGroup container;
    /**
     * Optional and may be null; notified after every toggle and every refresh.
     */
    private OnChangeListener listener;
    /**
     * Chooses the third item that buildPreferences adds: the tourist entry-message toggle when
     * true, the regular entry-message toggle otherwise.
     */
    private boolean tourist;


    public interface OnChangeListener {
        void onChange();
    }


    /**
     * Order matters: initPopup creates the adapter that bindItemClick attaches its click listener
     * to, so swapping the two calls would dereference a null adapter.
     */
    public AnimationPreferencePopup(Context context, boolean tourist) {
        this.context = context;
        this.tourist = tourist;
        initPopup();
        bindItemClick();
    }

    /**
     * Builds exactly three items, each read from its current stored value; the first two are fixed
     * and the third depends on tourist. Nothing is cached, so each call sees the latest values for
     * the current user.
     */
    private List<AnimationPreference> buildPreferences() {
        List<AnimationPreference> preferences = new ArrayList<>();

        AnimationPreference animationPreference = new AnimationPreference();
        animationPreference.setId("ID_show_enter_room_animation");
        animationPreference.setShow(isPreferenceEnabled("ID_show_enter_room_animation"));
        animationPreference.setName("屏蔽贵族特效");
        preferences.add(animationPreference);

        animationPreference = new AnimationPreference();
        animationPreference.setId("ID_show_gift_animation");
        animationPreference.setShow(isPreferenceEnabled("ID_show_gift_animation"));
        animationPreference.setName("屏蔽礼物特效");
        preferences.add(animationPreference);

        if (!tourist) {
            animationPreference = new AnimationPreference();
            animationPreference.setId("ID_SHOW_ENTER_MSG");
            animationPreference.setShow(isPreferenceEnabled("ID_SHOW_ENTER_MSG"));
            animationPreference.setName("屏蔽入场消息");
            preferences.add(animationPreference);
        } else {
            animationPreference = new AnimationPreference();
            animationPreference.setId("ID_SHOW_TOURIST_ENTER_MSG");
            animationPreference.setShow(isPreferenceEnabled("ID_SHOW_TOURIST_ENTER_MSG"));
            animationPreference.setName("屏蔽游客入场消息");
            preferences.add(animationPreference);
        }


        return preferences;
    }

    /**
     * 如果用户已登录则以用户 UID 作为键名后缀，未登录则使用 "default"
     */
    private static String getUserKeySuffix() {
        // A logged-in user whose info or UID is null also falls back to "default", sharing that
        // bucket with logged-out users.
        if (UserSession.isLoggedIn()) {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null && userInfo.getUid() != null) {
                return String.valueOf(userInfo.getUid());
            }
        }
        return "default";
    }

    /**
     * Builds the window once. The content is inflated without a parent and sized to wrap its
     * content. The window is non-focusable, so it does not take key focus from the screen beneath,
     * and a touch outside it dismisses it.
     */
    private void initPopup() {
        popupWindow = new PopupWindow(context);
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.nj, null);
        recyclerView = container.findViewById(R.id.p5);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveAnimationPrefenceAdapter(buildPreferences());
        recyclerView.setAdapter(adapter);
        popupWindow.setContentView(container);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns true if any item has its show flag off. It uses the adapter's list when that list
     * has items, and otherwise builds a fresh list from storage.
     */
    public boolean hasHiddenPreference() {
        List<AnimationPreference> data = (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty())
                ? adapter.getData()
                : buildPreferences();
        for (AnimationPreference item : data) {
            if (item != null && !item.isShow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the popup centred above anchor. Example: content 200 px wide and 300 px tall, an
     * anchor of 100x60 and dp_15 of 45 px give an x offset of -(200-100)/2 = -50 and a y offset of
     * -(300+60-45) = -315. The popup's bottom edge then sits 45 px below the anchor's top edge.
     */
    public void show(View anchor) {
        if (anchor == null) {
            return;
        }

        // Dismissing first lets a repeated show call place the window again; PopupWindow ignores a
        // show request while it is already showing. refresh reloads the stored values, which may
        // differ if the user has changed.
        dismiss();
        refresh();
        // The content is measured by hand because the window is WRAP_CONTENT and not yet shown, so
        // its size is not known at this point.
        container.measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
        int height = popupWindow.getContentView().getMeasuredHeight();
        int width = popupWindow.getContentView().getMeasuredWidth();

        int dp_15 = (int) context.getResources().getDimension(R.dimen.dp_15);

        PopupWindowCompat.showAsDropDown(popupWindow, anchor, (width - anchor.getWidth()) * (-1) / 2, (height + anchor.getHeight() - dp_15) * (-1), Gravity.BOTTOM);
    }

    /**
     * Replaces the adapter's items with a fresh read from storage and notifies the listener even
     * when no value changed.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.setNewData(buildPreferences());
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onChange();
            }
        }
    }

    /**
     * Each tap flips the item in place, saves it under the current user's key, redraws the list
     * and notifies the listener. The callback's adapter parameter shadows the field.
     */
    private void bindItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position at or past the end of the current list.
                if (adapter.getData() == null || adapter.getData().size() <= position) {
                    return;
                }
                AnimationPreference preference = (AnimationPreference) adapter.getData().get(position);
                if (preference != null) {
                    preference.setShow(!preference.isShow());
                    setPreferenceEnabled(preference.getId(), preference.isShow());
                    adapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onChange();
                    }
                }
            }
        });
    }

    /**
     * A missing key reads as true, so every item starts out shown. Example: id
     * "ID_show_gift_animation" for UID 42 reads key "ID_show_gift_animation42", and when logged
     * out it reads "ID_show_gift_animationdefault".
     */
    public static boolean isPreferenceEnabled(String id) {
        return MmkvStore.getBooleanOrDefault(
                ValueUtils.nonNullString(id) + getUserKeySuffix(),
                true
        );
    }

    /**
     * Only WRAP_CONTENT maps to UNSPECIFIED, so the content measures at its natural size; any
     * other value is treated as an exact pixel size. Both window dimensions are WRAP_CONTENT here,
     * so both specs are unspecified.
     */
    private int toMeasureSpec(int layoutSize) {
        int specMode = layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        int specSize = View.MeasureSpec.getSize(layoutSize);
        return View.MeasureSpec.makeMeasureSpec(specSize, specMode);
    }

    /**
     * Writes under the same id-plus-user key that isPreferenceEnabled reads, so a value saved for
     * one user is not seen by another.
     */
    public static void setPreferenceEnabled(String id, boolean enabled) {
        MmkvStore.putBoolean(ValueUtils.nonNullString(id) + getUserKeySuffix(), enabled);
    }

    /**
     * Takes effect only on the next rebuild, which is the next show or refresh; the list already
     * built is left as it is.
     */
    public void setTourist(boolean tourist) {
        this.tourist = tourist;
    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }
}
