// Stands in for the UC Huichuan ad-conversion SDK's event (renamed package huichuan): a conversion
// with its type and whether it succeeded.
package huichuan;

public class HuichuanEvent {
    private final boolean success;
    private final String type;

    private HuichuanEvent(boolean success, String type) {
        this.success = success;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean success;
        private String type;

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public HuichuanEvent build() {
            return new HuichuanEvent(success, type);
        }
    }
}
