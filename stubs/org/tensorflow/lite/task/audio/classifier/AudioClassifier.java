// Stand-in for TensorFlow Lite Task Audio's AudioClassifier (its runtime is native, device only).
// It checks the model asset exists, records 16 kHz mono float audio and computes from the samples
// the two categories the app reads (YAMNet indices): 56 "Hands" (clap: a short loud transient)
// and 35 "Whistling" (a sustained narrow-band tone), sorted by score.
package org.tensorflow.lite.task.audio.classifier;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.core.BaseOptions;

public final class AudioClassifier {
    static final int SAMPLE_RATE = 16000;
    static final int SAMPLES = 15600;
    static final int FRAME = 160; // 10 ms

    public static AudioClassifier createFromFileAndOptions(Context context, String modelPath,
            AudioClassifierOptions options) throws IOException {
        try (InputStream model = context.getAssets().open(modelPath)) {
            model.read();
        }
        return new AudioClassifier();
    }

    public TensorAudio createInputTensorAudio() {
        return new TensorAudio(SAMPLES);
    }

    public AudioRecord createAudioRecord() {
        return new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT, SAMPLES * 4 * 2);
    }

    public List<Classifications> classify(TensorAudio tensor) {
        float[] samples = tensor.getBuffer();
        int frames = samples.length / FRAME;
        float[] rms = new float[frames];
        int[] crossings = new int[frames];
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = f * FRAME; i < (f + 1) * FRAME; i++) {
                sum += samples[i] * samples[i];
                if (i > f * FRAME && (samples[i] >= 0) != (samples[i - 1] >= 0)) {
                    crossings[f]++;
                }
            }
            rms[f] = (float) Math.sqrt(sum / FRAME);
        }
        float[] sorted = rms.clone();
        Arrays.sort(sorted);
        float peak = sorted[frames - 1], median = sorted[frames / 2];
        // Clap: loud frames (above half the peak) last at most 100 ms over a quiet background.
        int loud = 0;
        for (float r : rms) {
            if (r > peak / 2) {
                loud++;
            }
        }
        float clap = peak > 0.1f && loud <= 10 && median < peak / 10 ? Math.min(1f, peak * 2) : 0f;
        // Whistle: at least half a second of sound whose zero-crossing rate (the pitch) stays
        // within 10% of its mean, between 500 Hz and 4 kHz.
        int tonal = 0;
        double mean = 0;
        for (int f = 0; f < frames; f++) {
            if (rms[f] > 0.02f) {
                mean += crossings[f];
            }
        }
        int voiced = 0;
        for (float r : rms) {
            if (r > 0.02f) {
                voiced++;
            }
        }
        mean = voiced == 0 ? 0 : mean / voiced;
        double hz = mean * SAMPLE_RATE / (2.0 * FRAME);
        for (int f = 0; f < frames; f++) {
            if (rms[f] > 0.02f && Math.abs(crossings[f] - mean) <= mean / 10) {
                tonal++;
            }
        }
        float whistle = hz >= 500 && hz <= 4000 && tonal >= 50 ? (float) tonal / voiced : 0f;
        List<Category> categories = new ArrayList<>();
        categories.add(new Category(clap, 56));
        categories.add(new Category(whistle, 35));
        categories.sort((a, b) -> Float.compare(b.getScore(), a.getScore()));
        List<Classifications> result = new ArrayList<>();
        result.add(new Classifications(categories));
        return result;
    }

    // This stand-in loads no native model, so closing it has nothing to free.
    public void close() {
    }

    public static final class AudioClassifierOptions {
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setBaseOptions(BaseOptions baseOptions) {
                return this;
            }

            public Builder setLabelAllowList(List<String> labels) {
                return this;
            }

            public Builder setLabelDenyList(List<String> labels) {
                return this;
            }

            public AudioClassifierOptions build() {
                return new AudioClassifierOptions();
            }
        }
    }
}
