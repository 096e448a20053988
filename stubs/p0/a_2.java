package p0;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * Stand-in for NewbieGuide's entry class (com.app.hubert.guide.NewbieGuide) under the shrunk name
 * some callers use (p0.a_2): b(fragment) = with(fragment), a new guide Builder for that host.
 */
public final class a_2 {

    private a_2() {
    }

    public static Builder b(Fragment fragment) {
        return new Builder(fragment);
    }
}
