/*
 * Caches one wrapper per preferences name, each bound to the private SharedPreferences file of
 * that name reached through the context Utils holds, and stores, reads and removes String values
 * through it. Utils.init must have run before the first getInstance call for a new name, since the
 * constructor asks Utils for the context.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences工具类：每个名字对应一个同名的SharedPreferences文件
 */
public final class SPUtils {

    private static final Map<String, SPUtils> sSPMap = new HashMap<>();
    private final SharedPreferences sp;

    /**
     * 获取SP实例
     *
     * @param spName sp名
     * @return {@link SPUtils}
     */
    public static synchronized SPUtils getInstance(String spName) {
        // The method is synchronized on the class, so two threads asking for the same name share
        // one wrapper instead of each creating one.
        SPUtils spUtils = sSPMap.get(spName);
        if (spUtils == null) {
            spUtils = new SPUtils(spName);
            sSPMap.put(spName, spUtils);
        }
        return spUtils;
    }

    private SPUtils(String spName) {
        sp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * SP中写入String
     */
    public void encode(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * SP中读取String
     *
     * @return 存在返回对应值，不存在返回null
     */
    public String decodeString(String key) {
        return sp.getString(key, null);
    }

    /**
     * SP中移除该key
     */
    public void removeKey(String key) {
        sp.edit().remove(key).apply();
    }
}
