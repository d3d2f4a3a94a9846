package app.model;

/**
 * Does not override equals or hashCode, so payloads compare by identity.
 */
public class Payload {
    private String token;

    private String userId;

    private String deviceId;

    private long timestamp;

    private String sessionKey;

    /**
     * Takes the builder's values at construction, so later builder changes do not reach this
     * instance.
     */
    public Payload(PayloadBuilder builder) {
        this.token = builder.token;
        this.userId = builder.userId;
        this.deviceId = builder.deviceId;
        this.timestamp = builder.timestamp;
        this.sessionKey = builder.sessionKey;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    @SuppressWarnings("unused")
    public static class PayloadBuilder {
        private String token;
        private String userId;
        private String deviceId;
        private long timestamp;
        private String sessionKey;

        /**
         * A builder needs a token to start. userId, deviceId and sessionKey stay null and
         * timestamp stays 0 unless set.
         */
        public PayloadBuilder(String token) {
            this.token = token;
        }

        public Payload build() {
            return new Payload(this);
        }

        public PayloadBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public PayloadBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public PayloadBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public PayloadBuilder setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }
    }
}
