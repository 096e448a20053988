// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDisplayer: the text style constant
// the app passes to DanmakuContext.setDanmakuStyle.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    /** Text drawn with a stroke around it; takes the stroke width. */
    int DANMAKU_STYLE_STROKEN = 2;
}
