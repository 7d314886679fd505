/*
 * A Glide bitmap transformation that blurs images. transform draws the source into a pooled bitmap
 * shrunk by sampling, then runs two passes, each calling boxBlur twice. Each boxBlur averages
 * along rows and writes its output transposed, so the second call blurs the original columns and
 * transposes them back. equals, hashCode and updateDiskCacheKey all depend on radius and sampling,
 * so Glide caches differently blurred results separately.
 */
package com.lw.laowuclub.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 模糊：先按 sampling 缩小，再做 radius 半径的盒式模糊（横竖各两遍，近似高斯）
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.lw.laowuclub.utils.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // Values below 1 become 1, so transform never divides by zero and never enlarges the
        // image.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: 1080x720 with sampling 4 gives 270x180; tiny sources still get at least 1x1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        // The canvas scale maps the full source onto the smaller bitmap, and the filter flag
        // smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);

        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, temp, width, height, radius);   // 横向，结果转置写入 temp
            // temp holds the transposed image (height by width), so width and height swap roles in
            // this call.
            boxBlur(temp, pixels, height, width, radius);   // 再横向一遍即竖向，转置回来
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 每行做滑动窗口平均，结果按列写出（转置），调用两次即完成横竖两个方向
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius) {
        // A radius wider than the row is cut to width - 1; radius 0 gives a window of 1 and copies
        // pixels unchanged.
        int r = Math.min(radius, width - 1);
        int window = r * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, red = 0, green = 0, blue = 0;
            // Seeds the sum for x = 0; indices past the edge repeat the edge pixel, so radius 2
            // sums pixels 0, 0, 0, 1, 2.
            for (int i = -r; i <= r; i++) {
                int c = in[row + clamp(i, width)];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                green += (c >> 8) & 0xff;
                blue += c & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Index x * height + y writes the transpose. Each channel is averaged on its own;
                // alpha uses >>> so the top byte is not sign-extended.
                out[x * height + y] = ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                // Slides the window one step right: adds the pixel entering at x + r + 1 and drops
                // the one leaving at x - r, clamped at the edges.
                int add = in[row + clamp(x + r + 1, width)];
                int remove = in[row + clamp(x - r, width)];
                a += (add >>> 24) - (remove >>> 24);
                red += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                blue += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: transforms with the same radius and sampling hash alike.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is ID followed by radius and sampling with no separators.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
