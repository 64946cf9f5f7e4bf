// Stand-in for TensorFlow Lite Support's Category (the task-audio runtime is native, device only).
package org.tensorflow.lite.support.label;

public final class Category {
    private final int index;
    private final String label;
    private final float score;

    public Category(String label, float score, int index) {
        this.label = label;
        this.score = score;
        this.index = index;
    }

    public int getIndex() { return index; }

    public String getLabel() { return label; }

    public float getScore() { return score; }
}
