/*
 * Small dispatchers that pick one supplied function by a null check or a boolean and return its
 * result; nonNullRun and takeIf return null when there is nothing to run.
 */
package com.jaldanix.base.utils;

import com.jaldanix.base.func.Func0;
import com.jaldanix.base.func.Func2;

public class SymbolUtils {

    public static <T, R> R nullRun(T t, Func2<T, R> nonNullRun, Func0<R> nullRun) {
        return t != null
                ? nonNullRun.run(t)
                : nullRun.run();
    }

    public static <T, R> R nonNullRun(T t, Func2<T, R> run) {
        return t != null
                ? run.run(t)
                : null;
    }

    /**
     * Returns null when the selected function is null, so takeIf(false, f, null) yields null
     * without calling f.
     */
    public static <R> R takeIf(boolean isTrue,Func0<R> trueRun, Func0<R> falseRun){
        return isTrue && trueRun!=null
                ? trueRun.run()
                :!isTrue && falseRun!=null
                ? falseRun.run()
                : null;
    }

}
