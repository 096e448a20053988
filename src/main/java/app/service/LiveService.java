package app.service;

import com.talvitia.sports.gsb5.entity.PreloaderResult;

/**
 * The live service as the start-up sees it (route /LIVE/live_service): each call loads one list
 * of the live home page ahead of time and hands back the result.
 */
public interface LiveService {

    PreloaderResult preloadFootballRecommend();

    PreloaderResult preloadSubscribe();

    PreloaderResult preloadBasketballRecommend();

    PreloaderResult preloadFootballLive();

    PreloaderResult preloadBasketballLive();
}
