package app.flags;

import android.app.Application;

/**
 * Registration of the installed package with the app store's install service. The store SDK is
 * not part of this build, so register only records the package name it was called with.
 */
public class PackageRegistrar {

    private static String registeredPackage;

    public static synchronized void register(String packageName, Application application) {
        registeredPackage = packageName;
    }
}
