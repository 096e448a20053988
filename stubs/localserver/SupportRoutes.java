// Local stand-in for the app's backend server: the -support service (start-up config: menu list,
// domain config, sign key, server time, launch images, score-tab navigation, flow config, service
// info, channel authority, notices, upgrade check, file uploads, the play-URL service the domain
// config names, and the reports the app sends).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SupportRoutes {

    private final Store store;

    SupportRoutes(Store store) {
        this.store = store;
    }

    void register(Routes.Registry r) {
        r.add("GET", "-support/v2/support/menu/list", "menu config {list:[{id,isView}],isViewPicture,version,...}: the items for channelCode (items may name their channels), no str table; decides the splash", this::menuList);
        r.add("GET", "-support/version/get/isToast", "\"0\"/\"1\" whether this channel/version shows the toast", this::isToast);
        r.add("GET", "-support/domain/config", "ResourceConfig; no2VideoRequestAddress names this server's play-URL service when the seed leaves it empty", this::domainConfig);
        r.add("GET", "/vod/play/url", "{url} raw: the play address of vid (a room id, or a match id with an anchor), for the signed request of app.route.LiveConfig (appid, vid, time, sign)", this::playUrl);
        r.add("GET", "-support/get/sign/public/key", "SignKeyData, infoOpenFlag false", q -> Reply.ok(store.setting("signKey")));
        r.add("GET", "-support/current/time", "server time in ms, as a string", q -> Reply.ok(String.valueOf(store.now())));
        r.add("GET", "-support/cms/banner/app/open", "launch images (LaunchImg) whose dates include today, by sort", this::launchImages);
        r.add("GET", "-support/v1/app/secondary/navigation", "MatchTabBean {football,basketball,esport,other} league tabs", this::navigation);
        r.add("GET", "-support/support/config/query", "FlowConfig", q -> Reply.ok(store.setting("flowConfig")));
        r.add("GET", "-support/get/echat/url", "ServiceInfoBean (h5Url, echatUrl, weightFlag...) as the raw body (the app reads it with asObject); the H5, SSR and static addresses are this server unless the seed names them", this::serviceInfo);
        r.add("GET", "-support/v1/app/getAppChannelAuthority", "\"1\" when the channel has the authority", q -> Reply.ok(Store.s(store.setting("permission"), "granted")));
        r.add("GET", "-support/cms/config/system/notice", "live-room system notice (NoticeBean value/redirectUrl)", this::systemNotice);
        r.add("GET", "-support/cms/config/find/share/system", "share config JSON text", this::shareConfig);
        r.add("GET", "-support/active/user/notGreenLiveQuery/v2", "GreenLiveQueryBean {listType,notGreenLive,isShielded}", this::greenLive);
        r.add("GET", "-support/v1/app/check/upgrade", "UpgradeResponse: latest = the version asked (no upgrade) unless the seed names a newer one", this::upgrade);
        r.add("GET", "-support/get/h5/down/url", "download page URL", q -> Reply.ok(Store.s(store.setting("upgrade"), "h5DownUrl")));
        r.add("GET", "-support/v2/skin/info", "the skins (SkinInfo list) as JSON text in data", q -> Reply.ok(new com.google.gson.Gson().toJson(store.all("skins"))));
        r.add("POST", "-support/app/time", "records the app's start time", q -> report(q, "app-time"));
        r.add("GET", "-support/client/active/user/report", "records an active-user report", q -> report(q, "active-user"));
        r.add("GET", "-support/active/user/report", "records a green-live report", q -> report(q, "green-live"));
        r.add("POST", "-support/v1/support/app/install", "records an install (channelNumber, channelType, deviceId)", q -> report(q, "install"));
        r.add("POST", "-support/v1/add/agent/access/log", "records an agent access (accessType, deviceId)", q -> report(q, "agent-access"));
        r.add("GET", "-support/v1/activation/agent/access/log", "records an activation (isMove)", q -> report(q, "activation"));
        r.add("GET", "-support/anonymous/{vendor}/report", "records an ad platform's conversion report (kind conversion-{vendor}: huawei type/oaId, youdaoSystem convAction/oaId, ...)", q -> report(q, "conversion-" + q.str("vendor")));
        r.add("GET", "/ping", "domain ping: \"pong\"", q -> Reply.ok("pong"));
        r.add("POST", "-support/upload", "keeps the multipart file (uid, type) and answers FileDataBean {imgUrl, imgPath}; the file is served back at imgUrl", this::upload);
        r.add("POST", "-", "keeps the multipart file (path) and answers its {imgUrl} as JSON text in data (CommonVM.upPictrue)", this::uploadText);
        r.add("POST", "-support/client/live/source/bandwidth/report", "records a live bandwidth report", q -> report(q, "bandwidth"));
    }

    private Reply menuList(Req q) {
        JsonObject menu = store.setting("menu");
        String channel = q.str("channelCode");
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.arr(menu, "items")) {
            JsonObject item = e.getAsJsonObject();
            JsonArray only = Store.arr(item, "channels");
            boolean applies = only.size() == 0;
            for (JsonElement c : only) applies |= c.getAsString().equals(channel);
            if (!applies) continue;
            JsonObject out = new JsonObject();
            out.addProperty("id", Store.s(item, "id"));
            out.addProperty("isView", Store.s(item, "isView"));
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("isViewPicture", Store.s(menu, "isViewPicture"));
        String version = Store.s(menu, "version");
        data.addProperty("version", version.isEmpty() ? q.str("version") : version);
        data.addProperty("appPath", Store.s(menu, "appPath"));
        data.addProperty("introduction", Store.s(menu, "introduction"));
        data.addProperty("content", Store.s(menu, "content"));
        return Reply.ok(data);
    }

    private JsonObject keep(Req q) {
        Object[] file = q.files.get("file");
        if (file == null && !q.files.isEmpty()) file = q.files.values().iterator().next();
        if (file == null) throw new Req.Bad("file is required");
        String path = store.upload((String) file[0], (byte[]) file[1]);
        JsonObject o = new JsonObject();
        o.addProperty("imgUrl", q.baseUrl() + path);
        o.addProperty("imgPath", path);
        return o;
    }

    private Reply upload(Req q) {
        return Reply.ok(keep(q));
    }

    private Reply uploadText(Req q) {
        return Reply.ok(keep(q).toString());
    }

    private Reply domainConfig(Req q) {
        JsonObject rc = store.setting("resourceConfig");
        if (Store.s(rc, "no2VideoRequestAddress").isEmpty()) rc.addProperty("no2VideoRequestAddress", q.baseUrl() + "/vod/play/url");
        return Reply.ok(rc);
    }

    private Reply serviceInfo(Req q) {
        JsonObject o = store.setting("serviceInfo");
        if (Store.s(o, "staticResourceUrl").isEmpty()) o.addProperty("staticResourceUrl", q.baseUrl());
        // the H5 pages are this server's: h5Url as the host the app keeps (extractHost keeps a bare host:port whole)
        if (Store.s(o, "h5Url").isEmpty()) o.addProperty("h5Url", q.host);
        if (Store.s(o, "ssrUrl").isEmpty()) o.addProperty("ssrUrl", q.baseUrl());
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        return Reply.raw(o);
    }

    private Reply playUrl(Req q) {
        String vid = q.need("vid");
        q.need("sign");
        JsonObject a = store.find("anchors", "roomId", vid);
        if (a == null) {
            JsonObject m = store.find("matches", "matchId", vid);
            JsonArray ids = Store.arr(m, "anchorIds");
            if (ids.size() > 0) a = store.find("anchors", "anchorId", ids.get(0).getAsString());
        }
        JsonObject o = new JsonObject();
        if (a == null || !Store.b(a, "live")) {
            o.addProperty("code", 404);
            o.addProperty("msg", "no live video " + vid);
            o.addProperty("url", "");
        } else {
            o.addProperty("code", 200);
            o.addProperty("msg", "success");
            o.addProperty("url", Store.s(a, "playAddr"));
        }
        return Reply.raw(o);
    }

    /** "1" when the menu's toast is on, or for the channels the seed's menuToast names (the full-APK promo). */
    private Reply isToast(Req q) {
        boolean on = "1".equals(Store.s(store.setting("menu"), "toast"));
        for (JsonElement c : Store.arr(store.setting("menuToast"), "channels")) on |= c.getAsString().equals(q.str("channelCode"));
        return Reply.ok(on ? "1" : "0");
    }

    private Reply launchImages(Req q) {
        long now = store.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject img : store.all("launchImages")) {
            long start = store.minutes(Store.d(img, "startDay") * 1440);
            long end = store.minutes(Store.d(img, "endDay") * 1440);
            if (end < now) continue;
            JsonObject o = img.deepCopy();
            o.remove("startDay");
            o.remove("endDay");
            o.addProperty("startDate", Store.date(start, "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("endDate", Store.date(end, "yyyy-MM-dd HH:mm:ss"));
            rows.add(o);
        }
        rows.sort(Comparator.comparingInt(o -> Store.i(o, "sort")));
        return Reply.ok(rows);
    }

    private Reply navigation(Req q) {
        JsonObject data = new JsonObject();
        JsonArray football = new JsonArray(), basketball = new JsonArray(), esport = new JsonArray(), other = new JsonArray();
        for (JsonObject l : store.all("leagues")) {
            int sport = Store.i(l, "sportId");
            if ((sport == 1 || sport == 2) && !Store.b(l, "tab")) continue;
            JsonObject tab = new JsonObject();
            tab.addProperty("id", Store.s(l, "leagueId"));
            tab.addProperty("sportId", sport);
            tab.addProperty("cnAlias", Store.s(l, "shortName"));
            tab.addProperty("tournamentId", Store.s(l, "leagueId"));
            if (sport == 1) football.add(tab);
            else if (sport == 2) basketball.add(tab);
            else if (sport == 7) esport.add(tab);
            else other.add(tab);
        }
        data.add("football", football);
        data.add("basketball", basketball);
        data.add("esport", esport);
        data.add("other", other);
        return Reply.ok(data);
    }

    private Reply systemNotice(Req q) {
        JsonObject n = store.setting("systemNotice");
        JsonObject o = new JsonObject();
        o.addProperty("value", Store.s(n, "content"));
        o.addProperty("content", Store.s(n, "content"));
        o.addProperty("isLink", Store.i(n, "isLink"));
        o.addProperty("redirectUrl", Store.s(n, "redirectUrl"));
        return Reply.ok(o);
    }

    private Reply shareConfig(Req q) {
        JsonObject rc = store.setting("resourceConfig");
        JsonObject o = new JsonObject();
        o.addProperty("title", Store.s(rc, "shareTitle"));
        o.addProperty("content", Store.s(rc, "shareContent"));
        o.addProperty("url", q.baseUrl() + "/m/");
        return Reply.ok(o.toString());
    }

    /** The seed's listType, or 1 (every anchor) once the caller reported itself an active user. */
    private Reply greenLive(Req q) {
        JsonObject g = store.setting("greenLive");
        String owner = q.owner();
        boolean active = !store.where("reports", r -> "green-live".equals(Store.s(r, "kind")) && owner.equals(Store.s(r, "owner"))).isEmpty();
        int listType = active ? 1 : Store.i(g, "listType");
        JsonObject o = new JsonObject();
        o.addProperty("listType", listType);
        o.addProperty("notGreenLive", listType == 0 ? 1 : 0);
        o.addProperty("isShielded", 0);
        return Reply.ok(o);
    }

    private Reply upgrade(Req q) {
        String asked = q.need("version");
        JsonObject up = store.setting("upgrade");
        // a channel the seed names gets its own offer
        JsonObject byChannel = Store.obj(Store.obj(up, "channels"), q.str("channel"));
        if (byChannel.size() > 0) up = byChannel;
        String latest = Store.s(up, "version");
        JsonObject v = new JsonObject();
        v.addProperty("channel", q.str("channel"));
        v.addProperty("version", latest.isEmpty() ? asked : latest);
        v.addProperty("status", latest.isEmpty() ? "available" : Store.s(up, "status"));
        v.addProperty("msg", Store.s(up, "msg"));
        v.addProperty("path", Store.s(up, "path"));
        v.addProperty("name", Store.s(up, "name"));
        v.addProperty("officialUrl", Store.s(up, "officialUrl"));
        JsonObject o = new JsonObject();
        o.add("latest", v);
        JsonObject info = v.deepCopy();
        if (!Store.s(up, "infoStatus").isEmpty()) info.addProperty("status", Store.s(up, "infoStatus"));
        o.add("info", info);
        o.addProperty("officialUrl", Store.s(up, "officialUrl"));
        return Reply.ok(o);
    }

    /** Keeps what the app reports; the reports table can be read back by tests or tools. */
    private Reply report(Req q, String kind) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("kind", kind);
        row.addProperty("deviceId", q.headers.getOrDefault("deviceid", q.str("deviceId")));
        row.addProperty("owner", q.owner());
        row.addProperty("agent", q.headers.getOrDefault("agent", ""));
        row.addProperty("time", store.now());
        JsonObject params = new JsonObject();
        for (String k : q.params.keySet()) params.addProperty(k, q.str(k));
        row.add("params", params);
        store.insert("reports", row);
        return Reply.ok((JsonElement) null);
    }
}
