package com.talvitia.sports.baselib.base.recycler.decorate;

public class GridItemSpaceDecoration {
}
