package com.talvitia.sports.baselib.data.live.data.anchor.entity;

public class MatchInfoGroup {
}
