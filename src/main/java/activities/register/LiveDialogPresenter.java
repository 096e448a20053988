/*
 * Contract for live-room activity dialogs: show, hide, visibility and destroy events.
 */
package activities.register;

/**
 * 直播页活动弹窗的展示接口。
 */
public interface LiveDialogPresenter {

    void show();

    void onHiddenChanged(boolean hidden);

    void onVisibleChanged(boolean isVisibleToUser);

    void onDestroy();
}
