/*
 * Contract for auth handlers: launch starts a request, handleIntent takes the returned Intent, and
 * getType gives the platform code.
 */
package app.share;

import android.content.Intent;

public interface ShareHandler {
    /**
     * 启动授权
     */
    void launch();

    /**
     * 获取类型
     */
    int getType();

    /**
     * 处理授权回调
     */
    void handleIntent(Intent intent);
}
