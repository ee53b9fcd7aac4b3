/*
 * Downloads a URL through one shared OkHttp client. The request and the file write run in a
 * callable on an io thread, and the single result or the failure is delivered to the
 * ProgressCallBack on the main thread. getInstance builds the client lazily, once. Each call to
 * load starts its own independent download. A non-2xx response or a missing body becomes an
 * IOException, which goes to callBack.onError, and saveFile is never called.
 */
package me.goldze.mvvmhabit.http;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载管理：OkHttp在io线程下载，响应体交给ProgressCallBack.saveFile写文件，结果回到主线程
 */
public class DownLoadManager {
    private static volatile DownLoadManager INSTANCE;
    private final OkHttpClient okHttpClient;

    private DownLoadManager() {
        // The connect timeout is 20 s. The 60 s read timeout bounds each wait for incoming data,
        // not the whole download.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 单例模式
     */
    public static DownLoadManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DownLoadManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownLoadManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 下载文件：onStart在调用线程回调，其余回调在主线程
     */
    @SuppressWarnings("unchecked")
    public void load(final String downUrl, final ProgressCallBack callBack) {
        Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                Request request = new Request.Builder().url(downUrl).build();
                Response response = okHttpClient.newCall(request).execute();
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // The connection is released here because this response is never handed on.
                    response.close();
                    throw new IOException("download failed: HTTP " + response.code());
                }
                // saveFile runs on this io thread and closes the body itself. An IOException it
                // throws fails the stream and is delivered to onError.
                callBack.saveFile(body);
                return body;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callBack.onStart();
                    }

                    // fromCallable emits exactly one item, so onSuccess is followed by
                    // onCompleted. On failure only onError runs, and onCompleted never does.
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        callBack.onSuccess(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }
                });
    }
}
