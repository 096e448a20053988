package app.service;

/**
 * The match settings service as the start-up sees it (route /MATCH/setting): loads the push
 * settings of one sport.
 */
public interface MatchSettingService {

    void loadSettings(int sportsId);
}
