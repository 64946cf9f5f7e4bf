/*
 * Blurs a bitmap in place for Glide with a stack blur whose radius is set on the public radius
 * field before use. transform first runs a horizontal pass that turns each row into per-channel
 * weighted averages stored in the reds, greens and blues arrays. A vertical pass then runs over
 * those arrays and writes the final RGB back into the pixel array, keeping each pixel's alpha.
 * Equality, hashing and the disk cache key depend only on the class, not on the radius.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.lang.reflect.Array;
import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {
    /**
     * Class name encoded with Glide's key charset; it is the only input written to the disk cache
     * digest.
     */
    public static final byte[] cacheKey = BlurTransformation.class.getName().getBytes(Key.CHARSET);
    /**
     * Blur radius in pixels; values below 1 make transform return null without touching the
     * bitmap.
     */
    public int radius;

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKey);
    }

    // Stack blur: a horizontal pass fills the per-channel buffers, a vertical pass writes them back keeping alpha.
    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        int radius = this.radius;
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Last valid column and row; edge reads are clamped to these, so positions outside the
        // image repeat the border pixel.
        int maxX = width - 1;
        int maxY = height - 1;
        int diameter = radius + radius;
        // The window covers radius pixels on each side plus the centre, so radius 45 gives 91
        // entries.
        int stackSize = diameter + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        // Shared by both passes: the horizontal pass stores clamped column indexes, then the
        // vertical pass overwrites it with row offsets, so it must hold the larger dimension.
        int[] offsets = new int[Math.max(width, height)];
        // divSum equals radius + 1, and its square equals the total of the triangular weights
        // radius + 1 - |offset|; for radius 1 the weights 1, 2, 1 add to 4.
        int divSum = (diameter + 2) >> 1;
        int divSumSquared = divSum * divSum;
        // The largest weighted sum is 255 times the weight total, so 256 times that total covers
        // every index; radius 45 gives 2116 * 256 = 541,696 entries.
        int tableSize = divSumSquared * 256;
        int[] divTable = new int[tableSize];
        for (int i = 0; i < tableSize; i++) {
            divTable[i] = i / divSumSquared;
        }
        // Circular buffer of stackSize entries, each holding the red, green and blue of one pixel
        // in the current window.
        int[][] stack = (int[][]) Array.newInstance(int.class, stackSize, 3);
        int radiusPlusOne = radius + 1;
        // index walks the pixel array row by row and equals rowStart at the start of each row.
        int index = 0;
        int rowStart = 0;
        for (int y = 0; y < height; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Prime the window for x = 0: offsets left of the image read column 0, and each sample
            // gets its triangular weight. Samples right of centre go to the in-sums, and the
            // centre and left samples go to the out-sums.
            for (int offset = -radius; offset <= radius; offset++) {
                int pixel = pixels[Math.min(maxX, Math.max(offset, 0)) + index];
                int[] entry = stack[offset + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(offset);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            // stackPointer marks the centre entry of the window.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[index] = divTable[redSum];
                greens[index] = divTable[greenSum];
                blues[index] = divTable[blueSum];
                // Slide the window one pixel right: subtracting the out-sum lowers every left-side
                // weight by one, and the oldest entry, radius places behind the centre, leaves the
                // out-sum before it is overwritten.
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + stackSize) % stackSize];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                // Incoming column indexes are the same for every row, so they are computed on the
                // first row only; near the right edge they clamp to maxX.
                if (y == 0) {
                    offsets[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[rowStart + offsets[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                // Adding the in-sum raises every right-side weight by one, including the newly
                // read pixel.
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                // The entry that becomes the new centre moves from the in-sum to the out-sum,
                // restoring the split for the next step.
                stackPointer = (stackPointer + 1) % stackSize;
                int[] nextEntry = stack[stackPointer % stackSize];
                redOutSum += nextEntry[0];
                greenOutSum += nextEntry[1];
                blueOutSum += nextEntry[2];
                redInSum -= nextEntry[0];
                greenInSum -= nextEntry[1];
                blueInSum -= nextEntry[2];
                index++;
            }
            rowStart += width;
        }
        // Vertical pass: the same sliding window runs down each column over the horizontal
        // results, completing the two-dimensional blur.
        for (int x = 0; x < width; x++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Rows above the image are clamped to row 0 through Math.max.
            int rowIndex = -radius * width;
            for (int offset = -radius; offset <= radius; offset++) {
                int sourceIndex = Math.max(0, rowIndex) + x;
                int[] entry = stack[offset + radius];
                entry[0] = reds[sourceIndex];
                entry[1] = greens[sourceIndex];
                entry[2] = blues[sourceIndex];
                int weight = radiusPlusOne - Math.abs(offset);
                redSum += reds[sourceIndex] * weight;
                greenSum += greens[sourceIndex] * weight;
                blueSum += blues[sourceIndex] * weight;
                if (offset > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                // Stops advancing once offset reaches maxY, so on an image shorter than the window
                // the remaining samples repeat the last row.
                if (offset < maxY) {
                    rowIndex += width;
                }
            }
            int pixelIndex = x;
            int stackPointer = radius;
            for (int y = 0; y < height; y++) {
                // Keeps the original alpha byte and replaces the red, green and blue bytes with
                // the averaged values.
                pixels[pixelIndex] = pixels[pixelIndex] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + stackSize) % stackSize];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                // Row offsets are the same for every column, so only column 0 fills them; they
                // clamp at the last row and are premultiplied by width.
                if (x == 0) {
                    offsets[y] = Math.min(y + radiusPlusOne, maxY) * width;
                }
                int sourceIndex = offsets[y] + x;
                entry[0] = reds[sourceIndex];
                entry[1] = greens[sourceIndex];
                entry[2] = blues[sourceIndex];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer = (stackPointer + 1) % stackSize;
                int[] nextEntry = stack[stackPointer];
                redOutSum += nextEntry[0];
                greenOutSum += nextEntry[1];
                blueOutSum += nextEntry[2];
                redInSum -= nextEntry[0];
                greenInSum -= nextEntry[1];
                blueInSum -= nextEntry[2];
                pixelIndex += width;
            }
        }
        // The blurred pixels go back into the incoming bitmap, which is also the returned value;
        // the pool and the requested size are not used.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof BlurTransformation;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating every instance as the same.
        return "v1.a".hashCode();
    }
}
