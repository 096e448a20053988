// Stands in for the UC Huichuan ad-conversion SDK's entry point (renamed package huichuan; served by
// no registry). There is no ad platform to report to here: init keeps the config, the conversion
// calls (launch, exit, events) report nothing, and no device OAID is read, so the OAID listener is
// kept but never called.
package huichuan;

public final class HuichuanSdk {

    public interface OaidListener {
        void onOaid(String oaid);
    }

    private static volatile HuichuanConfig config;
    private static volatile OaidListener oaidListener;

    private HuichuanSdk() {
    }

    public static void preInit() {
    }

    public static void init(HuichuanConfig huichuanConfig) {
        config = huichuanConfig;
    }

    public static void setOaidListener(OaidListener listener) {
        oaidListener = listener;
    }

    public static void onLaunchApp() {
    }

    public static void onExitApp() {
    }

    public static void onEvent(HuichuanEvent event) {
    }
}
