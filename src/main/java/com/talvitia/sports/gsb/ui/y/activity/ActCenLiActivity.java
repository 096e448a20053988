/*
 * Runs a search screen that switches between two fragments in the container R.id.ln: a
 * history/hot-search list (TAG_01) and a results list (TAG_02). A search from the keyboard is not
 * handled locally. It is posted as a HotSearch on the "KEY_MATCH_SEARCH_EVENT" bus key. The
 * activity observes that same key, and each accepted event fills the input and switches to
 * results. Clearing the input switches back to the history fragment. initView must run before
 * bindEvent, because bindEvent dereferences the views that initView looks up.
 */
package com.talvitia.sports.gsb.ui.y.activity;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.chat.MaxLengthInputFilter;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.fragment.MatchSearchFragment;
import com.talvitia.sports.gsb.ui.y.fragment.MatchSearchHistoryFragment;
import com.talvitia.sports.skin.SkinManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import com.talvitia.sports.utils.ScreenUtils;

@Route(path = "/SCORE/ActCenLiActivity")
public class ActCenLiActivity extends BaseRefreshActivity {

    /**
     * These constants double as FragmentManager tags, so switchFragment can find an already-added
     * fragment instead of adding a second copy.
     */
    private static final String TAG_01 = "TAG_01";//搜索历史热门搜索
    private static final String TAG_02 = "TAG_02";//搜索结果

    private EditText etInput;

    private ImageView ivDelete;

    private TextView tvCancel;

    @Override
    public int getLayoutId() {
        return R.layout.zjr;
    }

    /**
     * The fragment is looked up by tag and created and added only when absent. A non-empty tag
     * that matches neither constant leaves target null, so every fragment is hidden and none is
     * shown.
     */
    private void switchFragment(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        FragmentManager fm = getSupportFragmentManager();
        Fragment target = fm.findFragmentByTag(tag);
        if (target == null) {
            if (TAG_01.equals(tag)) target = MatchSearchHistoryFragment.newInstance();
            else if (TAG_02.equals(tag)) target = MatchSearchFragment.newInstance();
            if (target != null)
                fm.beginTransaction().add(R.id.ln, target, tag).commitAllowingStateLoss();
        }
        // Every fragment, the target included, is hidden, and then the target is shown, so only
        // the target stays visible. Each step is its own transaction, committed even after state
        // is saved, and they run in the order queued.
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null) fm.beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }
        if (target != null) {
            fm.beginTransaction().show(target).commitAllowingStateLoss();
        }
    }

    @Override
    protected void bindEvent() {
        etInput.requestFocus();
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The delete icon shows only while the input has text.
                ivDelete.setVisibility(!TextUtils.isEmpty(etInput.getText()) ? View.VISIBLE : View.GONE);
                // Emptying the input, by typing or through the delete icon, returns to the history
                // fragment.
                if (TextUtils.isEmpty(etInput.getText())) {
                    switchFragment(TAG_01);
                }
            }
        });
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = etInput.getText().toString();
                // Whitespace-only input such as "  " trims to empty and gets a toast. Otherwise
                // the untrimmed text is posted and reaches the observer registered below.
                if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(input.trim())) {
                    LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(input));
                } else {
                    showToastMsgLong("搜索内容不能为空");
                }
                // Returning true consumes the search action, while any other editor action returns
                // false and keeps its default handling.
                return true;
            }
            return false;
        });
        //限制输入框长度为12
        etInput.setFilters(new InputFilter[]{new MaxLengthInputFilter(12)});
        ivDelete.setOnClickListener(v -> {
            // Setting empty text fires the watcher, which hides this icon and switches back to
            // history.
            etInput.setText("");
        });
        tvCancel.setOnClickListener(v -> {
            finish();
        });
        // The observer is bound to this activity's lifecycle. setText fires the watcher with
        // non-empty text, so it does not jump to history before the switch to results.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch hotSearch) {
                // A null event or an empty name is ignored.
                if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
                    if (etInput != null) {
                        etInput.setText(hotSearch.getName());
                        etInput.setSelection(etInput.getText().length());//移动光标到尾部
                        switchFragment(TAG_02);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initView() {
        // The container is stretched to the full screen height, and its background colour depends
        // on whether a skin is loaded.
        View mFrameLayout = findView(R.id.t);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        ViewGroup.LayoutParams params = mFrameLayout.getLayoutParams();
        params.height = screenHeight;
        mFrameLayout.setLayoutParams(params);
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            mFrameLayout.setBackgroundResource(R.color.color_181920);
        } else {
            mFrameLayout.setBackgroundResource(R.color.color_FFFFFF);
        }
        etInput = findView(R.id.up);
        etInput.setHint("输入国家、地区或赛事名称");
        ivDelete = findView(R.id.ut);
        tvCancel = findView(R.id.yq);
        // The history fragment is the first one shown.
        switchFragment(TAG_01);
    }
}
