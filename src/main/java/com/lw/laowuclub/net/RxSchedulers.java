/*
 * Shares one transformer that subscribes and disposes on the io scheduler and delivers results on
 * the Android main thread.
 */
package com.lw.laowuclub.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    private static final ObservableTransformer transformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };


    /**
     * The same raw instance serves every T, since it changes threads, not items.
     */
    public static final <T> ObservableTransformer<T, T> applySchedulers() {
        return transformer;
    }
}
