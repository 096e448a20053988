/*
 * Shows the score panel for a live match in a right-side drawer that only a toggle button opens or
 * closes. The room parameters arrive as the "params" argument and are read in initVM, which has to
 * run before initView and initData because both use them. initData asks the view model for the
 * match's sport type. Its result, delivered through matchData, schedules a delayed task that
 * reveals the parent layout and routes to a football, basketball, baseball or tennis score
 * fragment, which is added to the drawer container. onDestroyView cancels that pending task.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.LiveMatchDetailVM;

import resource.Resource;
import util.BundleUtils;

public class LiveMatchDetailFragment extends BaseRefreshFragment {
    private DrawerLayout drawer;
    private ViewGroup layoutParent;
    private LiveMatchDetailVM mPresenter;
    private LiveRoomParams params;
    private LinearLayout layoutBt;
    private ImageView ivArrow;
    private TextView tvScore;
    private Runnable showScoreTask;

    /**
     * Replaces whatever child fragment holds the same tag. The old fragment is removed in its own
     * transaction, and then the new one is added to container id. Both commits allow state loss,
     * so they do not throw after the state is saved. Any exception is printed and swallowed, which
     * leaves the container unchanged.
     */
    private void addFragment(Fragment fragment, int id, String tag) {
        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft;
            Fragment oldFragment = fm.findFragmentByTag(tag);
            if (null != oldFragment) {
                ft = fm.beginTransaction();
                ft.remove(oldFragment);
                ft.commitAllowingStateLoss();
            }
            ft = fm.beginTransaction();
            ft.add(id, fragment, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LiveMatchDetailFragment newInstance(LiveRoomParams params) {
        // The parameters are stored under the key "params" as a Serializable, and initVM reads
        // them back from there.
        LiveMatchDetailFragment fragment = new LiveMatchDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // The drawer is locked closed in initView, so this button is the only control that moves
        // it.
        layoutBt.setOnClickListener((v -> {
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                drawer.closeDrawer(Gravity.RIGHT);
            } else {
                drawer.openDrawer(Gravity.RIGHT);
            }
        }));

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // The cast needs layoutBt's parent to be a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutBt.getLayoutParams();
                // Moves the button with the drawer edge. For example, with a drawer 1080 px wide
                // and a button 120 px wide, an offset of 0.5 gives a right margin of 480 and an
                // offset of 1 gives 960, so the button ends at the open drawer's left edge.
                params.rightMargin = (int) (slideOffset * (drawerView.getWidth() - layoutBt.getWidth()));
                layoutBt.setLayoutParams(params);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // When the drawer is open, the button shows its open-state background, its arrow
                // and the label "主播". onDrawerClosed restores the closed-state set with "数据".
                layoutBt.setBackgroundResource(R.drawable.ky);
                ivArrow.setImageResource(R.mipmap.s5);
                tvScore.setText("主播");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                layoutBt.setBackgroundResource(R.drawable.k7);
                ivArrow.setImageResource(R.mipmap.sc);
                tvScore.setText("数据");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        mPresenter.matchData.observe(LiveMatchDetailFragment.this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {
                // A failed result, or a sport type of 0 or less, never reveals the panel, so
                // layoutParent keeps its layout visibility.
                if (resource.isSuccess()) {
                    int sportType = resource.getData();
                    if (sportType > 0) {
                        // The parent is shown and the score fragment loaded 3000 ms after the
                        // result arrives, unless the view is destroyed first.
                        layoutParent.postDelayed(showScoreTask = new Runnable() {
                            @Override
                            public void run() {
                                layoutParent.setVisibility(View.VISIBLE);
                                loadScoreFragment(sportType, params.getMatchId());
                            }
                        }, 3000);
                    }
                }
            }
        });
    }

    /**
     * Maps the sport type to a score route: 1 is football, 2 basketball, 3 baseball and 5 tennis.
     * Any other value, such as 4 or 0, falls through to the football route. Every route receives
     * the match id, the anchor id and the screen width from params. Appending "" turns a null
     * match id into the text "null".
     */
    protected Fragment getScoreLiveFragment(int sportType, String matchId) {
        if (1 == sportType) {
            return (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId", matchId + "")
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth", params.getScreenWidth())
                    .navigation();
        } else if (2 == sportType) {
            return (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreBasketballFragment")
                    .withString("matchId", matchId + "")
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth", params.getScreenWidth())
                    .navigation();
        } else if (3 == sportType) {
            return (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreBaseballFragment")
                    .withString("matchId", matchId + "")
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth", params.getScreenWidth())
                    .navigation();
        } else if (5 == sportType) {
            return (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreTennisBallFragment")
                    .withString("matchId", matchId + "")
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth", params.getScreenWidth())
                    .navigation();
        }

        return (BaseFragment) ARouter.getInstance()
                .build("/SCORE/LiveScoreFootballFragment")
                .withString("matchId", matchId + "")
                .withString("anchorId", params.getAnchorId())
                .withInt("screenWidth", params.getScreenWidth())
                .navigation();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveMatchDetailVM.class);
        // If the arguments are missing or hold no LiveRoomParams, an empty instance is used
        // instead, so the later calls on params do not hit null.
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        layoutParent = findView(R.id.zbf);
        // The top padding is set to the video height so the panel content starts below the video
        // area.
        layoutParent.setPadding(layoutParent.getPaddingLeft(), params.getVideoHeight(), layoutParent.getPaddingRight(), layoutParent.getPaddingBottom());
        layoutBt = findView(R.id.zbw);
        tvScore = findViewById(R.id.zb9);
        ivArrow = findViewById(R.id.zb6);
        drawer = findViewById(R.id.zbi);
        // A transparent scrim leaves the content behind the open drawer undimmed.
        drawer.setScrimColor(Color.TRANSPARENT);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    protected void loadScoreFragment(int sportType, String matchId) {
        FrameLayout layout = findViewById(R.id.zbz);
        // The cast needs the container to be a direct child of the DrawerLayout. Its width is
        // forced to the screen width carried in params.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) layout.getLayoutParams();
        params.width = this.params.getScreenWidth();
        layout.setLayoutParams(params);

        Fragment fragment = getScoreLiveFragment(sportType, matchId);
        // The fragment's class name is used as the tag, so loading the same sport again replaces
        // the earlier instance.
        addFragment(fragment, R.id.zbz, fragment.getClass().getName());
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mm;
    }

    @Override
    protected void initData() {
        // The result of this request comes back through matchData, which bindEvent observes.
        mPresenter.loadMatchInfo(params.getMatchId());
    }

    @Override
    public void onDestroyView() {
        // Removing the task before the view is torn down stops it from touching destroyed views
        // 3000 ms later. If nothing was ever posted, the task is null and this call does nothing.
        layoutParent.removeCallbacks(showScoreTask);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
