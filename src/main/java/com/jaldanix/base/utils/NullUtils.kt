/*
 * Null-tolerant Kotlin extensions: the loops do nothing on a null receiver, and hasValue is true
 * only when the receiver is non-null and non-empty.
 */
package com.jaldanix.base.utils

inline fun <T> Iterable<T>?.forEachNullable(action: (T) -> Unit) {
    this ?: return
    for (element in this) action(element)
}

inline fun <T> Iterable<T>?.forEachIndexedNullable(action: (Int, T) -> Unit) {
    this ?: return
    var index = 0
    // Indexes count from 0 in iteration order.
    for (item in this) action(index++, item)
}

fun <T> Collection<T>?.hasValue() = this != null && this.isNotEmpty()

inline fun <T> Collection<T>?.hasValue(action: Collection<T>.() -> Unit): Boolean {
    val has = this != null && this.isNotEmpty()
    // The action runs only when has is true, so the !! never sees null.
    if (has) this!!.action()
    return has
}

fun CharSequence?.hasValue() = this != null && this.isNotEmpty()

inline fun CharSequence?.hasValue(action: (CharSequence) -> Unit): Boolean {
    val has = this != null && this.isNotEmpty()
    if (has) action(this!!)
    return has
}
