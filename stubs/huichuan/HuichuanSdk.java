// Stand-in for the UC Huichuan (GISM) attribution SDK. Nothing is reported: the calls only record
// that the SDK was set up, and the OAID listener is never called, as on a device without an OAID
// provider.
package huichuan;

public class HuichuanSdk {

    public interface OaidListener {
        void onOaid(String oaid);
    }

    private static HuichuanConfig config;

    public static void preInit() {
    }

    public static synchronized void init(HuichuanConfig huichuanConfig) {
        config = huichuanConfig;
    }

    public static void setOaidListener(OaidListener listener) {
    }

    public static void onEvent(HuichuanEvent event) {
    }

    public static void onLaunchApp() {
    }

    public static void onExitApp() {
    }
}
