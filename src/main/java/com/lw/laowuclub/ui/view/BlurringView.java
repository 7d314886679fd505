/*
 * Blurs a snapshot of another view on each onDraw. It draws that view into a bitmap at 1/8 size,
 * offset so the part under this view fills the bitmap. It then runs two rounds of horizontal and
 * vertical box blur over the pixels, stretches the bitmap over this view and adds a white veil.
 * Nothing is cached, so every frame repeats the whole pipeline.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view (the blurred view) at the place this view covers, with a
 * light white veil on top. The copy is taken each time this view draws.
 */
public class BlurringView extends View {
    /**
     * The copy is drawn at 1/DOWNSAMPLE size, blurred, then scaled back up.
     */
    private static final int DOWNSAMPLE = 8;
    /**
     * The box window is 2 × 3 + 1 = 7 pixels, cut short at the edges.
     */
    private static final int RADIUS = 3;
    private View blurredView;
    /**
     * Bitmap filtering smooths the 8× upscale, which would otherwise show blocky pixels.
     */
    private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Rect dst = new Rect();
    /**
     * Screen positions are reused between draws to avoid allocating on each frame.
     */
    private int[] location = new int[2];
    private int[] targetLocation = new int[2];

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null view leaves this view empty.
     */
    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a view under 8px in either direction gets size 0 and draws nothing.
        int width = getWidth() / DOWNSAMPLE;
        int height = getHeight() / DOWNSAMPLE;
        if (blurredView == null || width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas small = new Canvas(bitmap);
        // The white fill means areas the blurred view leaves transparent blur toward white, not
        // toward black.
        small.drawColor(Color.WHITE);
        // Lines the copy up with what lies under this view on screen.
        getLocationOnScreen(location);
        blurredView.getLocationOnScreen(targetLocation);
        small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        // Because the scale comes first, the translation is given in full-size pixels. For
        // example, with the blurred view at screen y 0 and this view at y 400, it shifts by -400,
        // so row 400 of the source lands at the top.
        small.translate(targetLocation[0] - location[0], targetLocation[1] - location[1]);
        blurredView.draw(small);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Two rounds of horizontal and vertical passes give a softer result than a single box
        // pass.
        for (int i = 0; i < 2; i++) {
            boxBlur(pixels, width, height, true);
            boxBlur(pixels, width, height, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(bitmap, null, dst, paint);
        // Veil of white at alpha 0x66 (102 of 255), drawn over the stretched bitmap.
        canvas.drawColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        bitmap.recycle();
    }

    /**
     * One pass of a box blur of RADIUS along rows (horizontal) or columns, per colour channel.
     */
    private static void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
        // Each line is copied into line before any writes, so already-blurred pixels never feed
        // later averages in the same line.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // At the edges the window is cut short. At i = 0 it covers k = 0..3, so n = 4, and
                // the average divides by the real count, which keeps borders from darkening.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = line[k];
                    // An unsigned shift keeps alpha in 0..255; a signed shift would make opaque
                    // colours negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                pixels[horizontal ? l * width + i : i * width + l] = Color.argb(a / n, r / n, g / n, b / n);
            }
        }
    }
}
