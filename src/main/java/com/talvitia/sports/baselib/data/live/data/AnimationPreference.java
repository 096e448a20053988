package com.talvitia.sports.baselib.data.live.data;

public class AnimationPreference {
}
