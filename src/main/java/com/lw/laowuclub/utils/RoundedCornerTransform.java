/*
 * Glide bitmap transformation that rounds a bitmap's corners, optionally centre-cropping it to the
 * requested size first. transform draws the rounded copy into a pooled bitmap. equals, hashCode
 * and updateDiskCacheKey all depend on both the radius and the crop mode, so Glide's memory and
 * disk caches keep results with different settings apart.
 */
package com.lw.laowuclub.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆角：半径按 dp 给，默认 4dp；centerCrop 为 true（默认）时先按目标尺寸居中裁切，false 时保留整张图只切圆角
 */
public class RoundedCornerTransform extends BitmapTransformation {

    /**
     * Mixed into hashCode and the disk cache key, so these cache entries differ from other
     * transformations that hold equal numbers.
     */
    private static final String ID = "com.lw.laowuclub.utils.RoundedCornerTransform";
    private static final int DEFAULT_RADIUS_DP = 4;

    private final int radiusDp;
    private final boolean centerCrop;

    public RoundedCornerTransform() {
        this(DEFAULT_RADIUS_DP, true);
    }

    public RoundedCornerTransform(boolean centerCrop) {
        this(DEFAULT_RADIUS_DP, centerCrop);
    }

    public RoundedCornerTransform(int radiusDp) {
        this(radiusDp, true);
    }

    /**
     * Private full constructor: each public constructor sets one of radius or crop and fills the
     * other with its default.
     */
    private RoundedCornerTransform(int radiusDp, boolean centerCrop) {
        this.radiusDp = radiusDp;
        this.centerCrop = centerCrop;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping is skipped when either requested dimension is not positive; source is then the
        // input bitmap itself.
        Bitmap source = centerCrop && outWidth > 0 && outHeight > 0
                ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) : toTransform;
        int width = source.getWidth();
        int height = source.getHeight();
        // The result has the source's size, not outWidth by outHeight, so with centerCrop false
        // the whole image keeps its size. ARGB_8888 with alpha lets the cut corners stay
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Converts dp to pixels with the system display density: 4dp at density 3.0 gives a 12px
        // radius.
        float radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
        Canvas canvas = new Canvas(result);
        // A pooled bitmap may still hold old pixels, so it is cleared to transparent before the
        // rounded rectangle is drawn.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        canvas.setBitmap(null);
        // Only the intermediate bitmap made by the crop goes back to the pool; the input bitmap is
        // left to its owner.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornerTransform)) {
            return false;
        }
        RoundedCornerTransform other = (RoundedCornerTransform) o;
        return other.radiusDp == radiusDp && other.centerCrop == centerCrop;
    }

    @Override
    public int hashCode() {
        // For example, radius 4 with crop adds 4 * 31 + 1 = 125 to ID's hash.
        return ID.hashCode() + radiusDp * 31 + (centerCrop ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusDp + centerCrop).getBytes(Charset.forName("UTF-8")));
    }
}
