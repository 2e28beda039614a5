// Stand-in for the TakePhoto library's options (com.jph.takephoto.model), written for this app.
package com.jph.takephoto.model;

public class TakePhotoOptions implements java.io.Serializable {

    private boolean correctImage;

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        /** The stand-in always picks through the platform's picker. */
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        /** Turns each picture upright as its EXIF orientation says. */
        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
