/*
 * Runs a search page: an input field over a container that holds either a history page or a result
 * page fragment. Both submit paths, the keyboard search action and the search icon, post a
 * HotSearch on the LiveEventBus key KEY_MATCH_SEARCH_EVENT instead of switching pages themselves.
 * This activity's own observer of that key fills the field and shows the result page. Emptying the
 * field switches back to the history page.
 */
package com.talvitia.sports.gsb.ui.home.ui;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.chat.MaxLengthInputFilter;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.gsb.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import com.talvitia.sports.utils.ScreenUtils;

public class SkinMActivity extends BaseRefreshActivity {

   private EditText etInput;
   private ImageView ivDelete;
   private TextView tvCancel;
   private ImageView ivSearch;

   /**
    * Tags serve both as FragmentManager lookup keys and as the selector that switchFragment
    * compares against.
    */
   private static final String TAG_01 = "TAG_01";
   private static final String TAG_02 = "TAG_02";

   @Override
   public int getLayoutId() {
      return R.layout.zjr;
   }

   @Override
   protected void processClick(View v) {

   }

   @Override
   protected void initView() {
      // Sizes this view to the status bar height so the content below it clears the status bar.
      View viewMenu = findView(R.id.t);
      int statusBarHeight2 = ScreenUtils.getStatusBarHeight(this);
      ViewGroup.LayoutParams params = viewMenu.getLayoutParams();
      params.height = statusBarHeight2;
      viewMenu.setLayoutParams(params);

      etInput = (EditText) findView(R.id.up);
      etInput.setHint(getString(R.string.ar));
      ivDelete = (ImageView) findView(R.id.ut);
      tvCancel = (TextView) findView(R.id.yq);
      ivSearch = (ImageView) findView(R.id.um);
      // Starts on the history page.
      switchFragment(TAG_01);
   }

   @Override
   protected void initData() {
   }

   /**
    * Adds the page for tag only when no fragment carries that tag yet, so a page restored after
    * recreation is not added a second time. It then hides every fragment the manager lists and
    * shows the target; commits run in the order they are issued, so the show comes last. A tag
    * other than the two constants hides everything and shows nothing.
    */
   private void switchFragment(String tag) {
      if (TextUtils.isEmpty(tag)) {
         return;
      }
      FragmentManager fm = getSupportFragmentManager();
      Fragment fragment = fm.findFragmentByTag(tag);
      if (null == fragment) {
         if (TAG_01.equals(tag)) {
            fragment = HotSearchHistoryFragment.newInstance();
         } else if (TAG_02.equals(tag)) {
            fragment = HotSearchResultFragment.newInstance();
         }
         if (null != fragment) {
            fm.beginTransaction().add(R.id.ln, fragment, tag).commitAllowingStateLoss();
         }
      }
      List<Fragment> fragments = fm.getFragments();
      if (null != fragments) {
         for (Fragment f : fragments) {
            if (null != f) {
               fm.beginTransaction().hide(f).commitAllowingStateLoss();
            }
         }
      }
      if (null != fragment) {
         fm.beginTransaction().show(fragment).commitAllowingStateLoss();
      }
   }

   @Override
   protected void bindEvent() {
      etInput.requestFocus();
      etInput.addTextChangedListener(new SimpleTextWatcher() {
         @Override
         public void afterTextChanged(@Nullable Editable editable) {
            super.afterTextChanged(editable);
            // Fires on every edit, including setText from the observer and from the delete icon;
            // only an empty field returns to the history page, while non-empty text leaves the
            // current page as it is.
            ivDelete.setVisibility(TextUtils.isEmpty(etInput.getText()) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(etInput.getText())) {
               switchFragment(TAG_01);
            }
         }
      });

      etInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
         if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String input = etInput.getText().toString();
            // Blank or whitespace-only input shows a toast and still returns true, so the action
            // is consumed; other input is posted untrimmed, so " ab " keeps its spaces. The search
            // icon applies the same check.
            if (TextUtils.isEmpty(input) || TextUtils.isEmpty(input.trim())) {
               showToastMsgLong("搜索内容不能为空");
               return true;
            } else {
               LiveEventBus
                   .get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                   .post(new HotSearch(input));
               return true;
            }
         }
         return false;
      });

      ivSearch.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            String input = etInput.getText().toString();
            if (TextUtils.isEmpty(input) || TextUtils.isEmpty(input.trim())) {
               showToastMsgLong("搜索内容不能为空");
               return;
            } else {
               LiveEventBus
                   .get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                   .post(new HotSearch(input));
            }
         }
      });

      // setFilters replaces any filters already on the field with this single length filter.
      etInput.setFilters(new InputFilter[]{new MaxLengthInputFilter(12)});
      ivDelete.setOnClickListener(v -> etInput.setText(""));
      tvCancel.setOnClickListener(view -> finish());

      // Observation is tied to this activity's lifecycle and receives the posts from both submit
      // paths.
      LiveEventBus
          .get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
          .observe(this, new Observer<HotSearch>() {
             @Override
             public void onChanged(HotSearch value) {
                if (null != value && !TextUtils.isEmpty(value.getName()) && etInput != null) {
                   etInput.setText(value.getName());
                   // Moves the cursor to the end of the new text. The setText has already run the
                   // watcher, which here only shows the delete icon because the name is non-empty.
                   etInput.setSelection(etInput.getText().length());
                   switchFragment(TAG_02);
                }
             }
          });

   }
}
