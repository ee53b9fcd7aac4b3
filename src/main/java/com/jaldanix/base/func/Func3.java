/*
 * Single-method shape that combines two arguments into one result.
 */
package com.jaldanix.base.func;

/**
 * 方法类型-3<br>
 * 含义：2个入参，1个返回值的方法
 */
public interface Func3<Parameter1, Parameter2, Result> {
    Result run(Parameter1 value1, Parameter2 value2);
}
