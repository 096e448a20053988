package com.talvitia.sports.gsb1.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical layout manager of the news, detail and community lists.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
