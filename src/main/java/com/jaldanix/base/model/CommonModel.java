/*
 * Empty class with no fields or methods of its own.
 */
package com.jaldanix.base.model;

public class CommonModel {
}
