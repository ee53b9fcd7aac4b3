/*
 * Formats time spans and timestamps as strings and runs countdowns with RxJava.
 * conversionCountdown splits whole seconds into zero-padded days, hours, minutes and seconds in
 * the chosen layout. format, formatForSecond and parse wrap SimpleDateFormat using Locale.CHINA
 * and the Format patterns. countDownTime and countdownTime tick once per time unit on the Android
 * main thread. getSystemTimestamp shifts the device clock by an offset held in Constants.
 */
package com.jaldanix.base.utils;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.jaldanix.base.func.Func1;
import com.jaldanix.base.global.Constants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * 时间工具类
 *
 */
public class DateUtils {


    /**
     * 时间戳转成倒计时
     *
     * @param timeUntilFinished 毫秒数
     * @return
     */
    public static String conversionCountdown(long timeUntilFinished) {
        // Milliseconds are cut to whole seconds and the layout is chosen by size. For example,
        // 90,061,000 ms becomes 90,061 s and "01天01时01分", where the day layout drops the seconds.
        // 3,725,000 ms gives "01时02分05秒", and 59,999 ms becomes 59 s and "00分59秒".
        if (timeUntilFinished >= 24 * 60 * 60 * 1000) {
            return conversionCountdown(timeUntilFinished / 1000, CountdownType.DAY, CountdownSeparate.CN);
        } else if (timeUntilFinished >= 60 * 60 * 1000) {
            return conversionCountdown(timeUntilFinished / 1000, CountdownType.HOUR, CountdownSeparate.CN);
        } else {
            return conversionCountdown(timeUntilFinished / 1000, CountdownType.MINUTE, CountdownSeparate.CN);
        }
    }

    /**
     * 将秒转成时间间隔
     *
     * @param second
     * @return
     */
    public static String conversionCountdown(long second, @CountdownType int type, @CountdownSeparate int separate) {
        // Every field casts second to int before dividing, so spans beyond Integer.MAX_VALUE
        // seconds (about 68 years) overflow. DAY ignores separate. As an example, DAY_SECOND turns
        // 299,462 s into "03天 11:11:02".
        switch (type) {
            case CountdownType.DAY:
                return String.format("%s天%s时%s分", patchZero((int) second / (24 * 60 * 60)),
                        patchZero((int) second % (24 * 60 * 60) / (60 * 60)),
                        patchZero((int) second % (24 * 60 * 60) % (60 * 60) / (60)));
            case CountdownType.DAY_SECOND:
                return String.format("%s天 %s:%s:%s", patchZero((int) second / (24 * 60 * 60)),
                        patchZero((int) second % (24 * 60 * 60) / (60 * 60)),
                        patchZero((int) second % (24 * 60 * 60) % (60 * 60) / (60)),
                        patchZero((int) second % 60));
            // The largest unit is not carried upward, so 90,000 s in HOUR/EN gives "25:00:00". An
            // unlisted separate value picks the Chinese layout here but the colon layout in
            // MINUTE, because the two checks test opposite constants.
            case CountdownType.HOUR:
                return String.format(separate == CountdownSeparate.EN ? "%s:%s:%s" : "%s时%s分%s秒", patchZero((int) second / (60 * 60)),
                        patchZero((int) second % (60 * 60) / (60)),
                        patchZero((int) second % 60));
            case CountdownType.MINUTE:
                return String.format(separate == CountdownSeparate.CN ? "%s分%s秒" : "%s:%s", patchZero((int) second / (60)),
                        patchZero((int) second % 60));
            case CountdownType.SECOND:
            default:
                // No padding is applied: 5 gives "5秒" with CN and "5" otherwise.
                return separate == CountdownSeparate.CN ? second + "秒" : String.valueOf(second);
        }
    }

    /**
     * 给时间补0
     *
     * @param temp
     * @return
     */
    private static String patchZero(int temp) {
        // Pads only up to two digits; 100 and above keep all their digits, e.g. 123 days shows as
        // "123".
        if (temp < 10) {
            return "0" + temp;
        } else {
            return String.valueOf(temp);
        }
    }

    public static String format(String formatDate, @Format String format) {
        // The string is read as epoch milliseconds.
        return format(StringUtils.parseLong(formatDate), format);
    }

