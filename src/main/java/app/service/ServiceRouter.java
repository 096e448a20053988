package app.service;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Looks up an ARouter provider by its route path and hands it back as the service interface it
 * implements. The provider is created and initialised on the first lookup and shared afterwards.
 */
public class ServiceRouter {

    public static <T> T getService(Class<T> service, String path) {
        Object provider = ARouter.getInstance().build(path).navigation();
        return service.cast(provider);
    }
}
