/*
 * Empty marker interface, giving bean types one shared BaseBean supertype.
 */
package com.jaldanix.base.bean;

public interface BaseBean {
}
