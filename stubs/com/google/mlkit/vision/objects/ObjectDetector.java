// Stand-in for ML Kit's on-device object detector (com.google.mlkit:object-detection, which no
// registry serves). It cannot look at the image: process reports one detected object whose labels
// are the texts of the system property "mlkit.standin.labels" (comma-separated; default "Food", the
// label the app's scan needs), so a run decides what the photo "shows". Like the real detector it
// fails for images under 32 px and once closed.
package com.google.mlkit.vision.objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ObjectDetector implements Closeable {
    private boolean closed;

    ObjectDetector() {
    }

    public synchronized Task<List<DetectedObject>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        if (image.getWidth() < 32 || image.getHeight() < 32) {
            return Tasks.forException(new IllegalArgumentException("InputImage width and height should be at least 32!"));
        }
        List<DetectedObject.Label> labels = new ArrayList<>();
        String texts = System.getProperty("mlkit.standin.labels", "Food");
        for (String text : texts.split(",")) {
            if (!text.trim().isEmpty()) {
                labels.add(new DetectedObject.Label(text.trim(), 0.9f, labels.size()));
            }
        }
        return Tasks.forResult(Collections.singletonList(new DetectedObject(labels)));
    }

    @Override
    public synchronized void close() {
        closed = true;
    }
}
