// Small replacement for TakePhoto's CompressConfig: compression limits (bytes, longest side).
package com.jph.takephoto.compress;

/**
 * This stub stores the limits but nothing reads them, whereas TakePhoto compresses with them.
 */
public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
