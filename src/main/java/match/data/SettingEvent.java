package match.data;

/**
 * Posted when a score setting changes: the setting's key and the sport type it belongs to
 * (1 football, 2 basketball, 3 baseball, 5 tennis). Fixed at construction.
 */
public class SettingEvent {
    private final String key;
    private final int sportType;

    public SettingEvent(String key, int sportType) {
        this.key = key;
        this.sportType = sportType;
    }

    public String getKey() {
        return key;
    }

    public int getSportType() {
        return sportType;
    }
}
