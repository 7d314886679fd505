// Stand-in for RxPermissions' RxPermissions (not served by any registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * On subscribe: emits true at once when every permission is already granted. Otherwise asks
     * the system for the missing ones and, when the activity is resumed after the system's
     * dialog, emits whether all are granted now. Then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                if (isGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final Application application = mActivity.getApplication();
                // Unlike RxPermissions, which gets the answer from onRequestPermissionsResult in a
                // headless fragment it adds, this stub waits for the activity to be resumed after
                // the dialog and then checks the permissions again. If the activity is destroyed
                // first, the stream completes with no value, so subscribers get neither true nor
                // false.
                final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (activity == mActivity) {
                            application.unregisterActivityLifecycleCallbacks(this);
                            emitter.onNext(isGranted(permissions));
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (activity == mActivity) {
                            application.unregisterActivityLifecycleCallbacks(this);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }
                };
                application.registerActivityLifecycleCallbacks(callbacks);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        application.unregisterActivityLifecycleCallbacks(callbacks);
                    }
                });
                mActivity.requestPermissions(permissions, REQUEST_CODE);
            }
        });
    }

    private boolean isGranted(String... permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
