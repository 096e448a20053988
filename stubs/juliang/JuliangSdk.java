// Stand-in for the Juliang (Ocean Engine) attribution SDK. Nothing is reported; init only records
// the application context.
package juliang;

import android.app.Activity;
import android.content.Context;

public class JuliangSdk {

    public static final JuliangSdk instance = new JuliangSdk();

    private Context context;

    public synchronized void init(Context context, Activity activity) {
        this.context = context.getApplicationContext();
    }
}
