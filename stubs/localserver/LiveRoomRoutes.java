// Local stand-in for the app's backend server: what the live room needs beyond LiveRoutes and
// LiveExtraRoutes: the IM (RongCloud stand-in) login token of the caller, whose text stands for
// the caller's IM user id; the room's chat moderation (a user's rights in a room, the moderators'
// operations on a user, recalling messages, blocking a user), kept as marks: chat-admin, chat-mute,
// chat-kick (room:user), ban-ip, ban-device (user), chat-block (moderator:user); the super admins
// are the setting liveModeration.superAdmins.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LiveRoomRoutes {

    private final Store store;

    LiveRoomRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        String lp = "/live-product";
        r.add("POST", "-usercenter/getRongCloud/token", "the IM token of userId (isLogin 1: the session's user, 0: a visitor's device id); the IM stand-in reads it as the IM user id", this::imToken);
        r.add("GET", lp + "/anonymous/v1/room/online/user/rights", "ChatRoomIdentity {isAdmin,isAnchor,isRoomManager} of userId in roomId", this::rights);
        r.add("GET", lp + "/anonymous/v2/room/online/user/operator", "a moderator (operatorUserId: super admin, the room's anchor or a room admin) sets operatorType on setUserId in the room chatId/roomId: 1/2 room admin on/off, 3 kick out, 4/5 mute on/off, 6/8 device ban on/off, 7/9 IP ban on/off", this::operate);
        r.add("GET", lp + "/v2.0/chat/recallChatRoom", "a moderator (adminId) recalls message msgId of userId in chatRoomId", q -> recall(q, q.need("msgId")));
        r.add("GET", lp + "/v2.0/chat/recallChatRoom/user", "a moderator (adminId) recalls messages msgIds (comma separated) of userId in chatRoomId", q -> recall(q, q.need("msgIds")));
        r.add("GET", lp + "/v3.0/chat/addBlock", "adminId blocks userId (login)", this::block);
    }

    private Reply imToken(Req q) {
        String userId = q.need("userId");
        if (q.integer("isLogin", 0) == 1) {
            JsonObject user = q.needUser();
            if (!userId.equals(Store.s(user, "userId"))) throw new Req.Bad("userId is not the session's user");
        }
        return Reply.ok(userId);
    }

    // ---------------------------------------------------------------- moderation

    static boolean superAdmin(Store store, String userId) {
        for (JsonElement e : Store.arr(store.setting("liveModeration"), "superAdmins")) {
            if (e.getAsString().equals(userId)) return true;
        }
        return false;
    }

    /** The anchor row of a room given by its room/chat id or by its anchor's user id. */
    private static JsonObject anchorOfRoom(Store store, String room) {
        JsonObject a = store.find("anchors", "roomId", room);
        return a != null ? a : store.find("anchors", "userId", room);
    }

    /** The moderation state of userId in room, as ChatUserInfo names it. */
    static void addModeration(Store store, JsonObject o, String room, String userId) {
        JsonObject a = anchorOfRoom(store, room);
        String roomId = a == null ? room : Store.s(a, "roomId");
        o.addProperty("superAdmin", superAdmin(store, userId));
        o.addProperty("roomAdmin", store.marked("chat-admin", roomId, userId));
        o.addProperty("mute", store.marked("chat-mute", roomId, userId));
        o.addProperty("muteForever", false);
        o.addProperty("muteGlobal", false);
        o.addProperty("kickOut", store.marked("chat-kick", roomId, userId));
        o.addProperty("banIP", store.marked("ban-ip", "all", userId));
        o.addProperty("banDevice", store.marked("ban-device", "all", userId));
    }

    private Reply rights(Req q) {
        String userId = q.need("userId");
        JsonObject a = anchorOfRoom(store, q.need("roomId"));
        if (a == null) throw new Req.Bad("no room " + q.str("roomId"));
        JsonObject o = new JsonObject();
        o.addProperty("isAdmin", String.valueOf(superAdmin(store, userId)));
        o.addProperty("isAnchor", String.valueOf(Store.s(a, "userId").equals(userId)));
        o.addProperty("isRoomManager", String.valueOf(store.marked("chat-admin", Store.s(a, "roomId"), userId)));
        return Reply.ok(o);
    }

    /** A moderator of the room: a super admin, its anchor or (where allowed) one of its room admins. */
    private boolean moderates(JsonObject anchor, String userId, boolean roomAdminsToo) {
        return superAdmin(store, userId) || Store.s(anchor, "userId").equals(userId)
                || (roomAdminsToo && store.marked("chat-admin", Store.s(anchor, "roomId"), userId));
    }

    private Reply operate(Req q) {
        JsonObject a = anchorOfRoom(store, q.str("roomId"));
        if (a == null) a = anchorOfRoom(store, q.need("chatId"));
        if (a == null) throw new Req.Bad("no room " + q.str("chatId"));
        String operator = q.need("operatorUserId");
        String target = q.need("setUserId");
        int type = q.integer("operatorType", 0);
        if (type < 1 || type > 9) throw new Req.Bad("operatorType must be 1..9");
        if (store.user(target) == null) throw new Req.Bad("no user " + target);
        if (!moderates(a, operator, type >= 3 && type <= 5)) return Reply.fail(403, "没有操作权限");
        if (superAdmin(store, target)) return Reply.fail(403, "不能操作超级管理员");
        String room = Store.s(a, "roomId");
        switch (type) {
            case 1: case 2: store.mark("chat-admin", room, target, type == 1); break;
            case 3: store.mark("chat-kick", room, target, true); break;
            case 4: case 5: store.mark("chat-mute", room, target, type == 4); break;
            case 6: case 8: store.mark("ban-device", "all", target, type == 6); break;
            default: store.mark("ban-ip", "all", target, type == 7); break;
        }
        return Reply.ok("success");
    }

    private Reply recall(Req q, String ids) {
        String admin = q.need("adminId");
        JsonObject a = anchorOfRoom(store, q.need("chatRoomId"));
        if (a == null) throw new Req.Bad("no room " + q.str("chatRoomId"));
        if (!moderates(a, admin, true)) return Reply.fail(403, "没有操作权限");
        JsonArray recalled = new JsonArray();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId());
            row.addProperty("roomId", Store.s(a, "roomId"));
            row.addProperty("msgUid", id.trim());
            row.addProperty("userId", q.str("userId"));
            row.addProperty("adminId", admin);
            row.addProperty("time", store.now());
            store.insert("chatRecalls", row);
            recalled.add(id.trim());
        }
        if (recalled.size() == 0) throw new Req.Bad("no message to recall");
        return Reply.ok("success");
    }

    private Reply block(Req q) {
        JsonObject user = q.needUser();
        String target = q.need("userId");
        if (store.user(target) == null) throw new Req.Bad("no user " + target);
        store.mark("chat-block", Store.s(user, "userId"), target, true);
        return Reply.ok("success");
    }
}
