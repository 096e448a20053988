// Stands in for the UC Huichuan event-report SDK's config (renamed package g3; served by no
// registry): the ids and versions the client reports under, filled through the builder's fields.
package g3;

public class ReportConfig {

    public final String traceId;
    public final String userId;
    public final String distinctId;
    public final String appVersion;
    public final String callbackUrl;
    public final String sdkVersion;

    public ReportConfig(ReportConfigBuilder builder) {
        this.traceId = builder.traceId;
        this.userId = builder.userId;
        this.distinctId = builder.distinctId;
        this.appVersion = builder.appVersion;
        this.callbackUrl = builder.callbackUrl;
        this.sdkVersion = builder.sdkVersion;
    }

    public static class ReportConfigBuilder {
        public String traceId = "";
        public String userId = "";
        public String distinctId;
        public String appVersion;
        public String callbackUrl;
        public String sdkVersion;
    }
}
