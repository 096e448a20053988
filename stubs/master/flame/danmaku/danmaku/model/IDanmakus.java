// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDanmakus: a collection of danmaku.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    void clear();

    int size();

    /** The last danmaku, or null when empty. */
    BaseDanmaku last();
}