    /**
     * @param createTime 毫秒数
     * @param format     时间格式
     * @return
     */
    public static String format(long createTime, @Format String format) {
        try {
            // A new formatter is built on each call, so no formatter state is shared between
            // calls. Times are shown in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
            return simpleDateFormat.format(new Date(createTime));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @param createTime 秒数
     * @param format     时间格式
     * @return
     */
    public static String formatForSecond(long createTime, @Format String format) {
        // Converts seconds to milliseconds in long arithmetic, e.g. 1,600,000,000 s becomes
        // 1,600,000,000,000 ms without int overflow.
        return format(createTime * 1000, format);
    }

    public static String formatForSecond(String createTime, @Format String format) {
        return formatForSecond(StringUtils.parseLong(createTime), format);
    }

    /**
     * @param formatDate 格式化的时间
     * @param format     时间格式
     * @return
     */
    public static Date parse(String formatDate, @Format String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
            // Returns null when the text does not match the pattern.
            return simpleDateFormat.parse(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断时间是否为空
     *
     * @param time
     * @return
     */
    public static boolean isTimeEmpty(String time) {
        // Treats null, empty and the literal "0" alike as having no time.
        return StringUtils.isEmpty(time) || "0".equals(time);
    }

    /**
     * 倒计时
     *
     * @param remainingTime
     * @param onChange      剩余时间回调
     */
    public static void countDownTime(int remainingTime, TimeUnit timeUnit, Func1<Integer> onChange, Func1<Integer> onEnd, Func1<Disposable> onSubscribe) {
        // A start of 0 or less reports 0 once; onEnd and onSubscribe are never called in that
        // case.
        if (remainingTime <= 0) {
            if (onChange != null) {
                onChange.run(0);
            }
            return;
        }

        if (onChange != null) {
            onChange.run(remainingTime);
        }

        // zip pairs 1..remainingTime with interval ticks, so each value arrives one unit after the
        // last and the stream ends after remainingTime ticks. For example, 3 seconds gives
        // onChange 3 at once, then 2, 1 and 0 at 1 s, 2 s and 3 s, and onEnd at 0.
        Observable.zip(Observable.range(1, remainingTime), Observable.interval(1, timeUnit), (integer, aLong) -> {
            return integer;
        }).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the caller, who can dispose it to stop
                        // further onChange and onEnd calls.
                        if (onSubscribe != null) {
                            onSubscribe.run(d);
                        }
                    }

                    @Override
                    public void onNext(Integer value) {
                        int curReamingTime = remainingTime - value;
                        if (onChange != null) {
                            onChange.run(curReamingTime);
                        }
                        if (curReamingTime == 0) {
                            if (onEnd != null) {
                                onEnd.run(curReamingTime);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike countDownTime, the start value is emitted at once because interval starts with no
     * delay. take(time + 1) stops at 0, so 3 gives 3, 2, 1, 0. Negative input is clamped to a
     * single 0. Nothing runs until the caller subscribes.
     */
    public static Observable<Integer> countdownTime(int remainingTime, TimeUnit timeUnit) {
        int temp = remainingTime;
        if (temp < 0) {
            temp = 0;
        }

        int time = temp;
        return Observable.interval(0, 1, timeUnit)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return time - aLong.intValue();
                    }
                })
                .take(time + 1);
    }

    /**
     * 获取系统当前时间戳
     * @return 系统当前时间戳 ms
     */
    public static long getSystemTimestamp() {
        // When Constants flags the offset for recalculation, the raw device clock is returned;
        // otherwise the stored local-to-server difference in milliseconds is added.
        boolean needRecalculate = Constants.isNeedRecalculateTimeDiff();
        if (needRecalculate) {
            return System.currentTimeMillis();
        }
        return System.currentTimeMillis() + Constants.getTimeDiffForLocalAndService();
    }

    /**
     * Patterns for SimpleDateFormat; StringDef lets lint check that callers pass one of them. In
     * YMD_HMS_SSSS, SSSS pads milliseconds to four digits.
     */
    @StringDef({Format.HM, Format.YMD_DOT, Format.YMD_DOT_HM, Format.YM_DOT, Format.MD, Format.MD_HM,
            Format.YMD_, Format.YMD_HMS, Format.YMD_HMS_SSSS, Format.YMD, Format.HM_CN, Format.HMS, Format.YMD_SLASH})
    public @interface Format {
        String YMD_DOT = "yyyy.MM.dd";
        String YMD_DOT_HM = "yyyy.MM.dd HH:mm";
        String YMD_ = "yyyy-MM-dd";
        String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
        String YMD_HMS_SSSS = "yyyy-MM-dd HH:mm:ss SSSS";
        String HM = "HH:mm";
        String HM_CN = "HH时mm分";
        String HMS = "HH:mm:ss";
        String YMD = "yyyyMMdd";
        String MD = "MM-dd";
        String MD_HM = "MM-dd HH:mm";
        String YM_DOT = "yyyy.MM";
        String YMD_SLASH = "yyyy/MM/dd";
    }

    @IntDef({CountdownType.SECOND, CountdownType.MINUTE, CountdownType.HOUR, CountdownType.DAY, CountdownType.DAY_SECOND})
    public @interface CountdownType {
        int SECOND = 1;  //秒  00
        int MINUTE = 2;  //分秒  00:00
        int HOUR = 3;    //时分秒  00:00:00
        int DAY = 4;     //天时分  00天22时33分
        int DAY_SECOND = 5; // 天 时分秒 03天 11:01:02
    }

    @IntDef({CountdownSeparate.EN, CountdownSeparate.CN})
    public @interface CountdownSeparate {
        int EN = 1;  //00:00
        int CN = 2;  //00分00秒
    }
}
