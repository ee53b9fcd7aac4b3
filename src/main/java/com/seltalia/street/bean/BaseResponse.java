package com.seltalia.street.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every MainApi answer: {"status":200,"message":"...","data":{...}}. The payload sits
 * under the JSON key "data" (the key OkHttpInterceptor decrypts) and is read as result.
 */
public class BaseResponse<T> {

    private int status;

    private String message;

    @SerializedName("data")
    private T result;

    /**
     * Business success is status 200; any other status is a failure whose text is in message.
     */
    public boolean isOk() {
        return status == 200;
    }

    public int getstatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
