/*
 * Holds one shared set of Retrofit clients built from the configured base URL, and wraps service
 * observables so that requests run off the main thread and results come back on it. The default
 * client is built with the singleton; the client with a 5000 timeout is built on first request.
 * execute optionally ties the stream to a lifecycle, then adds the scheduling, exception and
 * business-status transformers, with the status check applied last.
 */
package com.seltalia.street.netwrok.common;

import com.jaldanix.base.global.Constants;
import com.seltalia.street.bean.BaseResponse;
import com.seltalia.street.netwrok.base.HttpConfiguation;
import com.seltalia.street.netwrok.base.RetrofitClient;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.utils.RxUtils;

import retrofit2.Response;

public class HttpManager {

    private RetrofitClient mDefaultClient;
    private RetrofitClient mTimeClient;

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpManager() {
        mDefaultClient = new RetrofitClient(HttpConfiguation.create(Constants.getBaseUrl()));
    }

    private static class SingletonHolder {
        /**
         * The JVM initialises this nested class only on the first getInstance call, so the default
         * client is built then and only once.
         */
        private static HttpManager INSTANCE = new HttpManager();
    }

    public RetrofitClient getDefaultClient() {
        return mDefaultClient;
    }

    public RetrofitClient getTimeClient() {
        // Built on first call and reused afterwards.
        if (mTimeClient == null) {
            mTimeClient = new RetrofitClient(HttpConfiguation.create(Constants.getBaseUrl()).setTimeOut(5000));
        }
        return mTimeClient;
    }

    public <T> T getDefaultServices(Class<T> clz) {
        return getDefaultClient().create(clz);
    }

    public <B extends BaseResponse, T extends Response<B>> Observable<T> execute(LifecycleProvider lifecycle,
                                                                                Observable<T> observable) {
        // Wrapping the observable in just and flatMapping after observeOn(io) makes the
        // subscription to the real request happen on an io thread; results are then moved to the
        // main thread.
        Observable<T> tempObservable = Observable.just(observable)
                .observeOn(Schedulers.io())
                .flatMap(tObservable -> observable)
                .observeOn(AndroidSchedulers.mainThread());
        // With a null lifecycle no binding is added, so the stream runs until it completes or
        // errors.
        if (lifecycle != null) {
            tempObservable = tempObservable.compose(RxUtils.bindToLifecycle(lifecycle));
        }
        return tempObservable.compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(HttpErrorProcess.businessExceptionTransformer());
    }
}
