package com.talvitia.sports.baselib.base.recycler;

public class BaseViewHolder<T> {
}
