package com.talvitia.sports.baselib.data.live.data.response;

public class HotMatchResponse {
}
