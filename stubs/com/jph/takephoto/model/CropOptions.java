// Small replacement for TakePhoto's CropOptions: crop settings (aspect ratio, own crop screen).
package com.jph.takephoto.model;

/**
 * This stub stores the settings but nothing crops, whereas TakePhoto crops with them.
 */
public class CropOptions {
    private boolean withOwnCrop;
    private int aspectX;
    private int aspectY;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
