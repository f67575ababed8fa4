// Stand-in for the Kuaishou SDK's KsScene: an ad position request (position id, ad count).
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
