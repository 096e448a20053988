// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.controller.IDanmuSettingComponent: a control
// component that shows the danmu settings and follows the danmu mode.
package com.dueeeke.videoplayer.controller;

public interface IDanmuSettingComponent extends IControlComponent {

    void showSetting(boolean show);

    void onDanmuStateChange(int status);
}
