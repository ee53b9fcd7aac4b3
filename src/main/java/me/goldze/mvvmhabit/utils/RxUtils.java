/*
 * Rx helpers: click throttling, lifecycle binding, and two transformers meant for compose. One
 * transformer moves work to io threads with results on the main thread. The other turns any error
 * into a ResponseThrowable through ExceptionHandle. The transformers are raw types, so the types
 * at the call site are not checked.
 */
package me.goldze.mvvmhabit.utils;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.ExceptionHandle;

/**
 * Rx相关工具：生命周期绑定、线程调度、异常转换，以及防重复点击
 */
public class RxUtils {

    /**
     * 重复点击的过滤间隔（毫秒）
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * 设置点击事件：同一个View在CLICK_INTERVAL内的重复点击被忽略。view为null时不做任何事
     */
    public static void onMultiClick(View view, final View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // The state lives in this listener instance, so each view gets its own throttle
            // window.
            private long lastClickTime;
            private boolean clicked;

            @Override
            public void onClick(View v) {
                // elapsedRealtime does not change when the wall clock is adjusted.
                long now = SystemClock.elapsedRealtime();
                // clicked lets the first tap through whatever the clock reads. A later tap passes
                // once CLICK_INTERVAL has elapsed since the last accepted tap, and skipped taps do
                // not restart the window. Taps at 5000, 5600 and 6000 ms run, skip, run.
                if (clicked && now - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                clicked = true;
                lastClickTime = now;
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * 生命周期绑定
     *
     * @param lifecycle Activity或Fragment（实现了LifecycleProvider）
     */
    public static LifecycleTransformer bindToLifecycle(@NonNull LifecycleProvider lifecycle) {
        return lifecycle.bindToLifecycle();
    }

    /**
     * 线程调度器：io线程订阅，主线程回调
     */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // subscribeOn decides where the upstream work starts, and observeOn moves every
                // later emission to the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 把错误转换成ResponseThrowable
     */
    public static ObservableTransformer exceptionTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable observable) {
                // Each upstream error is replaced by an error stream carrying the converted
                // ResponseThrowable, so an onError further down receives that type.
                return observable.onErrorResumeNext(new HttpResponseFunc());
            }
        };
    }

    private static class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable t) {
            return Observable.error(ExceptionHandle.handleException(t));
        }
    }
}
