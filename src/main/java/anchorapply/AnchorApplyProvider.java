package anchorapply;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.launcher.entity.LiveRoomParams;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import activities.register.LiveChatController;
import app.provider.LiveRoomService;
import app.view.LiveRoomView;
import app.view.MuteStateListener;

/**
 * The live module's room service for other modules: it opens the moderation side of a live chat
 * room, and tells listeners whether the user already is an anchor (has an anchor record), which
 * hides the "apply to be an anchor" entries. The state is read when a listener is added.
 */
@Route(path = "/LIVE/AnchorApplyProvider")
public class AnchorApplyProvider implements LiveRoomService {

    private final Set<LifecycleOwner> owners = new CopyOnWriteArraySet<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public LiveRoomView openRoom(FragmentActivity activity, LifecycleOwner owner, LiveRoomParams param, MuteStateListener listener) {
        return new LiveChatController(activity, owner, param, listener);
    }

    @Override
    public void bindLifecycle(LifecycleOwner owner) {
        if (owner != null) owners.add(owner);
    }

    @Override
    public void unbindLifecycle(LifecycleOwner owner) {
        owners.remove(owner);
    }

    @Override
    public void addListener(LiveRoomListener listener) {
        if (listener != null) {
            listener.onResult(UserSession.isLoggedIn() && UserSession.getUserAnchor() != null);
        }
    }
}
