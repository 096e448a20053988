// Local stand-in for the app's backend server: the -usercenter, -sms and -integral services and the
// root wallet/notice paths (user info by session, user resources, check-in and tasks with their
// progress from what the user did, wealth level, activities, notification bells, integral
// records, withdrawals, wallet).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class UserRoutes {

    private final Store store;

    UserRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        r.add("GET", "-usercenter/v1/user/info/{userId}", "UserInfo of userId (token only for the caller's own)", this::userInfo);
        r.add("GET", "-usercenter/user/resources", "{ip,blockingByDeviceId,blockingByIp,blockingLeagueIds,bookMatchIds,followingAnchors,interestedMatchIds,managerOfRooms,userRoles} of the caller", this::resources);
        r.add("POST", "-usercenter/get/user/recharge/open", "whether recharge is open (boolean data)", q -> Reply.ok(Store.b(store.setting("rechargeOpen"), "open")));
        r.add("POST", "-usercenter/usercheckin/checkInAndGetInfo170", "checks the user in for today (login): MissionBaseBean {userCheckInVO {checkIn: days in a row, isShow: first today}, taskList: the seven days' rewards}", this::checkIn);
        r.add("POST", "-usercenter/taskconfig/findList", "WalletInfo {cash,cashList (cash tasks),consume,consumeList (the others): each task its own group (groupType) with progress; money: cash earned}", this::taskList);
        r.add("GET", "-integral/app/integral/v1/taskcenter/list/new", "[TaskInfo] all tasks with the caller's progress", this::taskCenter);
        r.add("GET", "-usercenter/app/taskconfig/getReleaseAuthorList", "[MissionAuthorBean] the caller's publishing stats", this::authorStats);
        r.add("GET", "-usercenter/v1/wealth/level", "UserWealth of the caller (login)", this::wealth);
        r.add("GET", "-usercenter/v1/query/cash/activity", "RegisterMoneyActivities", q -> Reply.ok(store.setting("cashActivity")));
        r.add("GET", "-usercenter/activity/top", "[LiveActivities] running activities", this::activities);
        r.add("GET", "-usercenter/activity/reg/rule", "[LoginGift] rules of activityId with the caller's status", this::activityRules);
        r.add("GET", "-usercenter/activity/reg/receive", "claims the reward of activityId (login, once)", this::activityReceive);
        r.add("GET", "-sms/api/notice/bells/v1/unread/count", "NotificationCount {unreadCount} of the caller", this::unreadCount);
        r.add("GET", "-sms/api/notice/bells/v1/list", "NotificationEntity page {list,totalCount,unreadCount} of the caller's notices (pageno/pageSize)", this::bells);
        r.add("POST", "-sms/api/notice/bells/v1/read", "marks notice ids (JSON list or ids) read", this::read);
        r.add("GET", "-integral/app/integral/gain/record", "page of the caller's integral gains", this::gains);
        r.add("GET", "-integral/cash/wallet/v1/record", "WdrawalListBean page of the caller's withdrawals (WdItemBean), newest first; status filter", this::walletRecords);
        r.add("GET", "-integral/app/integral/record", "page of the caller's integral changes: gains (check-in, reading, boxes) and spends (gifts, predictions bought with integral)", this::integralRecords);
        r.add("POST", "/wallet/currentAmount", "{amount,integral} of the caller (login)", this::currentAmount);
        r.add("GET", "/cms/api/notice/v1/lamp", "[marquee notices]", q -> Reply.ok(store.all("lamp")));
    }

    /** Masks the seed's banned words with '*'. */
    static String mask(Store store, String text) {
        String out = text;
        for (JsonObject w : store.all("bannedWords")) {
            String word = Store.s(w, "word");
            if (word.isEmpty()) continue;
            StringBuilder stars = new StringBuilder();
            for (int i = 0; i < word.length(); i++) stars.append('*');
            out = out.replace(word, stars.toString());
        }
        return out;
    }

    static JsonObject userInfoOf(Store store, JsonObject u, boolean own) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", Store.l(u, "userId"));
        o.addProperty("userName", Store.s(u, "nickName"));
        o.addProperty("nickName", Store.s(u, "nickName"));
        o.addProperty("img", Store.s(u, "headImg"));
        o.addProperty("sex", Store.s(u, "sex"));
        o.addProperty("personalDesc", Store.s(u, "sign"));
        o.addProperty("userLevel", Store.s(u, "level"));
        o.addProperty("experienceLevel", Store.i(u, "level"));
        o.addProperty("status", "1");
        o.addProperty("isNewUser", Store.i(u, "isNewUser"));
        if (own) {
            o.addProperty("token", Store.s(u, "token"));
            o.addProperty("mobile", Store.s(u, "phone"));
            o.addProperty("integralAmount", Store.i(u, "integral"));
            o.addProperty("balance", String.valueOf(Store.l(u, "diamond")));
            o.addProperty("validBalance", String.valueOf(Store.l(u, "diamond")));
            o.addProperty("amount", (int) Store.l(u, "diamond"));
        }
        return o;
    }

    private Reply userInfo(Req q) {
        String id = q.str("userId");
        JsonObject u = store.user(id);
        if (u == null) return Reply.fail(401, "no such user");
        JsonObject me = q.user();
        return Reply.ok(userInfoOf(store, u, me != null && Store.s(me, "userId").equals(id)));
    }

    private Reply resources(Req q) {
        String owner = q.owner();
        JsonObject o = new JsonObject();
        o.addProperty("ip", q.remote);
        o.addProperty("blockingByDeviceId", false);
        o.addProperty("blockingByIp", false);
        o.add("blockingLeagueIds", new JsonArray());
        o.add("bookMatchIds", ints(store.targets("appointment", owner)));
        JsonArray anchors = new JsonArray();
        for (String userId : store.targets("follow-user", owner)) {
            JsonObject a = store.find("anchors", "userId", userId);
            if (a != null) anchors.add(Store.l(a, "anchorId"));
        }
        o.add("followingAnchors", anchors);
        o.add("interestedMatchIds", ints(store.targets("follow-match", owner)));
        o.add("managerOfRooms", new JsonArray());
        JsonArray roles = new JsonArray();
        JsonObject me = q.user();
        if (me != null) roles.add(Store.b(me, "isAnchor") ? "anchor" : "user");
        o.add("userRoles", roles);
        return Reply.ok(o);
    }

    private static JsonArray ints(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            try {
                a.add(Long.parseLong(id));
            } catch (NumberFormatException ignored) {
                // not a numeric id
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- tasks

    private String today() {
        return Store.date(store.now(), "yyyy-MM-dd");
    }

    /** Progress of a task for a user, from what the store holds of them: [done, target]. */
    private int[] progress(JsonObject task, String uid) {
        switch (Store.s(task, "businessTypeId")) {
            case "1": {
                JsonObject u = store.user(uid);
                return new int[]{u != null && !Store.s(u, "headImg").isEmpty() && !Store.s(u, "nickName").isEmpty() ? 1 : 0, 1};
            }
            case "2": {
                int n = 0;
                for (String t : store.targets("follow-user", uid)) if (store.find("anchors", "userId", t) != null) n++;
                return new int[]{Math.min(1, n), 1};
            }
            case "3":
                return new int[]{checkedIn(uid, 0) ? 1 : 0, 1};
            case "4": {
                long seconds = 0;
                long since = store.now() - 24 * 3600_000L;
                for (JsonObject w : store.where("watch", x -> uid.equals(Store.s(x, "userId")) && Store.l(x, "time") >= since)) seconds += Store.l(w, "seconds");
                return new int[]{(int) Math.min(10, seconds / 60), 10};
            }
            case "5":
                return new int[]{Math.min(3, store.targets("read-news", uid).size()), 3};
            case "7": {
                JsonObject u = store.user(uid);
                return new int[]{u != null && !Store.s(u, "phone").isEmpty() ? 1 : 0, 1};
            }
            case "6": {
                int n = store.where("comments", c -> uid.equals(Store.s(c, "userId")) && store.minutes(Store.d(c, "minutes")) >= store.now() - 24 * 3600_000L).size();
                return new int[]{Math.min(1, n), 1};
            }
            default:
                return new int[]{0, 1};
        }
    }

    private JsonObject taskInfo(JsonObject t, String uid) {
        JsonObject o = t.deepCopy();
        int[] p = progress(t, uid);
        o.addProperty("id", Store.s(t, "taskId"));
        o.addProperty("completed", p[0] >= p[1] ? "1" : "0");
        o.addProperty("step", p[0]);
        o.addProperty("stepSum", p[1]);
        o.addProperty("disable", "0");
        o.addProperty("imgUrl", "/static/img/task-" + Store.s(t, "taskId") + ".png");
        o.addProperty("groupName", "1".equals(Store.s(t, "taskTypeId")) ? "新手任务" : "每日任务");
        return o;
    }

    private String daysAgo(int n) {
        return Store.date(store.now() - n * 86_400_000L, "yyyy-MM-dd");
    }

    /** Whether the user checked in n days ago: a check-in made here, or one the seed's checkInHistory names. */
    private boolean checkedIn(String uid, int n) {
        if (store.marked("check-in", uid, daysAgo(n))) return true;
        return !store.where("checkInHistory", h -> uid.equals(Store.s(h, "userId")) && Store.i(h, "daysAgo") == n).isEmpty();
    }

    /** Days in a row the user checked in, up to today (or up to yesterday when not yet today). */
    private int streak(String uid) {
        int start = checkedIn(uid, 0) ? 0 : 1;
        int n = 0;
        while (checkedIn(uid, start + n)) n++;
        return n;
    }

    /** The reward row for the n-th day of a streak (the seven days repeat). */
    private JsonObject dayReward(int day) {
        int d = (day - 1) % 7 + 1;
        return store.find("checkInRewards", "day", String.valueOf(d));
    }

    private Reply checkIn(Req q) {
        JsonObject user = q.needUser();
        String uid = Store.s(user, "userId");
        boolean first = store.mark("check-in", uid, today(), true);
        int days = streak(uid);
        if (first) {
            JsonObject reward = dayReward(days);
            long amount = reward == null ? 0 : Store.l(reward, "rewardAmount");
            store.update(user, u -> u.addProperty("integral", Store.l(u, "integral") + amount));
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("checkIn", String.valueOf(days));
        vo.addProperty("isShow", first ? "1" : "0");
        JsonArray tasks = new JsonArray();
        for (JsonObject r : store.all("checkInRewards")) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "checkin-" + Store.s(r, "day"));
            m.addProperty("taskId", "checkin-" + Store.s(r, "day"));
            m.addProperty("taskName", "签到第" + Store.s(r, "day") + "天");
            m.addProperty("taskTypeId", "2");
            m.addProperty("businessTypeId", "3");
            m.addProperty("checkIn", Store.s(r, "day"));
            m.addProperty("rewardAmount", Store.s(r, "rewardAmount"));
            m.addProperty("rewardTypeId", Store.s(r, "rewardTypeId"));
            m.addProperty("disable", "0");
            tasks.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("userCheckInVO", vo);
        o.add("taskList", tasks);
        return Reply.ok(o);
    }

    /** Where the app takes the user to do a task (its businessTypeId: 2 news, 3 live, 4 community, 5 nowhere, 6 invite friends by a share code). */
    private static String jumpOf(JsonObject task) {
        switch (Store.s(task, "businessTypeId")) {
            case "2":
            case "4":
                return "3";
            case "5":
                return "2";
            case "6":
                return "4";
            case "8":
                return "6";
            default:
                return "5";
        }
    }

    /** The tasks of taskTypeId with the caller's progress, each its own group (the app groups TaskInfo by groupType); cash tasks apart. */
    private Reply taskList(Req q) {
        String uid = q.owner();
        String type = q.str("taskTypeId");
        JsonArray cash = new JsonArray(), cashList = new JsonArray(), consume = new JsonArray(), consumeList = new JsonArray();
        long money = 0;
        for (JsonObject t : store.all("tasks")) {
            if (!type.isEmpty() && !type.equals(Store.s(t, "taskTypeId"))) continue;
            JsonObject info = taskInfo(t, uid);
            info.addProperty("groupType", Store.s(t, "taskId"));
            info.addProperty("groupName", Store.s(t, "taskName"));
            info.addProperty("businessTypeId", jumpOf(t));
            JsonObject group = new JsonObject();
            group.addProperty("groupId", Store.s(t, "taskId"));
            group.addProperty("groupName", Store.s(t, "taskName"));
            group.addProperty("businessTypeId", jumpOf(t));
            group.addProperty("taskTypeId", Store.s(t, "taskTypeId"));
            group.addProperty("rewardAmount", Store.s(t, "rewardAmount"));
            group.addProperty("rewardTypeId", Store.s(t, "rewardTypeId"));
            group.addProperty("step", Store.i(info, "step"));
            group.addProperty("stepSum", Store.i(info, "stepSum"));
            JsonArray used = new JsonArray();
            used.add(info);
            group.add("useList", used);
            boolean isCash = "3".equals(Store.s(t, "rewardTypeId"));
            (isCash ? cash : consume).add(info);
            (isCash ? cashList : consumeList).add(group);
            if (isCash && "1".equals(Store.s(info, "completed"))) money += Store.l(t, "rewardAmount");
        }
        JsonObject o = new JsonObject();
        o.add("cash", cash);
        o.add("cashList", cashList);
        o.add("consume", consume);
        o.add("consumeList", consumeList);
        o.addProperty("money", String.valueOf(money));
        return Reply.ok(o);
    }

    private Reply taskCenter(Req q) {
        String uid = q.owner();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.all("tasks")) out.add(taskInfo(t, uid));
        return Reply.ok(out);
    }

    private Reply authorStats(Req q) {
        String uid = q.owner();
        JsonObject o = new JsonObject();
        List<JsonObject> posts = store.where("posts", p -> uid.equals(Store.s(p, "userId")));
        List<JsonObject> news = store.where("news", n -> uid.equals(Store.s(n, "userId")));
        long likes = 0, views = 0;
        for (JsonObject p : posts) {
            likes += Store.l(p, "likeCount") + store.count("like-post", Store.s(p, "postId"));
            views += Store.l(p, "pageViews");
        }
        for (JsonObject n : news) {
            likes += Store.l(n, "likeCount") + store.count("like-news", Store.s(n, "id"));
            views += Store.l(n, "pageViews");
        }
        o.addProperty("groupType", 1);
        o.addProperty("name", Store.s(store.user(uid), "nickName"));
        JsonArray content = new JsonArray();
        content.add(posts.size() + " 篇帖子");
        content.add(news.size() + " 篇资讯");
        o.add("content", content);
        o.addProperty("shareCount", store.where("shares", s -> uid.equals(Store.s(s, "userId"))).size());
        o.addProperty("commendCount", store.where("comments", c -> uid.equals(Store.s(c, "userId"))).size());
        o.addProperty("readPlayCount", views);
        o.addProperty("likeCount", likes);
        o.addProperty("isAuthor", !posts.isEmpty() || !news.isEmpty());
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.ok(out);
    }

    private Reply wealth(Req q) {
        JsonObject u = q.needUser();
        int level = Store.i(u, "wealthLevel");
        long exp = Store.l(u, "wealthExperience");
        for (JsonObject g : store.where("giftLog", x -> Store.s(x, "userId").equals(Store.s(u, "userId")))) exp += Store.l(g, "value");
        long next = (level + 1) * (level + 1) * 500L;
        while (exp >= next) {
            level++;
            next = (level + 1) * (level + 1) * 500L;
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", Store.s(u, "userId"));
        o.addProperty("wealthLevel", level);
        o.addProperty("wealthExperience", exp);
        o.addProperty("nextWealthExperience", next);
        o.addProperty("wealthLevelName", "财富" + level + "级");
        o.addProperty("nextWealthLevelName", "财富" + (level + 1) + "级");
        o.addProperty("wealthLevelImg", "/static/img/wealth-" + level + ".png");
        o.addProperty("nextWealthLevelImg", "/static/img/wealth-" + (level + 1) + ".png");
        o.addProperty("nextWealthLevelDifferExperience", next - exp);
        o.addProperty("experiencePercentage", (float) exp / next);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- activities

    private Reply activities(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.all("activities")) {
            JsonObject o = a.deepCopy();
            o.addProperty("id", Store.s(a, "activityId"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private JsonObject activity(Req q) {
        String id = q.need("activityId");
        JsonObject a = store.find("activities", "activityId", id);
        if (a == null) throw new Req.Bad("no activity " + id);
        return a;
    }

    private Reply activityRules(Req q) {
        JsonObject a = activity(q);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"activityId", "copywriting", "openCopywriting", "prizeType", "appImg", "appOpenImg"}) {
            o.addProperty(k, Store.s(a, k));
        }
        o.addProperty("webImg", Store.s(a, "appImg"));
        o.addProperty("webOpenImg", Store.s(a, "appOpenImg"));
        o.addProperty("status", store.marked("activity", q.owner(), Store.s(a, "activityId")) ? 1 : 0);
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.ok(out);
    }

    private Reply activityReceive(Req q) {
        JsonObject user = q.needUser();
        JsonObject a = activity(q);
        if (!store.mark("activity", Store.s(user, "userId"), Store.s(a, "activityId"), true)) {
            return Reply.fail(400, "已领取");
        }
        store.update(user, u -> u.addProperty("diamond", Store.l(u, "diamond") + Store.l(a, "reward")));
        return Reply.ok("success");
    }

    // ---------------------------------------------------------------- notices

    private List<JsonObject> noticesOf(String owner) {
        List<JsonObject> rows = store.where("notices", n -> Store.s(n, "userId").isEmpty() || owner.equals(Store.s(n, "userId")));
        rows.sort(Comparator.comparingDouble(n -> -Store.d(n, "minutes")));
        return rows;
    }

    private int unread(String owner) {
        int n = 0;
        for (JsonObject x : noticesOf(owner)) if (!store.marked("read-notice", owner, Store.s(x, "id"))) n++;
        return n;
    }

    private Reply unreadCount(Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("unreadCount", unread(q.owner()));
        o.addProperty("show", unread(q.owner()) > 0);
        return Reply.ok(o);
    }

    private Reply bells(Req q) {
        String owner = q.owner();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : noticesOf(owner)) {
            JsonObject o = n.deepCopy();
            o.remove("minutes");
            o.addProperty("createdDate", NewsRoutes.time(store, n));
            o.addProperty("isRead", store.marked("read-notice", owner, Store.s(n, "id")) ? 1 : 0);
            rows.add(o);
        }
        JsonObject page = Reply.page(rows, q);
        page.addProperty("unreadCount", unread(owner));
        return Reply.ok(page);
    }

    private Reply read(Req q) {
        String owner = q.owner();
        List<String> ids = new ArrayList<>(q.list("ids"));
        ids.addAll(q.list("noticeIds"));
        ids.addAll(q.list("id"));
        for (JsonElement e : q.bodyArray()) ids.add(e.getAsString());
        if (ids.isEmpty()) for (JsonObject n : noticesOf(owner)) ids.add(Store.s(n, "id"));
        for (String id : ids) store.mark("read-notice", owner, id, true);
        return Reply.ok(String.valueOf(unread(owner)));
    }

    // ---------------------------------------------------------------- wallet

    private Reply gains(Req q) {
        return Reply.ok(Reply.page(gainRows(q.owner()), q));
    }

    /** What the user gained integral for: today's check-in, news read, lucky boxes opened. */
    private List<JsonObject> gainRows(String uid) {
        List<JsonObject> rows = new ArrayList<>();
        if (store.marked("check-in", uid, today())) {
            JsonObject o = new JsonObject();
            o.addProperty("title", "每日签到");
            o.addProperty("amount", Store.l(dayReward(streak(uid)), "rewardAmount"));
            o.addProperty("createdDate", today());
            rows.add(o);
        }
        for (String id : store.targets("read-news", uid)) {
            JsonObject o = new JsonObject();
            o.addProperty("title", "阅读资讯 " + id);
            o.addProperty("amount", 1);
            o.addProperty("createdDate", today());
            rows.add(o);
        }
        for (String dayAndBox : store.targets("box", uid)) {
            String[] p = dayAndBox.split(":", 2);
            JsonObject box = store.find("boxes", "id", p.length > 1 ? p[1] : "");
            JsonObject o = new JsonObject();
            o.addProperty("title", "开启" + Store.s(box, "name"));
            o.addProperty("amount", Store.l(box, "reward"));
            o.addProperty("createdDate", p[0]);
            rows.add(o);
        }
        return rows;
    }

    private Reply walletRecords(Req q) {
        JsonObject u = q.needUser();
        String uid = Store.s(u, "userId");
        String status = q.str("status");
        List<JsonObject> rows = store.where("withdrawals", w -> uid.equals(Store.s(w, "userId"))
                && (status.isEmpty() || status.equals(Store.s(w, "status"))));
        rows.sort(Comparator.comparingDouble(w -> -Store.d(w, "day")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : rows) {
            JsonObject o = w.deepCopy();
            o.remove("day");
            o.addProperty("nickname", Store.s(u, "nickName"));
            o.addProperty("anchorId", Store.s(u, "anchorId"));
            o.addProperty("createTime", Store.date(store.minutes(Store.d(w, "day") * 1440), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("approvalBy", "1".equals(Store.s(w, "status")) ? "system" : "");
            o.addProperty("approvalTime", "1".equals(Store.s(w, "status")) ? Store.date(store.minutes(Store.d(w, "day") * 1440 + 60), "yyyy-MM-dd HH:mm:ss") : "");
            out.add(o);
        }
        return Reply.ok(Reply.page(out, q));
    }

    private Reply integralRecords(Req q) {
        JsonObject u = q.needUser();
        String uid = Store.s(u, "userId");
        List<JsonObject> rows = gainRows(uid);
        for (JsonObject g : store.where("giftLog", x -> uid.equals(Store.s(x, "userId")) && Store.l(x, "value") == 0)) {
            JsonObject gift = store.find("gifts", "id", Store.s(g, "giftId"));
            JsonObject o = new JsonObject();
            o.addProperty("title", "赠送 " + Store.s(gift, "name") + " x" + Store.l(g, "count"));
            o.addProperty("amount", -Store.l(gift, "integral") * Store.l(g, "count"));
            o.addProperty("createdDate", Store.date(Store.l(g, "time"), "yyyy-MM-dd HH:mm:ss"));
            rows.add(o);
        }
        for (JsonObject b : store.where("prophecyBuys", x -> uid.equals(Store.s(x, "userId")) && "1".equals(Store.s(x, "payType")))) {
            JsonObject o = new JsonObject();
            o.addProperty("title", "购买方案 " + Store.s(b, "prophecyId"));
            o.addProperty("amount", -Store.l(b, "price"));
            o.addProperty("createdDate", Store.s(b, "createdDate"));
            rows.add(o);
        }
        return Reply.ok(Reply.page(rows, q));
    }

    private Reply currentAmount(Req q) {
        JsonObject u = q.needUser();
        JsonObject o = new JsonObject();
        o.addProperty("amount", Store.l(u, "diamond"));
        o.addProperty("integral", Store.l(u, "integral"));
        return Reply.ok(o);
    }
}
