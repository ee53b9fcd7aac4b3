/** Stand-in for XPopup's PopupInfo: the options an XPopup.Builder gives to a popup. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public boolean autoOpenSoftInput = false;
    public boolean moveUpToKeyboard = true;
    public PopupAnimator customAnimator;
    public XPopupCallback xPopupCallback;
}
