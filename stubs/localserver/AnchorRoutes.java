// Local stand-in for the app's backend server: the anchor screens outside the live room
// (rankings, nobility, replays, followed anchors and reservations, live events, anchor
// certification and self-service). It also dates the seed's gift log (minutes from the server's
// start) so that the day and week rankings have rows.
package localserver;

final class AnchorRoutes {

    private final Store store;

    AnchorRoutes(Store store) {
        this.store = store;
        if (store != null) {
            for (com.google.gson.JsonObject g : store.where("giftLog", x -> !x.has("time") && x.has("minutes"))) {
                store.update(g, x -> x.addProperty("time", store.minutes(Store.d(x, "minutes"))));
            }
        }
    }

    void register(Routes.Registry r) {
    }
}
