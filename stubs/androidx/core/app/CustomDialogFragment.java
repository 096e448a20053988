package androidx.core.app;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for androidx.core.app.CustomDialogFragment, the custom DialogFragment base of the
 * app's dialogs (it is in no AndroidX library). It differs from DialogFragment only in show():
 * once the host's state is saved it still shows the dialog, committing with state loss allowed,
 * instead of throwing; and a dialog already shown (or on its way to be) is not added a second
 * time (the app shows its one loading dialog again while it shows).
 */
public class CustomDialogFragment extends DialogFragment {

    private boolean shown;

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (shown || isAdded()) return;
        shown = true;
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {
        shown = false;
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        shown = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        shown = false;
        super.onDestroy();
    }
}
