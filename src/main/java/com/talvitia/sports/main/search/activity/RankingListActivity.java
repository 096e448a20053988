/*
 * Shows tabbed results for one query, each tab a fragment created with the query read from the
 * launching Intent. getIntentData must run before initView, because initView builds the fragments
 * from the search field it sets. A later keyboard search is pushed into the existing fragments
 * rather than rebuilding the pages. Emptying the query or tapping delete closes the screen without
 * a result. Cancel closes it with RESULT_OK, which the entry screen treats as a signal to close
 * too.
 */
package com.talvitia.sports.main.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.chat.MaxLengthInputFilter;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.search.fragment.LiveSearchResultAnchorFragment;
import com.talvitia.sports.main.search.fragment.LiveSearchResultComplexFragment;
import com.talvitia.sports.main.search.fragment.LiveSearchResultLiveFragment;
import com.talvitia.sports.main.search.fragment.LiveSearchResultMatchFragment;
import com.talvitia.sports.main.search.fragment.LiveSearchResultNewsFragment;
import com.talvitia.sports.main.search.fragment.LiveSearchResultPostFragment;
import com.talvitia.sports.main.search.fragment.LiveSearchResultTeamFragment;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

import com.talvitia.sports.utils.ScreenUtils;

public class RankingListActivity extends BaseRefreshActivity {
    /**
     * Tab labels; setSelectTab looks a tab up by this exact text in titles.
     */
    public static final String TAB_COMPLEX = "\u7efc\u5408";
    public static final String TAB_ANCHOR = "\u4e3b\u64ad";
    public static final String TAB_LIVE = "\u76f4\u64ad";
    public static final String TAB_TEAM = "\u7403\u961f";
    public static final String TAB_NEWS = "\u5934\u6761";
    public static final String TAB_MATCH = "\u8d5b\u7a0b";
    public static final String TAB_POST = "\u793e\u533a";

    private EditText etInput;
    private ImageView ivDelete;
    private TextView tvCancel;
    /**
     * Query from the "search" extra; stays null when the Intent has no such extra.
     */
    private String search;

    private SlidingTabLayout tabLayout;
    /**
     * Parallel lists: titles.get(i) labels fragments.get(i), and both are filled only in initView.
     */
    protected List<String> titles = new ArrayList<>();
    protected List<Fragment> fragments = new ArrayList<>();

    /**
     * Only an Activity owner starts the screen, and it does so for a result with the given request
     * code, so the caller's onActivityResult sees how this screen closed. Null or non-Activity
     * owners do nothing.
     */
    public static void lunch(LifecycleOwner lifecycleOwner, String search, int requestCode) {
        if (lifecycleOwner == null) {
            return;
        }

        if (lifecycleOwner instanceof Activity) {
            Activity activity = (Activity) lifecycleOwner;
            Intent intent = new Intent(activity, RankingListActivity.class);
            intent.putExtra("search", search);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void bindEvent() {
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The delete icon is shown only while there is text; an empty field also ends the
                // screen below.
                boolean empty = TextUtils.isEmpty(etInput.getText());
                ivDelete.setVisibility(empty ? View.GONE : View.VISIBLE);

                // Clearing the query returns to the search page
                if (empty) {
                    finish();
                }
            }
        });
        // The search action sends the trimmed text to every page; whitespace-only input reaches
        // the fragments as an empty string.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = etInput.getText().toString().trim();
                refreshSearch(content);
                return true;
            }
            return false;
        });

        etInput.setFilters(new InputFilter[]{new MaxLengthInputFilter(10)});
        // Emptying the field also fires the watcher above; this closes the screen without a
        // result, so the entry screen resets its input and reloads history.
        ivDelete.setOnClickListener(v -> {
            etInput.setText("");
            finish();
        });

        // RESULT_OK tells the caller to close as well
        tvCancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent != null) {
            search = intent.getStringExtra("search");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_search_result;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.r0(this)
                .k0(ColorUtils2.getInstance().isDarkFont())
                .i(false)
                .i0(R.color.transparent)
                .R(ColorUtils2.getColor(this, R.color.color_skin_navigationbar))
                .H();
    }

    @Override
    protected void initView() {
        View view_top = findView(R.id.view_top);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view_top.setLayoutParams(layoutParams);

        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            view_top.setBackgroundResource(R.color.color_181920);
        } else {
            view_top.setBackgroundResource(R.color.transparent);
        }

        etInput = (EditText) findView(R.id.et_input);
        ivDelete = (ImageView) findView(R.id.iv_delete);
        tvCancel = (TextView) findView(R.id.tv_cancel);

        tabLayout = (SlidingTabLayout) findView(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findView(R.id.view_pager);

        // Five pages are built in a fixed order, each created with the same initial query.
        titles.add(TAB_COMPLEX);
        fragments.add(LiveSearchResultComplexFragment.newInstance(search));

        titles.add(TAB_ANCHOR);
        fragments.add(LiveSearchResultAnchorFragment.newInstance(search));

        titles.add(TAB_LIVE);
        fragments.add(LiveSearchResultLiveFragment.newInstance(search));

        titles.add(TAB_TEAM);
        fragments.add(LiveSearchResultTeamFragment.newInstance(search));

        titles.add(TAB_NEWS);
        fragments.add(LiveSearchResultNewsFragment.newInstance(search));

        // An offscreen limit of size minus one (4 for five pages) keeps every page alive, so
        // refreshSearch can reach all of them and swiping does not rebuild them.
        viewPager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        // Each tab gets an equal share of the screen width; for example, a width of 1080 with five
        // titles gives 216.0 per tab.
        float v = DisplayUtils.getScreenWidth(getContext()) * 1.0f / titles.size();
        tabLayout.setTabWidth(v);
        tabLayout.setViewPager(viewPager, titles);

        TouchVibrationManager.INSTANCE.attachFeedback(tabLayout);

        // Prefills the field with the query, puts the cursor at its end and shows the delete icon;
        // with a null or empty query the field stays blank.
        if (!TextUtils.isEmpty(search)) {
            etInput.setText(search);
            etInput.setSelection(search.length());
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls refreshSearch on each fragment through its concrete type and skips fragments of any
     * other type. An exception from one fragment stops the loop for the remaining ones and is only
     * logged.
     */
    private void refreshSearch(String search) {
        try {
            if (fragments != null && !fragments.isEmpty()) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof LiveSearchResultComplexFragment) {
                        ((LiveSearchResultComplexFragment) fragment).refreshSearch(search);
                    } else if (fragment instanceof LiveSearchResultAnchorFragment) {
                        ((LiveSearchResultAnchorFragment) fragment).refreshSearch(search);
                    } else if (fragment instanceof LiveSearchResultLiveFragment) {
                        ((LiveSearchResultLiveFragment) fragment).refreshSearch(search);
                    } else if (fragment instanceof LiveSearchResultTeamFragment) {
                        ((LiveSearchResultTeamFragment) fragment).refreshSearch(search);
                    } else if (fragment instanceof LiveSearchResultMatchFragment) {
                        ((LiveSearchResultMatchFragment) fragment).refreshSearch(search);
                    } else if (fragment instanceof LiveSearchResultNewsFragment) {
                        ((LiveSearchResultNewsFragment) fragment).refreshSearch(search);
                    } else if (fragment instanceof LiveSearchResultPostFragment) {
                        ((LiveSearchResultPostFragment) fragment).refreshSearch(search);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the tab whose label equals title; index starts at 0, so if the lookup throws, the
     * first tab is used.
     */
    public void setSelectTab(String title) {
        int index = 0;
        try {
            index = titles.indexOf(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout.setCurrentTab(index);
    }
}
