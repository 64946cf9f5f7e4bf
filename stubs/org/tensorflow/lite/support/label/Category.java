// Stand-in for TensorFlow Lite Support's Category (the task-audio runtime is native, device only).
package org.tensorflow.lite.support.label;

public final class Category {
    private final int index;
    private final float score;

    public Category(float score, int index) {
        this.score = score;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public float getScore() {
        return score;
    }
}
