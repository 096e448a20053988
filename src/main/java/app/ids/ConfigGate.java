/*
 * Answers whether a sign is allowed by returning MenuConfigManager's isShow result for it.
 */
package app.ids;

import menu.MenuConfigManager;

public class ConfigGate {

    /**
     * 判断是否允许
     *
     * @param sign 标识
     */
    public static boolean isAllowed(String sign) {
        return MenuConfigManager.getInstance().isShow(sign);
    }
}
