// Stand-in for Umeng share's UMImage (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, given by its address or as a bitmap.
 */
public class UMImage {

    private String url;
    private Bitmap bitmap;

    /**
     * The context is ignored; only the address is kept.
     */
    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String toUrl() {
        return url;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
