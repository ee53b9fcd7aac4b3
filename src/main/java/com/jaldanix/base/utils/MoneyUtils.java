/*
 * Prefixes an amount with the rmb_tag string resource, passing "0" to StringUtils.empty2Def as the
 * default for empty input.
 */
package com.jaldanix.base.utils;

import com.jaldanix.base.R;

import me.goldze.mvvmhabit.utils.StringUtils;

public class MoneyUtils {
    public static String addTag(String money){
        return ResourceUtils.getString(R.string.rmb_tag) + StringUtils.empty2Def(money, String.valueOf(0));
    }
}
