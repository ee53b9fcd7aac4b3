/*
 * LiveData that hands each set value to at most one observer call: setValue raises a shared
 * pending flag, and a wrapped observer passes the value on only while clearing that flag. A value
 * set while nothing is observing stays pending until an observer becomes active.
 */
package me.goldze.mvvmhabit.bus.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只分发一次的LiveData：每次setValue后只有一个观察者收到，之后重新注册的观察者不会再收到旧值。
 * 用于弹窗、关闭页面这类一次性的界面事件。
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        // Every observer registered here shares the single flag, so with several observers only
        // the first one notified receives the value.
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // Only the first delivery after a setValue passes; the flag is cleared by it.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag must be raised before super.setValue, because that call notifies active
        // observers synchronously.
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * 无数据的事件
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
