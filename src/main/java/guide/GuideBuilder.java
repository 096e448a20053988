/*
 * Starts a guide Builder from an Activity or a Fragment, making a new Builder on each call.
 */
package guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class GuideBuilder {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

}
