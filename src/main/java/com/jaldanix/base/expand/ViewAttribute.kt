/*
 * A serializable function that changes a view and returns it.
 */
package com.jaldanix.base.expand

import android.view.View

import java.io.Serializable

interface ViewAttribute<V : View> : ((V) -> V), Serializable
