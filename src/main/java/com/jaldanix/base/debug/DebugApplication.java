/*
 * Subclass of BaseApp that adds no members of its own.
 */
package com.jaldanix.base.debug;

import com.jaldanix.base.base.BaseApp;

public class DebugApplication extends BaseApp {
}
