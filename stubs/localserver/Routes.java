// Local stand-in for the app's backend server: the table of answered endpoints. Service paths are
// written "-support/...", "-score/..." and get the app's prefix (AppConstants.apiHost, setting
// sports.server.apiPrefix, default /api) in front; live paths are "/live-product/...".
package localserver;

import java.util.List;

final class Routes {

    static final class Registry {
        private final List<LocalServer.Route> routes;
        private final String prefix;

        Registry(List<LocalServer.Route> routes, String prefix) {
            this.routes = routes;
            this.prefix = prefix;
        }

        /** "-service/..." gets the prefix in front; "-" alone is the prefix itself. */
        private String full(String path) {
            if ("-".equals(path)) return prefix;
            return path.startsWith("-") ? prefix + path : path;
        }

        /** method: what the app sends (GET, POST form, POST JSON, PUT); any method is answered. */
        void add(String method, String path, String what, LocalServer.Handler h) {
            routes.add(new LocalServer.Route(method, full(path), what, h));
        }
    }

    /** Registers every area; with a null store the table is only described (for --list). */
    static void all(Registry reg, Store store) {
        Matches matches = store == null ? null : new Matches(store);
        new SupportRoutes(store).register(reg);
        new LiveRoutes(store, matches).register(reg);
        new LiveExtraRoutes(store).register(reg);
        new LiveRoomRoutes(store).register(reg);
        new ScoreRoutes(store, matches).register(reg);
        new MatchDetailRoutes(store, matches).register(reg);
        new DataBankRoutes(store, matches).register(reg);
        new NewsRoutes(store).register(reg);
        new CommunityRoutes(store).register(reg);
        new PersonalRoutes(store).register(reg);
        new VideoRoutes(store).register(reg);
        new ProphecyRoutes(store, matches).register(reg);
        new UserRoutes(store).register(reg);
        new EsportRoutes(store, matches).register(reg);
        new EsportDetailRoutes(store, matches).register(reg);
        new LibraryRoutes(store, matches).register(reg);
        new StaticRoutes(store).register(reg);
        new AppRoutes(store).register(reg);
        new AnchorRoutes(store, matches).register(reg);
    }

    private Routes() {
    }
}
