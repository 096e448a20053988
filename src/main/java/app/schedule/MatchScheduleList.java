/*
 * Turns a sport's day schedule into flat display lists of date-header beans and score beans. The
 * schedule is held as four response sections: going, uncoming, finished and unknown. It also keeps
 * two static per-sport caches of softly referenced match beans, so follow flags can be changed in
 * place. Subclasses supply getSportType, and updateFromResponse or updateGoing must run first to
 * fill the sections that getListForTab, getGoingList and getUncomingList read. The finished
 * section is built only after match extensions load, and buildAllDataList blocks up to 3 seconds
 * waiting for it; building a list also rewrites the caches.
 */
package app.schedule;

import com.talvitia.sports.baselib.api.data.NotifyItemChangedEvent;
import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.data.response.MathScheduleTodayResponseItem;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.data.MatchTimeBean;
import com.talvitia.sports.gsb.ui.match.vm.MatchBeanMerger;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.ApiClient;
import app.data.cache.FollowCache;
import app.data.cache.MatchExtendsCache;
import app.log.Logger;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 通用赛程列表
 */
public abstract class MatchScheduleList {
  /**
   * SimpleDateFormat is not thread-safe, so formatDate locks on this instance; the day keys it
   * renders are compared as strings by needsDateHeader.
   */
  static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
  static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

  /**
   * Keyed by sport type, then by match id. The main map holds beans from the last full or going
   * build and the extra map those from the last going build. Soft references let beans be
   * collected, so any lookup may yield null.
   */
  public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> scheduleCacheMain = new HashMap<>();
  public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> scheduleCacheExtra = new HashMap<>();

  static {
    // Only sport keys 1, 2, 5 and 3 get maps, the same keys createForType handles; getMainCache
    // and getExtraCache return null for any other key.
    scheduleCacheMain.put(1, new HashMap<>());
    scheduleCacheMain.put(2, new HashMap<>());
    scheduleCacheMain.put(5, new HashMap<>());
    scheduleCacheMain.put(3, new HashMap<>());

    scheduleCacheExtra.put(1, new HashMap<>());
    scheduleCacheExtra.put(2, new HashMap<>());
    scheduleCacheExtra.put(5, new HashMap<>());
    scheduleCacheExtra.put(3, new HashMap<>());
  }

  /**
   * Sections of the latest response, replaced by updateFromResponse and updateGoing and read by
   * the list builders; a null section yields an empty part of the list.
   */
  protected MathScheduleTodayResponseItem todayGoing;
  protected MathScheduleTodayResponseItem todayUncoming;
  protected MathScheduleTodayResponseItem todayFinished;
  protected MathScheduleTodayResponseItem todayUnknown;

  protected long lastUpdateTime;

  /**
   * Loads match extensions for the response's ids first and builds the list inside that callback,
   * so the result only ever arrives through callback. A null response answers an empty list at
   * once without loading, and a failed load forwards the error and builds nothing. Every match
   * gets the bean pair (1, 3) whatever its status, after its extension, if any, is merged into the
   * item.
   */
  public static void buildScheduleList(final MathScheduleTodayResponseItem todayResponse,
                                        boolean retainDateItem,
                                        final SportsDataRepository.ResultCallback<List<MultiItemEntity>> callback) {
    final List<MultiItemEntity> result = new ArrayList<>();
    HashMap<Integer, MatchExtendsEntity> extendsEntityMap = new HashMap();
    if (todayResponse == null) {
      callback.onSuccess(result);
      return;
    }
    MatchExtendsCache.loadExtends(todayResponse.getMatchIds(), new SportsDataRepository.ResultCallback<HashMap<Integer, MatchExtendsEntity>>() {
      void buildList() {
        MathScheduleTodayResponseItem matchScheduleResponse2 = todayResponse;
        // Checked again inside the callback; a count of zero gives an empty list even when
        // getMatches is non-empty.
        if (matchScheduleResponse2 == null || matchScheduleResponse2.getMatches() == null || todayResponse.getCount() == 0) {
          callback.onSuccess(result);
          return;
        }
        List<MatchScheduleListItemBean> mMatches2 = todayResponse.getMatches();
        String lastDate = null;
        for (int i = 0; i < mMatches2.size(); i++) {
          MatchScheduleListItemBean item = mMatches2.get(i);
          // 仅当日期发生变化时才插入新的分割标题
          String currentDate = formatDate(item.matchTime);

          if (MatchScheduleList.needsDateHeader(item, lastDate, currentDate)) {
            MatchTimeBean timeItem = MatchScheduleList.createDateHeader(item, currentDate);
            // 只有在retainDateItem为true时才添加时间分割条
            if (retainDateItem) {
              result.add(timeItem);
            }
            // 更新日期变量
            lastDate = currentDate;
          }

          // Matches with no extension entry are added unchanged.
          MatchExtendsEntity entity = extendsEntityMap.get(item.matchId);
          if (entity != null) {
            MatchBeanMerger.applyExtends(entity, item);
          }

          MultiItemEntity info = new MatchScheduleScoreBean(item, 1, 3);
          result.add(info);
        }
        callback.onSuccess(result);
      }

      @Override
      public void onSuccess(final HashMap<Integer, MatchExtendsEntity> data2) {
        // A null or empty map still builds the list, only without merged extensions.
        if (data2 != null && !data2.isEmpty()) {
          extendsEntityMap.putAll(data2);
        }
        buildList();
      }

      @Override
      public void onError(Exception e) {
        callback.onError(e);
      }
    });

  }

