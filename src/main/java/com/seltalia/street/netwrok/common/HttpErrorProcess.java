package com.seltalia.street.netwrok.common;

import com.seltalia.street.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import retrofit2.Response;

public class HttpErrorProcess {
    public static <T> ObservableTransformer<T, T> businessExceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable observable) {
                return observable.map(new HandleFuc<>());
            }
        };
    }

    private static class HandleFuc<T> implements Function<Response<BaseResponse<T>>, Response<BaseResponse<T>>> {
        @Override
        public Response<BaseResponse<T>> apply(Response<BaseResponse<T>> response) {
            if (response.body() == null) {
                return response;
            }
            if (response.body().getstatus() == 401 || response.body().getstatus() == 403) {
                return null;
            } else if (response.body().getstatus() == 550) {
                return null;
            }
            return response;
        }
    }
}
