/*
 * Asks for CALL_PHONE through an RxPermissions instance bound to one Activity, then places the
 * call at once with ACTION_CALL. An empty number or a refused permission shows a toast instead,
 * and no call is made.
 */
package com.lw.laowuclub.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 申请拨号权限后直接拨打
 */
public class PhoneCallUtils {

    private final Activity activity;
    private final RxPermissions rxPermissions;

    public PhoneCallUtils(Activity activity) {
        this.activity = activity;
        this.rxPermissions = new RxPermissions(activity);
    }

    public void callPhone(final String phone) {
        // Null and "" both stop here, before any permission prompt appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("暂无联系电话");
            return;
        }
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                // The number goes after "tel:" unchanged, so 13800000001 becomes tel:13800000001
                // with no formatting or validation.
                if (granted) {
                    activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                } else {
                    ToastUtils.show("拨打电话需要相关权限，请在应用管理中打开并重试");
                }
            }
        });
    }
}
