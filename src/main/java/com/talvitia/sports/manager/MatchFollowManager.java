/*
 * Keeps a per-game cache of followed matches fetched from the server and refreshes it on events.
 * init builds the state and adds a game code to followedGames for each enabled flag. It then
 * registers forever-observers for COMMON_TIMER_POST_30 and MATCH_COLLECTION_ADD_CHANGE and starts
 * a fetch for every followed game. Each fetch runs on an IO thread. On success it refills that
 * game's cached list and posts MATCH_COLLECTION_NUM_CHANGE with the game id appended. Fetches do
 * nothing until init has created disposables.
 */
package com.talvitia.sports.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.config.ApiClient;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;
import app.log.Logger;
import app.route.MatchApiPaths;
import flags.GameFlags;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.data.MatchRes;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public class MatchFollowManager {
    private Map<Integer, Map<Integer, List<MatchItem>>> followMatches;
    /**
     * Maps game id to its merged match list. The same list object is kept and refilled, so
     * references handed out by getMatchList stay current.
     */
    private Map<Integer, List<MatchItem>> matchesByGame;
    /**
     * Game codes filled once in init from the GameFlags switches. refreshFollowedGames walks this
     * set.
     */
    private Set<Integer> followedGames;
    private Observer<Boolean> timerObserver;
    private CompositeDisposable disposables;
    private Observer<Boolean> collectionChangeObserver;
    private static MatchFollowManager instance;

    /**
     * Lazily creates the shared instance under a class lock, checking for null both before and
     * inside the lock.
     */
    public static MatchFollowManager getInstance() {
        if (instance == null) {
            synchronized(MatchFollowManager.class) {
                if (instance == null) {
                    instance = new MatchFollowManager();
                }
            }
        }
        return instance;
    }

    /**
     * Requests the follow list for one game and adds the subscription to disposables. Success goes
     * to onCollectionLoaded, and errors are only logged.
     */
    private void fetchCollection(final int gameId) {
        if (this.disposables == null) {
            return;
        }

        yf.g_2 rxHttp = new ApiClient()
                .getApi(yf.g_2.t(MatchApiPaths.buildEsportScoreUrl("/data/api/v1/match/follows")));
        // subscribeOn(Schedulers.io()) with no observeOn, so both callbacks run on an IO thread.
        // updateMatchCache is synchronized to serialize those writes.
        this.disposables.add(rxHttp.a("game", gameId).execute(new app.http.ObjectParser<MatchRes>() {}).subscribeOn(Schedulers.io()).subscribe(matchRes -> {
            this.onCollectionLoaded(gameId, matchRes);
        }, (ErrorConsumer) errorInfo -> {
            onCollectionError(errorInfo);
        }));
    }

    private static void onCollectionError(ErrorInfo errorInfo) throws Exception {
        Logger.infoTagged2("getCollectionList", errorInfo);
    }

    /**
     * A null response leaves the cache untouched and posts nothing. Otherwise the cache is updated
     * before the event, so observers that read getMatchList see the new data.
     */
    private void onCollectionLoaded(int gameId, MatchRes matchRes) throws Exception {
        Logger.infoTagged2("getCollectionList", matchRes);

        if (matchRes == null)
            return;
        this.updateMatchCache(gameId, matchRes);

        // Example: gameId 3 posts on the key "MATCH_COLLECTION_NUM_CHANGE3".
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + gameId, Boolean.class).post(true);
    }

    private void refreshFollowedGames() {
        for (int gameId : this.followedGames) {
            this.fetchCollection(gameId);
        }

    }

    /**
     * Rebuilds the game's list in the order going, uncoming, finish, skipping null sections.
     * Example: going [A], uncoming null and finish [B, C] give [A, B, C].
     */
    private synchronized void updateMatchCache(int gameId, MatchRes matchRes) {
        if (matchRes == null) return;
        List<MatchItem> going = matchRes.getGoing();
        List<MatchItem> uncoming = matchRes.getUncoming();
        List<MatchItem> finish = matchRes.getFinish();

        if (this.matchesByGame == null) {
            this.matchesByGame = new HashMap();
        }

        List<MatchItem> matches = this.matchesByGame.get(gameId);
        if (matches == null) {
            matches = new ArrayList();
            this.matchesByGame.put(gameId, matches);
        }

        // Clearing in place rather than replacing the list keeps earlier getMatchList results
        // valid.
        matches.clear();
        if (going != null) {
            matches.addAll(going);
        }

        if (uncoming != null) {
            matches.addAll(uncoming);
        }

        if (finish != null) {
            matches.addAll(finish);
        }

    }


    @NonNull
    public List<MatchItem> getMatchList(int gameId) {
        if (this.matchesByGame == null) {
            this.matchesByGame = new HashMap();
        }

        List<MatchItem> matchList =  this.matchesByGame.get(gameId);
        if (matchList == null) {
            matchList = new ArrayList();
            this.matchesByGame.put(gameId, matchList);
        }

        return matchList;
    }

    /**
     * Each field is created only when null, and followedGames is built only on the first call.
     * Flag changes after that are not picked up. The fetches start immediately at the end.
     */
    public void init() {
        if (this.followMatches == null) {
            this.followMatches = new HashMap();
        }

        if (this.matchesByGame == null) {
            this.matchesByGame = new HashMap();
        }

        if (this.followedGames == null) {
            this.followedGames = new HashSet();
            if (GameFlags.isDotaEnabled()) {
                this.followedGames.add(MatchEnum.DOTA.code);
            }

            if (GameFlags.isCsEnabled()) {
                this.followedGames.add(MatchEnum.CS.code);
            }

            if (GameFlags.isLolEnabled()) {
                this.followedGames.add(MatchEnum.LOL.code);
            }

            if (GameFlags.isKogEnabled()) {
                this.followedGames.add(MatchEnum.KOG.code);
            }

        }

        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }

        if (this.timerObserver == null) {
            this.timerObserver = (i) -> {
                this.onTimerTick(i);
            };
        }

        if (this.collectionChangeObserver == null) {
            this.collectionChangeObserver = (i) -> {
                this.onCollectionAdded(i);
            };
        }
        // Both observers are registered with observeForever, so they are not bound to any
        // lifecycle.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observeForever(this.timerObserver);
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).observeForever(this.collectionChangeObserver);
        this.refreshFollowedGames();
    }

    private MatchFollowManager() {
    }

    /**
     * The Boolean payload is ignored; any tick refreshes every followed game.
     */
    private void onTimerTick(Boolean i) {
        this.refreshFollowedGames();
    }

    /**
     * The payload is ignored; any collection change refetches all followed games, not just the one
     * that changed.
     */
    private void onCollectionAdded(Boolean b) {
        this.refreshFollowedGames();
    }
}
