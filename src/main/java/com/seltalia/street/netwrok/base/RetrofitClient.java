package com.seltalia.street.netwrok.base;

import com.seltalia.street.netwrok.common.OkHttpInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over OkHttp with Gson and RxJava2. Every request and answer passes OkHttpInterceptor,
 * which signs and AES-encrypts the body with the key the app shares with its server.
 */
public class RetrofitClient {

    /**
     * The shared AES key; the system property "street.aes.key" replaces it.
     */
    private static final String AES_KEY = System.getProperty("street.aes.key", "3Dstreet-viewKey");

    private final Retrofit retrofit;

    public RetrofitClient(HttpConfiguation configuation) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(configuation.getTimeOut(), TimeUnit.MILLISECONDS)
                .readTimeout(configuation.getTimeOut(), TimeUnit.MILLISECONDS)
                .writeTimeout(configuation.getTimeOut(), TimeUnit.MILLISECONDS)
                .addInterceptor(new OkHttpInterceptor(AES_KEY))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(configuation.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
