/*
 * Shows one match type's matches as a list grouped by date under sticky date headers, with
 * pull-to-refresh reaching back one day at a time and a floating button that jumps back to today.
 * Every load goes through MatchInfoVM, and results come back on its matchData LiveData. The
 * observer then prepends rows, swaps the rows for yesterday, today and tomorrow, or resets the
 * list, and afterwards recomputes hasToday. The scroll listener uses hasToday and the dates of the
 * visible rows to show or hide sh_back_today, and scrollTOToday hides it after jumping. matchType
 * is set in initVM and read when initView builds the adapter, so initVM must run first.
 */
package com.talvitia.sports.main.anchor.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.widget.ConfirmDialog;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.smartrefresh.CustomLoadMoreHeader;
import com.talvitia.sports.common.utils.RelativeDateFormat;
import com.talvitia.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.talvitia.sports.gsb1.data.LiveVideoParams;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.AnchorMatchInfoAdapter;
import com.talvitia.sports.main.anchor.vm.MatchInfoVM;
import com.talvitia.sports.main.ui.activity.LiveControlActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.talvitia.sports.baselib.utils.DensityUtils;

import event.RefreshRateEvent;

import http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.route.MatchRouter;

import pl.droidsonroids.gif.GifImageView;

import resource.Resource;

import sticky.StickyHeaderCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import navigation.LiveNavigator;

import y9.AnchorListDialog;

/**
 * Hands its refresh layout, refresh header and placeholder view to BaseRefreshFragment through the
 * overridden getters near the end of the class.
 */
public class AnchorMatchInfoFragment extends BaseRefreshFragment
{

    private RecyclerView recyclerView;
    private HomePlaceholderView placeholderView;
    private AnchorMatchInfoAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Shared by every load call and by the matchData observer, so set it in initVM before initData
     * or bindEvent use it.
     */
    private MatchInfoVM mPresenter;
    /**
     * Comes from the "matchType" argument and is passed to the adapter, the view model and
     * MatchRouter; it stays 0 when no arguments were set.
     */
    private int matchType;
    /**
     * hasTodayData recomputes this after every non-null load result; while it is false, the scroll
     * listener only records positions and never toggles the back-to-today button.
     */
    private boolean hasToday;
    private GifImageView sh_back_today;
    /**
     * Created on the first startAnimator call and reused afterwards, with only its target swapped.
     */
    private ObjectAnimator objectAnimator;
    private AnchorListDialog dialog;
    /**
     * Its cache is cleared on each successful load so headers are redrawn from the new dates
     * instead of reused.
     */
    private PowerfulStickyDecoration decoration;
    /**
     * Holds the index of the last tapped row, written by the item click listener.
     */
    private int tempPositon;

    @Override
    protected int getLayoutId()
    {
        return R.layout.ml;
    }

