/*
 * Single-method shape for an action with no arguments that returns a value.
 */
package com.jaldanix.base.func;

/**
 * 方法类型-0<br>
 * 含义：无入参，返回值的方法
 */
public interface Func0<Result> {
    Result run();
}
