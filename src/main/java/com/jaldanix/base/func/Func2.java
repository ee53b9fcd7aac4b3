/*
 * Single-method shape that maps one argument to a result.
 */
package com.jaldanix.base.func;

/**
 * 方法类型-2<br>
 * 含义：1个入参，1个返回值的方法
 */
public interface Func2<Parameter, Result> {
    Result run(Parameter value);
}
