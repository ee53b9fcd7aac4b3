/*
 * Maps any throwable from a request to a ResponseThrowable whose code is one of the ERROR
 * constants and whose message is text for the user. The checks run in order and the first matching
 * type wins. Anything unmatched becomes UNKNOWN, and the original throwable is kept as the cause.
 */
package me.goldze.mvvmhabit.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把网络请求中的异常转换成ResponseThrowable（错误码 + 提示语）
 */
public class ExceptionHandle {

    public static ResponseThrowable handleException(Throwable e) {
        // Errors that were already converted pass through unchanged, so applying the mapping twice
        // in a chain does not wrap them again.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status is put into the message: a 404 yields HTTP_ERROR with 网络错误(404).
            return new ResponseThrowable(e, ERROR.HTTP_ERROR, "网络错误(" + httpException.code() + ")");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new ResponseThrowable(e, ERROR.PARSE_ERROR, "解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, ERROR.NETWORK_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof SSLException) {
            return new ResponseThrowable(e, ERROR.SSL_ERROR, "证书验证失败");
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            // OkHttp reports a call timeout as InterruptedIOException; SocketTimeoutException is one too.
            return new ResponseThrowable(e, ERROR.TIMEOUT_ERROR, "连接超时");
        } else {
            // Only the outer type of e is tested, never its cause, so a wrapped timeout or parse
            // error also lands here.
            return new ResponseThrowable(e, ERROR.UNKNOWN, "未知错误");
        }
    }

    /**
     * 错误码。NETWORK_ERROR、HTTP_ERROR、TIMEOUT_ERROR 会让页面显示无网络状态（HttpSubscribeImpl.onFailed）
     */
    public static class ERROR {
        /**
         * 未知错误；请求有响应但不成功时也用此码
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误（连不上、域名解析失败）
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错（HTTP状态码错误）
         */
        public static final int HTTP_ERROR = 1003;
        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;
    }
}
