/*
 * Lists the fully qualified initializer classes that ModuleLifecycleConfig instantiates by
 * reflection, in this order.
 */
package com.jaldanix.base.config;

public class ModuleLifecycleReflexs {

    private static final String BASE_INIT = "com.jaldanix.base.base.BaseModuleInit";

    public static String[] initModuleNames = {
            BASE_INIT,
    };
}
