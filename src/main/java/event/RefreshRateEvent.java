package event;

/**
 * The tick the refresh scheduler posts on the event bus under one key per period
 * (KEY_REFRESH_RATE_5S ... _300S, KEY_TimeToRefreshScoreData); screens reload their lists on it.
 */
public class RefreshRateEvent {
}
