/*
 * Applies four kinds of partial match-list responses (extends, odds, period and stats, static
 * info) to the rows a score-list fragment already shows. Each method wraps the response in a
 * BackgroundTask handed to RxJavaUtils.subscribe. Its doInBackground takes the adapter's current
 * data, lets MatchBeanMerger write the response into it and returns that list. Its onPostExecute
 * then triggers a full adapter refresh through the fragment.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListStaticInfoResponse;
import com.talvitia.sports.gsb.ui.match.vm.MatchBeanMerger;

import app.rxjava.RxJavaUtils;

import task.BackgroundTask;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ScoreListUpdater {
    public static void updateExtends(BaseScoreListFragment fragment, MatchListExtendsResponse obj) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchListExtendsResponse, List<MultiItemEntity>>(obj) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchListExtendsResponse obj) {
                // fragment.getAdapter() is used here without a null check, so an adapter must
                // exist when the task runs; the merger works on the list getData returns, and that
                // same reference is passed on to onPostExecute.
                List<MultiItemEntity> scores = fragment.getAdapter().getData();
                MatchBeanMerger.applyExtendsToScores(scores, obj);
                return scores;
            }

            @Override
            public void onPostExecute(List<MultiItemEntity> scores) {
                // The refresh is skipped when the adapter has gone or the list is empty, since
                // there are then no rows to redraw.
                if (fragment.getAdapter() != null && scores.size() > 0) {
                    fragment.adapterNotifyDataSetChanged();
                }
            }

        });

    }

    public static void updateOds(BaseScoreListFragment fragment, MatchListOdsResponse obj) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchListOdsResponse, List<MultiItemEntity>>(obj) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchListOdsResponse obj) {
                // Same flow as updateExtends, with the odds merged by applyOdsToScores.
                List<MultiItemEntity> scores = fragment.getAdapter().getData();
                MatchBeanMerger.applyOdsToScores(scores, obj);
                return scores;
            }

            @Override
            public void onPostExecute(List<MultiItemEntity> scores) {
                if (fragment.getAdapter() != null && scores.size() > 0) {
                    fragment.adapterNotifyDataSetChanged();
                }
            }

        });
    }

    public static void updatePeriodAndStats(BaseScoreListFragment fragment, MatchListPeriodAndStatsResponse obj) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchListPeriodAndStatsResponse, List<MultiItemEntity>>(obj) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchListPeriodAndStatsResponse obj) {
                // Same flow again, with period and stats data merged by
                // applyPeriodAndStatsToScores.
                List<MultiItemEntity> scores = fragment.getAdapter().getData();
                MatchBeanMerger.applyPeriodAndStatsToScores(scores, obj);
                return scores;
            }

            @Override
            public void onPostExecute(List<MultiItemEntity> scores) {
                if (fragment.getAdapter() != null && scores.size() > 0) {
                    fragment.adapterNotifyDataSetChanged();
                }
            }

        });
    }

    public static void updateStaticInfo(BaseScoreListFragment fragment, MatchListStaticInfoResponse obj) {
        RxJavaUtils.subscribe(new BackgroundTask<MatchListStaticInfoResponse, List<MultiItemEntity>>(obj) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchListStaticInfoResponse obj) {
                // Same flow, with static match info merged by applyStaticInfoToScores.
                List<MultiItemEntity> scores = fragment.getAdapter().getData();
                MatchBeanMerger.applyStaticInfoToScores(scores, obj);
                return scores;
            }

            @Override
            public void onPostExecute(List<MultiItemEntity> scores) {
                if (fragment.getAdapter() != null && scores.size() > 0) {
                    fragment.adapterNotifyDataSetChanged();
                }
            }

        });
    }
}
