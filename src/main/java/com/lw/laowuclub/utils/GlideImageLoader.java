/*
 * Loads a banner image into an ImageView, centre-cropped, through ImageLoader; a BannerEntity is
 * unwrapped to its image, and any other path object goes to load unchanged.
 */
package com.lw.laowuclub.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.BannerEntity;

/**
 * 轮播图加载：path 可以是 BannerEntity（取其 image）或图片地址
 */
public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        Object model = path instanceof BannerEntity ? ((BannerEntity) path).getImage() : path;
        ImageLoader.with(context).load(model).centerCrop().into(imageView);
    }
}
