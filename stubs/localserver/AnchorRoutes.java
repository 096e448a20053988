// Local stand-in for the app's backend server: the anchor screens outside the live room
// (rankings, nobility, replays, followed anchors and reservations, live events, anchor
// certification and self-service). It also dates the seed's gift log (minutes from the server's
// start) so that the day and week rankings have rows.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AnchorRoutes {

    private final Store store;
    private final Matches matches;

    AnchorRoutes(Store store, Matches matches) {
        this.store = store;
        this.matches = matches;
        if (store != null) {
            for (JsonObject g : store.where("giftLog", x -> !x.has("time") && x.has("minutes"))) {
                store.update(g, x -> x.addProperty("time", store.minutes(Store.d(x, "minutes"))));
            }
        }
    }

    void register(Routes.Registry r) {
        String lp = "/live-product";
        r.add("GET", lp + "/v1/apply/result", "AnchorApplyResult {type 1 passed, 2 refused, 3 in review; reason, remark} of the caller's anchor application (login); an anchor has passed; null when none was made", this::applyResult);
        r.add("GET", lp + "/v1/anchor/order/list", "[AnchorAppointment] anchorId's announced streams of matches not yet started (anchorOrders and the matches' anchors), soonest first, with the caller's reservation", this::anchorOrders);
    }

    private JsonObject anchorOf(Req q) {
        String id = q.need("anchorId");
        JsonObject a = store.find("anchors", "anchorId", id);
        if (a == null) throw new Req.Bad("no anchor " + id);
        return a;
    }

    // ---------------------------------------------------------------- anchor certification

    private Reply applyResult(Req q) {
        JsonObject user = q.needUser();
        JsonObject o = new JsonObject();
        if (Store.b(user, "isAnchor")) {
            o.addProperty("type", "1");
            return Reply.ok(o);
        }
        JsonObject apply = store.find("anchorApplies", "userId", Store.s(user, "userId"));
        if (apply == null) return Reply.ok((JsonElement) null);
        for (String k : new String[]{"type", "reason", "remark"}) o.addProperty(k, Store.s(apply, k));
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- announced streams

    private Reply anchorOrders(Req q) {
        String anchorId = Store.s(anchorOf(q), "anchorId");
        String owner = q.owner();
        List<Matches.State> states = new ArrayList<>();
        for (JsonObject m : matches.all()) {
            boolean mine = !store.where("anchorOrders", o -> anchorId.equals(Store.s(o, "anchorId"))
                    && Store.s(o, "matchId").equals(Store.s(m, "matchId"))).isEmpty();
            for (JsonElement id : Store.arr(m, "anchorIds")) mine |= anchorId.equals(id.getAsString());
            Matches.State s = matches.state(m);
            if (mine && s.status == Matches.NOT_STARTED) states.add(s);
        }
        states.sort(Comparator.comparingLong(s -> s.matchTime));
        List<JsonObject> out = new ArrayList<>();
        for (Matches.State s : states) {
            JsonObject o = matches.item(s, owner);
            o.addProperty("tournamentName", Store.s(s.league, "shortName"));
            o.addProperty("userIsAppointment", store.marked("appointment", owner, Store.s(s.m, "matchId")));
            out.add(o);
        }
        return Reply.ok(out);
    }
}
