/*
 * ARouter provider contract for a live room. openRoom returns a LiveRoomView built from an
 * activity, a lifecycle owner, launch parameters and a mute listener. bindLifecycle,
 * unbindLifecycle and addListener let callers attach lifecycle owners and LiveRoomListener
 * callbacks.
 */
package app.provider;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvitia.sports.launcher.entity.LiveRoomParams;

import app.view.LiveRoomView;
import app.view.MuteStateListener;

public interface LiveRoomService extends IProvider {

    LiveRoomView openRoom(FragmentActivity activity, LifecycleOwner owner, LiveRoomParams param, MuteStateListener listener);

    void bindLifecycle(LifecycleOwner owner);

    void unbindLifecycle(LifecycleOwner owner);

    void addListener(LiveRoomListener listener);

    interface LiveRoomListener {
        void onResult(boolean isObservable);
    }

}
