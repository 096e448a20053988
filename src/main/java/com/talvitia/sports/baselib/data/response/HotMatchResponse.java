package com.talvitia.sports.baselib.data.response;

public class HotMatchResponse {
}
