/*
 * Implements a search screen that switches between a history fragment (TAG_01) and a results
 * fragment (TAG_02) in one container. Starting a search from the keyboard posts a
 * MaterialSpecialSearch on a LiveEventBus key. This activity observes the same key, copies the
 * nickname into the input and shows the results fragment. Clearing the input shows history again
 * and posts a Resource on a second key, and an observer of that key returns to history only when
 * refresh is true. initView must assign the views before bindEvent uses them.
 */
package com.talvitia.sports.gsb2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.chat.MaxLengthInputFilter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialSpecialSearch;
import com.talvitia.sports.gsb2.view.ui.fragemnt.MaterialSpecialSearchHistoryFragment;
import com.talvitia.sports.gsb2.view.ui.fragemnt.MaterialSpecialSearchResultFragment;
import com.talvitia.sports.skin.SkinManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import resource.Resource;

import app.binding.StatusBarUtils;

public class ContactSupportActivity extends SystemBarActivity {
    private EditText etInput;
    private ImageView ivDelete;
    private TextView tvCancel;
    private static final String TAG_01 = "TAG_01";
    private static final String TAG_02 = "TAG_02";

    /**
     * Only Fragment and Activity owners launch the screen; any other LifecycleOwner, or null, is
     * ignored. A Fragment uses its host activity as the Intent context.
     */
    public static void lunch(LifecycleOwner selfClass) {
        if (selfClass == null) {
            return;
        }
        if (selfClass instanceof Fragment) {
            Fragment fragment = (Fragment) selfClass;
            fragment.startActivity(new Intent(fragment.getActivity(), ContactSupportActivity.class));
            return;
        }
        if (selfClass instanceof Activity) {
            Activity activity = (Activity) selfClass;
            activity.startActivity(new Intent(activity, ContactSupportActivity.class));
        }
    }

    @Override
    protected void bindEvent() {
        etInput.requestFocus();
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The delete icon is shown only while there is text.
                ivDelete.setVisibility(TextUtils.isEmpty(etInput.getText()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(etInput.getText())) {
                    switchFragment(TAG_01);
                    // refresh is set to false, so this activity's own observer below does not
                    // switch fragments for this post. The key string must match the observer's
                    // exactly.
                    Resource<Object> response = new Resource<>();
                    response.setRefresh(false);
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(response);
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etInput.getText().toString();
                    // Input that is empty or only whitespace is rejected. Otherwise the keyword is
                    // posted untrimmed, so "  ab " goes out with its spaces.
                    if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
                        showToastMsgLong(getString(R.string.search_keyword_empty_tip));
                    } else {
                        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).post(new MaterialSpecialSearch(keyword));
                    }
                    // Returning true consumes the search action. Any other IME action is left to
                    // the default handling.
                    return true;
                }
                return false;
            }
        });

        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource response) {
                // A Resource with refresh true, from any poster on this key, sends the screen back
                // to the history fragment.
                if (response.isRefresh()) {
                    switchFragment(TAG_01);
                }
            }
        });
        // setFilters replaces any filters set earlier, leaving only MaxLengthInputFilter with 12.
        etInput.setFilters(new InputFilter[]{new MaxLengthInputFilter(12)});
        ivDelete.setOnClickListener(view -> etInput.setText(""));
        tvCancel.setOnClickListener(view ->
        {
            finish();
        });

        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observe(this, new Observer<MaterialSpecialSearch>() {
            @Override
            public void onChanged(MaterialSpecialSearch materialSpecialSearch) {
                // Null events and events with an empty nickname are ignored.
                if (materialSpecialSearch == null || TextUtils.isEmpty(materialSpecialSearch.getNickname())) {
                    return;
                }

                if (etInput != null) {
                    // setText fires afterTextChanged, which acts only on empty text. A non-empty
                    // nickname therefore does not switch back to history before TAG_02 is shown.
                    etInput.setText(materialSpecialSearch.getNickname());
                    etInput.setSelection(materialSpecialSearch.getNickname().length());
                    switchFragment(TAG_02);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_support;
    }

    @Override
    protected void initView() {
        // Sizes the status-bar spacer to the device status bar height. Its colour depends on
        // whether a skin is currently loaded.
        View view = findView(R.id.status_bar_view);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        layoutParams1.height = statusBarHeight;
        view.setLayoutParams(layoutParams1);
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            view.setBackgroundResource(R.color.color_181920);
        } else {
            view.setBackgroundResource(R.color.color_FFFFFF);
        }
        etInput = (EditText) findView(R.id.et_input);
        etInput.setHint(getString(R.string.search_input_hint));
        ivDelete = (ImageView) findView(R.id.iv_delete);
        tvCancel = (TextView) findView(R.id.tv_cancel);
        // The screen opens on the history fragment.
        switchFragment(TAG_01);
    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    protected void initData() {

    }

    /**
     * Looks up the fragment by tag and creates and adds it if it is missing. It then hides every
     * fragment the manager knows about and shows the target. An empty tag returns at once. An
     * unknown tag creates nothing, so every fragment ends up hidden.
     */
    private void switchFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            if (tag.equals(TAG_01)) {
                fragment = MaterialSpecialSearchHistoryFragment.newInstance();
            } else if (tag.equals(TAG_02)) {
                fragment = MaterialSpecialSearchResultFragment.newInstance();
            }
            if (fragment != null) {
                // Each step is its own commitAllowingStateLoss transaction. They run in commit
                // order, so the add happens before the show. A commit made after the state has
                // been saved can be lost when the activity is restored.
                fm.beginTransaction().add(R.id.fragment_container, fragment, tag).commitAllowingStateLoss();
            }
        }
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fg : fragments) {
                if (fg != null) {
                    fm.beginTransaction().hide(fg).commitAllowingStateLoss();
                }
            }
        }
        if (fragment != null) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

}
