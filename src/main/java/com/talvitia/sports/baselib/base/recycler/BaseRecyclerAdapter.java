package com.talvitia.sports.baselib.base.recycler;

public class BaseRecyclerAdapter<T> {
}
