package com.talvitia.sports.baselib.data.live.data.anchor.data;

public class AnchorScheduleLive {
}
