// Stand-in for DanmakuFlameMaster's DanmakuFactory (reached as DanmakuContext.mDanmakuFactory): makes a
// danmaku of a given type.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** A new danmaku of type, or null for a type the stand-in does not know. */
    public BaseDanmaku createDanmaku(int type) {
        if (type == BaseDanmaku.TYPE_SCROLL_RL || type == BaseDanmaku.TYPE_FIX_TOP) {
            return new BaseDanmaku(type);
        }
        return null;
    }
}
