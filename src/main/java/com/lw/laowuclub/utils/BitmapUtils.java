/*
 * Shrinks photos for upload. compress reads the EXIF rotation and picks a power-of-two decode
 * sample and an exact scale that fit the image into a bounding box. It then rotates the image
 * upright and lowers JPEG quality until the bytes fit a size limit, writing the result to a new
 * FileUtils cache file. The three async methods run compress on RxJava's io scheduler and deliver
 * on the main thread, either as one Handler message or as one onNext per path. intentMediaStore
 * starts the camera or the gallery from a fragment.
 */
package com.lw.laowuclub.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片压缩：按方向纠正、缩到限定尺寸内、JPEG 降质量到限定大小，写到 FileUtils 的图片缓存目录。
 * 在 io 线程压缩，主线程交付；某张解不出来时交付原路径
 */
public class BitmapUtils {

    private static final int DEFAULT_WIDTH = 1080;
    private static final int DEFAULT_HEIGHT = 1920;
    /**
     * Defaults for the Handler variants: a 1080 by 1920 box in either orientation and a 200 KB
     * limit.
     */
    private static final int DEFAULT_MAX_KB = 200;

    /**
     * 由 fragment 打开相机（camera 为 true）或系统相册，结果回到 fragment 的 onActivityResult(requestCode)
     */
    public static void intentMediaStore(Fragment fragment, boolean camera, int requestCode) {
        Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 压缩一张，handler 收到 msg.obj = 压缩后的路径(String)
     */
    public static void compressFileAsync(Context context, final String path, final Handler handler) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                return compress(path, DEFAULT_WIDTH, DEFAULT_HEIGHT, DEFAULT_MAX_KB);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        // what is 0 in both Handler variants, so the handler can only tell a
                        // single result from a list by the type of obj.
                        handler.sendMessage(handler.obtainMessage(0, result));
                    }
                });
    }

    /**
     * 按顺序压缩多张，handler 收到 msg.obj = 压缩后的路径列表(ArrayList&lt;String&gt;)
     */
    public static void compressFilesAsync(Context context, final List<String> paths, final Handler handler) {
        // Copied on the calling thread, so changes the caller makes to its list later do not
        // affect this run.
        final ArrayList<String> source = new ArrayList<>(paths);
        Observable.fromCallable(new Callable<ArrayList<String>>() {
            @Override
            public ArrayList<String> call() {
                ArrayList<String> result = new ArrayList<>();
                for (String path : source) {
                    result.add(compress(path, DEFAULT_WIDTH, DEFAULT_HEIGHT, DEFAULT_MAX_KB));
                }
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> result) {
                        handler.sendMessage(handler.obtainMessage(0, result));
                    }
                });
    }

    /**
     * 按顺序压缩多张，每张一个 onNext(压缩后的路径)，全部完成后 onComplete
     */
    public static void compressListAsync(List<String> paths, final int maxWidth, final int maxHeight,
                                         final int maxKb, DisposableObserver<String> observer) {
        // Each path becomes one onNext, in input order, followed by onComplete.
        Observable.fromIterable(new ArrayList<>(paths))
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) {
                        return compress(path, maxWidth, maxHeight, maxKb);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 同步压缩，返回新文件路径；失败返回原路径
     */
    static String compress(String path, int maxWidth, int maxHeight, int maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; for a file
        // that cannot be decoded they stay non-positive and the original path is returned.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int degree = readDegree(path);
        int width = options.outWidth;
        int height = options.outHeight;
        // A 90 or 270 degree photo is upright only after rotation, so its sides are swapped before
        // they are compared with the box.
        if (degree == 90 || degree == 270) {
            width = options.outHeight;
            height = options.outWidth;
        }
        // 横图按横向的限定尺寸算
        int boundW = width > height ? Math.max(maxWidth, maxHeight) : Math.min(maxWidth, maxHeight);
        // The box follows the image's orientation: a 4000x3000 landscape photo with 1080/1920 gets
        // a box 1920 wide by 1080 high.
        int boundH = width > height ? Math.min(maxWidth, maxHeight) : Math.max(maxWidth, maxHeight);
        // Capped at 1 so small images are never enlarged. Continuing: min(1920/4000, 1080/3000) =
        // min(0.48, 0.36) = 0.36.
        float scale = Math.min(1f, Math.min((float) boundW / width, (float) boundH / height));

        int sample = 1;
        // Doubles the sample while one more halving still leaves both sides at or above the
        // target. For 4000x3000 at 0.36 the target is 1440x1080: sample 2 gives 2000x1500, and 4
        // would give 1000x750, so it stops at 2.
        while (width / (sample * 2) >= width * scale && height / (sample * 2) >= height * scale) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        Matrix matrix = new Matrix();
        // The decoded bitmap is already 1/sample of full size, so the remaining scale is scale
        // times sample: 0.36 x 2 = 0.72, which takes 2000x1500 to 1440x1080.
        float sampledScale = scale * sample;
        if (sampledScale < 1f) {
            matrix.postScale(sampledScale, sampledScale);
        }
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same object; the source is recycled only when a new
            // bitmap came back.
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 from 90 and stops at 30 even if the file is still too large. Integer
        // division lets up to 1023 bytes past maxKb through.
        while (out.size() / 1024 > maxKb && quality > 30) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        // A file is created only after the bytes are ready; if writing fails, the original path is
        // returned.
        File file = FileUtils.getInstance().createImageFile();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            out.writeTo(fos);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static int readDegree(String path) {
        try {
            // Missing EXIF data reads as ORIENTATION_NORMAL, and an IOException falls through;
            // both give 0, as do mirrored orientations.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException ignored) {
        }
        return 0;
    }
}
