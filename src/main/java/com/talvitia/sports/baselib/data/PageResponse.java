package com.talvitia.sports.baselib.data;

public class PageResponse<T> {
}
