// Stand-in for TensorFlow Lite Support's TensorAudio (the task-audio runtime is native, device
// only): a ring buffer of the latest mono float samples read from an AudioRecord.
package org.tensorflow.lite.support.audio;

import android.media.AudioRecord;

public final class TensorAudio {
    final float[] buffer;

    public TensorAudio(int sampleCount) {
        this.buffer = new float[sampleCount];
    }

    /** Reads what the recorder has and keeps the newest samples; returns how many were read. */
    public int load(AudioRecord record) {
        float[] read = new float[buffer.length];
        int n = record.read(read, 0, read.length, AudioRecord.READ_NON_BLOCKING);
        if (n <= 0) {
            return 0;
        }
        System.arraycopy(buffer, n, buffer, 0, buffer.length - n);
        System.arraycopy(read, 0, buffer, buffer.length - n, n);
        return n;
    }

    /** The stand-in's own accessor: the samples the classifier reads. */
    public float[] getBuffer() {
        return buffer.clone();
    }
}