  /**
   * Status codes 40 to 43 take precedence and rewrite the item's own status to 4, a change seen by
   * every holder of the item. Otherwise status 1 gives (2, 1), 2 gives (1, 2), 3 gives (1, 3), and
   * 4 or any other value gives (2, 4). For example, statusCode 41 with status 1 ends as (2, 4)
   * with status 4.
   */
  public static MatchScheduleScoreBean toScoreBean(MatchScheduleListItemBean item) {
    MatchScheduleScoreBean info;
    if (item.statusCode == 40 || item.statusCode == 41 || item.statusCode == 42 || item.statusCode == 43) {
      item.status = 4;
      info = new MatchScheduleScoreBean(item, 2, 4);
    } else if (item.status == 1) {
      info = new MatchScheduleScoreBean(item, 2, 1);
    } else if (item.status == 2) {
      info = new MatchScheduleScoreBean(item, 1, 2);
    } else if (item.status == 3) {
      info = new MatchScheduleScoreBean(item, 1, 3);
    } else if (item.status == 4) {
      info = new MatchScheduleScoreBean(item, 2, 4);
    } else {
      info = new MatchScheduleScoreBean(item, 2, 4);
    }
    return info;
  }

  /**
   * Builds synchronously: status 2 or 3 gets the pair (1, 1) and every other status gets (2, 1).
   * Headers follow needsDateHeader and are kept only when retainDateItem is true.
   */
  public static List<MultiItemEntity> buildUncomingList(final MathScheduleTodayResponseItem todayResponse,
                                                         boolean retainDateItem) {
    final List<MultiItemEntity> result = new ArrayList<>();
    if (todayResponse == null || todayResponse.getMatches() == null || todayResponse.getCount() == 0) {
      return result;
    }

    List<MatchScheduleListItemBean> mMatches2 = todayResponse.getMatches();
    String lastDate = null;
    for (int i = 0; i < mMatches2.size(); i++) {
      MatchScheduleListItemBean item = mMatches2.get(i);
      // 仅当日期发生变化时才插入新的分割标题
      String currentDate = formatDate(item.matchTime);

      if (MatchScheduleList.needsDateHeader(item, lastDate, currentDate)) {
        MatchTimeBean timeItem = MatchScheduleList.createDateHeader(item, currentDate);
        // 只有在retainDateItem为true时才添加时间分割条
        if (retainDateItem) {
          result.add(timeItem);
        }
        // 更新日期变量
        lastDate = currentDate;
      }
      if (item.status == 3 || item.status == 2) {
        MultiItemEntity info = new MatchScheduleScoreBean(item, 1, 1);
        result.add(info);
      } else {
        MultiItemEntity info = new MatchScheduleScoreBean(item, 2, 1);
        result.add(info);
      }

    }

    return result;
  }

  /**
   * Same header handling as buildUncomingList, but every match gets the pair (1, 4) whatever its
   * status.
   */
  public static List<MultiItemEntity> buildFinishedList(final MathScheduleTodayResponseItem todayResponse,
                                                         boolean retainDateItem) {
    final List<MultiItemEntity> result = new ArrayList<>();
    if (todayResponse == null || todayResponse.getMatches() == null || todayResponse.getCount() == 0) {
      return result;
    }
    List<MatchScheduleListItemBean> mMatches2 = todayResponse.getMatches();
    String lastDate = null;
    for (int i = 0; i < mMatches2.size(); i++) {
      MatchScheduleListItemBean item = mMatches2.get(i);
      // 仅当日期发生变化时才插入新的分割标题
      String currentDate = formatDate(item.matchTime);

      if (MatchScheduleList.needsDateHeader(item, lastDate, currentDate)) {
        MatchTimeBean timeItem = MatchScheduleList.createDateHeader(item, currentDate);
        // 只有在retainDateItem为true时才添加时间分割条
        if (retainDateItem) {
          result.add(timeItem);
        }
        // 更新日期变量
        lastDate = currentDate;
      }
      MultiItemEntity info = new MatchScheduleScoreBean(item, 1, 4);
      result.add(info);
    }
    return result;
  }

