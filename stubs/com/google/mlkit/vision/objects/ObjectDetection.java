// Stand-in for ML Kit's ObjectDetection entry point (com.google.mlkit:object-detection, which no
// registry serves): hands out the stand-in ObjectDetector.
package com.google.mlkit.vision.objects;

import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

public final class ObjectDetection {
    private ObjectDetection() {
    }

    public static ObjectDetector getClient(ObjectDetectorOptions options) {
        return new ObjectDetector();
    }
}
