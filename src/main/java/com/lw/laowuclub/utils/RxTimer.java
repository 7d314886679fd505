/*
 * Wraps RxJava timers that deliver on the Android main thread. startTimer is a one-shot delay and
 * returns a Disposable for cancelling it. startCountdown feeds a caller's Observer, which gets its
 * own Disposable in onSubscribe.
 */
package com.lw.laowuclub.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class RxTimer {

    /**
     * seconds 秒后在主线程回调一次
     */
    public static Disposable startTimer(long seconds, Consumer<Long> consumer) {
        return Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 倒计时：立即发出 count，之后每 period 秒减一，发到 1；再过 period 秒 onComplete。都在主线程
     */
    public static void startCountdown(final long count, long period, Observer<Long> observer) {
        // intervalRange emits 0 to count with the first item at once, and map turns these into
        // count down to 0. With count 3 and period 1 the observer sees 3 at 0s, 2 at 1s and 1 at
        // 2s. The 0 at 3s fails takeWhile and completes the stream. With count 0 the observer
        // completes at once and gets no value.
        Observable.intervalRange(0, count + 1, 0, period, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return count - aLong;
                    }
                })
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) {
                        return aLong > 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
