package app.route;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the route tables with ARouter by hand. ARouter.init finds its tables by scanning the
 * app's dex files (or through the build plugin); where neither is available, as on a JVM, no
 * route would be known. register loads every group of the library's own root (its interceptor and
 * autowired services) and of the app's root through LogisticsCenter.addRouteGroupDynamic. Call it
 * before ARouter.init, which looks up the interceptor service right away. The provider index
 * (ARouter$$Providers$$app, lookups by type) has no public way in, so on a JVM providers are found
 * by path only.
 */
public class RouteTables {

    private static boolean registered = false;

    public static synchronized void register() {
        if (registered) return;
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route table could not be loaded", e);
        }
        registered = true;
    }
}
