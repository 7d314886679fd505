/*
 * Base for every API wrapper: on construction it fetches the shared ApiService from
 * RetrofitClientManager and, when the context is a BaseActivity, registers itself there. Each
 * compose call applies RxSchedulers, subscribes an observer and records it in one
 * CompositeDisposable, so a single unSubscribe disposes every request this instance started. It
 * also owns one lazily created LoadingDialog that subclasses or callers can show and dismiss.
 */
package com.lw.laowuclub.net.base;

import android.content.Context;

import com.lw.laowuclub.net.ApiService;
import com.lw.laowuclub.net.ResponseObserver;
import com.lw.laowuclub.net.RetrofitClientManager;
import com.lw.laowuclub.net.RxSchedulers;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class BaseApi {
    protected Context context;
    protected ApiService mApiService;
    /**
     * Holds every observer subscribed through compose; it is created before anything can be added
     * to it.
     */
    private CompositeDisposable mCompositeDisposable;
    private LoadingDialog loadingDialog;


    public BaseApi(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        mCompositeDisposable = new CompositeDisposable();
        mApiService = RetrofitClientManager.getInstance().getApiService();
        bindDisposable();
    }

    private void bindDisposable() {
        // Only a BaseActivity context is registered; any other context leaves cleanup to an
        // explicit unSubscribe call.
        if (context instanceof BaseActivity) {
            BaseActivity activity = ((BaseActivity) context);
            activity.addBaseApi(this);
        }
    }

    /**
     * Creates the dialog on first use and returns the same instance afterwards, also sharing it
     * with showLoading.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        return loadingDialog;
    }

    /**
     * Calling this twice shows the dialog only once, because an already showing dialog is left
     * alone.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void compose(Observable observable, final RxView rxView) {
        // ResponseObserver adapts the stream's events to the RxView callback.
        ResponseObserver obser = new ResponseObserver(rxView);
        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(obser);
        // Adding after subscribe keeps the observer disposable later. After unSubscribe the
        // composite is disposed, and RxJava then disposes any observer added to it at once.
        mCompositeDisposable.add(obser);
    }

    /**
     * Variant for callers that need their own event handling, as the APK download does.
     */
    protected void compose(Observable observable, DisposableObserver obser) {
        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(obser);
        mCompositeDisposable.add(obser);
    }

    public void unSubscribe() {
        // Disposal cannot be undone on this CompositeDisposable, so the instance should not be
        // reused for new requests afterwards.
        mCompositeDisposable.dispose();
    }
}
