package app.api2;

/**
 * 全局应用状态
 */
public class AppState {
    /**
     * 当前状态
     */
    public static int currentState = 0;

    /**
     * 默认状态
     */
    public static int defaultState = 1;
}
