/*
 * Supplies an Rx transformer that reads each Retrofit response's business status and turns
 * statuses 401, 403 and 550 into a ResponseThrowable error, so subscribers get them through
 * onError; every other response, including one with no body, passes through unchanged.
 */
package com.seltalia.street.netwrok.common;

import com.seltalia.street.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import retrofit2.Response;

public class HttpErrorProcess {
    public static <T> ObservableTransformer<T, T> businessExceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable observable) {
                // Each emitted response goes through HandleFuc, and a throw inside map ends the
                // stream with that ResponseThrowable.
                return observable.map(new HandleFuc<>());
            }
        };
    }

    private static class HandleFuc<T> implements Function<Response<BaseResponse<T>>, Response<BaseResponse<T>>> {
        @Override
        public Response<BaseResponse<T>> apply(Response<BaseResponse<T>> response) throws ResponseThrowable {
            // A missing body has no status to read, so it is passed on as is.
            if (response.body() == null) {
                return response;
            }
            // These statuses end the request as a failure with the server's message.
            if (response.body().getstatus() == 401 || response.body().getstatus() == 403) {
                // The null first argument leaves no cause; only the status code and the server's
                // message travel to the subscriber.
                throw new ResponseThrowable(null, response.body().getstatus(), response.body().getMessage());
            } else if (response.body().getstatus() == 550) {
                throw new ResponseThrowable(null, response.body().getstatus(), response.body().getMessage());
            }
            return response;
        }
    }
}
