/*
 * Wraps Glide 4 in a chained builder: with() binds a RequestManager to a Context, Activity or
 * Fragment, and the chained calls record the model, the bitmap flag, RequestOptions and an ordered
 * list of bitmap transformations. into() then joins them into one request. Nothing reaches Glide
 * until into() runs, so the calls before it may come in any order, except that transformations
 * keep theirs. The instance keeps its state after into(), so reusing it repeats the same settings.
 */
package com.lw.laowuclub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载（Glide 4）：ImageLoader.with(ctx).load(x)[.placeholder(res)][.asBitmap()][.centerCrop()]
 * [.dontAnimate()][.transform(t)][.applyDefaultOptions()].into(imageView)。
 * centerCrop 与 transform 按调用顺序叠加
 */
public class ImageLoader {

    private final RequestManager requestManager;
    private Object model;
    private boolean asBitmap;
    private RequestOptions options = new RequestOptions();
    /**
     * Kept apart from options because Glide takes either a single transform or a combined set;
     * into() picks between them by the size of this list.
     */
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    /**
     * Glide.with scopes the requests to the given lifecycle, so the Activity and Fragment forms
     * stop their loads along with that screen.
     */
    public static ImageLoader with(Activity activity) {
        return new ImageLoader(Glide.with(activity));
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    /**
     * 网络地址、本地路径、资源 id、File 或 Uri
     */
    public ImageLoader load(Object model) {
        this.model = model;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    public ImageLoader asBitmap() {
        asBitmap = true;
        return this;
    }

    public ImageLoader centerCrop() {
        transformations.add(new CenterCrop());
        return this;
    }

    public ImageLoader dontAnimate() {
        options = options.dontAnimate();
        return this;
    }

    public ImageLoader noAnimation() {
        return dontAnimate();
    }

    public ImageLoader transform(Transformation<Bitmap> transformation) {
        transformations.add(transformation);
        return this;
    }

    /**
     * 默认选项：加载中/失败显示浅灰底，原图和结果都进磁盘缓存
     */
    public ImageLoader applyDefaultOptions() {
        ColorDrawable grey = new ColorDrawable(0xFFEEEEEE);
        options = options.placeholder(grey).error(grey).diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    public ImageLoader applyOptions() {
        return applyDefaultOptions();
    }

    public void into(ImageView imageView) {
        RequestOptions requestOptions = options;
        // Example: centerCrop().transform(t) leaves [CenterCrop, t]; the size is 2, so
        // transforms() applies CenterCrop first and then t to its output. A single entry goes
        // straight to transform(), and with none the options get no transformation.
        if (transformations.size() == 1) {
            requestOptions = requestOptions.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            requestOptions = requestOptions.transforms(toArray(transformations));
        }
        RequestBuilder<?> builder = asBitmap ? requestManager.asBitmap() : requestManager.asDrawable();
        // A resource id goes to the Integer overload, which Glide treats as an Android resource;
        // anything else, such as a String URL, File or Uri, uses load(Object).
        if (model instanceof Integer) {
            builder = builder.load((Integer) model);
        } else {
            builder = builder.load(model);
        }
        builder.apply(requestOptions).into(imageView);
    }

    /**
     * Java cannot create an array of a generic type, so a raw Transformation array is filled and
     * cast, which needs the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    private static Transformation<Bitmap>[] toArray(List<Transformation<Bitmap>> list) {
        return list.toArray(new Transformation[0]);
    }
}
