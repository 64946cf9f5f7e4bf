// Stand-in for TensorFlow Lite Task's BaseOptions (the runtime is native, device only).
package org.tensorflow.lite.task.core;

public final class BaseOptions {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public BaseOptions build() {
            return new BaseOptions();
        }
    }
}
