/*
 * Holds the permission arrays passed to runtime permission requests. Several names are aliases for
 * the very same array object: STORAGE_PERMISSION is STORAGE, and PICTURE_PERMISSIONS,
 * CAMERA_READ_WRITE, CAMERA_PERMISSIONS, CAMERA_GROUP and PERMISSIONS are all CAMERA_AND_STORAGE.
 * Changing an element of one array therefore changes every alias.
 */
package com.lw.laowuclub.utils;

import android.Manifest;

/**
 * 运行时权限组，传给 RxPermissions.request
 */
public class PermissionConstants {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] STORAGE_PERMISSION = STORAGE;

    /** 拍照或相册选图 */
    public static final String[] CAMERA_AND_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] PICTURE_PERMISSIONS = CAMERA_AND_STORAGE;
    public static final String[] CAMERA_READ_WRITE = CAMERA_AND_STORAGE;
    public static final String[] CAMERA_PERMISSIONS = CAMERA_AND_STORAGE;
    public static final String[] CAMERA_GROUP = CAMERA_AND_STORAGE;

    /** 第 0 个是相机（扫一扫） */
    public static final String[] PERMISSIONS = CAMERA_AND_STORAGE;
}
