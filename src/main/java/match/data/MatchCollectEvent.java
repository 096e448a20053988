package match.data;

/**
 * Posted on "KEY_MatchCollectEvent" when a match is followed (focus 1) or unfollowed (focus 0).
 * cacheKey is the key of the match in the per-sport schedule cache, which is keyed by match id.
 */
public class MatchCollectEvent {
    public int matchId;
    public int focus;
    public int sportType;
    public Integer cacheKey;

    public MatchCollectEvent(int matchId, int focus, int sportType) {
        this.matchId = matchId;
        this.focus = focus;
        this.sportType = sportType;
        this.cacheKey = matchId;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getFocus() {
        return focus;
    }

    public int getSportType() {
        return sportType;
    }
}