    /**
     * A logged-out user gets a confirm dialog whose confirm button opens the login screen; the
     * reservation itself is not sent in that case, so the user has to tap again after logging in.
     */
    private void appointmentAction(View view, final MatchInfo matchInfo)
    {
        if (!isLogin())
        {
            final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setListener(new ConfirmDialog.ConfirmListener()
            {
                @Override
                public void onConfirm()
                {
                    confirmDialog.dismiss();
                    toLogin();
                }

                @Override
                public void cancel()
                {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
            return;
        }
        postAppointment(view, matchInfo);
    }

    /**
     * One day ahead of now: 24 * 3600 * 1000 = 86,400,000 ms, which still fits in an int. This is
     * the starting date for every fresh load.
     */
    private long getDefaultDate()
    {
        return System.currentTimeMillis() + (24 * 3600 * 1000);
    }

    /**
     * The view model parses the date string, and one day is subtracted; e.g. if the earliest row's
     * date parses to D ms, the next pull-to-refresh asks for D - 86,400,000.
     */
    private long getPreviewDate(String str)
    {
        long millis = mPresenter.dateToMillis(str);
        return millis - (24 * 3600 * 1000);
    }

    /**
     * A null list and an empty list both count as no data, which sends pull-to-refresh back to the
     * default date.
     */
    private boolean hasData()
    {
        if (adapter.getData() == null)
        {
            return false;
        }

        if (adapter.getData().isEmpty())
        {
            return false;
        }

        return true;
    }

    /**
     * A user counts as logged in whenever UserSession holds a non-null user info.
     */
    private boolean isLogin()
    {
        return UserSession.getUserInfo() != null;
    }

    /**
     * The type is stored under the key "matchType", which initVM reads back.
     */
    public static AnchorMatchInfoFragment newInstance(int i)
    {
        AnchorMatchInfoFragment matchInfoFragment = new AnchorMatchInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("matchType", i);
        matchInfoFragment.setArguments(bundle);
        return matchInfoFragment;
    }

    /**
     * Only becoming visible (from onResume) does anything, and it re-centres the list on today;
     * pausing is a no-op.
     */
    private void onVisibility(boolean z)
    {
        if (z)
        {
            scrollTOToday();
        }
    }

    /**
     * The current reservation state is read once before the request so both callbacks toast and
     * flip using the same value. On success the row is flipped, its button is redrawn, and an
     * Intent with match id, new state and sport type is posted so every list showing this match
     * can sync.
     */
    private void postAppointment(final View view, final MatchInfo matchInfo)
    {
        // Disabling the button stops repeat submits while the request is in flight; both callbacks
        // enable it again.
        view.setEnabled(false);
        final boolean userIsAppointment = matchInfo.isUserIsAppointment();
        mPresenter.postAppointment(userIsAppointment, matchInfo.getMatchId(), new HttpCallback<String>(this)
        {
            @Override
            public void onSuccess(String str)
            {
                view.setEnabled(true);
                AnchorMatchInfoFragment.this.showToastMsgShort(userIsAppointment ? "取消成功" : "预约成功");
                matchInfo.setUserIsAppointment(!userIsAppointment);
                // The clicked view must be a TextView; the child click handler already reads its
                // text, so only the appointment button reaches here.
                AnchorMatchInfoFragment.this.adapter.setAppointmentView((TextView) view, matchInfo);
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", matchInfo.getMatchId());
                intent.putExtra("key_appointment_match_state", matchInfo.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", matchInfo.getSportType());
                // This fragment also listens on this key in bindEvent, but this row has already
                // been flipped, so its own listener finds no mismatch and redraws nothing.
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int i, String str)
            {
                view.setEnabled(true);
                BaseFragment baseFragment = AnchorMatchInfoFragment.this;
                // A non-empty server message is shown as it is; otherwise a fixed failure text for
                // cancel or reserve is used.
                if (TextUtils.isEmpty(str))
                {
                    str = userIsAppointment ? "取消失败" : "预约失败";
                }
                baseFragment.showToastMsgShort(str);
            }
        });
    }

    /**
     * Used after rows are prepended, so the row that was first before the refresh stays in view,
     * 80dp below the top. For example, if 4 rows were inserted, index 4 is the old first row.
     * Index 0 and any index outside the list are ignored.
     */
    private void scrollTOPostion(final int i)
    {
        if (recyclerView == null)
        {
            return;
        }
        // Waiting 500 ms lets the RecyclerView lay out the changed data before the scroll is
        // applied.
        recyclerView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    List data = adapter.getData();
                    if (i > 0 && i < data.size())
                    {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).
                            scrollToPositionWithOffset(i, (int) AnchorMatchInfoFragment.this.getResources().
                            getDimension(R.dimen.dp_80));
                    }
                } catch (Exception e)
                {
                    // Errors such as a layout manager that is not linear are printed and dropped,
                    // and no scroll happens.
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * After the same 500 ms delay, getPositon picks the target. If it is the first row for today,
     * a 5dp offset is used; otherwise 30dp. An index of -1 (empty list) skips everything,
     * including hiding the button.
     */
    private void scrollTOToday()
    {
        if (recyclerView == null)
        {
            return;
        }
        recyclerView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    List data = adapter.getData();
                    ScrollPosition positon = getPositon(data);
                    if (positon.index != -1)
                    {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (positon.atTop)
                        {
                            linearLayoutManager.scrollToPositionWithOffset(positon.index,
                                    (int) AnchorMatchInfoFragment.this.getResources().getDimension(R.dimen.dp_5));
                        } else
                        {
                            linearLayoutManager.scrollToPositionWithOffset(positon.index,
                                    (int) AnchorMatchInfoFragment.this.getResources().getDimension(R.dimen.dp_30));
                        }
                        // The hide runs 300 ms after the jump, so it comes after the onScrolled
                        // callbacks the jump triggers, which may have made the button visible
                        // again.
                        sh_back_today.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                sh_back_today.setVisibility(View.GONE);
                            }
                        }, 300);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    private void settingSkin()
    {
        sh_back_today.setImageResource(R.drawable.zmk);
    }

    /**
     * Turns the view one full rotation in 500 ms at a steady speed. With a repeat count of 1 it
     * plays twice, 1 s in total. Resetting the target each call lets the one animator spin
     * whichever view is passed in.
     */
    private void startAnimator(View view)
    {
        if (objectAnimator == null)
        {
            objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
            objectAnimator.setDuration(500);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(1);
        }
        objectAnimator.setTarget(view);
        objectAnimator.start();
    }

    /**
     * Does nothing until startAnimator has created the animator.
     */
    private void stopAnimator()
    {
        ObjectAnimator objectAnimator = this.objectAnimator;
        if (objectAnimator != null)
        {
            objectAnimator.cancel();
        }
    }

    private void toLogin()
    {
        // Opens login with request code 3000. onActivityResult only delegates to super, so the
        // reload after login comes from the KEY_UserLoginSuccess bus event.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    @Override
    protected void processClick(View view)
    {

    }

    /**
     * matchType must already be set here, because the adapter takes it at construction.
     */
    @Override
    protected void initView()
    {
        refreshLayout = findView(R.id.lz);
        recyclerView = findView(R.id.p5);
        sh_back_today = findView(R.id.zbp);
        placeholderView = findView(R.id.l9);
        // The adapter starts with an empty, mutable list, so the load observer can insert into it
        // and remove from it in place.
        adapter = new AnchorMatchInfoAdapter(new ArrayList(), matchType);
        recyclerView.setAdapter(adapter);
        initRefreshView();
        // Load-more is switched off; older days only arrive through pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        // Each row's group name is its matchDate, so neighbouring rows with the same date share
        // one sticky header. A row that cannot be read falls into the "" group.
        decoration = PowerfulStickyDecoration.Builder.init(new StickyHeaderCallback()
        {
            @Override
            public String getGroupName(int i)
            {
                String str;
                try
                {
                    str = adapter.getData().get(i).getMatchDate();
                } catch (Exception e)
                {
                    e.printStackTrace();
                    str = "";
                }
                return str;
            }

            @Override
            public View getGroupView(int i)
            {
                // A fresh header view is inflated for every call, since caching is turned off
                // below. Its root view is assumed to be a TextView that shows the date.
                View inflate = getLayoutInflater().inflate(R.layout.du, null, false);
                try
                {
                    String matchDate = adapter.getData().get(i).getMatchDate();
                    ((TextView) inflate).setText(matchDate);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                return inflate;
            }
        }).setGroupHeight(DensityUtils.dp2px(getContext(), 30.0f)).setCacheEnable(false).build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(decoration);
        // Picking an anchor in the dialog first closes the dialog. If the dialog's match has
        // status "3", that anchor's recording plays in LiveControlActivity; any other status opens
        // the anchor's live room.
        dialog = new AnchorListDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
            {
                try
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                    AnchorInfo2 anchorInfo = (AnchorInfo2) baseQuickAdapter.getData().get(i);
                    // A missing anchor or a blank anchor id ends with a generic network-error
                    // toast and no navigation.
                    if (anchorInfo == null || TextUtils.isEmpty(anchorInfo.getAnchorId()))
                    {
                        AnchorMatchInfoFragment.this.showToastMsgShort("网络异常，请稍后再试");
                        return;
                    }
                    if ("3".equals(dialog.getMatchInfo().getStatus()))
                    {
                        // Despite its name, this variable holds the recording's play URL. Any
                        // exception while reading it leaves "", so the player still opens, with an
                        // empty URL.
                        String userId = "";
                        try
                        {
                            userId = anchorInfo.getRecordAddr().getCanPlayUrl();
                        } catch (Exception e)
                        {
                        }
                        LiveVideoParams liveVideoParams = new LiveVideoParams();
                        liveVideoParams.setAnchorId(anchorInfo.getAnchorId());
                        liveVideoParams.setUserId(anchorInfo.getUserId());
                        liveVideoParams.setPlayUrl(userId);
                        liveVideoParams.setTitle(anchorInfo.getTitle());
                        liveVideoParams.setThumbUrl(anchorInfo.getRecordImg());
                        liveVideoParams.setRecordId(anchorInfo.getRoomRecordId());
                        liveVideoParams.setLeagueId(anchorInfo.getLeagueId());
                        LiveControlActivity.startActivity(AnchorMatchInfoFragment.this.
                                getActivity(), liveVideoParams);
                    } else
                    {
                        LiveNavigator.openLiveRoom(AnchorMatchInfoFragment.this.getActivity(), new LiveParams(anchorInfo.getAnchorId()));
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        settingSkin();
    }

    /**
     * Without arguments matchType keeps its default of 0. The view model gets the same type so its
     * loads match this page.
     */
    @Override
    public void initVM()
    {
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            matchType = arguments.getInt("matchType");
        }
        mPresenter = getViewModel(MatchInfoVM.class);
        mPresenter.setMatchType(matchType);
    }

    /**
     * The first load shows the page-level loading view; the observer hides it when any result
     * arrives.
     */
    @Override
    protected void initData()
    {
        showPageLoading();
        mPresenter.load(getDefaultDate(), false, false);
    }

    @Override
    protected void bindEvent()
    {
        // Watches changes of the first visible row and decides whether the back-to-today button
        // should show. Nothing happens until hasToday is true and the first position has really
        // changed from a recorded one.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            // Starts at -1, so the first callback only records the position and compares nothing.
            private int lastFirstPosition = -1;
            // Survives across callbacks. It is set when the first visible row is before today, and
            // it keeps the last-visible check below running until a date change clears it.
            private boolean pinnedDay;

            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1)
            {
                super.onScrolled(recyclerView, i, i1);
                try
                {
                    int findFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (!(lastFirstPosition == -1 || findFirstVisibleItemPosition == lastFirstPosition ||
                            !hasToday))
                    {
                        MatchInfo anchorMatchDto = adapter.getData().get(findFirstVisibleItemPosition);
                        String firstDate = anchorMatchDto.getMatchDate();
                        String secondDate = adapter.getData().get(lastFirstPosition).getMatchDate();
                        long firstMillis = DateUtils.parseDateMillis(firstDate, "yyyy-MM-dd");
                        long secondMillis = DateUtils.parseDateMillis(secondDate, "yyyy-MM-dd");
                        // A parse result of 0 is treated as unreadable, and an unchanged date
                        // means the same group is still on top; in both cases the visibility
                        // decided earlier is kept.
                        if (!(firstMillis == 0 || firstMillis == secondMillis))
                        {
                            pinnedDay = false;
                            // A future day on top shows the button, a past day shows it and sets
                            // pinnedDay, and today on top hides it.
                            if (DateUtils.isAfterToday(firstMillis))
                            {
                                sh_back_today.setVisibility(View.VISIBLE);
                            } else if (DateUtils.isBeforeToday(firstMillis))
                            {
                                pinnedDay = true;
                                sh_back_today.setVisibility(View.VISIBLE);
                            } else
                            {
                                sh_back_today.setVisibility(View.GONE);
                            }
                        }
                        // When the first row is in the past, the last visible row decides. For
                        // example, with yesterday at the top and today's rows at the bottom of the
                        // screen, the last row is today, so the button hides; when all visible
                        // rows are past days, it shows.
                        if (pinnedDay)
                        {
                            int findLastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            String matchDate = adapter.getData().get(findLastVisibleItemPosition).
                                    getMatchDate();
                            long parseDateMillis = DateUtils.parseDateMillis(matchDate, "yyyy-MM-dd");
                            if (DateUtils.isBeforeToday(parseDateMillis))
                            {
                                sh_back_today.setVisibility(View.VISIBLE);
                            } else
                            {
                                sh_back_today.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The position is recorded even while hasToday is false, so the next
                    // comparison starts from the real current row.
                    lastFirstPosition = findFirstVisibleItemPosition;
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        sh_back_today.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                scrollTOToday();
            }
        });
        // With rows loaded, refresh asks for the day before the first row (the earliest) with the
        // first flag true; with no rows, it does a fresh default load.
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshEvent)
            {
                try
                {
                    if (hasData())
                    {
                        MatchInfo anchorMatchDto = adapter.getData().get(0);
                        mPresenter.load(getPreviewDate(anchorMatchDto.getMatchDate()), true, false);
                        return;
                    }
                    mPresenter.load(getDefaultDate(), false, false);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The retry button on the error page restarts from the default date, like the
                // first load.
                mPresenter.load(getDefaultDate(), false, false);
            }
        });
        // Loading is hidden and refresh is finished before any check, so neither stays on screen
        // even for a null resource. The branches below then pick, by result code, how the list is
        // changed.
        mPresenter.matchData.observe(this, new Observer<Resource<List<MatchInfo>>>()
        {
            public void onChanged(Resource<List<MatchInfo>> resource)
            {
                try
                {
                    hidePageLoading();
                    AnchorMatchInfoFragment.this.refreshLayout.finishRefresh();
                    if (resource == null)
                    {
                        return;
                    }
                    if (resource.isSuccess())
                    {
                        if (AnchorMatchInfoFragment.this.decoration != null)
                        {
                            decoration.clearCache();
                        }
                        // For code Integer.MAX_VALUE, the new rows go in front of the existing
                        // ones and the list scrolls to the row that was first before.
                        if (resource.getCode() == 2147483647)
                        {
                            if (adapter.getData() == null)
                            {
                                AnchorMatchInfoFragment.this.adapter.setNewData(resource.getData());
                            } else
                            {
                                List data = AnchorMatchInfoFragment.this.adapter.getData();
                                List<MatchInfo> resData = resource.getData();
                                try
                                {
                                    // Inserting from the back at index 0 keeps the order: for [a,
                                    // b, c], c goes in first, then b, then a, giving [a, b, c, old
                                    // rows…]; then the list scrolls to index 3.
                                    for (int size = resData.size() - 1; size >= 0; size--)
                                    {
                                        MatchInfo anchorMatchDto = resData.get(size);
                                        data.add(0, anchorMatchDto);
                                    }
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                adapter.notifyDataSetChanged();
                                AnchorMatchInfoFragment.this.scrollTOPostion(resData.size());
                            }
                        } else if (resource.getCode() == 2147483645)
                        {
                            List data = AnchorMatchInfoFragment.this.adapter.getData();
                            if (data == null && data.isEmpty())
                            {
                                AnchorMatchInfoFragment.this.adapter.setNewData(resource.getData());
                            } else
                            {
                                // The three strings are today, tomorrow and yesterday in
                                // yyyy-MM-dd, each one day (86,400,000 ms) apart.
                                String formatTimestamp =
                                        DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
                                String formatTimestamp2 =
                                        DateUtils.formatTimestamp(System.currentTimeMillis() + 86400000, "yyyy-MM-dd");
                                String formatTimestamp3 =
                                        DateUtils.formatTimestamp(System.currentTimeMillis() - 86400000, "yyyy-MM-dd");
                                // Existing rows dated yesterday, today or tomorrow are removed
                                // with the iterator, then the new rows are appended at the end of
                                // the list.
                                Iterator it = data.iterator();
                                while (it.hasNext())
                                {
                                    MatchInfo anchorMatchDto = (MatchInfo) it.next();
                                    if (anchorMatchDto != null)
                                    {
                                        String matchDate = anchorMatchDto.getMatchDate();
                                        if (formatTimestamp.equals(matchDate) ||
                                                formatTimestamp2.equals(matchDate) ||
                                                formatTimestamp3.equals(matchDate))
                                        {
                                            it.remove();
                                        }
                                    }
                                }
                                data.addAll(resource.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else
                        {
                            // Any other success code replaces the whole list and centres it on
                            // today.
                            if (adapter.getData() != null)
                            {
                                adapter.getData().clear();
                            }
                            adapter.setNewData(resource.getData());
                            AnchorMatchInfoFragment.this.scrollTOToday();
                        }
                    } else if (resource.getCode() == -2147483648)
                    {
                        AnchorMatchInfoFragment.this.showPageEmpty(resource.getMessage());
                    } else if (resource.getCode() == 2147483646)
                    {
                        AnchorMatchInfoFragment.this.showToastMsgShort("已加载全部");
                    } else if (resource.getCode() != 2147483644)
                    {
                        AnchorMatchInfoFragment.this.showPageError(resource.getMessage());
                    }
                    // Runs after every non-null result, success or failure, so hasToday and the
                    // button always match the current rows.
                    AnchorMatchInfoFragment.this.hasTodayData();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // A live row (status "2") that has anchors opens the room of the anchor chosen by
        // getHotAnchorId. Any other row opens its match page with the parsed match id, this page's
        // match type and the "直播" tab name.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
            {
                try
                {
                    tempPositon = i;
                    MatchInfo anchorMatchDto = (MatchInfo) baseQuickAdapter.getData().get(i);
                    if ("2".equals(anchorMatchDto.getStatus()) && anchorMatchDto.getAnchors() != null &&
                            !anchorMatchDto.getAnchors().isEmpty())
                    {
                        String hotAnchorId = mPresenter.getHotAnchorId(anchorMatchDto.getAnchors());
                        LiveNavigator.openLiveRoom(AnchorMatchInfoFragment.this.getActivity(), new LiveParams(hotAnchorId));
                        return;
                    }
                    MatchRouter.openMatchTab(AnchorMatchInfoFragment.this.getActivity(),
                            ParseUtils.parseInt(anchorMatchDto.getMatchId()), matchType, "直播");
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Child clicks are split by view id: zmm is the appointment button and ra is the
        // anchor-list button.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) ->
        {
            if (view.getId() == R.id.zmm)
            {
                try
                {
                    MatchInfo anchorMatchDto = (MatchInfo) baseQuickAdapter.getData().get(i);
                    // For a not-started row (status "1"), the button only reserves when the user
                    // has not reserved yet and its label still reads "预约"; every other label or
                    // state behaves like tapping the row.
                    if ("1".equals(anchorMatchDto.getStatus()))
                    {
                        if (!anchorMatchDto.isUserIsAppointment() &&
                                "预约".equals(((TextView) view).getText().toString()))
                        {
                            appointmentAction(view, anchorMatchDto);
                            return;
                        } else if (baseQuickAdapter.getOnItemClickListener() != null)
                        {
                            baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, i);
                            return;
                        } else
                        {
                            return;
                        }
                    }
                    if (baseQuickAdapter.getOnItemClickListener() != null)
                    {
                        baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, i);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.ra)
            {
                try
                {
                    MatchInfo anchorMatchDto = (MatchInfo) baseQuickAdapter.getData().get(i);
                    // With a dialog and at least one anchor, the dialog lists that match's
                    // anchors. Otherwise a toast says the match has ended (status "3") or that no
                    // anchor is live.
                    if (dialog == null || anchorMatchDto == null || anchorMatchDto.getAnchors() == null ||
                            anchorMatchDto.getAnchors().size() <= 0)
                    {
                        if ("3".equals(anchorMatchDto.getStatus()))
                        {
                            showToastMsgShort("该比赛已结束");
                        } else
                        {
                            showToastMsgShort("暂无主播开播");
                        }
                    } else
                    {
                        dialog.showAnchors(anchorMatchDto);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Syncs reservation state posted from any screen: each row whose match id matches and
        // whose state differs is updated and redrawn alone. A blank id is ignored.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, new Observer<Intent>()
        {
            public void onChanged(Intent intent)
            {
                try
                {
                    boolean booleanExtra = intent.getBooleanExtra("key_appointment_match_state", false);
                    String stringExtra = intent.getStringExtra("key_appointment_match_id");
                    if (!TextUtils.isEmpty(stringExtra))
                    {
                        List data = adapter.getData();
                        for (int i = 0; i < data.size(); i++)
                        {
                            MatchInfo anchorMatchDto = (MatchInfo) data.get(i);
                            if (anchorMatchDto.getMatchId().equals(stringExtra) &&
                                    anchorMatchDto.isUserIsAppointment() != booleanExtra)
                            {
                                anchorMatchDto.setUserIsAppointment(booleanExtra);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // A refresh-rate tick rebinds every visible row so they show the current values; an empty
        // list is skipped.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).
            observe(this, new Observer<RefreshRateEvent>()
        {
            public void onChanged(RefreshRateEvent refreshRateEvent)
            {
                if (adapter != null && !adapter.getData().isEmpty())
                {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Logging in, logging out and a change of anchor reservation each reload from the default
        // date, so reservation flags follow the current user.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>()
        {
            public void onChanged(UserInfo userInfo)
            {
                mPresenter.load(getDefaultDate(), false, false);
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>()
        {
            public void onChanged(LogoutEvent logoutEvent)
            {
                mPresenter.load(getDefaultDate(), false, false);
            }
        });
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, new Observer<Integer>()
        {

            public void onChanged(Integer integer)
            {
                mPresenter.load(getDefaultDate(), false, false);
            }
        });
    }

    /**
     * The pull-down header shows a relative update time through the "更新于 %s" format; its own
     * last-time display is turned off.
     */
    @Override
    protected RefreshHeader getRefreshHeader()
    {
        return new CustomLoadMoreHeader(getContext()).setEnableLastTime(false).
            setTimeFormat(new RelativeDateFormat("更新于 %s"));
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout()
    {
        return refreshLayout;
    }

    @Override
    public HomePlaceholderView getPlaceholderView()
    {
        return placeholderView;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent)
    {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Dismissing the dialog here keeps it from outliving the fragment.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        onVisibility(false);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        onVisibility(true);
    }

    /**
     * Returning true lets BaseRefreshFragment treat this page's data as lazily loaded.
     */
    @Override
    public boolean enableLazyData()
    {
        return true;
    }

    /**
     * Scans every row for one dated today in yyyy-MM-dd. When none is found, the button is hidden
     * right away. An exception leaves hasToday false, which also hides it.
     */
    private void hasTodayData()
    {
        hasToday = false;
        try
        {
            List data = adapter.getData();
            if (data != null && data.size() > 0)
            {
                String formatTimestamp =
                        DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
                for (int size = data.size() - 1; size > -1; size--)
                {
                    MatchInfo anchorMatchDto = (MatchInfo) data.get(size);
                    if (anchorMatchDto != null)
                    {
                        if (!TextUtils.isEmpty(formatTimestamp) && formatTimestamp.equals(anchorMatchDto.getMatchDate()))
                        {
                            hasToday = true;
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        if (!hasToday)
        {
            sh_back_today.setVisibility(View.GONE);
        }
    }

    /**
     * Parses str as epoch milliseconds and formats it with the given pattern; any parse or format
     * error returns "".
     */
    private String millisToDate(String str, String str2)
    {
        try
        {
            return new SimpleDateFormat(str2).format(new Date(Long.valueOf(str).longValue()));
        } catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Among today's rows, scanned from the top, it picks the first live row ("2"); otherwise the
     * first not-started row ("1") that the user has not reserved and that allows reservation;
     * otherwise, on reaching a row marked last, the first row for today. For example, with today's
     * rows at 5, 6, 7 and statuses "3", reservable "1", "2", it returns index 6 with atTop false.
     */
    private ScrollPosition getPositon(List<MatchInfo> list)
    {
        ScrollPosition scrollPosition = new ScrollPosition();
        // An empty or null list gives -1, which makes scrollTOToday do nothing.
        if (list == null || list.isEmpty())
        {
            scrollPosition.index = -1;
            return scrollPosition;
        }
        // If formatting fails, the date is "", and the emptiness check below skips every row.
        String millisToDate = millisToDate("" + System.currentTimeMillis(), "yyyy-MM-dd");
        int firstTodayIndex = -1; // 找到第一个“今日”的位置索引
        for (int i = 0; i < list.size(); i++)
        {
            MatchInfo matchInfo = list.get(i);
            if (matchInfo == null || TextUtils.isEmpty(millisToDate) ||
                    !millisToDate.equals(matchInfo.getMatchDate()))
            {
                // Rows for other days are skipped, even ones marked last.
                continue;
            }

            if (firstTodayIndex == -1)
            {
                firstTodayIndex = i; // 第一个“今日”条目
            }

            if ("2".equals(matchInfo.getStatus()))
            {
                // 优先直播中
                scrollPosition.index = i;
                scrollPosition.atTop = (firstTodayIndex == i);
                break;
            }

            if ("1".equals(matchInfo.getStatus()) && !matchInfo.isUserIsAppointment() && matchInfo.enableAppointment())
            {
                // 然后可预约
                scrollPosition.index = i;
                scrollPosition.atTop = (firstTodayIndex == i);
                break;
            }

            if (matchInfo.isLast())
            {
                // 最后某个比赛定位到“今日”的头条，用于兜底
                scrollPosition.index = firstTodayIndex;
                scrollPosition.atTop = true;
                break;
            }
        }

        // When the loop finds no row to return, index keeps the int default 0 and atTop stays
        // false.
        return scrollPosition;
    }

    /**
     * Carries the chosen row and whether it is the first row for today; scrollTOToday uses that
     * flag to choose the 5dp or 30dp offset.
     */
    public class ScrollPosition
    {
        int index;
        boolean atTop;
    }
}
