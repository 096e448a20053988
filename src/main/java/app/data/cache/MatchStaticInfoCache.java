/*
 * Wraps the repository's asynchronous match static-info queries for callers and keeps an in-memory
 * map from matchId to row id. The load methods pass results to a callback, and fetchMatchInfo
 * turns one query into a blocking call with a short timeout. saveMatchInfo first looks up an
 * existing row so the insert carries that row's id, then writes. The map is filled by cacheId and
 * read by getCachedId; the database methods neither read nor write it.
 */
package app.data.cache;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MatchStaticInfoCache {


    // 缓存matchId对应的id
    private static Map<Integer, Long> matchIdToId = new ConcurrentHashMap<>();

    /**
     * Only the first row is passed on, and null means no row matched. The lock covers only issuing
     * the query, not the callback that runs later.
     */
    public static synchronized void loadMatchInfo(long matchId, SportsDataRepository.ResultCallback<MatchStaticInfoEntity> callback) {
        SportsDataRepository.getInstance().queryStaticInfoByMatchIdAsync(matchId, new SportsDataRepository.ResultCallback<List<MatchStaticInfoEntity>>() {
            @Override
            public void onSuccess(List<MatchStaticInfoEntity> matchEntities) {
                if (matchEntities == null || matchEntities.isEmpty()) {
                    if (callback != null) callback.onSuccess(null);
                } else {
                    if (callback != null) callback.onSuccess(matchEntities.get(0));
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) callback.onError(e);
            }
        });
    }

      // 通过matchId批量获取比赛静态信息
      public static void loadMatchInfos(List<Integer> ids, SportsDataRepository.ResultCallback<HashMap<Integer, MatchStaticInfoEntity>> callback) {
          // Null or empty ids are answered at once with an empty map, without touching the
          // repository.
          try {
              HashMap<Integer, MatchStaticInfoEntity> hashMap = new HashMap<>();
              if(ids == null || ids.isEmpty()) {
                  if(callback != null) {
                      callback.onSuccess(hashMap);
                  }
                  return;
              }
              SportsDataRepository.getInstance().queryStaticInfoByMatchIdsAsync(ids, new SportsDataRepository.ResultCallback<List<MatchStaticInfoEntity>>() {
                  @Override
                  public void onSuccess(List<MatchStaticInfoEntity> matchEntities) {
                      if (matchEntities == null || matchEntities.isEmpty()) {
                          //不处理数据
                      } else {
                          // Entities are keyed by their matchId, so when two share a matchId the
                          // later one in the list replaces the earlier.
                          for (MatchStaticInfoEntity entity : matchEntities) {
                              // A NumberFormatException here skips just that entity; the rest are
                              // still added.
                              try {
                                  hashMap.put(entity.getMatchId(), entity);
                              } catch (NumberFormatException e) {
                                  e.printStackTrace();
                              }
                          }
                      }
                      if(callback != null) {
                          callback.onSuccess(hashMap);
                      }
                  }

                  @Override
                  public void onError(Exception e) {
                      e.printStackTrace();
                      if(callback != null) {
                          callback.onError(e);
                      }
                  }
              });
          } catch (Exception e) {
              e.printStackTrace();
              if(callback != null) {
                  callback.onError(e);
              }
          }
      }

      /**
       * Blocks the caller until the async callback has answered, at most 150 ms, then returns what
       * it stored. The result is null if no row matched, if the query failed, or if it had not
       * completed in time. Synchronized, so concurrent callers wait their turn.
       */
      public synchronized static MatchStaticInfoEntity fetchMatchInfo(int matchId) {
        // A one-element array lets the anonymous callback hand its result back to this method's
        // frame.
        final MatchStaticInfoEntity[] matchEntity = {null};
        final CountDownLatch answered = new CountDownLatch(1);
        SportsDataRepository.getInstance().queryStaticInfoBySeasonAsync(matchId, new SportsDataRepository.ResultCallback<List<MatchStaticInfoEntity>>() {
            @Override
            public void onSuccess(List<MatchStaticInfoEntity> matchEntities) {
                if(matchEntities != null && matchEntities.size() > 0) {
                    matchEntity[0] = matchEntities.get(0);
                }
                answered.countDown();
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                answered.countDown();
            }
        });
        try{
            // A timeout is not treated as an error: await's result is ignored and whatever has
            // been stored so far is returned. A callback that arrives later writes into an array
            // nobody reads.
            answered.await(150, TimeUnit.MILLISECONDS);
        }catch (InterruptedException e) {
            e.printStackTrace();
        }

        return matchEntity[0];
    }

    public static long getCachedId(int matchId) {
        try{
            // An unknown matchId gives a null Long, and unboxing it throws NullPointerException,
            // which is caught. So getCachedId(5) with nothing cached returns 0, and 0 means "not
            // cached".
            return matchIdToId.get(matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Writes the entity whether or not the lookup succeeds, and the write happens later on the
     * callback path, not before this returns.
     */
    public synchronized static void saveMatchInfo(MatchStaticInfoEntity entity) {
        if(entity == null) {
            return;
        }
        final SportsDataRepository dataRepository = SportsDataRepository.getInstance();
        try {
            dataRepository.queryStaticInfoByMatchIdAsync(entity.getMatchId(), new SportsDataRepository.ResultCallback<List<MatchStaticInfoEntity>>() {
                @Override
                public void onSuccess(List<MatchStaticInfoEntity> matchEntities) {
                    if (matchEntities != null && !matchEntities.isEmpty()) {
                        MatchStaticInfoEntity machingMatchEntity = matchEntities.get(0);
                        // Changes the caller's own entity object, so afterwards its id equals the
                        // stored row's id.
                        entity.id = machingMatchEntity.id;
                    }
                    persistEntity(dataRepository, entity);
                }
                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    //查询出错时仍然写入
                    persistEntity(dataRepository, entity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any id stored earlier for the same matchId.
     */
    public static void cacheId(int matchId, long id) {
        try{
            matchIdToId.put(matchId, id);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget insert: the returned id is ignored and failures are only printed, so callers
     * get no signal either way.
     */
    private static void persistEntity(SportsDataRepository dataRepository, MatchStaticInfoEntity entity) {
        dataRepository.insertStaticInfoAsync(entity, new SportsDataRepository.ResultCallback<Long>() {
            @Override
            public void onSuccess(Long matchId) {

            }
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }
}
