/*
 * Pairs a match id with the ValueAnimator held in the field named animatorSet, so an animation can
 * be found by match.
 */
package com.talvitia.sports.gsb.ui.score.bean;

import android.animation.ValueAnimator;

public class ScoreListAnimationBean {
    public int matchId;
    public ValueAnimator animatorSet;

    public ScoreListAnimationBean(int matchId, ValueAnimator animatorSet) {
        this.matchId = matchId;
        this.animatorSet = animatorSet;
    }
}
