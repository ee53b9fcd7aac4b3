/*
 * Exception that carries an error code and a message for the user, with the original failure kept
 * as its cause.
 */
package me.goldze.mvvmhabit.http;

/**
 * 网络请求的异常：code为错误码（见ExceptionHandle.ERROR），responseMessage为给用户看的提示
 */
public class ResponseThrowable extends Exception {
    public int code;
    private String responseMessage;

    public ResponseThrowable(Throwable throwable, int code, String message) {
        super(message, throwable);
        this.code = code;
        this.responseMessage = message;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * This changes only what getResponseMessage returns; getMessage keeps the text given to the
     * constructor.
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
