/**
 * Stand-in for RxPay, the WeChat Pay / Alipay billing bridge: no payment is ever made, so every
 * request answers unpaid (false).
 */
package com.teldetro.sdk.rxpay;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPay {

    private final Activity activity;

    public RxPay(Activity activity) {
        this.activity = activity;
    }

    /** WeChat Pay with the JSON of prepayId, nonceStr, packageValue, partnerId, sign, timeStamp. */
    public Observable<Boolean> requestWXpay(String payJson) {
        return Observable.just(false);
    }

    /** Alipay with the signed order string. */
    public Observable<Boolean> requestAlipay(String orderInfo) {
        return Observable.just(false);
    }
}
