package service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvitia.sports.gsb5.entity.PreloaderResult;

/**
 * The match service provider (matchservice.MatchServiceImpl): the warm-up requests of the score
 * lists (odds, static info, extended data) and the blocking preloads of a match, the tips count
 * and today's schedule. Under the start-up's names (app.service.MatchService) the warm-up steps
 * are prepare, warmUp and initCache, and preloadToday is the schedule preload.
 */
public interface MatchService extends IProvider, app.service.MatchService {

    PreloaderResult preloadMatchItem(int id);

    void requestMatchOds();

    void requestMatchStaticInfo();

    void requestMatchExtends();

    PreloaderResult preloadTips(long timestamp);

    PreloaderResult preloadScheduleToday();

    @Override
    default void prepare() {
        requestMatchOds();
    }

    @Override
    default void warmUp() {
        requestMatchStaticInfo();
    }

    @Override
    default void initCache() {
        requestMatchExtends();
    }

    @Override
    default PreloaderResult preloadToday() {
        return preloadScheduleToday();
    }
}
