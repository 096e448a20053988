// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.component.ComponentBuilder: the standard set
// of components for an anchor's live stream.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.controller.IControlComponent;

public final class ComponentBuilder {

    private ComponentBuilder() {
    }

    /** Cover/loading, error, completion, live bottom bar and gesture panel. */
    public static IControlComponent[] anchorComponent(Context context) {
        return new IControlComponent[]{
                new PrepareView(context),
                new ErrorView(context),
                new CompleteView(context),
                new LiveControlView(context),
                new GestureView(context)
        };
    }
}
