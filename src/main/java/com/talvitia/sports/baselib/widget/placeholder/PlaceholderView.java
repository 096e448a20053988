/*
 * A skinnable placeholder frame that covers a page with one of three sections: a spinning loading
 * image, an empty-data section or an error section. showEmpty and showError set their text, and
 * showLoading starts the rotation; each then calls showState. showState records the state code,
 * makes the frame visible and toggles the sections. The running animator is kept in
 * rotateAnimator, so a later showLoading or hide can cancel it. Setters and getters let callers
 * restyle the background and the empty section, and most setters do nothing when their view was
 * not found.
 */
package com.talvitia.sports.baselib.widget.placeholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checkedlistener.ClickTrackingListener;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.talvitia.sports.baselib.R;

import skin.ColorUtils2;

/**
 * 加载 loading 组件
 **/
public class PlaceholderView extends SkinCompatFrameLayout {
  /**
   * Container whose background setBgColor and setBgDraw replace.
   */
  protected FrameLayout backgroundLayout;
  //loading 区域;
  protected LinearLayout loadingLayout;
  protected ImageView loadingImage;

  //空数据区域
  protected LinearLayout emptyLayout;
  //空图片
  protected ImageView emptyImage;
  protected TextView emptyText;
  protected TextView emptyButton;
  //错误区域
  protected LinearLayout errorLayout;
  //错误图片
  protected ImageView errorImage;
  //错误文案
  protected TextView errorText;
  protected TextView retryButton;

  /**
   * These are final fields with constant initializers, which lets them serve as case labels in
   * showState.
   */
  protected final int stateLoading = 0, stateEmpty = 1, stateError = 2;
  /**
   * Read by isErrorState; only showState changes it.
   */
  protected int state = stateLoading;

  public PlaceholderView(@NonNull Context context) {
    // Goes through the two-argument constructor to the three-argument one, so initView runs once
    // on every construction path.
    this(context, null);
  }


  private void initView() {
    this.setVisibility(View.GONE);
    // Inflating with this as root attaches the views under this frame before the lookups below.
    LayoutInflater.from(getContext()).inflate(R.layout.lk, this);
    backgroundLayout = findViewById(R.id.s5);
    loadingImage = findViewById(R.id.si);
    errorLayout = findViewById(R.id.sd);
    emptyLayout = findViewById(R.id.sr);
    loadingLayout = findViewById(R.id.sf);
    errorText = findViewById(R.id.s3);
    retryButton = findViewById(R.id.sk);
    emptyText = findViewById(R.id.so);
    emptyImage = findViewById(R.id.su);
    errorImage = findViewById(R.id.sh);
    emptyButton = findViewById(R.id.sn);
  }


  /**
   * Holds the only rotation started by this view; each startRotation call replaces it.
   */
  private ObjectAnimator rotateAnimator;

  /**
   * 隐藏并清除动画;
   */
  public void hide() {
    // clearAnimation stops view animations, but the property animator must be cancelled
    // separately; cancel leaves the image at its current angle.
    if (loadingImage != null) {
      loadingImage.clearAnimation();
    }
    if (rotateAnimator != null) {
      rotateAnimator.cancel();
    }
    setVisibility(View.GONE);
  }

  protected void showState(int s) {
    // The loading image's background is set again on every state change, not only for loading.
    loadingImage.setBackground(
            ColorUtils2.getDrawable(getContext(), R.drawable.d4));
    state = s;
    this.setVisibility(View.VISIBLE);
    // Each case makes exactly one section visible; an unknown code still makes the frame visible
    // and is stored in state, but it leaves the sections as they were.
    switch (state) {
      case stateLoading:
        //loading 状态
        if (loadingLayout != null) {
          loadingLayout.setVisibility(View.VISIBLE);
        }
        if (emptyLayout != null) {
          emptyLayout.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
          errorLayout.setVisibility(View.GONE);
        }
        break;
      case stateEmpty:
        //空数据状态
        if (loadingLayout != null) {
          loadingLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
          emptyLayout.setVisibility(View.VISIBLE);
        }
        if (errorLayout != null) {
          errorLayout.setVisibility(View.GONE);
        }
        break;
      case stateError:
        //错误数据状态
        if (loadingLayout != null) {
          loadingLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
          emptyLayout.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
          errorLayout.setVisibility(View.VISIBLE);
        }
        break;
      default:
        break;
    }
  }


