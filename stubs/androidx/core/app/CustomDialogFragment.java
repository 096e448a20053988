package androidx.core.app;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for androidx.core.app.CustomDialogFragment, the custom DialogFragment base of the
 * app's dialogs (it is in no AndroidX library). It differs from DialogFragment only in show():
 * once the host's state is saved it still shows the dialog, committing with state loss allowed,
 * instead of throwing.
 */
public class CustomDialogFragment extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }
}
