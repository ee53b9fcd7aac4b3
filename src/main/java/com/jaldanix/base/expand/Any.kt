/*
 * Cast of any value to a reified type, giving null on mismatch.
 */
package com.jaldanix.base.expand

/**
 * 类型转化操作符
 */
inline fun <reified Type> Any.toTypeOrNull(): Type? {
    return this as? Type
}
