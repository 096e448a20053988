// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer: the
// stuffer for plain or spanned text danmaku (see BaseCacheStuffer).
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
