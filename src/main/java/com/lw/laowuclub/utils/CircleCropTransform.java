/*
 * A Glide transformation that draws the centre square of a bitmap as an anti-aliased circle on a
 * transparent square sized from the requested output. It has no parameters, so all instances are
 * equal and share one cache key.
 */
package com.lw.laowuclub.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 取中间的正方形裁成圆形（头像）
 */
public class CircleCropTransform extends BitmapTransformation {

    private static final String ID = "com.lw.laowuclub.utils.CircleCropTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(outWidth, outHeight);
        // The size is the smaller requested side; a non-positive request falls back to the
        // source's smaller side.
        if (size <= 0) {
            size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        }
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        // The larger ratio makes the shorter side fill the square, as a centre crop. Example:
        // 400x300 into 200 gives max(0.5, 0.667) = 0.667, so the image is drawn at 267x200 and
        // shifted 33 px left.
        float scale = Math.max((float) size / toTransform.getWidth(), (float) size / toTransform.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((size - toTransform.getWidth() * scale) / 2f, (size - toTransform.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        // A pooled bitmap can hold old pixels, so it is cleared to transparent before the circle
        // is drawn.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
