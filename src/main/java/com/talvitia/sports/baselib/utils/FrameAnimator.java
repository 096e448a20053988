/*
 * Plays a frame sequence as ImageView backgrounds by chaining postDelayed callbacks: each show
 * method displays one frame and schedules the next in the same mode. pendingState records which of
 * four modes last scheduled, and generation tags every posted callback, which runs only if the tag
 * still matches. pause only sets a flag, so the next callback records its frame and ends the
 * chain. resume bumps generation to void anything still posted and restarts in the recorded mode.
 */
package com.talvitia.sports.baselib.utils;

import android.widget.ImageView;

/**
 * 帧动画播放器
 */
public class FrameAnimator {

  private ImageView imageView;
  private int[] frameIds;

  private boolean paused; //是否暂停
  private int pendingFrame;
  /**
   * 1 and 3 take delays from durations per frame, 2 and 4 from defaultDuration. 1 and 2 may swap
   * in customDuration and always loop; 3 and 4 loop only when loop is set.
   */
  private int pendingState;
  private int generation; //当前播放链编号

  private int[] durations; //每帧延迟
  private int defaultDuration; //默认延迟
  private int customDuration; //自定义延迟
  private int lastIndex;
  private boolean hasCustomDuration;
  private boolean loop;
  private AnimationListener listener;

  public interface AnimationListener {
    void onFirstFrame();

    void onLastFrame();

    void onAnimationEnd();
  }

  public FrameAnimator(ImageView view, int[] frameIds, int duration, int customDuration) {
    this.imageView = view;
    this.frameIds = frameIds;
    this.defaultDuration = duration;
    this.customDuration = customDuration;
    this.lastIndex = frameIds.length - 1;
    // This first callback fires after paused is set, so it only stores frame 0 and mode 2; resume
    // is needed to start playback.
    scheduleWithDelay(0);
    paused = true;
  }

  public void reset(boolean refreshFirstFrame) {
    pause();
    if (refreshFirstFrame) {
      try {
        pendingFrame = 0;
        // An empty frameIds throws here, and the catch leaves the view unchanged.
        imageView.setBackgroundResource(frameIds[0]);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void resume(int gotoFrame) {
    if (!paused) {
      return;
    }
    paused = false;
    // Playback restarts at gotoFrame, not at the stored pendingFrame.
    pendingFrame = gotoFrame;
    generation++;
    switch (pendingState) {
      case 1:
        scheduleWithDurations(gotoFrame);
        break;
      case 2:
        scheduleWithDelay(gotoFrame);
        break;
      case 3:
        scheduleCustom(gotoFrame);
        break;
      case 4:
        scheduleDefault(gotoFrame);
        break;
    }
  }

  public void pause() {
    this.paused = true;
  }

  private void scheduleWithDurations(final int frame) {
    final int gen = generation;
    pendingState = 1;
    // customDuration replaces durations[frame] only when hasCustomDuration is set and
    // customDuration is positive.
    imageView.postDelayed(
        () -> { if (gen == generation) showFrameVariable(frame); },
        hasCustomDuration && customDuration > 0 ? customDuration : durations[frame]); // 设置延迟
  }

  private void scheduleWithDelay(final int frame) {
    final int gen = generation;
    pendingState = 2;
    imageView.postDelayed(
        () -> { if (gen == generation) showFrameWithDelay(frame); },
        hasCustomDuration && customDuration > 0 ? customDuration : defaultDuration); // 设置延迟
  }

  private void scheduleDefault(final int frame) {
    final int gen = generation;
    pendingState = 4;
    imageView.postDelayed(
        () -> { if (gen == generation) showFrameDefault(frame); },
        defaultDuration); // 设置延迟
  }

  private void scheduleCustom(final int frame) {
    final int gen = generation;
    pendingState = 3;
    imageView.postDelayed(
        () -> { if (gen == generation) showFrameCustom(frame); },
        durations[frame]); // 设置延迟
  }

  private void showFrameDefault(int frame) {
    if (paused) {
      pendingFrame = frame;
      pendingState = 4;
      return;
    }
    if (frame == 0 && listener != null) {
      listener.onFirstFrame();
    }

    imageView.setBackgroundResource(frameIds[frame]); // 每次更新下一帧，然后递归
    if (frame == lastIndex) {
      // With loop off, the chain stops after onAnimationEnd; paused is still false, so only pause
      // followed by resume starts it again.
      if (loop) {
        if (listener != null) {
          listener.onLastFrame();
        }
        scheduleDefault(0);
      } else {
        if (listener != null) {
          listener.onAnimationEnd();
        }
      }
    } else {
      scheduleDefault(frame + 1);
    }
  }

  private void showFrameWithDelay(int frame) {
    if (paused) {
      pendingFrame = frame;
      pendingState = 2;
      return;
    }
    // hasCustomDuration is cleared for every frame and set only after the last, so only the
    // wrap-around gap uses customDuration. With defaultDuration 100, customDuration 1000 and three
    // frames, the gaps are 100, 100, then 1000 before frame 0.
    hasCustomDuration = false;
    if (frame == 0 && listener != null) {
      listener.onFirstFrame();
    }
    imageView.setBackgroundResource(frameIds[frame]); // 每次更新下一帧，然后递归
    if (frame == lastIndex) {
      if (listener != null) {
        listener.onLastFrame();
      }
      hasCustomDuration = true;
      scheduleWithDelay(0);
    } else {
      scheduleWithDelay(frame + 1);
    }
  }


  private void showFrameVariable(int frame) {
    if (paused) {
      pendingFrame = frame;
      pendingState = 1;
      return;
    }

    if (frame == 0 && listener != null) {
      listener.onFirstFrame();
    }
    imageView.setBackgroundResource(frameIds[frame]); // 每次更新下一帧，然后递归
    if (frame == lastIndex) {
      if (listener != null) {
        listener.onLastFrame();
      }
      hasCustomDuration = true;
      scheduleWithDurations(0);
    } else {
      scheduleWithDurations(frame + 1);
    }
  }


  private void showFrameCustom(int frame) {
    if (paused) {
      pendingFrame = frame;
      pendingState = 3;
      return;
    }
    if (frame == 0 && listener != null) {
      listener.onFirstFrame();
    }
    imageView.setBackgroundResource(frameIds[frame]); // 每次更新下一帧，然后递归
    if (frame == lastIndex) {
      if (loop) {
        if (listener != null) {
          listener.onLastFrame();
        }
        scheduleCustom(0);
      } else {
        if (listener != null) {
          listener.onAnimationEnd();
        }
      }
    } else {
      scheduleCustom(frame + 1);
    }
  }
}
