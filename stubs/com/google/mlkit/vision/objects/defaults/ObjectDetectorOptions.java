// Stand-in for ML Kit's default ObjectDetectorOptions (com.google.mlkit:object-detection, which no
// registry serves): keeps the mode and switches the app sets.
package com.google.mlkit.vision.objects.defaults;

public class ObjectDetectorOptions {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private final int detectorMode;
    private final boolean multipleObjects;
    private final boolean classification;

    private ObjectDetectorOptions(int detectorMode, boolean multipleObjects, boolean classification) {
        this.detectorMode = detectorMode;
        this.multipleObjects = multipleObjects;
        this.classification = classification;
    }

    public int getDetectorMode() {
        return detectorMode;
    }

    public boolean isMultipleObjectsEnabled() {
        return multipleObjects;
    }

    public boolean isClassificationEnabled() {
        return classification;
    }

    public static class Builder {
        private int detectorMode = STREAM_MODE;
        private boolean multipleObjects;
        private boolean classification;

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public Builder enableMultipleObjects() {
            multipleObjects = true;
            return this;
        }

        public Builder enableClassification() {
            classification = true;
            return this;
        }

        public ObjectDetectorOptions build() {
            return new ObjectDetectorOptions(detectorMode, multipleObjects, classification);
        }
    }
}
