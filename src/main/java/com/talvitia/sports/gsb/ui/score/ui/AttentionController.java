/*
 * Keeps a score list fragment's followed-matches rows in step with follow and unfollow events and
 * with freshly loaded followed lists. getObserver builds one cached LiveData observer. For each
 * event of the fragment's sport it may edit the adapter in place, then records the new focus in
 * the per-sport schedule list. It then scans a copy of the data list on the io scheduler and hands
 * every emitted position to handleChange on the main thread. loadAttentionList sorts a full list
 * in a background task, replaces the adapter data and posts the match ids and count on the event
 * bus.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import androidx.lifecycle.Observer;

import app.rxjava.RxJavaUtils;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.data.MatchScoreRootBean;
import com.talvitia.sports.gsb.data.MatchTimeBean;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.gsb.ui.score.vm.MatchSortResult;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.IdGroup;
import match.data.MatchCollectEvent;
import match.data.Point3;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import app.schedule.MatchScheduleList;
import app.schedule.ScheduleFilterState;
import task.BackgroundTask;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttentionController {
    /**
     * Every position stream subscribed in onChanged is added here; getDisposables hands the same
     * instance out.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private BaseScoreListFragment fragment;
    /**
     * Built lazily by getObserver and kept, so every later call returns this same observer.
     */
    private Observer<MatchCollectEvent> observer = null;

    public AttentionController(BaseScoreListFragment fragment) {
        this.fragment = fragment;
    }

    // Emits the position of every item for the match, then always -1.
    private static void findMatchPosition(List list, long matchId, ObservableEmitter emitter) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            MultiItemEntity bean = (MultiItemEntity) list.get(i);
            if (bean instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) bean).getMatch().matchId == matchId) {
                emitter.onNext(i);
            }
        }

        // The trailing value means subscribers get at least one emission per event; with rows for
        // the match at 3 and 7, they receive 3, 7, -1.
        emitter.onNext(-1);
    }

    // Position of the first row for the match in the adapter's current data, or -1.
    private int currentMatchPosition(long matchId) {
        // Uses the adapter's live data rather than the snapshot scanned in observeMatchPosition,
        // since rows may have moved or been removed between the scan and this call.
        List data = fragment.getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).getMatch().matchId == matchId) {
                return i;
            }
        }
        return -1;
    }

    private Observable<Integer> observeMatchPosition(long matchId) {
        // A copy of the list is taken when the stream is built, and is only scanned once it is
        // subscribed.
        List list = new ArrayList<>(fragment.getDataList());
        // The emitter is fed synchronously on whatever thread subscribes, which is the io
        // scheduler when called from onChanged.
        return Observable.create(emitter -> {
            findMatchPosition(list, matchId, emitter);
        });
    }

    private void updateRootTitles() {
        // The counts are indexed by data type; root type 1 shows counts[2], type 3 shows counts[3]
        // and type 4 shows counts[4].
        int[] counts = app.schedule2.MatchScheduleUtils.countByDataType(fragment.getDataList());

        for (int i = 0; i < fragment.getAdapter().getData().size(); i++) {
            MultiItemEntity item = fragment.getAdapter().getData().get(i);
            if (item instanceof MatchScoreRootBean) {
                MatchScoreRootBean rootBean = (MatchScoreRootBean) item;
                switch (rootBean.type) {
                    case 1:
                        rootBean.setValue(String.format(AppUtils.getString2(R.string.fz), counts[2]));
                        break;
                    case 3:
                        rootBean.setValue(String.format(AppUtils.getString2(R.string.fw), String.valueOf(counts[3])));
                        break;
                    case 4:
                        rootBean.setValue(String.format(AppUtils.getString2(R.string.f9), String.valueOf(counts[4])));
                        break;
                }
                // Every root header is refreshed, including those whose type matches no case and
                // whose value was left as it was.
                fragment.getAdapter().notifyItemChanged(i);
            }
        }
    }

    public Observer<MatchCollectEvent> getObserver() {
        if (observer != null) {
            return observer;
        }

        observer = new Observer<MatchCollectEvent>() {

            // Runs once per position emitted for an event, so a -1 changes nothing except on the
            // attention page with focus 1, where pos is not checked and the network reload runs
            // for that value too.
            private void handleChange(MatchCollectEvent matchCollectEvent, Integer pos) throws Exception {
                if (fragment.isAttentionPage()) {
                    if (matchCollectEvent.getFocus() == 1 && fragment.isAttentionPage()) {
                        fragment.loadNetData();
                    } else if (pos >= 0) {
                        // The emitted pos came from a snapshot, so the row is looked up again in
                        // the live adapter before anything is removed.
                        int current = currentMatchPosition(matchCollectEvent.getMatchId());
                        if (current >= 0) {
                            fragment.getAdapter().remove(current);
                            removeEmptyHeaders();
                            fragment.showAttentionEmpty(fragment.getDataList().isEmpty());
                            // The Point3 carries the first count from countByDataType, the sport
                            // type and the league id.
                            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class).post(new Point3(app.schedule2.MatchScheduleUtils.countByDataType(fragment.getDataList())[0],fragment.getSportType(),fragment.getLeagueId()));
                        }
                    }
                } else if (pos >= 0) {
                    // Here pos is used directly against the adapter, so the match id is checked
                    // again before the focus is written and the row redrawn.
                    MultiItemEntity listItem = fragment.getAdapter().getItem(pos);
                    if (listItem != null && listItem instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean bean = (MatchScheduleScoreBean) listItem;
                        if (bean.getMatch().getMatchId() == matchCollectEvent.getMatchId()) {
                            bean.getMatch().focus = matchCollectEvent.getFocus();
                            try {
                                fragment.getAdapter().notifyItemChanged(pos);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                        }
                    }
                }

            }

            @Override
            public void onChanged(MatchCollectEvent matchCollectEvent) {
                // Events for another sport are dropped before anything else, including the
                // schedule list update below.
                if (matchCollectEvent.sportType != fragment.getSportType()) {
                    return;
                }

                // The adapter is edited in place here only when the global filter's settings type
                // equals this fragment's sport and this is the attention page.
                if (ScheduleFilterState.getInstance().getSettingsType() == fragment.getSportType() && fragment.isAttentionPage()) {
                    if (fragment.getAdapter().getData() != null) {
                        // On unfollow the loop keeps overwriting delete, so only the last row for
                        // the match is removed; with none found the data is left as it was.
                        if (matchCollectEvent.getFocus() == 0) {
                            MultiItemEntity delete = null;
                            for (MultiItemEntity item : fragment.getAdapter().getData()) {
                                if (item != null && item instanceof MatchScheduleScoreBean) {
                                    try {
                                        MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                                        if (bean.getMatch().getMatchId() == matchCollectEvent.getMatchId()) {
                                            delete = item;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                            if (delete != null) {
                                fragment.getAdapter().getData().remove(delete);
                                fragment.getAdapter().notifyDataSetChanged();
                            }
                        } else {
                            // Any other focus value looks the match up by the event's cacheKey in
                            // the per-sport main cache; a missing entry or a cleared soft
                            // reference adds no row. A found bean is appended and then the whole
                            // list is re-sorted by data type.
                            SoftReference<MatchScheduleListItemBean> cache = MatchScheduleList.getMainCache(fragment.getSportType()).get(matchCollectEvent.cacheKey);
                            if (cache != null) {
                                MatchScheduleListItemBean matchBean = cache.get();
                                if (matchBean != null) {
                                    fragment.getAdapter().getData().add(MatchScheduleList.toScoreBean(matchBean));
                                    app.schedule2.MatchScheduleUtils.sortByDataType(fragment.getAdapter().getData());
                                    fragment.getAdapter().notifyDataSetChanged();
                                }
                            }

                        }
                        // The count is posted even when no row was added or removed.
                        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class).post(new Point3(app.schedule2.MatchScheduleUtils.countByDataType(fragment.getDataList())[0],fragment.getSportType(),fragment.getLeagueId()));
                        if (fragment.getAdapter().getData().isEmpty()) {
                            fragment.showAttentionEmpty(true);
                        }

                    }
                }
                // Runs for every event of this sport, whichever page the fragment shows.
                MatchScheduleList.createForType(fragment.getSportType()).updateFocus(matchCollectEvent.getMatchId(), matchCollectEvent.getFocus());


                // The snapshot is taken at this point, after the in-place edits above, so
                // handleChange sees positions in the already edited list.
                disposables.add(observeMatchPosition(matchCollectEvent.getMatchId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pos -> {
                            handleChange(matchCollectEvent, pos);
                        }));
            }
        };

        return observer;
    }

    /**
     * The fragment parameter, not the field, is the one used throughout. The count is taken from
     * the unsorted input size.
     */
    public void loadAttentionList(BaseScoreListFragment fragment, List<MatchScheduleListItemBean> fullList) {
        int attentionCount = fullList.size();
        RxJavaUtils.subscribe(new BackgroundTask<List<MatchScheduleListItemBean>, MatchSortResult>(fullList) {
            @Override
            public MatchSortResult doInBackground(List<MatchScheduleListItemBean> input) {
                ArrayList<Integer> ids = new ArrayList<>();
                MatchSortResult sortResult = new MatchSortResult();
                sortResult.ids = ids;
                // sortMatchesByStatus fills ids as it goes and returns the items, which
                // sortByLeague then reorders.
                sortResult.items = MatchScheduleUtils.sortMatchesByStatus(input, ids);
                sortResult.items = fragment.sortByLeague(sortResult.items);
                return sortResult;
            }

            @Override
            public void onPostExecute(MatchSortResult result) {
                fragment.showAttentionEmpty(false);
                // The old rows are cleared even when the result has no items, which leaves the
                // list empty with no change notification.
                fragment.getAdapter().getData().clear();
                if (result.items != null) {
                    fragment.getAdapter().getData().addAll(result.items);
                    fragment.adapterNotifyDataSetChanged();
                }

                fragment.showDataEmpty();
                // The schedule list for this sport is flagged as having a pending update after
                // every load.
                MatchScheduleList.createForType(fragment.getSportType()).setHasPendingUpdate(true);
                LiveEventBus.get("KEY_MatchAttDatas", IdGroup.class).post(new IdGroup(fragment.getSportType(), result.ids));
                // The count posted is the size of the list passed in, not of the sorted result.
                LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class).post(new Point3(attentionCount,fragment.getSportType(),fragment.getLeagueId()));
            }
        });
    }

    // Drops date and section headers that no longer have any match below them.
    protected void removeEmptyHeaders() {
        // Indexes are gathered in ascending order first and removed in a second pass, so the scan
        // never sees a list that shrinks under it.
        ArrayList<Integer> indexesToRemove = new ArrayList<>();
        for (int i = 0; i < fragment.getAdapter().getData().size(); i++) {
            MultiItemEntity item = fragment.getAdapter().getData().get(i);
            if (item instanceof MatchTimeBean) {
                MatchTimeBean timeBean = (MatchTimeBean) item;
                // A date header stays only if some match row has the same formatted date and the
                // same status as the header.
                String key = DateUtils2.formatDate(timeBean.getMatchTime());
                boolean matchFound = false;
                for (MultiItemEntity subItem : fragment.getAdapter().getData()) {
                    if (subItem instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) subItem;
                        if (key.equals(DateUtils2.formatDate(scoreBean.getMatch().matchTime))) {
                            if (scoreBean.getMatch().status == timeBean.getStatus()) {
                                matchFound = true;
                                break;
                            }
                        }
                    }
                }
                if (!matchFound) {
                    indexesToRemove.add(i);
                }
            } else if (item instanceof MatchScoreRootBean) {
                // A section header stays only if some match row has a data type equal to the
                // header's type.
                MatchScoreRootBean rootBean = (MatchScoreRootBean) item;
                boolean typeFound = false;
                for (MultiItemEntity subItem : fragment.getAdapter().getData()) {
                    if (subItem instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) subItem;
                        if (rootBean.type == scoreBean.getDataType()) {
                            typeFound = true;
                            break;
                        }
                    }
                }
                if (!typeFound) {
                    indexesToRemove.add(i);
                }
            }
        }

        for (int j = 0; j < indexesToRemove.size(); j++) {
            Integer index = indexesToRemove.get(j);
            // Each earlier removal shifts later rows up by one, so with indexes 2 and 5 the calls
            // remove 2 and then 4.
            fragment.getAdapter().remove(index - j);
        }

        // Header titles are recounted only after the pruning, so they reflect the remaining rows.
        updateRootTitles();
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }
}