  /**
   * Format.format accepts a Date or a Number of epoch milliseconds; any other type throws
   * IllegalArgumentException.
   */
  private static String formatDate(Object time) {
    synchronized (dateFormat) {
      return dateFormat.format(time);
    }
  }

  /**
   * 判断是否需要添加日期分割标题
   */
  static boolean needsDateHeader(MatchScheduleListItemBean item, String lastDate, String currentDate) {
    // lastDate stays null until a header is emitted, so leading items dated today get none. For
    // items dated today, tomorrow, tomorrow: the first is skipped (null, equals today); the second
    // gets a header (null, differs from today) and sets lastDate; the third matches lastDate and
    // is skipped. Today is read again on every call, so a list built across midnight compares
    // against two days.
    String todayDate = formatDate(System.currentTimeMillis());

    if (lastDate == null) {
      // 如果是第一个项目，且不是今天的比赛，添加日期标题
      if (!currentDate.equals(todayDate)) {
        return true;
      }
    } else if (!lastDate.equals(currentDate)) {
      // 如果日期发生变化，添加新的日期标题
      return true;
    }
    return false;
  }

  /**
   * 创建日期标题对象
   */
  static MatchTimeBean createDateHeader(MatchScheduleListItemBean item, String dateStr) {
    // The header text is the day key, four spaces, then DateUtils2's rendering of the same match
    // time; the bean also carries the time and status of the match that opened the day.
    String remainTime = DateUtils2.formatTime(item.matchTime);
    return new MatchTimeBean(dateStr + "    " + remainTime, item.matchTime, item.status);
  }

  /** Hands a result callback to a list loader, as buildScheduleList and loadMatchesWithExtends take one. */
  interface ListLoader {
    void load(SportsDataRepository.ResultCallback<List<MultiItemEntity>> callback);
  }

