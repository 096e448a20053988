// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.BaseDanmakuParser: yields the
// danmaku a view starts with; subclasses implement parse().
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    private IDanmakus mDanmakus;

    protected abstract IDanmakus parse();

    /** The parsed danmaku, parsing on the first call. */
    public IDanmakus getDanmakus() {
        if (mDanmakus == null) {
            mDanmakus = parse();
        }
        return mDanmakus;
    }
}
