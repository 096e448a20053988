// Local stand-in for the app's backend server: what the live room needs beyond LiveRoutes and
// LiveExtraRoutes: the IM (RongCloud stand-in) login token of the caller, whose text stands for
// the caller's IM user id.
package localserver;

final class LiveRoomRoutes {

    private final Store store;

    LiveRoomRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        r.add("POST", "-usercenter/getRongCloud/token", "the IM token of userId (isLogin 1: the session's user, 0: a visitor's device id); the IM stand-in reads it as the IM user id", this::imToken);
    }

    private Reply imToken(Req q) {
        String userId = q.need("userId");
        if (q.integer("isLogin", 0) == 1) {
            com.google.gson.JsonObject user = q.needUser();
            if (!userId.equals(Store.s(user, "userId"))) throw new Req.Bad("userId is not the session's user");
        }
        return Reply.ok(userId);
    }
}
