/*
 * String key constants; USER_INFO is the key for user information.
 */
package com.jaldanix.base.global;

public class SPKeyGlobal {


    public static final String USER_INFO = "user_info";//用户信息
}
