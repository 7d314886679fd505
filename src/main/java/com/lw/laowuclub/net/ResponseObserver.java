/*
 * Receives each BaseEntity from an API call and reports it to an RxView, choosing the outcome by
 * the response's state code. Transport and conversion errors reach the same callback as a message
 * from ExceptionHandler.
 */
package com.lw.laowuclub.net;

import com.lw.laowuclub.net.base.BaseEntity;
import com.lw.laowuclub.net.error.ExceptionHandler;
import com.lw.laowuclub.utils.NetworkUtils;
import com.lw.laowuclub.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * 网络请求观察者
 */

public class ResponseObserver extends DisposableObserver<BaseEntity> {

    private RxView rxView;

    public ResponseObserver(RxView rxView) {
        this.rxView = rxView;
    }


    @Override
    protected void onStart() {
        // Checked once as the subscription starts; with no network a toast is shown.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show("网络异常，请检查网络");
            onComplete();
        }
    }


    @Override
    public void onComplete() {

    }


    @Override
    public void onNext(BaseEntity result) {
        try {
            if (result.getState() == StatusCode.STATUS_CODE_SUCCESS) {
                rxView.onResponse(true, result.getData(), result.getMsg());
            } else if (result.getState() != StatusCode.STATUS_CODE_NO_LOGIN) {
                rxView.onResponse(false, null, result.getMsg());
                ToastUtils.show(result.getMsg());
            }
        } catch (Exception e) {
            // Exceptions thrown in the block above, including ones from the callback itself,
            // become a failure callback with no toast.
            String message = ExceptionHandler.handleException(e).getMessage();
            rxView.onResponse(false, null, message);
            e.printStackTrace();
        }

    }


    @Override
    public void onError(Throwable e) {
        String message = ExceptionHandler.handleException(e).getMessage();
        ToastUtils.show(message);
        rxView.onResponse(false, null, message);
        e.printStackTrace();
    }
}
