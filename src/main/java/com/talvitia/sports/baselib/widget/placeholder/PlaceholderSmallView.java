/*
 * A white placeholder panel that covers content and shows one section at a time: loading, empty or
 * error. It starts hidden. showLoading and showError choose a section through switchState, which
 * also makes the whole frame visible, and hide collapses the frame again. Every constructor runs
 * initView, which inflates the layout into this frame and caches the child views the other methods
 * use.
 */
package com.talvitia.sports.baselib.widget.placeholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppResources;

/**
 *
 *  加载 loading 组件
 *
 * */
public class PlaceholderSmallView extends FrameLayout {

  private LinearLayout errorLayout;
  private LinearLayout emptyLayout;
  private LinearLayout loadingLayout;
  private ContentLoadingProgressBar progressBar;
  private TextView hintText;
  private TextView errorText;
  private TextView retryButton;

  
  private void initView(Context context) {
    // Starts GONE so nothing appears until a show method is called.
    setVisibility(View.GONE);
    setBackgroundColor(AppResources.INSTANCE.getColorCompat(R.color.white));
    // Passing this as root attaches the inflated views under this frame, which is what lets the
    // findViewById calls below resolve them.
    LayoutInflater.from(getContext()).inflate(R.layout.lr, this);
    errorLayout = findViewById(R.id.sz);
    emptyLayout = findViewById(R.id.s6);
    loadingLayout = findViewById(R.id.s7);
    retryButton = findViewById(R.id.s9);
    errorText = findViewById(R.id.sw);
    hintText = findViewById(R.id.sy);
    progressBar = findViewById(R.id.sg);
  }

  /**
   *
   * 显示指定状态的布局，隐藏其他布局
   */
  private void switchState(boolean loading, boolean empty, boolean error) {
    // Flags are tested in the order loading, empty, error, so (true, false, true) shows only
    // loading; with all three false no section changes, yet the frame still becomes visible.
    if (loading) {
      AppResources.INSTANCE.show(loadingLayout);
      AppResources.INSTANCE.hide(emptyLayout);
      AppResources.INSTANCE.hide(errorLayout);
    } else if (empty) {
      AppResources.INSTANCE.show(emptyLayout);
      AppResources.INSTANCE.hide(loadingLayout);
      AppResources.INSTANCE.hide(errorLayout);
    } else if (error) {
      AppResources.INSTANCE.show(errorLayout);
      AppResources.INSTANCE.hide(loadingLayout);
      AppResources.INSTANCE.hide(emptyLayout);
    }
    this.setVisibility(View.VISIBLE);
  }

  public void showError(String error) {
    // A null or empty message leaves errorText with whatever text it already holds.
    if (TextUtils.isEmpty(error)) {
      //展示默认错误
    } else {
      errorText.setText(error);
    }
    switchState(false, false, true);
  }

  public void showLoading() {
    try {
      switchState(true, false, false);
    } catch (Exception e) {
      e.printStackTrace();
      // If the first switch throws, the trace is printed, the spinner's indeterminate drawable
      // gets a multiply color filter, and the switch runs again outside any catch.
      progressBar.getIndeterminateDrawable()
              .setColorFilter(ContextCompat.getColor(getContext(), R.color.color_ff8a02),
                      PorterDuff.Mode.MULTIPLY);
      switchState(true, false, false);
    }
  }

  /**
   * 重试点击操作;
   *
   * @param clickListener 重试点击事件;
   */
  public void setPageErrorRetryListener(OnClickListener clickListener) {
    // The retry button is made visible here and nothing in this class hides it again.
    retryButton.setVisibility(View.VISIBLE);
    retryButton.setOnClickListener(clickListener);
  }


  public PlaceholderSmallView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public PlaceholderSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PlaceholderSmallView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public void hide() {
    // Only the frame is hidden; the child sections keep their visibility for the next show call.
    setVisibility(View.GONE);
  }
}
