/*
 * Subclasses supply the result, progress and error hooks, while onStart and onCompleted do nothing
 * by default. saveFile is called off the main thread, and its progress updates cross to the main
 * thread through a handler bound to the main looper.
 */
package me.goldze.mvvmhabit.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载回调：saveFile把响应体写入 destFileDir/destFileName 并回调下载进度。
 * onStart、onSuccess、progress、onError、onCompleted 都在主线程回调。
 */
public abstract class ProgressCallBack<T> {

    private final String destFileDir; // 本地文件存放路径
    private final String destFileName; // 文件名
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onError(Throwable e);

    /**
     * 在下载线程里调用：写文件，每当百分比变化时在主线程回调progress
     */
    public void saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        // A missing directory is created along with its parents. If that fails, nothing is written
        // and the IOException reaches the caller.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destFileDir);
        }
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        long sum = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        // An existing file with that name is overwritten. Both streams close when the block ends,
        // and the body is closed in finally even if a write fails.
        try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Progress is posted only when the whole percent changes. With a total of 200000
                // bytes, a first read of 8192 bytes gives 4, and 16384 bytes gives 8. When the
                // length is unknown (total not above zero), percent stays -1 and every read posts.
                int percent = total > 0 ? (int) (sum * 100 / total) : -1;
                if (percent != lastPercent || total <= 0) {
                    lastPercent = percent;
                    postProgress(sum, total);
                }
            }
            fos.flush();
        } finally {
            body.close();
        }
    }

    /**
     * The values are captured in final parameters because the runnable runs later on the main
     * thread, after the loop may have moved on.
     */
    private void postProgress(final long progress, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ProgressCallBack.this.progress(progress, total);
            }
        });
    }
}
