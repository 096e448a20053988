package com.talvitia.sports.common.widget;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behavior that lets the header be dragged vertically (also when the content below is
 * not scrollable).
 */
public class CustomBehavior extends AppBarLayout.Behavior {

    public CustomBehavior() {
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }
}
