package com.jaldanix.base.annotation

/**
 * POKO类标识（Plain Old Kotlin Object，无废话Kotlin对象，即参考Java的POJO）
 */
annotation class Poko
