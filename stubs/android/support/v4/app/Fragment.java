// Stand-in for the support library's android.support.v4.app.Fragment. arouter-api 1.5.2 checks a
// fragment route's new instance against this type after android.app.Fragment (a jetified build
// would name androidx instead); without the class that check fails to link. No class of the app
// extends it, so the check answers false and ARouter hands back the androidx fragment as it is.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
