/** Stand-in for XPopup's SimpleCallback: an XPopupCallback that handles nothing by default. */
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
