package com.enrique.stackblur;

import android.graphics.Bitmap;

/**
 * Stand-in for the native blur of com.enrique.stackblur (outside code that can't be had here),
 * in plain Java: a box blur of the given radius, run across the rows and then down the columns,
 * into a new bitmap. A radius below 1 gives an unblurred copy.
 */
public class NativeBlurProcess {

    public Bitmap blur(Bitmap original, float radius) {
        int w = original.getWidth(), h = original.getHeight(), r = (int) radius;
        int[] pixels = new int[w * h];
        original.getPixels(pixels, 0, w, 0, 0, w, h);
        if (r >= 1) {
            pixels = pass(pixels, w, h, r, 1, w);
            pixels = pass(pixels, h, w, r, w, 1);
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    /** Averages each of the lines of length n (steps of step, lines apart by stride) over 2r+1. */
    private static int[] pass(int[] in, int n, int lines, int r, int step, int stride) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int base = line * stride;
            for (int i = 0; i < n; i++) {
                int a = 0, red = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(n - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (red / count) << 16 | (g / count) << 8 | b / count;
            }
        }
        return out;
    }
}