  /**
   * Waits at most 3 seconds for the loader's list. On interruption the stack trace is printed and
   * building continues. An error, or an answer that comes later, gives an empty list, so a late
   * answer is never added to a list already returned.
   */
  static List<MultiItemEntity> awaitList(ListLoader loader) {
    final List<MultiItemEntity> answer = new ArrayList<>();
    final CountDownLatch countDownLatch = new CountDownLatch(1);
    loader.load(new SportsDataRepository.ResultCallback<List<MultiItemEntity>>() {
      @Override
      public void onSuccess(List<MultiItemEntity> data) {
        if (data != null) {
          answer.addAll(data);
        }
        // The list is filled before the count drops, so a zero count at the end means answer is
        // complete.
        countDownLatch.countDown();
      }

      @Override
      public void onError(Exception e) {
        countDownLatch.countDown();
      }
    });
    try {
      countDownLatch.await(3, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    return countDownLatch.getCount() == 0 ? answer : new ArrayList<>();
  }

  /**
   * 构建所有数据的完整列表
   */
  private synchronized List<MultiItemEntity> buildAllDataList(
          boolean retainGoingDate,
          boolean retainUcomingDate,
          boolean retainScheduleDate,
          boolean retainFinishedDate
  ) {
    List<MultiItemEntity> result = new ArrayList<>();
    // retainGoingDate is passed on, but a header at the very top is dropped so the going block
    // never starts with one; later headers for other days stay.
    List<MultiItemEntity> goingList = buildDisplayList(getSportType(), todayGoing, retainGoingDate);
    if (goingList != null && goingList.size() > 0) {
      if (goingList.get(0) instanceof MatchTimeBean) {
        goingList.remove(0);
      }
      result.addAll(goingList);
    }
    // 2. 添加未开赛赛程
    List<MultiItemEntity> uncomingList = buildUncomingList(todayUncoming, retainUcomingDate);
    if (uncomingList != null) {
      result.addAll(uncomingList);
    }

    //3.已结束的
    List<MultiItemEntity> finished = awaitList(callback -> MatchScheduleList.buildScheduleList(todayFinished, retainScheduleDate, callback));
    if (!finished.isEmpty()) {
      // The "已结束" divider goes in only when uncoming headers are wanted and something already
      // precedes it, so it never opens the list.
      if (retainUcomingDate) {
        if (!ListUtils.isEmpty(result)) {
          MatchTimeBean mtb = new MatchTimeBean("已结束", System.currentTimeMillis(), 3);
          result.add(mtb);
        }
      }
      result.addAll(finished);
    }

    //4.未知
    List<MultiItemEntity> unknownList = buildFinishedList(todayUnknown, retainFinishedDate);
    if (unknownList != null) {
      result.addAll(unknownList);
    }
    Logger.debug("scorelist--> getAllDataList");
    // Rebuilt from the combined list, with each score bean keyed by match id and a later duplicate
    // id replacing an earlier one; it is swapped into the main cache at the end.
    Map<Integer, SoftReference<MatchScheduleListItemBean>> mMainCache = new HashMap();
    String userId = ApiClient.getUidStr();
    for (MultiItemEntity item : result) {
      if (item instanceof MatchScheduleScoreBean) {
        MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
        if (bean != null && bean.match != null) {
          mMainCache.put(bean.match.matchId, new SoftReference<>(bean.match));
        }
        // Here the follow lookup gets an empty device id, while buildDisplayList passes
        // ApiClient.getDeviceId(); focus is only ever set to 1 here, never cleared.
        if (FollowCache.isFollowed(userId, "", String.valueOf(bean.match.matchId), getSportType())) {
          bean.match.setFocus(1);
        }
      }
    }
    replaceMainCache(mMainCache);
    return result;
  }

  public static void loadCombinedList(
          final MathScheduleTodayResponseItem todayUncomingResponse,
          final MathScheduleTodayResponseItem todayFinishedResponse,
          final SportsDataRepository.ResultCallback<List<MultiItemEntity>> callback) {
    final List<MultiItemEntity> combinedList = new ArrayList<>();
    // The first response goes through buildScheduleList with headers and extensions. Only after it
    // succeeds is the second built synchronously, without headers, and appended, so the callback
    // fires once with both parts. An error from the first skips the second.
    MatchScheduleList.loadSchedule(todayUncomingResponse, new SportsDataRepository.ResultCallback<List<MultiItemEntity>>() {
      @Override
      public void onSuccess(List<MultiItemEntity> data) {
        if (data != null) {
          combinedList.addAll(data);
        }
        List<MultiItemEntity> finishedList = toFinishedList(todayFinishedResponse);
        if (finishedList != null) {
          combinedList.addAll(finishedList);
        }
        callback.onSuccess(combinedList);
      }

      @Override
      public void onError(Exception e) {
        callback.onError(e);
      }
    });
  }

  /**
   * Types 1, 2, 5 and 3 map to their sport's singleton manager; any other value falls back to the
   * type 1 manager.
   */
  public static MatchScheduleList createForType(int type) {
    if (type == 1) {
      return FootballScoreManager.getInstance();
    } else if (type == 2) {
      return BasketballPushManager.getInstance();
    } else if (type == 5) {
      return TennisLiveScoreManager.getInstance();
    } else if (type == 3) {
      return BaseballScoreManager.getInstance();
    } else {
      return FootballScoreManager.getInstance();
    }
  }

  public abstract int getSportType();

  /**
   * A null response clears all four sections unless it comes from a CACHE refresh, which keeps the
   * previous ones; lastUpdateTime is stamped in every case.
   */
  public synchronized void updateFromResponse(MatchScheduleTodayResponse response, RefreshType type) {
    lastUpdateTime = System.currentTimeMillis();
    if (response != null) {
      todayGoing = response.going;
      todayUncoming = response.uncoming;
      todayFinished = response.finished;
      todayUnknown = response.unknown;

    } else if (RefreshType.CACHE != type) {
      todayGoing = null;
      todayUncoming = null;
      todayFinished = null;
      todayUnknown = null;
    }
  }

  /**
   * Focus is set on the shared bean objects, so lists already built from them show the change. A
   * going match can sit in both caches and is updated in each. Collected references and unknown
   * ids are skipped, and any exception is printed and swallowed.
   */
  public void updateFocus(long matchId, int focus) {
    try {
      // 缓存以 Integer 为键
      SoftReference<MatchScheduleListItemBean> ref = getCurrentMainCache().get((int) matchId);
      if (ref != null) {
        MatchScheduleListItemBean item = ref.get();
        if (item != null) {
          item.setFocus(focus);
        }
      }

      SoftReference<MatchScheduleListItemBean> ref2 = getCurrentExtraCache().get((int) matchId);
      if (ref2 != null) {
        MatchScheduleListItemBean item = ref2.get();
        if (item != null) {
          item.setFocus(focus);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Like updateFromResponse, but only the going section changes; the other three stay as they
   * were.
   */
  public synchronized void updateGoing(MatchScheduleTodayResponse response, RefreshType type) {
    lastUpdateTime = System.currentTimeMillis();
    if (response != null) {
      todayGoing = response.going;
    } else if (RefreshType.CACHE != type) {
      todayGoing = null;
    }
  }

  public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getCurrentMainCache() {
    return getMainCache(getSportType());
  }

  /**
   * Clears and refills the sport's existing map rather than swapping in a new one, so maps already
   * obtained from getCurrentMainCache see the new contents.
   */
  public synchronized void replaceMainCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> map) {
    getMainCache(getSportType()).clear();
    if (map != null) {
      getMainCache(getSportType()).putAll(map);
    }
  }

  public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getCurrentExtraCache() {
    return getExtraCache(getSportType());
  }

  public synchronized void replaceExtraCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> map) {
    getExtraCache(getSportType()).clear();
    if (map != null) {
      getExtraCache(getSportType()).putAll(map);
    }
  }

  /**
   * First collects the ids of cached main beans whose status is 2. Status 1 gives the pair (2, 1)
   * and every other status gives (1, 2). The new going map then replaces both the extra and the
   * main cache, so after a call both hold exactly this call's going matches; a null section clears
   * both.
   */
  public List<MultiItemEntity> buildDisplayList(
      int sport,
      MathScheduleTodayResponseItem todayGoing,
      boolean retainGoingDate) {
    List<MultiItemEntity> result = new ArrayList<>();
    List<Integer> shouldRemoveMainCache = new ArrayList<>();
    for (Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> entry : getMainCache(sport).entrySet()) {
      if (entry != null && entry.getValue() != null) {
        SoftReference<MatchScheduleListItemBean> bean = entry.getValue();
        if (bean != null) {
          MatchScheduleListItemBean goingBean = bean.get();
          if (goingBean != null && goingBean.status == 2) {
            shouldRemoveMainCache.add(goingBean.matchId);
          }
        }
      }
    }

    Map<Integer, SoftReference<MatchScheduleListItemBean>> mMainCache = new HashMap();
    if (todayGoing != null && todayGoing.getMatches() != null) {
      List<MatchScheduleListItemBean> matches = todayGoing.getMatches();
      String lastDate = null;
      String userId = ApiClient.getUidStr();
      for (int i = 0; i < matches.size(); i++) {
        MatchScheduleListItemBean item = matches.get(i);
        // 仅当日期发生变化时才插入新的分割标题
        String currentDate = formatDate(item.matchTime);

        if (MatchScheduleList.needsDateHeader(item, lastDate, currentDate)) {
          MatchTimeBean timeItem = MatchScheduleList.createDateHeader(item, currentDate);
          // 只有在retainGoingDate为true时才添加时间分割条
          if (retainGoingDate) {
            result.add(timeItem);
          }
          lastDate = currentDate;
        }
        MatchScheduleScoreBean info;
        if (item.status == 1) {
          info = new MatchScheduleScoreBean(item, 2, 1);
        } else {
          info = new MatchScheduleScoreBean(item, 1, 2);
        }

        result.add(info);
        mMainCache.put(info.match.matchId, new SoftReference<>(info.match));
        // The device id is read for each match and passed with the user id to the follow lookup;
        // followed matches get focus 1.
        String deviceId = ApiClient.getDeviceId();
        if (FollowCache.isFollowed(userId, deviceId, String.valueOf(info.match.matchId), sport)) {
          info.match.setFocus(1);
        }
      }
    }
    replaceExtraCache(mMainCache);
    for (Integer mid : shouldRemoveMainCache) {
      getMainCache(sport).remove(mid);
    }
    replaceMainCache(mMainCache);
    return result;
  }

  public List<MultiItemEntity> buildGoingList(int sport, MathScheduleTodayResponseItem todayGoing) {
    return buildDisplayList(sport, todayGoing, false);
  }

  /**
   * Every retain flag stays false except uncoming headers, which only tab 0 can turn on, and only
   * when retainHeader is false; that same flag gates the "已结束" divider in buildAllDataList.
   */
  public synchronized List<MultiItemEntity> getListForTab(int tabIndex, boolean retainHeader) {
    boolean retainGoingDate = false;
    boolean retainUcomingDate = false;
    boolean retainScheduleDate = false;
    boolean retainFinishedDate = false;
    if (tabIndex == 0) {
      retainUcomingDate = !retainHeader;
    }
    return buildAllDataList(retainGoingDate, retainUcomingDate, retainScheduleDate, retainFinishedDate);
  }

  /**
   * Builds the going section without headers and, through buildDisplayList, also replaces both
   * caches with the going matches.
   */
  public synchronized List<MultiItemEntity> getGoingList() {
    List<MultiItemEntity> dataList = buildGoingList(getSportType(), todayGoing);
    if (dataList != null) {
      for (MultiItemEntity item : dataList) {
        if (item instanceof MatchScheduleScoreBean) {
          MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
        }
      }
    }
    return dataList;
  }

  /**
   * Not synchronized; builds the uncoming section without headers and leaves the caches untouched.
   */
  public List<MultiItemEntity> getUncomingList() {
    return MatchScheduleList.toUncomingList(todayUncoming);
  }

  public long getLastUpdateTime() {
    return lastUpdateTime;
  }

  /**
   * Sets the update time; 0 makes the next refresh of the lists go to the network.
   */
  public void setTimestamp(long time) {
    this.lastUpdateTime = time;
  }

  /**
   * The match whose detail screen this sport's manager follows; score alerts on that screen are
   * shown only for it.
   */
  public int currentMatchId;

  public void setCurrentMatchId(long matchId) {
    // Narrowed to int, like the cache keys.
    this.currentMatchId = (int) matchId;
  }

  protected long lastLoadTime = 0;

  public void setLastLoadTime(long id) {
    this.lastLoadTime = id;
  }

  public long getLastLoadTime() {
    return lastLoadTime;
  }

  protected boolean hasPendingUpdate = false;

  public void setHasPendingUpdate(boolean vl) {
    this.hasPendingUpdate = vl;
  }

  public long lastSyncTime = 0;
  protected long lastNotifyTime = 0;

  public void notifyItemChanged(MatchScheduleListItemBean bean, boolean isUnstart) {
    // Allows at most one post per 400 ms: a change inside that window is dropped, not deferred,
    // and the first call always posts because lastNotifyTime starts at 0. For calls 300 ms and 450
    // ms after a post, the first is dropped and the second posts.
    if (lastNotifyTime != 0 && System.currentTimeMillis() - lastNotifyTime < 400) {
      return;
    }
    lastNotifyTime = System.currentTimeMillis();
    // Subscribers of key_notifyItemChanged receive the bean together with this manager's sport
    // type and the isUnstart flag.
    NotifyItemChangedEvent event = new NotifyItemChangedEvent(bean, getSportType());
    event.setStatus(isUnstart);
    LiveEventBus.get("key_notifyItemChanged").post(event);
  }

  public void loadUncomingAndFinished(final SportsDataRepository.ResultCallback<List<MultiItemEntity>> callback) {
    // Goes by position: the finished section becomes the asynchronous part with headers and
    // extensions, and the unknown section is appended without headers.
    MatchScheduleList.loadCombinedList(todayFinished, todayUnknown, callback);
  }

  public static void loadSchedule(MathScheduleTodayResponseItem todayUncomingResponse, final SportsDataRepository.ResultCallback<List<MultiItemEntity>> callback) {
    MatchScheduleList.buildScheduleList(todayUncomingResponse, true, callback);
  }

  public static List<MultiItemEntity> toUncomingList(MathScheduleTodayResponseItem todayUncomingResponse) {
    return MatchScheduleList.buildUncomingList(todayUncomingResponse, false);
  }

  public static List<MultiItemEntity> toFinishedList(MathScheduleTodayResponseItem todayFinishedResponse) {
    return MatchScheduleList.buildFinishedList(todayFinishedResponse, false);
  }


  /**
   * Static synchronized, so it locks the class rather than the instance that the instance-level
   * cache methods lock.
   */
  public synchronized static Map<Integer, SoftReference<MatchScheduleListItemBean>> getMainCache(int sportId) {
    return scheduleCacheMain.get(sportId);
  }

  public synchronized static Map<Integer, SoftReference<MatchScheduleListItemBean>> getExtraCache(int sportId) {
    return scheduleCacheExtra.get(sportId);
  }
}
