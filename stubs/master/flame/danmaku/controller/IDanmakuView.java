// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.IDanmakuView: a view showing danmaku
// (DanmakuView), with its click listener type.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {

    interface OnDanmakuClickListener {
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        boolean onViewClick(IDanmakuView view);
    }

    void addDanmaku(BaseDanmaku item);

    long getCurrentTime();

    boolean isPrepared();

    boolean isPaused();

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);
}
