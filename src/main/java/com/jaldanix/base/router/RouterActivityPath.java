/*
 * Route path constants grouped by module in nested classes. Each module prefix is private and is
 * joined into public paths; for example, Base builds "/base/commonJsWeb".
 */
package com.jaldanix.base.router;

/**
 * @apiNote 路由地址存放类
 */
public class RouterActivityPath {

    /**
     * base模块路由地址存放
     */
    public static class Base {
        private static final String BASE = "/base";

        public static final String PAGER_COMMON_JS_WEB = BASE + "/commonJsWeb";
    }
    /**
     * goods模块路由对外页面地址存放
     */
    public static class Goods {
        private static final String GOODS = "/goods";
    }
    /**
     * order模块路由对外页面地址存放
     */
    public static class Order {
        private static final String ORDER = "/order";
    }
}