  /**
   * empty 类型;
   *
   * @param msg 当msg为null或空字符串的时候使用默认内容;
   */
  public void showEmpty(String msg) {

    // A null or empty message keeps the current empty text.
    if (TextUtils.isEmpty(msg)) {
      //展示默认空数据内容
    } else {
      emptyText.setText(msg);
    }
    showState(stateEmpty);
  }

  /**
   * error 类型;
   *
   * @param error 当error为null或空字符串的时候使用默认内容;
   */
  public void showError(String error) {
    if (TextUtils.isEmpty(error)) {
      //展示默认错误
    } else {
      errorText.setText(error);
    }
    showState(stateError);
  }



  /**
   * Loading 类型;
   */
  public void showLoading() {
    // Each call cancels the earlier animator and builds a new one in rotateAnimator, which is the
    // one hide() cancels.
    startRotation(loadingImage);
    showState(stateLoading);
  }

  /**
   * 加载动画
   */
  protected void startRotation(ImageView imageView) {
    if (imageView == null) {
      return;
    }
    if (rotateAnimator != null) {
      rotateAnimator.cancel();
    }
    // One turn from 0 to 359 degrees every 1000 ms, repeated forever at constant speed because of
    // the linear interpolator.
    rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 359.0f).setDuration(1000L);
    rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    rotateAnimator.setInterpolator(new LinearInterpolator());
    rotateAnimator.start();
  }


  /**
   * Stays true after hide, because hide does not change state; it turns false only when another
   * state is shown.
   */
  public boolean isErrorState() {
    return state == stateError;
  }


  public void setBgColor(@ColorInt int color) {
    if (backgroundLayout != null) {
      backgroundLayout.setBackgroundColor(color);
    }
  }

  public void setBgDraw(Drawable color) {
    if (backgroundLayout != null) {
      backgroundLayout.setBackground(color);
    }
  }


  /**
   * 设置空View图片;
   *
   * @param srcId 图片资源;
   */
  public void setEmptyImage(@DrawableRes int srcId) {
    if (emptyImage != null) {
      emptyImage.setImageResource(srcId);
    }
  }

  /**
   * 空文案距离上面距离;
   *
   * @param margin 距离上面距离;
   */
  public void setEmptyTvMarginTop(int margin) {
    if (emptyText != null) {
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) emptyText.getLayoutParams();
      // Adds to the existing margin rather than replacing it: with a top margin of 10 px, two
      // calls with 8 give 26. The cast requires the text's parent to be a LinearLayout.
      lp.topMargin += margin;
      emptyText.setLayoutParams(lp);
    }
  }

  /**
   * 空文案字号;
   *
   * @param size 字号;
   */
  public void setEmptyTvTextSize(float size) {
    if (emptyText != null) {
      // The size is in sp, so it scales with the user's font setting.
      emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
  }

  /**
   * 空文案字体颜色;
   *
   * @param color 字体颜色;
   */
  public void setEmptyTvTextColor(int color) {
    if (emptyText != null) {
      emptyText.setTextColor(color);
    }
  }


  /**
   * 重试点击操作;
   *
   * @param clickListener 重试点击事件;
   */
  public void setPageErrorRetryListener(OnClickListener clickListener) {
    retryButton.setVisibility(View.VISIBLE);
    // The caller's listener is wrapped in ClickTrackingListener, and the wrapper is what gets
    // attached to the button.
    final ClickTrackingListener trackingListener = new ClickTrackingListener(clickListener);
    retryButton.setOnClickListener(trackingListener);
  }

  public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs) {
    // 0 means no default style attribute is applied.
    this(context, attrs, 0);
  }

  public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Exposes the inner view for direct changes; the result is null if initView did not find it.
   */
  public TextView getEmptyButton() {
    return emptyButton;
  }

  public ImageView getEmptyImageView() {
    return emptyImage;
  }

  public TextView getEmptyTextView() {
    return emptyText;
  }
}
