package com.jaldanix.base.router;

/**
 * @apiNote 路由递进参数key值存放类；
 */
public class RouterParamsName {
}
