/*
 * Handles the app's image cache folder and related file jobs through a lazily created singleton
 * that gets its context from MyApplication. getImageCacheDir picks and creates the folder, and
 * createImageFile names new files in it for getPathFromUri and BitmapUtils.compress. clearCache
 * deletes the whole folder, which getImageCacheDir recreates on its next call. The remaining
 * methods size and format folder contents, build the system crop intent and give the location of
 * downloaded apk files.
 */
package com.lw.laowuclub.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lw.laowuclub.app.MyApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片缓存目录（拍照、裁切、压缩的文件都放这里，clearCache 清掉）、裁切 Intent、缓存大小、apk 下载文件
 */
public class FileUtils {

    private static FileUtils instance;

    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    private Context context() {
        return MyApplication.getContext();
    }

    /**
     * 图片缓存目录：外部缓存下的 image，没有外部存储时用内部缓存
     */
    File getImageCacheDir() {
        // getExternalCacheDir returns null when external storage is unavailable; internal cache is
        // used then.
        File root = context().getExternalCacheDir();
        if (root == null) {
            root = context().getCacheDir();
        }
        File dir = new File(root, "image");
        if (!dir.exists()) {
            // Recreated whenever it is missing, so callers never create it themselves, including
            // after clearCache.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 缓存目录里一个新的 jpg 文件（尚未写入）
     */
    public File createImageFile() {
        // Names use millisecond timestamps, and a clash within the same millisecond gets _1, _2
        // and so on. Only the name is chosen; no file is created here.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        File file = new File(getImageCacheDir(), "IMG_" + name + ".jpg");
        int i = 1;
        while (file.exists()) {
            file = new File(getImageCacheDir(), "IMG_" + name + "_" + i++ + ".jpg");
        }
        return file;
    }

    /**
     * 裁切并写回同一个文件（拍照后）
     */
    public Intent createCropIntent(Uri uri) {
        return buildCropIntent(uri, uri);
    }

    /**
     * 系统裁切：1:1，结果以 JPEG 写到 outUri
     */
    public Intent buildCropIntent(Uri inUri, Uri outUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inUri, "image/*");
        // The grant flags let the crop app read inUri and write outUri; with return-data false the
        // bitmap is not sent back in the intent, so the result exists only at outUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    /**
     * 相册返回的 Uri → 文件路径；查不到路径时把内容复制到缓存目录
     */
    public String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context().getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // The DATA column can be missing or point to a file that no longer exists; only an
                // existing file is returned, otherwise the content is copied.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Fallback: the stream is copied into a new cache file, which clearCache removes later.
        File file = createImageFile();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * 清除图片缓存目录
     */
    public void clearCache() {
        deleteRecursively(getImageCacheDir());
    }

    /**
     * 删除文件或目录（连同目录本身）
     */
    public boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            // Reports only whether this file or directory itself was deleted; a child that fails
            // to delete leaves its directory non-empty, so that delete returns false.
            return false;
        }
        if (file.isDirectory()) {
            // listFiles returns null when the directory cannot be read.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 文件或目录的总字节数
     */
    public long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // An unreadable directory (null listing) adds 0.
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数 → 0B / 12.34KB / 1.50MB / 1.00GB
     */
    public String formatFileSize(long size) {
        // Uses 1024-based units: 1536 gives 1.50KB, and 1023 stays 1023B.
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 某版本安装包的下载位置
     */
    public File getApkFile(String version) {
        // The app's own download folder, or an internal download folder when external storage is
        // unavailable.
        File dir = context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context().getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // One file per version string, so a second download of the same version gets the same
        // name.
        return new File(dir, "laowuclub_" + version + ".apk");
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
