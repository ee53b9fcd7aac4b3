/*
 * Single-method shape for an action that takes one value and returns nothing.
 */
package com.jaldanix.base.func;

/**
 * 方法类型-1<br>
 * 含义：1个入参，无返回值的方法
 */
public interface Func1<Parameter> {
    void run(Parameter value);
}
