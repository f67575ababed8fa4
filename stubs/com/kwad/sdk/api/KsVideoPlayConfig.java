// Stand-in for the Kuaishou SDK's KsVideoPlayConfig: how a reward video is shown.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
