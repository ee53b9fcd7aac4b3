/*
 * Null-tolerant string helpers: an emptiness test that counts null as empty, a default for empty
 * input, and a long parse that returns 0 instead of throwing.
 */
package me.goldze.mvvmhabit.utils;

/**
 * 字符串相关工具类
 */
public final class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断字符串是否为null或长度为0
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 为空时返回默认值
     */
    public static String empty2Def(String s, String def) {
        return isEmpty(s) ? def : s;
    }

    /**
     * 转换为long，空或不是数字时返回0
     */
    public static long parseLong(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed first, so " 42 " gives 42; a value beyond the long
            // range also throws NumberFormatException and so lands on 0.
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
