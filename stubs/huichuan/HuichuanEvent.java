// Stand-in for the UC Huichuan (GISM) attribution SDK's custom event: its type and whether it
// succeeded.
package huichuan;

public class HuichuanEvent {

    final boolean success;
    final String type;

    private HuichuanEvent(Builder builder) {
        this.success = builder.success;
        this.type = builder.type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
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
            return new HuichuanEvent(this);
        }
    }
}
