// Stand-in for TensorFlow Lite Task Audio's Classifications (the runtime is native, device only).
package org.tensorflow.lite.task.audio.classifier;

import java.util.List;
import org.tensorflow.lite.support.label.Category;

public final class Classifications {
    private final List<Category> categories;

    Classifications(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
