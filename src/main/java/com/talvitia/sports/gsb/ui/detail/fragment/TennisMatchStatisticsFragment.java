/*
 * Shows one match's tennis statistics as a list of host-versus-guest rows, switched between
 * entries by a row of tabs. newInstance stores the MatchItemBean, which initView and initData
 * read, so it must be set before the view is built. initData either shows an empty page for status
 * code 0 or asks TennisMatchStatisticsVM for the statistics, and pull-to-refresh repeats that
 * request. bindEvent observes the VM's result, shows only the tabs whose numeric tag has a
 * matching entry, and wires each tab to restyle the tab row and rebuild the list through
 * setAdperData. bindEvent and loadMatchData both use the VM that initVM creates.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.entity.TennisMatchStatisticsBean;
import com.talvitia.sports.baselib.api.entity.TennisMatchStatisticsUD;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.im.entity.TennisMatchScore;
import com.talvitia.sports.common.im.entity.TennisStat;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.adapter.TennisMatchStatisticsAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.TennisMatchStatisticsVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

import resource.Resource;

public class TennisMatchStatisticsFragment extends BaseRefreshFragment {
    /**
     * Match being shown; its id drives the request and its names and logos fill the header.
     */
    MatchItemBean matchItemBean;
    /**
     * Receives a complete new row list from setAdperData on every tab switch and on every new
     * result.
     */
    TennisMatchStatisticsAdapter tennisMatchOutsAdapter;
    RecyclerView rc_statis;
    /**
     * Created in initVM; its tenisMatchStatis result is observed in bindEvent.
     */
    private TennisMatchStatisticsVM tennisMatchOutsVM;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholderView;

    /**
     * Builds the fragment with the match already set, so initView and initData find the bean in
     * place.
     */
    public static TennisMatchStatisticsFragment newInstance(final MatchItemBean bean) {
        final TennisMatchStatisticsFragment fragment = new TennisMatchStatisticsFragment();
        fragment.setMatchItemBean(bean);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1s;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Pull-to-refresh reissues the same request; the result comes back through the observer in
     * bindEvent, not through a return value.
     */
    @Override
    protected void onRefreshData() {
        loadMatchData();
    }

    @Override
    protected void initData() {
        // A status code of 0 skips the request entirely and shows placeholder text from a string
        // resource instead.
        if (matchItemBean.getMatchStatusCode() == 0) {
            showPageEmpty(AppUtils.getString2(R.string.ad));
        } else {
            loadMatchData();
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Needs the host activity, since it passes the Application and the activity's support
        // fragment manager; it must run before bindEvent or loadMatchData use the VM.
        tennisMatchOutsVM = new TennisMatchStatisticsVM(getActivity().getApplication(), this, getActivity().getSupportFragmentManager());
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.l9);
        smartRefreshLayout = findView(R.id.zb1);
        rc_statis = findView(R.id.lva);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rc_statis.setLayoutManager(linearLayoutManager);
        tennisMatchOutsAdapter = new TennisMatchStatisticsAdapter();
        rc_statis.setAdapter(tennisMatchOutsAdapter);
        // Each player slot is filled only when its name is non-empty; the first host and guest
        // slots keep their layout defaults otherwise, while the second slots are hidden.
        if (!TextUtils.isEmpty(matchItemBean.getHostTeamName())) {
            ImageLoader.loadGridImage(getContext(), matchItemBean.getHostTeamLogo(), (ImageView) findView(R.id.lgr));
            ((TextView) findView(R.id.lfs)).setText(matchItemBean.getHostTeamName());
        }
        // With no second host name, the grandparent of the logo view is hidden, so the layout must
        // nest that view two levels inside a LinearLayout or the cast fails.
        if (!TextUtils.isEmpty(matchItemBean.getHostTeamName2())) {
            ImageLoader.loadGridImage(getContext(), matchItemBean.getHostTeamLogo2(), (ImageView) findView(R.id.lgu));
            ((TextView) findView(R.id.rm)).setText(matchItemBean.getHostTeamName2());
        } else {
            ((LinearLayout) findView(R.id.lgu).getParent().getParent()).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(matchItemBean.getGuestTeamName())) {
            ImageLoader.loadGridImage(getContext(), matchItemBean.getGuestTeamLogo(), (ImageView) findView(R.id.lgf));
            ((TextView) findView(R.id.rs)).setText(matchItemBean.getGuestTeamName());
        }
        // Same rule for the guest's second slot, except it is hidden through the grandparent of
        // the name view rather than the logo view.
        if (!TextUtils.isEmpty(matchItemBean.getGuestTeamName2())) {
            ImageLoader.loadGridImage(getContext(), matchItemBean.getGuestTeamLogo2(), (ImageView) findView(R.id.lgi));
            ((TextView) findView(R.id.lgz)).setText(matchItemBean.getGuestTeamName2());
        } else {
            ((LinearLayout) findView(R.id.lgz).getParent().getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole list from the entry at index. An index at or beyond data.size(), for
     * example index 2 with two entries, yields an empty list instead of failing.
     */
    void setAdperData(List<TennisMatchStatisticsBean> data, int index) {
        final List<TennisMatchStatisticsUD> datas = new LinkedList<>();
        if (data.size() > index) {
            final TennisMatchStatisticsBean statisticsBean = data.get(index);
            // Sixteen rows are built in a fixed order, each pairing a label with the host and
            // guest values of the same statistic.
            datas.add(new TennisMatchStatisticsUD("ACE- 直接得分", statisticsBean.getHostservedirectscore(), statisticsBean.getGuestservedirectscore(), "", ""));
            datas.add(new TennisMatchStatisticsUD("双发失误", statisticsBean.getHostdoublehairmistake(), statisticsBean.getGuestdoublehairmistake(), "", ""));
            datas.add(new TennisMatchStatisticsUD("总得分", statisticsBean.getHosttotalscore(), statisticsBean.getGuesttotalscore(), "", ""));
            datas.add(new TennisMatchStatisticsUD("一发总球", statisticsBean.getHostfirstcountserve(), statisticsBean.getGuestfirstcountserve(), "", ""));
            datas.add(new TennisMatchStatisticsUD("一发成功", statisticsBean.getHostfirstcountservesuccess(), statisticsBean.getGuestfirstcountservesuccess(), "", ""));
            // Rate rows pass "%" as the last two arguments, while count rows pass empty strings.
            datas.add(new TennisMatchStatisticsUD("一发成功率", statisticsBean.getHostfirstcountserverate(), statisticsBean.getGuestfirstcountserverate(), "%", "%"));
            datas.add(new TennisMatchStatisticsUD("二发总数", statisticsBean.getHosttwocountserve(), statisticsBean.getGuesttwocountserve(), "", ""));
            datas.add(new TennisMatchStatisticsUD("二发成功", statisticsBean.getHosttwoservesuccess(), statisticsBean.getGuesttwoservesuccess(), "", ""));
            datas.add(new TennisMatchStatisticsUD("二发成功率", statisticsBean.getHosttwocountserverate(), statisticsBean.getGuesttwocountserverate(), "%", "%"));
            datas.add(new TennisMatchStatisticsUD("破发总数", statisticsBean.getHostbreakcount(), statisticsBean.getGuestbreakcount(), "", ""));
            datas.add(new TennisMatchStatisticsUD("破发成功", statisticsBean.getHostbreakscore(), statisticsBean.getGuestbreakscore(), "", ""));
            datas.add(new TennisMatchStatisticsUD("破发成功率", statisticsBean.getHostbreaksuccessrate(), statisticsBean.getGuestbreaksuccessrate(), "%", "%"));
            datas.add(new TennisMatchStatisticsUD("一发得分", statisticsBean.getHostfirstserve(), statisticsBean.getGuestfirstserve(), "", ""));
            datas.add(new TennisMatchStatisticsUD("一发得分率", statisticsBean.getHostfirstserverate(), statisticsBean.getGuestfirstserverate(), "%", "%"));
            datas.add(new TennisMatchStatisticsUD("二发得分", statisticsBean.getHosttwoserve(), statisticsBean.getGuesttwoserve(), "", ""));
            datas.add(new TennisMatchStatisticsUD("二发得分率", statisticsBean.getHosttwoserverate(), statisticsBean.getGuesttwoserverate(), "%", "%"));
        }
        // Called even when no rows were built, so an out-of-range index still hands the adapter an
        // empty list.
        tennisMatchOutsAdapter.setNewData(datas);
    }

    /**
     * Only the match id is sent; the answer arrives through the tenisMatchStatis observer.
     */
    private void loadMatchData() {
        tennisMatchOutsVM.getTenisMatchStatis(matchItemBean.getMatchId());
    }

    @Override
    protected void bindEvent() {
        // Observed with this fragment as lifecycle owner, so each new result reruns the tab setup
        // below and resets the shown rows.
        tennisMatchOutsVM.tenisMatchStatis.observe(this, res -> {
            final List<TennisMatchStatisticsBean> data = res.getData();
            final int length = data.size();
            // An empty result shows a text placeholder and returns before the tabs or the list are
            // touched.
            if (length == 0) {
                showPageEmpty("暂无数据");
                return;
            }
            hidePage();
            // Each child of this row is one tab: a LinearLayout whose first child is its TextView
            // and whose tag holds the entry index as text.
            final LinearLayout tabLayout = (LinearLayout) findView(R.id.lv0);
            for (int index = 0; index < tabLayout.getChildCount(); index++) {
                // A tag must parse as an int; otherwise parseInt throws and the remaining tabs
                // stay unconfigured.
                final int tag = Integer.parseInt(tabLayout.getChildAt(index).getTag().toString());

                // Tabs whose index has no entry are hidden: with 3 entries, tags 0 to 2 show and a
                // tag of 3 is hidden.
                if (tag > length - 1) {
                    tabLayout.getChildAt(index).setVisibility(View.GONE);
                } else {
                    tabLayout.getChildAt(index).setVisibility(View.VISIBLE);
                }
                //点击tab时高亮选中项并显示对应的统计数据
                tabLayout.getChildAt(index).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // First every tab is reset to the unselected background and dimmed text
                        // colour, so only the clicked tab looks selected afterwards.
                        for (int cellIndex = 0; cellIndex < tabLayout.getChildCount(); cellIndex++) {
                            //获取tab按钮内的TextView
                            final TextView textView = (TextView) ((LinearLayout) tabLayout.getChildAt(cellIndex)).getChildAt(0);
                            ((LinearLayout) textView.getParent()).setBackgroundResource(R.drawable.nr);
                            textView.setTextColor(AppUtils.getColor2(R.color.color_4D997601));
                        }

                        // Then the clicked tab gets the selected background and the theme text
                        // colour.
                        final TextView textView = (TextView) ((LinearLayout) view).getChildAt(0);
                        ((LinearLayout) textView.getParent()).setBackgroundResource(R.drawable.dm);
                        textView.setTextColor(AppUtils.getColor2(R.color.color_theme_text_color));
                        // The index comes from the clicked tab's own tag and reads the data list
                        // captured from this result; a later result sets new listeners over these.
                        setAdperData(data, Integer.parseInt(view.getTag().toString()));
                    }
                });
            }
            // Opens on the entry at index 1, the first set, which the layout highlights, and on
            // the whole match when no set has an entry. Tab highlighting is not changed.
            setAdperData(data, length > 1 ? 1 : 0);
        });
    }


    /**
     * Must be called before the view is created; newInstance does this.
     */
    public void setMatchItemBean(MatchItemBean matchItemBean) {
        this.matchItemBean = matchItemBean;
    }

    private boolean isInvalidStat(TennisStat stat) {
        int val1 = stat.getHostServeScore();
        int val2 = stat.getGuestServeScore();
        if (val1 != 0 || val2 != 0) {
            return false;
        }
        val1 = stat.getHostFirstServeRate();
        val2 = stat.getGuestFirstServeRate();
        if (val1 != 0 || val2 != 0) {
            return false;
        }
        val1 = stat.getHostDoubleHairMistake();
        val2 = stat.getGuestDoubleHairMistake();
        if (val1 != 0 || val2 != 0) {
            return false;
        }
        val1 = stat.getHostBreakSuccessRate();
        val2 = stat.getGuestBreakSuccessRate();
        if (val1 != 0 || val2 != 0) {
            return false;
        }
        return true;
    }

    /**
     * Opts into the base class's lazy data loading for this page.
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }

    private void hideLoading() {
        hidePageLoading();
        stopRefresh();
    }

    private boolean isInvalidSores(TennisMatchScore socres) {
        TennisMatchScore.PeriodBean period = socres.getPeriod1();
        if (period == null) {
            return true;
        }
        int val1 = period.getTeam1();
        int val2 = period.getTeam2();
        if (val1 != 0 || val2 != 0) {
            return false;
        }

        return true;
    }
}
