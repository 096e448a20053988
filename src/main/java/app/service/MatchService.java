package app.service;

import com.talvitia.sports.gsb5.entity.PreloaderResult;

/**
 * The match service as the start-up sees it (route /MATCH/match_service): three warm-up requests
 * run in order, then today's schedule is preloaded.
 */
public interface MatchService {

    void prepare();

    void warmUp();

    void initCache();

    PreloaderResult preloadToday();
}
