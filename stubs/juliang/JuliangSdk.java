// Stands in for the Juliang (Ocean Engine) ad-conversion SDK's entry point (renamed package juliang;
// served by no registry). There is no ad platform here, so init has nothing to set up.
package juliang;

import android.app.Activity;
import android.content.Context;

public final class JuliangSdk {

    public static final JuliangSdk instance = new JuliangSdk();

    private JuliangSdk() {
    }

    public void init(Context context, Activity activity) {
    }
}
