// Stands in for the Kuaishou TurboAgent ad-conversion SDK's reporting service (renamed package sdk;
// served by no registry). start (activation) and stop (next-day retention) report to an ad
// platform that is not here, so they report nothing.
package sdk;

public final class SdkService {
    private SdkService() {
    }

    public static void start() {
    }

    public static void stop() {
    }
}
