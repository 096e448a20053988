// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.controller.IDanmuController: the danmu side
// of a player (DanmukuVideoView), reached by components through ControlWrapper.
package com.dueeeke.videoplayer.controller;

public interface IDanmuController {

    void showDanmu();

    void hideDanmu();

    void setDanmuMaxLines(int maxLines);
}
