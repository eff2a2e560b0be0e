// Stand-in for ML Kit's DetectedObject (com.google.mlkit:object-detection, which no registry
// serves): an object found in an image with its classification labels.
package com.google.mlkit.vision.objects;

import java.util.List;

public class DetectedObject {
    private final List<Label> labels;

    public DetectedObject(List<Label> labels) {
        this.labels = labels;
    }

    public List<Label> getLabels() {
        return labels;
    }

    /** A classification of a detected object: its text, confidence and index. */
    public static class Label {
        private final String text;
        private final float confidence;
        private final int index;

        public Label(String text, float confidence, int index) {
            this.text = text;
            this.confidence = confidence;
            this.index = index;
        }

        public String getText() {
            return text;
        }

        public float getConfidence() {
            return confidence;
        }

        public int getIndex() {
            return index;
        }
    }
}
