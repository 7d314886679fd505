/*
 * Reads the phone's contacts and its image library off the main thread. Each public method wraps a
 * ContentResolver query in a Callable and hands it to load, which runs it on RxJava's io scheduler
 * and calls the consumer on the main thread. A query that throws is only printed, and the consumer
 * gets nothing. The returned Disposable lets the caller cancel delivery that has not happened yet.
 */
package com.lw.laowuclub.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lw.laowuclub.net.entity.ImageDirEntity;
import com.lw.laowuclub.net.entity.PhoneEntity;
import com.lw.laowuclub.net.entity.PictureEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 在 io 线程读手机通讯录 / 本地图片，主线程回调
 */
public class ContactsLoader {

    private static final String ALL_IMAGES = "所有图片";
    /**
     * Created lazily inside the synchronized getInstance; the loader keeps no other state.
     */
    private static ContactsLoader instance;

    public static synchronized ContactsLoader getInstance() {
        if (instance == null) {
            instance = new ContactsLoader();
        }
        return instance;
    }

    /**
     * 通讯录里的手机号（去掉空格、横线和 +86，同号只留一条）
     */
    public Disposable loadContacts(Context context, Consumer<ArrayList<PhoneEntity>> consumer) {
        // Only the application context's resolver is captured by the background Callable, not the
        // passed context.
        final ContentResolver resolver = context.getApplicationContext().getContentResolver();
        return load(new Callable<ArrayList<PhoneEntity>>() {
            @Override
            public ArrayList<PhoneEntity> call() {
                ArrayList<PhoneEntity> list = new ArrayList<>();
                Set<String> numbers = new LinkedHashSet<>();
                // No selection and no sort order: phone rows come back in the provider's default
                // order, one per number, so a contact with two numbers yields two rows.
                Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(0);
                            String number = cursor.getString(1);
                            if (TextUtils.isEmpty(number)) {
                                continue;
                            }
                            // Example: "+86 12-34" becomes "+861234", then "1234".
                            number = number.replaceAll("[\\s-]", "");
                            if (number.startsWith("+86")) {
                                number = number.substring(3);
                            }
                            // add returns false for a number seen before, so the first name found
                            // for each number is kept and the output follows cursor order.
                            if (numbers.add(number)) {
                                list.add(new PhoneEntity(name, number));
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                return list;
            }
        }, consumer);
    }

    /**
     * 本地图片按目录分组，新的在前；第 0 组是"所有图片"
     */
    public Disposable loadImageDirs(Context context, Consumer<ArrayList<ImageDirEntity>> consumer) {
        final ContentResolver resolver = context.getApplicationContext().getContentResolver();
        return load(new Callable<ArrayList<ImageDirEntity>>() {
            @Override
            public ArrayList<ImageDirEntity> call() {
                ImageDirEntity all = new ImageDirEntity(ALL_IMAGES);
                Map<String, ImageDirEntity> dirs = new LinkedHashMap<>();
                // Sorted newest modified first, so every group and the all-images list fill in
                // that order.
                Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                        null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(0);
                            if (TextUtils.isEmpty(path)) {
                                continue;
                            }
                            String dirName = cursor.getString(1);
                            if (TextUtils.isEmpty(dirName)) {
                                dirName = "其他";
                            }
                            // LinkedHashMap keeps groups in the order their newest image first
                            // appears.
                            ImageDirEntity dir = dirs.get(dirName);
                            if (dir == null) {
                                dir = new ImageDirEntity(dirName);
                                dirs.put(dirName, dir);
                            }
                            // 同一张图在两组里是同一个对象，选中状态一致
                            PictureEntity picture = new PictureEntity(path);
                            dir.getList().add(picture);
                            all.getList().add(picture);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                ArrayList<ImageDirEntity> list = new ArrayList<>();
                // With no images the result is an empty list, without even the all-images group.
                if (all.getImageCount() > 0) {
                    list.add(all);
                    list.addAll(dirs.values());
                }
                return list;
            }
        }, consumer);
    }

    /**
     * Shared by both loaders; passing an error consumer keeps RxJava from sending a failed query
     * to its global error handler.
     */
    private <T> Disposable load(Callable<T> callable, Consumer<T> consumer) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
