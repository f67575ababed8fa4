// Stand-in for the Pangle (CSJ) ad SDK's TTAdConfig: the SDK set-up; only the builder setters the
// app calls. Nothing reads them: there is no ad network behind it.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
