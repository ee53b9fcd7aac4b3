/** Stand-in for XPopup's XPopupCallback: events of a shown popup that the caller may handle. */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** Called first on a back press while the popup is shown; true consumes it (no dismiss). */
    boolean onBackPressed();
}
